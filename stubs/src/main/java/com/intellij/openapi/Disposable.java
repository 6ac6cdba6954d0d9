// Stand-in for the IDE host: something to dispose.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
