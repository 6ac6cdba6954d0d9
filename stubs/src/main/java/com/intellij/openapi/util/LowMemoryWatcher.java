// Stand-in for the IDE host: runs a callback when memory runs low.
package com.intellij.openapi.util;

public final class LowMemoryWatcher {
  private LowMemoryWatcher() { }

  /**
   * The callback is never run in this stub, however low memory gets.
   */
  public static LowMemoryWatcher register(Runnable runnable) {
    return new LowMemoryWatcher();
  }

  public void stop() { }
}
