// Stand-in for the IDE host: the proxy settings (no settings dialog here: nothing is edited).
package com.intellij.util.net;

import javax.swing.JComponent;

public class HttpConfigurable {
  public static boolean editConfigurable(JComponent parent) { return false; }
}
