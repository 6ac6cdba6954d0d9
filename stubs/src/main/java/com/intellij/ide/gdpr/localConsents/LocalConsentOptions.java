// Stand-in for the IDE host: locally stored consent options.
package com.intellij.ide.gdpr.localConsents;

public class LocalConsentOptions {
  public static final LocalConsentOptions INSTANCE = new LocalConsentOptions();
  private volatile boolean traceDataCollectionNonComPermission;

  public void setTraceDataCollectionNonComPermission(boolean permitted) {
    traceDataCollectionNonComPermission = permitted;
  }
}
