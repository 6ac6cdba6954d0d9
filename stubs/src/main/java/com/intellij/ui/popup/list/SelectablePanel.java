// Stand-in for the IDE host: SelectablePanel.
package com.intellij.ui.popup.list;

import javax.swing.JPanel;
public class SelectablePanel extends JPanel {
}
