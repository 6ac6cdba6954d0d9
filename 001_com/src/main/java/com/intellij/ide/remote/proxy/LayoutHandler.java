/*
 * Extends the dialog model with an asynchronous subscription request, an option setter and two
 * flag queries.
 */
package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletionStage;

public interface LayoutHandler extends Handler {
  CompletionStage<Void> requestSubscription();

  void setOption(short group, String key, short scope, int mask, boolean active);

  boolean checkFlag(String flag, long ts);

  boolean isFlagSet(short domain, short range, int key);
}
