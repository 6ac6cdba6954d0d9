/*
 * Empty class declaring no fields, constructors or methods.
 */
package com.intellij.ide.v;

public class f {
}
