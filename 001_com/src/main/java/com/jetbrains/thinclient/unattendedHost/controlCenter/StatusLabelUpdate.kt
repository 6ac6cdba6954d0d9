package com.jetbrains.thinclient.unattendedHost.controlCenter

/** A new state of the host label's status part: its kind and the message shown beside it. */
data class StatusLabelUpdate(val statusType: StatusType, val message: String?) {
  /**
   * NONE hides the status label; the others choose its icon.
   */
  enum class StatusType { NONE, WARNING, ERROR }
}
