// Stand-in for the IDE host: IntentionActionDelegate.
package com.intellij.codeInsight.intention;

public interface IntentionActionDelegate {
  static IntentionAction unwrap(IntentionAction action) {
    // Gives the action back as passed, whereas the platform unwraps delegates.
    return action;
  }
}
