/*
 * Generic class with one type parameter and no members.
 */
package com.intellij.ide.async;

public class X<T> {
}
