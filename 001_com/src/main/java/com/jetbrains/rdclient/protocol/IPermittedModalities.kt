package com.jetbrains.rdclient.protocol

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.components.service

/** The modalities under which the front end keeps handling the back end's protocol messages. */
class IPermittedModalities {
  private val permittedModalities = mutableSetOf<ModalityState>()

  fun allowPumpProtocolUnderCurrentModality() {
    permittedModalities += ModalityState.current()
  }

  companion object {
    fun getInstance(): IPermittedModalities = service()
  }
}
