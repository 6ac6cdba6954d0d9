/*
 * Empty generic class with one type parameter and no members.
 */
package com.intellij.ide.remote.proxy;

public class X<T> {
}
