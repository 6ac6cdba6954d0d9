// Stand-in for the IDE host: ActionToolbar.
package com.intellij.openapi.actionSystem;

public interface ActionToolbar {
}
