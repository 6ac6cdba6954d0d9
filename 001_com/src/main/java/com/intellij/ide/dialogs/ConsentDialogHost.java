/*
 * Callbacks a consent dialog exposes: showing itself, applying an accepted or declined choice,
 * setting label text, and giving out its OK button.
 */
package com.intellij.ide.dialogs;

import javax.swing.JButton;

interface ConsentDialogHost {
  void showDialog(long sessionObfuscatingKey);

  void applyChoice(short index0, short index1, boolean acceptedResult, int index2);

  void setLabelText(long labelTextKey, String text);

  JButton getOkButton();
}
