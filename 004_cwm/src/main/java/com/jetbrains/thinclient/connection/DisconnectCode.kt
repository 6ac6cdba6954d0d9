package com.jetbrains.thinclient.connection

// Why a guest's connection ended; the process exits with the code's number.
enum class DisconnectCode {
  SUCCESS, RECONNECTING, CLOSED_BY_USER, CANCELLED, GUEST_LIMIT_REACHED, INCOMPATIBLE_VERSION, NO_RETRIES_LEFT, SESSION_NOT_FOUND,
  CONNECTION_DECLINED, FREE_SESSION_ENDED, KICKED_BY_HOST, OTHER_CONTROLLER_LAUNCHED, HOST_EXIT, CONNECTION_LOST, INTERNAL_ERROR;

  /**
   * The exit code is the ordinal, so reordering or inserting entries changes the codes. SUCCESS is
   * 0 and CANCELLED is 3.
   */
  fun toExitCode(): Int = ordinal

  companion object {
    /**
     * Unknown or negative codes map to INTERNAL_ERROR.
     */
    fun fromExitCode(exitCode: Int): DisconnectCode = entries.getOrElse(exitCode) { INTERNAL_ERROR }
  }
}
