package com.intellij.ide.remote.proxy;

// A trial that is still running, with the days it has left.
public class RemainingDays implements LicenseState, LicenseCheckResult {
  public final int days;

  /**
   * The value is stored unchecked, so zero and negative counts are kept as given.
   */
  public RemainingDays(int days) {
    this.days = days;
  }
}
