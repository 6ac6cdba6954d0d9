package com.jetbrains.codeWithMe.model;

/**
 * Static helpers that box mixed primitive and object arguments into Object arrays, plus a lookup
 * that turns an index and key pair into a cached String.
 */
public class ArgumentPacker {
    private static final Object[] slots;
    private static final String[] names;
    private static final String[] encodedNames;
    private static final String[] decodedStrings;

    /**
     * Each overload keeps its parameters in declaration order and autoboxes the primitives, so a
     * short becomes a Short, not an Integer. A caller reading slots back must cast to the boxed
     * type of that exact position.
     */
    public static Object[] packArgs(Object obj, short sh, short sh2, int i, int i2, int i3) {
        return new Object[]{obj, sh, sh2, i, i2, i3};
    }

    /**
     * Overloads differ only in parameter types, so Java picks one at compile time. Adding an
     * overload with the same erased shape would make existing calls ambiguous.
     */
    public static Object[] packArgs(long j, byte b) {
        return new Object[]{j, b};
    }

    public static Object[] packArgs(short sh, short sh2, long j, int i) {
        return new Object[]{sh, sh2, j, i};
    }

    public static Object[] packArgs(Object obj, short sh, short sh2, int i, int i2) {
        return new Object[]{obj, sh, sh2, i, i2};
    }

    public static Object[] packArgs(int i, int i2, int i3) {
        return new Object[]{i, i2, i3};
    }

    /**
     * Named pack rather than packArgs, but it behaves the same way: a fresh array each call, with
     * elements in argument order.
     */
    public static Object[] pack(Object obj, short sh, short sh2, int i, int i2, Object obj2) {
        return new Object[]{obj, sh, sh2, i, i2, obj2};
    }

    public static Object[] packArgs(long j, Object obj, int i, long j2) {
        return new Object[]{j, obj, i, j2};
    }

    public static Object[] packArgs(Object obj, short sh, int i, short sh2, int i2, int i3) {
        return new Object[]{obj, sh, i, sh2, i2, i3};
    }

    /**
     * Seven elements in argument order. Index 3 and index 6 hold the two Object arguments
     * unchanged, including null.
     */
    public static Object[] pack(short sh, short sh2, int i, Object obj, int i2, int i3, Object obj2) {
        return new Object[]{sh, sh2, i, obj, i2, i3, obj2};
    }

    /**
     * The long goes first and boxes to Long. The positions of the Objects and ints must match what
     * the reader of this array expects.
     */
    public static Object[] pack(long j, Object obj, int i, int i2, Object obj2, int i3) {
        return new Object[]{j, obj, i, i2, obj2, i3};
    }

    /**
     * The char is boxed as Character, not widened to int.
     */
    public static Object[] packArgs(Object obj, short sh, short sh2, char c, int i) {
        return new Object[]{obj, sh, sh2, c, i};
    }

    /**
     * The int at index 0 is boxed to Integer. The three Objects follow as passed.
     */
    public static Object[] packArgs(int i, Object obj, Object obj2, Object obj3) {
        return new Object[]{i, obj, obj2, obj3};
    }

