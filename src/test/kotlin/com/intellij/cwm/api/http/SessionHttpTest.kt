/*
 * Drives the HTTP calls against a local server that records each request body by path. The server
 * answers 200 with a token JSON for paths under /session/token/ and 404 otherwise. One test checks
 * that a token exchange parses the answer despite its extra field. The other checks that an error
 * status becomes an exception carrying the code and body, and that the connect info was sent
 * intact.
 */
package com.intellij.cwm.api.http

import com.intellij.cwm.api.http.requests.ConnectRequest
import com.intellij.cwm.api.http.requests.RequestDescriptor
import com.intellij.cwm.api.http.requests.TokenExchangeRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.model.ConnectInfo
import com.jetbrains.codeWithMe.model.Moniker
import com.jetbrains.codeWithMe.model.TokenExchangeResponse
import com.jetbrains.codeWithMe.model.Transport
import com.jetbrains.codeWithMe.model.responseMapper
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.InetSocketAddress
import java.net.URI

// SessionHttpClient itself stops at class load (empty string table); these are the calls it is built on.
class SessionHttpTest {
  private val bodies = mutableMapOf<String, String>()
  /**
   * Port 0 lets the OS pick a free port, which is read back through server.address for the base
   * URI.
   */
  private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
    createContext("/") { exchange ->
      val path = exchange.requestURI.path
      bodies[path] = exchange.requestBody.readBytes().decodeToString()
      val (code, answer) = if (path.startsWith("/session/token/")) 200 to """{"token":"long-lived","extra":1}""" else 404 to "no session"
      // The content length is the string's char count, which equals its byte count here because
      // both answers are ASCII.
      exchange.sendResponseHeaders(code, answer.length.toLong())
      exchange.responseBody.use { it.write(answer.toByteArray()) }
    }
    start()
  }
  private val config = SessionCredentials("s1", "http://localhost:${server.address.port}/", "t1")

  private val client = object : AbstractHttpClient(config) {
    override val serverUri = URI(config.serverUri())
    // Exposes the protected execute with the request's endpoint, path, method, body, headers and
    // options, and maps the body with responseMapper. It returns a response and status code pair,
    // as the destructuring shows.
    fun <T : Any> send(request: RequestDescriptor, type: Class<T>) = execute(request.endpoint.url, request.path, request.method,
      request.body, request.headers, { responseMapper.readValue(it, type) }, type.kotlin, request.options)
  }

  @AfterEach
  fun stop() = server.stop(0)

  @Test
  fun `token exchange reads the server's answer`() {
    val (response, code) = client.send(TokenExchangeRequest(client.serverUri, "once"), TokenExchangeResponse::class.java)
    assertEquals(TokenExchangeResponse("long-lived"), response)
    assertEquals(200, code)
  }

  @Test
  fun `a missing session answers 404 and carries the connect info on the wire`() {
    val info = ConnectInfo("s1", "t1", Transport("relay"), "client", Moniker("m"), null)
    val e = assertThrows<ErrorHttpResponseException> { client.send(ConnectRequest(client.serverUri, info), EmptyResponse::class.java) }
    assertEquals(404, e.responseCode)
    assertTrue(e.presentableMessage.contains("no session"))
    assertEquals(info, responseMapper.readValue(bodies.getValue("/session/connect"), ConnectInfo::class.java))
  }
}
