package com.jetbrains.codeWithMe.certificates;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
                  .map(ca -> new TrustAnchor((X509Certificate) ca, (byte[]) null))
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
            throw processException(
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
            throw processException(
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
              throw processException(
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
                throw processException(
                    new CertChainException(decodeString(-135073811, -135099806, (int) 118567002263324L)));
              }
            }
          }
          return new ValidatedCertPath(leaf, certPath);
        }
      }
      throw processException(
          new CertChainException(decodeString(-135073810, 135071475, (int) 118567002263324L)));
    } catch (CertChainException e) {
      throw e;
    } catch (Throwable e) {
      final var msg = e.getMessage();
      throw new CertChainException(decodeString(-135073806, -135078992, (int) 118567002263324L) + msg, e);
    }
  }

}
