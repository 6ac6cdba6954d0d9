/*
 * Abstract base of a licence host. Subclasses supply the activity check, the state channel, panel
 * creation, session opening, view binding and the activate and deactivate callbacks, all of which
 * take a seed or its parts. The base keeps only the SessionInfo and gives defaults for the rest:
 * no project is resolved, asynchronous loading completes at once, and reset does nothing. A host
 * that overrides none of these defaults still works against callers that await loadAsync.
 */
package com.intellij.ide.remote;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.async.SessionChannel;
import com.intellij.ide.async.SessionView;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Key2;
import com.intellij.ide.dialogs.LicenseStatus;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

// Base of a licence host: opens the licence sessions of one product and binds them to their view.
public abstract class SessionHost2 implements RuntimeFlags {
  /**
   * Title and product of this host, set once by the constructor.
   */
  final SessionInfo info;

  protected SessionHost2(long key, SessionInfo info) {
    this.info = info;
  }

  protected abstract boolean isActive(long seed);

  public abstract SessionChannel getState(long seed);

  protected abstract DelegateNode createPanel(long seed);

  protected abstract ConnectionLock openSession(short time5, ActionContext parent, short time4, Key2 key2,
                                                LicenseStatus status, SessionView sessionView, String suffix, int time6);

  public abstract void bind(long seed, SessionView sessionView);

  protected abstract void onDeactivate(short time5, short time4, int time6);

  protected abstract void onActivate(short time5, short time4, int time6);

  // Nothing is resolved here; hosts resolve their own projects.
  protected OperationResult resolveProject(DelegateNode source, long seed, boolean waitIndeterminate) {
    return null;
  }

  /**
   * Returns a Deferred that is already completed with null, so any caller awaiting it resumes at
   * once with no value.
   */
  public Deferred loadAsync(long seed) {
    return CompletableDeferredKt.CompletableDeferred((Object) null);
  }

  /**
   * Empty by default, so a host that does not override it leaves its state unchanged on reset.
   */
  protected void reset(short time5, short time4, int time6) {
  }
}
