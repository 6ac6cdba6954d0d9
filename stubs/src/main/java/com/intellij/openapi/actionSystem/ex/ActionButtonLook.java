// Stand-in for the IDE host: how toolbar buttons are painted.
package com.intellij.openapi.actionSystem.ex;

import javax.swing.JComponent;
import java.awt.Graphics;

public class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook();

  /**
   * Paints nothing here, unlike the platform's look.
   */
  public void paintBackground(Graphics g, JComponent component) {
  }

  public void updateUI() {
  }
}
