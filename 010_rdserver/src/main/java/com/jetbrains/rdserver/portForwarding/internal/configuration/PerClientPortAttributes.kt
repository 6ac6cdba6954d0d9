package com.jetbrains.rdserver.portForwarding.internal.configuration

/** Port number the client should preferably use on its side. */
class PerClientPortAttributes(val preferredPortNumber: Int)
