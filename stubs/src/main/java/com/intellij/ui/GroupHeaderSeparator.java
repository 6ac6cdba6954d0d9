// Stand-in for the IDE host: the caption row of a list group.
package com.intellij.ui;

import java.awt.Insets;

public class GroupHeaderSeparator extends SeparatorWithText {
  private boolean hideLine;

  public GroupHeaderSeparator(Insets labelInsets) {
    setBorder(javax.swing.BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom, labelInsets.right));
  }

  /**
   * Only stored here; the platform's separator stops drawing its line when this is set.
   */
  public void setHideLine(boolean hideLine) { this.hideLine = hideLine; }
}
