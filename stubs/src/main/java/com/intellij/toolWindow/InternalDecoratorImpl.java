// Stand-in for the IDE host: InternalDecoratorImpl.
package com.intellij.toolWindow;

import com.intellij.openapi.wm.impl.InternalDecorator;
import javax.swing.JComponent;

public class InternalDecoratorImpl extends InternalDecorator {
  private JComponent headerComponent;

  public JComponent getHeaderComponent() {
    return headerComponent;
  }

  public void setHeaderComponent(JComponent headerComponent) {
    this.headerComponent = headerComponent;
  }
}
