/*
 * Holds what one client connection needs: the remote session, a progress handle, a clientOnly flag
 * and a bearer token string, all in final fields.
 */
package com.intellij.ide.consent;

import com.intellij.ide.remote.ProgressHandle;

// Follows one client connection of a remote session.
class ClientListener {
  private final RemoteSession session;
  private final ProgressHandle progress;
  private final boolean clientOnly;
  private final String bearerToken;

  ClientListener(RemoteSession session, ProgressHandle progress, boolean clientOnly, long key, String bearerToken) {
    this.session = session;
    this.progress = progress;
    this.clientOnly = clientOnly;
    this.bearerToken = bearerToken;
  }
}
