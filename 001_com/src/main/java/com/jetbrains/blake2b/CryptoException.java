/*
 * Checked exception holding a static int that the package-private flag() returns.
 */
package com.jetbrains.blake2b;

public class CryptoException extends Exception {
  private static int flag;

  static int flag() {
    return flag;
  }
}
