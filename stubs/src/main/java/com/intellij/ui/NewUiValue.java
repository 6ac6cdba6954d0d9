// Stand-in for the IDE host: the new-UI switch, on unless overridden for this session.
package com.intellij.ui;

public final class NewUiValue {
    private static volatile boolean enabled = true;

    static boolean isEnabled() {
        return enabled;
    }

    public static void overrideNewUiForOneRemDevSession(boolean newUi) {
        enabled = newUi;
    }
}
