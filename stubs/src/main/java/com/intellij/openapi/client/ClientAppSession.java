// Stand-in for the IDE host: ClientAppSession.
package com.intellij.openapi.client;

public interface ClientAppSession extends ClientSession {
}
