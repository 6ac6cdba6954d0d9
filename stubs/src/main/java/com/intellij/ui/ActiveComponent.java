// Stand-in for the IDE host: a component of a popup's tool bar.
package com.intellij.ui;

import javax.swing.JComponent;

public interface ActiveComponent {
  JComponent getComponent();
}
