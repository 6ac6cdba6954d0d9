package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/** Keeps a status file of this host (pid and time) current in the config folder, once a minute. */
object UnattendedHostRecentTrackingHelper {
  private var timer: Timer? = null

  @Synchronized
  fun startCommonStatusRenewal() {
    // Later calls keep the first timer and do nothing.
    if (timer != null) return
    val statusFile = PathManager.getConfigDir().resolve("unattended-host.status")
    // A daemon thread, so it never keeps the JVM alive. The first write happens at once, then one
    // every 60 000 ms.
    timer = fixedRateTimer("unattended host status", daemon = true, period = 60_000) {
      Files.createDirectories(statusFile.parent)
      // One line, pid and epoch milliseconds, replacing the whole file each time.
      Files.writeString(statusFile, "${ProcessHandle.current().pid()} ${System.currentTimeMillis()}\n")
    }
  }
}
