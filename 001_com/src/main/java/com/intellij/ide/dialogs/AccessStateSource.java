package com.intellij.ide.dialogs;

import com.intellij.ide.remote.proxy.ModelProperty;

import javax.swing.JLabel;

// Indicator beside an option that shows where the option's state comes from.
public class AccessStateSource extends JLabel {
  private final ModelProperty property;

  /**
   * Stores the property; the label starts with no text or icon.
   */
  public AccessStateSource(long key, ModelProperty property) {
    this.property = property;
  }
}