    // Decodes the encoded string selected by the index with the given key and caches the result.
    private static String decodeString(int v2, int v3) {
        // The XOR flips the selector's bits against a fixed mask and keeps the low 16, so idx is
        // always in 0..65535. For example, v2 = 0xffff9412 gives idx 0. encodedNames and
        // decodedStrings must be long enough for every idx that callers produce, or an
        // ArrayIndexOutOfBoundsException follows.
        int idx = ((v2 ^ 0xffff9412) & 65535);
        // A non-null slot is returned without decoding again. The method is not synchronized, so
        // two threads may both decode the same slot. The work is deterministic, though, so both
        // store an equal interned string.
        if (decodedStrings[idx] == null) {
            // toCharArray gives a private copy, so decoding in place leaves encodedNames
            // unchanged. An empty encoded string makes chars[0] throw.
            char[] chars = encodedNames[idx].toCharArray();
            // 98 applies only when the low byte of chars[0] is 255, because the switch lists every
            // other value from 0 to 254.
            int base = 98;
            // Only the low 8 bits of the first char choose the base. Chars that differ only above
            // bit 7 pick the same base. The first char is also XOR-ed by the loop below, like
            // every other char.
            switch (chars[0] & 255) {
                case 0:
                    base = 123;
                    break;
                case 1:
                    base = 136;
                    break;
                case 2:
                    base = 79;
                    break;
                case 3:
                    base = 177;
                    break;
                case 4:
                    base = 126;
                    break;
                case 5:
                    base = 225;
                    break;
                case 6:
                    base = 17;
                    break;
                case 7:
                    base = 156;
                    break;
                case 8:
                    base = 19;
                    break;
                case 9:
                    base = 140;
                    break;
                case 10:
                    base = 65;
                    break;
                case 11:
                    base = 253;
                    break;
                case 12:
                    base = 210;
                    break;
                case 13:
                    base = 161;
                    break;
                case 14:
                    base = 147;
                    break;
                case 15:
                    base = 31;
                    break;
                case 16:
                    base = 96;
                    break;
                case 17:
                    base = 64;
                    break;
                case 18:
                    base = 135;
                    break;
                case 19:
                    base = 199;
                    break;
                case 20:
                    base = 134;
                    break;
                case 21:
                    base = 152;
                    break;
                case 22:
                    base = 94;
                    break;
                case 23:
                    base = 150;
                    break;
                case 24:
                    base = 113;
                    break;
                case 25:
                    base = 167;
                    break;
                case 26:
                    base = 228;
                    break;
                case 27:
                    base = 196;
                    break;
                case 28:
                    base = 105;
                    break;
                case 29:
                    base = 168;
                    break;
                case 30:
                    base = 38;
                    break;
                case 31:
                    base = 219;
                    break;
                case 32:
                    base = 55;
                    break;
                case 33:
                    base = 234;
                    break;
                case 34:
                    base = 175;
                    break;
                case 35:
                    base = 7;
                    break;
                case 36:
                    base = 159;
                    break;
                case 37:
                    base = 230;
                    break;
                case 38:
                    base = 241;
                    break;
                case 39:
                    base = 49;
                    break;
                case 40:
                    base = 202;
                    break;
                case 41:
                    base = 53;
                    break;
                case 42:
                    base = 32;
                    break;
                case 43:
                    base = 4;
                    break;
                case 44:
                    base = 47;
                    break;
                case 45:
                    base = 13;
                    break;
                case 46:
                    base = 169;
                    break;
                case 47:
                    base = 6;
                    break;
                case 48:
                    base = 151;
                    break;
                case 49:
                    base = 128;
                    break;
                case 50:
                    base = 162;
                    break;
                case 51:
                    base = 201;
                    break;
                case 52:
                    base = 242;
                    break;
                case 53:
                    base = 88;
                    break;
                case 54:
                    base = 149;
                    break;
                case 55:
                    base = 63;
                    break;
                case 56:
                    base = 243;
                    break;
                case 57:
                    base = 191;
                    break;
                case 58:
                    base = 211;
                    break;
                case 59:
                    base = 207;
                    break;
                case 60:
                    base = 122;
                    break;
                case 61:
                    base = 106;
                    break;
                case 62:
                    base = 60;
                    break;
                case 63:
                    base = 104;
                    break;
                case 64:
                    base = 29;
                    break;
                case 65:
                    base = 116;
                    break;
                case 66:
                    base = 200;
                    break;
                case 67:
                    base = 74;
                    break;
                case 68:
                    base = 102;
                    break;
                case 69:
                    base = 21;
                    break;
                case 70:
                    base = 100;
                    break;
                case 71:
                    base = 73;
                    break;
                case 72:
                    base = 235;
                    break;
                case 73:
                    base = 194;
                    break;
                case 74:
                    base = 237;
                    break;
                case 75:
                    base = 11;
                    break;
                case 76:
                    base = 195;
                    break;
                case 77:
                    base = 160;
                    break;
                case 78:
                    base = 54;
                    break;
                case 79:
                    base = 205;
                    break;
                case 80:
                    base = 125;
                    break;
                case 81:
                    base = 16;
                    break;
                case 82:
                    base = 86;
                    break;
                case 83:
                    base = 221;
                    break;
                case 84:
                    base = 114;
                    break;
                case 85:
                    base = 10;
                    break;
                case 86:
                    base = 198;
                    break;
                case 87:
                    base = 249;
                    break;
                case 88:
                    base = 108;
                    break;
                case 89:
                    base = 154;
                    break;
                case 90:
                    base = 3;
                    break;
                case 91:
                    base = 220;
                    break;
                case 92:
                    base = 179;
                    break;
                case 93:
                    base = 69;
                    break;
                case 94:
                    base = 15;
                    break;
                case 95:
                    base = 48;
                    break;
                case 96:
                    base = 164;
                    break;
                case 97:
                    base = 203;
                    break;
                case 98:
                    base = 142;
                    break;
                case 99:
                    base = 193;
                    break;
                case 100:
                    base = 222;
                    break;
                case 101:
                    base = 36;
                    break;
                case 102:
                    base = 28;
                    break;
                case 103:
                    base = 61;
                    break;
                case 104:
                    base = 89;
                    break;
                case 105:
                    base = 163;
                    break;
                case 106:
                    base = 70;
                    break;
                case 107:
                    base = 132;
                    break;
                case 108:
                    base = 62;
                    break;
                case 109:
                    base = 214;
                    break;
                case 110:
                    base = 130;
                    break;
                case 111:
                    base = 56;
                    break;
                case 112:
                    base = 236;
                    break;
                case 113:
                    base = 229;
                    break;
                case 114:
                    base = 8;
                    break;
                case 115:
                    base = 244;
                    break;
                case 116:
                    base = 213;
                    break;
                case 117:
                    base = 248;
                    break;
                case 118:
                    base = 115;
                    break;
                case 119:
                    base = 240;
                    break;
                case 120:
                    base = 238;
                    break;
                case 121:
                    base = 252;
                    break;
                case 122:
                    base = 183;
                    break;
                case 123:
                    base = 45;
                    break;
                case 124:
                    base = 43;
                    break;
                case 125:
                    base = 91;
                    break;
                case 126:
                    base = 192;
                    break;
                case 127:
                    base = 129;
                    break;
                case 128:
                    base = 173;
                    break;
                case 129:
                    base = 182;
                    break;
                case 130:
                    base = 44;
                    break;
                case 131:
                    base = 157;
                    break;
                case 132:
                    base = 188;
                    break;
                case 133:
                    base = 223;
                    break;
                case 134:
                    base = 20;
                    break;
                case 135:
                    base = 57;
                    break;
                case 136:
                    base = 133;
                    break;
                case 137:
                    base = 112;
                    break;
                case 138:
                    base = 251;
                    break;
                case 139:
                    base = 42;
                    break;
                case 140:
                    base = 78;
                    break;
                case 141:
                    base = 58;
                    break;
                case 142:
                    base = 131;
                    break;
                case 143:
                    base = 51;
                    break;
                case 144:
                    base = 137;
                    break;
                case 145:
                    base = 2;
                    break;
                case 146:
                    base = 66;
                    break;
                case 147:
                    base = 204;
                    break;
                case 148:
                    base = 178;
                    break;
                case 149:
                    base = 27;
                    break;
                case 150:
                    base = 26;
                    break;
                case 151:
                    base = 1;
                    break;
                case 152:
                    base = 187;
                    break;
                case 153:
                    base = 227;
                    break;
                case 154:
                    base = 174;
                    break;
                case 155:
                    base = 139;
                    break;
                case 156:
                    base = 77;
                    break;
                case 157:
                    base = 50;
                    break;
                case 158:
                    base = 34;
                    break;
                case 159:
                    base = 22;
                    break;
                case 160:
                    base = 226;
                    break;
                case 161:
                    base = 82;
                    break;
                case 162:
                    base = 103;
                    break;
                case 163:
                    base = 111;
                    break;
                case 164:
                    base = 172;
                    break;
                case 165:
                    base = 30;
                    break;
                case 166:
                    base = 109;
                    break;
                case 167:
                    base = 144;
                    break;
                case 168:
                    base = 80;
                    break;
                case 169:
                    base = 101;
                    break;
                case 170:
                    base = 37;
                    break;
                case 171:
                    base = 39;
                    break;
                case 172:
                    base = 189;
                    break;
                case 173:
                    base = 176;
                    break;
                case 174:
                    base = 181;
                    break;
                case 175:
                    base = 0;
                    break;
                case 176:
                    base = 124;
                    break;
                case 177:
                    base = 41;
                    break;
                case 178:
                    base = 76;
                    break;
                case 179:
                    base = 197;
                    break;
                case 180:
                    base = 141;
                    break;
                case 181:
                    base = 138;
                    break;
                case 182:
                    base = 170;
                    break;
                case 183:
                    base = 119;
                    break;
                case 184:
                    base = 71;
                    break;
                case 185:
                    base = 110;
                    break;
                case 186:
                    base = 155;
                    break;
                case 187:
                    base = 93;
                    break;
                case 188:
                    base = 239;
                    break;
                case 189:
                    base = 171;
                    break;
                case 190:
                    base = 190;
                    break;
                case 191:
                    base = 185;
                    break;
                case 192:
                    base = 215;
                    break;
                case 193:
                    base = 232;
                    break;
                case 194:
                    base = 23;
                    break;
                case 195:
                    base = 224;
                    break;
                case 196:
                    base = 14;
                    break;
                case 197:
                    base = 118;
                    break;
                case 198:
                    base = 212;
                    break;
                case 199:
                    base = 85;
                    break;
                case 200:
                    base = 158;
                    break;
                case 201:
                    base = 145;
                    break;
                case 202:
                    base = 35;
                    break;
                case 203:
                    base = 9;
                    break;
                case 204:
                    base = 99;
                    break;
                case 205:
                    base = 146;
                    break;
                case 206:
                    base = 245;
                    break;
                case 207:
                    base = 121;
                    break;
                case 208:
                    base = 59;
                    break;
                case 209:
                    base = 216;
                    break;
                case 210:
                    base = 165;
                    break;
                case 211:
                    base = 83;
                    break;
                case 212:
                    base = 67;
                    break;
                case 213:
                    base = 231;
                    break;
                case 214:
                    base = 166;
                    break;
                case 215:
                    base = 209;
                    break;
                case 216:
                    base = 18;
                    break;
                case 217:
                    base = 52;
                    break;
                case 218:
                    base = 68;
                    break;
                case 219:
                    base = 107;
                    break;
                case 220:
                    base = 143;
                    break;
                case 221:
                    base = 90;
                    break;
                case 222:
                    base = 120;
                    break;
                case 223:
                    base = 184;
                    break;
                case 224:
                    base = 247;
                    break;
                case 225:
                    base = 246;
                    break;
                case 226:
                    base = 255;
                    break;
                case 227:
                    base = 250;
                    break;
                case 228:
                    base = 87;
                    break;
                case 229:
                    base = 25;
                    break;
                case 230:
                    base = 40;
                    break;
                case 231:
                    base = 84;
                    break;
                case 232:
                    base = 72;
                    break;
                case 233:
                    base = 46;
                    break;
                case 234:
                    base = 218;
                    break;
                case 235:
                    base = 5;
                    break;
                case 236:
                    base = 254;
                    break;
                case 237:
                    base = 81;
                    break;
                case 238:
                    base = 217;
                    break;
                case 239:
                    base = 12;
                    break;
                case 240:
                    base = 208;
                    break;
                case 241:
                    base = 233;
                    break;
                case 242:
                    base = 117;
                    break;
                case 243:
                    base = 75;
                    break;
                case 244:
                    base = 127;
                    break;
                case 245:
                    base = 148;
                    break;
                case 246:
                    base = 97;
                    break;
                case 247:
                    base = 92;
                    break;
                case 248:
                    base = 186;
                    break;
                case 249:
                    base = 33;
                    break;
                case 250:
                    base = 95;
                    break;
                case 251:
                    base = 24;
                    break;
                case 252:
                    base = 153;
                    break;
                case 253:
                    base = 180;
                    break;
                case 254:
                    base = 206;
                    break;
            }
            // k1 is the low byte of v3 minus base, wrapped back into 0..255. For example, v3 =
            // 0x1234 with base 98 gives 0x34 = 52, and 52 - 98 = -46, so k1 = 210.
            int k1 = (v3 & 255) - base;
            // One addition is enough because both operands are in 0..255, so the difference is
            // never below -255.
            if (k1 < 0) {
                k1 += 256;
            }
            // k2 uses bits 8..15 of v3, and bits above 16 are ignored. For example, v3 = 0x1234
            // with base 98 gives 0x12 = 18, and 18 - 98 = -80, so k2 = 176.
            int k2 = ((v3 & 65535) >>> 8) - base;
            if (k2 < 0) {
                k2 += 256;
            }
            // Even positions use key k1 and odd positions use key k2, so the two keys evolve
            // independently. The result depends on the whole prefix in each lane, so changing any
            // earlier char changes every later char of the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    // The key is at most 255, so the XOR touches only the low byte of the char.
                    // Higher bits of the char pass through unchanged.
                    chars[i] = (char) (chars[i] ^ k1);
                    // The next key is the current key rotated right by 3 within 8 bits, XOR-ed
                    // with the already decoded char and masked to a byte. For example, k1 = 210
                    // (0b11010010) rotates to 0b01011010 = 90 before the XOR. Because this uses
                    // the decoded value, the step must come after the assignment above.
                    k1 = (((k1 >>> 3) | (k1 << 5)) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ k2);
                    // Odd-lane counterpart of the k1 update, with the same rotate, XOR and mask.
                    // It stays independent of k1.
                    k2 = (((k2 >>> 3) | (k2 << 5)) ^ chars[i]) & 255;
                }
            }
            // Interning lets equal decoded strings share one instance, and the cache stores that
            // instance for later calls with the same idx.
            decodedStrings[idx] = new String(chars).intern();
        }
        // Returns the cached string. Any v2 that maps to the same idx reuses whatever the first
        // call decoded, even if its v3 differs.
        return decodedStrings[idx];
    }
}
