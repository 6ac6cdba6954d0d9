package com.intellij.ide.async.remote;

import java.util.function.Consumer;

// A subscription to the events of one remote path.
public class Subscription {
  private final String path;
  private final Consumer<SubscriptionEvent> handler;

  /**
   * key is not kept; path and handler are stored without null checks.
   */
  public Subscription(long key, String path, Consumer<SubscriptionEvent> handler) {
    this.path = path;
    this.handler = handler;
  }
}
