// Stand-in for the IDE host: runs an action under the write-intent lock.
package com.intellij.openapi.application

/**
 * Takes no lock here, unlike the platform.
 */
fun <T> writeIntentReadAction(action: () -> T): T = action()
