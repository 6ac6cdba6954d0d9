// Stand-in for the IDE host: a panel that shows its content once loading stops.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import javax.swing.JPanel;

public class JBLoadingPanel extends JPanel {
  private final JPanel contentPanel;
  private boolean loading;

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(new BorderLayout());
    contentPanel = new JPanel(manager);
    super.add(contentPanel, BorderLayout.CENTER);
  }

  public JPanel getContentPanel() { return contentPanel; }

  public boolean isLoading() { return loading; }

  /**
   * Only flips the flag; the real panel also shows a loading animation.
   */
  public void startLoading() { loading = true; }

  public void stopLoading() { loading = false; }

  @Override
  public void add(Component comp, Object constraints) {
    contentPanel.add(comp, constraints);
  }
}
