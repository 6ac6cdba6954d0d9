// Stand-in for the IDE host: a message bus topic.
package com.intellij.util.messages;

public class Topic<L> {
  public Topic(Class<L> listenerClass) {
  }
}
