// Stand-in for the IDE host: the running application.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

public interface Application extends ComponentManager {
  <T> T getService(Class<T> serviceClass);
}
