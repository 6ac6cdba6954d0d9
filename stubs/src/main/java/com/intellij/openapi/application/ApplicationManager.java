// Stand-in for the IDE host: holder of the running application.
package com.intellij.openapi.application;

public class ApplicationManager {
  private static Application application;

  public static Application getApplication() {
    return application;
  }
}
