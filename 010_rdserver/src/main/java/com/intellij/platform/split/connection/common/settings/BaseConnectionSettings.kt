package com.intellij.platform.split.connection.common.settings

interface BaseConnectionSettings {
  /** Whether a wire with these settings is the one to use when a client offers several. */
  val isPreferred: Boolean
}
