// Stand-in for the IDE host: opens the system browser.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  public static void browse(String url) {
    try {
      Desktop.getDesktop().browse(URI.create(url));
    }
    catch (Exception e) {
      throw new IllegalStateException("Cannot open " + url, e);
    }
  }
}
