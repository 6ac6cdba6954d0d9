/*
 * Unchecked exception that keeps only the message; the long argument is not stored.
 */
package com.intellij.ide.remote.proxy;

public class SessionException extends RuntimeException {
  public SessionException(String message, long key) {
    super(message);
  }
}
