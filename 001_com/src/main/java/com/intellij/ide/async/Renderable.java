/*
 * Unchecked exception type extending RuntimeException with no members of its own.
 */
package com.intellij.ide.async;

public class Renderable extends RuntimeException {
}
