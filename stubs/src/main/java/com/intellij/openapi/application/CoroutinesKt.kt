// Stand-in for the IDE host: coroutine context of a modality and the EDT dispatcher.
package com.intellij.openapi.application

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Gives an empty context, so the modality is dropped; the platform's element carries it.
 */
fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
