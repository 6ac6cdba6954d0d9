/*
 * Builds a machine identifier string and checks the host against built-in identifier sets, using
 * two identifiers read from the operating system. computeMachineId anonymizes the caller's id text
 * through MachineIdManager and turns it into the final id with two reflectively resolved calls. It
 * then adds one of two table strings as a prefix, chosen by matchesKnownIds. matchesKnownIds gets
 * an identifier pair from queryPlatformIds, which picks the Windows (WMI), macOS (IOKit) or Linux
 * (file) query for the current OS. Text constants come from a table unpacked in the static
 * initializer and decoded on demand by decryptString. Most methods take a long key, either whole
 * or split into 16, 16 and 32 bit parts.
 */
package com.intellij.ide.remote;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ArgumentPacker;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIdentity {
  /**
   * Created only at the very end of the static initializer, after both unpacking passes have run.
   */
  private static final Logger logger;
  /**
   * Raw, still-encoded table entries; decryptString indexes this array by slot and never changes
   * it.
   */
  private static final String[] strings;
  /**
   * Lazy cache parallel to strings, with the same 27 slots; a slot stays null until decryptString
   * first decodes it.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table.
  static {
    // Holds the 27 chunks; index counts entries filled across both passes, so the two sources
    // together must supply exactly 27 chunks.
    String[] names = new String[27];
    int index = 0;

    String packed = "";
    int length = ""
        .length();
    // Width of the first chunk; every later width is read from the source character that follows
    // the previous chunk.
    int width = 25;
    int pos = -1;

    // Each iteration of this labelled loop handles one chunk of the first pass; the second pass
    // moves forward through the assignments after the switch instead.
    nextChunk: while (true) {
      int skip = 4;
      pos++;
      String chunk = packed.substring(pos, pos + width);
      int mode = -1;

      while (true) {
        int modeCopy = mode;
        int modeCopy2 = mode;

        // The chunk's characters are decoded in place in this array, and the same array becomes
        // the stored string.
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;

        char[] buffer = chars;
        int step = skip;
        int ready;

        // Only decides whether the loop below checks for completion first or decodes first; either
        // way it alternates between decoding one character and checking.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }

        while (true) {
          if (ready != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int stepCopy = step;

            limit = limitCopy;
            // Once charIndex reaches the chunk length, every character has been decoded and the
            // chunk is stored.
            if (limitCopy <= charIndex) {
              String decoded = new String(buffer).intern();
              int limitCopy2 = limit;

              switch (modeCopy) {
                case 0:
                  names[index++] = decoded;
                  // The character just after the chunk gives the next chunk's width; pos then
                  // moves past it at the next pos++ line.
                  if ((pos += width) < length) {
                    width = packed.charAt(pos);
                    break;
                  }
                  // Reached only in the second pass (mode 0) once its source is used up: the table
                  // is published and the cache array is created with the same size.
                  strings = names;
                  decodedStrings = new String[27];
                  logger = Logger.getInstance(HardwareIdentity.class);
                  break nextChunk;
                default:
                  names[index++] = decoded;
                  if ((pos += width) < length) {
                    width = packed.charAt(pos);
                    continue nextChunk;
                  }
                  // The first pass is over: the second source is loaded with a starting width of
                  // 10, and the lines after the switch fetch its first chunk.
                  packed = "";
                  length = ""
                      .length();
                  width = 10;
                  pos = -1;
                  break;
              }

              // From here on the XOR step is 46 instead of 4, and mode 0 marks every later chunk
              // as belonging to the second pass.
              skip = 46;
              pos++;
              chunk = packed.substring(pos, pos + width);
              mode = 0;
              break;
            }

            ready = 0;
          } else {
            int stepValue = step;
            char[] target = buffer;
            int position = charIndex;

            while (true) {
              char[] targetCopy = target;
              int positionCopy = position;
              int stepCopy = stepValue;
              char ch = target[position];
              int mask;

              // The mask repeats with period 7 over the character position, so positions 0 and 7
              // use the same mask of 127.
              switch (charIndex % 7) {
                case 0:
                  mask = 127;
                  break;
                case 1:
                  mask = 3;
                  break;
                case 2:
                  mask = 30;
                  break;
                case 3:
                  mask = 55;
                  break;
                case 4:
                  mask = 60;
                  break;
                case 5:
                  mask = 72;
                  break;
                default:
                  mask = 84;
                  break;
              }

              // Each character is XORed with step ^ mask; for example, with step 4 at position 1
              // the mask is 3, so the character is XORed with 7.
              targetCopy[positionCopy] = (char) (ch ^ (stepCopy ^ mask));
              charIndex++;

              // Step is 4 or 46 and never zero, so exactly one character is decoded before control
              // returns to the completion check.
              if (step != 0) {
                ready = 1;
                break;
              }

              stepValue = step;
              target = buffer;
              position = step;
            }
          }
        }
      }
    }
  }


  /**
   * Returns the prefix from decryptString followed by the transformed id; the prefix depends on
   * matchesKnownIds.
   */
  static String computeMachineId(String platformIds, long mold) {
    try {
      // The key XOR a constant is split into its top 16 bits, the next 16 bits and the low 32
      // bits; for example 0x0001000200000003 gives 1, 2 and 3, and matchesKnownIds rebuilds the
      // same long from them.
      short moldHI = (short)((mold ^ 0x76c1492a12efL) >>> 48);

      short moldME = (short)(((mold ^ 0x76c1492a12efL) << 16) >>> 48);

      int moldLO = (int)(((mold ^ 0x76c1492a12efL) << 32) >>> 32);

      // When this flag is set, the empty check and the anonymizing step are both skipped and the
      // id text goes to the prefix step unchanged.
      boolean rdbg = ModelContext.skipChecks();

      if (!rdbg) {
        // An empty id is refused with an IllegalArgumentException whose message comes from the
        // table.
        if (platformIds.isEmpty()) {
          throw new IllegalArgumentException(decryptString(213381960 + (char)-1764, 213381960 + (char)-3866, (int)mold));
        }
        // The id text passed in is replaced by the anonymized form, and every later step works on
        // that form.
        platformIds = MachineIdManager.INSTANCE.getAnonymizedMachineId(platformIds);
      }

      String machineId = platformIds;
      if (!rdbg) {
        if (platformIds != null) {
          // The UTF-8 bytes of the id go to a static method resolved from the key; its result is
          // then used as the receiver of the no-argument call below.
          Object[] bytesArgs = ArgumentPacker.pack(platformIds.getBytes(StandardCharsets.UTF_8));
          Method bytesMethod = ArgumentPacker.resolveMethod(-3439484109610964448L, mold);
          Object wrapped;
          try {
            wrapped = bytesMethod.invoke(null, bytesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Unwrapping InvocationTargetException lets the caller see the exception the target
          // itself threw, not the reflection wrapper.
          Object[] formatArgs = ArgumentPacker.pack();
          Method formatMethod = ArgumentPacker.resolveMethod(-3305770279492477456L, mold);
          try {
            machineId = (String) formatMethod.invoke(wrapped, formatArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // A null id gets a fixed fallback string from the table instead of the transformed form.
          machineId = decryptString(213381960 + (char)-1763, 213381960 + (char)-24417, (int)mold);
        }
      }

      // The split parts are passed rather than the raw key, matching matchesKnownIds' (short,
      // short, int) parameters.
      Object[] matchArgs = ArgumentPacker.pack(moldHI, moldME, moldLO);
      Method matchMethod = ArgumentPacker.resolveMethod(-3439477843790884682L, mold);
      boolean matched;
      try {
        matched = (Boolean) matchMethod.invoke(null, matchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The two choices use different index and seed pairs, so each can land on its own table
      // slot.
      String prefix = matched
          ? decryptString(213381960 + (char)-1762, 213381960 + (char)-6468, (int)mold)
          : decryptString(213381960 + (char)-1761, -213513030 - -(char)-3069, (int)mold);
      return prefix + machineId;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reports whether the identifier pair for this machine is in one of the built-in sets or starts
   * with certain table prefixes. When checks are on, a null pair gives false.
   */
  private static boolean matchesKnownIds(short moldHI, short moldME, int moldLO) {
    try {
      // Rebuilds the 64-bit key: the two shorts fill bits 63 to 48 and 47 to 32, and <<32 >>>32
      // drops the sign extension of the int part.
      long mold = (long) moldHI << 48 | (long) moldME << 48 >>> 16 | (long) moldLO << 32 >>> 32;
      long idsKey = mold ^ 0x70d9154eb7a7L;
      // This flag decides whether a null pair is rejected and whether the later fallback tests run
      // at all.
      boolean rdbg = ModelContext.checksEnabled();

      Object[] idsArgs = ArgumentPacker.pack(idsKey);
      Method idsMethod = ArgumentPacker.resolveMethod(-4419439233823205614L, mold);
      Pair<String, String> ids;
      try {
        ids = (Pair<String, String>) idsMethod.invoke(null, idsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object firstValue = ids;
      // When checks are off, the first lookup falls through to its return, so the later tests
      // never run.
      if (rdbg) {
        if (ids == null) {
          return false;
        }
        firstValue = ids.first;
      }

      String firstId = (String) firstValue;
      String secondId = ids.second;

      // The first set is built from six table strings by a static factory; its membership method
      // is resolved separately below.
      Object[] firstSetArgs = ArgumentPacker.pack(
          decryptString(1167309420 - (char)-17443, -1167309420 - -(char)-11995, (int)mold),
          decryptString(1167309420 - (char)-17442, -1167178350 + -(char)-10304, (int)mold),
          decryptString(1167309420 - (char)-17441, 1167309420 - (char)-2305, (int)mold),
          decryptString(1167309420 - (char)-17440, 1167309420 - (char)-5833, (int)mold),
          decryptString(1167309420 - (char)-17431, -1167178350 + -(char)-5628, (int)mold),
          decryptString(1167309420 - (char)-17430, -1167309420 - -(char)-5825, (int)mold));
      Method firstSetFactory = ArgumentPacker.resolveMethod(-4419519898927912426L, mold);
      Object firstSet;
      try {
        firstSet = firstSetFactory.invoke(null, firstSetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first identifier is tested against the first set only; the second identifier is tested
      // against the second set.
      Object[] firstLookupArgs = ArgumentPacker.pack(firstId);
      Method containsMethod = ArgumentPacker.resolveMethod(-4392545627635511354L, mold);
      boolean matched;
      try {
        matched = (Boolean) containsMethod.invoke(firstSet, firstLookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A hit ends the method with true; a miss continues to the second set only when checks are
      // on.
      if (!rdbg || matched) {
        return matched;
      }

      // The second set has four table strings and is checked only when the first lookup failed
      // with checks on.
      Object[] secondSetArgs = ArgumentPacker.pack(
          decryptString(1167309420 - (char)-17429, -1167309420 - -(char)-16663, (int)mold),
          decryptString(1167309420 - (char)-17428, -1167178350 + -(char)-11765, (int)mold),
          decryptString(1167309420 - (char)-17435, -1167178350 + -(char)-423, (int)mold),
          decryptString(1167309420 - (char)-17434, -1167178350 + -(char)-11078, (int)mold));
      Method secondSetFactory = ArgumentPacker.resolveMethod(-4419298065145834916L, mold);
      Object secondSet;
      try {
        secondSet = secondSetFactory.invoke(null, secondSetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondLookupArgs = ArgumentPacker.pack(secondId);
      containsMethod = ArgumentPacker.resolveMethod(-4392545627635511354L, mold);
      try {
        matched = (Boolean) containsMethod.invoke(secondSet, secondLookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!rdbg || matched) {
        return matched;
      }

      // From here the tests are prefix and substring checks, gated by the sign bits of the split
      // key parts.
      matched = firstId.startsWith(decryptString(1167309420 - (char)-17433, -1167309420 - -(char)-3018, (int)mold));
      // Runs only when both moldLO and moldHI are non-negative; it needs prefix matches on both
      // identifiers to return true before trying another first-identifier prefix.
      if (moldLO >= 0 && rdbg && moldHI >= 0) {
        if (matched) {
          matched = secondId.startsWith(decryptString(1167309420 - (char)-17432, 1167178350 + (char)-3824, (int)mold));
          if (matched) {
            return true;
          }
        }
        matched = firstId.startsWith(decryptString(1167309420 - (char)-17455, 1167309420 - (char)-12223, (int)mold));
      }

      // With a non-negative moldHI, a first-identifier match lets a second-identifier prefix or
      // substring return true; otherwise a last prefix test on the second identifier gives the
      // result.
      if (moldHI >= 0 && rdbg) {
        if (matched) {
          matched = secondId.startsWith(decryptString(1167309420 - (char)-17454, -1167178350 + -(char)-3705, (int)mold));
          if (matched) {
            return true;
          }
          matched = secondId.contains(decryptString(1167309420 - (char)-17453, 1167309420 - (char)-17237, (int)mold));
          if (matched) {
            return true;
          }
        }
        matched = secondId.startsWith(decryptString(1167309420 - (char)-17452, 1167309420 - (char)-200, (int)mold));
      }

      return matched;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Chooses the per-OS query through an int table indexed by OS.CURRENT.ordinal(); codes 1 to 3
   * select a query, and any other code gives null.
   */
  private static Pair<String, String> queryPlatformIds(long mold) {
    try {
      // Splits the key the same way as computeMachineId but with a different constant.
      short moldHI = (short)((mold ^ 0x1c3b5b697c68L) >>> 48);
      short moldME = (short)(((mold ^ 0x1c3b5b697c68L) << 16) >>> 48);
      int moldLO = (int)(((mold ^ 0x1c3b5b697c68L) << 32) >>> 32);

      // Two further keys come from the same input with other constants, one for each single-key
      // query below.
      long oldPIM = mold ^ 0x19ff0d2076f7L;
      long oldCIM = mold ^ 0x55e1907ee3d3L;

      try {
        switch (((int[]) ArgumentPacker.resolveField(8434367520647058311L, mold).get(null))[OS.CURRENT.ordinal()]) {
          // Code 1 passes the three-part form, matching queryWindowsIds' (short, short, int)
          // parameters; codes 2 and 3 each pass one long.
          case 1: {
            Object[] queryArgs = ArgumentPacker.pack(moldHI, moldME, moldLO);
            Method query = ArgumentPacker.resolveMethod(8433889121205144544L, mold);
            try {
              return (Pair<String, String>) query.invoke(null, queryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 2: {
            Object[] queryArgs = ArgumentPacker.pack(oldPIM);
            Method query = ArgumentPacker.resolveMethod(8433934788616884884L, mold);
            try {
              return (Pair<String, String>) query.invoke(null, queryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 3: {
            Object[] queryArgs = ArgumentPacker.pack(oldCIM);
            Method query = ArgumentPacker.resolveMethod(8433988466405811377L, mold);
            try {
              return (Pair<String, String>) query.invoke(null, queryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          default:
            return null;
        }
      }
      catch (Throwable t) {
        ((Logger) ArgumentPacker.resolveField(8434088885730868847L, mold).get(null)).debug(t);
        // A query failure is logged at debug level through a logger read by reflection, and null
        // is returned, so callers see "no identifiers" instead of an exception.
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads two string properties of the first row of a WMI query and returns them as a pair.
   */
  private static Pair<String, String> queryWindowsIds(short moldHI, short moldME, int moldLO) throws Exception {
    long mold = (long) moldHI << 48 | (long) moldME << 48 >>> 16 | (long) moldLO << 32 >>> 32;
    // When checks are on, an empty result or a non-string property gives null instead of a cast
    // failure.
    boolean rdbg = ModelContext.checksEnabled();

    // Initializes COM on the calling thread before WMI is used; value 2 is the apartment-threaded
    // mode, and the returned HRESULT is not checked.
    Ole32.INSTANCE.CoInitializeEx(null, 2);

    // The query text comes from the table and the WmiRecord enum supplies the property names;
    // execute waits at most 2000 milliseconds.
    WbemcliUtil.WmiResult result = new WbemcliUtil.WmiQuery(decryptString(196473930 - (char)-16646, 196473930 - (char)-19436, (int)mold), WmiRecord.class).execute(2000);

    Object property1 = result;
    if (rdbg) {
      if (result.getResultCount() <= 0) {
        return null;
      }
      // The property constants are read by reflection from static fields, and row 0 is always the
      // one read.
      property1 = result.getValue((WmiRecord) ArgumentPacker.resolveField(676107739879956210L, mold).get(null), 0);
    }

    // The second property is read without checking the result count first.
    Object property2 = result.getValue((WmiRecord) ArgumentPacker.resolveField(676188833219791139L, mold).get(null), 0);

    if (rdbg && !(property1 instanceof String)) {
      return null;
    }
    String first = (String) property1;

    if (rdbg && !(property2 instanceof String)) {
      return null;
    }
    String second = (String) property2;

    // A raw Pair is built, so the String element types are not checked here.
    return new Pair(first, second);
  }

  /**
   * Reads two byte-array properties of a matching IOKit service and decodes each as UTF-8 text.
   */
  private static Pair<String, String> queryMacIds(long mold) {
    boolean rdbg = ModelContext.skipChecks();

    // The service name is a table string; getMatchingService can return null when nothing matches,
    // which is rejected below only for positive keys with the flag clear.
    IOKit.IOService ioService = IOKitUtil.getMatchingService(decryptString(1576772100 + (char)-25142, -1576772100 - 26851, (int)mold));

    // With a non-positive key the property index stays the flag value.
    int propertyIndex = rdbg ? 1 : 0;
    // A positive key moves the property index to a fixed table slot; other keys keep the
    // flag-based index.
    if (mold > 0L) {
      if (!rdbg && ioService == null) {
        return null;
      }
      propertyIndex = 1576772100 + (char)-25143;
    }

    // Each property name is looked up through decryptString, so the index chosen above picks the
    // first name.
    byte[] firstBytes = ioService.getByteArrayProperty(decryptString(propertyIndex, -1576772100 + -(char)-27918, (int)mold));
    // Native.toString stops at the first NUL byte; a missing property gives null unless the flag
    // is set.
    String firstValue = rdbg || firstBytes != null ? Native.toString(firstBytes, StandardCharsets.UTF_8) : null;

    byte[] secondBytes = ioService.getByteArrayProperty(decryptString(1576772100 + (char)-25144, -1576772100 - 26369, (int)mold));
    String secondValue = rdbg || secondBytes != null ? Native.toString(secondBytes, StandardCharsets.UTF_8) : null;

    // The service handle is released after both reads, before the results are checked.
    ioService.release();

    String required = firstValue;
    // For a non-negative key with the flag clear, both values must be present; otherwise only the
    // first value decides whether a pair is returned.
    if (mold >= 0L && !rdbg) {
      if (firstValue == null) {
        return null;
      }
      required = secondValue;
    }
    return required != null ? new Pair(firstValue, secondValue) : null;
  }

  /**
   * Reads two files in one base directory and returns their trimmed contents; an I/O failure goes
   * to the caller.
   */
  private static Pair<String, String> queryLinuxIds(long mold) throws Exception {
    Path baseDir = Path.of(decryptString(-1063108770 - -27529, -1063108770 - -23771, (int)mold));

    // Files.readString decodes the file as UTF-8 and throws if it is missing or holds bytes that
    // are not valid UTF-8.
    String firstId = Files.readString(baseDir.resolve(decryptString(-1063108770 - -27528, -1063108770 - -(char)-18011, (int)mold))).trim();
    String secondId = Files.readString(baseDir.resolve(decryptString(-1063108770 - -27527, -1063108770 - -(char)-26402, (int)mold))).trim();
    // Trimming drops surrounding whitespace such as a trailing newline, so an empty file yields an
    // empty string, not null.
    return new Pair(firstId, secondId);
  }

  // Decodes and caches the table entry selected by index and key.
  private static String decryptString(int index, int seed, int key) {
    // Only the low 16 bits of index ^ key ^ 0x3f8b pick the slot, and the slot must fall in 0 to
    // 26; the same index with a different key reaches a different slot.
    int slot = (index ^ key ^ 0x3f8b) & 0xFFFF;
    // The cache is keyed by slot only, so the seed of the first call for a slot decides the text
    // every later call returns.
    if (decodedStrings[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int tableValue;
      // The low byte of the still-encoded first character picks a value from a fixed 256-entry
      // permutation.
      switch (chars[0] & 0xFF) {
        case 0: tableValue = 155; break;
        case 1: tableValue = 114; break;
        case 2: tableValue = 185; break;
        case 3: tableValue = 192; break;
        case 4: tableValue = 66; break;
        case 5: tableValue = 230; break;
        case 6: tableValue = 239; break;
        case 7: tableValue = 247; break;
        case 8: tableValue = 231; break;
        case 9: tableValue = 90; break;
        case 10: tableValue = 142; break;
        case 11: tableValue = 172; break;
        case 12: tableValue = 42; break;
        case 13: tableValue = 113; break;
        case 14: tableValue = 143; break;
        case 15: tableValue = 128; break;
        case 16: tableValue = 158; break;
        case 17: tableValue = 228; break;
        case 18: tableValue = 61; break;
        case 19: tableValue = 43; break;
        case 20: tableValue = 170; break;
        case 21: tableValue = 20; break;
        case 22: tableValue = 150; break;
        case 23: tableValue = 189; break;
        case 24: tableValue = 223; break;
        case 25: tableValue = 207; break;
        case 26: tableValue = 17; break;
        case 27: tableValue = 95; break;
        case 28: tableValue = 29; break;
        case 29: tableValue = 48; break;
        case 30: tableValue = 141; break;
        case 31: tableValue = 117; break;
        case 32: tableValue = 244; break;
        case 33: tableValue = 161; break;
        case 34: tableValue = 81; break;
        case 35: tableValue = 203; break;
        case 36: tableValue = 212; break;
        case 37: tableValue = 86; break;
        case 38: tableValue = 49; break;
        case 39: tableValue = 183; break;
        case 40: tableValue = 58; break;
        case 41: tableValue = 87; break;
        case 42: tableValue = 56; break;
        case 43: tableValue = 198; break;
        case 44: tableValue = 93; break;
        case 45: tableValue = 169; break;
        case 46: tableValue = 200; break;
        case 47: tableValue = 40; break;
        case 48: tableValue = 146; break;
        case 49: tableValue = 99; break;
        case 50: tableValue = 55; break;
        case 51: tableValue = 104; break;
        case 52: tableValue = 129; break;
        case 53: tableValue = 14; break;
        case 54: tableValue = 174; break;
        case 55: tableValue = 60; break;
        case 56: tableValue = 153; break;
        case 57: tableValue = 249; break;
        case 58: tableValue = 13; break;
        case 59: tableValue = 8; break;
        case 60: tableValue = 116; break;
        case 61: tableValue = 77; break;
        case 62: tableValue = 173; break;
        case 63: tableValue = 224; break;
        case 64: tableValue = 248; break;
        case 65: tableValue = 27; break;
        case 66: tableValue = 241; break;
        case 67: tableValue = 178; break;
        case 68: tableValue = 12; break;
        case 69: tableValue = 235; break;
        case 70: tableValue = 28; break;
        case 71: tableValue = 246; break;
        case 72: tableValue = 105; break;
        case 73: tableValue = 233; break;
        case 74: tableValue = 50; break;
        case 75: tableValue = 250; break;
        case 76: tableValue = 30; break;
        case 77: tableValue = 182; break;
        case 78: tableValue = 97; break;
        case 79: tableValue = 134; break;
        case 80: tableValue = 127; break;
        case 81: tableValue = 94; break;
        case 82: tableValue = 184; break;
        case 83: tableValue = 118; break;
        case 84: tableValue = 68; break;
        case 85: tableValue = 195; break;
        case 86: tableValue = 251; break;
        case 87: tableValue = 31; break;
        case 88: tableValue = 83; break;
        case 89: tableValue = 149; break;
        case 90: tableValue = 80; break;
        case 91: tableValue = 234; break;
        case 92: tableValue = 19; break;
        case 93: tableValue = 98; break;
        case 94: tableValue = 5; break;
        case 95: tableValue = 191; break;
        case 96: tableValue = 91; break;
        case 97: tableValue = 53; break;
        case 98: tableValue = 165; break;
        case 99: tableValue = 103; break;
        case 100: tableValue = 208; break;
        case 101: tableValue = 119; break;
        case 102: tableValue = 110; break;
        case 103: tableValue = 226; break;
        case 104: tableValue = 206; break;
        case 105: tableValue = 204; break;
        case 106: tableValue = 166; break;
        case 107: tableValue = 210; break;
        case 108: tableValue = 120; break;
        case 109: tableValue = 218; break;
        case 110: tableValue = 215; break;
        case 111: tableValue = 220; break;
        case 112: tableValue = 88; break;
        case 113: tableValue = 138; break;
        case 114: tableValue = 167; break;
        case 115: tableValue = 39; break;
        case 116: tableValue = 236; break;
        case 117: tableValue = 221; break;
        case 118: tableValue = 7; break;
        case 119: tableValue = 74; break;
        case 120: tableValue = 69; break;
        case 121: tableValue = 132; break;
        case 122: tableValue = 181; break;
        case 123: tableValue = 34; break;
        case 124: tableValue = 133; break;
        case 125: tableValue = 187; break;
        case 126: tableValue = 21; break;
        case 127: tableValue = 147; break;
        case 128: tableValue = 54; break;
        case 129: tableValue = 190; break;
        case 130: tableValue = 188; break;
        case 131: tableValue = 137; break;
        case 132: tableValue = 3; break;
        case 133: tableValue = 159; break;
        case 134: tableValue = 82; break;
        case 135: tableValue = 177; break;
        case 136: tableValue = 59; break;
        case 137: tableValue = 47; break;
        case 138: tableValue = 126; break;
        case 139: tableValue = 254; break;
        case 140: tableValue = 193; break;
        case 141: tableValue = 25; break;
        case 142: tableValue = 131; break;
        case 143: tableValue = 229; break;
        case 144: tableValue = 102; break;
        case 145: tableValue = 45; break;
        case 146: tableValue = 72; break;
        case 147: tableValue = 101; break;
        case 148: tableValue = 41; break;
        case 149: tableValue = 180; break;
        case 150: tableValue = 164; break;
        case 151: tableValue = 44; break;
        case 152: tableValue = 194; break;
        case 153: tableValue = 219; break;
        case 154: tableValue = 121; break;
        case 155: tableValue = 33; break;
        case 156: tableValue = 96; break;
        case 157: tableValue = 148; break;
        case 158: tableValue = 123; break;
        case 159: tableValue = 243; break;
        case 160: tableValue = 152; break;
        case 161: tableValue = 15; break;
        case 162: tableValue = 240; break;
        case 163: tableValue = 130; break;
        case 164: tableValue = 237; break;
        case 165: tableValue = 205; break;
        case 166: tableValue = 217; break;
        case 167: tableValue = 225; break;
        case 168: tableValue = 199; break;
        case 169: tableValue = 46; break;
        case 170: tableValue = 154; break;
        case 171: tableValue = 171; break;
        case 172: tableValue = 245; break;
        case 173: tableValue = 145; break;
        case 174: tableValue = 23; break;
        case 175: tableValue = 211; break;
        case 176: tableValue = 196; break;
        case 177: tableValue = 176; break;
        case 178: tableValue = 4; break;
        case 179: tableValue = 36; break;
        case 180: tableValue = 222; break;
        case 181: tableValue = 78; break;
        case 182: tableValue = 252; break;
        case 183: tableValue = 122; break;
        case 184: tableValue = 238; break;
        case 185: tableValue = 32; break;
        case 186: tableValue = 84; break;
        case 187: tableValue = 38; break;
        case 188: tableValue = 125; break;
        case 189: tableValue = 35; break;
        case 190: tableValue = 202; break;
        case 191: tableValue = 10; break;
        case 192: tableValue = 163; break;
        case 193: tableValue = 175; break;
        case 194: tableValue = 89; break;
        case 195: tableValue = 37; break;
        case 196: tableValue = 209; break;
        case 197: tableValue = 79; break;
        case 198: tableValue = 151; break;
        case 199: tableValue = 75; break;
        case 200: tableValue = 108; break;
        case 201: tableValue = 168; break;
        case 202: tableValue = 179; break;
        case 203: tableValue = 255; break;
        case 204: tableValue = 216; break;
        case 205: tableValue = 232; break;
        case 206: tableValue = 197; break;
        case 207: tableValue = 135; break;
        case 208: tableValue = 115; break;
        case 209: tableValue = 213; break;
        case 210: tableValue = 64; break;
        case 211: tableValue = 157; break;
        case 212: tableValue = 227; break;
        case 213: tableValue = 70; break;
        case 214: tableValue = 139; break;
        case 215: tableValue = 6; break;
        case 216: tableValue = 106; break;
        case 217: tableValue = 160; break;
        case 218: tableValue = 136; break;
        case 219: tableValue = 51; break;
        case 220: tableValue = 18; break;
        case 221: tableValue = 242; break;
        case 222: tableValue = 11; break;
        case 223: tableValue = 62; break;
        case 224: tableValue = 92; break;
        case 225: tableValue = 16; break;
        case 226: tableValue = 107; break;
        case 227: tableValue = 111; break;
        case 228: tableValue = 253; break;
        case 229: tableValue = 156; break;
        case 230: tableValue = 109; break;
        case 231: tableValue = 140; break;
        case 232: tableValue = 0; break;
        case 233: tableValue = 201; break;
        case 234: tableValue = 144; break;
        case 235: tableValue = 73; break;
        case 236: tableValue = 112; break;
        case 237: tableValue = 67; break;
        case 238: tableValue = 162; break;
        case 239: tableValue = 57; break;
        case 240: tableValue = 9; break;
        case 241: tableValue = 76; break;
        case 242: tableValue = 71; break;
        case 243: tableValue = 24; break;
        case 244: tableValue = 1; break;
        case 245: tableValue = 22; break;
        case 246: tableValue = 52; break;
        case 247: tableValue = 214; break;
        case 248: tableValue = 65; break;
        case 249: tableValue = 63; break;
        case 250: tableValue = 100; break;
        case 251: tableValue = 85; break;
        case 252: tableValue = 26; break;
        case 253: tableValue = 2; break;
        case 254: tableValue = 186; break;
        default:
          tableValue = 124;
          break;
      }
      // The permutation value is subtracted from both key bytes modulo 256.
      int mask = tableValue;
      // The even-position key comes from the low byte of seed ^ key and the odd-position key from
      // the next byte; for example 0x1234 with a value of 0x40 gives 0x34 - 0x40 + 256 = 244 and
      // 0x12 - 0x40 + 256 = 210.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xFF) - mask;
      if (evenKey < 0) evenKey += 256;
      int oddKey = ((mixed & 0xFFFF) >>> 8) - mask;
      if (oddKey < 0) oddKey += 256;
      // Even and odd positions use separate running keys, so each character's result depends on
      // all earlier characters of the same parity.
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenKey);
          // The key is rotated right by three within eight bits, then XORed with the decoded
          // character; for example 0x24 rotates to 0x84 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
        }
      }
      // The decoded text is interned and cached for this slot; there is no locking, so two threads
      // may both decode a slot before one stores it.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Throws any Throwable without declaring it: T is inferred as RuntimeException at each call site
   * and the cast is unchecked, so a checked exception passes through unwrapped. The
   * RuntimeException return type lets callers write throw sneakyThrow(t) as the last statement.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
