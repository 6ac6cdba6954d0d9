// Stand-in for the IDE host: InfoAndProgressPanel.
package com.intellij.openapi.wm.impl.status;

public class InfoAndProgressPanel {
  public static final String FAKE_BALLOON = "FakeBalloon";
}
