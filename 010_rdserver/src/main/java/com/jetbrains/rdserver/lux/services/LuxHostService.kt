package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.application.ApplicationManager

/** Windows of the back end shown on clients (LUX). */
class LuxHostService {
  companion object {
    fun getInstance(): LuxHostService = ApplicationManager.getApplication().getService(LuxHostService::class.java)
  }

  /** Set when the welcome frame is to wait until a client asks for it. */
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }
}
