// Stand-in for the IDE host: the product's extended information (no subscription form, no tips).
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  public String getSubscriptionFormId() { return null; }

  public boolean areSubscriptionTipsAvailable() { return false; }
}
