// Stand-in for the IDE host: Promise.
package org.jetbrains.concurrency;

public interface Promise<T> {
  /**
   * Ignores the handler; real promises call it on success.
   */
  default Promise<T> onSuccess(java.util.function.Consumer<? super T> handler) {
    return this;
  }

  default Promise<T> onError(java.util.function.Consumer<? super Throwable> handler) {
    return this;
  }
}
