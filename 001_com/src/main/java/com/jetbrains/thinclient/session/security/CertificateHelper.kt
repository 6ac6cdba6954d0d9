package com.jetbrains.thinclient.session.security

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import java.security.cert.X509Certificate

/** Reads values that the host puts into its certificate. */
object CertificateHelper {
  /** The string held by the extension [oid] of [certificate]. */
  fun getExtensionValue(certificate: X509Certificate?, oid: String): String {
    // A null certificate or a missing extension throws IllegalArgumentException.
    val extension = certificate?.getExtensionValue(oid) ?: throw IllegalArgumentException("No certificate extension $oid")
    // The extension value comes wrapped in a DER octet string; its contents are parsed as the
    // inner value.
    val value = ASN1Primitive.fromByteArray(ASN1OctetString.getInstance(extension).octets)
    return (value as? ASN1String)?.string ?: throw IllegalArgumentException("Certificate extension $oid holds no string")
  }
}
