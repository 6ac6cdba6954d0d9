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

  public boolean isDebugEnabled() {
    return delegate.isLoggable(Level.FINE);
  }

  public boolean isTraceEnabled() {
    return delegate.isLoggable(Level.FINER);
  }

  public void trace(String message) {
    delegate.finer(message);
  }

  public void trace(Throwable t) {
    delegate.log(Level.FINER, "", t);
  }

  public void debug(String message) {
    delegate.fine(message);
  }

  public void debug(String message, Throwable t) {
    delegate.log(Level.FINE, message, t);
  }

  public void warn(Throwable t) {
    delegate.log(Level.WARNING, "", t);
  }
}
