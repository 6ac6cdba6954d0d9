// Stand-in for the IDE host: ShowIntentionActionsHandler.
package com.intellij.codeInsight.intention.impl;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public final class ShowIntentionActionsHandler {
  public static boolean chooseActionAndInvoke(PsiFile file, Editor editor, IntentionAction action, String commandName) {
    // This stub invokes nothing and returns false, whereas the platform runs the chosen action.
    return false;
  }
}
