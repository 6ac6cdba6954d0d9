package com.intellij.ide.consent;

// Told which card the consent flow shows now.
public interface Listener {
  /**
   * Several implementations hide or disable their controls when card is null.
   */
  void cardChanged(CardId card);
}
