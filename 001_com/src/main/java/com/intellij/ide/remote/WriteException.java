/*
 * Unchecked exception that declares no constructors, so it carries no message.
 */
package com.intellij.ide.remote;

public class WriteException extends RuntimeException {
}
