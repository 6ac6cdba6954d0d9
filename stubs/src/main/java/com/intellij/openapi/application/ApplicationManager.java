// Stand-in for the IDE host: ApplicationManager.
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static Application application;

  public static Application getApplication() {
    return application;
  }
}
