/*
 * Enum that declares no constants, so it can have no instances.
 */
package com.intellij.ide.dialogs;

public enum Context {
}
