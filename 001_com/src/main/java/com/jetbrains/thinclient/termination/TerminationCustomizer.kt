/*
 * Source of an optional termination action; DEFAULT refers to the extension point holder.
 */
package com.jetbrains.thinclient.termination

interface TerminationCustomizer {
  suspend fun getTerminationActionSuspending(): TerminationAction?

  companion object {
    @JvmField
    val DEFAULT: TerminationExtension = TerminationExtension
  }
}
