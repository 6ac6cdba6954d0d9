// Stand-in for the IDE host: FocusManagerImpl.
package com.intellij.openapi.wm.impl;

import com.intellij.openapi.diagnostic.Logger;

public class FocusManagerImpl {
  public static final Logger FOCUS_REQUESTS_LOG = Logger.getInstance("#Focus requests");
}
