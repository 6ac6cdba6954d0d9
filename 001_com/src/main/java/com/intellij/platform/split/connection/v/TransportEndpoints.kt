package com.intellij.platform.split.connection.v

import com.intellij.platform.split.connection.client.session.Endpoint

/** The endpoints through which a host can be reached. */
internal class TransportEndpoints(private val endpoints: List<Endpoint>) {
  /**
   * Returns the list passed to the constructor, not a copy.
   */
  fun endpoints(): List<Endpoint> = endpoints
}
