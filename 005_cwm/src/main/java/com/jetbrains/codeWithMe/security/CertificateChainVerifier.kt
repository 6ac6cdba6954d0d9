package com.jetbrains.codeWithMe.security

import java.io.ByteArrayInputStream
import java.security.cert.CertPathValidator
import java.security.cert.CertificateFactory
import java.security.cert.PKIXParameters
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

// Validates a signer's certificate chain against the given PEM root certificates.
class CertificateChainVerifier(rootCertificates: List<ByteArray>) {
  private val factory = CertificateFactory.getInstance("X.509")
  /**
   * Roots are parsed once at construction, so a malformed one throws here. No name constraints are
   * set.
   */
  private val anchors = rootCertificates.map { TrustAnchor(read(it), null) }.toSet()

  /**
   * CertificateFactory reads both PEM and DER input.
   */
  private fun read(bytes: ByteArray) = factory.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate

  // Returns the signer's certificate once its chain leads to one of the roots; throws otherwise.
  fun validate(leaf: ByteArray, chain: List<ByteArray>, checkRevocation: Boolean): X509Certificate {
    val certificate = read(leaf)
    val parameters = PKIXParameters(anchors).apply { isRevocationEnabled = checkRevocation }
    // The leaf goes first, then the chain in issuer order. validate throws
    // CertPathValidatorException when no root is reached.
    CertPathValidator.getInstance("PKIX").validate(factory.generateCertPath(listOf(certificate) + chain.map(::read)), parameters)
    return certificate
  }
}
