/*
 * Builds one java.net.http request from a URI, path, method, body and headers, and sends it on one
 * shared HttpClient. It maps the body with the caller's mapper and returns the status code beside
 * the value. Subclasses supply serverUri.
 */
package com.intellij.cwm.api.http

import com.intellij.cwm.api.http.requests.RequestOptions
import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import kotlin.reflect.KClass

// Sends a request to the session server and reads its answer; a status outside 2xx becomes ErrorHttpResponseException.
abstract class AbstractHttpClient(protected val config: ConnectionConfig) {
  class Log(val logger: Logger)

  /**
   * javaClass is the concrete subclass, so each client logs under its own category.
   */
  protected val log = Log(Logger.getInstance(javaClass))
  private val client: HttpClient = HttpClient.newHttpClient()

  abstract val serverUri: URI

  protected fun <T : Any> execute(url: URI, path: String, method: String, body: String?, headers: Map<String, String>,
                                  mapper: (String) -> T, type: KClass<T>, options: RequestOptions): Pair<T, Int> {
    val builder = HttpRequest.newBuilder(url.resolve(path)).timeout(Duration.ofMillis(options.timeoutMs))
      .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
    headers.forEach { (name, value) -> builder.header(name, value) }
    // Blocks the calling thread until a response arrives or the timeout elapses.
    val response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
    if (response.statusCode() !in 200..299) {
      throw ErrorHttpResponseException(response.statusCode(), "$method $path: ${response.body()}")
    }
    log.logger.info("$method $path -> ${response.statusCode()} (${type.simpleName})")
    // A blank body is mapped as "{}", so an empty answer can still decode into a fieldless type
    // such as EmptyResponse.
    return mapper(response.body().ifBlank { "{}" }) to response.statusCode()
  }
}
