package com.intellij.platform.split.connection.v

/** Where a connection came from: its link and how the link was opened. */
class L(private val link: String, private val type: String, private val joinLink: Boolean) {
  fun a(): String = link

  fun v(): String = type

  companion object {
    @JvmStatic
    fun b(source: L): Boolean = source.joinLink
  }
}
