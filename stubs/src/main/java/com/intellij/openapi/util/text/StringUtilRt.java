// Stand-in for the IDE host: basic string helpers.
package com.intellij.openapi.util.text;

public final class StringUtilRt {
  public static boolean startsWithIgnoreCase(String text, String prefix) {
    return text.regionMatches(true, 0, prefix, 0, prefix.length());
  }
}
