// Stand-in for the IDE host: ToolWindowContentUiType.
package com.intellij.openapi.wm;

public enum ToolWindowContentUiType {
  TABBED
}
