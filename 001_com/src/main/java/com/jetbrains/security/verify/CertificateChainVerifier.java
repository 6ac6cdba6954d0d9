package com.jetbrains.security.verify;

import com.intellij.ide.async.RemoteContext;
import com.intellij.security.verification.errors.VerificationException;
import com.jetbrains.blake2b.CipherHandle;
import com.jetbrains.blake2b.VerifiedCertificate;
import com.jetbrains.blake2b.crypto.rsa.key.spec.RsaKeyData;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainVerifier {
   private final CipherHandle context;
   private static String key;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // Decodes the obfuscated string table.
   static {
      String[] table = new String[8];
      int count = 0;
      String data = "";
      int dataLength = ""
            .length();
      char chunkLength = '\u0005';
      setKey("");
      int offset = -1;
      outer: while (true) {
         int mask = 127;
         offset++;
         String chunk = data.substring(offset, offset + chunkLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int currentMask = mask;
            int decoding;
            if (charCount <= 1) {
               decoding = 0;
            } else {
               decoding = 1;
            }
            while (true) {
               if (decoding != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int maskCopy = currentMask;
                  limit = limitCopy;
                  if (limitCopy <= index) {
                     String decoded = new String(buffer).intern();
                     int remaining = limit;
                     switch (currentStage) {
                        case 0:
                           table[count++] = decoded;
                           if ((offset += chunkLength) < dataLength) {
                              chunkLength = data.charAt(offset);
                              break;
                           }
                           encodedStrings = table;
                           decodedStrings = new String[8];
                           break outer;
                        default:
                           table[count++] = decoded;
                           if ((offset += chunkLength) < dataLength) {
                              chunkLength = data.charAt(offset);
                              continue outer;
                           }
                           data = "";
                           dataLength = ""
                                 .length();
                           chunkLength = 'P';
                           offset = -1;
                           break;
                     }
                     mask = 21;
                     offset++;
                     chunk = data.substring(offset, offset + chunkLength);
                     stage = 0;
                     break;
                  }
                  decoding = 0;
                  continue;
               }
               int xorMask = currentMask;
               char[] target = buffer;
               int position = index;
               while (true) {
                  char[] targetCopy = target;
                  int positionCopy = position;
                  int maskValue = xorMask;
                  char value = target[position];
                  int salt;
                  switch (index % 7) {
                     case 0:
                        salt = 119;
                        break;
                     case 1:
                        salt = 59;
                        break;
                     case 2:
                        salt = 4;
                        break;
                     case 3:
                        salt = 24;
                        break;
                     case 4:
                        salt = 43;
                        break;
                     case 5:
                        salt = 12;
                        break;
                     default:
                        salt = 18;
                        break;
                  }
                  targetCopy[positionCopy] = (char) (value ^ (maskValue ^ salt));
                  index++;
                  if (currentMask != 0) {
                     decoding = 1;
                     break;
                  }
                  xorMask = currentMask;
                  target = buffer;
                  position = currentMask;
               }
            }
         }
      }
   }

   public CertificateChainVerifier(CipherHandle ctx) {
      this.context = ctx;
   }

   @NotNull
   protected Object loadCertificate(long seed) throws Exception {
      try {
         Object[] factoryArgs = ArgumentPacker.pack(decodeString(-2014808040 - -(char) -1601, -2014808040 - -(char) -9318, (int) seed));
         Method factoryMethod = ArgumentPacker.resolveMethod(-6286278142942650824L, seed);
         Object factory;
         try {
            factory = factoryMethod.invoke(null, factoryArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object contextValue = ArgumentPacker.resolveField(-6285217507806886549L, seed).get(this);
         Object[] certificateArgs = ArgumentPacker.pack(new ByteArrayInputStream((byte[]) ArgumentPacker.resolveField(-6137404611006757970L, seed).get(contextValue)));
         Method generateMethod = ArgumentPacker.resolveMethod(-6286139429334050656L, seed);
         try {
            return (Certificate) generateMethod.invoke(factory, certificateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds and validates the certificate path, checks every link's signature and the revocation lists.
   @NotNull
   public final Object validateChain(byte[] encoded, Collection intermediates, long seed, boolean skipOverride) throws Exception {
      try {
         long certSeed = seed ^ 0x7d6f4795983bL;
         long cipherSeed = seed ^ 0x1c4ea10faa84L;
         long packedSeed = seed ^ 0x2bef98e72e5dL;
         int keyHigh = (int) (packedSeed >>> 48);
         int keyMid = (int) (packedSeed << 16 >>> 48);
         int keyLow = (int) (packedSeed << 32 >>> 32);
         long checkSeed = seed ^ 0x5e13f6014abdL;
         long resultSeed = seed ^ 0x33e1381ff0ebL;
         String keyString = getKey();
         Object[] factoryArgs = ArgumentPacker.pack(decodeString(-1065599100 - -(char) -21911, -1065599100 - -(char) -20475, (int) seed));
         Method factoryMethod = ArgumentPacker.resolveMethod(3529091728030844419L, seed);
         CertificateFactory factory;
         try {
            factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         CertificateFactory certificateFactory = factory;
         String guard = keyString;
         Object contextValue = ArgumentPacker.resolveField(3530002513754283344L, seed).get(this);
         Object[] crlArgs = ArgumentPacker.pack(new ByteArrayInputStream((byte[]) ArgumentPacker.resolveField(3668835063392701948L, seed).get(contextValue)));
         Method crlMethod = ArgumentPacker.resolveMethod(3528630776686769936L, seed);
         Collection generated;
         try {
            generated = (Collection) crlMethod.invoke(certificateFactory, crlArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Collection crls = generated;
         Object[] targetArgs = ArgumentPacker.pack(new ByteArrayInputStream(encoded));
         Method generateMethod = ArgumentPacker.resolveMethod(3528667141679218843L, seed);
         Object generatedTarget;
         try {
            generatedTarget = generateMethod.invoke(certificateFactory, targetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         X509Certificate certificate = (X509Certificate) generatedTarget;
         Set certificates = new HashSet<>();
         certificates.add(certificate);
         boolean valid = false;
         int failureCode = 0;
         try {
            Object[] rootArgs = ArgumentPacker.pack(certSeed);
            Method rootMethod = ArgumentPacker.resolveMethod(3530105928656012916L, seed);
            Object rootValue;
            try {
               rootValue = rootMethod.invoke(this, rootArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            X509Certificate rootCertificate = (X509Certificate) rootValue;
            X509CertSelector selector = new X509CertSelector();
            Object[] selectorArgs = ArgumentPacker.pack(certificate);
            Method selectorMethod = ArgumentPacker.resolveMethod(3528726364094977102L, seed);
            try {
               selectorMethod.invoke(selector, selectorArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCertificate,
                  null)), selector);
            configure: {
               PKIXBuilderParameters targetParameters;
               Object settingValue;
               applySetting: {
                  readSetting: {
                     Exception e;
                     try {
                        targetParameters = parameters;
                        settingValue = guard;
                        if (seed <= 0L) {
                           break applySetting;
                        }
                        if (settingValue == null) {
                           break readSetting;
                        }
                        try {
                           Object[] flagArgs = ArgumentPacker.pack(false);
                           Method flagMethod = ArgumentPacker.resolveMethod(3528789254736649657L, seed);
                           PKIXBuilderParameters flagTarget = targetParameters;
                           try {
                              flagMethod.invoke(flagTarget, flagArgs);
                           } catch (InvocationTargetException e1) {
                              throw e1.getTargetException();
                           }
                           if (!skipOverride) {
                              targetParameters = parameters;
                              break readSetting;
                           }
                           break configure;
                        } catch (Exception e1) {
                           e = e1;
                        }
                     } catch (Exception e1) {
                        try {
                           throw passThrough(e1);
                        } catch (Exception e2) {
                           e = e2;
                        }
                     }
                     throw passThrough(e);
                  }
                  Object[] readArgs = ArgumentPacker.pack();
                  Method readMethod = ArgumentPacker.resolveMethod(3529445209380382851L, seed);
                  try {
                     settingValue = readMethod.invoke(certificate, readArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               Object[] applyArgs = ArgumentPacker.pack(settingValue);
               Method applyMethod = ArgumentPacker.resolveMethod(3529498573743411699L, seed);
               PKIXBuilderParameters applyTarget = targetParameters;
               try {
                  applyMethod.invoke(applyTarget, applyArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            Iterator intermediateIterator = intermediates.iterator();
            collect: while (true) {
               Object builderValue;
               build: {
                  createBuilder: {
                     if (intermediateIterator.hasNext()) {
                        byte[] intermediateBytes = (byte[]) intermediateIterator.next();
                        do {
                           try {
                              Object[] intermediateArgs = ArgumentPacker.pack(new ByteArrayInputStream(intermediateBytes));
                              Method intermediateMethod = ArgumentPacker.resolveMethod(3528667141679218843L, seed);
                              Certificate intermediate;
                              try {
                                 intermediate = (Certificate) intermediateMethod.invoke(certificateFactory, intermediateArgs);
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                              certificates.add(intermediate);
                              builderValue = guard;
                              if (seed <= 0L) {
                                 break build;
                              }
                              if (builderValue == null) {
                                 break createBuilder;
                              }
                              if (guard != null) {
                                 continue collect;
                              }
                           } catch (Exception e) {
                              throw passThrough(e);
                           }
                        } while (seed <= 0L);
                     }
                     Object[] storeArgs = ArgumentPacker.pack(decodeString(-1065599100 - -(char) -21910, 1065599100 - (char) -23801, (int) seed),
                           new CollectionCertStoreParameters(certificates));
                     Method storeMethod = ArgumentPacker.resolveMethod(3530154274883537496L, seed);
                     Object store;
                     try {
                        store = storeMethod.invoke(null, storeArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] addStoreArgs = ArgumentPacker.pack(store);
                     Method addStoreMethod = ArgumentPacker.resolveMethod(3529595637320365809L, seed);
                     try {
                        addStoreMethod.invoke(parameters, addStoreArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
                  Object[] builderArgs = ArgumentPacker.pack(decodeString(-1065599100 - -(char) -21909, -1065599100 - -31555, (int) seed));
                  Method builderMethod = ArgumentPacker.resolveMethod(3530253059163042869L, seed);
                  try {
                     builderValue = builderMethod.invoke(null, builderArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               Object[] buildArgs = ArgumentPacker.pack(parameters);
               Method buildMethod = ArgumentPacker.resolveMethod(3529649030784663944L, seed);
               Object builder = builderValue;
               Object buildResult;
               try {
                  buildResult = buildMethod.invoke(builder, buildArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] pathArgs = ArgumentPacker.pack();
               Method pathMethod = ArgumentPacker.resolveMethod(3529146720010652342L, seed);
               CertPath path;
               try {
                  path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Exception e;
               validate: {
                  boolean validated;
                  try {
                     Object validator = path;
                     if (seed >= 0L) {
                        if (validator == null) {
                           break;
                        }
                        try {
                           Object[] validatorArgs = ArgumentPacker.pack(decodeString(-1065599100 - -(char) -21916, -1065599100 - -17914, (int) seed));
                           Method validatorMethod = ArgumentPacker.resolveMethod(3529713578069478128L, seed);
                           try {
                              validator = validatorMethod.invoke(null, validatorArgs);
                           } catch (InvocationTargetException e1) {
                              throw e1.getTargetException();
                           }
                        } catch (Exception e1) {
                           e = e1;
                           break validate;
                        }
                     }
                     try {
                        Object[] validateArgs = ArgumentPacker.pack(path, parameters);
                        Method validateMethod = ArgumentPacker.resolveMethod(3529221268743732240L, seed);
                        Object validatorTarget = validator;
                        try {
                           validated = (CertPathValidatorResult) validateMethod.invoke(validatorTarget, validateArgs) != null;
                        } catch (InvocationTargetException e1) {
                           throw e1.getTargetException();
                        }
                     } catch (Exception e1) {
                        e = e1;
                        break validate;
                     }
                  } catch (Exception e1) {
                     try {
                        throw passThrough(e1);
                     } catch (Exception e2) {
                        e = e2;
                        break validate;
                     }
                  }
                  valid = validated;
                  Object[] pathCertificatesArgs = ArgumentPacker.pack();
                  Method pathCertificatesMethod = ArgumentPacker.resolveMethod(3529338790633402052L, seed);
                  List pathCertificates;
                  try {
                     pathCertificates = (List) pathCertificatesMethod.invoke(path, pathCertificatesArgs);
                  } catch (InvocationTargetException e1) {
                     throw e1.getTargetException();
                  }
                  List checkedList;
                  try {
                     checkedList = pathCertificates;
                     if (guard != null) {
                        if (checkedList == null) {
                           break;
                        }
                        checkedList = pathCertificates;
                     }
                  } catch (Exception e1) {
                     throw passThrough(e1);
                  }
                  if (!checkedList.isEmpty()) {
                     List chain = new ArrayList<>(pathCertificates);
                     chain.add(rootCertificate);
                     X509Certificate previous = null;
                     Iterator chainIterator = chain.iterator();
                     String loopGuard;
                     do {
                        if (!chainIterator.hasNext()) {
                           break;
                        }
                        Certificate current = (Certificate) chainIterator.next();
                        X509Certificate currentX509 = (X509Certificate) X509Certificate.class
                              .cast(current);
                        step: {
                           Object keyValue;
                           InvocationTargetException e1;
                           castKey: {
                              readKey: {
                                 Exception e2;
                                 useCurrent: {
                                    firstLink: {
                                       Exception e3;
                                       try {
                                          if (seed < 0L || guard == null) {
                                             break;
                                          }
                                          try {
                                             keyValue = previous;
                                             if (seed > 0L) {
                                                if (guard != null) {
                                                   if (keyValue == null) {
                                                      break firstLink;
                                                   }
                                                   break useCurrent;
                                                }
                                                break readKey;
                                             }
                                             break castKey;
                                          } catch (Exception e4) {
                                             e3 = e4;
                                          }
                                       } catch (Exception e4) {
                                          try {
                                             throw passThrough(e4);
                                          } catch (Exception e5) {
                                             e3 = e5;
                                          }
                                       }
                                       throw passThrough(e3);
                                    }
                                    previous = currentX509;
                                    try {
                                       loopGuard = guard;
                                       if (seed < 0L) {
                                          continue;
                                       }
                                       if (loopGuard != null) {
                                          break step;
                                       }
                                    } catch (Exception e3) {
                                       e2 = e3;
                                       throw passThrough(e2);
                                    }
                                 }
                                 try {
                                    keyValue = currentX509;
                                    break readKey;
                                 } catch (Exception e3) {
                                    e2 = e3;
                                 }
                                 throw passThrough(e2);
                              }
                              Object[] keyArgs = ArgumentPacker.pack();
                              Method keyMethod = ArgumentPacker.resolveMethod(3495598421774191040L, seed);
                              Object keyOwner = keyValue;
                              try {
                                 keyValue = keyMethod.invoke(keyOwner, keyArgs);
                              } catch (InvocationTargetException e2) {
                                 e1 = e2;
                                 throw e1.getTargetException();
                              }
                           }
                           PublicKey publicKey;
                           try {
                              if (false) {
                                 throw (InvocationTargetException) null;
                              }
                              publicKey = (PublicKey) keyValue;
                           } catch (InvocationTargetException e2) {
                              e1 = e2;
                              throw e1.getTargetException();
                           }
                           PublicKey verifyKey = publicKey;
                           X509Certificate signed = previous;
                           Object[] algorithmArgs = ArgumentPacker.pack();
                           Method algorithmMethod = ArgumentPacker.resolveMethod(3529809660994992732L, seed);
                           String algorithmValue;
                           try {
                              algorithmValue = (String) algorithmMethod.invoke(signed, algorithmArgs);
                           } catch (InvocationTargetException e2) {
                              throw e2.getTargetException();
                           }
                           String algorithm = algorithmValue;
                           Object[] cipherArgs = ArgumentPacker.pack(cipherSeed, algorithm);
                           Method cipherMethod = ArgumentPacker.resolveMethod(3517134657817081660L, seed);
                           CipherHandle cipher;
                           try {
                              cipher = (CipherHandle) cipherMethod.invoke(null, cipherArgs);
                           } catch (InvocationTargetException e2) {
                              throw e2.getTargetException();
                           }
                           signatureCheck: {
                              Object signatureValue;
                              InvocationTargetException e2;
                              haveSignature: {
                                 createSignature: {
                                    boolean matched;
                                    rsaDone: {
                                       Exception e3;
                                       rsaFailed: {
                                          Exception e4;
                                          try {
                                             signatureValue = cipher;
                                             if (seed <= 0L) {
                                                break haveSignature;
                                             }
                                             if (signatureValue == null) {
                                                break createSignature;
                                             }
                                             try {
                                                matched = verifyKey instanceof RSAPublicKey;
                                                if (guard != null) {
                                                   try {
                                                      if (matched) {
                                                         short high = (short) keyHigh;
                                                         RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                               .cast(verifyKey);
                                                         Object[] modulusArgs = ArgumentPacker.pack();
                                                         Method modulusMethod = ArgumentPacker.resolveMethod(3517288379744877521L, seed);
                                                         BigInteger modulus;
                                                         try {
                                                            modulus = (BigInteger) modulusMethod.invoke(rsaKey,
                                                                  modulusArgs);
                                                         } catch (InvocationTargetException e5) {
                                                            throw e5.getTargetException();
                                                         }
                                                         short mid = (short) keyMid;
                                                         RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                               .cast(verifyKey);
                                                         Object[] exponentArgs = ArgumentPacker.pack();
                                                         Method exponentMethod = ArgumentPacker.resolveMethod(3516810815385300621L, seed);
                                                         BigInteger exponent;
                                                         try {
                                                            exponent = (BigInteger) exponentMethod.invoke(exponentKey,
                                                                  exponentArgs);
                                                         } catch (InvocationTargetException e5) {
                                                            throw e5.getTargetException();
                                                         }
                                                         RsaKeyData keyData = new RsaKeyData(high,
                                                               false, mid, modulus, keyLow, exponent);
                                                         X509Certificate tbsSource = previous;
                                                         Object[] tbsArgs = ArgumentPacker.pack();
                                                         Method tbsMethod = ArgumentPacker.resolveMethod(3529872982239650134L, seed);
                                                         byte[] tbs;
                                                         try {
                                                            tbs = (byte[]) tbsMethod.invoke(tbsSource,
                                                                  tbsArgs);
                                                         } catch (InvocationTargetException e5) {
                                                            throw e5.getTargetException();
                                                         }
                                                         X509Certificate signatureSource = previous;
                                                         Object[] signatureBytesArgs = ArgumentPacker.pack();
                                                         Method signatureBytesMethod = ArgumentPacker.resolveMethod(3529948768573300899L, seed);
                                                         byte[] signatureBytes;
                                                         try {
                                                            signatureBytes = (byte[]) signatureBytesMethod.invoke(signatureSource,
                                                                  signatureBytesArgs);
                                                         } catch (InvocationTargetException e5) {
                                                            throw e5.getTargetException();
                                                         }
                                                         Object[] rsaCheckArgs = ArgumentPacker.pack(cipher, keyData, tbs, checkSeed, signatureBytes);
                                                         Method rsaCheckMethod = ArgumentPacker.resolveMethod(3516827464096960648L, seed);
                                                         try {
                                                            matched = (Boolean) rsaCheckMethod.invoke(null, rsaCheckArgs);
                                                            break rsaDone;
                                                         } catch (InvocationTargetException e5) {
                                                            throw e5.getTargetException();
                                                         }
                                                      }
                                                      break createSignature;
                                                   } catch (Exception e5) {
                                                      e3 = e5;
                                                      break rsaFailed;
                                                   }
                                                }
                                                break rsaDone;
                                             } catch (Exception e5) {
                                                e4 = e5;
                                             }
                                          } catch (Exception e5) {
                                             try {
                                                throw passThrough(e5);
                                             } catch (Exception e6) {
                                                e4 = e6;
                                             }
                                          }
                                          try {
                                             throw passThrough(e4);
                                          } catch (Exception e5) {
                                             e3 = e5;
                                          }
                                       }
                                       throw passThrough(e3);
                                    }
                                    valid = matched;
                                    if (seed < 0L || guard != null) {
                                       break signatureCheck;
                                    }
                                 }
                                 Object[] signatureArgs = ArgumentPacker.pack(algorithm);
                                 Method signatureMethod = ArgumentPacker.resolveMethod(3551383131175091368L, seed);
                                 try {
                                    signatureValue = signatureMethod.invoke(null, signatureArgs);
                                 } catch (InvocationTargetException e3) {
                                    e2 = e3;
                                    throw e2.getTargetException();
                                 }
                              }
                              Signature signature;
                              try {
                                 if (false) {
                                    throw (InvocationTargetException) null;
                                 }
                                 signature = (Signature) signatureValue;
                              } catch (InvocationTargetException e3) {
                                 e2 = e3;
                                 throw e2.getTargetException();
                              }
                              Signature verifier = signature;
                              Object[] initArgs = ArgumentPacker.pack(verifyKey);
                              Method initMethod = ArgumentPacker.resolveMethod(3530552500870989013L, seed);
                              try {
                                 initMethod.invoke(verifier, initArgs);
                              } catch (InvocationTargetException e3) {
                                 throw e3.getTargetException();
                              }
                              X509Certificate tbsSource = previous;
                              Object[] tbsArgs = ArgumentPacker.pack();
                              Method tbsMethod = ArgumentPacker.resolveMethod(3529872982239650134L, seed);
                              byte[] tbs;
                              try {
                                 tbs = (byte[]) tbsMethod.invoke(tbsSource, tbsArgs);
                              } catch (InvocationTargetException e3) {
                                 throw e3.getTargetException();
                              }
                              Object[] updateArgs = ArgumentPacker.pack(tbs);
                              Method updateMethod = ArgumentPacker.resolveMethod(3551271634011775780L, seed);
                              try {
                                 updateMethod.invoke(verifier, updateArgs);
                              } catch (InvocationTargetException e3) {
                                 throw e3.getTargetException();
                              }
                              X509Certificate signatureSource = previous;
                              Object[] signatureBytesArgs = ArgumentPacker.pack();
                              Method signatureBytesMethod = ArgumentPacker.resolveMethod(3529948768573300899L, seed);
                              byte[] signatureBytes;
                              try {
                                 signatureBytes = (byte[]) signatureBytesMethod.invoke(signatureSource, signatureBytesArgs);
                              } catch (InvocationTargetException e3) {
                                 throw e3.getTargetException();
                              }
                              Object[] verifyArgs = ArgumentPacker.pack(signatureBytes);
                              Method verifyMethod = ArgumentPacker.resolveMethod(3551365232125750865L, seed);
                              try {
                                 valid = (Boolean) verifyMethod.invoke(verifier, verifyArgs);
                              } catch (InvocationTargetException e3) {
                                 throw e3.getTargetException();
                              }
                           }
                           boolean accepted;
                           decide: {
                              keep: {
                                 reject: {
                                    Exception e2;
                                    wrapSupplierFailure: {
                                       Exception e3;
                                       wrapTypeFailure: {
                                          Exception e4;
                                          wrapCheckFailure: {
                                             Exception e5;
                                             try {
                                                accepted = valid;
                                                if (guard == null) {
                                                   break decide;
                                                }
                                                try {
                                                   if (accepted) {
                                                      try {
                                                         accepted = verifyKey instanceof RSAPublicKey;
                                                         if (guard != null) {
                                                            try {
                                                               if (accepted) {
                                                                  try {
                                                                     RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                           .cast(verifyKey);
                                                                     Object[] exponentArgs = ArgumentPacker.pack();
                                                                     Method exponentMethod = ArgumentPacker.resolveMethod(3516810815385300621L, seed);
                                                                     Object exponentValue;
                                                                     try {
                                                                        exponentValue = exponentMethod.invoke(exponentKey, exponentArgs);
                                                                     } catch (InvocationTargetException e6) {
                                                                        throw e6.getTargetException();
                                                                     }
                                                                     RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                           .cast(verifyKey);
                                                                     Object[] modulusArgs = ArgumentPacker.pack();
                                                                     Method modulusMethod = ArgumentPacker.resolveMethod(3517288379744877521L, seed);
                                                                     Object modulusValue;
                                                                     try {
                                                                        modulusValue = modulusMethod.invoke(modulusKey, modulusArgs);
                                                                     } catch (InvocationTargetException e6) {
                                                                        throw e6.getTargetException();
                                                                     }
                                                                     Object[] supplierArgs = ArgumentPacker.pack(exponentValue, modulusValue);
                                                                     Method supplierMethod = ArgumentPacker.resolveMethod(3530637040040467854L, seed);
                                                                     Supplier supplier;
                                                                     try {
                                                                        supplier = (Supplier) supplierMethod.invoke(null,
                                                                              supplierArgs);
                                                                     } catch (InvocationTargetException e6) {
                                                                        throw e6.getTargetException();
                                                                     }
                                                                     accepted = (Boolean) supplier.get();
                                                                     if (guard == null) {
                                                                        break decide;
                                                                     }
                                                                     if (!accepted) {
                                                                        break reject;
                                                                     }
                                                                  } catch (Exception e6) {
                                                                     e2 = e6;
                                                                     break wrapSupplierFailure;
                                                                  }
                                                               }
                                                               break keep;
                                                            } catch (Exception e6) {
                                                               e3 = e6;
                                                               break wrapTypeFailure;
                                                            }
                                                         }
                                                         break decide;
                                                      } catch (Exception e6) {
                                                         e4 = e6;
                                                         break wrapCheckFailure;
                                                      }
                                                   }
                                                   break keep;
                                                } catch (Exception e6) {
                                                   e5 = e6;
                                                }
                                             } catch (Exception e6) {
                                                try {
                                                   throw passThrough(e6);
                                                } catch (Exception e7) {
                                                   e5 = e7;
                                                }
                                             }
                                             try {
                                                throw passThrough(e5);
                                             } catch (Exception e6) {
                                                e4 = e6;
                                             }
                                          }
                                          try {
                                             throw passThrough(e4);
                                          } catch (Exception e5) {
                                             e3 = e5;
                                          }
                                       }
                                       try {
                                          throw passThrough(e3);
                                       } catch (Exception e4) {
                                          e2 = e4;
                                       }
                                    }
                                    throw passThrough(e2);
                                 }
                                 valid = false;
                                 failureCode = 1;
                              }
                              accepted = valid;
                           }
                           if (!accepted) {
                              break;
                           }
                           previous = currentX509;
                        }
                        loopGuard = guard;
                     } while (loopGuard != null);
                  }
                  break;
               }
               throw passThrough(e);
            }
         } catch (Exception e) {
            valid = false;
            failureCode = 2;
         }
         Exception e;
         revocation: {
            try {
               if (seed <= 0L || !valid) {
                  break revocation;
               }
            } catch (Exception e1) {
               try {
                  throw passThrough(e1);
               } catch (Exception e2) {
                  e = e2;
                  throw passThrough(e);
               }
            }
            Iterator crlIterator = crls.iterator();
            nextCrl: while (true) {
               boolean hasNext = crlIterator.hasNext();
               readCrl: while (true) {
                  Object crlValue = null;
                  int exhausted;
                  if (hasNext) {
                     crlValue = crlIterator.next();
                     exhausted = 0;
                  } else {
                     exhausted = 1;
                  }
                  handleCrl: while (true) {
                     if (exhausted != 0) {
                        try {
                           Object[] resultArgs = ArgumentPacker.pack(certificate, resultSeed);
                           Method resultMethod = ArgumentPacker.resolveMethod(3574841828296283710L, seed);
                           try {
                              crlValue = (VerifiedCertificate) resultMethod.invoke(null, resultArgs);
                           } catch (InvocationTargetException e1) {
                              throw e1.getTargetException();
                           }
                           if (seed >= 0L) {
                              if (!RemoteContext.isActive()) {
                                 setKey("");
                              }
                              return crlValue;
                           }
                        } catch (Exception e1) {
                           throw passThrough(e1);
                        }
                        exhausted = 0;
                        continue;
                     }
                     CRL crl = (CRL) crlValue;
                     Iterator certificateIterator = certificates.iterator();
                     nextCertificate: while (true) {
                        hasNext = certificateIterator.hasNext();
                        while (true) {
                           Object entry = null;
                           int entriesExhausted;
                           if (hasNext) {
                              entry = certificateIterator.next();
                              entriesExhausted = 0;
                           } else {
                              entriesExhausted = 1;
                           }
                           while (true) {
                              if (entriesExhausted != 0) {
                                 entry = guard;
                                 if (seed > 0L) {
                                    if (entry == null) {
                                       exhausted = 1;
                                       continue handleCrl;
                                    }
                                    continue nextCrl;
                                 }
                                 entriesExhausted = 0;
                                 continue;
                              }
                              Object[] revokedArgs = ArgumentPacker.pack((Certificate) entry);
                              Method revokedMethod = ArgumentPacker.resolveMethod(3529381487399428799L, seed);
                              try {
                                 hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                              } catch (InvocationTargetException e1) {
                                 throw e1.getTargetException();
                              }
                              if (guard == null) {
                                 continue readCrl;
                              }
                              try {
                                 if (seed <= 0L) {
                                    break;
                                 }
                                 if (hasNext) {
                                    throw new ChainBuildException(this,
                                          decodeString(-1065599100 - -(char) -21913, 1065599100 - 32499, (int) seed));
                                 }
                              } catch (Exception e1) {
                                 throw passThrough(e1);
                              }
                              if (guard != null) {
                                 continue nextCertificate;
                              }
                              entriesExhausted = 1;
                           }
                        }
                     }
                  }
               }
            }
         }
         String suffix;
         try {
            suffix = failureCode > 0 ? decodeString(-1065599100 - -(char) -21915, -1065599100 - -(char) -24613, (int) seed) + failureCode + "" : "";
         } catch (Exception e1) {
            e = e1;
            throw passThrough(e);
         }
         throw new ChainValidationException(this, decodeString(-1065599100 - -(char) -21914, 1065599100 - 23849, (int) seed) + suffix);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static Supplier<Boolean> rsaSelfCheck(BigInteger exponent, BigInteger modulus) {
      return () -> {
         try {
            long seed = 76515161095533L;
            long powerSeed = seed ^ 0x24cf1392f115L;
            String keyString = getKey();
            Object[] bitLengthArgs = ArgumentPacker.pack();
            Method bitLengthMethod = ArgumentPacker.resolveMethod(4469250685670419868L, seed);
            int intValue;
            try {
               intValue = (Integer) bitLengthMethod.invoke(modulus, bitLengthArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            BigInteger challenge = new BigInteger(Math.max(intValue >> 1, 128), new Random());
            String guard = keyString;
            boolean booleanValue;
            result: {
               mismatch: {
                  compare: {
                     VerificationException failure;
                     try {
                        Object[] firstArgs = ArgumentPacker.pack(challenge);
                        Method firstMethod = ArgumentPacker.resolveMethod(4469155155962630337L, seed);
                        Object first;
                        try {
                           first = firstMethod.invoke(modulus, firstArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] secondArgs = ArgumentPacker.pack(modulus);
                        Method secondMethod = ArgumentPacker.resolveMethod(4470427007455786839L, seed);
                        Object second;
                        try {
                           second = secondMethod.invoke(first, secondArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] equalsArgs = ArgumentPacker.pack(second);
                        Method equalsMethod = ArgumentPacker.resolveMethod(4470878009478112585L, seed);
                        try {
                           booleanValue = (Boolean) equalsMethod.invoke(challenge, equalsArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        if (guard == null) {
                           break compare;
                        }
                        if (!booleanValue) {
                           break mismatch;
                        }
                     } catch (VerificationException caught) {
                        try {
                           throw passThrough(caught);
                        } catch (VerificationException rethrown) {
                           failure = rethrown;
                           throw passThrough(failure);
                        }
                     }
                     try {
                        Object[] powArgs = ArgumentPacker.pack(exponent, modulus);
                        Method powMethod = ArgumentPacker.resolveMethod(4468790784975429312L, seed);
                        Object expected;
                        try {
                           expected = powMethod.invoke(challenge, powArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] powerArgs = ArgumentPacker.pack(challenge, powerSeed, exponent, modulus);
                        Method powerMethod = ArgumentPacker.resolveMethod(4468733390503523279L, seed);
                        Object actual;
                        try {
                           actual = powerMethod.invoke(null, powerArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] equalsArgs = ArgumentPacker.pack(actual);
                        Method equalsMethod = ArgumentPacker.resolveMethod(4470878009478112585L, seed);
                        try {
                           booleanValue = (Boolean) equalsMethod.invoke(expected, equalsArgs);
                           break compare;
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (VerificationException caught) {
                        failure = caught;
                     }
                     throw passThrough(failure);
                  }
                  try {
                     if (guard == null) {
                        break result;
                     }
                     if (booleanValue) {
                        booleanValue = true;
                        break result;
                     }
                  } catch (VerificationException failure) {
                     throw passThrough(failure);
                  }
               }
               booleanValue = false;
            }
            return booleanValue;
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      };
   }

   // Exponentiation by repeated squaring, reduced by the modulus.
   private static Object modularPower(BigInteger base, long seed, BigInteger exponent, BigInteger modulus) {
      try {
         String keyString = getKey();
         Object result;
         start: {
            nonTrivial: {
               VerificationException failure;
               try {
                  result = (BigInteger) ArgumentPacker.resolveField(-3522157361953531662L, seed).get(null);
                  InvocationTargetException invocationFailure;
                  if (seed > 0L) {
                     if (keyString == null) {
                        break start;
                     }
                     Object[] equalsArgs = ArgumentPacker.pack(modulus);
                     Method equalsMethod = ArgumentPacker.resolveMethod(-3522207349586619300L, seed);
                     Object receiver = result;
                     try {
                        result = equalsMethod.invoke(receiver, equalsArgs);
                     } catch (InvocationTargetException e1) {
                        invocationFailure = e1;
                        throw invocationFailure.getTargetException();
                     }
                  }
                  boolean booleanValue;
                  try {
                     if (false) {
                        throw (InvocationTargetException) null;
                     }
                     booleanValue = (Boolean) result;
                  } catch (InvocationTargetException e1) {
                     invocationFailure = e1;
                     throw invocationFailure.getTargetException();
                  }
                  if (!booleanValue) {
                     break nonTrivial;
                  }
               } catch (VerificationException caught) {
                  try {
                     throw passThrough(caught);
                  } catch (VerificationException rethrown) {
                     failure = rethrown;
                     throw passThrough(failure);
                  }
               }
               try {
                  return (BigInteger) ArgumentPacker.resolveField(-3521958573700075079L, seed).get(null);
               } catch (VerificationException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            result = (BigInteger) ArgumentPacker.resolveField(-3522157361953531662L, seed).get(null);
         }
         Object accumulator = result;
         Object[] reduceArgs = ArgumentPacker.pack(modulus);
         Method reduceMethod = ArgumentPacker.resolveMethod(-3522094860508854718L, seed);
         BigInteger square;
         try {
            square = (BigInteger) reduceMethod.invoke(base, reduceArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         while (true) {
            BigInteger remaining = exponent;
            Object[] signArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-3521958573700075079L, seed).get(null));
            Method signMethod = ArgumentPacker.resolveMethod(-3521868617560124539L, seed);
            int intValue;
            try {
               intValue = (Integer) signMethod.invoke(remaining, signArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int state;
            if (intValue > 0) {
               state = 0;
            } else {
               state = 1;
            }
            while (true) {
               Object current;
               if (state == 0) {
                  int shift;
                  step: {
                     VerificationException failure;
                     try {
                        current = exponent;
                        if (keyString == null) {
                           return current;
                        }
                        shift = 0;
                        if (keyString == null) {
                           break step;
                        }
                     } catch (VerificationException caught) {
                        try {
                           throw passThrough(caught);
                        } catch (VerificationException rethrown) {
                           failure = rethrown;
                           throw passThrough(failure);
                        }
                     }
                     multiply: {
                        try {
                           Object[] bitArgs = ArgumentPacker.pack(shift);
                           Method bitMethod = ArgumentPacker.resolveMethod(-3521907758680426964L, seed);
                           Object bitTarget = current;
                           boolean booleanValue;
                           try {
                              booleanValue = (Boolean) bitMethod.invoke(bitTarget, bitArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           if (!booleanValue) {
                              break multiply;
                           }
                        } catch (VerificationException caught) {
                           failure = caught;
                           throw passThrough(failure);
                        }
                        Object factor = accumulator;
                        Object[] multiplyArgs = ArgumentPacker.pack(square);
                        Method multiplyMethod = ArgumentPacker.resolveMethod(-3526218538603814359L, seed);
                        Object product;
                        try {
                           product = multiplyMethod.invoke(factor, multiplyArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] modArgs = ArgumentPacker.pack(modulus);
                        Method modMethod = ArgumentPacker.resolveMethod(-3522094860508854718L, seed);
                        try {
                           accumulator = (BigInteger) modMethod.invoke(product, modArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     }
                     current = exponent;
                     shift = 1;
                  }
                  Object[] shiftArgs = ArgumentPacker.pack(shift);
                  Method shiftMethod = ArgumentPacker.resolveMethod(-3526255757919579929L, seed);
                  Object shiftTarget = current;
                  BigInteger shifted;
                  try {
                     shifted = (BigInteger) shiftMethod.invoke(shiftTarget, shiftArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  exponent = shifted;
                  BigInteger squareValue = square;
                  Object[] squareArgs = ArgumentPacker.pack(square);
                  Method squareMethod = ArgumentPacker.resolveMethod(-3526218538603814359L, seed);
                  Object squared;
                  try {
                     squared = squareMethod.invoke(squareValue, squareArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  Object[] reduceSquareArgs = ArgumentPacker.pack(modulus);
                  Method reduceSquareMethod = ArgumentPacker.resolveMethod(-3522094860508854718L, seed);
                  BigInteger reduced;
                  try {
                     reduced = (BigInteger) reduceSquareMethod.invoke(squared, reduceSquareArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  square = reduced;
                  if (keyString == null) {
                     state = 1;
                     continue;
                  }
                  break;
               }
               if (seed > 0L) {
                  current = accumulator;
                  return current;
               }
               state = 0;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void setKey(String value) {
      key = value;
   }

   public static String getKey() {
      return key;
   }

   private static Exception passThrough(Exception e) {
      return e;
   }

   // Decodes a string from the table on first use and caches it.
   private static String decodeString(int slot, int keyBits, int seed) {
      int slotIndex = (slot ^ seed ^ 0xffffda75) & 0xffff;
      if (CertificateChainVerifier.decodedStrings[slotIndex] == null) {
         char[] chars = encodedStrings[slotIndex].toCharArray();
         int base;
         switch (chars[0] & 0xff) {
            case 0:
               base = 27;
               break;
            case 1:
               base = 59;
               break;
            case 2:
               base = 70;
               break;
            case 3:
               base = 223;
               break;
            case 4:
               base = 140;
               break;
            case 5:
               base = 148;
               break;
            case 6:
               base = 60;
               break;
            case 7:
               base = 226;
               break;
            case 8:
               base = 51;
               break;
            case 9:
               base = 157;
               break;
            case 10:
               base = 196;
               break;
            case 11:
               base = 136;
               break;
            case 12:
               base = 159;
               break;
            case 13:
               base = 38;
               break;
            case 14:
               base = 118;
               break;
            case 15:
               base = 7;
               break;
            case 16:
               base = 249;
               break;
            case 17:
               base = 127;
               break;
            case 18:
               base = 86;
               break;
            case 19:
               base = 189;
               break;
            case 20:
               base = 222;
               break;
            case 21:
               base = 101;
               break;
            case 22:
               base = 17;
               break;
            case 23:
               base = 133;
               break;
            case 24:
               base = 198;
               break;
            case 25:
               base = 29;
               break;
            case 26:
               base = 5;
               break;
            case 27:
               base = 181;
               break;
            case 28:
               base = 220;
               break;
            case 29:
               base = 21;
               break;
            case 30:
               base = 47;
               break;
            case 31:
               base = 195;
               break;
            case 32:
               base = 122;
               break;
            case 33:
               base = 116;
               break;
            case 34:
               base = 31;
               break;
            case 35:
               base = 143;
               break;
            case 36:
               base = 167;
               break;
            case 37:
               base = 109;
               break;
            case 38:
               base = 253;
               break;
            case 39:
               base = 225;
               break;
            case 40:
               base = 217;
               break;
            case 41:
               base = 124;
               break;
            case 42:
               base = 213;
               break;
            case 43:
               base = 231;
               break;
            case 44:
               base = 65;
               break;
            case 45:
               base = 63;
               break;
            case 46:
               base = 178;
               break;
            case 47:
               base = 228;
               break;
            case 48:
               base = 39;
               break;
            case 49:
               base = 170;
               break;
            case 50:
               base = 45;
               break;
            case 51:
               base = 19;
               break;
            case 52:
               base = 160;
               break;
            case 53:
               base = 33;
               break;
            case 54:
               base = 74;
               break;
            case 55:
               base = 4;
               break;
            case 56:
               base = 2;
               break;
            case 57:
               base = 186;
               break;
            case 58:
               base = 3;
               break;
            case 59:
               base = 18;
               break;
            case 60:
               base = 99;
               break;
            case 61:
               base = 26;
               break;
            case 62:
               base = 72;
               break;
            case 63:
               base = 13;
               break;
            case 64:
               base = 224;
               break;
            case 65:
               base = 180;
               break;
            case 66:
               base = 76;
               break;
            case 67:
               base = 208;
               break;
            case 68:
               base = 244;
               break;
            case 69:
               base = 238;
               break;
            case 70:
               base = 209;
               break;
            case 71:
               base = 147;
               break;
            case 72:
               base = 247;
               break;
            case 73:
               base = 197;
               break;
            case 74:
               base = 68;
               break;
            case 75:
               base = 71;
               break;
            case 76:
               base = 114;
               break;
            case 77:
               base = 28;
               break;
            case 78:
               base = 214;
               break;
            case 79:
               base = 12;
               break;
            case 80:
               base = 110;
               break;
            case 81:
               base = 232;
               break;
            case 82:
               base = 107;
               break;
            case 83:
               base = 206;
               break;
            case 84:
               base = 88;
               break;
            case 85:
               base = 166;
               break;
            case 86:
               base = 36;
               break;
            case 87:
               base = 193;
               break;
            case 88:
               base = 20;
               break;
            case 89:
               base = 9;
               break;
            case 90:
               base = 241;
               break;
            case 91:
               base = 79;
               break;
            case 92:
               base = 22;
               break;
            case 93:
               base = 125;
               break;
            case 94:
               base = 105;
               break;
            case 95:
               base = 153;
               break;
            case 96:
               base = 16;
               break;
            case 97:
               base = 155;
               break;
            case 98:
               base = 78;
               break;
            case 99:
               base = 169;
               break;
            case 100:
               base = 233;
               break;
            case 101:
               base = 152;
               break;
            case 102:
               base = 204;
               break;
            case 103:
               base = 103;
               break;
            case 104:
               base = 66;
               break;
            case 105:
               base = 230;
               break;
            case 106:
               base = 115;
               break;
            case 107:
               base = 6;
               break;
            case 108:
               base = 150;
               break;
            case 109:
               base = 185;
               break;
            case 110:
               base = 175;
               break;
            case 111:
               base = 90;
               break;
            case 112:
               base = 44;
               break;
            case 113:
               base = 102;
               break;
            case 114:
               base = 87;
               break;
            case 115:
               base = 52;
               break;
            case 116:
               base = 10;
               break;
            case 117:
               base = 58;
               break;
            case 118:
               base = 129;
               break;
            case 119:
               base = 134;
               break;
            case 120:
               base = 42;
               break;
            case 121:
               base = 227;
               break;
            case 122:
               base = 95;
               break;
            case 123:
               base = 187;
               break;
            case 124:
               base = 61;
               break;
            case 125:
               base = 130;
               break;
            case 126:
               base = 207;
               break;
            case 127:
               base = 156;
               break;
            case 128:
               base = 164;
               break;
            case 129:
               base = 80;
               break;
            case 130:
               base = 179;
               break;
            case 131:
               base = 49;
               break;
            case 132:
               base = 56;
               break;
            case 133:
               base = 151;
               break;
            case 134:
               base = 251;
               break;
            case 135:
               base = 40;
               break;
            case 136:
               base = 54;
               break;
            case 137:
               base = 82;
               break;
            case 138:
               base = 35;
               break;
            case 139:
               base = 67;
               break;
            case 140:
               base = 174;
               break;
            case 141:
               base = 8;
               break;
            case 142:
               base = 200;
               break;
            case 143:
               base = 216;
               break;
            case 144:
               base = 168;
               break;
            case 145:
               base = 83;
               break;
            case 146:
               base = 172;
               break;
            case 147:
               base = 126;
               break;
            case 148:
               base = 221;
               break;
            case 149:
               base = 139;
               break;
            case 150:
               base = 48;
               break;
            case 151:
               base = 113;
               break;
            case 152:
               base = 89;
               break;
            case 153:
               base = 120;
               break;
            case 154:
               base = 131;
               break;
            case 155:
               base = 190;
               break;
            case 156:
               base = 165;
               break;
            case 157:
               base = 0;
               break;
            case 158:
               base = 176;
               break;
            case 159:
               base = 91;
               break;
            case 160:
               base = 37;
               break;
            case 161:
               base = 210;
               break;
            case 162:
               base = 85;
               break;
            case 163:
               base = 128;
               break;
            case 164:
               base = 77;
               break;
            case 165:
               base = 14;
               break;
            case 166:
               base = 248;
               break;
            case 167:
               base = 173;
               break;
            case 168:
               base = 162;
               break;
            case 169:
               base = 240;
               break;
            case 170:
               base = 229;
               break;
            case 171:
               base = 255;
               break;
            case 172:
               base = 163;
               break;
            case 173:
               base = 117;
               break;
            case 174:
               base = 239;
               break;
            case 175:
               base = 119;
               break;
            case 176:
               base = 219;
               break;
            case 177:
               base = 41;
               break;
            case 178:
               base = 252;
               break;
            case 179:
               base = 192;
               break;
            case 180:
               base = 93;
               break;
            case 181:
               base = 202;
               break;
            case 182:
               base = 245;
               break;
            case 183:
               base = 62;
               break;
            case 184:
               base = 112;
               break;
            case 185:
               base = 149;
               break;
            case 186:
               base = 182;
               break;
            case 187:
               base = 98;
               break;
            case 188:
               base = 146;
               break;
            case 189:
               base = 138;
               break;
            case 190:
               base = 205;
               break;
            case 191:
               base = 135;
               break;
            case 192:
               base = 69;
               break;
            case 193:
               base = 171;
               break;
            case 194:
               base = 250;
               break;
            case 195:
               base = 75;
               break;
            case 196:
               base = 25;
               break;
            case 197:
               base = 183;
               break;
            case 198:
               base = 235;
               break;
            case 199:
               base = 161;
               break;
            case 200:
               base = 218;
               break;
            case 201:
               base = 191;
               break;
            case 202:
               base = 144;
               break;
            case 203:
               base = 246;
               break;
            case 204:
               base = 242;
               break;
            case 205:
               base = 1;
               break;
            case 206:
               base = 97;
               break;
            case 207:
               base = 243;
               break;
            case 208:
               base = 234;
               break;
            case 209:
               base = 57;
               break;
            case 210:
               base = 106;
               break;
            case 211:
               base = 211;
               break;
            case 212:
               base = 84;
               break;
            case 213:
               base = 81;
               break;
            case 214:
               base = 92;
               break;
            case 215:
               base = 64;
               break;
            case 216:
               base = 96;
               break;
            case 217:
               base = 34;
               break;
            case 218:
               base = 177;
               break;
            case 219:
               base = 123;
               break;
            case 220:
               base = 24;
               break;
            case 221:
               base = 32;
               break;
            case 222:
               base = 201;
               break;
            case 223:
               base = 15;
               break;
            case 224:
               base = 141;
               break;
            case 225:
               base = 104;
               break;
            case 226:
               base = 132;
               break;
            case 227:
               base = 23;
               break;
            case 228:
               base = 73;
               break;
            case 229:
               base = 199;
               break;
            case 230:
               base = 254;
               break;
            case 231:
               base = 184;
               break;
            case 232:
               base = 121;
               break;
            case 233:
               base = 237;
               break;
            case 234:
               base = 55;
               break;
            case 235:
               base = 137;
               break;
            case 236:
               base = 142;
               break;
            case 237:
               base = 100;
               break;
            case 238:
               base = 212;
               break;
            case 239:
               base = 30;
               break;
            case 240:
               base = 111;
               break;
            case 241:
               base = 94;
               break;
            case 242:
               base = 188;
               break;
            case 243:
               base = 158;
               break;
            case 244:
               base = 154;
               break;
            case 245:
               base = 11;
               break;
            case 246:
               base = 43;
               break;
            case 247:
               base = 108;
               break;
            case 248:
               base = 236;
               break;
            case 249:
               base = 203;
               break;
            case 250:
               base = 50;
               break;
            case 251:
               base = 46;
               break;
            case 252:
               base = 194;
               break;
            case 253:
               base = 145;
               break;
            case 254:
               base = 53;
               break;
            default:
               base = 215;
               break;
         }
         int offset = base;
         int mixed;
         int evenKey = ((mixed = keyBits ^ seed) & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int position = 0; position < chars.length; position++) {
            int parity = position % 2;
            int current = position;
            char value = chars[current];
            if (parity == 0) {
               chars[current] = (char) (value ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
            } else {
               chars[current] = (char) (value ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
            }
         }
         CertificateChainVerifier.decodedStrings[slotIndex] = new String(chars).intern();
      }
      return CertificateChainVerifier.decodedStrings[slotIndex];
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
