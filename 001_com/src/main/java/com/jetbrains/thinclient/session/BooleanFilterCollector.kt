package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards only `true` values to the downstream collector and drops the rest
 */
class BooleanFilterCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value)
            downstream.emit(value)
    }
}
