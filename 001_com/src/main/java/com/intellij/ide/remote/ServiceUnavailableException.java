/*
 * Unchecked exception with no constructors of its own and no message.
 */
package com.intellij.ide.remote;

public class ServiceUnavailableException extends RuntimeException {
}
