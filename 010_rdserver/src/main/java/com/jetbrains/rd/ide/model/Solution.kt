/*
 * Holds the project model shared with one client: its lifecycle flags and its console filter
 * provider.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

/** The project model shared with one client. */
class Solution {
  class SolutionLifecycle {
    /**
     * Starts false.
     */
    val readyForExtsRegistration = Property(false)
  }

  val solutionLifecycle = SolutionLifecycle()

  /**
   * Internal, so code outside this module reaches it only through the filterProviderModel
   * extension.
   */
  internal val filterProvider = FilterProviderModel()
}

val Solution.filterProviderModel: FilterProviderModel get() = filterProvider
