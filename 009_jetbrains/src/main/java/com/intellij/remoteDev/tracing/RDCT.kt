package com.intellij.remoteDev.tracing

import com.intellij.platform.diagnostic.telemetry.Scope

/** Telemetry scope of the remote-development connection. */
@JvmField
val RDCT: Scope = Scope("rdct")
