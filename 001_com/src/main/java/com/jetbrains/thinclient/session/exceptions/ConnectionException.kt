package com.jetbrains.thinclient.session.exceptions

/** The host could not be connected. */
class ConnectionException(message: String) : Exception(message)
