// Stand-in for the IDE host: ModCommandExecutor.
package com.intellij.modcommand;

public interface ModCommandExecutor {
  void executeInteractively(ActionContext context, ModCommand command, com.intellij.openapi.editor.Editor editor);

  BatchExecutionResult executeInBatch(ActionContext context, ModCommand command);

  interface BatchExecutionResult {
  }
}
