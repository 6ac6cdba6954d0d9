/*
 * Describes one client build as a kotlinx-serializable record holding its name, URLs, component
 * set, optional plugins, checksum and signature.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Decoded input may omit plugins, checksum and signature, which default to null; clientUrl and
 * jreUrl have no default, so they must appear, though null is allowed.
 */
@Serializable
data class ClientBuildDescriptor(
  val name: String,
  val url: String,
  @Deprecated(level = DeprecationLevel.ERROR, message = "Do not use, only compatibleClientUrl defines a unique ID for client")
  val version: String,
  val clientUrl: String?,
  @Deprecated(level = DeprecationLevel.ERROR, message = "Do not use, only compatibleJreUrl defines a unique ID for jre")
  val jreUrl: String?,
  val components: Set<Capability>,
  val plugins: List<Host>? = null,
  val checksum: String? = null,

  val signature: String? = null
)
