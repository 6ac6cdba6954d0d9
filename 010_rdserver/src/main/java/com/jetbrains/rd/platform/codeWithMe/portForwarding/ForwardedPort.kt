package com.jetbrains.rd.platform.codeWithMe.portForwarding

/** A port forwarded between the back end (target side) and a client (counterpart side). */
interface ForwardedPort {
  /**
   * Numbers on the back end and client side; the two can differ.
   */
  val targetPortNumber: Int
  val counterpartPortNumber: Int
  val labels: Set<String>
  val configuration: PortConfiguration
  val presentation: PortPresentation
}
