package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.fingerprint.FingerprintSender
import com.jetbrains.thinclient.session.ConnectionSettings
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.cancel

/** Opens the links it is asked for, one connection at a time, until it is terminated. */
internal class LinkConnectionLoop(val userName: String, private val flowType: String) {
  /**
   * A parentless job that only terminate completes; its completion is what ends run.
   */
  private val terminated = Job()

  val isTerminated: Boolean
    get() = terminated.isCompleted

  /**
   * The flow type is published before any request is collected.
   */
  suspend fun run(requests: Flow<ConnectionRequest>) {
    remDevLinkFlowType = flowType
    coroutineScope {
      val loopScope = this
      // Completing terminated cancels this scope, which stops the collection; after terminate, a
      // new run is cancelled at once, since the handler fires immediately on a completed job.
      terminated.invokeOnCompletion { loopScope.cancel() }
      // Collection runs inside the loop's scope, so cancelling the scope ends it.
      requests.collect(ConnectionTrackerCollector(Ref.ObjectRef(), Ref.ObjectRef(), this@LinkConnectionLoop, this))
    }
  }

  /**
   * Completing an already completed job has no effect, so repeated calls are harmless.
   */
  fun terminate() {
    terminated.complete()
  }

  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionSettings>, val job: Job)

  object Disconnect : ConnectionRequest

  class NewConnection(val url: URI) : ConnectionRequest

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}

/** Connects to the host of [connection] with the loop's user name, following the link's changes. */
internal suspend fun trackConnection(loop: LinkConnectionLoop, connection: MutableStateFlow<ConnectionSettings>, flow: FingerprintSender): Nothing =
  flow.updateUserNameAndConnect(connection, loop.userName)
