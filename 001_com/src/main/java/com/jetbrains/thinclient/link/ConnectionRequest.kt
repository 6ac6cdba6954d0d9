package com.jetbrains.thinclient.link

/** What the link connection loop is asked to do: open a link or drop the connection. */
sealed interface ConnectionRequest
