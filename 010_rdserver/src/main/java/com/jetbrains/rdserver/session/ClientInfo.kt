package com.jetbrains.rdserver.session

/** A client that asks to join: its display name and the key it presented. */
class ClientInfo(val name: String, val key: String)
