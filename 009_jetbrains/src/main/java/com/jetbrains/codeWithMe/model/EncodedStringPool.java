package com.jetbrains.codeWithMe.model;

public class EncodedStringPool {
    private static final Object[] slots;
    private static final String[] names;

    // Decodes the encoded string in the slot selected by the key, caches it in names and returns the slot index.
    private static int decodeString(long v1, final long v2) {
        // The key is mixed with v2 copied into its low bits and its top 16 bits; the top 18 bits
        // of the result pick the slot, so i is always 0 to 262143.
        final int i = (int)((v1 ^= (v2 << 48 | v2)) >>> 46);
        // A cached entry is returned at once, so each slot is decoded at most once.
        if (names[i] != null) { return i; }
        final Object o = slots[i];
        // If a slot holds anything other than a String, the index comes back without filling
        // names[i], and callers see null there.
        if (!(o instanceof String)) { return i; }
        // Bits 42 to 47 choose the offset, so key is always 0 to 63; every value has its own case,
        // and 63 falls to the default.
        final long key = (v1 >>> 42 & 63L);
        int[] magic = new int[6];
        int mst;

        switch (((int) key)) {
        case 0:
            mst = 14;
            break;
        case 1:
            mst = 33;
            break;
        case 2:
            mst = 58;
            break;
        case 3:
            mst = 22;
            break;
        case 4:
            mst = 10;
            break;
        case 5 :
            mst = 48;
            break;
        case 6 :
            mst = 24;
            break;
        case 7 :
            mst = 20;
            break;
        case 8 :
            mst = 54;
            break;
        case 9 :
            mst = 49;
            break;
        case 10:
            mst = 7;
            break;
        case 11:
            mst = 6;
            break;
        case 12:
            mst = 1;
            break;
        case 13:
            mst = 15;
            break;
        case 14:
            mst = 23;
            break;
        case 15:
            mst = 60;
            break;
        case 16:
            mst = 39;
            break;
        case 17:
            mst = 12;
            break;
        case 18:
            mst = 17;
            break;
        case 19:
            mst = 38;
            break;
        case 20:
            mst = 44;
            break;
        case 21:
            mst = 19;
            break;
        case 22:
            mst = 45;
            break;
        case 23:
            mst = 51;
            break;
        case 24:
            mst = 28;
            break;
        case 25:
            mst = 18;
            break;
        case 26:
            mst = 62;
            break;
        case 27:
            mst = 52;
            break;
        case 28:
            mst = 56;
            break;
        case 29:
            mst = 11;
            break;
        case 30:
            mst = 36;
            break;
        case 31:
            mst = 43;
            break;
        case 32:
            mst = 5;
            break;
        case 33:
            mst = 8;
            break;
        case 34:
            mst = 57;
            break;
        case 35:
            mst = 4;
            break;
        case 36:
            mst = 42;
            break;
        case 37:
            mst = 30;
            break;
        case 38:
            mst = 26;
            break;
        case 39:
            mst = 53;
            break;
        case 40:
            mst = 35;
            break;
        case 41:
            mst = 27;
            break;
        case 42:
            mst = 13;
            break;
        case 43:
            mst = 2;
            break;
        case 44:
            mst = 29;
            break;
        case 45:
            mst = 0;
            break;
        case 46:
            mst = 55;
            break;
        case 47:
            mst = 46;
            break;
        case 48:
            mst = 47;
            break;
        case 49:
            mst = 61;
            break;
        case 50:
            mst = 34;
            break;
        case 51:
            mst = 32;
            break;
        case 52:
            mst = 50;
            break;
        case 53:
            mst = 3;
            break;
        case 54:
            mst = 16;
            break;
        case 55:
            mst = 63;
            break;
        case 56:
            mst = 59;
            break;
        case 57:
            mst = 40;
            break;
        case 58:
            mst = 21;
            break;
        case 59:
            mst = 37;
            break;
        case 60:
            mst = 41;
            break;
        case 61:
            mst = 25;
            break;
        case 62:
            mst = 31;
            break;
        default:
            mst = 9;
        }

        final int m = mst;

        // Each of the low six 7-bit groups of v1, with the first group the most significant, minus
        // the offset modulo 128 gives one mask in 0 to 127. For example, a group of 5 with an
        // offset of 10 gives 123.
        for (int j = 0; j < 6; ++j) {
            int m2 = (((int) (v1 >>> 7 * (5 - j) & 127L)) - m);
            if (m2 < 0) { m2 += 128; }
            magic[j] = (m2);
        }

        char[] enc = ((String)o).toCharArray();

        for (int j = 0; j < enc.length; ++j) {
            final int key2 = magic[j % magic.length];
            // A zero mask stops the loop, so that character and all later ones stay as stored.
            if ((key2) == 0) break;
            enc[j] = (char)(enc[j] ^ key2);
        }
        // The decoded text is cached only after the whole array has been processed.
        names[i] = new String(enc);
        return i;
    }




}
