// Stand-in for the IDE host: MessageBus.
package com.intellij.util.messages;

public interface MessageBus {
  MessageBusConnection connect();

  <L> L syncPublisher(Topic<L> topic);
}
