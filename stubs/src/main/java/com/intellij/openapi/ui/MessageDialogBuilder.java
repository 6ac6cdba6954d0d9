// Stand-in for the IDE host: MessageDialogBuilder.
package com.intellij.openapi.ui;

public class MessageDialogBuilder {
}
