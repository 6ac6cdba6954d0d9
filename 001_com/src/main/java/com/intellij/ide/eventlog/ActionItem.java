/*
 * perform returns a stage already completed with null, so anything chained on it runs right away.
 */
package com.intellij.ide.eventlog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class ActionItem {
  public CompletionStage<?> perform() {
    return CompletableFuture.completedFuture(null);
  }
}
