package com.intellij.ide.remote;

import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.async.ProxyHandler;

// Handler of a model whose licence comes with the plug-in it depends on.
public class DependentPluginMarker implements ProxyHandler {
  final DelegateNode node;

  /**
   * The three key parts are not stored; only the node is kept.
   */
  public DependentPluginMarker(short keyHigh, short keyMiddle, int keyLow, DelegateNode node) {
    this.node = node;
  }
}
