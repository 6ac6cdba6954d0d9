// Stand-in for the IDE host: a promise settled once; handlers added later run at once.
package org.jetbrains.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AsyncPromise<T> implements Promise<T> {
  private boolean settled;
  private T result;
  private Throwable error;
  private final List<Consumer<? super T>> successHandlers = new ArrayList<>();
  private final List<Consumer<? super Throwable>> errorHandlers = new ArrayList<>();

  public synchronized void setResult(T value) {
    if (settled) return;
    settled = true;
    result = value;
    successHandlers.forEach(it -> it.accept(value));
  }

  /**
   * Returns nothing here, while the IDE's setError returns a boolean.
   */
  public synchronized void setError(Throwable value) {
    if (settled) return;
    settled = true;
    error = value;
    errorHandlers.forEach(it -> it.accept(value));
  }

  @Override
  public synchronized Promise<T> onSuccess(Consumer<? super T> handler) {
    if (!settled) successHandlers.add(handler);
    else if (error == null) handler.accept(result);
    return this;
  }

  @Override
  public synchronized Promise<T> onError(Consumer<? super Throwable> handler) {
    if (!settled) errorHandlers.add(handler);
    else if (error != null) handler.accept(error);
    return this;
  }
}
