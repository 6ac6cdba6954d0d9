// Stand-in for the IDE host: the focus peer of the back end's toolkit.
package com.intellij.platform.impl.toolkit;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;

public class IdeKeyboardFocusManagerPeer {
  private Window currentFocusedWindow;

  public static boolean deliverFocus(Component currentFocusOwner, Component lightweightChild, Window window, boolean temporary,
                                     boolean focusedWindowChangeAllowed, long time, FocusEvent.Cause cause) {
    return lightweightChild.requestFocusInWindow();
  }

  public void setCurrentFocusedWindow(Window window) { currentFocusedWindow = window; }
}
