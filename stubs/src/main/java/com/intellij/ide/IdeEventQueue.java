// Stand-in for the IDE host: IdeEventQueue.
package com.intellij.ide;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;

/**
 * Dispatches as plain EventQueue, without the IDE's handling.
 */
public class IdeEventQueue extends EventQueue {
  public static IdeEventQueue getInstance() {
    return com.intellij.openapi.application.ApplicationManager.getApplication().getService(IdeEventQueue.class);
  }

  @Override
  public void dispatchEvent(AWTEvent event) {
    super.dispatchEvent(event);
  }
}
