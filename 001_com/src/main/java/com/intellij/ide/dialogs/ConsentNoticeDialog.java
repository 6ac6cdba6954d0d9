package com.intellij.ide.dialogs;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

// Modal notice that shows one consent text with an OK button.
class ConsentNoticeDialog extends DialogWrapper {
  private final String text;

  ConsentNoticeDialog(short keyHigh, String text, short keyMid, int keyLow) {
    // A null project with IDE modality blocks the whole IDE. init() must come after text is set
    // because it calls createCenterPanel.
    super(null, true, IdeModalityType.IDE);
    this.text = text;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(text);
  }
}
