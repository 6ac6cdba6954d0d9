// Stand-in for the IDE host: ClientIdContext.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun ClientId.asContextElement(): CoroutineContext = EmptyCoroutineContext
