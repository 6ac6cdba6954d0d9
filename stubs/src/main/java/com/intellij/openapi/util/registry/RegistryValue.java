// Stand-in for the IDE host: one registry entry, read from the system properties.
package com.intellij.openapi.util.registry;

import java.awt.Color;

public class RegistryValue {
  private final String key;

  RegistryValue(String key) {
    this.key = key;
  }

  public boolean asBoolean() {
    return Boolean.getBoolean(key);
  }

  public int asInteger() {
    return Integer.getInteger(key, 0);
  }

  public Color asColor(Color defaultValue) {
    String value = System.getProperty(key);
    return value == null ? defaultValue : Color.decode(value);
  }
}
