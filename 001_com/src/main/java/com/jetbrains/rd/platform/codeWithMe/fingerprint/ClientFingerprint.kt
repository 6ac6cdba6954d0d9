/*
 * Turns a server URI and client version into a Fingerprint that holds the lowercase hex SHA-256 of
 * the reduced URI and the version, joined by a newline.
 */
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI
import java.security.MessageDigest

object ClientFingerprint {
  fun from(uri: URI, clientVersion: String): Fingerprint {
    val host = URI(uri.scheme, null, uri.host, uri.port, uri.path, null, null).toString()
    val digest = MessageDigest.getInstance("SHA-256").digest("$host\n$clientVersion".toByteArray())
    // Two hex digits per byte give 64 characters.
    return Fingerprint(digest.joinToString("") { "%02x".format(it) })
  }
}
