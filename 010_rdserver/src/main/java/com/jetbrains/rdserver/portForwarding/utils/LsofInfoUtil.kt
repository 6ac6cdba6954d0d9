/*
 * Runs lsof on the IO dispatcher and turns its output into process ids.
 */
package com.jetbrains.rdserver.portForwarding.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds the processes listening on a TCP port with `lsof`. */
object LsofInfoUtil {
  suspend fun getPidsUsingPort(port: Int): List<Int> = withContext(Dispatchers.IO) {
    // -t prints only pids; stderr is merged in, and its non-numeric lines are dropped below.
    val process = ProcessBuilder("lsof", "-t", "-nP", "-iTCP:$port", "-sTCP:LISTEN").redirectErrorStream(true).start()
    val output = process.inputStream.bufferedReader().use { it.readText() }
    process.waitFor()
    // Duplicates are removed; no output gives an empty list.
    output.lines().mapNotNull { it.trim().toIntOrNull() }.distinct()
  }
}
