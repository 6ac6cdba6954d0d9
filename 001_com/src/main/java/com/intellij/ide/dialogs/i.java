/*
 * Public interface with no methods.
 */
package com.intellij.ide.dialogs;

public interface i {
}
