// Stand-in for the IDE host: extended application access.
package com.intellij.openapi.application.ex;

public final class ApplicationManagerEx {
  public static boolean isInIntegrationTest() {
    return false;
  }
}
