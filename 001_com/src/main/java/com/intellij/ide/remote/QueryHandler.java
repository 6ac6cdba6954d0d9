package com.intellij.ide.remote;

import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.async.ProxyHandler;

// Handler that answers licence queries of a model.
public class QueryHandler implements ProxyHandler {
  final DelegateNode node;
  final RuntimeFlags host;

  /**
   * The key is not stored.
   */
  public QueryHandler(long key, RuntimeFlags host, DelegateNode node) {
    this.node = node;
    this.host = host;
  }
}
