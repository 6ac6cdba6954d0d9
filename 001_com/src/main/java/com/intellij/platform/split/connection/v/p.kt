package com.intellij.platform.split.connection.v

import com.intellij.platform.split.connection.client.session.Endpoint

/** The endpoints through which a host can be reached. */
internal class p(private val endpoints: List<Endpoint>) {
  fun b(): List<Endpoint> = endpoints
}
