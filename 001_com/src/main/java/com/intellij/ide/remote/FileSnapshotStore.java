package com.intellij.ide.remote;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.AssetException;
import com.intellij.jba.assets.Asset;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.ArgumentPacker;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSnapshotStore implements AssetStore {
  private static final Logger logger;

  private final @NotNull ActionContext owner;
  private final Date createdDate;
  private final Date modifiedDate;
  private final String displayName;
  private final String path;
  private final String extra;

  private static final String[] decodedStrings;
  private static final String[] decodeCache;

  public FileSnapshotStore(@NotNull ActionContext owner, Date created, short hi, @Nullable Date modified,
                           @Nullable @NonNls String name, @NonNls String path, short lo, @NonNls String extra, int mid) {
    long l = (((long)hi) << 48) | ((((long)lo) << 48) >>> 16) | ((((long)mid) << 32) >>> 32);
    {
      if (owner == null) fail(0);
      this.owner = owner;
      this.path = path;
      this.extra = extra;
      createdDate = created;
      modifiedDate = modified;
      displayName = name;
    }
  }

  @Override
  public boolean exists(long l) {
    try {
      return new File((String)ArgumentPacker.resolveField(-3692958716160090752L, l).get(this)).exists();
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  @Override
  public boolean delete(long l) {
    try {
      return FileUtil.delete(new File(
        (String)ArgumentPacker.resolveField(-7505664519223114007L, l).get(this)));
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  @Override
  public void write(Asset asset, long l) throws WriteException {
    try {
      long l1 = l ^ 0x454cbf0d1ec8L;
      int i = (int)(((l1 >>> 48)));
      int i1 = (int)(((((l1 << 16) >>> 48))));
      int i2 = (int)(((((l1 << 32) >>> 32))));
      long l2 = l ^ 0x791fb6ff0b71L;
      long l3 = l ^ 0x76796f9fdf19L;
      long l4 = l ^ 0x63eb2261ba6aL;
      boolean bool = RuntimeFlags.enabled();
      {
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream((String)ArgumentPacker.resolveField(3253824918756768792L, l).get(this)))) {
          stream.write(0xFF);
          stream.write(0xFF);
          boolean matches = asset instanceof DefaultItem;
          if (bool) {
            if (matches) {
              DefaultItem item = (DefaultItem)asset;
              Object[] array = ArgumentPacker.pack((short)i, (short)i1, i2);
              String string;
              try {
                string = (String)ArgumentPacker.resolveMethod(3451902086829411666L, l).invoke(item, array);
              }
              catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
              Object[] array1 = ArgumentPacker.pack(stream, decode(-412084080 + -(char)-28901, -412084080 - 11286, (int)l) + string, l2);
              try {
                ArgumentPacker.resolveMethod(3251667873092075892L, l).invoke(null, array1);
              }
              catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
              if (bool) return;
            }
            matches = asset instanceof LicensedAssetBase;
          }
          if ((l > 0) && bool) {
            if (matches) {
              Object[] array5 = ArgumentPacker.pack(stream, decode(-412084080 + -(char)-28900, 412084080 + 10237, (int)l), l2);
              try {
                ArgumentPacker.resolveMethod(3251667873092075892L, l).invoke(null, array5);
              }
              catch (InvocationTargetException anInvocationTargetException5) { throw anInvocationTargetException5.getTargetException(); }
              Object[] array6 = ArgumentPacker.pack();
              Object result1;
              try {
                result1 = ArgumentPacker.resolveMethod(3259863594439904701L, l).invoke(null, array6);
              }
              catch (InvocationTargetException anInvocationTargetException6) { throw anInvocationTargetException6.getTargetException(); }
              Object[] array7 = ArgumentPacker.pack(l3, (LicensedAssetBase)asset);
              byte[] bytes;
              try {
                bytes = (byte[])ArgumentPacker.resolveMethod(3251689731726151993L, l).invoke(null, array7);
              }
              catch (InvocationTargetException anInvocationTargetException7) { throw anInvocationTargetException7.getTargetException(); }
              Object[] array8 = ArgumentPacker.pack(bytes);
              Object result2;
              try {
                result2 = ArgumentPacker.resolveMethod(3253721327888377720L, l).invoke(result1, array8);
              }
              catch (InvocationTargetException anInvocationTargetException8) { throw anInvocationTargetException8.getTargetException(); }
              Object[] array9 = ArgumentPacker.pack(stream, result2, l2);
              try {
                ArgumentPacker.resolveMethod(3251667873092075892L, l).invoke(null, array9);
              }
              catch (InvocationTargetException anInvocationTargetException9) { throw anInvocationTargetException9.getTargetException(); }
              if (bool) return;
            }
            matches = asset instanceof DocumentNode;
          }
          if (matches) {
            Object[] array2 = ArgumentPacker.pack(stream, decode(-412084080 + -(char)-28903, -412084080 - 17368, (int)l), l2);
            try {
              ArgumentPacker.resolveMethod(3251667873092075892L, l).invoke(null, array2);
            }
            catch (InvocationTargetException anInvocationTargetException2) { throw anInvocationTargetException2.getTargetException(); }
            Object[] array3 = ArgumentPacker.pack(l4);
            Object result;
            try {
              result = ArgumentPacker.resolveMethod(3185163469453197187L, l).invoke(asset, array3);
            }
            catch (InvocationTargetException anInvocationTargetException3) { throw anInvocationTargetException3.getTargetException(); }
            Object[] array4 = ArgumentPacker.pack(stream, result, l2);
            try {
              ArgumentPacker.resolveMethod(3251667873092075892L, l).invoke(null, array4);
            }
            catch (InvocationTargetException anInvocationTargetException4) { throw anInvocationTargetException4.getTargetException(); }
          }
        }
        catch (Throwable exception) {
          ((Logger)ArgumentPacker.resolveField(3253167729997083951L, l).get(null))
            .info(decode(-412084080 + -(char)-28902, 412084080 + 28163, (int)l) + exception.getMessage());
          throw new StoreException(this, exception);
        }
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private static byte[] serialize(long l, LicensedAssetBase asset)
    throws IOException {
    try {
      long l1 = l ^ 0x7163f06ba202L;
      long l2 = l ^ 0x4e728e4cf6faL;
      long l3 = l ^ 0x33a8e890d2beL;
      boolean bool = RuntimeFlags.enabled();
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      {
        try (DataOutputStream dataStream = new DataOutputStream(stream)) {
          Object[] array = ArgumentPacker.pack(l1);
          String name;
          try {
            name = (String)ArgumentPacker.resolveMethod(-1098072042416643916L, l).invoke(asset, array);
          }
          catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
          dataStream.writeUTF(name);
          Object[] array2 = ArgumentPacker.pack(l2);
          String productCode;
          try {
            productCode = (String)ArgumentPacker.resolveMethod(-1098120285158643506L, l).invoke(asset, array2);
          }
          catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
          if (bool && (productCode == null)) {
            productCode = "";
          }
          dataStream.writeUTF(productCode);
          Object[] array3 = ArgumentPacker.pack(l3);
          Object result;
          try {
            result = ArgumentPacker.resolveMethod(-1090642427529066422L, l).invoke(asset, array3);
          }
          catch (InvocationTargetException anInvocationTargetException2) { throw anInvocationTargetException2.getTargetException(); }
          Object[] array4 = ArgumentPacker.pack();
          String uid;
          try {
            uid = (String)ArgumentPacker.resolveMethod(-992503716912626960L, l).invoke(result, array4);
          }
          catch (InvocationTargetException anInvocationTargetException3) { throw anInvocationTargetException3.getTargetException(); }
          if (bool && (uid == null)) {
            uid = "";
          }
          dataStream.writeUTF(uid);
        }
        return stream.toByteArray();
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private @Nullable Asset resolve(long l, String entry) {
    try {
      long l1 = l ^ 0x7c25a8500e5aL;
      int i = (int)(((l1 >>> 48)));
      int i1 = (int)(((((l1 << 16) >>> 48))));
      int i2 = (int)(((((l1 << 32) >>> 32))));
      long l2 = l ^ 0x4dd8f2e62e04L;
      int i3 = (int)(((l2 >>> 48)));
      int i4 = (int)(((((l2 << 16) >>> 48))));
      int i5 = (int)(((((l2 << 32) >>> 32))));
      boolean bool = RuntimeFlags.disabled();
      boolean bool2 = entry.startsWith(decode(-620354310 - -(char)-31270, -620354310 - -24611, (int)l));
      if (!bool) {
        if (bool2) {
          Object[] array = ArgumentPacker.pack(entry.substring(decode(-620354310 - -(char)-31270, -620354310 - -24611, (int)l).length()),
                                                 ArgumentPacker.resolveField(1045976033550827116L, l).get(this),
                                                 (short)i, (short)i1,
                                                 ArgumentPacker.resolveField(1046092542464132218L, l).get(this), i2);
          try {
            return (LicensedAssetBase)ArgumentPacker.resolveMethod(1046147883877413361L, l).invoke(this, array);
          }
          catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
        }
        bool2 = entry.startsWith(decode(-620354310 - -(char)-31269, 620354310 - (char)-10614, (int)l));
      }
      if (bool2) {
        Object[] array5 = ArgumentPacker.pack((short)i3, entry.substring(decode(-620354310 - -(char)-31269, 620354310 - (char)-10614, (int)l).length()),
                                                (short)i4, ArgumentPacker.resolveField(1045976033550827116L, l).get(this),
                                                ArgumentPacker.resolveField(1046092542464132218L, l).get(this), i5);
        try {
          return (LicenseInfo)ArgumentPacker.resolveMethod(1046234502235375244L, l).invoke(this, array5);
        }
        catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
      }
      return null;
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  // Writes each char as two bytes, low byte first.
  private static void writeString(OutputStream stream, String text, long l) throws IOException {
    boolean bool = RuntimeFlags.enabled();
    {
      for (int i = 0; i < text.length(); i++) {
        char c = text.charAt(i);
        byte b = (byte)(c & 0xFF);
        byte b1 = (byte)((c >> 8) & 0xFF);
        stream.write(b);
        stream.write(b1);
        if (!bool) {
          break;
        }
      }
    }
  }

  @Override
  public @Nullable Asset read(long l) {
    try {
      long l1 = l ^ 0x6a5d8b7573fdL;
      int i = (int)(((l1 >>> 48)));
      int i1 = (int)(((((l1 << 16) >>> 48))));
      int i2 = (int)(((((l1 << 32) >>> 32))));
      long l2 = l ^ 0x32c47988124L;
      try {
        Object[] array = ArgumentPacker.pack((short)i, (short)i1, i2);
        Object result;
        try {
          result = ArgumentPacker.resolveMethod(-8095380011873542694L, l).invoke(this, array);
        }
        catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
        Object[] array2 = ArgumentPacker.pack(l2, result);
        try {
          return (Asset)ArgumentPacker.resolveMethod(-8096966134711198346L, l).invoke(this, array2);
        }
        catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
      }
      catch (FileNotFoundException notFoundException) {
        return null;
      }
      catch (Throwable exception) {
        Object anObj = ArgumentPacker.resolveField(-8096180289634773074L, l).get(null);
        {
          ((Logger)anObj).info(exception.getMessage());
          return null;
        }
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  @Override
  public @Nullable DefaultItem load(short hi, short lo, int mid) {
    try {
      long l = (((long)hi) << 48) | ((((long)lo) << 48) >>> 16) | ((((long)mid) << 32) >>> 32);
      long l1 = l ^ 0x6a0672b8dc8bL;
      int i = (int)(((l1 >>> 48)));
      int i1 = (int)(((((l1 << 16) >>> 48))));
      int i2 = (int)(((((l1 << 32) >>> 32))));
      long l2 = l ^ 0xb488dfe50cL;
      long l3 = l ^ 0x4578f11b6474L;
      long l4 = l ^ 0x7caefcc70acfL;
      boolean bool = RuntimeFlags.enabled();
      {
        try {
          Object[] array = ArgumentPacker.pack((short)i, (short)i1, i2);
          Object result;
          try {
            result = ArgumentPacker.resolveMethod(2364792907715015340L, l).invoke(this, array);
          }
          catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
          Object[] array2 = ArgumentPacker.pack(result, l2);
          try {
            return (DefaultItem)ArgumentPacker.resolveMethod(2364822284213886980L, l).invoke(null, array2);
          }
          catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
        }
        catch (IOException ioe) {
          String result;
          Object[] array = ArgumentPacker.pack(l3, ArgumentPacker.resolveField(2364943030254876304L, l).get(this));
          try {
            result = (String)ArgumentPacker.resolveMethod(2364421786266944826L, l).invoke(null, array);
          }
          catch (InvocationTargetException anInvocationTargetException2) { throw anInvocationTargetException2.getTargetException(); }
          if (bool && (result == null)) {
            Object[] array3 = ArgumentPacker.pack(l3, EnvironmentUtil.getValue(decode(1699977900 - 5672, -1699977900 - 16073, (int)l)));
            try {
              result = (String)ArgumentPacker.resolveMethod(2364421786266944826L, l).invoke(null, array3);
            }
            catch (InvocationTargetException anInvocationTargetException5) { throw anInvocationTargetException5.getTargetException(); }
            if (mid >= 0) {
              return (DefaultItem)(Object)result;
            }
            if (bool && (result == null)) {
              Object[] array6 = ArgumentPacker.pack(decode(1699977900 - 5671, 1699977900 + 18376, (int)l), null);
              Object result1;
              try {
                result1 = ArgumentPacker.resolveMethod(2467994597829604729L, l).invoke(null, array6);
              }
              catch (InvocationTargetException anInvocationTargetException7) { throw anInvocationTargetException7.getTargetException(); }
              Object[] array7 = ArgumentPacker.pack(l3, result1);
              try {
                result = (String)ArgumentPacker.resolveMethod(2364421786266944826L, l).invoke(null, array7);
              }
              catch (InvocationTargetException anInvocationTargetException8) { throw anInvocationTargetException8.getTargetException(); }
            }
          }
          Object[] array8 = ArgumentPacker.pack(result, l4);
          Object result2;
          try {
            result2 = ArgumentPacker.resolveMethod(2364470477439982797L, l).invoke(null, array8);
          }
          catch (InvocationTargetException anInvocationTargetException9) { throw anInvocationTargetException9.getTargetException(); }
          return (DefaultItem)result2;
        }
        catch (Throwable exception) {
          return null;
        }
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private static String normalize(long l, String name) {
    try {
      int flag = RuntimeFlags.enabled() ? 1 : 0;
      if (flag != 0) {
        if (name == null) return null;
        name = name.strip();
      }
      int first = flag;
      if (l >= 0L) {
        if (flag == 0) return name;
        first = -1807193160 - -30022;
      }
      if (StringUtilRt.startsWithIgnoreCase(name, decode(first, 1807193160 - 30608, (int)l))) {
        return name;
      }
      if (flag == 0) return name;
      if (!StringUtilRt.startsWithIgnoreCase(name, decode(-1807193160 - -30023, -1807193160 - -7936, (int)l))) return null;
      return name;
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private static @Nullable DefaultItem parse(String text, long l) {
    try {
      long l1 = l ^ 0x7c1a7418efc3L;
      int flag = RuntimeFlags.disabled() ? 1 : 0;
      StringTokenizer tokenizer = new StringTokenizer(text, decode(-309587340 - -20240, 309587340 - 21301, (int)l));
      if (flag == 0) {
        Object[] array = ArgumentPacker.pack();
        boolean result;
        try {
          result = (Boolean)ArgumentPacker.resolveMethod(-4190275858189365380L, l).invoke(tokenizer, array);
        }
        catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
        if (!result) {
          return null;
        }
      }
      Object[] array2 = ArgumentPacker.pack();
      String token;
      try {
        token = (String)ArgumentPacker.resolveMethod(-4190238626041026861L, l).invoke(tokenizer, array2);
      }
      catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
      // holds a string-table key first, then the prefix length
      int offset = flag;
      if (l > 0L) {
        if ((flag == 0) && (token == null)) {
          return null;
        }
        offset = -309587340 - -20241;
      }
      if (l >= 0L) {
        String prefix = decode(offset, -309587340 - -20212, (int)l);
        if (flag == 0) {
          if (!token.startsWith(prefix)) return null;
          prefix = decode(-309587340 - -20241, -309587340 - -20212, (int)l);
        }
        offset = prefix.length();
      }
      Object[] array3 = ArgumentPacker.pack(token.substring(offset), l1);
      try {
        return (DefaultItem)ArgumentPacker.resolveMethod(-4189392276987135551L, l).invoke(null, array3);
      }
      catch (InvocationTargetException anInvocationTargetException4) { throw anInvocationTargetException4.getTargetException(); }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  // Reads chars stored as two bytes, low byte first, after a two-byte header.
  private String readString(short hi, short lo, int mid) throws IOException {
    try {
      long l = (((long)hi) << 48) | ((((long)lo) << 48) >>> 16) | ((((long)mid) << 32) >>> 32);
      boolean bool = RuntimeFlags.disabled();
      {
        try (InputStream stream = new BufferedInputStream(new FileInputStream((String)ArgumentPacker.resolveField(-261499952595061923L, l).get(this)))) {
          stream.read();
          stream.read();
          StringBuilder builder = new StringBuilder();
          while (true) {
            int i = stream.read();
            if (i == -1) {
              break;
            }
            int i1 = stream.read();
            if ((lo > 0) && !bool) {
              if (i1 == -1) {
                break;
              }
              builder.append((char)((i1 << 8) + i));
            }
            if (!bool) {
              continue;
            }
            break;
          }
          return builder.toString();
        }
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private LicenseInfo create(short hi, String name, short lo, Date created, Date modified, int mid) {
    try {
      long l = (((long)hi) << 48) | ((((long)lo) << 48) >>> 16) | ((((long)mid) << 32) >>> 32);
      long l1 = l ^ 0x36a62cb0271L;
      long l2 = l ^ 0x32dfff51a923L;
      long l3 = l ^ 0x437381651bbbL;
      int i = (int)(((l3 >>> 48)));
      int i1 = (int)(((((l3 << 16) >>> 48))));
      int i2 = (int)(((((l3 << 32) >>> 32))));
      boolean bool = RuntimeFlags.disabled();
      try {
        Object anObj = ArgumentPacker.resolveField(2343182021270826116L, l).get(this);
        Object result;
        Object[] array = ArgumentPacker.pack(l1);
        try {
          result = ArgumentPacker.resolveMethod(2504497094601217632L, l).invoke(anObj, array);
        }
        catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
        return new LicenseInfo(name, (String)result, created, modified, l2);
      }
      catch (AssetException exception) {
        String result;
        Object[] array = ArgumentPacker.pack((short)i, (short)i1, i2);
        try {
          result = (String)ArgumentPacker.resolveMethod(2453592704226650757L, l).invoke(exception, array);
        }
        catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
        StringBuilder builder = new StringBuilder(exception.getMessage());
        if (bool) {
          return null;
        }
        Object target = result;
        if (hi >= 0) {
          if (result != null) {
            builder.append(decode(702535200 + (char)-20808, -702666270 - -(char)-1781, (int)l)).append(result);
          }
          target = ArgumentPacker.resolveField(2343235306745133198L, l).get(null);
        }
        ((Logger)target).info(builder.toString());
        return null;
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private LicensedAssetBase readEntry(String body, Date created, short hi, short lo, Date modified, int mid) {
    try {
      long l = (((long)hi) << 48) | ((((long)lo) << 48) >>> 16) | ((((long)mid) << 32) >>> 32);
      long l1 = l ^ 0x6ddd6e10d71eL;
      long l2 = l ^ 0x728edbd33be5L;
      int i = (int)(((l2 >>> 48)));
      int i1 = (int)(((((l2 << 16) >>> 48))));
      int i2 = (int)(((((l2 << 32) >>> 32))));
      boolean bool = RuntimeFlags.enabled();
      {
        try {
          Object result;
          Object[] array = ArgumentPacker.pack();
          try {
            result = ArgumentPacker.resolveMethod(82401356564148873L, l).invoke(null, array);
          }
          catch (InvocationTargetException anInvocationTargetException) { throw anInvocationTargetException.getTargetException(); }
          Object[] array2 = ArgumentPacker.pack(body);
          byte[] array3;
          try {
            array3 = (byte[])ArgumentPacker.resolveMethod(61183513492553982L, l).invoke(result, array2);
          }
          catch (InvocationTargetException anInvocationTargetException1) { throw anInvocationTargetException1.getTargetException(); }
          try (DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(array3))) {
            String name = dataStream.readUTF();
            String productCode = dataStream.readUTF();
            String uid = dataStream.readUTF();
            Object result1;
            Object[] array4 = ArgumentPacker.pack(productCode, name,
                                                    ArgumentPacker.resolveField(61526881557269722L, l).get(this), l1,
                                                    created, modified, new EncodedAsset(uid));
            try {
              result1 = ArgumentPacker.resolveMethod(96019013004705522L, l).invoke(null, array4);
            }
            catch (InvocationTargetException anInvocationTargetException2) { throw anInvocationTargetException2.getTargetException(); }
            return (LicensedAssetBase)result1;
          }
        }
        catch (AssetException exception) {
          String result2;
          Object[] array5 = ArgumentPacker.pack((short)i, (short)i1, i2);
          try {
            result2 = (String)ArgumentPacker.resolveMethod(167434102257830619L, l).invoke(exception, array5);
          }
          catch (InvocationTargetException anInvocationTargetException3) { throw anInvocationTargetException3.getTargetException(); }
          StringBuilder builder = new StringBuilder(exception.getMessage());
          if (!bool) {
            return null;
          }
          Object target = result2;
          if (hi >= 0) {
            if (result2 != null) {
              builder.append(decode(1935117480 - (char)-6111, 1935117480 - (char)-25032, (int)l)).append(result2);
            }
            target = ArgumentPacker.resolveField(61618718589081808L, l).get(null);
          }
          ((Logger)target).info(builder.toString());
        }
        catch (Throwable exception1) {
          ((Logger)ArgumentPacker.resolveField(61618718589081808L, l).get(null))
            .info(decode(1935117480 - (char)-6108, 1935117480 - (char)-14480, (int)l));
        }
        return null;
      }
    }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
  }

  private static void fail(int code) {
    long l = 59175129733272L;
    String string = String.format(decode(929679510 + 14163, 929679510 + 12799, (int)l),
                                  decode(929679510 + 14162, -929679510 - 5832, (int)l),
                                  decode(929679510 + 14165, -929679510 - -4653, (int)l),
                                  decode(929679510 + 14164, -929679510 - -1576, (int)l));
    throw new IllegalArgumentException(string);
  }

  // Builds the string table that decode() reads from.
  static {
    long key = 1616927054088L;
    String[] strs = new String[20];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char chunkLength = '\u0004';
    int position = -1;
    nextPart:
    while (true) {
      int xorKey = 20;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 23;
              break;
            case 1:
              mask = 5;
              break;
            case 2:
              mask = 66;
              break;
            case 3:
              mask = 31;
              break;
            case 4:
              mask = 12;
              break;
            case 5:
              mask = 115;
              break;
            default:
              mask = 14;
              break;
          }
          chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
          index++;
        } while (index < length);
        String decoded = new String(chars).intern();
        switch (stage) {
          case 0:
            strs[count++] = decoded;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              break;
            }
            break nextPart;
          default:
            strs[count++] = decoded;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              continue nextPart;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\u0016';
            position = -1;
            break;
        }
        xorKey = 45;
        position++;
        chunk = data.substring(position, position + chunkLength);
        stage = 0;
      }
    }

    decodedStrings = strs;
    decodeCache = new String[20];
    logger = Logger.getInstance(decode(-2019264420 + -(char)-1546, 2019395490 - (char)-26816, (int)key));
  }

  // Decodes a string table entry once and caches the result.
  private static String decode(int id, int salt, int key) {
    int i = (id ^ key ^ 0xFFFFA761) & 0xFFFF;
    if (decodeCache[i] == null) {
      char[] buffer = FileSnapshotStore.decodedStrings[i].toCharArray();
      int xorMask;
      switch (buffer[0] & 0xFF) {
        case 0: {
          xorMask = 144;
          break;
        }
        case 1: {
          xorMask = 138;
          break;
        }
        case 2: {
          xorMask = 64;
          break;
        }
        case 3: {
          xorMask = 137;
          break;
        }
        case 4: {
          xorMask = 191;
          break;
        }
        case 5: {
          xorMask = 102;
          break;
        }
        case 6: {
          xorMask = 87;
          break;
        }
        case 7: {
          xorMask = 188;
          break;
        }
        case 8: {
          xorMask = 225;
          break;
        }
        case 9: {
          xorMask = 48;
          break;
        }
        case 10: {
          xorMask = 177;
          break;
        }
        case 11: {
          xorMask = 140;
          break;
        }
        case 12: {
          xorMask = 117;
          break;
        }
        case 13: {
          xorMask = 216;
          break;
        }
        case 14: {
          xorMask = 106;
          break;
        }
        case 15: {
          xorMask = 147;
          break;
        }
        case 16: {
          xorMask = 202;
          break;
        }
        case 17: {
          xorMask = 229;
          break;
        }
        case 18: {
          xorMask = 125;
          break;
        }
        case 19: {
          xorMask = 56;
          break;
        }
        case 20: {
          xorMask = 76;
          break;
        }
        case 21: {
          xorMask = 165;
          break;
        }
        case 22: {
          xorMask = 153;
          break;
        }
        case 23: {
          xorMask = 79;
          break;
        }
        case 24: {
          xorMask = 120;
          break;
        }
        case 25: {
          xorMask = 20;
          break;
        }
        case 26: {
          xorMask = 43;
          break;
        }
        case 27: {
          xorMask = 248;
          break;
        }
        case 28: {
          xorMask = 15;
          break;
        }
        case 29: {
          xorMask = 50;
          break;
        }
        case 30: {
          xorMask = 142;
          break;
        }
        case 31: {
          xorMask = 130;
          break;
        }
        case 32: {
          xorMask = 221;
          break;
        }
        case 33: {
          xorMask = 194;
          break;
        }
        case 34: {
          xorMask = 29;
          break;
        }
        case 35: {
          xorMask = 186;
          break;
        }
        case 36: {
          xorMask = 236;
          break;
        }
        case 37: {
          xorMask = 0;
          break;
        }
        case 38: {
          xorMask = 70;
          break;
        }
        case 39: {
          xorMask = 141;
          break;
        }
        case 40: {
          xorMask = 151;
          break;
        }
        case 41: {
          xorMask = 11;
          break;
        }
        case 42: {
          xorMask = 203;
          break;
        }
        case 43: {
          xorMask = 32;
          break;
        }
        case 44: {
          xorMask = 25;
          break;
        }
        case 45: {
          xorMask = 104;
          break;
        }
        case 46: {
          xorMask = 135;
          break;
        }
        case 47: {
          xorMask = 164;
          break;
        }
        case 48: {
          xorMask = 179;
          break;
        }
        case 49: {
          xorMask = 210;
          break;
        }
        case 50: {
          xorMask = 168;
          break;
        }
        case 51: {
          xorMask = 219;
          break;
        }
        case 52: {
          xorMask = 110;
          break;
        }
        case 53: {
          xorMask = 145;
          break;
        }
        case 54: {
          xorMask = 195;
          break;
        }
        case 55: {
          xorMask = 19;
          break;
        }
        case 56: {
          xorMask = 227;
          break;
        }
        case 57: {
          xorMask = 196;
          break;
        }
        case 58: {
          xorMask = 200;
          break;
        }
        case 59: {
          xorMask = 68;
          break;
        }
        case 60: {
          xorMask = 249;
          break;
        }
        case 61: {
          xorMask = 24;
          break;
        }
        case 62: {
          xorMask = 124;
          break;
        }
        case 63: {
          xorMask = 233;
          break;
        }
        case 64: {
          xorMask = 252;
          break;
        }
        case 65: {
          xorMask = 99;
          break;
        }
        case 66: {
          xorMask = 42;
          break;
        }
        case 67: {
          xorMask = 5;
          break;
        }
        case 68: {
          xorMask = 237;
          break;
        }
        case 69: {
          xorMask = 241;
          break;
        }
        case 70: {
          xorMask = 26;
          break;
        }
        case 71: {
          xorMask = 9;
          break;
        }
        case 72: {
          xorMask = 69;
          break;
        }
        case 73: {
          xorMask = 207;
          break;
        }
        case 74: {
          xorMask = 86;
          break;
        }
        case 75: {
          xorMask = 211;
          break;
        }
        case 76: {
          xorMask = 157;
          break;
        }
        case 77: {
          xorMask = 118;
          break;
        }
        case 78: {
          xorMask = 2;
          break;
        }
        case 79: {
          xorMask = 223;
          break;
        }
        case 80: {
          xorMask = 3;
          break;
        }
        case 81: {
          xorMask = 75;
          break;
        }
        case 82: {
          xorMask = 95;
          break;
        }
        case 83: {
          xorMask = 213;
          break;
        }
        case 84: {
          xorMask = 18;
          break;
        }
        case 85: {
          xorMask = 180;
          break;
        }
        case 86: {
          xorMask = 239;
          break;
        }
        case 87: {
          xorMask = 149;
          break;
        }
        case 88: {
          xorMask = 34;
          break;
        }
        case 89: {
          xorMask = 128;
          break;
        }
        case 90: {
          xorMask = 83;
          break;
        }
        case 91: {
          xorMask = 193;
          break;
        }
        case 92: {
          xorMask = 170;
          break;
        }
        case 93: {
          xorMask = 45;
          break;
        }
        case 94: {
          xorMask = 61;
          break;
        }
        case 95: {
          xorMask = 73;
          break;
        }
        case 96: {
          xorMask = 16;
          break;
        }
        case 97: {
          xorMask = 181;
          break;
        }
        case 98: {
          xorMask = 148;
          break;
        }
        case 99: {
          xorMask = 78;
          break;
        }
        case 100: {
          xorMask = 174;
          break;
        }
        case 101: {
          xorMask = 100;
          break;
        }
        case 102: {
          xorMask = 35;
          break;
        }
        case 103: {
          xorMask = 40;
          break;
        }
        case 104: {
          xorMask = 234;
          break;
        }
        case 105: {
          xorMask = 173;
          break;
        }
        case 106: {
          xorMask = 182;
          break;
        }
        case 107: {
          xorMask = 238;
          break;
        }
        case 108: {
          xorMask = 224;
          break;
        }
        case 109: {
          xorMask = 88;
          break;
        }
        case 110: {
          xorMask = 122;
          break;
        }
        case 111: {
          xorMask = 23;
          break;
        }
        case 112: {
          xorMask = 131;
          break;
        }
        case 113: {
          xorMask = 30;
          break;
        }
        case 114: {
          xorMask = 111;
          break;
        }
        case 115: {
          xorMask = 222;
          break;
        }
        case 116: {
          xorMask = 160;
          break;
        }
        case 117: {
          xorMask = 10;
          break;
        }
        case 118: {
          xorMask = 172;
          break;
        }
        case 119: {
          xorMask = 52;
          break;
        }
        case 120: {
          xorMask = 139;
          break;
        }
        case 121: {
          xorMask = 136;
          break;
        }
        case 122: {
          xorMask = 162;
          break;
        }
        case 123: {
          xorMask = 12;
          break;
        }
        case 124: {
          xorMask = 228;
          break;
        }
        case 125: {
          xorMask = 113;
          break;
        }
        case 126: {
          xorMask = 209;
          break;
        }
        case 127: {
          xorMask = 123;
          break;
        }
        case 128: {
          xorMask = 169;
          break;
        }
        case 129: {
          xorMask = 243;
          break;
        }
        case 130: {
          xorMask = 215;
          break;
        }
        case 131: {
          xorMask = 116;
          break;
        }
        case 132: {
          xorMask = 84;
          break;
        }
        case 133: {
          xorMask = 57;
          break;
        }
        case 134: {
          xorMask = 103;
          break;
        }
        case 135: {
          xorMask = 192;
          break;
        }
        case 136: {
          xorMask = 175;
          break;
        }
        case 137: {
          xorMask = 44;
          break;
        }
        case 138: {
          xorMask = 17;
          break;
        }
        case 139: {
          xorMask = 41;
          break;
        }
        case 140: {
          xorMask = 59;
          break;
        }
        case 141: {
          xorMask = 154;
          break;
        }
        case 142: {
          xorMask = 28;
          break;
        }
        case 143: {
          xorMask = 163;
          break;
        }
        case 144: {
          xorMask = 218;
          break;
        }
        case 145: {
          xorMask = 31;
          break;
        }
        case 146: {
          xorMask = 119;
          break;
        }
        case 147: {
          xorMask = 190;
          break;
        }
        case 148: {
          xorMask = 65;
          break;
        }
        case 149: {
          xorMask = 206;
          break;
        }
        case 150: {
          xorMask = 55;
          break;
        }
        case 151: {
          xorMask = 247;
          break;
        }
        case 152: {
          xorMask = 82;
          break;
        }
        case 153: {
          xorMask = 176;
          break;
        }
        case 154: {
          xorMask = 71;
          break;
        }
        case 155: {
          xorMask = 33;
          break;
        }
        case 156: {
          xorMask = 251;
          break;
        }
        case 157: {
          xorMask = 58;
          break;
        }
        case 158: {
          xorMask = 199;
          break;
        }
        case 159: {
          xorMask = 253;
          break;
        }
        case 160: {
          xorMask = 105;
          break;
        }
        case 161: {
          xorMask = 189;
          break;
        }
        case 162: {
          xorMask = 197;
          break;
        }
        case 163: {
          xorMask = 152;
          break;
        }
        case 164: {
          xorMask = 63;
          break;
        }
        case 165: {
          xorMask = 198;
          break;
        }
        case 166: {
          xorMask = 156;
          break;
        }
        case 167: {
          xorMask = 217;
          break;
        }
        case 168: {
          xorMask = 127;
          break;
        }
        case 169: {
          xorMask = 80;
          break;
        }
        case 170: {
          xorMask = 85;
          break;
        }
        case 171: {
          xorMask = 77;
          break;
        }
        case 172: {
          xorMask = 205;
          break;
        }
        case 173: {
          xorMask = 158;
          break;
        }
        case 174: {
          xorMask = 94;
          break;
        }
        case 175: {
          xorMask = 159;
          break;
        }
        case 176: {
          xorMask = 129;
          break;
        }
        case 177: {
          xorMask = 98;
          break;
        }
        case 178: {
          xorMask = 62;
          break;
        }
        case 179: {
          xorMask = 161;
          break;
        }
        case 180: {
          xorMask = 242;
          break;
        }
        case 181: {
          xorMask = 167;
          break;
        }
        case 182: {
          xorMask = 81;
          break;
        }
        case 183: {
          xorMask = 230;
          break;
        }
        case 184: {
          xorMask = 231;
          break;
        }
        case 185: {
          xorMask = 232;
          break;
        }
        case 186: {
          xorMask = 254;
          break;
        }
        case 187: {
          xorMask = 51;
          break;
        }
        case 188: {
          xorMask = 37;
          break;
        }
        case 189: {
          xorMask = 39;
          break;
        }
        case 190: {
          xorMask = 96;
          break;
        }
        case 191: {
          xorMask = 226;
          break;
        }
        case 192: {
          xorMask = 220;
          break;
        }
        case 193: {
          xorMask = 214;
          break;
        }
        case 194: {
          xorMask = 36;
          break;
        }
        case 195: {
          xorMask = 250;
          break;
        }
        case 196: {
          xorMask = 46;
          break;
        }
        case 197: {
          xorMask = 184;
          break;
        }
        case 198: {
          xorMask = 4;
          break;
        }
        case 199: {
          xorMask = 97;
          break;
        }
        case 200: {
          xorMask = 171;
          break;
        }
        case 201: {
          xorMask = 121;
          break;
        }
        case 202: {
          xorMask = 14;
          break;
        }
        case 203: {
          xorMask = 150;
          break;
        }
        case 204: {
          xorMask = 13;
          break;
        }
        case 205: {
          xorMask = 255;
          break;
        }
        case 206: {
          xorMask = 245;
          break;
        }
        case 207: {
          xorMask = 27;
          break;
        }
        case 208: {
          xorMask = 107;
          break;
        }
        case 209: {
          xorMask = 235;
          break;
        }
        case 210: {
          xorMask = 204;
          break;
        }
        case 211: {
          xorMask = 38;
          break;
        }
        case 212: {
          xorMask = 244;
          break;
        }
        case 213: {
          xorMask = 201;
          break;
        }
        case 214: {
          xorMask = 91;
          break;
        }
        case 215: {
          xorMask = 49;
          break;
        }
        case 216: {
          xorMask = 47;
          break;
        }
        case 217: {
          xorMask = 92;
          break;
        }
        case 218: {
          xorMask = 7;
          break;
        }
        case 219: {
          xorMask = 185;
          break;
        }
        case 220: {
          xorMask = 67;
          break;
        }
        case 221: {
          xorMask = 108;
          break;
        }
        case 222: {
          xorMask = 212;
          break;
        }
        case 223: {
          xorMask = 187;
          break;
        }
        case 224: {
          xorMask = 1;
          break;
        }
        case 225: {
          xorMask = 208;
          break;
        }
        case 226: {
          xorMask = 53;
          break;
        }
        case 227: {
          xorMask = 8;
          break;
        }
        case 228: {
          xorMask = 134;
          break;
        }
        case 229: {
          xorMask = 21;
          break;
        }
        case 230: {
          xorMask = 114;
          break;
        }
        case 231: {
          xorMask = 60;
          break;
        }
        case 232: {
          xorMask = 132;
          break;
        }
        case 233: {
          xorMask = 178;
          break;
        }
        case 234: {
          xorMask = 66;
          break;
        }
        case 235: {
          xorMask = 115;
          break;
        }
        case 236: {
          xorMask = 155;
          break;
        }
        case 237: {
          xorMask = 166;
          break;
        }
        case 238: {
          xorMask = 133;
          break;
        }
        case 239: {
          xorMask = 112;
          break;
        }
        case 240: {
          xorMask = 246;
          break;
        }
        case 241: {
          xorMask = 126;
          break;
        }
        case 242: {
          xorMask = 240;
          break;
        }
        case 243: {
          xorMask = 22;
          break;
        }
        case 244: {
          xorMask = 143;
          break;
        }
        case 245: {
          xorMask = 93;
          break;
        }
        case 246: {
          xorMask = 6;
          break;
        }
        case 247: {
          xorMask = 101;
          break;
        }
        case 248: {
          xorMask = 183;
          break;
        }
        case 249: {
          xorMask = 90;
          break;
        }
        case 250: {
          xorMask = 109;
          break;
        }
        case 251: {
          xorMask = 89;
          break;
        }
        case 252: {
          xorMask = 74;
          break;
        }
        case 253: {
          xorMask = 146;
          break;
        }
        case 254: {
          xorMask = 54;
          break;
        }
        default: {
          xorMask = 72;
          break;
        }
      }
      int offset = xorMask;
      int mask = salt ^ key;
      int lo = (mask & 0xFF) - offset;
      int hi = ((mask & 0xFFFF) >>> 8) - offset;
      if (lo < 0) {
        lo += 256;
      }
      if (hi < 0) {
        hi += 256;
      }
      for (int j = 0; j < buffer.length; ++j) {
        if (j % 2 == 0) {
          buffer[j] = (char)(buffer[j] ^ lo);
          lo = (lo >>> 3 | lo << 5);
          lo = (lo ^ buffer[j]) & 0xFF;
        }
        else {
          buffer[j] = (char)(buffer[j] ^ hi);
          hi = (hi >>> 3 | hi << 5);
          hi = (hi ^ buffer[j]) & 0xFF;
        }
      }
      decodeCache[i] = new String(buffer).intern();
    }
    return decodeCache[i];
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
