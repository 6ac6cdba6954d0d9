/*
 * An empty generic class with one type parameter and no members.
 */
package com.intellij.ide.v.v.v;

public class X<T> {
}
