/*
 * Kinds of ping; description is simply the constant's name.
 */
package com.intellij.platform.split.connection.controlCenterTab

internal enum class PingKind {
  DIRECT,
  UI;

  val description: String
    get() = name
}
