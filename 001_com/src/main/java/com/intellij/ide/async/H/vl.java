package com.intellij.ide.async.H;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;

public class vl implements Disposable {
  private static boolean o;
  private static boolean q;

  /**
   * This constructor registers no listener; only the key-taking one below subscribes to plug-in
   * load and unload events.
   */
  vl() {
  }

  // An open host session listens for plug-ins loaded and unloaded at run time, until it is disposed.
  protected vl(long key) {
    ApplicationManager.getApplication().getMessageBus().connect(this).subscribe(DynamicPluginListener.TOPIC, new vu(this, key));
  }

  @Override
  public void dispose() {
  }

  static boolean o() {
    return o;
  }

  static boolean q() {
    return q;
  }
}
