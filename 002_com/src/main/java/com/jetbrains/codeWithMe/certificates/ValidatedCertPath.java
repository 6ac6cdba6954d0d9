package com.jetbrains.codeWithMe.certificates;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/** A path built and validated by {@link CertChainBuilder#buildPath}, with the leaf it ends at. */
public class ValidatedCertPath {
  private final X509Certificate leaf;
  private final CertPath certPath;

  /**
   * Stores both as given. The leaf is held beside the path rather than read from it.
   */
  public ValidatedCertPath(X509Certificate leaf, CertPath certPath) {
    this.leaf = leaf;
    this.certPath = certPath;
  }

  /**
   * Returns the leaf certificate itself, as it was passed to the constructor.
   */
  public X509Certificate getLeafSubject() {
    return leaf;
  }

  public CertPath getCertPath() {
    return certPath;
  }
}
