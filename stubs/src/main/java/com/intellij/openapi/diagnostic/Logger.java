// Stand-in for the IDE host: the logger (over java.util.logging).
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public class Logger {
    private final java.util.logging.Logger log;

    protected Logger(String category) {
        log = java.util.logging.Logger.getLogger(category);
    }

    public static Logger getInstance(Class<?> cl) {
        return getInstance("#" + cl.getName());
    }

    public static Logger getInstance(String category) {
        return new Logger(category);
    }

    public boolean isDebugEnabled() {
        return log.isLoggable(Level.FINE);
    }

    public boolean isTraceEnabled() {
        return log.isLoggable(Level.FINER);
    }

    public void trace(String message) {
        log.finer(message);
    }

    public void trace(Throwable t) {
        log.log(Level.FINER, "", t);
    }

    public void debug(String message) {
        log.fine(message);
    }

    public void debug(String message, Throwable t) {
        log.log(Level.FINE, message, t);
    }

    public void info(String message) {
        log.info(message);
    }

    public void info(String message, Throwable t) {
        log.log(Level.INFO, message, t);
    }

    public void warn(String message) {
        log.warning(message);
    }

    public void warn(String message, Throwable t) {
        log.log(Level.WARNING, message, t);
    }

    public void warn(Throwable t) {
        log.log(Level.WARNING, "", t);
    }

    public void error(String message) {
        log.severe(message);
    }

    public void error(String message, Throwable t) {
        log.log(Level.SEVERE, message, t);
    }

    public void error(Throwable t) {
        log.log(Level.SEVERE, "", t);
    }
}
