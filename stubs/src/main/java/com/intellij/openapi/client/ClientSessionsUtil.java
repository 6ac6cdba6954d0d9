// Stand-in for the IDE host: the client session the current work belongs to.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.application.Application;

public final class ClientSessionsUtil {
  public static ClientAppSession getCurrentSession(Application application) {
    return ClientSessionsManager.getAppSession(ClientId.getCurrent());
  }
}
