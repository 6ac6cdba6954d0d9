package com.intellij.ide.remote;

// Switches of the machine id computation; the checks are always on.
final class ModelContext {
  static boolean skipChecks() {
    return false;
  }

  static boolean checksEnabled() {
    return true;
  }
}
