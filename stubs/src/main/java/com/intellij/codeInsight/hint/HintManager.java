// Stand-in for the IDE host: HintManager.
package com.intellij.codeInsight.hint;

public abstract class HintManager {
  public static HintManager getInstance() {
    return com.intellij.openapi.application.ApplicationManager.getApplication().getService(HintManager.class);
  }

  public abstract void hideAllHints();
}
