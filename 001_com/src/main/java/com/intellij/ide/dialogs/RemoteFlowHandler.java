/*
 * Single-method callback that runs a flow against a ConnectionLock, given a call id.
 */
package com.intellij.ide.dialogs;

public interface RemoteFlowHandler {
  void runFlow(ConnectionLock connection, long remoteCallId);
}
