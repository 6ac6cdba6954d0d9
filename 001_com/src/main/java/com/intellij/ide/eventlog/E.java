/*
 * Generic class with one type parameter and no members.
 */
package com.intellij.ide.eventlog;

public class E<T> {
}
