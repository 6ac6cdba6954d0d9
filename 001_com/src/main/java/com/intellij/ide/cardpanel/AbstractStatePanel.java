package com.intellij.ide.cardpanel;

import com.intellij.ide.async.RemoteContext;
import com.intellij.ui.components.JBPanel;

// Root of the licence dialog's card panels; holds the contexts the panels share.
abstract class AbstractStatePanel extends JBPanel<AbstractStatePanel> {
  /**
   * One static array shared by every panel; null until setContexts runs.
   */
  private static RemoteContext[] contexts;

  public static void setContexts(RemoteContext[] _c) {
    contexts = _c;
  }

  public static RemoteContext[] getContexts() {
    return contexts;
  }
}
