package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ConsentState;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;
import com.intellij.ide.dialogs.LicenseStatus;
import com.intellij.jba.assets.Asset;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

class TrialLicense extends RemoteProxyBase implements ModelBinding {
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    // The encoded table is stored as length-prefixed segments in two blobs, each blob with its own key
    final String[] decoded = new String[7];
    int count = 0;
    String blob = "";
    int blobLength = blob.length();
    int segmentLength = '>';
    int position = -1;
    int key = 22;
    boolean secondBlob = false;
    while (true) {
      position++;
      final char[] chars = blob.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: {
            mask = 54;
            break;
          }
          case 1: {
            mask = 127;
            break;
          }
          case 2: {
            mask = 68;
            break;
          }
          case 3: {
            mask = 11;
            break;
          }
          case 4: {
            mask = 50;
            break;
          }
          case 5: {
            mask = 103;
            break;
          }
          default: {
            mask = 42;
            break;
          }
        }
        chars[index] ^= (char)(key ^ mask);
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < blobLength) {
        segmentLength = blob.charAt(position);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = blob.length();
      segmentLength = '\u0006';
      position = -1;
      key = 71;
      secondBlob = true;
    }
    encryptedStrings = decoded;
    decryptedStrings = new String[7];
  }

  TrialLicense(@NotNull final long seed, @NotNull final RemoteContext remoteContext, @NotNull final ActionContext actionContext, @NotNull final ConnectionLock connectionLock) throws IllegalAccessException {
    super(remoteContext, actionContext, connectionLock, seed ^ 0x69686cc95231L, (Context)ArgumentPacker.resolveField(9016790954484595279L, seed).get(null));
    final long evaluationKey = seed ^ 0x42150b25d947L;
    final int evaluationKeyHigh = (int)(evaluationKey >>> 48);
    final int evaluationKeyMid = (int)(evaluationKey << 16 >>> 48);
    final int evaluationKeyLow = (int)(evaluationKey << 32 >>> 32);
    final long bindKey = seed ^ 0x10766bcd7ab3L;
    if (remoteContext == null) {
      throwInvalidArgument(0);
    }
    if (actionContext == null) {
      throwInvalidArgument(1);
    }
    if (connectionLock == null) {
      throwInvalidArgument(2);
    }
    try {
      Object binding = null;
      binding = ArgumentPacker.resolveField(8962844352106250171L, seed).get(null);
      final Object[] args = ArgumentPacker.pack(actionContext, (short)evaluationKeyHigh, (short)evaluationKeyMid, evaluationKeyLow, connectionLock);
      final Method evaluateMethod = ArgumentPacker.resolveMethod(8893354566115324185L, seed);
      Object result;
      try {
        result = evaluateMethod.invoke(null, args);
      }
      catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] bindArgs = ArgumentPacker.pack(binding, bindKey, result);
      final Method bindMethod = ArgumentPacker.resolveMethod(9038093214326454265L, seed);
      try {
        bindMethod.invoke(this, bindArgs);
      }
      catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  private static LicenseCheckResult evaluateLicense(@NotNull final ActionContext actionContext, @NotNull final short keyHigh, final short keyMid, final int keyLow, @NotNull final ConnectionLock connectionLock) {
    try {
      final long key = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      final long statusKey = key ^ 0xf106ff912beL;
      final long consentKey = key ^ 0x32fb3ecce407L;
      final long consentCheckKey = key ^ 0x2db9cdf4249aL;
      final int consentCheckKeyHigh = (int)(consentCheckKey >>> 48);
      final int consentCheckKeyMid = (int)(consentCheckKey << 16 >>> 48);
      final int consentCheckKeyLow = (int)(consentCheckKey << 32 >>> 32);
      final long assetKey = key ^ 0x71e2aac2da1aL;
      final long assetCheckKey = key ^ 0x524b5b1a008bL;
      final long dateKey = key ^ 0x647ca6cc20c0L;
      final int dateKeyHigh = (int)(dateKey >>> 48);
      final int dateKeyMid = (int)(dateKey << 16 >>> 48);
      final int dateKeyLow = (int)(dateKey << 32 >>> 32);
      final long otherDateKey = key ^ 0x76d7612b8cc4L;
      final int flag = Checks.flag();
      if (actionContext == null) {
        final Object[] reportArgs = ArgumentPacker.pack(3);
        final Method reportMethod = ArgumentPacker.resolveMethod(-6760873231545045876L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (final InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The key parts and the flag select which of the lookups below are made
      Object lockOrConsent = connectionLock;
      boolean castLock = false;
      if (keyHigh >= 0) {
        if (flag != 0 && connectionLock == null) {
          final Object[] reportArgs = ArgumentPacker.pack(4);
          final Method reportMethod = ArgumentPacker.resolveMethod(-6760873231545045876L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          }
          catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        castLock = keyMid <= 0;
      }
      if (!castLock) {
        if (flag != 0) {
          final Object[] statusArgs = ArgumentPacker.pack(statusKey);
          final Method statusMethod = ArgumentPacker.resolveMethod(-6587490958455479749L, key);
          LicenseStatus status;
          try {
            status = (LicenseStatus)statusMethod.invoke(connectionLock, statusArgs);
          }
          catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (status == (LicenseStatus)ArgumentPacker.resolveField(-6368128730038677610L, key).get(null)) {
            return new DeniedResult();
          }
        }
        final Object[] consentArgs = ArgumentPacker.pack(actionContext, consentKey);
        final Method consentMethod = ArgumentPacker.resolveMethod(-6629218702344709921L, key);
        try {
          lockOrConsent = consentMethod.invoke(connectionLock, consentArgs);
        }
        catch (final InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final ConsentState consentState = (ConsentState)lockOrConsent;

      Object consentOrAsset = consentState;
      boolean castConsent = false;
      if (keyLow <= 0) {
        if (flag != 0 && consentState == null) {
          return new GrantedResult();
        }
        castConsent = keyHigh < 0;
      }
      if (!castConsent) {
        if (flag != 0) {
          final Object[] consentCheckArgs = ArgumentPacker.pack((short)consentCheckKeyHigh, (short)consentCheckKeyMid, consentCheckKeyLow);
          final Method consentCheckMethod = ArgumentPacker.resolveMethod(-6368304980915824154L, key);
          boolean accepted;
          try {
            accepted = (Boolean)consentCheckMethod.invoke(consentState, consentCheckArgs);
          }
          catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!accepted) {
            return new GrantedResult();
          }
        }
        final Object[] assetArgs = ArgumentPacker.pack(assetKey);
        final Method assetMethod = ArgumentPacker.resolveMethod(-6386065537582197221L, key);
        try {
          consentOrAsset = assetMethod.invoke(consentState, assetArgs);
        }
        catch (final InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final Asset asset = (Asset)consentOrAsset;

      int firstDateArg = flag;
      if (keyHigh >= 0 && flag != 0 && asset == null) {
        return new DeniedResult();
      }
      if (keyLow < 0) {
        if (flag != 0) {
          final Object[] assetCheckArgs = ArgumentPacker.pack(assetCheckKey);
          final Method assetCheckMethod = ArgumentPacker.resolveMethod(-6385765294990932410L, key);
          boolean rejected;
          try {
            rejected = (Boolean)assetCheckMethod.invoke(asset, assetCheckArgs);
          }
          catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (rejected) {
            return new DeniedResult();
          }
        }
        firstDateArg = (short)dateKeyHigh;
      }
      final Object[] dateArgs = ArgumentPacker.pack((short)firstDateArg, (short)dateKeyMid, dateKeyLow);
      final Method dateMethod = ArgumentPacker.resolveMethod(-6622808385888509651L, key);
      Date date;
      try {
        date = (Date)dateMethod.invoke(asset, dateArgs);
      }
      catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object dateOrInstant = date;
      if (keyLow < 0) {
        if (flag != 0 && date == null) {
          return new DeniedResult();
        }
        final Object[] instantArgs = ArgumentPacker.pack();
        final Method instantMethod = ArgumentPacker.resolveMethod(-6522700990289545799L, key);
        try {
          dateOrInstant = instantMethod.invoke(date, instantArgs);
        }
        catch (final InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final Instant start = (Instant)dateOrInstant;

      final Instant expiry = start.plus(1L, ChronoUnit.DAYS);
      final Instant now = Instant.now();
      final boolean expired = now.isAfter(expiry);
      int daysLeft = expired ? 1 : 0;
      if (flag != 0) {
        if (expired) {
          return new DeniedResult();
        }
        daysLeft = (int)ChronoUnit.DAYS.between(now, expiry);
      }
      final ChronoUnit unit = ChronoUnit.DAYS;
      final Object[] otherDateArgs = ArgumentPacker.pack(otherDateKey);
      final Method otherDateMethod = ArgumentPacker.resolveMethod(-6359307515248223945L, key);
      Object otherDate;
      try {
        otherDate = otherDateMethod.invoke(asset, otherDateArgs);
      }
      catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] otherInstantArgs = ArgumentPacker.pack();
      final Method otherInstantMethod = ArgumentPacker.resolveMethod(-6522700990289545799L, key);
      Instant otherInstant;
      try {
        otherInstant = (Instant)otherInstantMethod.invoke(otherDate, otherInstantArgs);
      }
      catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final int daysToExpiry = Math.max((int)unit.between(otherInstant, expiry), 0);
      final int remaining = Math.min(daysToExpiry, daysLeft + 1);
      return new RemainingDays(remaining);
    }
    catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  private static void throwInvalidArgument(final int index) {
    final long key = 87417745334477L;
    String format = null;
    Object[] formatArgs = null;
    final int flag = Checks.flag();
    format = decryptString(-2019002280 - 14760, -2019002280 - 4217, (int)key);
    formatArgs = new Object[3];
    if (flag != 0) {
      switch (index) {
        case 1, 3 :
        formatArgs[0] = decryptString(-2019002280 - 14758, 2019002280 + 27337, (int)key);
        break;
        case 2, 4 :
        formatArgs[0] = decryptString(-2019002280 - 14757, -2019002280 - 246, (int)key);
        break;
        default :
        formatArgs[0] = decryptString(-2019002280 - 14759, 2019002280 + 29979, (int)key);
        break;
      }
    }
    formatArgs[1] = decryptString(-2019002280 - 14756, 2019002280 + 20350, (int)key);
    if (flag != 0) {
      switch (index) {
        case 3, 4 :
        formatArgs[2] = decryptString(-2019002280 - 14754, 2019002280 + 18524, (int)key);
        break;
        default :
        formatArgs[2] = decryptString(-2019002280 - 14755, 2019002280 + 14867, (int)key);
        break;
      }
    }
    final String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  private static String decryptString(final int id, final int seedA, final int seedB) {
    final int mixed = id ^ seedB ^ 0x5e7d;
    final int slot = mixed & 0xffff;
    if (TrialLicense.decryptedStrings[slot] == null) {
      final char[] chars = TrialLicense.encryptedStrings[slot].toCharArray();
      final int firstByte = chars[0] & 0xff;
      int n = 0;
      switch (firstByte) {
        case 0: {
          n = 156;
          break;
        }
        case 1: {
          n = 25;
          break;
        }
        case 2: {
          n = 64;
          break;
        }
        case 3: {
          n = 140;
          break;
        }
        case 4: {
          n = 203;
          break;
        }
        case 5: {
          n = 197;
          break;
        }
        case 6: {
          n = 152;
          break;
        }
        case 7: {
          n = 47;
          break;
        }
        case 8: {
          n = 229;
          break;
        }
        case 9: {
          n = 63;
          break;
        }
        case 10: {
          n = 81;
          break;
        }
        case 11: {
          n = 76;
          break;
        }
        case 12: {
          n = 8;
          break;
        }
        case 13: {
          n = 89;
          break;
        }
        case 14: {
          n = 44;
          break;
        }
        case 15: {
          n = 94;
          break;
        }
        case 16: {
          n = 100;
          break;
        }
        case 17: {
          n = 23;
          break;
        }
        case 18: {
          n = 69;
          break;
        }
        case 19: {
          n = 31;
          break;
        }
        case 20: {
          n = 210;
          break;
        }
        case 21: {
          n = 195;
          break;
        }
        case 22: {
          n = 62;
          break;
        }
        case 23: {
          n = 16;
          break;
        }
        case 24: {
          n = 127;
          break;
        }
        case 25: {
          n = 15;
          break;
        }
        case 26: {
          n = 205;
          break;
        }
        case 27: {
          n = 168;
          break;
        }
        case 28: {
          n = 71;
          break;
        }
        case 29: {
          n = 143;
          break;
        }
        case 30: {
          n = 223;
          break;
        }
        case 31: {
          n = 188;
          break;
        }
        case 32: {
          n = 108;
          break;
        }
        case 33: {
          n = 133;
          break;
        }
        case 34: {
          n = 77;
          break;
        }
        case 35: {
          n = 200;
          break;
        }
        case 36: {
          n = 149;
          break;
        }
        case 37: {
          n = 176;
          break;
        }
        case 38: {
          n = 91;
          break;
        }
        case 39: {
          n = 193;
          break;
        }
        case 40: {
          n = 114;
          break;
        }
        case 41: {
          n = 224;
          break;
        }
        case 42: {
          n = 84;
          break;
        }
        case 43: {
          n = 219;
          break;
        }
        case 44: {
          n = 194;
          break;
        }
        case 45: {
          n = 120;
          break;
        }
        case 46: {
          n = 18;
          break;
        }
        case 47: {
          n = 131;
          break;
        }
        case 48: {
          n = 158;
          break;
        }
        case 49: {
          n = 175;
          break;
        }
        case 50: {
          n = 136;
          break;
        }
        case 51: {
          n = 45;
          break;
        }
        case 52: {
          n = 196;
          break;
        }
        case 53: {
          n = 56;
          break;
        }
        case 54: {
          n = 103;
          break;
        }
        case 55: {
          n = 106;
          break;
        }
        case 56: {
          n = 86;
          break;
        }
        case 57: {
          n = 49;
          break;
        }
        case 58: {
          n = 172;
          break;
        }
        case 59: {
          n = 88;
          break;
        }
        case 60: {
          n = 113;
          break;
        }
        case 61: {
          n = 61;
          break;
        }
        case 62: {
          n = 14;
          break;
        }
        case 63: {
          n = 39;
          break;
        }
        case 64: {
          n = 169;
          break;
        }
        case 65: {
          n = 179;
          break;
        }
        case 66: {
          n = 148;
          break;
        }
        case 67: {
          n = 112;
          break;
        }
        case 68: {
          n = 163;
          break;
        }
        case 69: {
          n = 183;
          break;
        }
        case 70: {
          n = 75;
          break;
        }
        case 71: {
          n = 141;
          break;
        }
        case 72: {
          n = 232;
          break;
        }
        case 73: {
          n = 182;
          break;
        }
        case 74: {
          n = 11;
          break;
        }
        case 75: {
          n = 225;
          break;
        }
        case 76: {
          n = 90;
          break;
        }
        case 77: {
          n = 237;
          break;
        }
        case 78: {
          n = 124;
          break;
        }
        case 79: {
          n = 239;
          break;
        }
        case 80: {
          n = 118;
          break;
        }
        case 81: {
          n = 12;
          break;
        }
        case 82: {
          n = 145;
          break;
        }
        case 83: {
          n = 125;
          break;
        }
        case 84: {
          n = 240;
          break;
        }
        case 85: {
          n = 227;
          break;
        }
        case 86: {
          n = 97;
          break;
        }
        case 87: {
          n = 252;
          break;
        }
        case 88: {
          n = 67;
          break;
        }
        case 89: {
          n = 162;
          break;
        }
        case 90: {
          n = 244;
          break;
        }
        case 91: {
          n = 128;
          break;
        }
        case 92: {
          n = 254;
          break;
        }
        case 93: {
          n = 35;
          break;
        }
        case 94: {
          n = 253;
          break;
        }
        case 95: {
          n = 107;
          break;
        }
        case 96: {
          n = 132;
          break;
        }
        case 97: {
          n = 236;
          break;
        }
        case 98: {
          n = 139;
          break;
        }
        case 99: {
          n = 199;
          break;
        }
        case 100: {
          n = 187;
          break;
        }
        case 101: {
          n = 215;
          break;
        }
        case 102: {
          n = 250;
          break;
        }
        case 103: {
          n = 164;
          break;
        }
        case 104: {
          n = 180;
          break;
        }
        case 105: {
          n = 241;
          break;
        }
        case 106: {
          n = 32;
          break;
        }
        case 107: {
          n = 117;
          break;
        }
        case 108: {
          n = 20;
          break;
        }
        case 109: {
          n = 72;
          break;
        }
        case 110: {
          n = 171;
          break;
        }
        case 111: {
          n = 74;
          break;
        }
        case 112: {
          n = 123;
          break;
        }
        case 113: {
          n = 122;
          break;
        }
        case 114: {
          n = 208;
          break;
        }
        case 115: {
          n = 238;
          break;
        }
        case 116: {
          n = 202;
          break;
        }
        case 117: {
          n = 142;
          break;
        }
        case 118: {
          n = 46;
          break;
        }
        case 119: {
          n = 30;
          break;
        }
        case 120: {
          n = 216;
          break;
        }
        case 121: {
          n = 185;
          break;
        }
        case 122: {
          n = 189;
          break;
        }
        case 123: {
          n = 146;
          break;
        }
        case 124: {
          n = 144;
          break;
        }
        case 125: {
          n = 231;
          break;
        }
        case 126: {
          n = 105;
          break;
        }
        case 127: {
          n = 255;
          break;
        }
        case 128: {
          n = 65;
          break;
        }
        case 129: {
          n = 43;
          break;
        }
        case 130: {
          n = 104;
          break;
        }
        case 131: {
          n = 135;
          break;
        }
        case 132: {
          n = 157;
          break;
        }
        case 133: {
          n = 98;
          break;
        }
        case 134: {
          n = 233;
          break;
        }
        case 135: {
          n = 186;
          break;
        }
        case 136: {
          n = 29;
          break;
        }
        case 137: {
          n = 226;
          break;
        }
        case 138: {
          n = 50;
          break;
        }
        case 139: {
          n = 190;
          break;
        }
        case 140: {
          n = 153;
          break;
        }
        case 141: {
          n = 36;
          break;
        }
        case 142: {
          n = 214;
          break;
        }
        case 143: {
          n = 111;
          break;
        }
        case 144: {
          n = 17;
          break;
        }
        case 145: {
          n = 53;
          break;
        }
        case 146: {
          n = 60;
          break;
        }
        case 147: {
          n = 101;
          break;
        }
        case 148: {
          n = 230;
          break;
        }
        case 149: {
          n = 222;
          break;
        }
        case 150: {
          n = 21;
          break;
        }
        case 151: {
          n = 52;
          break;
        }
        case 152: {
          n = 51;
          break;
        }
        case 153: {
          n = 93;
          break;
        }
        case 154: {
          n = 242;
          break;
        }
        case 155: {
          n = 54;
          break;
        }
        case 156: {
          n = 207;
          break;
        }
        case 157: {
          n = 40;
          break;
        }
        case 158: {
          n = 130;
          break;
        }
        case 159: {
          n = 191;
          break;
        }
        case 160: {
          n = 19;
          break;
        }
        case 161: {
          n = 41;
          break;
        }
        case 162: {
          n = 2;
          break;
        }
        case 163: {
          n = 79;
          break;
        }
        case 164: {
          n = 161;
          break;
        }
        case 165: {
          n = 42;
          break;
        }
        case 166: {
          n = 249;
          break;
        }
        case 167: {
          n = 129;
          break;
        }
        case 168: {
          n = 243;
          break;
        }
        case 169: {
          n = 181;
          break;
        }
        case 170: {
          n = 55;
          break;
        }
        case 171: {
          n = 82;
          break;
        }
        case 172: {
          n = 166;
          break;
        }
        case 173: {
          n = 78;
          break;
        }
        case 174: {
          n = 34;
          break;
        }
        case 175: {
          n = 59;
          break;
        }
        case 176: {
          n = 201;
          break;
        }
        case 177: {
          n = 213;
          break;
        }
        case 178: {
          n = 73;
          break;
        }
        case 179: {
          n = 221;
          break;
        }
        case 180: {
          n = 209;
          break;
        }
        case 181: {
          n = 70;
          break;
        }
        case 182: {
          n = 206;
          break;
        }
        case 183: {
          n = 13;
          break;
        }
        case 184: {
          n = 165;
          break;
        }
        case 185: {
          n = 48;
          break;
        }
        case 186: {
          n = 7;
          break;
        }
        case 187: {
          n = 173;
          break;
        }
        case 188: {
          n = 83;
          break;
        }
        case 189: {
          n = 87;
          break;
        }
        case 190: {
          n = 235;
          break;
        }
        case 191: {
          n = 9;
          break;
        }
        case 192: {
          n = 26;
          break;
        }
        case 193: {
          n = 134;
          break;
        }
        case 194: {
          n = 184;
          break;
        }
        case 195: {
          n = 37;
          break;
        }
        case 196: {
          n = 154;
          break;
        }
        case 197: {
          n = 0;
          break;
        }
        case 198: {
          n = 110;
          break;
        }
        case 199: {
          n = 116;
          break;
        }
        case 200: {
          n = 57;
          break;
        }
        case 201: {
          n = 251;
          break;
        }
        case 202: {
          n = 137;
          break;
        }
        case 203: {
          n = 159;
          break;
        }
        case 204: {
          n = 24;
          break;
        }
        case 205: {
          n = 33;
          break;
        }
        case 206: {
          n = 92;
          break;
        }
        case 207: {
          n = 58;
          break;
        }
        case 208: {
          n = 85;
          break;
        }
        case 209: {
          n = 115;
          break;
        }
        case 210: {
          n = 248;
          break;
        }
        case 211: {
          n = 109;
          break;
        }
        case 212: {
          n = 151;
          break;
        }
        case 213: {
          n = 22;
          break;
        }
        case 214: {
          n = 220;
          break;
        }
        case 215: {
          n = 4;
          break;
        }
        case 216: {
          n = 150;
          break;
        }
        case 217: {
          n = 177;
          break;
        }
        case 218: {
          n = 10;
          break;
        }
        case 219: {
          n = 96;
          break;
        }
        case 220: {
          n = 126;
          break;
        }
        case 221: {
          n = 178;
          break;
        }
        case 222: {
          n = 198;
          break;
        }
        case 223: {
          n = 147;
          break;
        }
        case 224: {
          n = 167;
          break;
        }
        case 225: {
          n = 1;
          break;
        }
        case 226: {
          n = 245;
          break;
        }
        case 227: {
          n = 119;
          break;
        }
        case 228: {
          n = 217;
          break;
        }
        case 229: {
          n = 192;
          break;
        }
        case 230: {
          n = 138;
          break;
        }
        case 231: {
          n = 211;
          break;
        }
        case 232: {
          n = 247;
          break;
        }
        case 233: {
          n = 27;
          break;
        }
        case 234: {
          n = 218;
          break;
        }
        case 235: {
          n = 174;
          break;
        }
        case 236: {
          n = 66;
          break;
        }
        case 237: {
          n = 6;
          break;
        }
        case 238: {
          n = 80;
          break;
        }
        case 239: {
          n = 121;
          break;
        }
        case 240: {
          n = 170;
          break;
        }
        case 241: {
          n = 212;
          break;
        }
        case 242: {
          n = 160;
          break;
        }
        case 243: {
          n = 68;
          break;
        }
        case 244: {
          n = 246;
          break;
        }
        case 245: {
          n = 228;
          break;
        }
        case 246: {
          n = 155;
          break;
        }
        case 247: {
          n = 102;
          break;
        }
        case 248: {
          n = 3;
          break;
        }
        case 249: {
          n = 38;
          break;
        }
        case 250: {
          n = 28;
          break;
        }
        case 251: {
          n = 95;
          break;
        }
        case 252: {
          n = 5;
          break;
        }
        case 253: {
          n = 204;
          break;
        }
        case 254: {
          n = 234;
          break;
        }
        default: {
          n = 99;
          break;
        }
      }
      final int shift = n;
      int evenKey = (seedB ^ seedA) & 0xff;
      evenKey -= shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seedB ^ seedA) & 0xffff) >>> 8;
      oddKey -= shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] ^= (char)evenKey;
          evenKey = (((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff);
        }
        else {
          chars[i] ^= (char)oddKey;
          oddKey = (((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff);
        }
      }
      TrialLicense.decryptedStrings[slot] = new String(chars).intern();
    }
    return TrialLicense.decryptedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
