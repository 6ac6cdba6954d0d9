package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/** A path builder over a Bouncy Castle SPI, independent of the installed providers. */
class CertPathBuilderAdapter extends CertPathBuilder {
  CertPathBuilderAdapter(CertChainBuilder owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    // The protected CertPathBuilder constructor lets this builder run the given SPI directly,
    // without a provider lookup.
    super(spi, provider, algorithm);
  }
}
