/*
 * Kinds of heavy background work: indexing, syncing or processing.
 */
package com.jetbrains.rd.ide.model

enum class HeavyProcessTypeModel {
  INDEXING,
  SYNCING,
  PROCESSING,
}
