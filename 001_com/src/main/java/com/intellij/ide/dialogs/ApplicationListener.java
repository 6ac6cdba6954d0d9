/*
 * Single-method callback that receives an Application instance.
 */
package com.intellij.ide.dialogs;

import com.intellij.openapi.application.Application;

public interface ApplicationListener {
  void applicationReady(Application application);
}
