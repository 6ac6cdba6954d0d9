/*
 * Empty public class with no fields or methods of its own.
 */
package com.intellij.ide.async.dialogs;

public class Mode {
}
