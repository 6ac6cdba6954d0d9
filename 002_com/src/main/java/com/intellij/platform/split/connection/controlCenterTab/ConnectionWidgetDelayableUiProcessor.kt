package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Holds the UI thread for the set delay once per period, so UI latency can be tried out. */
internal class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  @Volatile
  private var uiDelay = Duration.ZERO

  fun setDelay(delay: Duration) {
    uiDelay = delay
  }

  fun launchUiDelaysProcessor() {
    scope.launch {
      while (isActive) {
        val held = uiDelay
        // Thread.sleep rather than delay, so the EDT itself is held for the whole time. A zero or
        // negative delay skips the hold.
        if (held.isPositive()) withContext(Dispatchers.EDT) { Thread.sleep(held.inWholeMilliseconds) }
        // One round takes 500 ms plus the hold: a 200 ms hold comes once every 700 ms.
        delay(500.milliseconds)
      }
    }
  }
}

/** The delay to add on each side for a round trip of [this]. */
internal fun Duration.toTransportDelay(): Duration = this / 2
