/*
 * Keeps a table of DES-encrypted strings and returns a chosen one as plain text. The static
 * initializer decrypts the whole table once with a key derived from the class key. getString mixes
 * the caller's sequence key with the class key and a constant per case, then asks decryptString
 * for the entry. decryptString derives a table index from a selector and that key, decrypts the
 * stored entry on a cipher owned by the current thread, and caches the result. Both passes use DES
 * in CBC mode with PKCS5 padding and an all-zero IV, and run their output through decodeUtf8.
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

public class ShortStringDecryptor {
  /**
   * Base key; the table key and every per-string key are XORs of this value with constants.
   */
  private static final long key = KeyDerivation.create(-5992154636986707662L, 8334912147914480589L, null).derive(94558931342544L);
  private static final String[] strings;
  /**
   * Ten slots, one per table entry; null marks an entry not yet decrypted.
   */
  private static final String[] cache = new String[10];
  /**
   * Keyed by thread id; each value holds a Cipher, a SecretKeyFactory and an IV that only that
   * thread uses.
   */
  private static final Map threadCiphers = new HashMap(13);

  // Decrypts the string table; every chunk after the first is preceded by its length.
  static {
    try {
      int count = 0;
      long tableKey = key ^ 0x7515bf3d314bL;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte)((int)(tableKey >>> 56));

      for (int i = 1; i < 8; ++i) {
        // Byte i is bits 63-8i down to 56-8i of the long, so the key bytes run from most to least
        // significant; 0x0102030405060708L yields 01, 02, ..., 08.
        keyBytes[i] = (byte)((int)(tableKey << i * 8 >>> 56));
      }

      // Mode 2 is Cipher.DECRYPT_MODE; the IV is eight zero bytes.
      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      String[] decrypted = new String[10];
      String data = "";
      int length = "".length();
      // Only the first chunk has a fixed length of 16; each later chunk takes its length from the
      // char just before it.
      char chunkLength = 16;
      int pos = -1;

      while (true) {
        ++pos;
        // Each char is turned back into one byte by ISO-8859-1 before decryption; intern returns
        // the canonical String instance.
        String value = decodeUtf8(cipher.doFinal(data.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        decrypted[count++] = value;
        if ((pos += chunkLength) >= length) {
          break;
        }

        chunkLength = data.charAt(pos);
      }

      // The second section is decoded the same way into the slots after the first section's,
      // because count is not reset.
      data = "";
      length = "".length();
      chunkLength = 16;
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

  public static String getString(int val, long sequenceKey) {
    // Per-case constants are XORed in below, so a given val with a different sequence key yields a
    // different key.
    long mixedKey = key ^ sequenceKey;
    try {
      switch(val) {
        case 1:
          return decryptString(2809, mixedKey ^ 0x1c3810a19895f884L);
        case 2:
        case 3:
        default:
          // Values 2, 3 and anything outside 1 to 11 share this throw, whose message is a
          // decrypted string followed by val.
          throw new IllegalArgumentException(decryptString(24233, mixedKey ^ 0x1d0858e85adcacddL) + val);
        case 4:
          return decryptString(1298, mixedKey ^ 0x2f03baae13caf76eL);
        case 5:
          return decryptString(260, mixedKey ^ 0x7edc85824b5737bL);
        case 6:
          return decryptString(30138, mixedKey ^ 0x6c97588e9caa07c4L);
        case 7:
          return decryptString(26919, mixedKey ^ 0x5f4fdce066df9b5eL);
        case 8:
          return decryptString(8623, mixedKey ^ 0x319c8a36082dd3d7L);
        case 9:
          return decryptString(7890, mixedKey ^ 0x2090981adb226ca9L);
        case 10:
          return decryptString(2039, mixedKey ^ 0x53367a7eac8b758dL);
        case 11:
          return decryptString(23482, mixedKey ^ 0x340d4b5d70a029cfL);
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
      // Bytes under 192, which covers ASCII, pass through as one char.
      if ((lead = 255 & data[i]) < 192) {
        chars[count++] = (char)lead;
      } else if (lead < 224) {
        ++i;
        // Two-byte form: D0 96 gives (16 << 6) | 22 = 1046, which is 'Ж'.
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
      // The table index comes from par, the key's low 15 bits and a constant, and it must land
      // within the ten slots.
      int index = par ^ (int)(originalKey & 32767L) ^ 749;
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
   * Rethrows any Throwable unchanged; T is inferred as unchecked at the call site, and the
   * RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
