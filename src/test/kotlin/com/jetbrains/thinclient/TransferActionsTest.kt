package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.actions.internal.deleteTransferFile
import com.jetbrains.thinclient.actions.internal.generateTestFile
import com.jetbrains.thinclient.actions.internal.launchTransferRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class TransferActionsTest {
  @Test
  fun `test file is made, the transfer is asked for and the file deleted`() = runBlocking {
    val file = generateTestFile(10_000)
    assertEquals(10_000, file.length())
    val asked = mutableListOf<Triple<Boolean, String, Long>>()
    ApplicationManager.registerService(FileTransferSimulationApi::class.java, object : FileTransferSimulationApi {
      override suspend fun launchTransfer(toFrontend: Boolean, fileName: String, fileSize: Long) {
        asked += Triple(toFrontend, fileName, fileSize)
      }
    })
    launchTransferRequest(file.name, file.length())
    assertEquals(listOf(Triple(false, file.name, 10_000L)), asked)
    deleteTransferFile(file)
    assertFalse(file.exists())
  }
}
