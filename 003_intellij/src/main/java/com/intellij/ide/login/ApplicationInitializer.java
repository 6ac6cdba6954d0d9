/*
 * Hook that receives the ready application; idle callback is a no-op by default.
 */
package com.intellij.ide.login;

import com.intellij.openapi.application.Application;

public interface ApplicationInitializer {
  void initialize(Application ready);
  default void onIdle(long idleTimeMs) {}
}
