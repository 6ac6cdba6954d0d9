/*
 * Adds to the shared base connection settings three read-only channels (primary, secondary and
 * fallback) and setters for idle, write and read timeouts, each taking a Long duration.
 */
package com.jetbrains.rdserver.settings

import com.intellij.platform.split.connection.common.settings.BaseConnectionSettings
import com.intellij.platform.split.connection.common.settings.ConnectionChannel

interface ConnectionSettings : BaseConnectionSettings {

    val primaryChannel: ConnectionChannel
    val secondaryChannel: ConnectionChannel
    val fallbackChannel: ConnectionChannel
    fun setIdleTimeout(duration: Long)
    fun setWriteTimeout(duration: Long)
    fun setReadTimeout(duration: Long)
}
