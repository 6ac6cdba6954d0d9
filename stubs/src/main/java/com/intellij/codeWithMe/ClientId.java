// Stand-in for the IDE host: the id of a client (the local one or a remote one).
package com.intellij.codeWithMe;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

public final class ClientId {
  public static final ClientId localId = new ClientId("Host");

  private static final ThreadLocal<ClientId> current = new ThreadLocal<>();

  private final String value;

  public ClientId(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  /** The client the calling code works for; the local one outside of any client's work. */
  public static ClientId getCurrent() {
    ClientId id = current.get();
    return id != null ? id : localId;
  }

  /** The current client as a coroutine context element, so that coroutines work for it too. */
  public static CoroutineContext coroutineContext() {
    return contextElement(getCurrent());
  }

  public static CoroutineContext contextElement(ClientId id) {
    return ThreadContextElementKt.asContextElement(current, id);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ClientId && ((ClientId)o).value.equals(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value;
  }
}
