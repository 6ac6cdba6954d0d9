// Stand-in for the IDE host: the message bus.
package com.intellij.util.messages;

public interface MessageBus {
  <L> L syncPublisher(Topic<L> topic);

  MessageBusConnection connect();
}
