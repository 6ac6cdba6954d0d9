package com.intellij.platform.split.connection.v

/** Where a connection came from: its link and how the link was opened. */
class ConnectionIntentSource(private val link: String, private val type: String, private val joinLink: Boolean) {
  fun linkName(): String = link

  fun connectionType(): String = type

  companion object {
    /**
     * The only way to read joinLink, which has no instance getter.
     */
    @JvmStatic
    fun isJoinLink(source: ConnectionIntentSource): Boolean = source.joinLink
  }
}
