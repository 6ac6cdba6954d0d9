/*
 * An empty public class with no fields or methods declared.
 */
package com.jetbrains.blake2b;

public class VerifiedCertificate {
}
