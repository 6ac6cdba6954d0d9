/*
 * Checked exception built with or without a message; subclasses reuse the message constructor.
 */
package com.intellij.ide.remote;

public class ConfigException extends Exception {
  public ConfigException() {
  }

  public ConfigException(String message) {
    super(message);
  }
}
