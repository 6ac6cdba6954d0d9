// Stand-in for the IDE host: SeparatorWithText.
package com.intellij.ui;

import javax.swing.JComponent;
public class SeparatorWithText extends JComponent {
}
