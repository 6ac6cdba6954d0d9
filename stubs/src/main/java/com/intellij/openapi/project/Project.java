// Stand-in for the IDE host: Project.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.util.messages.MessageBus;

public interface Project extends ComponentManager {
  MessageBus getMessageBus();

  boolean isDisposed();
}
