package com.jetbrains.thinclient.session

import com.intellij.openapi.application.ApplicationInfo

/** The version of this client, as written into its session fingerprint. */
object ClientVersionProvider {
  /**
   * Read from the application info on every call; nothing is cached here.
   */
  fun getVersion(): String = ApplicationInfo.getInstance().fullVersion
}
