/*
 * A second unchecked exception type, separate from AssetException, with no members of its own.
 */
package com.intellij.ide.async;

public class AssetFormatException extends RuntimeException {
}
