/*
 * Empty public base class; v4 in package H extends it.
 */
package com.intellij.ide.async;

public class L {
}
