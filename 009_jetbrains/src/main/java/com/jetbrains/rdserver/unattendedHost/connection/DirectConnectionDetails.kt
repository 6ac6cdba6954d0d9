package com.jetbrains.rdserver.unattendedHost.connection

import java.net.InetAddress

/** The address (host, port) on which an unattended host listens for direct connections. */
class DirectConnectionDetails(val address: Pair<InetAddress, Int>)
