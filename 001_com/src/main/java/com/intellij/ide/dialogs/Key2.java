/*
 * Empty public class; ConnectionLock.getSettings returns instances of it.
 */
package com.intellij.ide.dialogs;

public class Key2 {
}
