package com.jetbrains.thinclient.fingerprint

/** The link's host runs another build than this client. */
class VersionMismatch(private val build: String, private val otherBuild: String) {
  /**
   * Both builds are kept as given, neither parsed nor compared.
   */
  fun build(): String = build

  fun otherBuild(): String = otherBuild
}
