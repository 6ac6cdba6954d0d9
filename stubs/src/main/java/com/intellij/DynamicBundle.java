// Stand-in for the IDE host: DynamicBundle.
package com.intellij;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DynamicBundle {
  private final String pathToBundle;

  public DynamicBundle(String pathToBundle) {
    this.pathToBundle = pathToBundle;
  }

  public String getMessage(String key, Object... params) {
    try {
      return MessageFormat.format(ResourceBundle.getBundle(pathToBundle).getString(key), params);
    }
    catch (MissingResourceException e) {
      return key;
    }
  }
}
