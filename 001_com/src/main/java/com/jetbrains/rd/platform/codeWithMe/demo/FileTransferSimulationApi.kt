package com.jetbrains.rd.platform.codeWithMe.demo

import com.intellij.openapi.components.service

/** Asks the other side to send a generated file of [fileSize] bytes named [fileName]. */
interface FileTransferSimulationApi {
  suspend fun launchTransfer(toFrontend: Boolean, fileName: String, fileSize: Long)

  companion object {
    fun getInstance(): FileTransferSimulationApi = service()
  }
}
