/*
 * Supplies a plugin's release data and turns it into license objects. The constructor reads each
 * part of an Asset through methods that ArgumentPacker finds at run time from a numeric id and a
 * key. From these it stores a descriptor, a build date and its formatted text, an active flag, a
 * vendor flag, a version, and a FileSnapshotStore rooted under the plugins directory. The getters
 * and the two boolean queries read those fields back by id and a caller-supplied key.
 * createRequest, createEntry and createValidator build a LicenseRequest, a DefaultItem and an
 * ItemValidator from that state, and decrypt supplies text constants from the table filled by the
 * static block.
 */
package com.intellij.ide.pluginInfo;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.remote.LicenseChecker;
import com.intellij.ide.remote.FileSnapshotStore;
import com.intellij.ide.remote.DocumentNode;
import com.intellij.ide.remote.StringWrapper;
import com.intellij.ide.remote.DefaultItem;
import com.intellij.ide.remote.LicenseInfo;
import com.intellij.ide.remote.ConfigException;
import com.intellij.ide.remote.Hostable;
import com.intellij.ide.remote.UnsupportedOperation;
import com.intellij.ide.remote.AssetStore;
import com.intellij.ide.remote.NamedValue;
import com.intellij.ide.remote.VersionEvent;
import com.intellij.ide.remote.ValidationException;
import com.intellij.jba.assets.Asset;
import com.intellij.ide.licensing.ItemValidator;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.licensing.ReleaseSource;
import com.intellij.license.api.LicenseRequest;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each throwable caught in these methods is rethrown as is through sneakyThrow. The exception is
 * createRequest, which returns null instead.
 */
