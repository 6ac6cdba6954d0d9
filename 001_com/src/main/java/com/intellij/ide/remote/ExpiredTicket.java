package com.intellij.ide.remote;

// A licence ticket the server reports as expired, with its message.
public class ExpiredTicket extends LicenseTicket {
  private final String message;

  /**
   * A null message is kept and returned as null.
   */
  public ExpiredTicket(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
