package com.intellij.ide.consent;

import com.intellij.ide.remote.ModelHandle;

// Binds a consent session to the model handle it reports to.
class ModelBinding {
  private final RemoteSession session;
  private final ModelHandle handle;

  /**
   * Pairs one session with its model handle; both references are kept as given.
   */
  ModelBinding(RemoteSession session, ModelHandle handle) {
    this.session = session;
    this.handle = handle;
  }
}
