// Stand-in for the IDE host: holds services, made on first request.
package com.intellij.openapi.components;

public interface ComponentManager {
  <T> T getService(Class<T> serviceClass);
}
