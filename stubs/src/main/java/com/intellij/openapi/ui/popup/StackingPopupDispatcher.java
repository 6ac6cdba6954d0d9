// Stand-in for the IDE host: StackingPopupDispatcher.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.application.ApplicationManager;

public class StackingPopupDispatcher {
  public static StackingPopupDispatcher getInstance() {
    return ApplicationManager.getApplication().getService(StackingPopupDispatcher.class);
  }

  /**
   * Empty here, while the IDE removes the popup from its stack.
   */
  public void onPopupHidden(JBPopup popup) { }
}
