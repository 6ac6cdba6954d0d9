// Stand-in for the IDE host: ModCommandExecutorImpl.
package com.intellij.lang.impl.modcommand;

import com.intellij.modcommand.ActionContext;
import com.intellij.modcommand.ModCommand;
import com.intellij.modcommand.ModCommandExecutor;
import com.intellij.openapi.editor.Editor;

/**
 * Both methods here do nothing with the command, unlike the platform executor, which applies it.
 */
public class ModCommandExecutorImpl implements ModCommandExecutor {
  @Override
  public void executeInteractively(ActionContext context, ModCommand command, Editor editor) {
  }

  @Override
  public BatchExecutionResult executeInBatch(ActionContext context, ModCommand command) {
    return new BatchExecutionResult() {
    };
  }
}
