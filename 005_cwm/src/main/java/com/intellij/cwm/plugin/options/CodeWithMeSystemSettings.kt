package com.intellij.cwm.plugin.options

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URL

// The lobby server settings of the application; the public lobby until a URL is set.
class CodeWithMeSystemSettings {
  private val config = MutableStateFlow<LobbyServerConfiguration>(LobbyServerConfiguration.Public(LobbyUrl(DEFAULT_LOBBY_URL, true)))

  val currentConfig: StateFlow<LobbyServerConfiguration> = config

  fun setLobbyUrlToPropertiesComponent(url: URL) {
    // Always stored as a public, editable lobby URL.
    config.value = LobbyServerConfiguration.Public(LobbyUrl(url.toString(), true))
  }

  companion object {
    /**
     * Read once when the class loads. The system property cwm.lobby.url overrides the default.
     */
    val DEFAULT_LOBBY_URL: String = System.getProperty("cwm.lobby.url", "http://localhost/")
  }
}
