// Stand-in for the IDE host: the back end's toolkit.
package com.intellij.platform.impl.toolkit;

import com.intellij.openapi.application.ApplicationManager;

public class IdeToolkit {
  private final IdeKeyboardFocusManagerPeer keyboardFocusManagerPeer = new IdeKeyboardFocusManagerPeer();

  public static IdeToolkit getInstance() {
    return ApplicationManager.getApplication().getService(IdeToolkit.class);
  }

  public IdeKeyboardFocusManagerPeer getKeyboardFocusManagerPeer() { return keyboardFocusManagerPeer; }
}
