// Stand-in for the IDE host: whether an action was performed.
package com.intellij.openapi.actionSystem;

public final class AnActionResult {
  private final boolean performed;

  public AnActionResult(boolean performed) {
    this.performed = performed;
  }

  public boolean isPerformed() {
    return performed;
  }
}
