// Stand-in for the IDE host: message dialogs; here they are printed.
package com.intellij.openapi.ui;

public class Messages {
    public static void showMessageDialog(com.intellij.openapi.project.Project project, String message, String title, javax.swing.Icon icon) {
        System.err.println(title + ": " + message);
    }

    public static final int OK = 0;
    public static final int CANCEL = 2;

    /** Answers CANCEL: there is nobody to click OK here. */
    public static int showOkCancelDialog(com.intellij.openapi.project.Project project, String message, String title, String okText, String cancelText, javax.swing.Icon icon) {
        System.err.println(title + ": " + message);
        return CANCEL;
    }

    /**
     * This stub gives null, unlike the IDE, which returns its warning icon.
     */
    public static javax.swing.Icon getWarningIcon() {
        return null;
    }

    public static javax.swing.Icon getErrorIcon() {
        return null;
    }

    public static void showErrorDialog(String message, String title) {
        System.err.println(title + ": " + message);
    }
}
