// Stand-in for the IDE host: the product's version and build data.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import java.util.Calendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  /**
   * Always false here; the platform reads this from the product's build data.
   */
  public boolean isEAP() {
    return false;
  }

  /** The product code the host runs as (-Dhost.product.code), null when unset. */
  public String getProductCode() {
    return System.getProperty("host.product.code");
  }

  public String getVersionName() {
    return "host";
  }

  /** The build time of the host (-Dhost.build.time, in milliseconds since the epoch), null when unset. */
  public Calendar getBuildTime() {
    Long millis = Long.getLong("host.build.time");
    if (millis == null) return null;
    Calendar time = Calendar.getInstance();
    time.setTimeInMillis(millis);
    return time;
  }

  public String getFullApplicationName() {
    return "host";
  }
}
