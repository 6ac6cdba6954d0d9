/*
 * State channel tied to one licence host, keeping that host and a proxy state fixed at
 * construction.
 */
package com.intellij.ide.remote;

import com.intellij.ide.async.SessionChannel;
import com.intellij.ide.dialogs.ProxyState;

// The state channel of a licence host.
public class SessionChannelImpl extends SessionChannel {
  final SessionHost2 host;
  final ProxyState state;

  public SessionChannelImpl(SessionHost2 host, long seed, ProxyState state) {
    this.host = host;
    this.state = state;
  }
}
