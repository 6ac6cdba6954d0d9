package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime

/** A back-end port forwarded to the client. */
class ForwardedDirectPortUiData(lifetime: Lifetime, port: ForwardedPort?) : ForwardedPortUiData(lifetime, port)
