// Stand-in for the IDE host: JBScrollPane.
package com.intellij.ui.components;

import javax.swing.JScrollPane;

public class JBScrollPane extends JScrollPane { }
