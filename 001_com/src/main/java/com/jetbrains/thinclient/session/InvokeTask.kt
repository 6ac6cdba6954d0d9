package com.jetbrains.thinclient.session

import com.intellij.ide.async.SessionView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A block handed to a session to be run in [context] of [scope]. */
internal class InvokeTask(val scope: CoroutineScope, val context: CoroutineContext, val block: suspend CoroutineScope.() -> Any?) : SessionView()
