// Stand-in for the IDE host: ActionCallback.
package com.intellij.openapi.util;

public class ActionCallback {
  /**
   * Not marked done here, unlike the IDE's DONE, which is already done.
   */
  public static final ActionCallback DONE = new ActionCallback();
  public static final ActionCallback REJECTED = new ActionCallback();

  private boolean done;
  private boolean rejected;

  public void setDone() {
    done = true;
  }

  public void setRejected() {
    rejected = true;
  }

  public boolean isDone() {
    return done;
  }
}
