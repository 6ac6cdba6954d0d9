package com.intellij.ide.consent;

public interface CardListener {
  void cardShown(CardId card);
}
