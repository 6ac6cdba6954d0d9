// Stand-in for the IDE host: Promises.
package org.jetbrains.concurrency

/**
 * Never calls onSuccess handlers, unlike the IDE's resolvedPromise(), which is resolved with null.
 */
fun <T> resolvedPromise(): Promise<T> = object : Promise<T> {}
