// Stand-in for the IDE host: ClientAppSession.
package com.intellij.openapi.client;

import java.util.List;

public interface ClientAppSession extends ClientSession {
  default String getName() {
    return getClientId().getValue();
  }

  default List<ClientProjectSession> getProjectSessions() {
    return List.of();
  }
}
