// Stand-in for the IDE host: the platform logger.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(String category) {
    delegate = java.util.logging.Logger.getLogger(category);
  }

  public static Logger getInstance(Class<?> category) {
    return new Logger(category.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public void info(String message) {
    delegate.info(message);
  }

  public void info(String message, Throwable t) {
    delegate.log(Level.INFO, message, t);
  }

  public void warn(String message) {
    delegate.warning(message);
  }

  public void warn(String message, Throwable t) {
    delegate.log(Level.WARNING, message, t);
  }

  public void error(String message) {
    delegate.severe(message);
  }

  public void error(String message, Throwable t) {
    delegate.log(Level.SEVERE, message, t);
  }
}
