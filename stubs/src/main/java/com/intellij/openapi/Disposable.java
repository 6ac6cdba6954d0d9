// Stand-in for the IDE host: Disposable.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
