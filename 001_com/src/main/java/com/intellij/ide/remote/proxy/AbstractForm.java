/*
 * Abstract dialog model that adds client consent settings and an optional mode on top of the local
 * key-value model of RemoteProxyBase. The two constructors cover two exclusive cases: one passes a
 * dialog context to the base and leaves the mode null, the other keeps a mode and passes no
 * context.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.async.dialogs.Mode;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;

// A dialog model that also follows the consent settings of its session.
public abstract class AbstractForm extends RemoteProxyBase {
  final ClientSettings settings;
  final Mode mode;

  AbstractForm(RemoteContext remoteContext, ActionContext actionContext, ConnectionLock lock, ClientSettings settings, long key, Context context) {
    super(remoteContext, actionContext, lock, key, context);
    this.settings = settings;
    this.mode = null;
  }

  AbstractForm(RemoteContext remoteContext, ActionContext actionContext, ConnectionLock lock, ClientSettings settings, long key, Mode mode) {
    // With a null context here, invokeRemote on such a form returns null, since the base returns
    // its context unchanged.
    super(remoteContext, actionContext, lock, key, null);
    this.settings = settings;
    this.mode = mode;
  }
}
