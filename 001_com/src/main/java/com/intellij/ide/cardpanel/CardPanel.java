package com.intellij.ide.cardpanel;

import com.intellij.ui.components.JBPanel;

// One card of the welcome panel: a titled block with its content and actions.
public class CardPanel extends JBPanel<CardPanel> {
}
