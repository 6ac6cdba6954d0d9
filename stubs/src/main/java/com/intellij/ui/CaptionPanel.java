// Stand-in for the IDE host: the title bar of a popup.
package com.intellij.ui;

import javax.swing.JPanel;

public class CaptionPanel extends JPanel { }
