/*
 * Turns account and license objects into JBAccountInfoService records. Each field is read through
 * a Method that ArgumentPacker resolves from a numeric id and a 64-bit key, with arguments that
 * ArgumentPacker packs. Public entry points take the key whole or split into short, short and int
 * parts, rebuild it, and derive per-call keys by XOR with constants before each reflective call.
 * The static state field steers branches through getState and checkState; the static initializer
 * sets it to zero. Failures pass out unchanged through sneakyThrow, and message strings come from
 * decodeString, which derives and caches entries of a table built once at class load.
 */
package com.intellij.jba;

import com.intellij.ide.async.Helper.AssetSet;
import com.intellij.ide.remote.DocumentNode;
import com.intellij.ide.async.Helper.JbaQueryArgs;
import com.intellij.ide.remote.LicensedAssetBase;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.AssetDescriptor;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.blake2b.ClientModel;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All members are static, and the class keeps no per-instance data; the only fields that change
 * after loading are state and the string cache.
 */
public final class JbaAccountInfos {
  /**
   * Shared mode value read by the branch checks across the class; the static initializer sets it
   * to 0, and setState may replace it at any time, so checkState's 53-or-0 result follows it on
   * each call.
   */
  private static int state;
  /**
   * Masked strings built once by the static initializer; decodeString reads the entry at a 16-bit
   * index, so every index it computes must fall within the table's 23 slots.
   */
  private static final String[] stringTable;
  /**
   * Per-index cache of derived strings, the same length as stringTable; a slot stays null until
   * decodeString first fills it, and later calls return the interned string stored there.
   */
  private static final String[] stringCache;

