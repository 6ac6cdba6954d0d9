/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.intellij.ide.remote.dialogs;

public class AsyncContext {
}
