// Stand-in for the IDE host: Logger.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(String name) {
    delegate = java.util.logging.Logger.getLogger(name);
  }

  public static Logger getInstance(Class<?> cl) {
    return new Logger(cl.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public boolean isDebugEnabled() {
    return delegate.isLoggable(java.util.logging.Level.FINE);
  }

  public boolean isTraceEnabled() {
    return delegate.isLoggable(java.util.logging.Level.FINER);
  }

  public void trace(String message) {
    delegate.finer(message);
  }

  public void trace(Throwable t) {
    delegate.log(java.util.logging.Level.FINER, "", t);
  }

  public void debug(String message) {
    delegate.fine(message);
  }

  public void debug(String message, Throwable t) {
    delegate.log(java.util.logging.Level.FINE, message, t);
  }

  public void info(String message) {
    delegate.info(message);
  }

  public void warn(String message) {
    delegate.warning(message);
  }

  public void warn(Throwable t) {
    delegate.log(java.util.logging.Level.WARNING, "", t);
  }

  public void error(String message) {
    delegate.severe(message);
  }
}
