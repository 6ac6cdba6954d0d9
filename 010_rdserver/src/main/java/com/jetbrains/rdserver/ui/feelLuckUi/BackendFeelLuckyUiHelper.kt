package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/** Marks the UI interactions a client started, so that what they open is answered for that client. */
class BackendFeelLuckyUiHelper {
  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }

  /**
   * Per thread: a marker set on one thread is not seen by work that runs on another.
   */
  private val currentMarker = ThreadLocal<FeelLuckyUiMarker?>()
  private val componentPopupAllowed = ThreadLocal<Boolean>()

  val marker: FeelLuckyUiMarker? get() = currentMarker.get()

  /**
   * Unset (null) counts as not allowed.
   */
  val isComponentPopupAllowed: Boolean get() = componentPopupAllowed.get() == true

  fun <T> executeWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T {
    val old = currentMarker.get()
    currentMarker.set(marker)
    try {
      return action()
    }
    finally {
      // The previous marker is restored even if action throws, so nested calls unwind to the outer
      // marker.
      currentMarker.set(old)
    }
  }

  /** Runs [action] under [marker] unless another interaction is already marked. */
  fun tryExecuteWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> Unit) {
    // An existing marker is kept, not replaced.
    if (currentMarker.get() != null) action() else executeWithUiInteractionMarker(marker, action)
  }

  fun <T> allowComponentPopup(action: () -> T): T {
    val old = componentPopupAllowed.get()
    componentPopupAllowed.set(true)
    try {
      return action()
    }
    finally {
      componentPopupAllowed.set(old)
    }
  }
}
