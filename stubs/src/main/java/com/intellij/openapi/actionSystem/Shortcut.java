// Stand-in for the IDE host: Shortcut.
package com.intellij.openapi.actionSystem;

public abstract class Shortcut {
}
