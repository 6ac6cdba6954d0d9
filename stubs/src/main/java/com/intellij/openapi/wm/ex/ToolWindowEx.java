// Stand-in for the IDE host: ToolWindowEx.
package com.intellij.openapi.wm.ex;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowType;
import com.intellij.openapi.wm.impl.InternalDecorator;
import com.intellij.util.ui.StatusText;
import javax.swing.Icon;

public interface ToolWindowEx extends ToolWindow {
  InternalDecorator getDecorator();
  ToolWindowDecoration getDecoration();
  StatusText getEmptyText();
  ToolWindowType getInternalType();
  void stretchWidth(int value);
  void stretchHeight(int value);

  final class ToolWindowDecoration {
    /**
     * The icon and action group are dropped here, while the IDE's decoration keeps them.
     */
    public ToolWindowDecoration(Icon icon, ActionGroup actionGroup) {
    }
  }
}
