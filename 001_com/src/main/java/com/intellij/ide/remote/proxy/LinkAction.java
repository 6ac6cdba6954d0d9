package com.intellij.ide.remote.proxy;

import com.intellij.ide.BrowserUtil;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.Icon;

// Opens a link of the licence dialog in the browser.
public class LinkAction extends AbstractAction {
  private final String url;

  public LinkAction(String text, Icon icon, String url, long key) {
    super(text, icon);
    this.url = url;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    BrowserUtil.browse(url);
  }
}
