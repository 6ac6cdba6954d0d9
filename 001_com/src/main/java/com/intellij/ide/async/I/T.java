/*
 * Enum that declares no constants, so it can have no instances.
 */
package com.intellij.ide.async.I;

public enum T {
}
