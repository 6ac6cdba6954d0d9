// Stand-in for the IDE host: the check box look.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicCheckBoxUI;

public class DarculaCheckBoxUI extends BasicCheckBoxUI {
  /**
   * An empty rectangle here; the IDE computes where the button's text is drawn.
   */
  public Rectangle getTextRect(AbstractButton button) {
    return new Rectangle();
  }
}
