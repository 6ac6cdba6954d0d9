package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.platform.util.progress.ProgressReporter
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rdserver.core.getProtocol
import java.io.File

/** Asks one client for its logs. */
class BackendDiagnosticsHost(private val session: ClientAppSession) {
  class DiagnosticsModel {
    /** The client packs its logs and answers the request under which it offers them, or null if it has none. */
    val collectLogs = RdCall<Unit, FileTransmissionRequest?>()
  }

  /**
   * Registered as an extension of the session's protocol on first use; later reads get the same
   * model.
   */
  private val model: DiagnosticsModel
    get() = session.getProtocol().getOrCreateExtension(DiagnosticsModel::class.java) { DiagnosticsModel() }

  /**
   * Suspends until the client answers; null means the client has no logs.
   */
  suspend fun getLog(): FileTransmissionRequest? = model.collectLogs.startSuspending(Unit)

  companion object {
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.service()
  }
}

/**
 * The transmission service bound to this session's protocol.
 */
fun ClientAppSession.transmissionHost(): FileTransmissionService = FileTransmissionService.getInstance(getProtocol())

/** Fetches the log archive that the client offers under [request]. */
internal suspend fun sendClientLog(request: FileTransmissionRequest, clientName: String, session: ClientAppSession): File =
  session.transmissionHost().receiveFile(request, clientName)

/** The client's log archive, or the reason it could not be collected. */
internal suspend fun collectSessionLogs(progress: ProgressReporter, session: ClientAppSession): Triple<File?, String, String?> =
  progress.itemStep(session.getName()) {
    try {
      // First is the archive or null, second is the client name, and third is the reason or null.
      Triple(getLogsFromClient(session), session.getName(), null)
    }
    catch (e: LogTransmissionException) {
      // Only LogTransmissionException becomes a reason, and its message may be null; any other
      // exception leaves the step.
      Triple(null, session.getName(), e.message)
    }
  }
