package com.intellij.platform.split.connection.v.H.f

/** Timeouts of the connection set-up. */
class ConnectTimeoutSetting private constructor() {
  /** Milliseconds a connection attempt may take. */
  fun connectTimeoutMillis(): Long = 30_000L

  companion object {
    /**
     * One shared instance; the private constructor stops others from being made.
     */
    private val instance = ConnectTimeoutSetting()

    @JvmStatic
    fun getInstance(): ConnectTimeoutSetting = instance
  }
}
