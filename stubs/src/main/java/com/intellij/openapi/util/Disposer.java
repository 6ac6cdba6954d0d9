// Stand-in for the IDE host: the disposer.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

public class Disposer {
  public static Disposable newDisposable() {
    return () -> { };
  }

  public static void dispose(Disposable disposable) {
    disposable.dispose();
  }
}
