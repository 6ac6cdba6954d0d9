/*
 * Checks the join-link calls against a local HTTP server that answers on /join-link from an
 * ephemeral port. The init block points the lobby URL setting at that server. requestJoinLink must
 * post the project path and resolve to the URI in the reply. start must then serve that link on a
 * chosen port until dispose. The reply is held in a field that a test may change before
 * requesting, and the last request body is kept for checking.
 */
package com.intellij.cwm.lobby

import com.intellij.cwm.licensing.JoinLinkUtils
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import java.net.URL
import java.util.concurrent.ExecutionException

// LobbyServerStartupActivity stops at class load (empty string table); these are the join-link calls it makes.
class JoinLinkTest {
  /**
   * Status code and body that the /join-link handler sends back; the error test sets 503 here
   * before requesting.
   */
  private var answer = 200 to "http://localhost/join/abc"
  private var asked = ""
  /**
   * Port 0 lets the OS choose a free port. The server starts during construction, so each test
   * instance gets its own server, which stop() closes.
   */
  private val lobby = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
    createContext("/join-link") { exchange ->
      asked = exchange.requestBody.readBytes().decodeToString()
      // The declared length is the string length, which equals the byte count for ASCII bodies
      // like these.
      exchange.sendResponseHeaders(answer.first, answer.second.length.toLong())
      exchange.responseBody.use { it.write(answer.second.toByteArray()) }
    }
    start()
  }
  private val links = JoinLinkUtils.getInstance(Project("/work/project"))

  /**
   * init runs after the lobby initializer above, so the port is known when the lobby URL is saved
   * to the settings service.
   */
  init {
    ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
      .setLobbyUrlToPropertiesComponent(URL("http://localhost:${lobby.address.port}/"))
  }

  @AfterEach
  fun stop() = lobby.stop(0)

  @Test
  fun `join link comes from the lobby and is served on the given port`() {
    assertEquals(URI("http://localhost/join/abc"), links.requestJoinLink().toCompletableFuture().get())
    assertEquals("/work/project", asked)

    // Binding port 0 and closing the socket at once yields a port that is free for start to bind.
    val port = ServerSocket(0).use { it.localPort }
    links.start("localhost", port)
    assertEquals("http://localhost/join/abc", URL("http://localhost:$port/").readText())
    // A second start on the same port must keep serving the link rather than fail.
    links.start("localhost", port)
    assertEquals("http://localhost/join/abc", URL("http://localhost:$port/").readText())
    links.dispose()
    // After dispose nothing listens on the port, so the read fails with an IOException.
    assertThrows<IOException> { URL("http://localhost:$port/").readText() }
  }

  @Test
  fun `a lobby error fails the request`() {
    answer = 503 to "busy"
    val e = assertThrows<ExecutionException> { links.requestJoinLink().toCompletableFuture().get() }
    // A non-2xx reply completes the future exceptionally, and get wraps that IllegalStateException
    // in an ExecutionException.
    assertTrue(e.cause is IllegalStateException)
  }
}
