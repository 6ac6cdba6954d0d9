// Stand-in for the IDE host: a container of services (the application, a project).
package com.intellij.openapi.components;

public interface ComponentManager {
    <T> T getService(Class<T> serviceClass);
}
