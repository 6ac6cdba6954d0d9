package com.jetbrains.codeWithMe.certificates;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Holds the encrypted string table and a lazily filled cache of decoded strings, filled one index
 * at a time by decodeString.
 */
public class CertChainBuilder {
  private static final String primaryText;
  private static final String secondaryText;
  public static final String SHARED_TEXT;
  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;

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
