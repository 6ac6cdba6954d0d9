/*
 * Titled task whose perform calls its supplier anew on every call and returns the stage the
 * supplier makes, so each perform can start fresh work. It also keeps an interaction suffix
 * alongside the title.
 */
package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

class SupplierTask extends Task {
  private final Supplier<CompletionStage<Void>> supplier;
  private final String interactionSuffix;

  SupplierTask(Supplier<CompletionStage<Void>> supplier, String tabName, String interactionSuffix) {
    super(tabName);
    this.supplier = supplier;
    this.interactionSuffix = interactionSuffix;
  }

  @Override
  public CompletionStage<?> perform() {
    return supplier.get();
  }
}
