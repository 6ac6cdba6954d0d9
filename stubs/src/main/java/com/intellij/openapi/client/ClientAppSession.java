// Stand-in for the IDE host: one client's session with the application.
package com.intellij.openapi.client;

public interface ClientAppSession extends ClientSession {
}
