// Stand-in for the IDE host: the application.
package com.intellij.openapi.application;

public interface Application {
  <T> T getService(Class<T> serviceClass);
}
