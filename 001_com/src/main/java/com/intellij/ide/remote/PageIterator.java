package com.intellij.ide.remote;

import com.intellij.ide.pluginInfo.ReleaseInfo;
import com.intellij.ide.pluginInfo.SessionPage;

// The licence model of one licensed plug-in of a host, over the plug-in's release data.
public class PageIterator extends ModelProxy {
  final SessionPage page;

  /**
   * Splits the seed into three parts: the top 16 bits, the next 16 bits, and the low 32 bits. For
   * example, 0x0001_0002_0000_0003 gives 1, 2 and 3. A 16-bit part of 0x8000 or more turns
   * negative, so 0xFFFF becomes -1.
   */
  public PageIterator(SessionHost2 host, SessionPage page, ReleaseInfo release, long seed) {
    super(host, release, (short) (seed >>> 48), (short) (seed << 16 >>> 48), (int) seed);
    this.page = page;
  }
}
