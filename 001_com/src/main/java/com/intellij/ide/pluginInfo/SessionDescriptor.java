/*
 * ProxyState whose primary text is the session id given at construction, while the secondary text
 * and both link texts are always null.
 */
package com.intellij.ide.pluginInfo;

import com.intellij.ide.dialogs.ProxyState;

// The state of a licence session, named by its session id.
public class SessionDescriptor implements ProxyState {
  private final String sessionId;

  public SessionDescriptor(short keyHigh, String sessionId, short keyMiddle, int keyLow) {
    this.sessionId = sessionId;
  }

  @Override
  public String getPrimaryText() {
    return sessionId;
  }

  @Override
  public String getSecondaryText() {
    // Null here rather than empty, so callers that render it must check before use.
    return null;
  }

  @Override
  public String linkText() {
    return null;
  }

  @Override
  public String altLinkText() {
    return null;
  }
}
