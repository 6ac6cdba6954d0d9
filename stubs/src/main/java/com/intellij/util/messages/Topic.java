// Stand-in for the IDE host: a message bus topic; the bus calls its handlers through its listener class.
package com.intellij.util.messages;

public class Topic<L> {
  private final Class<L> listenerClass;

  public Topic(Class<L> listenerClass) {
    this.listenerClass = listenerClass;
  }

  public Class<L> getListenerClass() {
    return listenerClass;
  }
}
