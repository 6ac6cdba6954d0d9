// Stand-in for the IDE host: read actions, here the non-blocking kind.
package com.intellij.openapi.application;

import java.util.concurrent.Callable;

public final class ReadAction {
  public static <T> NonBlockingReadAction<T> nonBlocking(Callable<? extends T> task) {
    return new NonBlockingReadAction<>(task);
  }
}
