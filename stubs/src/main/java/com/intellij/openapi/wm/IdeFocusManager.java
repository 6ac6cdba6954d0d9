// Stand-in for the IDE host: IdeFocusManager.
package com.intellij.openapi.wm;

import com.intellij.openapi.application.ApplicationManager;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class IdeFocusManager {
  public static IdeFocusManager getGlobalInstance() {
    return ApplicationManager.getApplication().getService(IdeFocusManager.class);
  }

  public Component getFocusOwner() { return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner(); }

  public Window getLastFocusedIdeWindow() { return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(); }

  /**
   * Does nothing here, while the IDE moves focus to a default component.
   */
  public void requestDefaultFocus(boolean forced) { }
}
