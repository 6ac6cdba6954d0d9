// Stand-in for the IDE host: a rich tooltip installed on a component.
package com.intellij.ide;

import javax.swing.JComponent;
import java.awt.Component;

public class HelpTooltip {
  private String description;

  public HelpTooltip setDescription(String description) {
    this.description = description;
    return this;
  }

  public void installOn(JComponent component) {
    component.setToolTipText(description);
  }

  public static void dispose(Component component) {
    if (component instanceof JComponent) ((JComponent)component).setToolTipText(null);
  }

  public static void hide(Component component) {
  }
}
