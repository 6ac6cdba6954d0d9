/*
 * Static string-array slots shared within this package: four arrays are readable, only state has a
 * setter, and each is null until assigned.
 */
package com.intellij.ide.dialogs;

final class ClientUtil {
  private static String[] flags;
  private static String[] strings;
  private static String[] state;
  private static String[] groups;

  static String[] getFlags() {
    return flags;
  }

  static String[] getStrings() {
    return strings;
  }

  static String[] getState() {
    return state;
  }

  static void setState(String[] _s) {
    state = _s;
  }

  static String[] groups() {
    return groups;
  }
}
