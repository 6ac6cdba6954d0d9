// Stand-in for the IDE host: CachedIntentions.
package com.intellij.codeInsight.intention.impl;

import java.util.Set;
import javax.swing.Icon;

public abstract class CachedIntentions {
  public abstract Set<IntentionActionWithTextCaching> getAllActions();

  public abstract Set<IntentionActionWithTextCaching> getErrorFixes();

  public abstract Set<IntentionActionWithTextCaching> getInspectionFixes();

  public abstract Set<IntentionActionWithTextCaching> getIntentions();

  public abstract Set<IntentionActionWithTextCaching> getGutters();

  public abstract Set<IntentionActionWithTextCaching> getNotifications();

  public abstract Icon getIcon(IntentionActionWithTextCaching value);
}
