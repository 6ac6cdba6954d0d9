// Stand-in for the IDE host: ClientSession.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.components.ComponentManager;

public interface ClientSession extends ComponentManager, com.intellij.openapi.Disposable {
  ClientId getClientId();

  boolean isController();

  boolean isGuest();

  boolean isLocal();

  boolean isRemote();

  boolean isOwner();
}
