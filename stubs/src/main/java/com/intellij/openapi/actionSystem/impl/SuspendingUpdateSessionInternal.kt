// Stand-in for the IDE host: the cached results of an update session, as (action, kind of result, result).
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction

interface SuspendingUpdateSessionInternal : SuspendingUpdateSession {
  fun visitCaches(visitor: (AnAction, String, Any) -> Unit)
}
