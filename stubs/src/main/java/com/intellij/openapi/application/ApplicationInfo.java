// Stand-in for the IDE host: the product's information.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

public class ApplicationInfo {
  public static ApplicationInfo getInstance() { return ApplicationInfoImpl.getShadowInstance(); }

  public String getFullVersion() { return System.getProperty("host.version", "0"); }
}
