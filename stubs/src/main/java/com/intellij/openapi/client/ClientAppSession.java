// Stand-in for the IDE host: one client's session with the application.
package com.intellij.openapi.client;

public interface ClientAppSession extends ClientSession {
  default java.util.List<ClientProjectSession> getProjectSessions() {
    return java.util.List.of();
  }
}
