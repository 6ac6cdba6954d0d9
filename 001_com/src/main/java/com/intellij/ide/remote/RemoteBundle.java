/*
 * Looks up localized messages by passing the bundle key and parameters to IdeBundle.
 */
package com.intellij.ide.remote;

import com.intellij.ide.IdeBundle;

public final class RemoteBundle {
  public static String message(long key, String bundleKey, Object... params) {
    return IdeBundle.message(bundleKey, params);
  }
}
