// Stand-in for the IDE host: one client's session with the application.
package com.intellij.openapi.client;

import com.intellij.openapi.components.ComponentManager;

public interface ClientAppSession extends ComponentManager {
}
