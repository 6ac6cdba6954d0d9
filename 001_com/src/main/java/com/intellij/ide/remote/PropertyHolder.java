package com.intellij.ide.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.ArgumentPacker;
import org.jetbrains.annotations.Nullable;

// Fields of this holder are read and written reflectively, resolved by numeric key.
class PropertyHolder implements JsonHandler {
  final Property2[] properties;
  final Property2 productCode;
  private final Object[] values;
  private boolean initialized;
  private int enabledCount;
  private int refCount;

  PropertyHolder(long hash, Property2[] properties, Property2 productCode) {
    this.properties = properties;
    this.productCode = productCode;
    try {
      this.values = new Object[((Property2[]) ArgumentPacker.resolveField(3414426001817558209L, hash).get(this)).length];
    }

    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  Object getValue(long hash) {
    try {
      boolean ready = ModuleHandler.isReady();
      boolean initialized = ArgumentPacker.resolveField(1061548728076146953L, hash).getBoolean(this);
      boolean single;
      if (hash < 0L) {
        single = initialized == ready;
      }
      else if (!ready) {
        single = initialized;
      }
      else {
        if (!initialized) {
          return null;
        }
        single = ((Object[]) ArgumentPacker.resolveField(1061643760945121414L, hash).get(this)).length == 1;
      }
      if (single) {
        return ((Object[]) ArgumentPacker.resolveField(1061643760945121414L, hash).get(this))[0];
      }
      return (Object[]) ArgumentPacker.resolveField(1061643760945121414L, hash).get(this);
    }

    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }

  }

