// Stand-in for the IDE host: a modality as a coroutine context element (no modal dialogs here).
package com.intellij.openapi.application

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
