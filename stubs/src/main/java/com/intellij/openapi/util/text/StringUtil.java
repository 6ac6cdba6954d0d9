// Stand-in for the IDE host: string helpers.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.trim().isEmpty();
  }
}
