// Stand-in for the IDE host: the application.
package com.intellij.openapi.application;

public interface Application {
}
