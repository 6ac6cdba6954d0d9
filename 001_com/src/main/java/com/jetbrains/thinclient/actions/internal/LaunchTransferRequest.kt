/*
 * Gets the FileTransferSimulationApi instance and launches a transfer with the given name and
 * size, passing false as the first argument.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi

suspend fun launchTransferRequest(fileName: String, fileSize: Long) {
    val api = FileTransferSimulationApi.getInstance()
    api.launchTransfer(false, fileName, fileSize)
}
