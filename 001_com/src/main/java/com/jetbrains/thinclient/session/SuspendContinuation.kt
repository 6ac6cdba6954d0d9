/*
 * Stores the state of a suspended connect call on a ClientSessionBootstrap. When resumed, it saves
 * the result, sets the label's sign bit and calls connect again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.jetbrains.thinclient.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SuspendContinuation(
    private val bootstrap: ClientSessionBootstrap,
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells connect that it is being resumed from the saved label
        label = label or Int.MIN_VALUE
        // Both ordinary arguments are null here, and this object is passed in the continuation
        // position.
        return (bootstrap::connect as (ClientConnection?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
