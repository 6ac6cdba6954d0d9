// Stand-in for the IDE host: the IDE's message bundle (answers the key).
package com.intellij.ide;

public final class IdeBundle {
  public static String message(String key, Object... params) { return key; }
}
