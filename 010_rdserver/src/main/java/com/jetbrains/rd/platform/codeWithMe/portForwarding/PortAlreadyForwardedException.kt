/*
 * An illegal-state error that carries the forwarded port it concerns.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortAlreadyForwardedException(message: String, val forwardedPort: ForwardedPort) : IllegalStateException(message)
