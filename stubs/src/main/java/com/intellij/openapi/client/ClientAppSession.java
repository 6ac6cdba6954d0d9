// Stand-in for the IDE host: ClientAppSession.
package com.intellij.openapi.client;

import java.util.List;

public interface ClientAppSession extends ClientSession {
  String getName();

  List<ClientProjectSession> getProjectSessions();
}
