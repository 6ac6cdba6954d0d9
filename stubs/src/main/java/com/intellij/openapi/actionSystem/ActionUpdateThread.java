// Stand-in for the IDE host: the thread an action is updated on.
package com.intellij.openapi.actionSystem;

public enum ActionUpdateThread {
  BGT,
  EDT
}
