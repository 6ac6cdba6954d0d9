package com.intellij.ide.cardpanel;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

// Inline banner shown at the top of a card panel.
class NotificationBanner extends InlineBanner {
  private final NotificationBannerPanel<?> owner;

  /**
   * Message and status go unchanged to InlineBanner; the owner panel is only stored.
   */
  NotificationBanner(NotificationBannerPanel<?> owner, String message, EditorNotificationPanel.Status status) {
    super(message, status);
    this.owner = owner;
  }
}
