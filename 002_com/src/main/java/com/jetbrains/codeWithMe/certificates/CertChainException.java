/*
 * A checked exception for a failed certificate chain, with an optional cause.
 */
package com.jetbrains.codeWithMe.certificates;

public class CertChainException extends Exception {
  public CertChainException(String message) {
    super(message);
  }

  public CertChainException(String message, Throwable cause) {
    super(message, cause);
  }
}
