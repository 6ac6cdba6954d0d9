package com.intellij.ide.dialogs;

// A state of the licence dialog with the texts its links show.
public interface ProxyState {
  /**
   * Implementations may return null for texts they lack, as SessionDescriptor does.
   */
  String getPrimaryText();

  String getSecondaryText();

  String linkText();

  String altLinkText();
}
