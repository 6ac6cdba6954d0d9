// Stand-in for the IDE host: message dialogs; here they are printed.
package com.intellij.openapi.ui;

public class Messages {
    public static void showMessageDialog(com.intellij.openapi.project.Project project, String message, String title, javax.swing.Icon icon) {
        System.err.println(title + ": " + message);
    }

    public static javax.swing.Icon getErrorIcon() {
        return null;
    }

    public static void showErrorDialog(String message, String title) {
        System.err.println(title + ": " + message);
    }
}
