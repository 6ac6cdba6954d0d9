/*
 * Empty class declaring no fields, constructors or methods.
 */
package com.intellij.ide.v.p;

public class p {
}
