/*
 * Collects plugin IDs from load and unload events and hands them in batches to the owning vl
 * object. Each callback turns the descriptor's ID into a set and passes it to a (Set, long) method
 * such as b(Set, long). That method gets a long from a field object and passes the IDs to b(Set,
 * long, long), which adds them to a field object and may hand refreshPluginIds to a static
 * scheduler. refreshPluginIds drains a shared set under its monitor and passes the snapshot to v,
 * which uses an atomic busy flag, applies the IDs to the owner and can resubmit them. Calls go
 * through ArgumentPacker lookups keyed by long constants, and exceptions leave through
 * sneakyThrow.
 */
package com.intellij.ide.async.H;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Both DynamicPluginListener callbacks run the same chain of reflected calls, each with its own
 * key constants and stage number.
 */
public class vu implements DynamicPluginListener {
  // fields and methods below are reached by name through q, so they keep their names
  private final AtomicBoolean H;
  private final AtomicBoolean v;
  /**
   * Filled in the constructor with whatever set a reflected static method returns for a new
   * HashSet, so its concrete type comes from that method.
   */
  private final Set<PluginId> b;
  /**
   * The owning vl; v reads a vl back through a reflected field of this object and applies the
   * batch to it.
   */
  final vl this$0;

  /**
   * Raw table built by the static initializer; decodeString reads entries from it by index.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache the same size as the raw table; an entry stays null until decodeString first
   * decodes that index.
   */
  private static final String[] decodedStrings;

