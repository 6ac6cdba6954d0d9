package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/** A path validator over a Bouncy Castle SPI, independent of the installed providers. */
class CertPathValidatorAdapter extends CertPathValidator {
  CertPathValidatorAdapter(CertChainBuilder owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    // The protected CertPathValidator constructor lets this validator run the given SPI directly,
    // without a provider lookup.
    super(spi, provider, algorithm);
  }
}
