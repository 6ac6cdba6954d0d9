package com.intellij.codeWithMe

// Which client (the local one or a guest) the current work is done for.
data class ClientId(val value: String) {
  companion object {
    private val current = ThreadLocal<ClientId?>()

    val currentOrNull: ClientId?
      get() = current.get()
  }
}
