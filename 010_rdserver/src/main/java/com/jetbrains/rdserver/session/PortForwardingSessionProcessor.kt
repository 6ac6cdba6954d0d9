package com.jetbrains.rdserver.session

/** Serves the port forwarding of the remote sessions; the session log is kept under its name. */
class PortForwardingSessionProcessor
