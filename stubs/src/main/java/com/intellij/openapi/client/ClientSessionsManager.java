// Stand-in for the IDE host: ClientSessionsManager.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.project.Project;

public final class ClientSessionsManager {
  public static ClientProjectSession getProjectSession(Project project, ClientId clientId) {
    return null;
  }

  public static java.util.List<ClientProjectSession> getProjectSessions(Project project) {
    return java.util.List.of();
  }

  public static ClientAppSession getAppSession(ClientId clientId) {
    return null;
  }
}
