// Stand-in for the IDE host: which kind of client a session belongs to.
package com.intellij.openapi.client;

public enum ClientKind {
  GUEST
}
