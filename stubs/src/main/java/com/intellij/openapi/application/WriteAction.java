// Stand-in for the IDE host: runs a change to the model under the write lock.
package com.intellij.openapi.application;

import com.intellij.util.ThrowableRunnable;

public final class WriteAction {
  /**
   * Runs the action on the calling thread without the write lock the platform takes.
   */
  public static <E extends Throwable> void run(ThrowableRunnable<E> action) throws E {
    action.run();
  }
}
