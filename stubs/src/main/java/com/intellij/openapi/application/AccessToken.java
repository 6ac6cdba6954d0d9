// Stand-in for the IDE host: AccessToken.
package com.intellij.openapi.application;

public class AccessToken implements AutoCloseable {
  @Override
  public void close() {
  }
}
