package com.jetbrains.rdclient.protocol

import com.intellij.openapi.components.service

/** Asked to let the front end keep handling the back end's protocol messages under the current modality; no part pumps them. */
class IPermittedModalities {
  fun allowPumpProtocolUnderCurrentModality() {
  }

  companion object {
    fun getInstance(): IPermittedModalities = service()
  }
}
