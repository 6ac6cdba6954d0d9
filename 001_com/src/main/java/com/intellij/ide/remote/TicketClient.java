package com.intellij.ide.remote;

import com.intellij.ide.async.DelegateNode;

// Handler that asks the licence server for tickets on behalf of a model.
public class TicketClient implements TicketServiceBase {
  final DelegateNode node;
  final RuntimeFlags host;

  /**
   * The key is not stored.
   */
  public TicketClient(DelegateNode node, RuntimeFlags host, long key) {
    this.node = node;
    this.host = host;
  }
}
