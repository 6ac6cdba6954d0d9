/*
 * Why a connection attempt was turned down or ended.
 */
package com.intellij.platform.split.connection

enum class ConnectionDeclineReason {
  UserDeclined,
  GuestLimitReached,
  OtherControllerLaunched,
  HostExit,
}
