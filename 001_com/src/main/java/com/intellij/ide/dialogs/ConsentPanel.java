package com.intellij.ide.dialogs;

import javax.swing.JPanel;
public class ConsentPanel extends JPanel {
}
