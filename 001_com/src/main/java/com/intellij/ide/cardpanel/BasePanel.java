package com.intellij.ide.cardpanel;

import com.intellij.ide.remote.proxy.Handler;
import com.intellij.util.ui.JBUI;

// A card panel bound to the handler that drives it.
abstract class BasePanel<T extends Handler> extends AbstractStatePanel {
  final T handler;

  @SuppressWarnings("unchecked")
  BasePanel(short keyHigh, Handler handler, short keyMid, int keyLow) {
    // Unchecked cast: a handler of another type fails only later, where it is used as T.
    this.handler = (T) handler;
  }

  abstract void initPanels(long key);

  int getSpacing(short keyHigh, short keyMid, int keyLow) {
    return JBUI.scale(20);
  }
}
