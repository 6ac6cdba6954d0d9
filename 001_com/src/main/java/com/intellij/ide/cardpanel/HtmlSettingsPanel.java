package com.intellij.ide.cardpanel;

import com.intellij.ui.components.JBPanel;

// Panel that holds the option cards shown beside the licence text.
public class HtmlSettingsPanel extends JBPanel<HtmlSettingsPanel> {
}
