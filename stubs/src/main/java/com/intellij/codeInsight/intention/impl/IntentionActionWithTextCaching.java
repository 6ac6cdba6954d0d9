// Stand-in for the IDE host: IntentionActionWithTextCaching.
package com.intellij.codeInsight.intention.impl;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.actionSystem.ShortcutSet;
import java.util.List;

public abstract class IntentionActionWithTextCaching {
  public abstract IntentionAction getAction();

  public abstract List<IntentionAction> getOptionActions();

  public abstract int getFixOffset();

  public static ShortcutSet getShortcutSet(IntentionAction action) {
    // This stub always returns null, whereas the platform returns any shortcut bound to the
    // action.
    return null;
  }
}
