// Stand-in for the IDE host: the environment of the IDE process.
package com.intellij.util;

public final class EnvironmentUtil {
  public static String getValue(String name) { return System.getenv(name); }
}
