/*
 * Lobby choices: two stateless variants, and two that carry a server URL with an editable flag.
 */
package com.intellij.cwm.plugin.options

class LobbyUrl(val serverURL: String, val isEditable: Boolean)

// Which lobby server hands out join links.
sealed class LobbyServerConfiguration {
  object Loading : LobbyServerConfiguration()
  object Disabled : LobbyServerConfiguration()
  class Enterprise(val url: LobbyUrl) : LobbyServerConfiguration()
  class Public(val url: LobbyUrl) : LobbyServerConfiguration()
}
