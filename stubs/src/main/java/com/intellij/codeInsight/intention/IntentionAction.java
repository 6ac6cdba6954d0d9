// Stand-in for the IDE host: IntentionAction.
package com.intellij.codeInsight.intention;

public interface IntentionAction {
  String getText();

  String getFamilyName();
}
