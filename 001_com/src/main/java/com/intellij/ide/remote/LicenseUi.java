/*
 * Reads out one static flag, false by default since nothing here assigns it.
 */
package com.intellij.ide.remote;

final class LicenseUi {
  private static boolean flag;

  static boolean controlFlag() {
    return flag;
  }
}