  @Nullable
  public static JBAccountInfoService.JBAData buildAuthData(@Nullable short keyHigh, @Nullable AssetDescriptor account, short keyMiddle, int keyLow) {
    // Reads id, login name, email and presentable name from the account through four resolved
    // instance methods, in that order; a null id ends the call with null before the other three
    // are read, so no partial record is built.
    try {
      // the three key parts form one 64-bit key
      long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      // Each of the last three getters gets its own argument key, the shared key XOR a fixed
      // constant, while the shared key itself selects the Method; the argument key a resolved call
      // receives depends on both values.
      long loginNameKey = key ^ 0x10bf1827a673L;
      long emailKey = key ^ 0x2443ffdd6a8aL;
      long presentableNameKey = key ^ 0x2edbfb0981e6L;
      // Under the default state of 0 this is 53, so a null account returns null here instead of
      // reaching the reflective calls with a null target.
      int flag = checkState();
      if (flag != 0 && account == null) {
        return null;
      }

      // The id getter receives an empty argument array, unlike the other three getters, which each
      // receive their derived key.
      Object[] idArgs = ArgumentPacker.pack();
      Method idMethod = ArgumentPacker.resolveMethod(-160922342041913870L, key);
      String id = (String) invokeMethod(idMethod, account, idArgs);
      if (id == null) {
        return null;
      }

      Object[] loginNameArgs = ArgumentPacker.pack(loginNameKey);
      Method loginNameMethod = ArgumentPacker.resolveMethod(-152823747095163105L, key);
      String loginName = (String) invokeMethod(loginNameMethod, account, loginNameArgs);
      Object[] emailArgs = ArgumentPacker.pack(emailKey);
      Method emailMethod = ArgumentPacker.resolveMethod(-118718797117802853L, key);
      String email = (String) invokeMethod(emailMethod, account, emailArgs);
      Object[] presentableNameArgs = ArgumentPacker.pack(presentableNameKey);
      Method presentableNameMethod = ArgumentPacker.resolveMethod(-148156506552655370L, key);
      String presentableName = (String) invokeMethod(presentableNameMethod, account, presentableNameArgs);
      // The four values go into JBAData by position; because all four are Strings, swapping two of
      // the resolved calls would swap fields without any compile error.
      return new JBAccountInfoService.JBAData(id, loginName, email, presentableName);
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves through sneakyThrow unchanged, so callers see the
      // exception that the resolved method threw rather than a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList buildLicenseList(@NotNull AssetSet assets, short keyHigh, short keyMiddle, int keyLow) {
    try {
      // Example: keyHigh 1, keyMiddle -1 and keyLow -1 give 0x0001FFFFFFFFFFFF; the shifts drop
      // the sign-extension bits of the short and the int, so each part fills exactly its own 16,
      // 16 and 32 bits.
      long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      int currentState = getState();
      // With state 0, a null asset set is reported by invoking a static resolved method with check
      // code 0, and the list is then read anyway.
      if (currentState == 0 && assets == null) {
        Object[] reportArgs = ArgumentPacker.pack(0);
        Method reportMethod = ArgumentPacker.resolveMethod(-7591371517728707664L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      Object[] args = ArgumentPacker.pack();
      Method method = ArgumentPacker.resolveMethod(-7514441340996567527L, key);
      // The item list comes from an instance method on the asset set; ContainerUtil.map then
      // builds a new list of the same size and in the same order.
      List items = (List) invokeMethod(method, assets, args);
      List licenses = ContainerUtil.map(items, item -> {
        try {
          // The lambda ignores the caller's key and uses a fixed one to resolve the per-item
          // method; its argument key is that fixed key XOR a constant, split back into three
          // parts.
          long lambdaKey = 29213658418617L;
          long licenseKey = lambdaKey ^ 0x3450486a9dc3L;
          // Arguments are packed as high short, middle short, asset, then low int, the same order
          // as buildLicense's parameters. The three splits invert the key assembly, so (short)(k
          // >>> 48), (short)(k << 16 >>> 48) and (int)(k << 32 >>> 32) rebuild k exactly.
          Object[] licenseArgs = ArgumentPacker.pack((short)(int)(licenseKey >>> 48), (short)(int)(licenseKey << 16 >>> 48),
                  (LicensedAssetBase) item, (int)(licenseKey << 32 >>> 32));
          Method licenseMethod = ArgumentPacker.resolveMethod(-8209827320214890702L, lambdaKey);
          return (JBAccountInfoService.JbaLicense) invokeMethod(licenseMethod, null, licenseArgs);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense buildLicense(@NotNull short keyHigh, short keyMiddle, @NotNull LicensedAssetBase asset, int keyLow) {
    // Reads seven fields from the asset. Id, code and owner come from instance methods; kind,
    // licensee type and pack come from static methods that take the asset as an argument; the
    // expiration Date comes from an instance method given a split key.
    try {
      long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long idKey = key ^ 0x6ff257817c54L;
      long codeKey = key ^ 0x1edd1ab54375L;
      long kindKey = key ^ 0x116fd884fffL;
      long licenseeKey = key ^ 0x2a87a3f77a8L;
      long packKey = key ^ 0x671c7baa8a83L;
      long ownerKey = key ^ 0x5cf280164027L;
      long expirationKey = key ^ 0x568befe096a0L;
      // Under the default state, flag is 53, so a null asset is reported with check code 1, but
      // the reads below still run.
      int flag = checkState();
      if (flag != 0 && asset == null) {
        Object[] reportArgs = ArgumentPacker.pack(1);
        Method reportMethod = ArgumentPacker.resolveMethod(1431106980230966986L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      Object[] idArgs = ArgumentPacker.pack(idKey);
      Method idMethod = ArgumentPacker.resolveMethod(1310453253420009790L, key);
      String licenseId = (String) invokeMethod(idMethod, asset, idArgs);
      Object[] codeArgs = ArgumentPacker.pack(codeKey);
      Method codeMethod = ArgumentPacker.resolveMethod(1276122836899529155L, key);
      String code = (String) invokeMethod(codeMethod, asset, codeArgs);
      // The kind call packs the asset before its key, while the licensee and pack calls pack the
      // key first; these orders match resolveLicenseKind, resolveLicenseeType and resolvePack
      // respectively, so they must not be swapped.
      Object[] kindArgs = ArgumentPacker.pack(asset, kindKey);
      Method kindMethod = ArgumentPacker.resolveMethod(1431186096317617698L, key);
      JBAccountInfoService.LicenseKind kind = (JBAccountInfoService.LicenseKind) invokeMethod(kindMethod, null, kindArgs);
      Object[] licenseeArgs = ArgumentPacker.pack(licenseeKey, asset);
      Method licenseeMethod = ArgumentPacker.resolveMethod(1431279473145316543L, key);
      JBAccountInfoService.LicenseeType licenseeType = (JBAccountInfoService.LicenseeType) invokeMethod(licenseeMethod, null, licenseeArgs);
      Object[] packArgs = ArgumentPacker.pack(packKey, asset);
      Method packMethod = ArgumentPacker.resolveMethod(1431366994347128361L, key);
      JBAccountInfoService.LicensePack pack = (JBAccountInfoService.LicensePack) invokeMethod(packMethod, null, packArgs);
      Object[] ownerArgs = ArgumentPacker.pack(ownerKey);
      Method ownerMethod = ArgumentPacker.resolveMethod(1289624018531367028L, key);
      String owner = (String) invokeMethod(ownerMethod, asset, ownerArgs);
      // The expiration getter takes its derived key as three parts, the same split the public
      // entry points accept.
      Object[] dateArgs = ArgumentPacker.pack((short)(int)(expirationKey >>> 48), (short)(int)(expirationKey << 16 >>> 48), (int)(expirationKey << 32 >>> 32));
      Method dateMethod = ArgumentPacker.resolveMethod(1330598374563354445L, key);
      Date date = (Date) invokeMethod(dateMethod, asset, dateArgs);

      // While flag is non-zero, a null Date gives a null expiration; otherwise the Date becomes an
      // Instant for the same moment.
      Instant expiration = flag != 0 && date == null ? null : date.toInstant();
      JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(licenseId, code, kind, licenseeType, pack, owner, expiration);
      // Trace with the default flag 53: a keyHigh of 0 or more returns the license without
      // touching RemoteContext, and a negative keyHigh skips the inner block and calls
      // setFlag(false). With flag 0 and keyHigh of 0 or more, remoteFlag becomes 1 when
      // RemoteContext.isActive(), and setFlag receives the opposite.
      int remoteFlag = flag;
      if (keyHigh >= 0) {
        if (remoteFlag != 0) {
          return license;
        }
        remoteFlag = RemoteContext.isActive() ? 1 : 0;
      }
      RemoteContext.setFlag(remoteFlag == 0);
      return license;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack resolvePack(@NotNull long key, @NotNull LicensedAssetBase asset) {
    // Picks the license pack through up to three boolean checks on the asset, each an instance
    // method given its own derived key.
    try {
      long firstKey = key ^ 0x43a99c723aa6L;
      long secondKey = key ^ 0x2957b02582f0L;
      long studentKey = key ^ 0x59004aa52bc6L;
      int flag = checkState();
      // Under the default state, a null asset is reported with check code 2 before the checks run
      // against it.
      if (flag != 0 && asset == null) {
        Object[] reportArgs = ArgumentPacker.pack(2);
        Method reportMethod = ArgumentPacker.resolveMethod(-7395131404698966967L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      JBAccountInfoService.LicensePack pack;
      // Traced with a positive key and the default flag 53: a true first check gives
      // ALL_PRODUCTS_PACK, otherwise a true second check gives DOTULTIMATE, otherwise a true third
      // check gives STUDENT, and NONE if all three are false. Each labeled break skips the rest of
      // its block, so a later check runs only when every earlier one was false.
      resolved: {
        boolean matches;
        int current;
        beforeDotUltimate: {
          beforeFlagReload: {
            beforeSecondCheck: {
              Object[] firstArgs = ArgumentPacker.pack(firstKey);
              Method firstMethod = ArgumentPacker.resolveMethod(-7395218776718915888L, key);
              matches = (Boolean) invokeMethod(firstMethod, asset, firstArgs);
              current = flag;
              // A negative key leaves this block at once and skips the second check, so the first
              // check's result is the one tested at the DOTULTIMATE step below.
              if (key < 0L) {
                break beforeDotUltimate;
              }
              if (current == 0) {
                break beforeFlagReload;
              }
              if (!matches) {
                break beforeSecondCheck;
              }
              pack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
              if (key <= 0L || flag != 0) {
                break resolved;
              }
            }
            Object[] secondArgs = ArgumentPacker.pack(secondKey);
            Method secondMethod = ArgumentPacker.resolveMethod(-7395332500478516608L, key);
            matches = (Boolean) invokeMethod(secondMethod, asset, secondArgs);
          }
          current = flag;
        }
        beforeStudent: {
          beforeStudentCheck: {
            if (current == 0) {
              break beforeStudent;
            }
            if (!matches) {
              break beforeStudentCheck;
            }
            pack = JBAccountInfoService.LicensePack.DOTULTIMATE;
            if (key < 0L || flag != 0) {
              break resolved;
            }
          }
          Object[] studentArgs = ArgumentPacker.pack(studentKey);
          Method studentMethod = ArgumentPacker.resolveMethod(-7399049154987705079L, key);
          matches = (Boolean) invokeMethod(studentMethod, asset, studentArgs);
        }
        if (matches) {
          pack = JBAccountInfoService.LicensePack.STUDENT;
          if (key < 0L || flag != 0) {
            break resolved;
          }
        }
        pack = JBAccountInfoService.LicensePack.NONE;
      }

      // A null pack is reported with check code 3 when the key is positive; each path through the
      // block above assigns a constant before leaving it.
      if (key > 0L && pack == null) {
        Object[] reportArgs = ArgumentPacker.pack(3);
        Method reportMethod = ArgumentPacker.resolveMethod(-7395131404698966967L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      return pack;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType resolveLicenseeType(@NotNull long key, @NotNull LicensedAssetBase asset) {
    // Classifies the licensee through up to five boolean checks on the asset, each an instance
    // method with its own derived key; the first and third receive that key split into short,
    // short and int parts.
    try {
      long companyKey = key ^ 0x16044afc8703L;
      long individualKey = key ^ 0x7fcd5ca9cbdcL;
      long personalKey = key ^ 0x7bc56e3de1eaL;
      long studentKey = key ^ 0x2fe83565afc1L;
      long classroomKey = key ^ 0x3e1b063078c7L;
      // The conditions here test currentState == 0 where resolvePack tests flag != 0; both hold
      // under the default state 0.
      int currentState = getState();
      if (currentState == 0 && asset == null) {
        Object[] reportArgs = ArgumentPacker.pack(4);
        Method reportMethod = ArgumentPacker.resolveMethod(7238501344514988386L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      JBAccountInfoService.LicenseeType type;
      // Traced with a positive key and state 0: a true first check gives COMPANY, otherwise a true
      // second or third check gives INDIVIDUAL, otherwise a true fourth gives STUDENT, otherwise a
      // true fifth gives CLASSROOM, and UNKNOWN if all are false.
      resolved: {
        boolean matches;
        int current;
        afterCompany: {
          beforeFlagReload: {
            beforeSecondCheck: {
              Object[] companyArgs = ArgumentPacker.pack((short)(int)(companyKey >>> 48), (short)(int)(companyKey << 16 >>> 48), (int)(companyKey << 32 >>> 32));
              Method companyMethod = ArgumentPacker.resolveMethod(7240238785638752111L, key);
              matches = (Boolean) invokeMethod(companyMethod, asset, companyArgs);
              current = currentState;
              if (key < 0L) {
                break afterCompany;
              }
              if (current != 0) {
                break beforeFlagReload;
              }
              if (!matches) {
                break beforeSecondCheck;
              }
              type = JBAccountInfoService.LicenseeType.COMPANY;
              if (key <= 0L || currentState == 0) {
                break resolved;
              }
            }
            Object[] individualArgs = ArgumentPacker.pack(individualKey);
            Method individualMethod = ArgumentPacker.resolveMethod(7240306281133529797L, key);
            matches = (Boolean) invokeMethod(individualMethod, asset, individualArgs);
          }
          current = currentState;
        }

        afterStudentCheck: {
          beforeStudentFlagReload: {
            beforeStudentCheck: {
              individual: {
                afterPersonal: {
                  beforePersonalFlagReload: {
                    if (key <= 0L) {
                      break afterPersonal;
                    }
                    if (current != 0) {
                      break beforePersonalFlagReload;
                    }
                    // A true second check jumps straight to the INDIVIDUAL assignment, so the
                    // third check runs only when the second is false.
                    if (matches) {
                      break individual;
                    }
                    Object[] personalArgs = ArgumentPacker.pack((short)(int)(personalKey >>> 48), (short)(int)(personalKey << 16 >>> 48), (int)(personalKey << 32 >>> 32));
                    Method personalMethod = ArgumentPacker.resolveMethod(7240344063619587554L, key);
                    matches = (Boolean) invokeMethod(personalMethod, asset, personalArgs);
                  }
                  current = currentState;
                }
                // After the third check, a match also lands on INDIVIDUAL, while a miss goes on to
                // the fourth check.
                if (key > 0L) {
                  if (current == 0) {
                    if (matches) {
                      break individual;
                    }
                    break beforeStudentCheck;
                  }
                  break beforeStudentFlagReload;
                }
                break afterStudentCheck;
              }
              type = JBAccountInfoService.LicenseeType.INDIVIDUAL;
              if (key < 0L || currentState == 0) {
                break resolved;
              }
            }
            Object[] studentArgs = ArgumentPacker.pack(studentKey);
            Method studentMethod = ArgumentPacker.resolveMethod(7240432978542834433L, key);
            matches = (Boolean) invokeMethod(studentMethod, asset, studentArgs);
          }
          current = currentState;
        }

        afterClassroomCheck: {
          beforeClassroomCheck: {
            if (current != 0) {
              break afterClassroomCheck;
            }
            if (!matches) {
              break beforeClassroomCheck;
            }
            type = JBAccountInfoService.LicenseeType.STUDENT;
            if (key <= 0L || currentState == 0) {
              break resolved;
            }
          }
          Object[] classroomArgs = ArgumentPacker.pack(classroomKey);
          Method classroomMethod = ArgumentPacker.resolveMethod(7240485764039782490L, key);
          matches = (Boolean) invokeMethod(classroomMethod, asset, classroomArgs);
        }
        if (matches) {
          type = JBAccountInfoService.LicenseeType.CLASSROOM;
          if (key <= 0L || currentState == 0) {
            break resolved;
          }
        }
        type = JBAccountInfoService.LicenseeType.UNKNOWN;
      }

      // A null type is reported with check code 5 when the key is zero or positive.
      if (key >= 0L && type == null) {
        Object[] reportArgs = ArgumentPacker.pack(5);
        Method reportMethod = ArgumentPacker.resolveMethod(7238501344514988386L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      return type;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind resolveLicenseKind(@NotNull LicensedAssetBase asset, long key) {
    // Chooses TRIAL, FREE or STANDARD from the prefix of a text read from the asset.
    try {
      long contentKey = key ^ 0xb321a731c87L;
      long valueKey = key ^ 0x3178a63ade6bL;
      int currentState = getState();
      if (currentState == 0 && asset == null) {
        Object[] reportArgs = ArgumentPacker.pack(6);
        Method reportMethod = ArgumentPacker.resolveMethod(6639239480630305077L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      String text;
      // With state 0, an asset that is not a DocumentNode gets a fixed empty text and no
      // reflective read; with any other state, the cast runs for every asset and throws
      // ClassCastException for one that is not a DocumentNode.
      if (currentState == 0 && !(asset instanceof DocumentNode)) {
        text = "";
      } else {
        DocumentNode node = (DocumentNode) asset;
        Object[] contentArgs = ArgumentPacker.pack(contentKey);
        Method contentMethod = ArgumentPacker.resolveMethod(6845286169952188165L, key);
        // The first resolved call reads an object from the node, and the second is invoked on that
        // object with a new JbaQueryArgs and a key; String.valueOf turns a null result into the
        // text "null" rather than failing.
        Object content = invokeMethod(contentMethod, node, contentArgs);
        Object[] valueArgs = ArgumentPacker.pack(new JbaQueryArgs(), valueKey);
        Method valueMethod = ArgumentPacker.resolveMethod(6845360731091844917L, key);
        Object value = invokeMethod(valueMethod, content, valueArgs);
        text = String.valueOf(value);
      }

      // The first prefix test feeds both branches below. With key >= 0 and state 0, a match
      // returns TRIAL, and only a miss runs the second prefix test, whose match returns FREE. With
      // a negative key or a non-zero state, the second test never runs, so a first-prefix match
      // returns FREE.
      boolean startsWith = text.startsWith(decodeString(-1616486310 - -16871, 1616486310 - (char)-32631, (int)key));
      if (key >= 0L && currentState == 0) {
        if (startsWith) {
          JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.TRIAL;
          if (kind == null) {
            Object[] reportArgs = ArgumentPacker.pack(7);
            Method reportMethod = ArgumentPacker.resolveMethod(6639239480630305077L, key);
            invokeMethod(reportMethod, null, reportArgs);
          }
          return kind;
        }
        startsWith = text.startsWith(decodeString(-1616486310 - -16870, 1616486310 - 12996, (int)key));
      }

      if (startsWith) {
        JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.FREE;
        if (kind == null) {
          Object[] reportArgs = ArgumentPacker.pack(8);
          Method reportMethod = ArgumentPacker.resolveMethod(6639239480630305077L, key);
          invokeMethod(reportMethod, null, reportArgs);
        }
        return kind;
      }

      // Text matching neither tested prefix gives STANDARD.
      JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.STANDARD;
      if (key > 0L && kind == null) {
        Object[] reportArgs = ArgumentPacker.pack(9);
        Method reportMethod = ArgumentPacker.resolveMethod(6639239480630305077L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      return kind;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(long key) throws IOException {
    // Reads three strings and an owner object from static resolved methods, then reads the
    // provider list from an instance method on that owner. The throws IOException clause lets
    // callers catch an IOException raised through sneakyThrow, which the compiler would otherwise
    // reject as never thrown.
    try {
      long firstKey = key ^ 0x5ad3fe4a1d5cL;
      long secondKey = key ^ 0x57d379d65592L;
      long thirdKey = key ^ 0x4e2782db2b15L;
      long providersOwnerKey = key ^ 0x418b97f32185L;
      long providersKey = key ^ 0x21af6fbb0ee8L;
      Object[] firstArgs = ArgumentPacker.pack(firstKey);
      Method firstMethod = ArgumentPacker.resolveMethod(-3724536883524321466L, key);
      String first = (String) invokeMethod(firstMethod, null, firstArgs);
      Object[] secondArgs = ArgumentPacker.pack(secondKey);
      Method secondMethod = ArgumentPacker.resolveMethod(-3638060195055653370L, key);
      String second = (String) invokeMethod(secondMethod, null, secondArgs);
      // The third call takes its key as three parts, rebuilt by the resolved method in the same
      // way the entry points rebuild theirs.
      Object[] thirdArgs = ArgumentPacker.pack((short)(int)(thirdKey >>> 48), (short)(int)(thirdKey << 16 >>> 48), (int)(thirdKey << 32 >>> 32));
      Method thirdMethod = ArgumentPacker.resolveMethod(-3714547657911411284L, key);
      String third = (String) invokeMethod(thirdMethod, null, thirdArgs);
      Object[] ownerArgs = ArgumentPacker.pack(providersOwnerKey);
      Method ownerMethod = ArgumentPacker.resolveMethod(-3640538168653986372L, key);
      Object owner = invokeMethod(ownerMethod, null, ownerArgs);
      Object[] providersArgs = ArgumentPacker.pack(providersKey);
      Method providersMethod = ArgumentPacker.resolveMethod(-3679077740226263525L, key);
      List providers = (List) invokeMethod(providersMethod, owner, providersArgs);
      // Each provider becomes a JbaOAuthProvider in the same order; an element that is not a
      // ClientModel ends the whole call with ClassCastException.
      List oauthProviders = ContainerUtil.map(providers, provider -> JbaAccountInfos.buildOAuthProvider((ClientModel) provider));
      return new JBAccountInfoService.JbaServiceConfiguration(first, second, third, oauthProviders);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider buildOAuthProvider(@NotNull ClientModel provider) {
    // Uses one fixed key for every provider and reads four strings from it through instance
    // methods, each with its own derived key, passing them to JbaOAuthProvider in the order read.
    try {
      long key = 1211708490453L;
      long firstKey = key ^ 0x617025e7f6cbL;
      long secondKey = key ^ 0x1b0e26b526edL;
      long thirdKey = key ^ 0x44af19187653L;
      long fourthKey = key ^ 0x134d50a7d40eL;
      int currentState = getState();
      // Under the default state, a null provider is reported with check code 10, and the reads
      // below still run.
      if (currentState == 0 && provider == null) {
        Object[] reportArgs = ArgumentPacker.pack(10);
        Method reportMethod = ArgumentPacker.resolveMethod(4716253890043640933L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      Object[] firstArgs = ArgumentPacker.pack(firstKey);
      Method firstMethod = ArgumentPacker.resolveMethod(4745442672584547624L, key);
      String first = (String) invokeMethod(firstMethod, provider, firstArgs);
      Object[] secondArgs = ArgumentPacker.pack(secondKey);
      Method secondMethod = ArgumentPacker.resolveMethod(4705329202768436804L, key);
      String second = (String) invokeMethod(secondMethod, provider, secondArgs);
      Object[] thirdArgs = ArgumentPacker.pack(thirdKey);
      Method thirdMethod = ArgumentPacker.resolveMethod(4706039588614747283L, key);
      String third = (String) invokeMethod(thirdMethod, provider, thirdArgs);
      Object[] fourthArgs = ArgumentPacker.pack(fourthKey);
      Method fourthMethod = ArgumentPacker.resolveMethod(4705413326345198108L, key);
      String fourth = (String) invokeMethod(fourthMethod, provider, fourthArgs);
      return new JBAccountInfoService.JbaOAuthProvider(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static String loadString(short keyHigh, short keyMiddle, int keyLow) {
    // Returns the string from one static resolved method, or null when that method throws
    // IOException; any other failure still propagates through sneakyThrow.
    try {
      long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long valueKey = key ^ 0x173946b7fe26L;

      try {
        Object[] args = ArgumentPacker.pack(valueKey);
        Method method = ArgumentPacker.resolveMethod(-1771915632569867739L, key);
        return (String) invokeMethod(method, null, args);
      } catch (IOException e) {
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void publishAuthStateChanged(@Nullable long key, @Nullable JBAccountInfoService.JBAData data) {
    // Notifies subscribers of the AuthStateListener topic with the given data, which may be null.
    try {
      int currentState = getState();
      Application application = ApplicationManager.getApplication();
      Object listener = application;
      // With state 0 and no application, the call returns without notifying anyone; otherwise the
      // MessageBus comes from a resolved instance method on the application.
      if (currentState == 0) {
        if (application == null) {
          return;
        }

        Object[] args = ArgumentPacker.pack();
        Method method = ArgumentPacker.resolveMethod(-4543152366474430786L, key);
        MessageBus bus = (MessageBus) invokeMethod(method, application, args);
        // syncPublisher returns a proxy whose calls reach subscribers on the calling thread before
        // authStateChanged returns.
        listener = bus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
      }

      ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(data);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static RemoteContext getServiceInstance(long key) {
    // Checks availability through one static resolved method and then fetches the RemoteContext
    // from another; an unavailable service throws IllegalStateException with a derived message
    // before the instance is requested.
    try {
      long availableKey = key ^ 0x1df4e396065bL;
      long instanceKey = key ^ 0x22c80a912a9dL;

      Object[] availableArgs = ArgumentPacker.pack(availableKey);
      Method availableMethod = ArgumentPacker.resolveMethod(6932367304414552391L, key);
      boolean available = (Boolean) invokeMethod(availableMethod, null, availableArgs);
      if (!available) {
        throw new IllegalStateException(decodeString(-231338550 - 29086, 231338550 + 5823, (int)key));
      }

      Object[] instanceArgs = ArgumentPacker.pack(instanceKey);
      Method instanceMethod = ArgumentPacker.resolveMethod(6962322130588665162L, key);
      RemoteContext context = (RemoteContext) invokeMethod(instanceMethod, null, instanceArgs);
      // A null context is reported with check code 11 when the key is positive; otherwise it is
      // returned as is.
      if (key > 0L && context == null) {
        Object[] reportArgs = ArgumentPacker.pack(11);
        Method reportMethod = ArgumentPacker.resolveMethod(7083126683416715098L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      return context;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void checkIdentifier(@NotNull long key, @NotNull String name) {
    // Accepts a name made only of letters, digits and underscores, checking it char by char. The
    // first other char throws IllegalArgumentException with a derived prefix followed by the full
    // name. Example: "abc_1" passes, while "a-b" fails at '-'.
    try {
      int flag = checkState();
      // Under the default state, a null name is reported with check code 12 before its chars are
      // read.
      if (flag != 0 && name == null) {
        Object[] reportArgs = ArgumentPacker.pack(12);
        Method reportMethod = ArgumentPacker.resolveMethod(-2667185975910832150L, key);
        invokeMethod(reportMethod, null, reportArgs);
      }

      char[] chars = name.toCharArray();
      int length = chars.length;
      int i = 0;
      while (i < length) {
        char c = chars[i];
        // The check and the advance of i run only with a positive key and a non-zero flag.
        // Character.isLetterOrDigit also accepts non-ASCII letters and digits, such as 'é'.
        if (key > 0L && flag != 0) {
          if (c == '_' || Character.isLetterOrDigit(c)) {
            i++;
          } else {
            throw new IllegalArgumentException(decodeString(1107279360 - (char)-26269, 1107279360 - 19478, (int)key) + name);
          }
        }

        // A zero flag leaves the loop on its first pass without checking any char.
        if (flag == 0) {
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds the message for check failure number index and throws it.
  private static void throwFormatted(int index) {
    // The six indexes 3, 5, 7, 8, 9 and 11 form one group that shares a format, gets a two-slot
    // argument array and ends in IllegalStateException; every other index gets a three-slot array
    // and IllegalArgumentException.
    long key = 25986708803023L;
    int flag = checkState();
    String format;
    switch (index) {
      case 3:
      case 5:
      case 7:
      case 8:
      case 9:
      case 11:
        format = decodeString(2138275980 + 28546, 2138275980 + 1599, (int)key);
        break;
      default:
        format = decodeString(2138275980 + 28547, 2138275980 + 32028, (int)key);
    }

    // Under the default flag 53, the array size comes from the group; with flag 0 it equals index
    // itself, so index 0 would give an empty array.
    int size = index;
    if (flag != 0) {
      switch (index) {
        case 3:
        case 5:
        case 7:
        case 8:
        case 9:
        case 11:
          size = 2;
          break;
        default:
          size = 3;
      }
    }

    Object[] args = new Object[size];
    // args[0] is chosen by group: 1, 2, 4 and 6 share one entry, the six-index group shares
    // another, 10 and 12 each have their own, and all remaining indexes take the default.
    if (flag != 0) {
      switch (index) {
        case 1:
        case 2:
        case 4:
        case 6:
          args[0] = decodeString(2138275980 + 28544, 2138275980 + 20968, (int)key);
          break;
        case 3:
        case 5:
        case 7:
        case 8:
        case 9:
        case 11:
          args[0] = decodeString(2138275980 + 28535, 2138275980 + 11080, (int)key);
          break;
        case 10:
          args[0] = decodeString(2138275980 + 28534, 2138275980 + 29273, (int)key);
          break;
        case 12:
          args[0] = decodeString(2138275980 + 28533, -2138275980 - 24050, (int)key);
          break;
        default:
          args[0] = decodeString(2138275980 + 28545, 2138275980 + 11509, (int)key);
      }
    }

    // with a zero flag every branch falls through to the following ones
    switch (index) {
      // With a non-zero flag, each case writes args[1] once and breaks; for example, index 4 takes
      // the default entry and index 7 takes the entry shared by 7, 8 and 9.
      default:
        args[1] = decodeString(2138275980 + 28532, 2138275980 + 1967, (int)key);
        if (flag != 0) {
          break;
        }
      case 3:
        args[1] = decodeString(2138275980 + 28539, -2138275980 - 13919, (int)key);
        if (flag != 0) {
          break;
        }
      case 5:
        args[1] = decodeString(2138275980 + 28538, -2138275980 - 17845, (int)key);
        if (flag != 0) {
          break;
        }
      case 7:
      case 8:
      case 9:
        args[1] = decodeString(2138275980 + 28537, -2138275980 - 27470, (int)key);
        if (flag != 0) {
          break;
        }
      case 11:
        args[1] = decodeString(2138275980 + 28536, -2138275980 - 26602, (int)key);
    }

    // While flag is non-zero, this switch writes nothing for the two-slot group, because their
    // case breaks before any assignment, which keeps writes inside their two slots. Example: index
    // 7 fills args[0] and args[1] only, while index 4 fills all three, taking args[2] from its own
    // case.
    switch (index) {
      default:
        args[2] = decodeString(2138275980 + 28559, 2138275980 + 12949, (int)key);
        if (flag != 0) {
          break;
        }
      case 1:
        args[2] = decodeString(2138275980 + 28558, -2138275980 - 19664, (int)key);
        if (flag != 0) {
          break;
        }
      case 2:
        args[2] = decodeString(2138275980 + 28557, -2138275980 - 587, (int)key);
        if (flag != 0) {
          break;
        }
      case 3:
      case 5:
      case 7:
      case 8:
      case 9:
      case 11:
        if (flag != 0) {
          break;
        }
      case 4:
        args[2] = decodeString(2138275980 + 28556, -2138275980 - 14634, (int)key);
        if (flag != 0) {
          break;
        }
      case 6:
        args[2] = decodeString(2138275980 + 28563, 2138275980 + 15755, (int)key);
        if (flag != 0) {
          break;
        }
      case 10:
        args[2] = decodeString(2138275980 + 28562, 2138275980 + 5349, (int)key);
        if (flag != 0) {
          break;
        }
      case 12:
        args[2] = decodeString(2138275980 + 28561, -2138275980 - 19715, (int)key);
    }

    // String.format ignores arguments beyond those the format uses, so a format with fewer
    // placeholders than slots still succeeds.
    String message = String.format(format, args);
    switch (index) {
      case 3:
      case 5:
      case 7:
      case 8:
      case 9:
      case 11:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  /**
   * Changes the mode that every later branch check reads, including those in methods already
   * loaded and running.
   */
  public static void setState(int newState) {
    state = newState;
  }

  public static int getState() {
    return state;
  }

  /**
   * Maps state 0 to 53 and any other state to 0, so a caller's flag != 0 test holds exactly when
   * getState() == 0.
   */
  public static int checkState() {
    int currentState = getState();
    return currentState == 0 ? 53 : 0;
  }

  // Invokes the method and rethrows what the invoked code threw.
  private static Object invokeMethod(Method method, Object target, Object[] args) throws Throwable {
    try {
      // Method.invoke wraps whatever the target throws in InvocationTargetException; unwrapping it
      // lets callers catch the real type, as loadString does with IOException. Callers pass a null
      // target for static methods.
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * The unchecked cast to T erases to Throwable, so the original exception is thrown unwrapped,
   * and checked exceptions escape methods that do not declare them. The RuntimeException return
   * type only lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static String decodeString(int mode, int key2, int key3) {
    // mode and key3 select a slot: XOR with a fixed mask, then keep the low 16 bits; every call
    // site passes (int)key as key3, so the same mode with a different key selects a different
    // slot.
    int index = (mode ^ key3 ^ 0xfffffdc4) & 0xffff;
    // Each slot is derived once and later calls return the cached interned string; two threads
    // deriving the same slot at once each compute and store equal content.
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int offset;
      // The low byte of the first stored char picks an offset from this table of cases 0 to 254;
      // only the byte value 255 reaches the default.
      switch (chars[0] & 255) {
        case 0:
          offset = 223;
          break;
        case 1:
          offset = 27;
          break;
        case 2:
          offset = 17;
          break;
        case 3:
          offset = 179;
          break;
        case 4:
          offset = 133;
          break;
        case 5:
          offset = 125;
          break;
        case 6:
          offset = 151;
          break;
        case 7:
          offset = 184;
          break;
        case 8:
          offset = 57;
          break;
        case 9:
          offset = 196;
          break;
        case 10:
          offset = 84;
          break;
        case 11:
          offset = 31;
          break;
        case 12:
          offset = 111;
          break;
        case 13:
          offset = 208;
          break;
        case 14:
          offset = 103;
          break;
        case 15:
          offset = 163;
          break;
        case 16:
          offset = 250;
          break;
        case 17:
          offset = 201;
          break;
        case 18:
          offset = 36;
          break;
        case 19:
          offset = 221;
          break;
        case 20:
          offset = 148;
          break;
        case 21:
          offset = 158;
          break;
        case 22:
          offset = 202;
          break;
        case 23:
          offset = 197;
          break;
        case 24:
          offset = 205;
          break;
        case 25:
          offset = 229;
          break;
        case 26:
          offset = 100;
          break;
        case 27:
          offset = 187;
          break;
        case 28:
          offset = 216;
          break;
        case 29:
          offset = 220;
          break;
        case 30:
          offset = 251;
          break;
        case 31:
          offset = 75;
          break;
        case 32:
          offset = 58;
          break;
        case 33:
          offset = 135;
          break;
        case 34:
          offset = 94;
          break;
        case 35:
          offset = 96;
          break;
        case 36:
          offset = 214;
          break;
        case 37:
          offset = 67;
          break;
        case 38:
          offset = 39;
          break;
        case 39:
          offset = 247;
          break;
        case 40:
          offset = 143;
          break;
        case 41:
          offset = 68;
          break;
        case 42:
          offset = 240;
          break;
        case 43:
          offset = 173;
          break;
        case 44:
          offset = 215;
          break;
        case 45:
          offset = 87;
          break;
        case 46:
          offset = 156;
          break;
        case 47:
          offset = 105;
          break;
        case 48:
          offset = 34;
          break;
        case 49:
          offset = 178;
          break;
        case 50:
          offset = 24;
          break;
        case 51:
          offset = 15;
          break;
        case 52:
          offset = 71;
          break;
        case 53:
          offset = 132;
          break;
        case 54:
          offset = 77;
          break;
        case 55:
          offset = 37;
          break;
        case 56:
          offset = 121;
          break;
        case 57:
          offset = 194;
          break;
        case 58:
          offset = 98;
          break;
        case 59:
          offset = 242;
          break;
        case 60:
          offset = 224;
          break;
        case 61:
          offset = 123;
          break;
        case 62:
          offset = 136;
          break;
        case 63:
          offset = 26;
          break;
        case 64:
          offset = 23;
          break;
        case 65:
          offset = 181;
          break;
        case 66:
          offset = 3;
          break;
        case 67:
          offset = 144;
          break;
        case 68:
          offset = 198;
          break;
        case 69:
          offset = 129;
          break;
        case 70:
          offset = 142;
          break;
        case 71:
          offset = 161;
          break;
        case 72:
          offset = 238;
          break;
        case 73:
          offset = 212;
          break;
        case 74:
          offset = 116;
          break;
        case 75:
          offset = 117;
          break;
        case 76:
          offset = 92;
          break;
        case 77:
          offset = 66;
          break;
        case 78:
          offset = 171;
          break;
        case 79:
          offset = 164;
          break;
        case 80:
          offset = 47;
          break;
        case 81:
          offset = 76;
          break;
        case 82:
          offset = 1;
          break;
        case 83:
          offset = 65;
          break;
        case 84:
          offset = 149;
          break;
        case 85:
          offset = 41;
          break;
        case 86:
          offset = 59;
          break;
        case 87:
          offset = 90;
          break;
        case 88:
          offset = 180;
          break;
        case 89:
          offset = 106;
          break;
        case 90:
          offset = 207;
          break;
        case 91:
          offset = 153;
          break;
        case 92:
          offset = 55;
          break;
        case 93:
          offset = 162;
          break;
        case 94:
          offset = 195;
          break;
        case 95:
          offset = 128;
          break;
        case 96:
          offset = 109;
          break;
        case 97:
          offset = 131;
          break;
        case 98:
          offset = 193;
          break;
        case 99:
          offset = 54;
          break;
        case 100:
          offset = 73;
          break;
        case 101:
          offset = 80;
          break;
        case 102:
          offset = 183;
          break;
        case 103:
          offset = 159;
          break;
        case 104:
          offset = 209;
          break;
        case 105:
          offset = 4;
          break;
        case 106:
          offset = 30;
          break;
        case 107:
          offset = 246;
          break;
        case 108:
          offset = 70;
          break;
        case 109:
          offset = 22;
          break;
        case 110:
          offset = 5;
          break;
        case 111:
          offset = 249;
          break;
        case 112:
          offset = 38;
          break;
        case 113:
          offset = 8;
          break;
        case 114:
          offset = 176;
          break;
        case 115:
          offset = 108;
          break;
        case 116:
          offset = 253;
          break;
        case 117:
          offset = 169;
          break;
        case 118:
          offset = 113;
          break;
        case 119:
          offset = 12;
          break;
        case 120:
          offset = 20;
          break;
        case 121:
          offset = 225;
          break;
        case 122:
          offset = 40;
          break;
        case 123:
          offset = 188;
          break;
        case 124:
          offset = 219;
          break;
        case 125:
          offset = 168;
          break;
        case 126:
          offset = 63;
          break;
        case 127:
          offset = 138;
          break;
        case 128:
          offset = 74;
          break;
        case 129:
          offset = 13;
          break;
        case 130:
          offset = 104;
          break;
        case 131:
          offset = 48;
          break;
        case 132:
          offset = 43;
          break;
        case 133:
          offset = 79;
          break;
        case 134:
          offset = 28;
          break;
        case 135:
          offset = 226;
          break;
        case 136:
          offset = 72;
          break;
        case 137:
          offset = 152;
          break;
        case 138:
          offset = 237;
          break;
        case 139:
          offset = 29;
          break;
        case 140:
          offset = 147;
          break;
        case 141:
          offset = 172;
          break;
        case 142:
          offset = 150;
          break;
        case 143:
          offset = 228;
          break;
        case 144:
          offset = 160;
          break;
        case 145:
          offset = 200;
          break;
        case 146:
          offset = 186;
          break;
        case 147:
          offset = 56;
          break;
        case 148:
          offset = 95;
          break;
        case 149:
          offset = 126;
          break;
        case 150:
          offset = 33;
          break;
        case 151:
          offset = 190;
          break;
        case 152:
          offset = 6;
          break;
        case 153:
          offset = 11;
          break;
        case 154:
          offset = 69;
          break;
        case 155:
          offset = 233;
          break;
        case 156:
          offset = 241;
          break;
        case 157:
          offset = 154;
          break;
        case 158:
          offset = 78;
          break;
        case 159:
          offset = 102;
          break;
        case 160:
          offset = 231;
          break;
        case 161:
          offset = 89;
          break;
        case 162:
          offset = 61;
          break;
        case 163:
          offset = 93;
          break;
        case 164:
          offset = 35;
          break;
        case 165:
          offset = 239;
          break;
        case 166:
          offset = 234;
          break;
        case 167:
          offset = 254;
          break;
        case 168:
          offset = 203;
          break;
        case 169:
          offset = 165;
          break;
        case 170:
          offset = 46;
          break;
        case 171:
          offset = 146;
          break;
        case 172:
          offset = 119;
          break;
        case 173:
          offset = 218;
          break;
        case 174:
          offset = 50;
          break;
        case 175:
          offset = 2;
          break;
        case 176:
          offset = 83;
          break;
        case 177:
          offset = 64;
          break;
        case 178:
          offset = 255;
          break;
        case 179:
          offset = 177;
          break;
        case 180:
          offset = 19;
          break;
        case 181:
          offset = 210;
          break;
        case 182:
          offset = 248;
          break;
        case 183:
          offset = 44;
          break;
        case 184:
          offset = 170;
          break;
        case 185:
          offset = 10;
          break;
        case 186:
          offset = 99;
          break;
        case 187:
          offset = 52;
          break;
        case 188:
          offset = 7;
          break;
        case 189:
          offset = 101;
          break;
        case 190:
          offset = 130;
          break;
        case 191:
          offset = 114;
          break;
        case 192:
          offset = 124;
          break;
        case 193:
          offset = 230;
          break;
        case 194:
          offset = 97;
          break;
        case 195:
          offset = 185;
          break;
        case 196:
          offset = 110;
          break;
        case 197:
          offset = 49;
          break;
        case 198:
          offset = 18;
          break;
        case 199:
          offset = 51;
          break;
        case 200:
          offset = 245;
          break;
        case 201:
          offset = 213;
          break;
        case 202:
          offset = 122;
          break;
        case 203:
          offset = 53;
          break;
        case 204:
          offset = 86;
          break;
        case 205:
          offset = 137;
          break;
        case 206:
          offset = 14;
          break;
        case 207:
          offset = 235;
          break;
        case 208:
          offset = 107;
          break;
        case 209:
          offset = 227;
          break;
        case 210:
          offset = 211;
          break;
        case 211:
          offset = 155;
          break;
        case 212:
          offset = 127;
          break;
        case 213:
          offset = 9;
          break;
        case 214:
          offset = 166;
          break;
        case 215:
          offset = 182;
          break;
        case 216:
          offset = 45;
          break;
        case 217:
          offset = 139;
          break;
        case 218:
          offset = 236;
          break;
        case 219:
          offset = 157;
          break;
        case 220:
          offset = 120;
          break;
        case 221:
          offset = 243;
          break;
        case 222:
          offset = 191;
          break;
        case 223:
          offset = 174;
          break;
        case 224:
          offset = 115;
          break;
        case 225:
          offset = 199;
          break;
        case 226:
          offset = 232;
          break;
        case 227:
          offset = 167;
          break;
        case 228:
          offset = 118;
          break;
        case 229:
          offset = 91;
          break;
        case 230:
          offset = 244;
          break;
        case 231:
          offset = 204;
          break;
        case 232:
          offset = 16;
          break;
        case 233:
          offset = 140;
          break;
        case 234:
          offset = 62;
          break;
        case 235:
          offset = 206;
          break;
        case 236:
          offset = 21;
          break;
        case 237:
          offset = 134;
          break;
        case 238:
          offset = 0;
          break;
        case 239:
          offset = 25;
          break;
        case 240:
          offset = 175;
          break;
        case 241:
          offset = 252;
          break;
        case 242:
          offset = 82;
          break;
        case 243:
          offset = 145;
          break;
        case 244:
          offset = 222;
          break;
        case 245:
          offset = 192;
          break;
        case 246:
          offset = 42;
          break;
        case 247:
          offset = 189;
          break;
        case 248:
          offset = 60;
          break;
        case 249:
          offset = 32;
          break;
        case 250:
          offset = 81;
          break;
        case 251:
          offset = 141;
          break;
        case 252:
          offset = 85;
          break;
        case 253:
          offset = 112;
          break;
        case 254:
          offset = 88;
          break;
        default:
          offset = 217;
      }

      // Example of the arithmetic: if seed's low byte is 10 and the offset is 27, val1 is 10 - 27
      // = -17, and adding 256 gives 239, keeping it in 0 to 255; val2 does the same with bits 8 to
      // 15.
      int seed = key2 ^ key3;
      int val1 = (seed & 255) - offset;
      if (val1 < 0) {
        val1 += 256;
      }

      int val2 = ((seed & 0xffff) >>> 8) - offset;
      if (val2 < 0) {
        val2 += 256;
      }

      // Even positions use the val1 stream and odd positions use val2. After each char, its stream
      // becomes its own 8-bit value rotated right by 3, XORed with the new char and masked to 0 to
      // 255, so each result depends on every earlier char of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ val1);
          val1 = ((val1 >>> 3 | val1 << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char)(chars[i] ^ val2);
          val2 = ((val2 >>> 3 | val2 << 5) ^ chars[i]) & 255;
        }
      }

      // intern makes equal derived strings share one instance.
      stringCache[index] = new String(chars).intern();
    }

    return stringCache[index];
  }

  static {
    // Fills the 23-slot table from two packed texts, each a run of chunks; the first chunk's
    // length is preset, and each later chunk is preceded by a char giving its length.
    String[] table = new String[23];
    int count = 0;
    // Sets the default state before any method can read it, so checkState returns 53 from the
    // first call on.
    setState(0);
    String packed = "";
    int packedLength = ""
            .length();
    char chunkLength = 6;
    // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk and
    // step over each length char after that.
    int position = -1;
    int key = 14;
    boolean secondPart = false;
    // the packed text holds length-prefixed chunks, each masked with the part key
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        // Masks cycle with period 7 by position within the chunk and are XORed with the part key;
        // in the first part, position 0 uses 14 ^ 19 = 29.
        switch (i % 7) {
          case 0:
            mask = 19;
            break;
          case 1:
            mask = 125;
            break;
          case 2:
            mask = 100;
            break;
          case 3:
            mask = 122;
            break;
          case 4:
            mask = 38;
            break;
          case 5:
            mask = 7;
            break;
          default:
            mask = 59;
        }
        chars[i] = (char)(chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);

      table[count++] = new String(chars).intern();
      // Advancing by the chunk length lands on the next length char, and the loop's increment then
      // moves past it to that chunk's first char.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }

      // Finishing the second part ends the loop; finishing the first part switches to the next
      // packed text with chunk length 30 and key 101, where position 0 uses 101 ^ 19 = 118.
      if (secondPart) {
        break;
      }

      packed = "";
      packedLength = ""
              .length();
      chunkLength = 30;
      position = -1;
      key = 101;
      secondPart = true;
    }

    // The cache has the table's size, so every table index that decodeString reads also has a
    // cache slot.
    stringTable = table;
    stringCache = new String[23];
  }
}
