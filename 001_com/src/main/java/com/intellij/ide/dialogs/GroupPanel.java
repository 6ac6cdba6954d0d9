package com.intellij.ide.dialogs;

import java.awt.LayoutManager;
import javax.swing.JPanel;

// Group header row of the plug-in list.
class GroupPanel extends JPanel {
  private final PluginListRenderer renderer;

  /**
   * Uses the given layout manager; the renderer is only stored.
   */
  GroupPanel(PluginListRenderer renderer, LayoutManager layout) {
    super(layout);
    this.renderer = renderer;
  }
}
