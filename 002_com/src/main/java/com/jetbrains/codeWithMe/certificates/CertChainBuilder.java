package com.jetbrains.codeWithMe.certificates;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

/**
 * Builds and validates a PKIX path from a leaf to the configured trust anchors, then applies
 * optional issuer-name and CRL checks; every failure surfaces as a CertChainException.
 */
public class CertChainBuilder {
  private static final String bannerText;

  private static final String fallbackText;

  public static final String pathLabel;

  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;

  // Decrypts the string table read by decodeString.
  static {
    String[] decrypted = new String[18];
    int count = 0;
    String blob = "";
    int blobLength = blob.length();
    char segmentLength = '\u0010';
    int segmentKey = 57;
    int pos = -1;
    boolean secondBlob = false;
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0 -> mask = 41;
          case 1 -> mask = 118;
          case 2 -> mask = 5;
          case 3 -> mask = 90;
          case 4 -> mask = 67;
          case 5 -> mask = 12;
          default -> mask = 99;
        }
        chars[i] ^= segmentKey ^ mask;
        i++;
      } while (i < chars.length);
      decrypted[count++] = new String(chars).intern();
      pos += segmentLength;
      if (pos < blobLength) {
        segmentLength = blob.charAt(pos);
      } else if (!secondBlob) {
        secondBlob = true;
        blob = "";
        blobLength = blob.length();
        segmentLength = '\u000e';
        segmentKey = 24;
        pos = -1;
      } else {
        break;
      }
    }
    encryptedStrings = decrypted;
    decodedStrings = new String[18];
    bannerText = decodeString(-135073817, -135082310, (int) 118567002263324L);
    fallbackText = decodeString(-135073818, 135077591, (int) 118567002263324L);
    pathLabel = decodeString(-135073823, -135090045, (int) 118567002263324L);
  }

  private static final BouncyCastleProvider provider = new BouncyCastleProvider();

  private final Collection<byte[]> trustedCertificates;

  private final byte[] revocationLists;

  private final boolean checkIssuerName;

  public CertChainBuilder(Collection<byte[]> trustedCertificates, byte[] revocationLists, boolean checkIssuerName) {
    this.trustedCertificates = trustedCertificates;
    this.revocationLists = revocationLists;
    this.checkIssuerName = checkIssuerName;
  }

  public static CertChainBuilder createDefault() {
    return new CertChainBuilder(
        Collections.singleton(bannerText.getBytes(StandardCharsets.UTF_8)), concatBytes(Collections.emptyList()), true);
  }

  public static CertChainBuilder createAlternate() {
    return new CertChainBuilder(
        Collections.singleton(fallbackText.getBytes(StandardCharsets.UTF_8)), concatBytes(Collections.emptyList()), false);
  }

  /**
   * Returns only when a path was built, validated, passed the optional CN check and no CRL lists
   * any certificate in the store; otherwise it throws.
   */
  @NotNull
  public ValidatedCertPath buildPath(
      byte[] leafBytes, Collection<byte[]> intermediates, boolean checkValidity)
      throws CertChainException {
    // Reflective calls wrap callee failures in InvocationTargetException; each catch rethrows the
    // underlying cause so the outer handler sees the real error.
    try {

      // parse the CRLs, the leaf and the trust anchors with one factory
      Object[] factoryArgs =
          ArgumentPacker.pack(decodeString(-135073820, -135099268, (int) 118567002263324L));
      Method m$factory =
          ArgumentPacker.resolveMethod(5511481652888615558L, 118567002263324L);
      CertificateFactory factory;
      try {
        factory = (CertificateFactory) m$factory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] crlArgs =
          ArgumentPacker.pack(
              new ByteArrayInputStream(
                  (byte[]) ArgumentPacker.resolveField(5358459599567656524L, 118567002263324L).get(this)));
      Method methodCrls = ArgumentPacker.resolveMethod(5511662230659304341L, 118567002263324L);
      Collection<?> crls;
      try {
        crls = (Collection<?>) methodCrls.invoke(factory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] leafArgs = ArgumentPacker.pack(new ByteArrayInputStream(leafBytes));
      Method methodLeaf = ArgumentPacker.resolveMethod(5511620307979107358L, 118567002263324L);
      Object leafObj;
      try {
        leafObj = methodLeaf.invoke(factory, leafArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate leaf = (X509Certificate) leafObj;

      // A set, so duplicate CA encodings collapse into one trust anchor.
      Set<X509Certificate> trustAnchors = new HashSet<>();
      for (byte[] caBytes :
          (Collection<byte[]>) ArgumentPacker.resolveField(5358659222266137052L, 118567002263324L).get(this)) {
        Object[] c = ArgumentPacker.pack(new ByteArrayInputStream(caBytes));
        Method methodFactoryGen2 =
            ArgumentPacker.resolveMethod(5511620307979107358L, 118567002263324L);
        Object caCert;
        try {
          caCert = methodFactoryGen2.invoke(factory, c);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        trustAnchors.add((X509Certificate) caCert);
      }

      // The selector is keyed on the leaf, so the builder must end its path at this exact
      // certificate.
      X509CertSelector selector = new X509CertSelector();
      Object[] ridLeafArgs = ArgumentPacker.pack(leaf);
      Method methodSelector = ArgumentPacker.resolveMethod(5511808396222900427L, 118567002263324L);
      try {
        methodSelector.invoke(selector, ridLeafArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object buildParams =
          new PKIXBuilderParameters(
              trustAnchors.stream()
                  .map(ca -> new TrustAnchor(ca, (byte[]) null))
                  .collect(Collectors.toSet()),
              selector);

      // Revocation is handled below against the configured CRLs, not by the PKIX engine.
      Object[] buildParamsFalseArgs = ArgumentPacker.pack(false);
      Method methodSetRevocationEnabled =
          ArgumentPacker.resolveMethod(5511748742103261500L, 118567002263324L);
      try {
        methodSetRevocationEnabled.invoke(buildParams, buildParamsFalseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // expiry handling
      if (!checkValidity) {
        // validate as of the leaf's notBefore date
        Object[] ridLeafArgs2 = ArgumentPacker.pack();
        Method methodGetNotBefore =
            ArgumentPacker.resolveMethod(5511973637740827654L, 118567002263324L);
        Object notBefore;
        try {
          notBefore = methodGetNotBefore.invoke(leaf, ridLeafArgs2);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] buildParams2Args = ArgumentPacker.pack(notBefore);
        Method methodSetDate =
            ArgumentPacker.resolveMethod(5511879443267136886L, 118567002263324L);
        try {
          methodSetDate.invoke(buildParams, buildParams2Args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // One timestamp is used for both bounds, so the two checks cannot straddle a clock tick.
        Date now = new Date();
        Object[] notBeforeArgs = ArgumentPacker.pack();
        Method methodGetNotBefore =
            ArgumentPacker.resolveMethod(5511973637740827654L, 118567002263324L);
        Date notBefore;
        try {
          notBefore = (Date) methodGetNotBefore.invoke(leaf, notBeforeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A leaf that is not yet valid is rejected here, before any path building.
        if (notBefore != null) {
          Object[] notBeforeArgs2 = ArgumentPacker.pack();
          Method gm =
              ArgumentPacker.resolveMethod(5511973637740827654L, 118567002263324L);
          Date notBefore2;
          try {
            notBefore2 = (Date) gm.invoke(leaf, notBeforeArgs2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (now.before(notBefore2)) {
            throw toException(
                new CertChainException(decodeString(-135073819, -135100924, (int) 118567002263324L)));
          }
        }
        Object[] notAfterArgs = ArgumentPacker.pack();
        Method methodGetNotAfter =
            ArgumentPacker.resolveMethod(5520525147980124373L, 118567002263324L);
        Date notAfter;
        try {
          notAfter = (Date) methodGetNotAfter.invoke(leaf, notAfterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (notAfter != null) {
          Object[] farReqArgs = ArgumentPacker.pack();
          Method fm =
              ArgumentPacker.resolveMethod(5520525147980124373L, 118567002263324L);
          Date notAfter2;
          try {
            notAfter2 = (Date) fm.invoke(leaf, farReqArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The leaf counts as expired at its notAfter instant itself, since equality fails the
          // before test.
          if (!now.before(notAfter2)) {
            throw toException(
                new CertChainException(decodeString(-135073814, 135089058, (int) 118567002263324L)));
          }
        }
      }

      Object certStore;
      // The leaf is always in the store; with no intermediates an immutable singleton is enough.
      if (intermediates.isEmpty()) {
        certStore = Collections.singleton(leaf);
      } else {
        certStore = new HashSet<>();
        ((Set) certStore).add(leaf);
        for (byte[] c : intermediates) {
          Object[] inputArgs = ArgumentPacker.pack(new ByteArrayInputStream(c));
          Method methodFactoryGen2 =
              ArgumentPacker.resolveMethod(5511620307979107358L, 118567002263324L);
          Certificate intermediate;
          try {
            intermediate = (Certificate) methodFactoryGen2.invoke(factory, inputArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Intermediates equal to a trust anchor are left out, so they are not added a second
          // time as chain members.
          if (trustAnchors.contains(intermediate)) {
            continue;
          }
          ((Set) certStore).add(intermediate);
        }
      }

      Object storeParams =
          new CollectionCertStoreParameters((Collection<? extends Object>) certStore);
      Object collectionStore =
          new CertStoreCollectionSpi((CollectionCertStoreParameters) storeParams);

      // The store, builder and validator all use the Bouncy Castle SPIs through adapters, so the
      // outcome does not depend on the JVM's installed providers.
      Object[] finalCertStoreArgs =
          ArgumentPacker.pack(
              new CertStoreAdapter(
                  this,
                  (CertStoreCollectionSpi) collectionStore,
                  (BouncyCastleProvider) ArgumentPacker.resolveField(5358639898026008119L, 118567002263324L).get(null),
                  decodeString(-135073813, -135076626, (int) 118567002263324L),
                  (CollectionCertStoreParameters) storeParams));
      Method finalCertStore =
          ArgumentPacker.resolveMethod(5512065018603096692L, 118567002263324L);
      try {
        finalCertStore.invoke(buildParams, finalCertStoreArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object builderSpi = new PKIXCertPathBuilderSpi();
      Object certPathBuilder =
          new CertPathBuilderAdapter(
              this,
              (PKIXCertPathBuilderSpi) builderSpi,
              (BouncyCastleProvider) ArgumentPacker.resolveField(5358639898026008119L, 118567002263324L).get(null),
              decodeString(-135073816, -135084218, (int) 118567002263324L));

      Object validatorSpi = new PKIXCertPathValidatorSpi();
      Object certPathValidator =
          new CertPathValidatorAdapter(
              this,
              (PKIXCertPathValidatorSpi) validatorSpi,
              (BouncyCastleProvider) ArgumentPacker.resolveField(5358639898026008119L, 118567002263324L).get(null),
              decodeString(-135073815, 135089723, (int) 118567002263324L));

      Object[] buildResultArgs = ArgumentPacker.pack(buildParams);
      Method buildResultMethod =
          ArgumentPacker.resolveMethod(5512045791603506445L, 118567002263324L);
      Object buildResult;
      try {
        buildResult = buildResultMethod.invoke(certPathBuilder, buildResultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArgs = ArgumentPacker.pack();
      Method getCertPath = ArgumentPacker.resolveMethod(5512231501287536179L, 118567002263324L);
      CertPath certPath;
      try {
        certPath = (CertPath) getCertPath.invoke(buildResult, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A null path or null validation result falls through to the final generic failure.
      if (certPath != null) {
        Object[] certPathValidatorResultArgs = ArgumentPacker.pack(certPath, buildParams);
        Method validateMethod =
            ArgumentPacker.resolveMethod(5512192010216751253L, 118567002263324L);

        Object validResult;
        try {
          validResult = validateMethod.invoke(certPathValidator, certPathValidatorResultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (validResult != null) {
          boolean checkIssuerName =
              ArgumentPacker.resolveField(5358809848084222749L, 118567002263324L).getBoolean(this);
          // The CN check runs only when the instance flag is set; with it off, any validated path
          // is accepted apart from revocation.
          if (checkIssuerName) {
            // the CN of the last CA certificate in the path decides the outcome
            Object[] certsArgs = ArgumentPacker.pack();
            Method getCertificates = ArgumentPacker.resolveMethod(5512361450124579393L, 118567002263324L);
            List<?> o;
            try {
              o = (List<?>) getCertificates.invoke(certPath, certsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Iterator<?> iterator = o.iterator();
            boolean valid = false;
            while (iterator.hasNext()) {
              Certificate cert = (Certificate) iterator.next();
              // Only X.509 certificates carry key usage and basic constraints; other types are
              // skipped.
              if (!(cert instanceof X509Certificate)) {
                continue;
              }
              X509Certificate x509 = (X509Certificate) cert;
              Object[] keyUsageTemp = ArgumentPacker.pack();
              Method getKeyUsageMethod =
                  ArgumentPacker.resolveMethod(5520693269283302843L, 118567002263324L);
              Object c;
              try {
                c = getKeyUsageMethod.invoke(x509, keyUsageTemp);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Index 5 of the key usage array is keyCertSign. A certificate without the extension
              // is treated as unable to sign.
              boolean canSign = c != null ? ((boolean[]) c)[5] : false;
              Object[] baseConstraintTempArg = ArgumentPacker.pack();
              Method basicConstraintMethod =
                  ArgumentPacker.resolveMethod(5520632335450029471L, 118567002263324L);
              Object v;
              try {
                v = basicConstraintMethod.invoke(x509, baseConstraintTempArg);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // getBasicConstraints returns -1 for non-CA certificates, so only CA certificates
              // that can sign other certificates are inspected.
              if (canSign ? ((Integer) v) >= 0 : false) {
                Object[] subjectArgs = ArgumentPacker.pack();
                Method getSubjectMethod =
                    ArgumentPacker.resolveMethod(5478584953447670736L, 118567002263324L);
                Object subject;
                try {
                  subject = getSubjectMethod.invoke(x509, subjectArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                // The subject is re-parsed from its DER encoding so its RDNs can be read by
                // attribute type.
                Object[] x500Args =
                    ArgumentPacker.pack(((X500Principal) subject).getEncoded());
                Method x500Method =
                    ArgumentPacker.resolveMethod(5520849318969068233L, 118567002263324L);
                Object xName;
                try {
                  xName = x500Method.invoke(null, x500Args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] x500NameArgs = ArgumentPacker.pack(xName);
                Method x500NameMethod =
                    ArgumentPacker.resolveMethod(5476429101606389918L, 118567002263324L);
                X500Name xXName;
                try {
                  xXName = (X500Name) x500NameMethod.invoke(null, x500NameArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] getRDNsArgs = ArgumentPacker.pack(BCStyle.CN);
                Method getRDNsMethod =
                    ArgumentPacker.resolveMethod(5520729969032648456L, 118567002263324L);
                RDN[] rdNs;
                try {
                  rdNs = (RDN[]) getRDNsMethod.invoke(xXName, getRDNsArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                for (RDN rdN : rdNs) {
                  Object[] getTAVsArgs = ArgumentPacker.pack();
                  Method getTAVsMethod =
                      ArgumentPacker.resolveMethod(5520975957829004161L, 118567002263324L);
                  AttributeTypeAndValue[] typeAndValuess;
                  try {
                    typeAndValuess = (AttributeTypeAndValue[]) getTAVsMethod.invoke(rdN, getTAVsArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }

                  for (AttributeTypeAndValue typeAndValue : typeAndValuess) {
                    Object[] tavArgs = ArgumentPacker.pack();
                    Method getTAVs =
                        ArgumentPacker.resolveMethod(5520910060462760393L, 118567002263324L);
                    ASN1Encodable tavv;
                    try {
                      tavv = (ASN1Encodable) getTAVs.invoke(typeAndValue, tavArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // Values that are not ASN.1 strings leave the current result unchanged.
                    boolean isString = (Object) tavv instanceof ASN1String;
                    if (isString) {
                      String fallbackCN = decodeString(-135073809, -135097524, (int) 118567002263324L);
                      ASN1String asn1String = (ASN1String) (Object) tavv;
                      Object[] getStringArgs = ArgumentPacker.pack();
                      Method getStringMethod =
                          ArgumentPacker.resolveMethod(5521095123066634340L, 118567002263324L);
                      String cn;
                      try {
                        cn = (String) getStringMethod.invoke(asn1String, getStringArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // Each string CN overwrites the flag, so it reflects the last CN seen across
                      // all qualifying certificates, not any single match.
                      valid = fallbackCN.equals(cn);
                    }
                  }
                }
              }
            }
            if (!valid) {
              throw toException(
                  new CertChainException(decodeString(-135073812, -135085182, (int) 118567002263324L)));
            }
          }
          // reject the chain if any CRL revokes one of its certificates
          Iterator<?> iterator1 = crls.iterator();
          while (iterator1.hasNext()) {
            CRL crl = (CRL) iterator1.next();
            for (Certificate certItem : (Set<? extends Certificate>) certStore) {
              Object[] x509CrlTempArg = ArgumentPacker.pack(certItem);
              Method x509CrlMethod =
                  ArgumentPacker.resolveMethod(5512279110812311098L, 118567002263324L);
              boolean isRevoked;
              try {
                isRevoked = (Boolean) x509CrlMethod.invoke(crl, x509CrlTempArg);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (isRevoked) {
                throw toException(
                    new CertChainException(decodeString(-135073811, -135099806, (int) 118567002263324L)));
              }
            }
          }
          return new ValidatedCertPath(leaf, certPath);
        }
      }
      throw toException(
          new CertChainException(decodeString(-135073810, 135071475, (int) 118567002263324L)));
    } catch (CertChainException e) {
      throw e;
    } catch (Throwable e) {
      final var msg = e.getMessage();
      throw new CertChainException(decodeString(-135073806, -135078992, (int) 118567002263324L) + msg, e);
    }
  }

  /**
   * Joins the chunks in iteration order, then appends one fixed decoded string as UTF-8 bytes. An
   * empty collection yields only that suffix.
   */
  private static byte[] concatBytes(Collection<byte[]> chunks)
  {
    long seed = 62837787911544L;
    try {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      for (byte[] chunk : chunks) {
        outputStream.write(chunk);
      }
      outputStream.write(decodeString(1878626310 - 19055, -1878626310 - -16383, (int) seed).getBytes(StandardCharsets.UTF_8));
      return outputStream.toByteArray();
    } catch (IOException e) {
      // ByteArrayOutputStream writes to memory, so this wraps a checked exception the write calls
      // declare.
      throw new RuntimeException(e);
    }
  }
  private static Exception toException(Exception x) { return x; }
  // Decrypts the string selected by the keys once and caches the interned result.
  private static String decodeString(int indexKey, int charKey, int sharedKey) {
    // Masking to 16 bits keeps the index between 0 and 65535. It must still fall inside
    // encryptedStrings or the lookup throws.
    int index = (indexKey ^ sharedKey ^ 0xffffa0fe) & 0xffff;
    // A null slot means the string has not been decoded yet. After that the cached value is
    // returned without decrypting again.
    if (decodedStrings[index] == null) {
      // The first char selects the table key, so an empty encrypted string would throw here.
      char[] chars = encryptedStrings[index].toCharArray();
      // Only the low byte of the first char is used. Values 0 to 254 map through the table and
      // anything else takes the default.
      int key = switch ((chars[0] & 0xff)) {
    case 0 -> 238;
    case 1 -> 117;
    case 2 -> 57;
    case 3 -> 79;
    case 4 -> 127;
    case 5 -> 12;
    case 6 -> 229;
    case 7 -> 186;
    case 8 -> 247;
    case 9 -> 171;
    case 10 -> 18;
    case 11 -> 96;
    case 12 -> 128;
    case 13 -> 101;
    case 14 -> 42;
    case 15 -> 39;
    case 16 -> 14;
    case 17 -> 143;
    case 18 -> 99;
    case 19 -> 176;
    case 20 -> 213;
    case 21 -> 239;
    case 22 -> 63;
    case 23 -> 230;
    case 24 -> 76;
    case 25 -> 46;
    case 26 -> 30;
    case 27 -> 33;
    case 28 -> 147;
    case 29 -> 218;
    case 30 -> 64;
    case 31 -> 148;
    case 32 -> 25;
    case 33 -> 72;
    case 34 -> 193;
    case 35 -> 29;
    case 36 -> 167;
    case 37 -> 16;
    case 38 -> 165;
    case 39 -> 233;
    case 40 -> 203;
    case 41 -> 151;
    case 42 -> 10;
    case 43 -> 228;
    case 44 -> 205;
    case 45 -> 111;
    case 46 -> 162;
    case 47 -> 108;
    case 48 -> 0;
    case 49 -> 78;
    case 50 -> 173;
    case 51 -> 236;
    case 52 -> 68;
    case 53 -> 8;
    case 54 -> 227;
    case 55 -> 48;
    case 56 -> 93;
    case 57 -> 170;
    case 58 -> 49;
    case 59 -> 55;
    case 60 -> 31;
    case 61 -> 189;
    case 62 -> 137;
    case 63 -> 17;
    case 64 -> 175;
    case 65 -> 188;
    case 66 -> 210;
    case 67 -> 59;
    case 68 -> 141;
    case 69 -> 44;
    case 70 -> 95;
    case 71 -> 126;
    case 72 -> 146;
    case 73 -> 38;
    case 74 -> 86;
    case 75 -> 61;
    case 76 -> 114;
    case 77 -> 144;
    case 78 -> 27;
    case 79 -> 4;
    case 80 -> 158;
    case 81 -> 254;
    case 82 -> 84;
    case 83 -> 241;
    case 84 -> 184;
    case 85 -> 231;
    case 86 -> 199;
    case 87 -> 88;
    case 88 -> 85;
    case 89 -> 65;
    case 90 -> 35;
    case 91 -> 129;
    case 92 -> 190;
    case 93 -> 41;
    case 94 -> 67;
    case 95 -> 133;
    case 96 -> 70;
    case 97 -> 116;
    case 98 -> 125;
    case 99 -> 97;
    case 100 -> 43;
    case 101 -> 251;
    case 102 -> 139;
    case 103 -> 168;
    case 104 -> 104;
    case 105 -> 240;
    case 106 -> 172;
    case 107 -> 34;
    case 108 -> 206;
    case 109 -> 53;
    case 110 -> 180;
    case 111 -> 71;
    case 112 -> 7;
    case 113 -> 217;
    case 114 -> 32;
    case 115 -> 69;
    case 116 -> 81;
    case 117 -> 178;
    case 118 -> 221;
    case 119 -> 156;
    case 120 -> 15;
    case 121 -> 60;
    case 122 -> 121;
    case 123 -> 197;
    case 124 -> 91;
    case 125 -> 119;
    case 126 -> 200;
    case 127 -> 2;
    case 128 -> 122;
    case 129 -> 220;
    case 130 -> 87;
    case 131 -> 181;
    case 132 -> 202;
    case 133 -> 145;
    case 134 -> 115;
    case 135 -> 106;
    case 136 -> 211;
    case 137 -> 226;
    case 138 -> 89;
    case 139 -> 219;
    case 140 -> 9;
    case 141 -> 195;
    case 142 -> 153;
    case 143 -> 112;
    case 144 -> 83;
    case 145 -> 132;
    case 146 -> 1;
    case 147 -> 245;
    case 148 -> 102;
    case 149 -> 177;
    case 150 -> 196;
    case 151 -> 130;
    case 152 -> 135;
    case 153 -> 21;
    case 154 -> 19;
    case 155 -> 92;
    case 156 -> 142;
    case 157 -> 152;
    case 158 -> 187;
    case 159 -> 134;
    case 160 -> 182;
    case 161 -> 66;
    case 162 -> 250;
    case 163 -> 154;
    case 164 -> 201;
    case 165 -> 50;
    case 166 -> 105;
    case 167 -> 161;
    case 168 -> 23;
    case 169 -> 28;
    case 170 -> 74;
    case 171 -> 80;
    case 172 -> 237;
    case 173 -> 249;
    case 174 -> 24;
    case 175 -> 140;
    case 176 -> 185;
    case 177 -> 77;
    case 178 -> 174;
    case 179 -> 138;
    case 180 -> 100;
    case 181 -> 51;
    case 182 -> 110;
    case 183 -> 82;
    case 184 -> 214;
    case 185 -> 56;
    case 186 -> 215;
    case 187 -> 149;
    case 188 -> 242;
    case 189 -> 248;
    case 190 -> 5;
    case 191 -> 94;
    case 192 -> 47;
    case 193 -> 20;
    case 194 -> 207;
    case 195 -> 208;
    case 196 -> 124;
    case 197 -> 109;
    case 198 -> 150;
    case 199 -> 40;
    case 200 -> 36;
    case 201 -> 157;
    case 202 -> 155;
    case 203 -> 224;
    case 204 -> 204;
    case 205 -> 191;
    case 206 -> 253;
    case 207 -> 120;
    case 208 -> 22;
    case 209 -> 169;
    case 210 -> 198;
    case 211 -> 164;
    case 212 -> 73;
    case 213 -> 131;
    case 214 -> 194;
    case 215 -> 160;
    case 216 -> 166;
    case 217 -> 234;
    case 218 -> 3;
    case 219 -> 235;
    case 220 -> 75;
    case 221 -> 52;
    case 222 -> 192;
    case 223 -> 212;
    case 224 -> 222;
    case 225 -> 98;
    case 226 -> 11;
    case 227 -> 244;
    case 228 -> 216;
    case 229 -> 136;
    case 230 -> 26;
    case 231 -> 179;
    case 232 -> 90;
    case 233 -> 255;
    case 234 -> 113;
    case 235 -> 123;
    case 236 -> 107;
    case 237 -> 246;
    case 238 -> 37;
    case 239 -> 62;
    case 240 -> 163;
    case 241 -> 6;
    case 242 -> 118;
    case 243 -> 13;
    case 244 -> 58;
    case 245 -> 54;
    case 246 -> 232;
    case 247 -> 103;
    case 248 -> 243;
    case 249 -> 159;
    case 250 -> 183;
    case 251 -> 252;
    case 252 -> 223;
    case 253 -> 45;
    case 254 -> 209;
    default -> 225;
  };
      // Both stream keys come from charKey and sharedKey together, so a call must pass the same
      // pair used to encrypt that index.
      int combined = charKey ^ sharedKey;
      // The subtraction can go negative. For example, a low byte of 10 with key 20 gives -10,
      // which the wrap below turns into 246.
      int evenKey = (combined & 0xff) - key;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd stream uses bits 8 to 15 of combined, shifted down to a single byte.
      int oddKey = ((combined & 0xffff) >>> 8) - key;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. Each key is rotated right by 3 within a byte and
      // mixed with the char just decoded, so decoding must run strictly front to back.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          // This XOR also applies to the first char, the one that chose the table key, so it
          // decodes like every other position.
          chars[j] ^= evenKey;
          evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[j]) & 0xff;
        } else {
          chars[j] ^= oddKey;
          oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[j]) & 0xff;
        }
      }
      // The decoded string is interned before caching. Two threads may both decode the same index,
      // but each writes an equal string.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }
  /**
   * The unchecked cast lets a checked Throwable be thrown without declaring it. The return type
   * exists only so callers can write "throw rethrow(t)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
