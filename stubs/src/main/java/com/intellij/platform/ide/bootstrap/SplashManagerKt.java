// Stand-in for the IDE host: the splash screen (there is none).
package com.intellij.platform.ide.bootstrap;

import java.awt.Window;

public final class SplashManagerKt {
  public static void hideSplashBeforeShow(Window window) { }
}
