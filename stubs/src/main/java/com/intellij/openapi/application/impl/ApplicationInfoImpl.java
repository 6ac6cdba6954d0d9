// Stand-in for the IDE host: facts about the running product.
package com.intellij.openapi.application.impl;

public class ApplicationInfoImpl {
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
}
