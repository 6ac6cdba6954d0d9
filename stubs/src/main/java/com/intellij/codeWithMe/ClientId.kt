// Stand-in for the IDE host: ClientId.
package com.intellij.codeWithMe

import kotlinx.coroutines.asContextElement as asThreadContext

class ClientId(val value: String) {
  companion object {
    private val currentId = ThreadLocal<ClientId?>()

    @JvmField
    val localId: ClientId = ClientId("Host")

    @JvmStatic
    val current: ClientId
      get() = currentId.get() ?: localId

    /** The current client as a coroutine context element, so that coroutines work for it too. */
    @JvmStatic
    fun coroutineContext(): kotlin.coroutines.CoroutineContext = contextElement(current)

    @JvmStatic
    fun contextElement(id: ClientId): kotlin.coroutines.CoroutineContext = currentId.asThreadContext(id)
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
