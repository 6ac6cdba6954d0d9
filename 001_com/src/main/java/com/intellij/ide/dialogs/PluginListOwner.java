package com.intellij.ide.dialogs;

import com.intellij.ide.async.ActionContext;

// Knows the plug-ins a licence dialog lists and whether they can be subscribed to.
public interface PluginListOwner {
  String getPluginName(ActionContext context);

  ActionContext getDefaultContext(long key);

  boolean isSubscriptionSupported(long key, ActionContext context);
}
