/*
 * Unchecked exception type with no members, so it can be caught apart from other runtime
 * exceptions.
 */
package com.intellij.ide.async;

public class CancelledException extends RuntimeException {
}
