/*
 * Keeps an RSA key's modulus and exponent as BigIntegers; of the constructor's six arguments, only
 * these two are stored.
 */
package com.jetbrains.blake2b.crypto.rsa.key.spec;

import java.math.BigInteger;

public class RsaKeyData {
  private final BigInteger modulus;
  private final BigInteger exponent;

  public RsaKeyData(short keyHigh, boolean isPrivate, short keyMid, BigInteger modulus, int keyLow, BigInteger exponent) {
    this.modulus = modulus;
    this.exponent = exponent;
  }
}
