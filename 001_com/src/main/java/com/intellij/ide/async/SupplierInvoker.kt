package com.intellij.ide.async

import java.util.function.Supplier
import com.intellij.ide.remote.RuntimeFlags
import kotlinx.coroutines.CoroutineScope

internal class SupplierInvoker(private val supplier: Supplier<out Any?>) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    // While runtime flags are present the lambda hands back itself instead of querying the supplier
    if (RuntimeFlags.current() != null) {
      return this
    }
    return supplier.get()
  }
}
