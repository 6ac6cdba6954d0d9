/*
 * Passes fileSize to FileTransferSimulation.generateTestFile and returns the resulting File
 * unchanged.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File

suspend fun generateTestFile(fileSize: Long): File {
    val result = FileTransferSimulation.generateTestFile(fileSize)
    return result
}
