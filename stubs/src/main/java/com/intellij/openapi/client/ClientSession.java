// Stand-in for the IDE host: ClientSession (by default the local client's session).
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.components.ComponentManager;

public interface ClientSession extends ComponentManager, com.intellij.openapi.Disposable {
  default ClientId getClientId() {
    return ClientId.getLocalId();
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
