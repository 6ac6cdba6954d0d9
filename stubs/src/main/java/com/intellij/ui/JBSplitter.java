// Stand-in for the IDE host: JBSplitter.
package com.intellij.ui;

import javax.swing.JPanel;

public class JBSplitter extends JPanel { }
