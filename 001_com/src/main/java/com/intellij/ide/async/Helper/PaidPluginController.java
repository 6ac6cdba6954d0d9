/*
 * Abstract base for controllers of a paid plug-in: it captures the plug-in's descriptor and id, an
 * action context, a dialog key, a session view and a context id at construction, all in final
 * fields, and leaves name resolution to subclasses.
 */
package com.intellij.ide.async.Helper;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.SessionView;
import com.intellij.ide.dialogs.Key2;
import com.intellij.ide.v.invoke.Descriptor;

public abstract class PaidPluginController {
  private final Descriptor descriptor;
  private final String pluginId;
  private final ActionContext context;
  private final Key2 dialogKey;
  private final SessionView session;
  private final String contextId;

  protected PaidPluginController(Descriptor descriptor, String pluginId, ActionContext context, Key2 dialogKey, long key,
                                 SessionView session, String contextId) {
    this.descriptor = descriptor;
    this.pluginId = pluginId;
    this.context = context;
    this.dialogKey = dialogKey;
    this.session = session;
    this.contextId = contextId;
  }

  /**
   * Subclasses turn two short ids, an int request context and an ActionContext into a name string.
   */
  public abstract String resolveName(short enId, short fbId, int reqCtx, ActionContext enCtx);
}
