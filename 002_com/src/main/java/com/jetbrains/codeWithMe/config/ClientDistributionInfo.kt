package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Describes a Guest / host build and distributions that `code-with-me` downloader should download
 */
@Serializable
data class ClientDistributionInfo(
  val productCode: String,
  val productName: String,
  val clientDistribution: Distribution? = null,
  val jreDistribution: Distribution? = null,
  /**
   * Contains a URL where the current client distribution is stored.
   * Part of the URL, or full URL should be unique among guest versions, so
   * we can use it as an ID for checking if the version is installed locally
   */
  val compatibleClientUrl: String,
  @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client",
              level = DeprecationLevel.ERROR)
  @Suppress("unused")
  val clientUrl: String,
  /**
   * Same assumptions as [compatibleClientUrl], in respect to launcher distribution
   */
  val compatibleJreUrl: String?,
  @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre",
              level = DeprecationLevel.ERROR)
  @Suppress("unused")
  val jreUrl: String?,
  val jreInfo: JreInfo? = null,
  val extraDistributions: List<Distribution>,
  val debugDistribution: Distribution? = null,
  val metadata: Metadata? = null,
  /**
   * Supported set of features
   */
  val featureSet: Set<Capability>,
  val vendor: String? = null,
  val description: String? = null,

  val fallbackDistribution: Distribution? = null
)
