/*
 * Wraps a suspend block in an InvokeTask for the given scope and context, then passes it as a
 * SessionView to a reflectively resolved method on the target.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.async.SessionView
import com.intellij.ide.remote.RuntimeFlags
import com.jetbrains.codeWithMe.model.ArgumentPacker
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Hands an [InvokeTask] for the current scope to [target] through a reflectively resolved method.
 */
internal class ProxyInvokeLambda(private val target: RuntimeFlags, private val context: CoroutineContext, private val block: suspend CoroutineScope.() -> Any?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The same hash feeds both argument packing and method resolution, so the two must change
    // together.
    val methodHash = 92040694676493L
    val arguments: Array<Any?> = ArgumentPacker.pack(methodHash xor 0x62e7967f7467L,
      InvokeTask(scope, context, block) as SessionView)
    try {
      ArgumentPacker.resolveMethod(4157306856459066323L, methodHash)
        .invoke(target, *arguments)
    }
    catch (e: InvocationTargetException) {
      // Rethrows the invoked method's own exception instead of the reflection wrapper.
      throw e.targetException
    }
  }
}
