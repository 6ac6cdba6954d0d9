package com.jetbrains.thinclient.session

import java.net.URI

/** Where the client connects: the host's link. */
data class ConnectionSettings(val uri: URI)
