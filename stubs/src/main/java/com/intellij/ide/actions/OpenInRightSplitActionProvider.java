// Stand-in for the IDE host: lets a view open its selection in the right split.
package com.intellij.ide.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataKey;

public abstract class OpenInRightSplitActionProvider {
  public static final DataKey<OpenInRightSplitActionProvider> DATA_KEY = DataKey.create("OpenInRightSplitActionProvider");

  public abstract boolean openInRightSplit(AnActionEvent e);

  public abstract boolean canOpenInRightSplit(AnActionEvent e);
}
