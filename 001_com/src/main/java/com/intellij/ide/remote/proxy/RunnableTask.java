/*
 * Titled task that runs its Runnable through CompletableFuture.runAsync on the default async
 * executor, returning a stage that completes after the run or exceptionally on failure.
 */
package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

class RunnableTask extends Task {
  private final Runnable runnable;

  RunnableTask(Runnable runnable, String title) {
    super(title);
    this.runnable = runnable;
  }

  @Override
  public CompletionStage<?> perform() {
    return CompletableFuture.runAsync(runnable);
  }
}
