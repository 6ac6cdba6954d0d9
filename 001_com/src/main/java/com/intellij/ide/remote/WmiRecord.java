/*
 * Enum that declares no constants, so no instance of it can exist.
 */
package com.intellij.ide.remote;

public enum WmiRecord {
}
