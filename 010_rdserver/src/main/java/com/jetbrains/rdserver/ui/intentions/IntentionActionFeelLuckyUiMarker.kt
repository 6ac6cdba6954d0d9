/*
 * Identifies an intention action by its runtime class name and family name; as a data class, two
 * markers with the same class and family are equal.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.jetbrains.rdserver.ui.feelLuckUi.FeelLuckyUiMarker

/** Marks the interaction of running one intention action. */
data class IntentionActionFeelLuckyUiMarker(val actionClass: String, val familyName: String) : FeelLuckyUiMarker {
  companion object {
    fun createToken(action: IntentionAction) = IntentionActionFeelLuckyUiMarker(action.javaClass.name, action.familyName)
  }
}
