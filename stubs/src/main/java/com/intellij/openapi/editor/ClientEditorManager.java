// Stand-in for the IDE host: ClientEditorManager.
package com.intellij.openapi.editor;

import com.intellij.codeWithMe.ClientId;

public final class ClientEditorManager {
  public static ClientId getClientId(Editor editor) {
    return null;
  }
}
