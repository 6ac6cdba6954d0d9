// Stand-in for the IDE host: a certificate verification failure.
package com.intellij.security.verification.errors;

public class VerificationException extends RuntimeException {
  public VerificationException(String message) {
    super(message);
  }
}
