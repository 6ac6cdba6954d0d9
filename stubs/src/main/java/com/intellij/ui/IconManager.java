// Stand-in for the IDE host: the icon loader (nothing to activate here).
package com.intellij.ui;

public final class IconManager {
    public static void activate(Object loader) {
    }
}
