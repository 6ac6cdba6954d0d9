/*
 * Wraps a java.security.Signature, which init must set up before update and verify are called.
 * decode turns base64url text into raw bytes.
 */
package com.jetbrains.codeWithMe.certificates;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

/** Checks a token's signature segment against the leaf certificate's key. */
class SignatureVerifier {
  private Signature signature;

  static byte[] decode(String segment) {
    return Base64.getUrlDecoder().decode(segment);
  }

  void init(PublicKey key) throws GeneralSecurityException {
    // Builds the algorithm name from the key: EC keys give SHA256withECDSA and RSA keys give
    // SHA256withRSA.
    signature = Signature.getInstance("SHA256with" + ("EC".equals(key.getAlgorithm()) ? "ECDSA" : key.getAlgorithm()));
    signature.initVerify(key);
  }

  void update(byte[] bytes, int offset, int length) throws GeneralSecurityException {
    signature.update(bytes, offset, length);
  }

  boolean verify(byte[] signatureBytes) throws GeneralSecurityException {
    return signature.verify(signatureBytes);
  }
}
