package com.intellij.platform.split.connection.buffered.protocol.frames

/** Answer to a resume request: the last data frame the other side has received. */
class ResumeFrame(confirmed: Int) : ControlFrame(RESUME, confirmed) {
  /**
   * The value field holds the confirmed number.
   */
  fun confirmedNumber(): Int = value
}
