// Stand-in for the IDE host: the licensing state; no licence is ever present.
package com.intellij.ui;

public class LicensingFacade {
  public static LicensingFacade getInstance() {
    return null;
  }
}
