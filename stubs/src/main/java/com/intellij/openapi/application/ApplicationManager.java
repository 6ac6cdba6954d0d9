// Stand-in for the IDE host: access to the one application.
package com.intellij.openapi.application;

public final class ApplicationManager {
    private static volatile Application application;

    public static synchronized Application getApplication() {
        if (application == null) application = new Application();
        return application;
    }
}
