// Stand-in for the IDE host: ClientId.
package com.intellij.codeWithMe

class ClientId(val value: String) {
  companion object {
    private val currentId = ThreadLocal<ClientId?>()

    @JvmField
    val localId: ClientId = ClientId("Host")

    @JvmStatic
    val current: ClientId
      get() = currentId.get() ?: localId

    val currentOrNull: ClientId?
      get() = currentId.get()

    @JvmStatic
    fun <T> withExplicitClientId(clientId: ClientId?, action: () -> T): T = withClientId(clientId, action)

    @JvmStatic
    fun <T> withClientId(clientId: ClientId?, action: () -> T): T {
      val old = currentId.get()
      currentId.set(clientId)
      try {
        return action()
      }
      finally {
        currentId.set(old)
      }
    }
  }

  override fun equals(other: Any?): Boolean = other is ClientId && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = value
}
