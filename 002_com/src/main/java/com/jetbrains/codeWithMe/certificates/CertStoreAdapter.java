package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/** A cert store over a Bouncy Castle SPI, independent of the installed providers. */
class CertStoreAdapter extends CertStore {
  CertStoreAdapter(CertChainBuilder owner, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    // The protected CertStore constructor lets this store run the given SPI and parameters
    // directly, without a provider lookup.
    super(spi, provider, type, params);
  }
}
