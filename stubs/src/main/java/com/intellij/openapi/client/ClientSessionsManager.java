// Stand-in for the IDE host: finds the client sessions of the application and its projects.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSessionsManager {
  private static final Map<String, ClientAppSession> appSessions = new ConcurrentHashMap<>();

  public static ClientProjectSession getProjectSession(Project project, ClientId clientId) {
    return null;
  }

  public static java.util.List<ClientProjectSession> getProjectSessions(Project project) {
    return java.util.List.of();
  }

  public static java.util.List<ClientProjectSession> getProjectSessions(Project project, ClientKind kind) {
    return java.util.List.of();
  }

  public static ClientAppSession getAppSession(ClientId clientId) {
    return appSessions.get(clientId.getValue());
  }

  public static void registerAppSession(ClientId clientId, ClientAppSession session) {
    if (session == null) appSessions.remove(clientId.getValue());
    else appSessions.put(clientId.getValue(), session);
  }
}
