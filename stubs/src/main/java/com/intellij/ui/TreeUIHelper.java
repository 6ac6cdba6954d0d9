// Stand-in for the IDE host: installs tree speed search.
package com.intellij.ui;

import javax.swing.JTree;

public class TreeUIHelper {
  private static final TreeUIHelper instance = new TreeUIHelper();

  public static TreeUIHelper getInstance() {
    return instance;
  }

  /**
   * Empty here, so no speed search is installed.
   */
  public void installTreeSpeedSearch(JTree tree) {
  }
}
