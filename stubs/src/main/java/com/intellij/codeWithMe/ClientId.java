// Stand-in for the IDE host: the id of a client (the local one or a remote one).
package com.intellij.codeWithMe;

public final class ClientId {
  public static final ClientId localId = new ClientId("Host");

  private final String value;

  public ClientId(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
