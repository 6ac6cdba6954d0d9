/*
 * Data key under which a port forwarding suggestion travels in data contexts.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.actionSystem.DataKey

object PortForwardingDataKeys {
  val SUGGESTION: DataKey<Suggestion> = DataKey.create("PortForwardingSuggestion")
}
