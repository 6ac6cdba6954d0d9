/*
 * Holds a small table of DES-encrypted strings and serves each one in plain text by number. The
 * static initializer decrypts the whole table once with a key derived from the class key.
 * getString then mixes the caller's sequence key into the class key and hands decryptString a
 * selector plus a per-case key. decryptString turns these into a table index, decrypts that entry
 * again on the calling thread's own cipher, and caches the result. Every pass uses DES in CBC mode
 * with PKCS5 padding and a zero IV, and decodes its output with decodeUtf8.
 */
package com.intellij.cipher;

import com.intellij.ide.runtime.keys.KeyDerivation;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class LongStringDecryptor {
  /**
   * Base key shared by the initializer and getString; every key used below is this value XORed
   * with constants.
   */
  private static final long key = KeyDerivation.create(3263046869065870637L, 8552426402699349831L, null).derive(238730866902492L);
  private static final String[] strings;
  /**
   * One slot per table entry; a null slot means that entry has not yet been decrypted for a
   * caller.
   */
  private static final String[] cache = new String[9];
  /**
   * Maps a thread id to that thread's Cipher, SecretKeyFactory and IV, so each thread reuses its
   * own cipher objects.
   */
  private static final Map threadCiphers = new HashMap(13);

  // Decrypts the string table; every chunk after the first is preceded by its length.
  static {
    try {
      int count = 0;
      long tableKey = key ^ 0x47691fd07ebfL;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // The eight key bytes are the long in big-endian order: shifting left by i*8 drops the
      // higher bytes and >>> 56 keeps the next one, so 0x0102030405060708L gives bytes 01 to 08.
      keyBytes[0] = (byte)((int)(tableKey >>> 56));

      for (int i = 1; i < 8; ++i) {
        keyBytes[i] = (byte)((int)(tableKey << i * 8 >>> 56));
      }

      // Mode 2 is Cipher.DECRYPT_MODE; the IV is eight zero bytes.
      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      String[] decrypted = new String[9];
      String data = "";
      int length = "".length();
      char chunkLength = 24;
      // pos starts at -1 so the ++pos at the loop top lands on 0 for the first chunk; in later
      // rounds it steps past the length char read at the end of the previous round.
      int pos = -1;

      while (true) {
        ++pos;
        // ISO-8859-1 maps each char to exactly one byte, so the chunk's chars come back as the raw
        // ciphertext bytes.
        String value = decodeUtf8(cipher.doFinal(data.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        decrypted[count++] = value;
        if ((pos += chunkLength) >= length) {
          break;
        }

        chunkLength = data.charAt(pos);
      }

      // A second section is read the same way; count keeps running, so its entries follow the
      // first section's in the table.
      data = "";
      length = "".length();
      chunkLength = 24;
      pos = -1;

      while (true) {
        ++pos;
        String value = decodeUtf8(cipher.doFinal(data.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        decrypted[count++] = value;
        if ((pos += chunkLength) >= length) {
          break;
        }

        chunkLength = data.charAt(pos);
      }

      strings = decrypted;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String getString(long sequenceKey, int val) {
    // Each case XORs in its own constant, so the key reaching decryptString depends on both the
    // caller's sequence key and val.
    long mixedKey = key ^ sequenceKey;
    try {
      switch(val) {
        case 0:
          return decryptString(15941, mixedKey ^ 0x68ea59e00490ad20L);
        case 1:
          return decryptString(28892, mixedKey ^ 0x4c81f2607189e3baL);
        case 2:
          return decryptString(25557, mixedKey ^ 0x6f093431a84df0b4L);
        case 3:
          return decryptString(30859, mixedKey ^ 0x3810b47ec4cebefL);
        case 4:
          return decryptString(22228, mixedKey ^ 0x95a367fb819c5b4L);
        case 5:
          return decryptString(4746, mixedKey ^ 0x56f37969bb3f01edL);
        case 6:
          return decryptString(16554, mixedKey ^ 0x28ddc6f454ad3c9L);
        case 7:
          return decryptString(32377, mixedKey ^ 0x2972759450cc6d1bL);
        default:
          // Any val outside 0 to 7 throws, with a decrypted message followed by val.
          throw new IllegalArgumentException(decryptString(10927, mixedKey ^ 0x5e32481927b5b9c2L) + val);
      }
    } catch (IllegalArgumentException e) {
      throw passThrough(e);
    }
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  // Decodes UTF-8 bytes with up to three bytes per character.
  private static String decodeUtf8(byte[] data) {
    int count = 0;
    int length = data.length;
    char[] chars = new char[length];

    for (int i = 0; i < length; ++i) {
      int lead;
      // Bytes below 192, including all ASCII, become one char each.
      if ((lead = 255 & data[i]) < 192) {
        chars[count++] = (char)lead;
      } else if (lead < 224) {
        ++i;
        // Two-byte form: C3 A9 gives (3 << 6) | 41 = 233, which is 'é'.
        chars[count++] = (char)((char)(lead & 31) << 6 | (char)(data[i] & 63));
      } else if (i < length - 2) {
        ++i;
        chars[count++] = (char)((char)(lead & 15) << 12 | (char)(data[i] & 63) << 6 | (char)(data[++i] & 63));
      }
    }

    return new String(chars, 0, count);
  }

  // Decrypts the table entry selected by par and the key once, then serves it from the cache.
  private static String decryptString(int par, long originalKey) {
    try {
      // Only the low 15 bits of the key take part, XORed with par and a constant; the result must
      // fall inside the table.
      int index = par ^ (int)(originalKey & 32767L) ^ 30832;
      if (cache[index] == null) {
        Object[] cipherParts;

        try {
          Long threadId = Thread.currentThread().getId();
          cipherParts = (Object[])threadCiphers.get(threadId);
          if (cipherParts == null) {
            cipherParts = new Object[3];
            cipherParts[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipherParts[1] = SecretKeyFactory.getInstance("DES");
            cipherParts[2] = new IvParameterSpec(new byte[8]);
            threadCiphers.put(threadId, cipherParts);
          }
        } catch (Exception e) {
          throw new RuntimeException("", e);
        }

        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte)((int)(originalKey >>> 56));

        for (int i = 1; i < 8; ++i) {
          keyBytes[i] = (byte)((int)(originalKey << i * 8 >>> 56));
        }

        DESKeySpec secretKey = new DESKeySpec(keyBytes);
        SecretKey sks = ((SecretKeyFactory)cipherParts[1]).generateSecret(secretKey);
        ((Cipher)cipherParts[0]).init(2, sks, (IvParameterSpec)cipherParts[2]);
        byte[] encrypted = strings[index].getBytes("ISO-8859-1");
        cache[index] = decodeUtf8(((Cipher)cipherParts[0]).doFinal(encrypted));
      }

      return cache[index];
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * T is inferred as an unchecked type at each call, so checked exceptions leave without a throws
   * clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
