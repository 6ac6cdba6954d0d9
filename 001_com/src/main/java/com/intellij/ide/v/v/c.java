/*
 * An empty public class; it has only the implicit default constructor.
 */
package com.intellij.ide.v.v;

public class c {
}
