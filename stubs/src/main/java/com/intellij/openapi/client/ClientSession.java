// Stand-in for the IDE host: ClientSession (by default the local client's).
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;

public interface ClientSession extends ComponentManager, Disposable {
  default ClientId getClientId() {
    return ClientId.localId;
  }

  default boolean isController() {
    return false;
  }

  default boolean isGuest() {
    return false;
  }

  default boolean isLocal() {
    return !isRemote();
  }

  default boolean isRemote() {
    return false;
  }

  default boolean isOwner() {
    return isLocal();
  }

  @Override
  default void dispose() {
  }
}
