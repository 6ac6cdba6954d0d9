/*
 * A browser query from a frame, with its id, request text and a persistent flag.
 */
package com.jetbrains.rd.ide.model

class RdCefQuery(
  val frame: RdCefFrame,
  val queryId: Long,
  val request: String,
  val persistent: Boolean,
)
