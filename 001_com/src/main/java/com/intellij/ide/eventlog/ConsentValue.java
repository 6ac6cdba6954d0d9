/*
 * Empty public class with no fields or methods of its own.
 */
package com.intellij.ide.eventlog;

public class ConsentValue {
}
