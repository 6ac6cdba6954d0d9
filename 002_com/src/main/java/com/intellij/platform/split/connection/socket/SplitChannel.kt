package com.intellij.platform.split.connection.socket

/** A channel of the split connection, named in its log lines. */
interface SplitChannel {
  /**
   * Shown in log lines to tell this channel's messages apart.
   */
  val name: String
}
