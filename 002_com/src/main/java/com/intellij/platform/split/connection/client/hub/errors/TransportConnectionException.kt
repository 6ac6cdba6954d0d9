/*
 * An exception that carries only a message and no cause.
 */
package com.intellij.platform.split.connection.client.hub.errors

class TransportConnectionException(message: String) : Exception(message)
