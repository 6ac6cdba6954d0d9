/*
 * Titled task whose perform hands its Runnable to CompletableFuture.runAsync on the default async
 * executor; the returned stage completes when the run ends, or exceptionally if it throws.
 */
package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

class NamedRunnableTask extends Task {
  private final Runnable runnable;

  NamedRunnableTask(Runnable runnable, String title) {
    super(title);
    this.runnable = runnable;
  }

  @Override
  public CompletionStage<?> perform() {
    return CompletableFuture.runAsync(runnable);
  }
}
