/*
 * A package-private verification error that carries only its message, for failed chain validation.
 */
package com.jetbrains.security.verify;

import com.intellij.security.verification.errors.VerificationException;

class ChainValidationException extends VerificationException {
  ChainValidationException(CertificateChainVerifier verifier, String message) {
    super(message);
  }
}
