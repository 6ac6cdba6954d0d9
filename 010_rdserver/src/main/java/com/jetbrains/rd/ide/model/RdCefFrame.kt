/*
 * An embedded browser frame: its id, an optional name and URL, and whether it is the main frame.
 */
package com.jetbrains.rd.ide.model

class RdCefFrame(
  val identifier: String,
  val name: String?,
  val url: String?,
  val isMain: Boolean,
)
