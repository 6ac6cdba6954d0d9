package com.intellij.ide.cardpanel;

import com.intellij.ide.remote.dialogs.AsyncContext;
import com.intellij.ide.remote.proxy.Handler;

// A card panel that follows a model handle in a given context.
abstract class HandlePanel<T extends Handler> extends AbstractStatePanel {
  final AsyncContext context;
  final T handle;

  @SuppressWarnings("unchecked")
  HandlePanel(AsyncContext context, long key, Handler handle) {
    this.context = context;
    // Unchecked cast: a handle of another type fails only when used as T. key is not stored.
    this.handle = (T) handle;
  }

  abstract void setup(long key);
}
