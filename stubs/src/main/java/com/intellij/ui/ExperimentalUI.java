// Stand-in for the IDE host: whether the new UI is on (see NewUiValue).
package com.intellij.ui;

public final class ExperimentalUI {
    public static boolean isNewUI() {
        return NewUiValue.isEnabled();
    }
}