  @Override
  public boolean applyValue(String className, long offset, String value) {
    try {
      boolean strict = ModuleHandler.isStrict();
      int depth = ArgumentPacker.resolveField(-1891037319683533890L, offset).getInt(this);
      int expectedDepth = strict ? 1 : 0;
      if (offset >= 0L) {
        if (strict) {
          return (depth & 1) != 0;
        }
        expectedDepth = 1;
      }
      if (depth != expectedDepth || className == null) {
        return true;
      }
      int level = ArgumentPacker.resolveField(-1891416456939567179L, offset).getInt(this);
      if (strict) {
        return (level & 1) != 0;
      }
      if (level != 2) {
        return true;
      }
      if (className.equals(decode(886688550 - (char) -19504, 886688550 - (char) -26468, (int) offset))) {
        Object target = ArgumentPacker.resolveField(-1891464889508512024L, offset).get(this);
        Object[] filter = ArgumentPacker.pack(value);
        Method method = ArgumentPacker.resolveMethod(-2155495817147695442L, offset);
        boolean v;
        try {
          v = ((Boolean) method.invoke(target, filter)).booleanValue();
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (v) {
          ArgumentPacker.resolveField(-1891217055321689485L, offset).setBoolean(this, true);
        }
      }
      int i = 0;
      while (i < ((Property2[]) ArgumentPacker.resolveField(-1891107244733786526L, offset).get(this)).length) {
        Object result = (Property2[]) ArgumentPacker.resolveField(-1891107244733786526L, offset).get(this);
        if (offset >= 0L) {
          Property2 target = ((Property2[]) result)[i];
          Object[] args = ArgumentPacker.pack(className);
          Method method = ArgumentPacker.resolveMethod(-2155495817147695442L, offset);
          try {
            result = method.invoke(target, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        boolean matched = ((Boolean) result).booleanValue();
        if (offset <= 0L) {
          // a match ends the scan, otherwise the same index is checked again
          if (matched) {
            break;
          }
          continue;
        }
        if (matched) {
          ((Object[]) ArgumentPacker.resolveField(-1890988982062799876L, offset).get(this))[i] = value;
        }
        i++;
      }

      return true;
    }

    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public boolean tryIncrement(short keyHigh, short keyMiddle, String className, int keyLow) {
    try {
      long offset = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      boolean b = ModuleHandler.isStrict();
      boolean v = decode(617732910 + (char) -31635, -617732910 - 18271, (int) offset).equals(className);
      if (b) {
        return v;
      }

      if (!v) {
        return false;
      }

      int count = ArgumentPacker.resolveField(-5976868149372724366L, offset).getInt(this) + 1;
      ArgumentPacker.resolveField(-5976868149372724366L, offset).setInt(this, count);

      return true;
    }

    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }

  }

  @Override
  public boolean tryDecrement(String actionName, long offset) {
    try {
      boolean b = ModuleHandler.isReady();
      boolean v = decode(-1179761070 + -(char) -20132, 1179761070 + (char) -20508, (int) offset).equals(actionName);
      if (!b) {
        return v;
      }

      if (!v) {
        return true;
      }

      int count = ArgumentPacker.resolveField(7377951321937481756L, offset).getInt(this) - 1;
      ArgumentPacker.resolveField(7377951321937481756L, offset).setInt(this, count);

      return true;
    }

    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public boolean checkCount(String className, short keyHigh, short keyMiddle, int keyLow) {
    try {
      long offset = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      boolean b = ModuleHandler.isStrict();
      if (!b) {
        int i = 1 + ArgumentPacker.resolveField(4772177365953126479L, offset).getInt(this);
        ArgumentPacker.resolveField(4772177365953126479L, offset).setInt(this, i);

        if (className != null) {
          return false;
        }
      }

      int depth = ArgumentPacker.resolveField(4772644990071354436L, offset).getInt(this);
      if (b) {
        return depth <= 1;
      }
      if (depth > 1) {
        return false;
      }

      int v = ArgumentPacker.resolveField(4772177365953126479L, offset).getInt(this);
      return v <= 2;
    }

    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }

  }

  @Override
  public boolean clearValues(@Nullable long offset, @Nullable String className) {
    try {
      boolean b = ModuleHandler.isReady();
      boolean v;
      try {
        if (className != null) {
          v = true;
        }
        else {
          int depth = ArgumentPacker.resolveField(678553505918648085L, offset).getInt(this);
          if (!b) {
            v = (depth & 1) != 0;
          }
          else if (depth != 1 || ArgumentPacker.resolveField(678721393078823710L, offset).getInt(this) != 2) {
            v = true;
          }
          else if (ArgumentPacker.resolveField(678380367547342552L, offset).getBoolean(this)) {
            v = false;
          }
          else {
            for (int i = 0; i < ((Object[]) ArgumentPacker.resolveField(678566659364605783L, offset).get(this)).length; i++) {
              ((Object[]) ArgumentPacker.resolveField(678566659364605783L, offset).get(this))[i] = null;

              if (offset <= 0L) {
                // leaves without the closing decrement
                return true;
              }
            }
            v = true;
          }
        }
      }

      catch (Throwable e) {
        int value = ArgumentPacker.resolveField(678721393078823710L, offset).getInt(this) - 1;
        ArgumentPacker.resolveField(678721393078823710L, offset).setInt(this, value);
        throw e;
      }

      int value = ArgumentPacker.resolveField(678721393078823710L, offset).getInt(this) - 1;
      ArgumentPacker.resolveField(678721393078823710L, offset).setInt(this, value);

      return v;
    }

    catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private static String decode(int x, int y, int z) {
    int hash = (x ^ z ^ 0xfffff61b) & 0xffff;
    if (decodedStrings[hash] == null) {
      char[] data = encodedStrings[hash].toCharArray();
      int key;
      switch (data[0] & 0xFF) {
        case 0: key = 125;
          break;
        case 1: key = 71;
          break;
        case 2: key = 112;
          break;
        case 3: key = 47;
          break;
        case 4: key = 93;
          break;
        case 5: key = 137;
          break;
        case 6: key = 158;
          break;
        case 7: key = 252;
          break;
        case 8: key = 26;
          break;
        case 9: key = 210;
          break;
        case 10: key = 72;
          break;
        case 11: key = 127;
          break;
        case 12: key = 11;
          break;
        case 13: key = 18;
          break;
        case 14: key = 83;
          break;
        case 15: key = 55;
          break;
        case 16: key = 222;
          break;
        case 17: key = 2;
          break;
        case 18: key = 27;
          break;
        case 19: key = 60;
          break;
        case 20: key = 79;
          break;
        case 21: key = 151;
          break;
        case 22: key = 30;
          break;
        case 23: key = 0;
          break;
        case 24: key = 245;
          break;
        case 25: key = 204;
          break;
        case 26: key = 163;
          break;
        case 27: key = 217;
          break;
        case 28: key = 124;
          break;
        case 29: key = 39;
          break;
        case 30: key = 203;
          break;
        case 31: key = 109;
          break;
        case 32: key = 196;
          break;
        case 33: key = 94;
          break;
        case 34: key = 229;
          break;
        case 35: key = 45;
          break;
        case 36: key = 92;
          break;
        case 37: key = 13;
          break;
        case 38: key = 191;
          break;
        case 39: key = 74;
          break;
        case 40: key = 221;
          break;
        case 41: key = 168;
          break;
        case 42: key = 131;
          break;
        case 43: key = 138;
          break;
        case 44: key = 25;
          break;
        case 45: key = 54;
          break;
        case 46: key = 84;
          break;
        case 47: key = 212;
          break;
        case 48: key = 107;
          break;
        case 49: key = 53;
          break;
        case 50: key = 118;
          break;
        case 51: key = 4;
          break;
        case 52: key = 161;
          break;
        case 53: key = 1;
          break;
        case 54: key = 10;
          break;
        case 55: key = 29;
          break;
        case 56: key = 233;
          break;
        case 57: key = 48;
          break;
        case 58: key = 152;
          break;
        case 59: key = 76;
          break;
        case 60: key = 228;
          break;
        case 61: key = 35;
          break;
        case 62: key = 170;
          break;
        case 63: key = 172;
          break;
        case 64: key = 227;
          break;
        case 65: key = 105;
          break;
        case 66: key = 181;
          break;
        case 67: key = 154;
          break;
        case 68: key = 66;
          break;
        case 69: key = 186;
          break;
        case 70: key = 123;
          break;
        case 71: key = 208;
          break;
        case 72: key = 247;
          break;
        case 73: key = 205;
          break;
        case 74: key = 213;
          break;
        case 75: key = 176;
          break;
        case 76: key = 43;
          break;
        case 77: key = 69;
          break;
        case 78: key = 243;
          break;
        case 79: key = 250;
          break;
        case 80: key = 216;
          break;
        case 81: key = 211;
          break;
        case 82: key = 224;
          break;
        case 83: key = 179;
          break;
        case 84: key = 67;
          break;
        case 85: key = 244;
          break;
        case 86: key = 8;
          break;
        case 87: key = 236;
          break;
        case 88: key = 145;
          break;
        case 89: key = 162;
          break;
        case 90: key = 149;
          break;
        case 91: key = 159;
          break;
        case 92: key = 198;
          break;
        case 93: key = 135;
          break;
        case 94: key = 195;
          break;
        case 95: key = 119;
          break;
        case 96: key = 97;
          break;
        case 97: key = 3;
          break;
        case 98: key = 95;
          break;
        case 99: key = 218;
          break;
        case 100: key = 253;
          break;
        case 101: key = 187;
          break;
        case 102: key = 50;
          break;
        case 103: key = 150;
          break;
        case 104: key = 63;
          break;
        case 105: key = 22;
          break;
        case 106: key = 113;
          break;
        case 107: key = 156;
          break;
        case 108: key = 40;
          break;
        case 109: key = 188;
          break;
        case 110: key = 134;
          break;
        case 111: key = 115;
          break;
        case 112: key = 106;
          break;
        case 113: key = 130;
          break;
        case 114: key = 155;
          break;
        case 115: key = 111;
          break;
        case 116: key = 34;
          break;
        case 117: key = 132;
          break;
        case 118: key = 21;
          break;
        case 119: key = 177;
          break;
        case 120: key = 32;
          break;
        case 121: key = 194;
          break;
        case 122: key = 58;
          break;
        case 123: key = 110;
          break;
        case 124: key = 190;
          break;
        case 125: key = 90;
          break;
        case 126: key = 59;
          break;
        case 127: key = 37;
          break;
        case 128: key = 182;
          break;
        case 129: key = 214;
          break;
        case 130: key = 232;
          break;
        case 131: key = 122;
          break;
        case 132: key = 193;
          break;
        case 133: key = 215;
          break;
        case 134: key = 220;
          break;
        case 135: key = 240;
          break;
        case 136: key = 51;
          break;
        case 137: key = 167;
          break;
        case 138: key = 44;
          break;
        case 139: key = 136;
          break;
        case 140: key = 99;
          break;
        case 141: key = 6;
          break;
        case 142: key = 164;
          break;
        case 143: key = 219;
          break;
        case 144: key = 249;
          break;
        case 145: key = 17;
          break;
        case 146: key = 33;
          break;
        case 147: key = 121;
          break;
        case 148: key = 14;
          break;
        case 149: key = 209;
          break;
        case 150: key = 86;
          break;
        case 151: key = 101;
          break;
        case 152: key = 128;
          break;
        case 153: key = 5;
          break;
        case 154: key = 64;
          break;
        case 155: key = 255;
          break;
        case 156: key = 120;
          break;
        case 157: key = 180;
          break;
        case 158: key = 56;
          break;
        case 159: key = 201;
          break;
        case 160: key = 108;
          break;
        case 161: key = 126;
          break;
        case 162: key = 146;
          break;
        case 163: key = 100;
          break;
        case 164: key = 199;
          break;
        case 165: key = 23;
          break;
        case 166: key = 242;
          break;
        case 167: key = 16;
          break;
        case 168: key = 82;
          break;
        case 169: key = 46;
          break;
        case 170: key = 78;
          break;
        case 171: key = 160;
          break;
        case 172: key = 200;
          break;
        case 173: key = 12;
          break;
        case 174: key = 234;
          break;
        case 175: key = 88;
          break;
        case 176: key = 173;
          break;
        case 177: key = 80;
          break;
        case 178: key = 223;
          break;
        case 179: key = 19;
          break;
        case 180: key = 231;
          break;
        case 181: key = 189;
          break;
        case 182: key = 237;
          break;
        case 183: key = 70;
          break;
        case 184: key = 24;
          break;
        case 185: key = 114;
          break;
        case 186: key = 183;
          break;
        case 187: key = 207;
          break;
        case 188: key = 15;
          break;
        case 189: key = 61;
          break;
        case 190: key = 116;
          break;
        case 191: key = 178;
          break;
        case 192: key = 144;
          break;
        case 193: key = 185;
          break;
        case 194: key = 139;
          break;
        case 195: key = 20;
          break;
        case 196: key = 171;
          break;
        case 197: key = 133;
          break;
        case 198: key = 7;
          break;
        case 199: key = 165;
          break;
        case 200: key = 77;
          break;
        case 201: key = 75;
          break;
        case 202: key = 57;
          break;
        case 203: key = 238;
          break;
        case 204: key = 49;
          break;
        case 205: key = 175;
          break;
        case 206: key = 246;
          break;
        case 207: key = 73;
          break;
        case 208: key = 9;
          break;
        case 209: key = 41;
          break;
        case 210: key = 98;
          break;
        case 211: key = 91;
          break;
        case 212: key = 87;
          break;
        case 213: key = 103;
          break;
        case 214: key = 239;
          break;
        case 215: key = 197;
          break;
        case 216: key = 226;
          break;
        case 217: key = 166;
          break;
        case 218: key = 28;
          break;
        case 219: key = 142;
          break;
        case 220: key = 104;
          break;
        case 221: key = 147;
          break;
        case 222: key = 251;
          break;
        case 223: key = 174;
          break;
        case 224: key = 148;
          break;
        case 225: key = 96;
          break;
        case 226: key = 235;
          break;
        case 227: key = 129;
          break;
        case 228: key = 38;
          break;
        case 229: key = 248;
          break;
        case 230: key = 225;
          break;
        case 231: key = 62;
          break;
        case 232: key = 68;
          break;
        case 233: key = 140;
          break;
        case 234: key = 36;
          break;
        case 235: key = 85;
          break;
        case 236: key = 65;
          break;
        case 237: key = 117;
          break;
        case 238: key = 81;
          break;
        case 239: key = 241;
          break;
        case 240: key = 206;
          break;
        case 241: key = 31;
          break;
        case 242: key = 141;
          break;
        case 243: key = 192;
          break;
        case 244: key = 184;
          break;
        case 245: key = 202;
          break;
        case 246: key = 153;
          break;
        case 247: key = 143;
          break;
        case 248: key = 157;
          break;
        case 249: key = 102;
          break;
        case 250: key = 89;
          break;
        case 251: key = 230;
          break;
        case 252: key = 52;
          break;
        case 253: key = 42;
          break;
        case 254: key = 254;
          break;
        default: key = 169;
          break;
      }
      int base = key;
      int mix = (y ^ z);
      int off = ((mix & 0xFF)) - base;
      if (off < 0) {
        off += 256;
      }
      int shift = ((mix & 0xFFFF) >>> 8) - base;
      if (shift < 0) {
        shift += 256;
      }
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] ^= off;
          off = (((off >>> 3 | off << 5) ^ data[i]) & 0xFF);
        }
        else {
          data[i] ^= shift;
          shift = (((shift >>> 3 | shift << 5) ^ data[i]) & 0xFF);
        }
      }
      decodedStrings[hash] = new String(data).intern();
    }
    return decodedStrings[hash];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0004';
    int position = -1;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // chunks of at most one char are decoded before the bounds check
      boolean decodeFirst = chars.length <= 1;
      while (decodeFirst || index < chars.length) {
        decodeFirst = false;
        int mask;
        switch (index % 7) {
          case 0: mask = 98;
            break;
          case 1: mask = 34;
            break;
          case 2: mask = 108;
            break;
          case 3: mask = 34;
            break;
          case 4: mask = 119;
            break;
          case 5: mask = 121;
            break;
          default: mask = 37;
            break;
        }
        chars[index] = (char) (chars[index] ^ (14 ^ mask));
        index++;
      }
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(position);
    }
    encodedStrings = strings;
    decodedStrings = new String[3];
  }

}
