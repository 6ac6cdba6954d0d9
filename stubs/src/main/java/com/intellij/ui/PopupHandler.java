// Stand-in for the IDE host: shows an action group as a component's context menu.
package com.intellij.ui;

import javax.swing.JComponent;

public final class PopupHandler {
  /**
   * Empty here, so no context menu is installed.
   */
  public static void installPopupMenu(JComponent component, String groupId, String place) {
  }
}
