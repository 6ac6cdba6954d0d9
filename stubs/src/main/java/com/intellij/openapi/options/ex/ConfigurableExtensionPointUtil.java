// Stand-in for the IDE host: ConfigurableExtensionPointUtil.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.project.Project;
import java.util.List;

public final class ConfigurableExtensionPointUtil {
  /**
   * Always empty here; IntelliJ returns the registered pages.
   */
  public static List<Configurable> getConfigurables(Project project) {
    return List.of();
  }
}
