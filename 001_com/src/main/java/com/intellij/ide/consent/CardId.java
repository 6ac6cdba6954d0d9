/*
 * Enum declaring no constants that serves as a holder for two static string arrays; only flowFlags
 * has a setter, and both are null until assigned.
 */
package com.intellij.ide.consent;

public enum CardId {
  ;

  private static String[] flowFlags;
  private static String[] flags;

  public static void setFlowFlags(String[] _f) {
    flowFlags = _f;
  }

  public static String[] flowFlags() {
    return flowFlags;
  }

  public static String[] flags() {
    return flags;
  }
}
