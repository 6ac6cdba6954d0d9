/*
 * Static slot for a FlowToken array: setTokens stores it, tokens returns it, and it is null until
 * set.
 */
package com.intellij.ide.cardpanel;

import com.intellij.ide.remote.FlowToken;

final class FlowGuard {
  private static FlowToken[] tokens;

  static void setTokens(FlowToken[] _t) {
    tokens = _t;
  }

  static FlowToken[] tokens() {
    return tokens;
  }
}
