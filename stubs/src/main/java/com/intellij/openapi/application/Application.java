// Stand-in for the IDE host: Application.
package com.intellij.openapi.application;

public interface Application {
  void invokeLater(Runnable runnable);
}
