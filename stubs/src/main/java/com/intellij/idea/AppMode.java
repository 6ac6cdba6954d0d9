// Stand-in for the IDE host: the mode the process was started in.
package com.intellij.idea;

public final class AppMode {
  /**
   * Always false in this stub, where the IDE answers by how it was started.
   */
  public static boolean isRemoteDevHost() {
    return false;
  }
}
