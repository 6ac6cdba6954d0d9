package com.intellij.ide.remote.proxy;

import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.remote.ModelHandle;

// Binds a consent session to the model handle it reports to.
public class ModelBinding implements Handler {
  private final ClientSettings session;
  private final ModelHandle handle;

  public ModelBinding(ClientSettings session, ModelHandle handle) {
    this.session = session;
    this.handle = handle;
  }
}
