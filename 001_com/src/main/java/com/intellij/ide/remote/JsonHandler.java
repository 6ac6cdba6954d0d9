/*
 * Package-private contract for applying, counting up, counting down, checking and clearing values
 * addressed by class or action name; every method answers with a boolean.
 */
package com.intellij.ide.remote;

interface JsonHandler {
  boolean applyValue(String className, long offset, String value);

  boolean tryIncrement(short keyHigh, short keyMiddle, String className, int keyLow);

  boolean tryDecrement(String actionName, long offset);

  boolean checkCount(String className, short keyHigh, short keyMiddle, int keyLow);

  boolean clearValues(long offset, String className);
}
