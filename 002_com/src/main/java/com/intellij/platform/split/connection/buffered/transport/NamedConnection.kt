/*
 * A connection that can report its name.
 */
package com.intellij.platform.split.connection.buffered.transport

interface NamedConnection {
  fun getName(): String
}
