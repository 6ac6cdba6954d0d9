// Stand-in for the IDE host: how components are marked for showing on remote clients.
package com.intellij.ui;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.Key;
import javax.swing.JComponent;

public final class RemoteTransferUIManager {
  private static final Key<Boolean> FORBID_LUX_BE_CONTROL = Key.create("remote.forbidLuxBeControl");

  public static boolean isWellBeControlizable(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty("remote.wellBeControlizable"));
  }

  public static boolean isBeControlizationForbiddenInLux(Editor editor) {
    return Boolean.TRUE.equals(editor.getUserData(FORBID_LUX_BE_CONTROL));
  }

  public static boolean isBeControlizationForbiddenInLux(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty(FORBID_LUX_BE_CONTROL));
  }

  public static boolean isPaintedQuickly(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty("remote.paintedQuickly"));
  }
}
