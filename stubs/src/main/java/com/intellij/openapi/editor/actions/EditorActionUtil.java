// Stand-in for the IDE host: the command groups of editing and deleting.
package com.intellij.openapi.editor.actions;

public final class EditorActionUtil {
  public static final Object EDIT_COMMAND_GROUP = "EditGroup";
  public static final Object DELETE_COMMAND_GROUP = "DeleteGroup";
}
