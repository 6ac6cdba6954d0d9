// Stand-in for the IDE host: MessageBusConnection, the subscriptions of one client of a bus until it is disposed.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBusConnection implements Disposable {
  private final MessageBus bus;
  private final Map<Topic<?>, List<Object>> subscriptions = new ConcurrentHashMap<>();

  MessageBusConnection(MessageBus bus) {
    this.bus = bus;
  }

  public <L> void subscribe(Topic<L> topic, L handler) {
    subscriptions.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
  }

  List<Object> handlers(Topic<?> topic) {
    return subscriptions.getOrDefault(topic, List.of());
  }

  @Override
  public void dispose() {
    bus.connections.remove(this);
    subscriptions.clear();
  }
}
