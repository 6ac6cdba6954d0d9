/*
 * Checks that generateTestFile writes a file of exactly the requested size (10 000 bytes here) and
 * that deleteTransferFile removes it again.
 */
package com.jetbrains.thinclient

import com.jetbrains.thinclient.actions.internal.deleteTransferFile
import com.jetbrains.thinclient.actions.internal.generateTestFile
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class TransferActionsTest {
  @Test
  fun `test file is made, then deleted`() = runBlocking {
    val file = generateTestFile(10_000)
    assertEquals(10_000, file.length())
    deleteTransferFile(file)
    assertFalse(file.exists())
  }
}
