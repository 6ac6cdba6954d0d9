// Stand-in for the IDE host: reads and writes settings items for the platform.
package com.intellij.platform.settings;

public interface DelegatedSettingsController {
  String getItem(String key);

  void setItem(String key, String value);
}
