package com.jetbrains.thinclient.session.exceptions

/** The wire reached a state the session cannot go on from. */
class WireStateException(cause: Throwable) : Exception(cause)
