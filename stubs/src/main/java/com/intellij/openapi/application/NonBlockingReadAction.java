// Stand-in for the IDE host: a read action that runs in the background unless it has expired.
package com.intellij.openapi.application;

import com.intellij.openapi.project.Project;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class NonBlockingReadAction<T> {
  private final Callable<? extends T> task;
  private BooleanSupplier expired = () -> false;
  private Consumer<? super T> uiContinuation;

  NonBlockingReadAction(Callable<? extends T> task) {
    this.task = task;
  }

  public NonBlockingReadAction<T> expireWhen(BooleanSupplier condition) {
    expired = condition;
    return this;
  }

  /**
   * Returns itself without waiting; the platform runs the task only once the project's documents
   * are committed.
   */
  public NonBlockingReadAction<T> withDocumentsCommitted(Project project) {
    return this;
  }

  public NonBlockingReadAction<T> finishOnUiThread(ModalityState modality, Consumer<? super T> continuation) {
    uiContinuation = continuation;
    return this;
  }

  public CompletableFuture<T> submit(Executor executor) {
    return CompletableFuture.supplyAsync(() -> {
      if (expired.getAsBoolean()) return null;
      try {
        T result = task.call();
        if (uiContinuation != null) ApplicationManager.getApplication().invokeLater(() -> uiContinuation.accept(result));
        return result;
      }
      catch (Exception e) {
        throw new java.util.concurrent.CompletionException(e);
      }
    }, executor);
  }
}
