/*
 * Chooses the Lux debugger for every session that is not local.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession

object BackendDebuggerHost {
  fun useLuxDebugger(session: ClientAppSession): Boolean = !session.isLocal
}
