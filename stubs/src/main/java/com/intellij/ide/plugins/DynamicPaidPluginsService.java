// Stand-in for the IDE host: loads paid plug-ins once a licence allows them.
package com.intellij.ide.plugins;

public class DynamicPaidPluginsService {
  private static final DynamicPaidPluginsService INSTANCE = new DynamicPaidPluginsService();

  public static DynamicPaidPluginsService getInstance() {
    return INSTANCE;
  }

  public void loadPaidPlugins() {
  }
}
