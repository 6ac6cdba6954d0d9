// Stand-in for the IDE host: RunInspectionIntention.
package com.intellij.codeInspection.actions;

import com.intellij.codeInsight.intention.IntentionAction;

public abstract class RunInspectionIntention implements IntentionAction {
}
