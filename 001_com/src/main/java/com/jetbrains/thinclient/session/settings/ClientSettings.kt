/*
 * One shared settings object, reached through getInstance; reconnectDelay starts at one second and
 * can be changed while running.
 */
package com.jetbrains.thinclient.session.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The client's connection settings. */
class ClientSettings {
  var reconnectDelay: Duration = 1.seconds

  companion object {
    private val instance = ClientSettings()

    fun getInstance(): ClientSettings = instance
  }
}
