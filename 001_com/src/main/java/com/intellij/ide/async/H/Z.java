/*
 * Empty public class; o in this package extends it.
 */
package com.intellij.ide.async.H;

public class Z {
}
