/*
 * Suspends until the transfer future completes; await rethrows any exceptional completion.
 */
package com.jetbrains.thinclient.actions.internal

import kotlinx.coroutines.future.await
import java.util.concurrent.CompletableFuture

suspend fun awaitTransferCompletion(future: CompletableFuture<Unit>) {
    future.await()
}
