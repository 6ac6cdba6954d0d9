/*
 * A package-private verification error that carries only its message, for chain building.
 */
package com.jetbrains.security.verify;

import com.intellij.security.verification.errors.VerificationException;

class ChainBuildException extends VerificationException {
  ChainBuildException(CertificateChainVerifier verifier, String message) {
    super(message);
  }
}
