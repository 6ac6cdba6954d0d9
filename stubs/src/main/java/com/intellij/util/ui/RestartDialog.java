// Stand-in for the IDE host: the application service that tells the user a restart is needed.
package com.intellij.util.ui;

public interface RestartDialog {
  void showRestartRequired();
}
