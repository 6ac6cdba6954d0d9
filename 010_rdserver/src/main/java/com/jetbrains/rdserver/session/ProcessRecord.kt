/*
 * Sealed kind of PortOwner for owners that are identified by a process id.
 */
package com.jetbrains.rdserver.session

sealed interface ProcessRecord : PortOwner {
    val pid: Int
}
