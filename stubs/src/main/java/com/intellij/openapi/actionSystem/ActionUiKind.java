// Stand-in for the IDE host: the kind of UI an action is invoked from.
package com.intellij.openapi.actionSystem;

public final class ActionUiKind {
  public static final ActionUiKind TOOLBAR = new ActionUiKind();
}
