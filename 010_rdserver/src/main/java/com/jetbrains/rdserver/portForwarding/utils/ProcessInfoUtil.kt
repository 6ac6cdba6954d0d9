/*
 * Chooses a reader by platform: /proc when /proc/self exists, otherwise ProcessHandle.
 */
package com.jetbrains.rdserver.portForwarding.utils

import java.nio.file.Files
import java.nio.file.Path

/** Reads what the operating system knows about a process. */
abstract class ProcessInfoUtil {
  class ProcessInfo(val pid: Int, val commandLine: String)

  abstract fun get(pid: Int): ProcessInfo

  private class Linux : ProcessInfoUtil() {
    override fun get(pid: Int): ProcessInfo {
      val raw = Files.readAllBytes(Path.of("/proc/$pid/cmdline"))
      // The arguments are separated by NUL characters: "a\0b\0" becomes "a b".
      return ProcessInfo(pid, String(raw).trimEnd('\u0000').replace('\u0000', ' '))
    }
  }

  private class Generic : ProcessInfoUtil() {
    override fun get(pid: Int): ProcessInfo {
      // An unknown pid throws; an unavailable command line gives an empty string.
      val handle = ProcessHandle.of(pid.toLong()).orElseThrow { IllegalArgumentException("No process $pid") }
      return ProcessInfo(pid, handle.info().commandLine().orElse(""))
    }
  }

  companion object {
    fun getForCurrentOs(): ProcessInfoUtil =
      if (Files.isDirectory(Path.of("/proc/self"))) Linux() else Generic()
  }
}
