// Stand-in for the IDE host: the settings editor panel.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;
import javax.swing.JPanel;

public class SettingsEditor extends JPanel {
  public void select(Configurable configurable) { }
}
