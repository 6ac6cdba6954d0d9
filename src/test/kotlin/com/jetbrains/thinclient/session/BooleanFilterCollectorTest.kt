/*
 * Checks that BooleanFilterCollector passes on only true values. Given false, true, false, true,
 * the downstream sees true twice, in that order.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BooleanFilterCollectorTest {
  @Test
  fun `only true values reach the downstream collector`() = runBlocking {
    val seen = mutableListOf<Boolean>()
    flowOf(false, true, false, true).collect(BooleanFilterCollector<Unit> { seen += it })
    assertEquals(listOf(true, true), seen)
  }
}
