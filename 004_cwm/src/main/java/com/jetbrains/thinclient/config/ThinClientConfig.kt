package com.jetbrains.thinclient.config

// The settings the thin client was started with; installed once its connection is set up.
class ThinClientConfig(private val jitsiUrl: String?) {
  fun getJitsiUrl(): String? = jitsiUrl

  companion object {
    /**
     * Volatile so an installed config is seen on every thread. Until one is installed, the Jitsi
     * URL is null.
     */
    @Volatile
    private var instance = ThinClientConfig(null)

    fun getInstance(): ThinClientConfig = instance

    fun install(config: ThinClientConfig) {
      instance = config
    }
  }
}
