package com.intellij.ide.remote;

// Host of a licence model; also holds the shared runtime switches. Nothing is bypassed and checks are enforced.
public interface RuntimeFlags {
  static boolean isBypassed() {
    return false;
  }

  static boolean isEnforced() {
    return true;
  }

  /**
   * These read the Switches fields, which start as false, so each returns false until something
   * assigns it.
   */
  static boolean enabled() {
    return Switches.enabled;
  }

  static boolean disabled() {
    return Switches.disabled;
  }

  static boolean shortcut() {
    return Switches.shortcut;
  }

  static boolean o() {
    return Switches.o;
  }

  static boolean q() {
    return Switches.q;
  }

  /**
   * Returns null until Switches.current is assigned.
   */
  static RuntimeFlags current() {
    return Switches.current;
  }

  /**
   * Members of an interface are implicitly public and static, so these fields can be reached and
   * changed from anywhere in the program.
   */
  final class Switches {
    static boolean enabled;
    static boolean disabled;
    static boolean shortcut;
    static boolean o;
    static boolean q;
    static RuntimeFlags current;
  }
}
