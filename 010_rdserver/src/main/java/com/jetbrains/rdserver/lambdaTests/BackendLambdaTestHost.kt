package com.jetbrains.rdserver.lambdaTests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rdserver.core.getProtocol

/** The test protocol of one client: lets a test wait until the client has seen all events sent so far. */
class BackendLambdaTestHost(private val session: ClientAppSession) {
  /**
   * Looked up on every access; the first access creates the extension on the client's protocol.
   */
  private val model: LambdaTestModel
    get() = session.getProtocol().getOrCreateExtension(LambdaTestModel::class.java) { LambdaTestModel() }

  class LambdaTestModel {
    val syncEvents = RdCall<Unit, Unit>()
  }

  suspend fun syncProtocolEvents() {
    // Suspends until the client answers the call, which carries no data either way.
    model.syncEvents.startSuspending(Unit)
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendLambdaTestHost = session.service()
  }
}
