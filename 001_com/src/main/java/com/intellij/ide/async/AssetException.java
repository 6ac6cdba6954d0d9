/*
 * Unchecked exception type with no fields, messages or constructors of its own.
 */
package com.intellij.ide.async;

public class AssetException extends RuntimeException {
}
