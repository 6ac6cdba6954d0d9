// Stand-in for the IDE host: message dialogs; here they are printed.
package com.intellij.openapi.ui;

public class Messages {
    public static void showErrorDialog(String message, String title) {
        System.err.println(title + ": " + message);
    }
}
