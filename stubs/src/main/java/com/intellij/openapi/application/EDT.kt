// Stand-in for the IDE host: the coroutine dispatcher of the event thread.
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.awt.EventQueue
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Posts straight to the AWT queue with no modality check, unlike the platform's dispatcher.
 */
private val edtDispatcher = Executor { EventQueue.invokeLater(it) }.asCoroutineDispatcher()

val Dispatchers.EDT: CoroutineContext
  get() = edtDispatcher
