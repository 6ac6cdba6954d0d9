// Stand-in for the IDE host: the screens of the remote clients.
package com.intellij.platform.impl.toolkit;

import com.intellij.openapi.application.ApplicationManager;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;

public class IdeGraphicsEnvironment {
  public static IdeGraphicsEnvironment getInstance() {
    return ApplicationManager.getApplication().getService(IdeGraphicsEnvironment.class);
  }

  public GraphicsConfiguration findGraphicsConfigurationFor(Rectangle bounds) { return null; }
}
