/*
 * Hyperlink listener whose every activated link flips a shared AtomicBoolean and shows or hides a
 * header pane to match its new value.
 */
package com.intellij.ide.dialogs;

import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// A link in the tips text shows or hides the tips header.
class ToggleLinkListener implements HyperlinkListener {
  private final SubscriptionTipsPanel panel;
  private final AtomicBoolean selected;
  private final JEditorPane header;

  ToggleLinkListener(SubscriptionTipsPanel panel, AtomicBoolean selected, JEditorPane header) {
    this.panel = panel;
    this.selected = selected;
    this.header = header;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      // The flag object comes from the creator, so the creator sees the same state; for example,
      // false becomes true and the header shows, and a second click hides it again.
      selected.set(!selected.get());
      header.setVisible(selected.get());
    }
  }
}
