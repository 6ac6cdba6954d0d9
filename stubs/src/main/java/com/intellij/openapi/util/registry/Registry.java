// Stand-in for the IDE host: registry keys, all at their default (off).
package com.intellij.openapi.util.registry;

public final class Registry {
  public static boolean is(String key) {
    return false;
  }
}
