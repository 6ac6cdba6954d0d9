/*
 * Fetches a join link by POSTing the project's base path to the join-link resource of the
 * configured public lobby server. It can also run a small HTTP server that answers every request
 * with such a link. start replaces any running server, and dispose stops it. The returned future
 * fails at once when the configured lobby is not public.
 */
package com.intellij.cwm.licensing

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

// Join links of a project's session: asked of the lobby server, or served to whoever asks on host:port.
class JoinLinkUtils(private val project: Project) : Disposable {
  /**
   * Null until start is called and again after dispose.
   */
  private var server: HttpServer? = null

  fun start(host: String, port: Int) {
    // stop(0) closes any earlier server at once, without waiting for open exchanges; on the first
    // call this finds null and does nothing.
    server?.stop(0)
    // A backlog of 0 lets the system choose its default queue length.
    server = HttpServer.create(InetSocketAddress(host, port), 0).apply {
      // The root context matches every path, so any request gets the link.
      createContext("/") { exchange ->
        val link = requestJoinLink().toCompletableFuture().get().toString().toByteArray()
        // The length is the byte count of the UTF-8 text, not the character count, so the header
        // matches what is written.
        exchange.sendResponseHeaders(200, link.size.toLong())
        // use closes the response body, which ends the exchange.
        exchange.responseBody.use { it.write(link) }
      }
      start()
    }
  }

  fun requestJoinLink(): CompletionStage<URI> {
    // Reads the current value of the application-wide lobby setting once per call.
    val config = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java).currentConfig.value
    // Only the Public variant yields a URL; Loading, Disabled and Enterprise lead to the failed
    // future.
    val lobby = (config as? LobbyServerConfiguration.Public)?.url?.serverURL
                ?: return CompletableFuture.failedFuture(IllegalStateException("No public lobby server: $config"))
    val request = HttpRequest.newBuilder(URI(lobby).resolve("join-link"))
      .POST(HttpRequest.BodyPublishers.ofString(project.basePath.orEmpty())).build()
    return HttpClient.newHttpClient().sendAsync(request, HttpResponse.BodyHandlers.ofString()).thenApply { response ->
      check(response.statusCode() == 200) { "Lobby server answered ${response.statusCode()}" }
      // Trims surrounding whitespace, such as a trailing newline, before parsing; text that is not
      // a valid URI fails the stage.
      URI(response.body().trim())
    }
  }

  override fun dispose() {
    server?.stop(0)
    server = null
  }

  companion object {
    fun getInstance(project: Project): JoinLinkUtils = project.service()
  }
}
