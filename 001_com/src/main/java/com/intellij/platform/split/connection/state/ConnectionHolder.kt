package com.intellij.platform.split.connection.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the client is connected to the host of its current link. */
object ConnectionHolder {
  /**
   * One state for the whole process, so every reader sees the same flag.
   */
  private val state = State()

  fun state(): State = state

  class State {
    /**
     * Starts false. Setting the same value again emits nothing, because StateFlow skips equal
     * values.
     */
    private val connected = MutableStateFlow(false)

    val isConnected: StateFlow<Boolean> = connected

    fun setConnected(value: Boolean) {
      connected.value = value
    }
  }
}
