package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine that serves a client request: the patch engine must have run [lastQueuedRequest] first. */
class PatchEngineSynchronizationData(val lastQueuedRequest: Long) : AbstractCoroutineContextElement(Key) {
  /**
   * As the companion, Key lets the class name itself serve as the context key, as in the lookup
   * below.
   */
  companion object Key : CoroutineContext.Key<PatchEngineSynchronizationData>
}

/**
 * Null when the context holds no such element.
 */
fun CoroutineContext.getPatchEngineSynchronizationData(): PatchEngineSynchronizationData? = this[PatchEngineSynchronizationData]
