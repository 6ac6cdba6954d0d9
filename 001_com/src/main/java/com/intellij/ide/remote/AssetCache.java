package com.intellij.ide.remote;

import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.async.ProxyHandler;

// Handler that keeps a model's stored licence assets.
public class AssetCache implements ProxyHandler, SessionItem {
  final DelegateNode node;
  final RuntimeFlags host;

  /**
   * Keeps the delegate node and runtime flags as package-visible fields.
   */
  public AssetCache(DelegateNode node, long key, RuntimeFlags host) {
    this.node = node;
    this.host = host;
  }
}
