package com.intellij.ide.async.H;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.openapi.application.ApplicationManager;

public class vl {
  private static boolean o;
  private static boolean q;

  vl() {
  }

  // An open host session listens for plug-ins loaded and unloaded at run time.
  protected vl(long key) {
    ApplicationManager.getApplication().getMessageBus().connect().subscribe(DynamicPluginListener.TOPIC, new vu(this, key));
  }

  static boolean o() {
    return o;
  }

  static boolean q() {
    return q;
  }
}
