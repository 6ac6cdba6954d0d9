package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JLabel;

// Label that marks the consent this panel asks for.
class Marker extends JLabel {
  private final Consent consent;

  /**
   * Keeps the consent; no label text is set here.
   */
  Marker(long key, Consent consent) {
    this.consent = consent;
  }
}
