/*
 * Direction of a TCP forwarding, which the per-client port checks compare.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

enum class PortDirectionType {
  DIRECT,
  REVERSED
}
