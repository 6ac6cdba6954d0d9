/*
 * ActionItem whose performAction simply returns the stage from the inherited perform.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.eventlog.ActionItem;

import java.util.concurrent.CompletionStage;

public class LinkItem extends ActionItem {
  public CompletionStage<?> performAction() {
    return perform();
  }
}
