/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.intellij.b.a;

public class p {
}
