/*
 * Kinds of transport, each with a lowercase text id.
 */
package com.intellij.platform.split.connection

enum class TransportType(val stringId: String) {
  TCP("tcp"),
  TURN("turn"),
}
