/*
 * Builds https and remote-dev links from a single parameter map.
 */
package com.intellij.remoteDev.util

import java.net.URLEncoder

/** Join links that carry their parameters in the fragment. */
object RemoteDevProtocolUtil {
  fun createHttpUrl(params: Map<String, String>): String = "https://localhost/remote-dev#" + fragment(params)

  fun createGatewayUrl(params: Map<String, String>): String = "remote-dev://connect#" + fragment(params)

  /**
   * Values are URL-encoded but keys are not, and a space becomes "+"; for example, a to "x y"
   * gives "a=x+y".
   */
  private fun fragment(params: Map<String, String>): String =
    params.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, Charsets.UTF_8) }
}
