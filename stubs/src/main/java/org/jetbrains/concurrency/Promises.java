// Stand-in for the IDE host: ready-made promises.
package org.jetbrains.concurrency;

public final class Promises {
  public static <T> Promise<T> cancelledPromise() {
    AsyncPromise<T> promise = new AsyncPromise<>();
    promise.setError(new java.util.concurrent.CancellationException());
    return promise;
  }

  public static <T> Promise<T> resolvedPromise(T value) {
    AsyncPromise<T> promise = new AsyncPromise<>();
    promise.setResult(value);
    return promise;
  }
}
