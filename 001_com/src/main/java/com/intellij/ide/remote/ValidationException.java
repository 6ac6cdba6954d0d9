/*
 * Configuration exception that always carries a message, handed to ConfigException.
 */
package com.intellij.ide.remote;

public class ValidationException extends ConfigException {
  public ValidationException(String message) {
    super(message);
  }
}
