/*
 * Keeps the endpoints that can open transports and finds them by type; connect suspends until it
 * returns a TransportInfo.
 */
package com.intellij.platform.split.connection.client.session

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

internal interface TransportRegistry {
  val creators: List<Endpoint>

  fun addCreator(creator: Endpoint)

  fun addCreators(creators: List<Endpoint>)

  fun findCreatorsByType(transportType: TransportType): List<Endpoint>

  suspend fun connect(lifetime: Lifetime): TransportInfo
}
