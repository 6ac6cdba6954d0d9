/*
 * Extends Handler with a single refreshItems method that takes no arguments.
 */
package com.intellij.ide.remote.proxy;

public interface NodeSource extends Handler {
  void refreshItems();
}
