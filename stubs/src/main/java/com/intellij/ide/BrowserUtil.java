// Stand-in for the IDE host: opens URLs in the browser (no browser here: does nothing).
package com.intellij.ide;

import java.net.URL;

public final class BrowserUtil {
  public static void browse(URL url) { browse(url.toString()); }

  public static void browse(String url) { }
}
