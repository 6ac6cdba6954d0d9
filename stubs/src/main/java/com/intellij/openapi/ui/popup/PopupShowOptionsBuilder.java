// Stand-in for the IDE host: where a popup is to be shown.
package com.intellij.openapi.ui.popup;

public class PopupShowOptionsBuilder {
  private final PopupShowOptions options;

  public PopupShowOptionsBuilder(PopupShowOptions options) { this.options = options; }

  public PopupShowOptions build() { return options; }
}
