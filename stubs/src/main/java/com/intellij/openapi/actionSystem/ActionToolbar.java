// Stand-in for the IDE host: ActionToolbar.
package com.intellij.openapi.actionSystem;

public interface ActionToolbar {
  java.awt.Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new java.awt.Dimension(22, 22);

  static ActionToolbar findToolbarBy(java.awt.Component component) {
    // Always null here; the platform finds the toolbar that contains the component.
    return null;
  }

  default void updateActionsAsync() {
  }
}
