/*
 * Checks that three wrappers, each invoked with a coroutine scope, run a Runnable, return a
 * Deferred's awaited value, and return a Supplier's value.
 */
package com.intellij.ide.async

import java.util.function.Supplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AsyncLambdasTest {
  @Test
  fun `lambdas run the runnable, await the deferred and query the supplier`() = runBlocking {
    var ran = false
    // The flag must already be set when invoke returns.
    RunnableLauncher { ran = true }.invoke(this)
    assertEquals(true, ran)
    assertEquals("done", DeferredAwaiter(CompletableDeferred("done")).invoke(this))
    assertEquals(42, SupplierInvoker(Supplier { 42 }).invoke(this))
  }
}
