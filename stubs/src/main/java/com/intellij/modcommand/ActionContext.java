// Stand-in for the IDE host: ActionContext.
package com.intellij.modcommand;

public interface ActionContext {
}
