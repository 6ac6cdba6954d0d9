/*
 * Error tagged CONNECTION_PROBLEM whose getText and message both return the constructor text.
 */
package com.jetbrains.thinclient.error

import com.jetbrains.thinclient.session.ClientInfo

internal class ConnectionProblemException(private val text: String) : RemoteDevError(ClientInfo.CONNECTION_PROBLEM, null) {
  override fun getText(): String = text

  override val message: String
    get() = getText()
}