  // decodes the string table in two passes with different keys
  static {
    // Room for five parts in total, so the two passes together must produce at most five.
    String[] table = new String[5];
    int count = 0;
    String source = "";
    int sourceLength = source.length();
    // Length of the first part only; each later length is the character that follows the previous
    // part in the source.
    char partLength = '>';
    // Starts at -1 because the loop adds one before each substring, which also steps over the
    // length character before every later part.
    int offset = -1;
    int key = 104;
    boolean secondSource = false;
    while (true) {
      offset++;
      char[] chars = source.substring(offset, offset + partLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask repeats every seven positions, so character j is XORed with key ^ mask[j % 7];
        // with key 104 and j = 0 the value is 104 ^ 10 = 98.
        switch (j % 7) {
          case 0: mask = 10; break;
          case 1: mask = 70; break;
          case 2: mask = 22; break;
          case 3: mask = 57; break;
          case 4: mask = 114; break;
          case 5: mask = 117; break;
          default: mask = 69; break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      } while (j < chars.length);
      // Interning makes equal decoded strings share one instance.
      table[count++] = new String(chars).intern();
      offset += partLength;
      // If source remains, the character at offset is the next part's length and the loop's
      // offset++ moves past it.
      if (offset < sourceLength) {
        partLength = source.charAt(offset);
        continue;
      }
      // After the second source the loop ends; after the first, the same loop restarts on a second
      // source with its own first length and key.
      if (secondSource) {
        break;
      }
      source = "";
      sourceLength = source.length();
      partLength = '\f';
      offset = -1;
      key = 72;
      secondSource = true;
    }
    encodedStrings = table;
    // Matches the raw table's size so decodeString can use one index for both arrays.
    decodedStrings = new String[5];
  }

  /**
   * Stores the owner, starts both flags at false and fills the ID set from a reflected static call
   * selected with the key argument.
   */
  protected vu(vl owner, long key) {
    try {
      this$0 = owner;
      H = new AtomicBoolean(false);
      v = new AtomicBoolean(false);
      Object[] args = ArgumentPacker.pack(new HashSet());
      Method method = ArgumentPacker.resolveMethod(-5102753582165272046L, key);
      Set ids;
      try {
        ids = (Set) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwrapping passes on the target's own exception rather than the reflection wrapper;
        // every reflected call below follows the same pattern.
        throw e.getTargetException();
      }
      b = ids;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * On load, reports stage 0 for a null descriptor, wraps the plugin ID in a set through a
   * reflected static call and passes it with a derived key to a reflected instance method taking
   * (Set, long).
   */
  @Override
  public void pluginLoaded(@NotNull IdeaPluginDescriptor plugin) {
    try {
      long key = 49749165348324L;
      // The literal key only resolves this method's lookups; the callee receives the XOR-derived
      // key as its own key argument.
      long callKey = key ^ 0x192610ae118L;
      // The descriptor is checked despite @NotNull; the int argument passed to the reflected
      // reporter is 0 here and 1 in pluginUnloaded.
      if (plugin == null) {
        Object[] reportArgs = ArgumentPacker.pack(0);
        Method report = ArgumentPacker.resolveMethod(1670152252796278486L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] idArgs = ArgumentPacker.pack(plugin.getPluginId());
      Method wrap = ArgumentPacker.resolveMethod(1722150056352103458L, key);
      Object ids;
      try {
        ids = wrap.invoke(null, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args = ArgumentPacker.pack(ids, callKey);
      Method method = ArgumentPacker.resolveMethod(1667398502317412009L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs the same steps as pluginLoaded with its own constants and stage 1.
   */
  @Override
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor plugin, boolean isUpdate) {
    try {
      long key = 30853169311316L;
      long callKey = key ^ 0x30a2d06c9aa8L;
      if (plugin == null) {
        Object[] reportArgs = ArgumentPacker.pack(1);
        Method report = ArgumentPacker.resolveMethod(7826591569361497446L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] idArgs = ArgumentPacker.pack(plugin.getPluginId());
      Method wrap = ArgumentPacker.resolveMethod(7806567100149876626L, key);
      Object ids;
      try {
        ids = wrap.invoke(null, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args = ArgumentPacker.pack(ids, callKey);
      Method method = ArgumentPacker.resolveMethod(7823873136365122841L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Asks an object held in a field of this for a long computed from the IDs, then forwards the
   * IDs, that long and an XOR-derived key to a reflected method taking (Set, long, long).
   */
  void b(Set ids, long key) {
    try {
      long nextKey = key ^ 0x2ddc64b19047L;
      Object target = ArgumentPacker.resolveField(-705884554257073660L, key).get(this);
      Object[] args = ArgumentPacker.pack(ids);
      Method method = ArgumentPacker.resolveMethod(-705393836775091820L, key);
      long value;
      try {
        // The reflected call must return a non-null Long, because the result is unboxed here.
        value = (Long) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nextArgs = ArgumentPacker.pack(ids, value, nextKey);
      Method next = ArgumentPacker.resolveMethod(-648926572525335658L, key);
      try {
        next.invoke(this, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  void b(Set ids, long value, long key) {
    try {
      // The derived key is split into bits 63–48, 47–32 and 31–0; for example 0x0001000200000003
      // gives keyHigh 1, keyMid 2 and keyLow 3.
      long splitKey = key ^ 0x3fc8568c9d87L;
      int keyHigh = (int) (splitKey >>> 48);
      int keyMid = (int) (splitKey << 16 >>> 48);
      int keyLow = (int) (splitKey << 32 >>> 32);
      // vl.q() selects between two control paths through this method.
      boolean altFlow = vl.q();
      int state;
      Object pending = ArgumentPacker.resolveField(7385306702123741994L, key).get(this);
      Object[] addArgs = ArgumentPacker.pack(ids);
      Method add = ArgumentPacker.resolveMethod(7384811010682479869L, key);
      try {
        // State is 1 or 0 from the boolean result of a reflected call on a field object, with the
        // IDs as its argument.
        state = ((Boolean) add.invoke(pending, addArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // In the alternate path a false result ends the call; otherwise a reflected call on another
      // field object with true supplies the new state.
      if (altFlow) {
        if (state == 0) {
          return;
        }
        Object flag = ArgumentPacker.resolveField(7384917122988592897L, key).get(this);
        Object[] flagArgs = ArgumentPacker.pack(true);
        Method setFlag = ArgumentPacker.resolveMethod(7336918819585946081L, key);
        try {
          state = ((Boolean) setFlag.invoke(flag, flagArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A positive key returns early when state is nonzero; when state is zero, keyHigh is passed
      // on in its place.
      if (key > 0L) {
        if (state != 0) {
          return;
        }
        state = (short) keyHigh;
      }
      // Packs the state as a short, the long from b(Set, long) unchanged, keyMid, refreshPluginIds
      // as a Runnable and keyLow, then hands them to a static reflected method.
      Object[] args = ArgumentPacker.pack((short) state, value, (short) keyMid, (Runnable) this::refreshPluginIds, keyLow);
      Method schedule = ArgumentPacker.resolveMethod(7394465168209493219L, key);
      try {
        schedule.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void v(Set ids, short keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilds the 64-bit key: the shift pairs drop sign extension, so keyHigh lands in bits
      // 63–48, keyMid in 47–32 and keyLow in 31–0; pieces 1, 2 and 3 give 0x0001000200000003.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      // Derives three more keys by XOR: one split for the readiness check, one split for the apply
      // call and one kept whole for resubmitting.
      long checkKey = key ^ 0x55b7de78c31dL;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 48);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long applyKey = key ^ 0x49bd5aeeb6c3L;
      int applyHigh = (int) (applyKey >>> 48);
      int applyMid = (int) (applyKey << 16 >>> 48);
      int applyLow = (int) (applyKey << 32 >>> 32);
      long retryKey = key ^ 0x678884ba2ba8L;
      // altFlow is 1 when vl.o() is true; it changes how emptiness, the busy flag and retry are
      // handled below.
      int altFlow = vl.o() ? 1 : 0;
      int empty;
      Object[] emptyArgs = ArgumentPacker.pack();
      Method isEmpty = ArgumentPacker.resolveMethod(-2438082292651126481L, key);
      try {
        empty = ((Boolean) isEmpty.invoke(ids, emptyArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // In the normal path an empty set returns before the busy flag is touched.
      if (altFlow == 0) {
        if (empty != 0) {
          return;
        }
        empty = 0;
      }
      // In the normal path retry starts at 0 here, because empty sets have already returned; in
      // the alternate path it starts as the emptiness result.
      int retry = empty;
      try {
        // Sets the busy flag object with true; in the normal path a true result means a retry
        // without doing work, and false goes on to the check and apply.
        Object busy = ArgumentPacker.resolveField(-2478052602578287128L, key).get(this);
        Object[] lockArgs = ArgumentPacker.pack(true);
        Method lock = ArgumentPacker.resolveMethod(-2432310349219247602L, key);
        int wasBusy;
        try {
          wasBusy = ((Boolean) lock.invoke(busy, lockArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // In the alternate path the result only becomes the retry flag; the check, apply and the
        // finally below are not reached.
        if (altFlow != 0) {
          retry = wasBusy;
        } else if (wasBusy != 0) {
          // another run is in progress, run again afterwards
          retry = 1;
        } else {
          // The finally covers only the branch that does the work, so the busy flag gets false
          // even if the check or apply throws.
          try {
            Object[] checkArgs = ArgumentPacker.pack((short) checkHigh, (short) checkMid, checkLow);
            Method check = ArgumentPacker.resolveMethod(-2480368622847330245L, key);
            int ready;
            try {
              ready = ((Boolean) check.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // When the static check says not ready, nothing is applied and the IDs are resubmitted
            // once the flag has been released.
            if (ready == 0) {
              retry = 1;
            } else {
              vl owner = (vl) ArgumentPacker.resolveField(-2478010911883243092L, key).get(this);
              int applyMode = altFlow;
              boolean apply = true;
              // With keyLow at or below zero, the owner's current state object is compared by
              // reference with a static vO value; any other object means retry without applying.
              if (keyLow <= 0) {
                Object stateHolder = ArgumentPacker.resolveField(-2405008517184833082L, key).get(owner);
                Object[] stateArgs = ArgumentPacker.pack();
                Method getState = ArgumentPacker.resolveMethod(-2434081341629236466L, key);
                Object current;
                try {
                  current = getState.invoke(stateHolder, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (current != (vO) ArgumentPacker.resolveField(-2404971000345194968L, key).get(null)) {
                  retry = 1;
                  apply = false;
                } else {
                  owner = (vl) ArgumentPacker.resolveField(-2478010911883243092L, key).get(this);
                  // On a match, the apply call gets keyHigh of the apply key in place of altFlow.
                  applyMode = (short) applyHigh;
                }
              }
              if (apply) {
                Object[] applyArgs = ArgumentPacker.pack((short) applyMode, (short) applyMid, ids, applyLow);
                Method applyMethod = ArgumentPacker.resolveMethod(-2477858168327370401L, key);
                try {
                  applyMethod.invoke(owner, applyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // In this branch altFlow is 0, so with keyMid at or below zero a successful apply
                // clears retry and the batch is not sent again.
                if (keyMid <= 0) {
                  retry = altFlow;
                }
              }
            }
          } finally {
            // Sets the same busy field to false so a later run can get past the check above.
            Object busyFlag = ArgumentPacker.resolveField(-2478052602578287128L, key).get(this);
            Object[] unlockArgs = ArgumentPacker.pack(false);
            Method unlock = ArgumentPacker.resolveMethod(-2389495274693972689L, key);
            try {
              unlock.invoke(busyFlag, unlockArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      } catch (Throwable e) {
        // On failure with negative keyLow and a pending retry, the IDs are resubmitted before the
        // exception is rethrown.
        if (keyLow < 0 && retry != 0) {
          Object[] retryArgs = ArgumentPacker.pack(ids, retryKey);
          Method again = ArgumentPacker.resolveMethod(-2480449852139043815L, key);
          try {
            again.invoke(this, retryArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        throw e;
      }
      // A positive keyLow returns here, so a retry flag set above does not lead to a resubmit.
      if (keyLow > 0) {
        return;
      }
      // Resubmits the same IDs with the retry key through a reflected instance method taking (Set,
      // long), restarting the add-and-schedule chain.
      if (retry != 0) {
        Object[] retryArgs = ArgumentPacker.pack(ids, retryKey);
        Method again = ArgumentPacker.resolveMethod(-2480449852139043815L, key);
        try {
          again.invoke(this, retryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Task handed to the scheduler: clears a flag, drains the shared set into a copy and passes the
   * copy to the worker method.
   */
  private void refreshPluginIds() {
    try {
      long key = 58863507837572L;
      long applyKey = key ^ 0x7eacfe9d4dd0L;
      int applyHigh = (int) (applyKey >>> 48);
      int applyMid = (int) (applyKey << 16 >>> 48);
      int applyLow = (int) (applyKey << 32 >>> 32);
      // The flag is set to false before the set is drained, not after.
      Object flag = ArgumentPacker.resolveField(-8051510314648618690L, key).get(this);
      Object[] resetArgs = ArgumentPacker.pack(false);
      Method reset = ArgumentPacker.resolveMethod(-7852395275330428673L, key);
      try {
        reset.invoke(flag, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet currIds;
      // The copy and the clear happen under the set's monitor, so an addition made by code that
      // synchronizes on the same set cannot fall between them.
      synchronized ((Set) ArgumentPacker.resolveField(-8051638261557017323L, key).get(this)) {
        currIds = new HashSet<>((Set) ArgumentPacker.resolveField(-8051638261557017323L, key).get(this));
        Object pending = ArgumentPacker.resolveField(-8051638261557017323L, key).get(this);
        Object[] clearArgs = ArgumentPacker.pack();
        Method clear = ArgumentPacker.resolveMethod(-8048802178217316189L, key);
        try {
          clear.invoke(pending, clearArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Passes the snapshot rather than the live set, with the apply key split as (short, short,
      // int) like v's parameters, so later additions do not change this batch.
      Object[] args = ArgumentPacker.pack(currIds, (short) applyHigh, (short) applyMid, applyLow);
      Method apply = ArgumentPacker.resolveMethod(-8048727620937975193L, key);
      try {
        apply.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds a message from decoded strings and always throws IllegalArgumentException; the stage
   * only affects the third format argument.
   */
  private static void b(int stage) {
    long key = 50010359939292L;
    boolean altFlow = vl.q();
    // Each call reduces its constant expressions to a table index and a seed; only the low 16 bits
    // of the index expression matter.
    String format = decodeString(-239202750 + -(char) -6590, 239202750 + (char) -26364, (int) key);
    Object[] error = new Object[3];
    error[0] = decodeString(-239202750 + -(char) -6591, -239202750 + -(char) -13559, (int) key);
    error[1] = decodeString(-239202750 + -(char) -6592, 239202750 + (char) -15435, (int) key);
    // The third argument is set only in the alternate path, chosen by stage; otherwise it stays
    // null, and a %s format would print it as null.
    if (altFlow) {
      switch (stage) {
        case 1:
          error[2] = decodeString(-239202750 + -(char) -6594, 239202750 + (char) -13595, (int) key);
          break;
        default:
          error[2] = decodeString(-239202750 + -(char) -6593, 239202750 + (char) -3420, (int) key);
          break;
      }
    }
    String errorMessage = String.format(format, error);
    throw new IllegalArgumentException(errorMessage);
  }

  private static String decodeString(int key1, int key2, int context) {
    // The mask limits the index to 0..65535, and it must still fall within the five table entries.
    int key = (key1 ^ context ^ 0x68dc) & 0xffff;
    // Each index is decoded once; later calls return the cached interned string.
    if (decodedStrings[key] == null) {
      char[] data = encodedStrings[key].toCharArray();
      int shift_1;
      // The low byte of the first encoded character selects a shift from a fixed 256-entry table.
      switch (data[0] & 0xff) {
        case 0: shift_1 = 221; break;
        case 1: shift_1 = 53; break;
        case 2: shift_1 = 72; break;
        case 3: shift_1 = 50; break;
        case 4: shift_1 = 189; break;
        case 5: shift_1 = 125; break;
        case 6: shift_1 = 127; break;
        case 7: shift_1 = 12; break;
        case 8: shift_1 = 224; break;
        case 9: shift_1 = 167; break;
        case 10: shift_1 = 248; break;
        case 11: shift_1 = 0; break;
        case 12: shift_1 = 28; break;
        case 13: shift_1 = 54; break;
        case 14: shift_1 = 133; break;
        case 15: shift_1 = 59; break;
        case 16: shift_1 = 251; break;
        case 17: shift_1 = 204; break;
        case 18: shift_1 = 11; break;
        case 19: shift_1 = 215; break;
        case 20: shift_1 = 168; break;
        case 21: shift_1 = 5; break;
        case 22: shift_1 = 173; break;
        case 23: shift_1 = 47; break;
        case 24: shift_1 = 132; break;
        case 25: shift_1 = 150; break;
        case 26: shift_1 = 15; break;
        case 27: shift_1 = 24; break;
        case 28: shift_1 = 218; break;
        case 29: shift_1 = 207; break;
        case 30: shift_1 = 58; break;
        case 31: shift_1 = 65; break;
        case 32: shift_1 = 94; break;
        case 33: shift_1 = 165; break;
        case 34: shift_1 = 20; break;
        case 35: shift_1 = 63; break;
        case 36: shift_1 = 176; break;
        case 37: shift_1 = 79; break;
        case 38: shift_1 = 151; break;
        case 39: shift_1 = 155; break;
        case 40: shift_1 = 114; break;
        case 41: shift_1 = 179; break;
        case 42: shift_1 = 10; break;
        case 43: shift_1 = 180; break;
        case 44: shift_1 = 107; break;
        case 45: shift_1 = 244; break;
        case 46: shift_1 = 184; break;
        case 47: shift_1 = 13; break;
        case 48: shift_1 = 154; break;
        case 49: shift_1 = 48; break;
        case 50: shift_1 = 235; break;
        case 51: shift_1 = 104; break;
        case 52: shift_1 = 222; break;
        case 53: shift_1 = 7; break;
        case 54: shift_1 = 66; break;
        case 55: shift_1 = 4; break;
        case 56: shift_1 = 42; break;
        case 57: shift_1 = 212; break;
        case 58: shift_1 = 36; break;
        case 59: shift_1 = 220; break;
        case 60: shift_1 = 227; break;
        case 61: shift_1 = 25; break;
        case 62: shift_1 = 217; break;
        case 63: shift_1 = 49; break;
        case 64: shift_1 = 67; break;
        case 65: shift_1 = 195; break;
        case 66: shift_1 = 245; break;
        case 67: shift_1 = 52; break;
        case 68: shift_1 = 211; break;
        case 69: shift_1 = 81; break;
        case 70: shift_1 = 181; break;
        case 71: shift_1 = 38; break;
        case 72: shift_1 = 148; break;
        case 73: shift_1 = 89; break;
        case 74: shift_1 = 112; break;
        case 75: shift_1 = 232; break;
        case 76: shift_1 = 177; break;
        case 77: shift_1 = 187; break;
        case 78: shift_1 = 190; break;
        case 79: shift_1 = 159; break;
        case 80: shift_1 = 45; break;
        case 81: shift_1 = 174; break;
        case 82: shift_1 = 21; break;
        case 83: shift_1 = 209; break;
        case 84: shift_1 = 118; break;
        case 85: shift_1 = 1; break;
        case 86: shift_1 = 77; break;
        case 87: shift_1 = 242; break;
        case 88: shift_1 = 9; break;
        case 89: shift_1 = 85; break;
        case 90: shift_1 = 100; break;
        case 91: shift_1 = 29; break;
        case 92: shift_1 = 96; break;
        case 93: shift_1 = 75; break;
        case 94: shift_1 = 134; break;
        case 95: shift_1 = 156; break;
        case 96: shift_1 = 172; break;
        case 97: shift_1 = 98; break;
        case 98: shift_1 = 213; break;
        case 99: shift_1 = 230; break;
        case 100: shift_1 = 171; break;
        case 101: shift_1 = 70; break;
        case 102: shift_1 = 126; break;
        case 103: shift_1 = 74; break;
        case 104: shift_1 = 233; break;
        case 105: shift_1 = 161; break;
        case 106: shift_1 = 69; break;
        case 107: shift_1 = 19; break;
        case 108: shift_1 = 32; break;
        case 109: shift_1 = 110; break;
        case 110: shift_1 = 200; break;
        case 111: shift_1 = 82; break;
        case 112: shift_1 = 250; break;
        case 113: shift_1 = 142; break;
        case 114: shift_1 = 153; break;
        case 115: shift_1 = 194; break;
        case 116: shift_1 = 226; break;
        case 117: shift_1 = 6; break;
        case 118: shift_1 = 147; break;
        case 119: shift_1 = 113; break;
        case 120: shift_1 = 182; break;
        case 121: shift_1 = 198; break;
        case 122: shift_1 = 64; break;
        case 123: shift_1 = 140; break;
        case 124: shift_1 = 162; break;
        case 125: shift_1 = 61; break;
        case 126: shift_1 = 164; break;
        case 127: shift_1 = 160; break;
        case 128: shift_1 = 57; break;
        case 129: shift_1 = 40; break;
        case 130: shift_1 = 199; break;
        case 131: shift_1 = 225; break;
        case 132: shift_1 = 136; break;
        case 133: shift_1 = 90; break;
        case 134: shift_1 = 197; break;
        case 135: shift_1 = 216; break;
        case 136: shift_1 = 192; break;
        case 137: shift_1 = 124; break;
        case 138: shift_1 = 46; break;
        case 139: shift_1 = 2; break;
        case 140: shift_1 = 68; break;
        case 141: shift_1 = 186; break;
        case 142: shift_1 = 234; break;
        case 143: shift_1 = 95; break;
        case 144: shift_1 = 169; break;
        case 145: shift_1 = 139; break;
        case 146: shift_1 = 146; break;
        case 147: shift_1 = 111; break;
        case 148: shift_1 = 51; break;
        case 149: shift_1 = 157; break;
        case 150: shift_1 = 56; break;
        case 151: shift_1 = 62; break;
        case 152: shift_1 = 210; break;
        case 153: shift_1 = 131; break;
        case 154: shift_1 = 175; break;
        case 155: shift_1 = 223; break;
        case 156: shift_1 = 254; break;
        case 157: shift_1 = 149; break;
        case 158: shift_1 = 43; break;
        case 159: shift_1 = 84; break;
        case 160: shift_1 = 158; break;
        case 161: shift_1 = 240; break;
        case 162: shift_1 = 203; break;
        case 163: shift_1 = 119; break;
        case 164: shift_1 = 208; break;
        case 165: shift_1 = 138; break;
        case 166: shift_1 = 71; break;
        case 167: shift_1 = 247; break;
        case 168: shift_1 = 231; break;
        case 169: shift_1 = 55; break;
        case 170: shift_1 = 14; break;
        case 171: shift_1 = 39; break;
        case 172: shift_1 = 137; break;
        case 173: shift_1 = 92; break;
        case 174: shift_1 = 26; break;
        case 175: shift_1 = 88; break;
        case 176: shift_1 = 170; break;
        case 177: shift_1 = 229; break;
        case 178: shift_1 = 121; break;
        case 179: shift_1 = 255; break;
        case 180: shift_1 = 102; break;
        case 181: shift_1 = 117; break;
        case 182: shift_1 = 122; break;
        case 183: shift_1 = 178; break;
        case 184: shift_1 = 123; break;
        case 185: shift_1 = 219; break;
        case 186: shift_1 = 8; break;
        case 187: shift_1 = 237; break;
        case 188: shift_1 = 76; break;
        case 189: shift_1 = 201; break;
        case 190: shift_1 = 73; break;
        case 191: shift_1 = 236; break;
        case 192: shift_1 = 93; break;
        case 193: shift_1 = 33; break;
        case 194: shift_1 = 228; break;
        case 195: shift_1 = 243; break;
        case 196: shift_1 = 108; break;
        case 197: shift_1 = 27; break;
        case 198: shift_1 = 253; break;
        case 199: shift_1 = 183; break;
        case 200: shift_1 = 34; break;
        case 201: shift_1 = 130; break;
        case 202: shift_1 = 106; break;
        case 203: shift_1 = 22; break;
        case 204: shift_1 = 252; break;
        case 205: shift_1 = 30; break;
        case 206: shift_1 = 91; break;
        case 207: shift_1 = 202; break;
        case 208: shift_1 = 60; break;
        case 209: shift_1 = 23; break;
        case 210: shift_1 = 196; break;
        case 211: shift_1 = 78; break;
        case 212: shift_1 = 143; break;
        case 213: shift_1 = 83; break;
        case 214: shift_1 = 193; break;
        case 215: shift_1 = 145; break;
        case 216: shift_1 = 152; break;
        case 217: shift_1 = 141; break;
        case 218: shift_1 = 44; break;
        case 219: shift_1 = 99; break;
        case 220: shift_1 = 116; break;
        case 221: shift_1 = 35; break;
        case 222: shift_1 = 163; break;
        case 223: shift_1 = 41; break;
        case 224: shift_1 = 115; break;
        case 225: shift_1 = 214; break;
        case 226: shift_1 = 205; break;
        case 227: shift_1 = 3; break;
        case 228: shift_1 = 16; break;
        case 229: shift_1 = 18; break;
        case 230: shift_1 = 144; break;
        case 231: shift_1 = 128; break;
        case 232: shift_1 = 120; break;
        case 233: shift_1 = 246; break;
        case 234: shift_1 = 103; break;
        case 235: shift_1 = 238; break;
        case 236: shift_1 = 249; break;
        case 237: shift_1 = 185; break;
        case 238: shift_1 = 80; break;
        case 239: shift_1 = 191; break;
        case 240: shift_1 = 101; break;
        case 241: shift_1 = 166; break;
        case 242: shift_1 = 31; break;
        case 243: shift_1 = 105; break;
        case 244: shift_1 = 239; break;
        case 245: shift_1 = 17; break;
        case 246: shift_1 = 97; break;
        case 247: shift_1 = 87; break;
        case 248: shift_1 = 86; break;
        case 249: shift_1 = 135; break;
        case 250: shift_1 = 206; break;
        case 251: shift_1 = 129; break;
        case 252: shift_1 = 37; break;
        case 253: shift_1 = 109; break;
        case 254: shift_1 = 241; break;
        default: shift_1 = 188; break;
      }
      // evenKey comes from the seed's low byte and oddKey from its second byte, each minus the
      // shift and wrapped into 0..255; a low byte of 10 with shift 53 gives 10 - 53 + 256 = 213.
      int seed = key2 ^ context;
      int evenKey = (seed & 0xff) - shift_1;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - shift_1;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions have separate running keys; after each character its key is rotated
      // right by three within eight bits and XORed with the decoded character, so 213 (0b11010101)
      // becomes 186 (0b10111010) before that XOR.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 0xff;
        }
      }
      // Interned so the cached value is shared with equal strings elsewhere.
      decodedStrings[key] = new String(data).intern();
    }
    return decodedStrings[key];
  }

  // throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable goes out unchanged; the RuntimeException
    // return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
