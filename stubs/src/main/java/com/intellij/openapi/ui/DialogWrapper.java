// Stand-in for the IDE host: DialogWrapper.
package com.intellij.openapi.ui;

public class DialogWrapper {
}
