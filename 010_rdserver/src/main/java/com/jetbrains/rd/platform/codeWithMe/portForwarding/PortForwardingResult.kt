/*
 * Outcome of forwarding a port: success with the forwarded port, or one of four errors whose
 * message names the port number.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  /**
   * Sealed, so a when over results covers every error subclass listed here.
   */
  sealed class Error(val message: String) : PortForwardingResult()

  class PortAlreadyForwarded(val portNumber: Int) : Error("Port $portNumber is already forwarded.")

  class PortOutOfValidRange(val portNumber: Int, val validRange: IntRange) : Error("Port $portNumber is out of the valid range $validRange.")

  class CyclicForwardingError(val portNumber: Int) : Error("Forwarding port $portNumber would make a cycle.")

  class DeclinedByUsers(val portNumber: Int) : Error("Forwarding of port $portNumber was declined.")
}
