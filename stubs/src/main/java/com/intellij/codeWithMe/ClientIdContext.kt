// Stand-in for the IDE host: a client id as a coroutine context element.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext

fun ClientId.asContextElement(): CoroutineContext = ClientId.contextElement(this)
