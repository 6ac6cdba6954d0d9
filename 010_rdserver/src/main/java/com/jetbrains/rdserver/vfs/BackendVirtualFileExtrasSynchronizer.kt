package com.jetbrains.rdserver.vfs

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal val logger: Logger = Logger.getInstance(BackendVirtualFileExtrasSynchronizer::class.java)

/**
 * Launches a new coroutine in [scope] that collects this flow with [kotlinx.coroutines.flow.collectLatest],
 * calling [action] for the latest emitted element.
 */
internal fun <T> Flow<T>.collectLatestIn(scope: CoroutineScope, action: suspend (T) -> Unit) {
  scope.launch { collectLatest(action) }
}
