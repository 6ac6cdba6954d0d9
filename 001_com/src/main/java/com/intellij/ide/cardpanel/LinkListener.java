package com.intellij.ide.cardpanel;

import com.intellij.ide.BrowserUtil;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// Opens the links of an options panel's description in the browser.
class LinkListener implements HyperlinkListener {
  private final OptionsPanel panel;

  LinkListener(OptionsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Only clicks open a link; hover events and hrefs that give no parseable URL are ignored.
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
      BrowserUtil.browse(e.getURL());
    }
  }
}
