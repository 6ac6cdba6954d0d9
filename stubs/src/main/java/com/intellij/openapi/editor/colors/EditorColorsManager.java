// Stand-in for the IDE host: the colour schemes.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.application.ApplicationManager;

public class EditorColorsManager {
  private final EditorColorsScheme globalScheme = new EditorColorsScheme();

  public static EditorColorsManager getInstance() {
    return ApplicationManager.getApplication().getService(EditorColorsManager.class);
  }

  /**
   * Always this one empty scheme here, not the user's current scheme.
   */
  public EditorColorsScheme getGlobalScheme() {
    return globalScheme;
  }
}
