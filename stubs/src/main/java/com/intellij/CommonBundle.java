// Stand-in for the IDE host: the platform's common texts (the key stands for its text here).
package com.intellij;

public final class CommonBundle {
    public static String getCancelButtonText() {
        return message("button.cancel");
    }

    public static String message(String key, Object... params) {
        return key;
    }
}
