// Stand-in for the IDE host: CommonShortcuts.
package com.intellij.openapi.actionSystem;

public final class CommonShortcuts {
  /**
   * Every set here holds no shortcuts; the platform's sets carry keystrokes such as Enter, Escape
   * and the keymap's move up and down.
   */
  public static final ShortcutSet ENTER = () -> new Shortcut[0];

  public static ShortcutSet getMoveUp() {
    return () -> new Shortcut[0];
  }

  public static ShortcutSet getMoveDown() {
    return () -> new Shortcut[0];
  }

  public static final ShortcutSet ESCAPE = () -> new Shortcut[0];
}
