package com.intellij.ide.remote.proxy;

import com.intellij.ide.eventlog.ActionItem;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

// A survey action with its id and the id of its message template.
class NamedTask extends ActionItem {
  private final Supplier<CompletionStage<Void>> action;
  final String id;
  final String templateId;

  NamedTask(Supplier<CompletionStage<Void>> action, String id, String templateId) {
    this.action = action;
    this.id = id;
    this.templateId = templateId;
  }

  @Override
  public CompletionStage<?> perform() {
    // Each call invokes the supplier again; nothing is cached between calls.
    return action.get();
  }
}
