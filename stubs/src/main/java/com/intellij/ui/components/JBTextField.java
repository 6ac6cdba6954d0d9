// Stand-in for the IDE host: JBTextField.
package com.intellij.ui.components;

public class JBTextField {
}
