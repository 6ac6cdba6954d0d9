// Stand-in for the IDE host: a horizontal separator with a caption.
package com.intellij.ui;

import javax.swing.JComponent;

/**
 * Stores the caption but paints nothing here.
 */
public class SeparatorWithText extends JComponent {
  private String caption;
  private boolean captionCentered = true;

  public void setCaption(String caption) { this.caption = caption; }

  public void setCaptionCentered(boolean captionCentered) { this.captionCentered = captionCentered; }
}
