/*
 * Plain serializable records of configuration data. The nullable fields default to null and the
 * metadata map defaults to an empty map, so JSON may omit them.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

@Serializable
data class Platform(val os: String, val arch: String)

@Serializable
data class Endpoint(val host: String, val port: Int)

@Serializable
data class Credentials(val user: String, val secret: String? = null)

@Serializable
data class Capability(val name: String)

@Serializable
data class Host(val id: String, val url: String)

@Serializable
data class Distribution(val url: String, val checksum: String? = null)

@Serializable
data class JreInfo(val version: String)

@Serializable
data class Metadata(val values: Map<String, String> = emptyMap())
