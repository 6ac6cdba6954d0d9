// Stand-in for the IDE host: which client sessions a look-up wants.
package com.intellij.openapi.client;

public enum ClientKind {
  LOCAL, CONTROLLER, GUEST, REMOTE, ALL;

  public boolean matches(ClientSession session) {
    switch (this) {
      case LOCAL: return session.isLocal();
      case CONTROLLER: return session.isController();
      case GUEST: return session.isGuest();
      case REMOTE: return session.isRemote();
      default: return true;
    }
  }
}
