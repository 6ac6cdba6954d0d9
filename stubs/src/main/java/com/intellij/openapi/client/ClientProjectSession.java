// Stand-in for the IDE host: ClientProjectSession.
package com.intellij.openapi.client;

import com.intellij.openapi.project.Project;

public interface ClientProjectSession extends ClientSession {
  Project getProject();

  ClientAppSession getAppSession();
}
