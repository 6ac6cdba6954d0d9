// Stand-in for the IDE host: Registry.
package com.intellij.openapi.util.registry;

public final class Registry {
  /**
   * Reads system properties only, so an absent key gives false, unlike the IDE, which throws.
   */
  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }

  public static String stringValue(String key) {
    return System.getProperty(key, "");
  }

  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    return Math.max(minValue, Math.min(maxValue, Integer.getInteger(key, defaultValue)));
  }

  public static RegistryValue get(String key) {
    return new RegistryValue(key);
  }
}
