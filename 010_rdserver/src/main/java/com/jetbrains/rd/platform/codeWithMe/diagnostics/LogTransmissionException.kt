/*
 * An error raised when a file transfer fails.
 */
package com.jetbrains.rd.platform.codeWithMe.diagnostics

class LogTransmissionException(message: String) : Exception(message)
