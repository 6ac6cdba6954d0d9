// Stand-in for the IDE host: ToolWindowType.
package com.intellij.openapi.wm;

public enum ToolWindowType {
  DOCKED
}
