package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

/** Moves files between the two sides of a protocol: a side offers a file under a request, the other side fetches it. */
class FileTransmissionService private constructor(protocol: IProtocol) {
  class TransmissionModel {
    /** Answers the content of the file offered under the request's id. */
    val fetchFile = RdCall<UUID, ByteArray>()
  }

  private val model = protocol.getOrCreateExtension(TransmissionModel::class.java) { TransmissionModel() }
  private val offered = ConcurrentHashMap<UUID, ByteArray>()

  init {
    model.fetchFile.set { _, id ->
      val content = offered.remove(id)
      RdTask<ByteArray>().apply {
        if (content != null) set(content) else setError(LogTransmissionException("Nothing is offered under $id"))
      }
    }
  }

  /** Offers [file] to the other side under [request]; completes once the file has been read. */
  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
    CompletableFuture.supplyAsync { offered[request.uuid] = file.readBytes() }

  /** Fetches the file the other side offers under [request] into a temporary file. */
  suspend fun receiveFile(request: FileTransmissionRequest, prefix: String): File {
    val content = try {
      model.fetchFile.startSuspending(request.uuid)
    }
    catch (e: Exception) {
      // Any failure, remote or local, surfaces as LogTransmissionException; a null message falls
      // back to the file name.
      throw LogTransmissionException(e.message ?: request.name)
    }
    // "log-" keeps the prefix at least three characters, as createTempFile requires; request.name
    // becomes the suffix.
    return File.createTempFile("log-$prefix", request.name).apply { writeBytes(content) }
  }

  companion object {
    /**
     * One service per protocol; its init registers the fetch handler on first access.
     */
    fun getInstance(protocol: IProtocol): FileTransmissionService =
      protocol.getOrCreateExtension(FileTransmissionService::class.java) { FileTransmissionService(protocol) }
  }
}
