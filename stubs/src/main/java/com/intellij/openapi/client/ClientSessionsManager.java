// Stand-in for the IDE host: finds the client sessions of the application and its projects.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSessionsManager {
  /**
   * Unlike the platform, where sessions come from application and project services, here app
   * sessions sit in one static map keyed by client id value, and project sessions come only from
   * each app session's list.
   */
  private static final Map<String, ClientAppSession> appSessions = new ConcurrentHashMap<>();

  public static ClientProjectSession getProjectSession(Project project, ClientId clientId) {
    ClientAppSession session = getAppSession(clientId);
    if (session == null) return null;
    for (ClientProjectSession projectSession : session.getProjectSessions()) {
      if (projectSession.getProject() == project) return projectSession;
    }
    return null;
  }

  public static List<ClientProjectSession> getProjectSessions(Project project) {
    return getProjectSessions(project, ClientKind.ALL);
  }

  public static ClientAppSession getAppSession(ClientId clientId) {
    return appSessions.get(clientId.getValue());
  }

  public static void registerAppSession(ClientId clientId, ClientAppSession session) {
    if (session == null) appSessions.remove(clientId.getValue());
    else appSessions.put(clientId.getValue(), session);
  }

  public static List<ClientAppSession> getAppSessions(ClientKind kind) {
    List<ClientAppSession> result = new ArrayList<>();
    for (ClientAppSession session : appSessions.values()) {
      if (kind.matches(session)) result.add(session);
    }
    return result;
  }

  public static List<ClientProjectSession> getProjectSessions(Project project, ClientKind kind) {
    List<ClientProjectSession> result = new ArrayList<>();
    for (ClientAppSession session : getAppSessions(kind)) {
      for (ClientProjectSession projectSession : session.getProjectSessions()) {
        if (projectSession.getProject() == project) result.add(projectSession);
      }
    }
    return result;
  }
}
