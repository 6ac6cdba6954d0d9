// Stand-in for the IDE host: keeps components that are shown outside a window marked as showing.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ShowingContainer extends JPanel {
  public static ShowingContainer getInstance(Project project) {
    return project == null ? null : project.getService(ShowingContainer.class);
  }

  public void add(JComponent component) { super.add(component); }

  public void remove(JComponent component) { super.remove(component); }
}
