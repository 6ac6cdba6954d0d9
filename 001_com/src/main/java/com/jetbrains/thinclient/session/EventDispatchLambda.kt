package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that dispatches [LoadPhase.PHASE_2] for the captured connection and phase.
 *
 */
internal
class EventDispatchLambda(private val source: ClientConnection, private val phase: LoadPhase) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        Dispatcher.dispatch(LoadPhase.PHASE_2, source, phase)
    }
}
