/*
 * Holds one connection's settings as an immutable serializable record, where product identity,
 * platform and both endpoints are required and every other setting is optional.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * When decoding, properties with defaults may be missing and take those defaults, while
 * productName, productVersion, platform, localEndpoint and remoteEndpoint must be present.
 */
@Serializable
data class ConnectionConfig(
  val productName: String,
  val productVersion: String,
  val platform: Platform,
  val buildNumber: String? = null,
  val address: String? = null,
  val localEndpoint: Endpoint,
  val remoteEndpoint: Endpoint,
  val encrypted: Boolean = false,
  val extraEndpoints: List<Endpoint>? = null,
  val proxyEndpoint: Endpoint? = null,
  val credentials: Credentials? = null,
  val capabilities: Set<Capability>? = null,
  val compressed: Boolean? = null,
  val token: String? = null,
  val metadata: Map<String, String>? = null,
  val hostName: String? = null,
  val debugEnabled: Boolean? = null
)
