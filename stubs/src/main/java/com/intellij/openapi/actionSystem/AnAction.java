// Stand-in for the IDE host: AnAction.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
}
