// Stand-in for the IDE host: the product's version and build data.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import java.util.Calendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public boolean isEAP() {
    return false;
  }

  public String getProductCode() {
    return "IU";
  }

  public String getVersionName() {
    return "host";
  }

  public Calendar getBuildTime() {
    return Calendar.getInstance();
  }
}
