package com.intellij.ide.remote;

import com.intellij.ide.async.ActionContext;

// Title and product of a licence host.
public class SessionInfo {
  public final String title;
  public final ActionContext product;

  public SessionInfo(String title, ActionContext product) {
    this.title = title;
    this.product = product;
  }
}