public final class ReleaseInfo implements ReleaseSource, DelegateNode {
  /**
   * Built in the constructor from two values read off the asset, and never reassigned.
   */
  private final @NotNull ActionContext pluginDescriptor;
  /**
   * Set from the asset's date. When that date is null and the control flag is off, the current
   * time is used instead.
   */
  private final @NotNull Date buildDate;
  /**
   * Not final because the constructor can skip assigning it, leaving the default 0, when the key
   * is non-negative and the control flag is on.
   */
  private int version;
  /**
   * Built last in the constructor, after every field it draws on has been set.
   */
  private final AssetStore settings;
  /**
   * Build date formatted in Locale.US with a pattern from decrypt, or the empty string when the
   * asset gives no date.
   */
  private final String formattedDate;
  private final boolean active;
  /**
   * Holds only the result of PluginManagerCore.isDevelopedByJetBrains for the asset's vendor
   * string, not the vendor itself.
   */
  private final boolean developedByJetBrains;
  /**
   * Encoded entries, indexed by the slot that decrypt computes; filled once by the static block.
   */
  private static final String[] encodedStrings;
  /**
   * Cache of decoded entries with the same size and indexing; a null slot means it has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  // Decodes the string table read by decrypt.
  static {
    // Fourteen slots, the same size as decodedStrings, so a slot computed by decrypt must fall in
    // 0 to 13.
    String[] strings = new String[14];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk. Each later chunk's length is the character that directly follows
    // the previous chunk.
    char chunkLength = '\b';
    int position = -1;
    chunks:
    while (true) {
      // Key for the first data string; the second data string, set up below, uses 54.
      int key = 17;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        // A stage of -1 handles the first data string and 0 handles the second. Reaching the end
        // of the second stores the table and leaves the outer loop.
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int index = 0;
        int chunkKey = key;
        // The end test is skipped for one-character chunks until their single character has been
        // transformed. Longer chunks test first, find index 0 below the length, and transform.
        boolean checkEnd = length > 1;
        while (true) {
          if (checkEnd) {
            if (length <= index) {
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  strings[count++] = value;
                  // Advance past the stored chunk. If data remains, the character there gives the
                  // next chunk's length.
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  // End of the second data string: publish the table and an empty cache of the
                  // same size.
                  encodedStrings = strings;
                  decodedStrings = new String[14];
                  break chunks;
                default:
                  strings[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  // End of the first data string: switch to the second with position reset and a
                  // first chunk length of 21.
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0015';
                  position = -1;
                  break;
              }
              key = 54;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int target = index;
          while (true) {
            int mask;
            // The mask cycles through seven values by character position and is XORed with the
            // chunk key into each character.
            switch (index % 7) {
              case 0: mask = 88; break;
              case 1: mask = 46; break;
              case 2: mask = 55; break;
              case 3: mask = 10; break;
              case 4: mask = 68; break;
              case 5: mask = 53; break;
              default: mask = 103; break;
            }
            chars[target] = (char) (chars[target] ^ (chunkKey ^ mask));
            index++;
            // A non-zero chunk key ends this step after one character, handing control back to the
            // end test.
            if (chunkKey != 0) {
              checkEnd = true;
              break;
            }
            target = chunkKey;
          }
        }
      }
    }
  }

  /**
   * Reads release data from the asset. The key selects the methods and fields used and seeds every
   * derived key. The url goes to the settings store, and pluginsDir roots its file path. Any
   * failure propagates unchecked through sneakyThrow.
   */
  public ReleaseInfo(
    long key,
    @NotNull Asset asset,
    @Nullable String url,
    @NotNull File pluginsDir
  ) {
    try {
      // Each reflective call gets its own key: the constructor key XORed with a fixed value, so
      // one input key yields all of them.
      long firstPartKey = key ^ 0x1d70f17b47fL;
      long secondPartKey = key ^ 0x51191982a913L;
      long descriptorKey = key ^ 0x1357eedda191L;
      long dateKey = key ^ 0x6f26aa7d477dL;
      long activeKey = key ^ 0x4059533e21e3L;
      long vendorKey = key ^ 0x27f82576caf9L;
      long versionKey = key ^ 0x7f74bec72974L;
      // A 64-bit key travels as a short, a short and an int, taken from bits 48-63, 32-47 and
      // 0-31. For example, 0x0001000200000003 gives 1, 2 and 3. isSupported and getBuildDate
      // rebuild the long the same way.
      int versionKeyHigh = (int) (versionKey >>> 48);
      int versionKeyMiddle = (int) (versionKey << 16 >>> 48);
      int versionKeyLow = (int) (versionKey << 32 >>> 32);
      long fallbackVersionKey = key ^ 0x2f854b9d5598L;
      long idKey = key ^ 0x1bc17d79c5b8L;
      long storeKey = key ^ 0x6878ab550fd6L;
      int storeKeyHigh = (int) (storeKey >>> 48);
      int storeKeyMiddle = (int) (storeKey << 16 >>> 48);
      int storeKeyLow = (int) (storeKey << 32 >>> 32);
      // The control flag from ControlFlags.primary() decides below whether the date fallback
      // applies and how the version is chosen.
      int flag = ControlFlags.primary() ? 1 : 0;
      Object[] firstPartArgs = ArgumentPacker.pack(firstPartKey);
      // The method is found by ArgumentPacker from a fixed id and the key, then invoked on asset.
      // An InvocationTargetException is unwrapped so the invoked method's own exception
      // propagates.
      Method firstPartMethod = ArgumentPacker.resolveMethod(-1884840641264327477L, key);
      Object firstPart;
      try {
        firstPart = firstPartMethod.invoke(asset, firstPartArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondPartArgs = ArgumentPacker.pack(secondPartKey);
      Method secondPartMethod = ArgumentPacker.resolveMethod(-2283671114301193918L, key);
      Object secondPart;
      try {
        secondPart = secondPartMethod.invoke(asset, secondPartArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A null receiver makes this a static call; it combines both parts read from the asset with
      // its own key.
      Object[] descriptorArgs = ArgumentPacker.pack(firstPart, secondPart, descriptorKey);
      Method descriptorMethod = ArgumentPacker.resolveMethod(-1827262829819071829L, key);
      ActionContext descriptor;
      try {
        descriptor = (ActionContext) descriptorMethod.invoke(null, descriptorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      pluginDescriptor = descriptor;
      Object[] dateArgs = ArgumentPacker.pack(dateKey);
      Method dateMethod = ArgumentPacker.resolveMethod(-2283729744049092328L, key);
      Date date;
      try {
        date = (Date) dateMethod.invoke(asset, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date effectiveDate;
      // With the flag on, the asset's date is kept as is. With it off, a null date becomes the
      // current time.
      resolveDate:
      {
        try {
          effectiveDate = date;
          if (flag != 0) {
            break resolveDate;
          }
        } catch (Throwable e) {
          throw passThrough(e);
        }
        effectiveDate = effectiveDate != null ? date : new Date();
      }
      String dateText;
      try {
        buildDate = effectiveDate;
        // Formatting uses the raw asset date, not the fallback. A null asset date therefore gives
        // an empty string even when buildDate was set to the current time.
        dateText = date != null
                   ? new SimpleDateFormat(decrypt(911329710 + (char) -28771, 911329710 + 31269, (int) key), Locale.US).format(date)
                   : "";
      } catch (Throwable e) {
        throw passThrough(e);
      }
      formattedDate = dateText;
      Object[] activeArgs = ArgumentPacker.pack(activeKey);
      Method activeMethod = ArgumentPacker.resolveMethod(-1885231668417563300L, key);
      boolean activeValue;
      try {
        // The returned Boolean is unboxed, so a null result raises NullPointerException, which
        // leaves through sneakyThrow.
        activeValue = (Boolean) activeMethod.invoke(asset, activeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      active = activeValue;
      Object[] vendorArgs = ArgumentPacker.pack(vendorKey);
      Method vendorMethod = ArgumentPacker.resolveMethod(-2281602002506935392L, key);
      String vendor;
      try {
        vendor = (String) vendorMethod.invoke(asset, vendorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      developedByJetBrains = PluginManagerCore.isDevelopedByJetBrains(vendor);
      // The version key is split into its three parts as described above.
      Object[] versionArgs = ArgumentPacker.pack((short) versionKeyHigh, (short) versionKeyMiddle, versionKeyLow);
      Method versionMethod = ArgumentPacker.resolveMethod(-2283530046273371522L, key);
      int buildVersion;
      try {
        buildVersion = (Integer) versionMethod.invoke(asset, versionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Version choice. Key >= 0 with the flag on: version is not assigned and stays 0. Key >= 0
      // with the flag off: a non-zero asset version is kept, and zero goes to the fallback. Key <
      // 0: the flag on keeps the asset version, and the flag off goes to the fallback.
      versionDone:
      {
        versionKnown:
        {
          try {
            int check = flag;
            if (key >= 0L) {
              if (check != 0) {
                break versionDone;
              }
              check = buildVersion;
            }
            if (check != 0) {
              break versionKnown;
            }
          } catch (Throwable e) {
            throw passThrough(e);
          }
          try {
            // The fallback reads this object's Date-typed field (the same id later cast to Date
            // for the store) and passes it with its own key to a static method. Any failure is
            // ignored.
            Object[] fallbackArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2283591876340772252L, key).get(this), fallbackVersionKey);
            Method fallbackMethod = ArgumentPacker.resolveMethod(-1890098551579258233L, key);
            try {
              buildVersion = (Integer) fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable e) {
            // keeps the version read from the asset
          }
        }
        // Reached both when the asset version is kept and after the fallback.
        version = buildVersion;
      }
      // Reads the ActionContext field back by id. Its id string becomes part of the settings file
      // name.
      Object descriptorValue = ArgumentPacker.resolveField(-2283777483610084256L, key).get(this);
      Object[] idArgs = ArgumentPacker.pack(idKey);
      Method idMethod = ArgumentPacker.resolveMethod(-1943063006405013079L, key);
      String descriptorId;
      try {
        descriptorId = (String) idMethod.invoke(descriptorValue, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The absolute path joins pluginsDir with a prefix, the descriptor id and a suffix, the
      // prefix and suffix coming from decrypt. The same path is passed twice to the store.
      String absolutePath = new File(pluginsDir,
        decrypt(911329710 + (char) -28772, 911329710 + (char) -31122, (int) key) + descriptorId
        + decrypt(911329710 + (char) -28773, -911329710 - 20630, (int) key)).getAbsolutePath();
      // The store receives the descriptor, the Date field twice, the store key's three parts
      // spread across the argument list, the url, and the path twice.
      settings = new FileSnapshotStore((ActionContext) ArgumentPacker.resolveField(-2283777483610084256L, key).get(this),
        (Date) ArgumentPacker.resolveField(-2283591876340772252L, key).get(this),
        (short) storeKeyHigh, (Date) ArgumentPacker.resolveField(-2283591876340772252L, key).get(this), url, absolutePath,
        (short) storeKeyMiddle, absolutePath, storeKeyLow);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean isSupported(short keyHigh, short keyMiddle, int keyLow) {
    try {
      return ArgumentPacker.resolveField(5479127557303123248L, (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32)
        .getBoolean(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean isReady(long key) {
    try {
      return ArgumentPacker.resolveField(-1548390490155195583L, key).getBoolean(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public LicenseRequest createRequest(String name, long key) {
    long valueKey = key ^ 0x68752592f799L;
    long requestKey = key ^ 0x59c0b8085ccbL;
    try {
      Object descriptor = ArgumentPacker.resolveField(-3283379426048762303L, key).get(this);
      Object[] valueArgs = ArgumentPacker.pack(valueKey);
      Method valueMethod = ArgumentPacker.resolveMethod(-2942634197133696120L, key);
      String value;
      try {
        value = (String) valueMethod.invoke(descriptor, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new LicenseInfo(name, value, (Date) ArgumentPacker.resolveField(-3283547449752903611L, key).get(this),
        (Date) ArgumentPacker.resolveField(-3283547449752903611L, key).get(this), requestKey);
    } catch (Throwable e) {
      return null;
    }
  }

  @Override
  public DefaultItem createEntry(String id, long stamp, String kind, String pluginName, int version, long key, String projectPath, String variables, String extra) {
    // Passes its arguments straight to DefaultItem, replacing only key with key XORed with a fixed
    // value.
    return new DefaultItem(key ^ 0x328c0e263821L, id, stamp, kind, pluginName, version, projectPath, variables, extra);
  }

  @Override
  public ItemValidator createValidator() {
    return item -> {
      try {
        // The lambda uses a fixed key rather than a caller's key, and every per-call key below
        // derives from it. Inside the lambda, this is the enclosing ReleaseInfo, so field reads
        // and the descriptor call target it.
        long key = 100683437398602L;
        long persistentKey = key ^ 0x15efbf62fcdbL;
        long nodeKey = key ^ 0x7f774aaf1948L;
        long idKey = key ^ 0x253684517b8eL;
        long checkKey = key ^ 0x453df6e6dba4L;
        long dateKey = key ^ 0x23d842b4dc90L;
        int dateKeyHigh = (int) (dateKey >>> 48);
        int dateKeyMiddle = (int) (dateKey << 16 >>> 48);
        int dateKeyLow = (int) (dateKey << 32 >>> 32);
        long eventKey = key ^ 0x3a6953e0551dL;
        long supportKey = key ^ 0x30031aa68d8eL;
        int supportKeyHigh = (int) (supportKey >>> 48);
        int supportKeyMiddle = (int) (supportKey << 16 >>> 48);
        int supportKeyLow = (int) (supportKey << 32 >>> 32);
        long textKey = key ^ 0x157cf832c8abL;
        long valueKey = key ^ 0x2927aa7c1e83L;
        long descriptorKey = key ^ 0x1e7915634225L;
        long formatKey = key ^ 0x20e51d73434aL;
        boolean flag = ControlFlags.primary();
        boolean result;
        resolved:
        {
          notHostable:
          {
            ConfigException firstError;
            ConfigException secondError;
            hostableRethrow:
            {
              ConfigException thirdError;
              hostableFailure:
              {
                try {
                  if (false) {
                    throw (ConfigException) null;
                  }
                  // Hostable branch: a non-persistent item is accepted with true, and a persistent
                  // one ends in UnsupportedOperation.
                  result = item instanceof Hostable;
                  if (flag) {
                    break resolved;
                  }
                  if (!result) {
                    break notHostable;
                  }
                } catch (ConfigException e) {
                  try {
                    throw passThrough(e);
                  } catch (ConfigException e1) {
                    thirdError = e1;
                    break hostableFailure;
                  }
                }
                try {
                  boolean persistent;
                  try {
                    Object[] persistentArgs = ArgumentPacker.pack(persistentKey);
                    Method persistentMethod = ArgumentPacker.resolveMethod(6571160774825523734L, key);
                    try {
                      persistent = (Boolean) persistentMethod.invoke(item, persistentArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (flag) {
                      return persistent;
                    }
                  } catch (ConfigException e) {
                    thirdError = e;
                    break hostableFailure;
                  }
                  // The item reports it is not persistent, so it is accepted.
                  if (!persistent) {
                    persistent = true;
                    return persistent;
                  }
                } catch (ConfigException e) {
                  firstError = e;
                  break hostableRethrow;
                }
                // A persistent Hostable is rejected by throwing UnsupportedOperation.
                try {
                  throw new UnsupportedOperation();
                } catch (ConfigException e) {
                  secondError = e;
                  throw passThrough(secondError);
                }
              }
              try {
                throw passThrough(thirdError);
              } catch (ConfigException e) {
                firstError = e;
              }
            }
            try {
              throw passThrough(firstError);
            } catch (ConfigException e) {
              secondError = e;
            }
            throw passThrough(secondError);
          }
          // Not Hostable: the next candidate type is DocumentNode.
          result = item instanceof DocumentNode;
        }
        nodeResolved:
        {
          notNode:
          {
            try {
              if (false) {
                throw (ConfigException) null;
              }
              if (flag) {
                break nodeResolved;
              }
              if (!result) {
                break notNode;
              }
            } catch (ConfigException e) {
              throw passThrough(e);
            }
            // DocumentNode branch. First, the node's value must accept a NamedValue holding the
            // descriptor id, or ValidationException is thrown. After that, persistence decides the
            // rest.
            DocumentNode node = (DocumentNode) item;
            boolean matched;
            nodeChecked:
            {
              nodeMatched:
              {
                ConfigException error;
                try {
                  Boolean expected = Boolean.TRUE;
                  Object[] nodeArgs = ArgumentPacker.pack(nodeKey);
                  Method nodeMethod = ArgumentPacker.resolveMethod(6570791188053947082L, key);
                  Object nodeValue;
                  try {
                    nodeValue = nodeMethod.invoke(node, nodeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object fieldValue = ArgumentPacker.resolveField(6807290400526176854L, key).get(this);
                  Object[] idArgs = ArgumentPacker.pack(idKey);
                  Method idMethod = ArgumentPacker.resolveMethod(6574943789346877343L, key);
                  String id;
                  try {
                    id = (String) idMethod.invoke(fieldValue, idArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] checkArgs = ArgumentPacker.pack(new NamedValue(id), checkKey);
                  Method checkMethod = ArgumentPacker.resolveMethod(6571014726602406650L, key);
                  Object checked;
                  try {
                    checked = checkMethod.invoke(nodeValue, checkArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Only Boolean TRUE counts; null, FALSE or any other object fails the check.
                  matched = expected.equals(checked);
                  if (flag) {
                    break nodeChecked;
                  }
                  if (matched) {
                    break nodeMatched;
                  }
                } catch (ConfigException e) {
                  try {
                    throw passThrough(e);
                  } catch (ConfigException e1) {
                    error = e1;
                    throw passThrough(error);
                  }
                }
                try {
                  // The check failed, and the message text comes from decrypt.
                  throw new ValidationException(decrypt(-814075770 - -(char) -18696, -814075770 - -30411, (int) key));
                } catch (ConfigException e) {
                  error = e;
                }
                throw passThrough(error);
              }
              // The check passed, and matched now holds the item's persistence flag instead.
              Object[] persistentArgs = ArgumentPacker.pack(persistentKey);
              Method persistentMethod = ArgumentPacker.resolveMethod(6571160774825523734L, key);
              try {
                matched = (Boolean) persistentMethod.invoke(item, persistentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            ConfigException firstError;
            ConfigException secondError;
            nodeFailure:
            {
              try {
                if (false) {
                  throw (ConfigException) null;
                }
                if (flag) {
                  return matched;
                }
                // A non-persistent node is accepted.
                if (!matched) {
                  matched = true;
                  return matched;
                }
              } catch (ConfigException e) {
                try {
                  throw passThrough(e);
                } catch (ConfigException e1) {
                  firstError = e1;
                  break nodeFailure;
                }
              }
              nodeAccepted:
              {
                try {
                  try {
                    Boolean expected = Boolean.TRUE;
                    Object[] nodeArgs = ArgumentPacker.pack(nodeKey);
                    Method nodeMethod = ArgumentPacker.resolveMethod(6570791188053947082L, key);
                    Object nodeValue;
                    try {
                      nodeValue = nodeMethod.invoke(node, nodeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // For a persistent node, the same check runs with a fresh LicenseChecker. TRUE
                    // leads to UnsupportedOperation, and anything else goes on to VersionEvent.
                    Object[] checkArgs = ArgumentPacker.pack(new LicenseChecker(), checkKey);
                    Method checkMethod = ArgumentPacker.resolveMethod(6571014726602406650L, key);
                    Object checked;
                    try {
                      checked = checkMethod.invoke(nodeValue, checkArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (!expected.equals(checked)) {
                      break nodeAccepted;
                    }
                  } catch (ConfigException e) {
                    firstError = e;
                    break nodeFailure;
                  }
                  throw new UnsupportedOperation();
                } catch (ConfigException e) {
                  secondError = e;
                  throw passThrough(secondError);
                }
              }
              // A date is read from the item with a split key and carried out in a VersionEvent
              // with its own key, so this path always ends in an exception.
              Object[] dateArgs = ArgumentPacker.pack((short) dateKeyHigh, (short) dateKeyMiddle, dateKeyLow);
              Method dateMethod = ArgumentPacker.resolveMethod(6361133779835936125L, key);
              Date date;
              try {
                date = (Date) dateMethod.invoke(item, dateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              throw new VersionEvent(eventKey, date);
            }
            try {
              throw passThrough(firstError);
            } catch (ConfigException e) {
              secondError = e;
            }
            throw passThrough(secondError);
          }
          // Neither Hostable nor DocumentNode: only DefaultItem can still pass, and any other item
          // returns false.
          result = item instanceof DefaultItem;
        }
        try {
          if (false) {
            throw (ConfigException) null;
          }
          if (flag) {
            return result;
          }
          if (!result) {
            result = false;
            return result;
          }
        } catch (ConfigException e) {
          throw passThrough(e);
        }
        DefaultItem entry = (DefaultItem) item;
        try {
          // The entry must first report support, queried with a split key; false returns false.
          Object[] supportArgs = ArgumentPacker.pack((short) supportKeyHigh, (short) supportKeyMiddle, supportKeyLow);
          Method supportMethod = ArgumentPacker.resolveMethod(6619807300311753767L, key);
          try {
            result = (Boolean) supportMethod.invoke(entry, supportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flag) {
            return result;
          }
          if (!result) {
            result = false;
            return result;
          }
        } catch (ConfigException e) {
          throw passThrough(e);
        }
        Object[] textArgs = ArgumentPacker.pack(textKey);
        Method textMethod = ArgumentPacker.resolveMethod(6609322530751244028L, key);
        String text;
        try {
          text = (String) textMethod.invoke(entry, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The entry's text is wrapped and a value is derived from it. A null value skips the
        // comparison and reaches the ValidationException below.
        StringWrapper wrapper = new StringWrapper(text);
        Object[] valueArgs = ArgumentPacker.pack(valueKey);
        Method valueMethod = ArgumentPacker.resolveMethod(6457818127284604289L, key);
        String value;
        try {
          value = (String) valueMethod.invoke(wrapper, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ConfigException error;
        valueMissing:
        {
          String candidate;
          try {
            if (false) {
              throw (ConfigException) null;
            }
            candidate = value;
            if (!flag) {
              if (candidate == null) {
                break valueMissing;
              }
              candidate = value;
            }
          } catch (ConfigException e) {
            throw passThrough(e);
          }
          try {
            // The descriptor comes from a method on this. Its id, with its own key, goes to a
            // static method that yields the expected text.
            Object[] descriptorArgs = ArgumentPacker.pack(descriptorKey);
            Method descriptorMethod = ArgumentPacker.resolveMethod(6807220005789170074L, key);
            Object descriptor;
            try {
              descriptor = descriptorMethod.invoke(this, descriptorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] idArgs = ArgumentPacker.pack(idKey);
            Method idMethod = ArgumentPacker.resolveMethod(6574943789346877343L, key);
            Object id;
            try {
              id = idMethod.invoke(descriptor, idArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] formatArgs = ArgumentPacker.pack(formatKey, id);
            Method formatMethod = ArgumentPacker.resolveMethod(6366949678929746413L, key);
            String expectedText;
            try {
              expectedText = (String) formatMethod.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Equal text returns false; unequal text falls through to the ValidationException
            // below.
            result = candidate.equals(expectedText);
            if (flag) {
              return result;
            }
            if (result) {
              result = false;
              return result;
            }
          } catch (ConfigException e) {
            try {
              throw passThrough(e);
            } catch (ConfigException e1) {
              error = e1;
              throw passThrough(error);
            }
          }
        }
        try {
          // Shared end for a null value and a mismatch, with the message from decrypt.
          throw new ValidationException(decrypt(-814075770 - -(char) -18701, -814075770 - -(char) -21774, (int) key));
        } catch (ConfigException e) {
          error = e;
        }
        throw passThrough(error);
      } catch (Throwable e) {
        throw sneakyThrow(e);
      }
    };
  }

  @NotNull
  @Override
  public AssetStore getSettings(long key) {
    try {
      return (AssetStore) ArgumentPacker.resolveField(-2660190393681225807L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public int getVersion(long key) {
    try {
      return ArgumentPacker.resolveField(7243058546582952735L, key).getInt(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public @NotNull ActionContext getPluginDescriptor(long key) {
    try {
      return (ActionContext) ArgumentPacker.resolveField(2043865622456651891L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public @NotNull Date getBuildDate(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      return (Date) ArgumentPacker.resolveField(-2179393320482532374L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns its argument, so throw passThrough(e) rethrows e itself. The Throwable return type is
   * what lets callers use it in a throw statement.
   */
  private static Throwable passThrough(Throwable e) {
    return e;
  }

  /**
   * Returns the decoded string for a slot, decoding it on first use and caching the result. The
   * slot is (index ^ key ^ 0xffffbd37) & 0xffff and must land in 0 to 13, the size of both tables;
   * any other value throws ArrayIndexOutOfBoundsException. Callers pass the key as the low 32 bits
   * of their long key.
   */
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffbd37) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int xk;
      // The shift amount is looked up by the low byte of the first encoded character. Every byte
      // value has an entry, with the default covering 255.
      switch (chars[0] & 0xff) {
        case 0: xk = 59; break;
        case 1: xk = 81; break;
        case 2: xk = 71; break;
        case 3: xk = 149; break;
        case 4: xk = 64; break;
        case 5: xk = 33; break;
        case 6: xk = 39; break;
        case 7: xk = 166; break;
        case 8: xk = 231; break;
        case 9: xk = 230; break;
        case 10: xk = 139; break;
        case 11: xk = 246; break;
        case 12: xk = 211; break;
        case 13: xk = 125; break;
        case 14: xk = 38; break;
        case 15: xk = 103; break;
        case 16: xk = 148; break;
        case 17: xk = 135; break;
        case 18: xk = 169; break;
        case 19: xk = 160; break;
        case 20: xk = 158; break;
        case 21: xk = 115; break;
        case 22: xk = 10; break;
        case 23: xk = 236; break;
        case 24: xk = 251; break;
        case 25: xk = 162; break;
        case 26: xk = 248; break;
        case 27: xk = 132; break;
        case 28: xk = 232; break;
        case 29: xk = 74; break;
        case 30: xk = 239; break;
        case 31: xk = 113; break;
        case 32: xk = 228; break;
        case 33: xk = 27; break;
        case 34: xk = 122; break;
        case 35: xk = 82; break;
        case 36: xk = 164; break;
        case 37: xk = 191; break;
        case 38: xk = 53; break;
        case 39: xk = 201; break;
        case 40: xk = 69; break;
        case 41: xk = 219; break;
        case 42: xk = 138; break;
        case 43: xk = 44; break;
        case 44: xk = 91; break;
        case 45: xk = 177; break;
        case 46: xk = 25; break;
        case 47: xk = 168; break;
        case 48: xk = 197; break;
        case 49: xk = 186; break;
        case 50: xk = 229; break;
        case 51: xk = 240; break;
        case 52: xk = 84; break;
        case 53: xk = 157; break;
        case 54: xk = 227; break;
        case 55: xk = 137; break;
        case 56: xk = 90; break;
        case 57: xk = 147; break;
        case 58: xk = 23; break;
        case 59: xk = 57; break;
        case 60: xk = 106; break;
        case 61: xk = 193; break;
        case 62: xk = 96; break;
        case 63: xk = 24; break;
        case 64: xk = 140; break;
        case 65: xk = 120; break;
        case 66: xk = 88; break;
        case 67: xk = 134; break;
        case 68: xk = 203; break;
        case 69: xk = 16; break;
        case 70: xk = 184; break;
        case 71: xk = 4; break;
        case 72: xk = 1; break;
        case 73: xk = 111; break;
        case 74: xk = 189; break;
        case 75: xk = 150; break;
        case 76: xk = 181; break;
        case 77: xk = 70; break;
        case 78: xk = 12; break;
        case 79: xk = 73; break;
        case 80: xk = 252; break;
        case 81: xk = 163; break;
        case 82: xk = 35; break;
        case 83: xk = 89; break;
        case 84: xk = 250; break;
        case 85: xk = 66; break;
        case 86: xk = 37; break;
        case 87: xk = 43; break;
        case 88: xk = 175; break;
        case 89: xk = 58; break;
        case 90: xk = 3; break;
        case 91: xk = 154; break;
        case 92: xk = 77; break;
        case 93: xk = 172; break;
        case 94: xk = 109; break;
        case 95: xk = 55; break;
        case 96: xk = 202; break;
        case 97: xk = 178; break;
        case 98: xk = 126; break;
        case 99: xk = 9; break;
        case 100: xk = 233; break;
        case 101: xk = 208; break;
        case 102: xk = 6; break;
        case 103: xk = 107; break;
        case 104: xk = 196; break;
        case 105: xk = 31; break;
        case 106: xk = 124; break;
        case 107: xk = 205; break;
        case 108: xk = 180; break;
        case 109: xk = 176; break;
        case 110: xk = 0; break;
        case 111: xk = 165; break;
        case 112: xk = 199; break;
        case 113: xk = 170; break;
        case 114: xk = 224; break;
        case 115: xk = 254; break;
        case 116: xk = 190; break;
        case 117: xk = 144; break;
        case 118: xk = 65; break;
        case 119: xk = 46; break;
        case 120: xk = 36; break;
        case 121: xk = 183; break;
        case 122: xk = 255; break;
        case 123: xk = 40; break;
        case 124: xk = 76; break;
        case 125: xk = 48; break;
        case 126: xk = 241; break;
        case 127: xk = 167; break;
        case 128: xk = 179; break;
        case 129: xk = 238; break;
        case 130: xk = 101; break;
        case 131: xk = 207; break;
        case 132: xk = 49; break;
        case 133: xk = 213; break;
        case 134: xk = 237; break;
        case 135: xk = 100; break;
        case 136: xk = 171; break;
        case 137: xk = 14; break;
        case 138: xk = 87; break;
        case 139: xk = 19; break;
        case 140: xk = 187; break;
        case 141: xk = 244; break;
        case 142: xk = 136; break;
        case 143: xk = 29; break;
        case 144: xk = 198; break;
        case 145: xk = 188; break;
        case 146: xk = 11; break;
        case 147: xk = 222; break;
        case 148: xk = 247; break;
        case 149: xk = 62; break;
        case 150: xk = 210; break;
        case 151: xk = 218; break;
        case 152: xk = 253; break;
        case 153: xk = 98; break;
        case 154: xk = 129; break;
        case 155: xk = 28; break;
        case 156: xk = 194; break;
        case 157: xk = 50; break;
        case 158: xk = 209; break;
        case 159: xk = 5; break;
        case 160: xk = 47; break;
        case 161: xk = 68; break;
        case 162: xk = 243; break;
        case 163: xk = 195; break;
        case 164: xk = 206; break;
        case 165: xk = 108; break;
        case 166: xk = 61; break;
        case 167: xk = 93; break;
        case 168: xk = 8; break;
        case 169: xk = 18; break;
        case 170: xk = 54; break;
        case 171: xk = 52; break;
        case 172: xk = 133; break;
        case 173: xk = 26; break;
        case 174: xk = 245; break;
        case 175: xk = 105; break;
        case 176: xk = 56; break;
        case 177: xk = 118; break;
        case 178: xk = 110; break;
        case 179: xk = 173; break;
        case 180: xk = 30; break;
        case 181: xk = 2; break;
        case 182: xk = 223; break;
        case 183: xk = 67; break;
        case 184: xk = 75; break;
        case 185: xk = 114; break;
        case 186: xk = 92; break;
        case 187: xk = 216; break;
        case 188: xk = 192; break;
        case 189: xk = 152; break;
        case 190: xk = 51; break;
        case 191: xk = 242; break;
        case 192: xk = 235; break;
        case 193: xk = 99; break;
        case 194: xk = 221; break;
        case 195: xk = 226; break;
        case 196: xk = 153; break;
        case 197: xk = 249; break;
        case 198: xk = 45; break;
        case 199: xk = 146; break;
        case 200: xk = 119; break;
        case 201: xk = 104; break;
        case 202: xk = 72; break;
        case 203: xk = 143; break;
        case 204: xk = 156; break;
        case 205: xk = 42; break;
        case 206: xk = 142; break;
        case 207: xk = 60; break;
        case 208: xk = 34; break;
        case 209: xk = 94; break;
        case 210: xk = 225; break;
        case 211: xk = 130; break;
        case 212: xk = 220; break;
        case 213: xk = 212; break;
        case 214: xk = 7; break;
        case 215: xk = 86; break;
        case 216: xk = 215; break;
        case 217: xk = 13; break;
        case 218: xk = 185; break;
        case 219: xk = 128; break;
        case 220: xk = 85; break;
        case 221: xk = 145; break;
        case 222: xk = 155; break;
        case 223: xk = 21; break;
        case 224: xk = 123; break;
        case 225: xk = 22; break;
        case 226: xk = 41; break;
        case 227: xk = 78; break;
        case 228: xk = 204; break;
        case 229: xk = 200; break;
        case 230: xk = 112; break;
        case 231: xk = 214; break;
        case 232: xk = 217; break;
        case 233: xk = 159; break;
        case 234: xk = 182; break;
        case 235: xk = 79; break;
        case 236: xk = 141; break;
        case 237: xk = 121; break;
        case 238: xk = 15; break;
        case 239: xk = 97; break;
        case 240: xk = 234; break;
        case 241: xk = 116; break;
        case 242: xk = 127; break;
        case 243: xk = 151; break;
        case 244: xk = 131; break;
        case 245: xk = 174; break;
        case 246: xk = 161; break;
        case 247: xk = 63; break;
        case 248: xk = 80; break;
        case 249: xk = 117; break;
        case 250: xk = 20; break;
        case 251: xk = 32; break;
        case 252: xk = 95; break;
        case 253: xk = 17; break;
        case 254: xk = 83; break;
        default: xk = 102; break;
      }
      int shift = xk;
      int mixed;
      // The starting keys are the low byte of seed ^ key and the byte above it, each minus the
      // shift and wrapped into 0 to 255. For example, a low byte of 10 with a shift of 59 gives
      // -49, which wraps to 207.
      int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
      if (evenKey < 0) evenKey += 256;
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) oddKey += 256;
      // Even and odd positions use separate running keys. After each character, its key is rotated
      // right by 3 within a byte and XORed with the decoded character, so each character depends
      // on earlier ones of the same parity. For example, a key of 1 rotates to 32.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The decoded string is interned and cached, so later calls return the same instance without
      // decoding again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked exceptions escape unchanged and the method never
    // returns. The RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
