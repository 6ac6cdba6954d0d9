// Stand-in for the remote-protocol framework: models whose messages may be handled under a modality.
package com.jetbrains.rd.protocol

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.jetbrains.rd.util.lifetime.Lifetime

class PermittedModalityProtocolEntities {
  companion object {
    fun getInstance(): PermittedModalityProtocolEntities =
      ApplicationManager.getApplication().getService(PermittedModalityProtocolEntities::class.java)
  }

  fun setModalityForPumping(lifetime: Lifetime, entity: Any, modalityState: ModalityState) { }
}
