// Stand-in for the IDE host: the platform's icon set (empty icons).
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  /**
   * Each icon here is an ImageIcon with no image, so its width and height are -1, unlike the
   * platform's drawn icons.
   */
  public static final class Actions {
    public static final Icon Back = new ImageIcon();
    public static final Icon Preview = new ImageIcon();
  }

  public static final class General {
    public static final Icon ArrowDown = new ImageIcon();
    public static final Icon ContextHelp = new ImageIcon();
    public static final Icon ArrowRight = new ImageIcon();
    public static final Icon NotificationError = new ImageIcon();
    public static final Icon NotificationWarning = new ImageIcon();
    public static final Icon SuccessLogin = new ImageIcon();
  }

  public static final class Ide {
    public static final Icon External_link_arrow = new ImageIcon();
  }

  public static final class Plugins {
    public static final Icon Disabled = new ImageIcon();
    public static final Icon PluginLogo = new ImageIcon();
  }
  public static final class Debugger {
    public static final Icon Console = new ImageIcon();
  }
  public static final class Toolwindows {
    public static final Icon ToolWindowProject = new ImageIcon();
  }
}
