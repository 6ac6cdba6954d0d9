/*
 * Keeps a per-instance view of plugin entries taken from an owner object and acts on it: it looks
 * up an entry for a plugin, derives a status, collects dependents, asks a yes/no question,
 * disables plugins through PluginManagerCore and loads plugins through DynamicPaidPluginsService.
 * Nearly every step goes through ArgumentPacker: resolveMethod and resolveField take a numeric id
 * plus a key, and the packed arguments go to Method.invoke or Field.get, so what runs depends on
 * the key each caller passes. The constructor must run first, because it copies the owner's
 * elements into a map-like field of this that most methods then query by plugin. Failures inside
 * reflected calls are unwrapped to the target exception and rethrown unchanged through rethrow$.
 */
package com.intellij.ide.async.H;

import com.intellij.ide.plugins.DynamicPaidPluginsService;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public class D extends S implements com.intellij.ide.v.v.i
{
  /**
   * Set once from the constructor's name argument; being final, it is never reassigned afterwards.
   */
  @NlsSafe
  private final String S;
  /**
   * Set once from the constructor's plugin argument.
   */
  private final com.intellij.ide.v.g f;
  /**
   * Set from the descriptor argument, and the constructor calls v(0) when that argument is null.
   */
  @NotNull
  private final com.intellij.ide.v.v.y a;
  /**
   * Set once from the constructor's status argument.
   */
  private final com.intellij.ide.async.X I;
  /**
   * Set from the result of two chained reflective calls that start on the owner during
   * construction.
   */
  private final com.intellij.ide.v.g E;
  /**
   * Starts empty for every instance and is keyed by com.intellij.ide.v.g values.
   */
  private final Map<com.intellij.ide.v.g, o> x = new HashMap<>();
  /**
   * Holds the boolean returned by the first reflective check on productCode in the constructor.
   */
  private final boolean L;
  /**
   * Holds the boolean returned by the second reflective check on productCode in the constructor.
   */
  private final boolean p;
  /**
   * The only non-final instance field. It is false until something assigns it.
   */
  private boolean H;
  /**
   * Refers to the owner passed to the constructor. It is assigned only after the descriptor null
   * check.
   */
  final vw this$0;
  /**
   * Fourteen stored strings filled by the static initializer. b(int, int, int) reads them and
   * decrypts them on first use.
   */
  private static final String[] e;
  /**
   * Holds decrypted strings, one slot per entry of e. A slot stays null until b(int, int, int)
   * fills it.
   */
  private static final String[] g_2;

  // Builds the encrypted string table used by b(int, int, int).
  static {
    // Has fourteen slots, the same count as the g_2 cache allocated once the table is complete, so
    // b(int, int, int) can index both arrays with the same slot.
    String[] table = new String[14];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // Gives the length of the first chunk. Each later chunk's length is read from the character
    // that follows the previous chunk.
    char chunkLength = ')';
    int offset = -1;
    chunks: while (true) {
      // This is the XOR seed for the first data string. The second pass replaces it when the seed
      // is reassigned below.
      int seed = 33;
      // Starts at -1 so the first increment lands on position 0. On later rounds the increment
      // steps over the length character just read.
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        int passCopy = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            // Once every character of the chunk has been transformed, the chunk is interned and
            // stored. The switch on the pass number then decides whether to read the next chunk or
            // move on.
            if (limitCopy <= index) {
              String value = new String(buffer).intern();
              int limitSnapshot = limit;
              // Pass -1 handles the first data string and pass 0 handles the second. Finishing the
              // second pass publishes the table and leaves the initializer.
              switch (currentPass) {
                case 0:
                  table[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  // Reached only after the last chunk of the second data string, so e is assigned
                  // once, after all stored chunks are in place.
                  e = table;
                  // The cache starts with every slot null, and b(int, int, int) fills a slot the
                  // first time it is asked for it.
                  g_2 = new String[14];
                  break chunks;
                default:
                  table[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue chunks;
                  }
                  // The first data string is exhausted, so the cursor is reset for the second
                  // string, whose first chunk length is again given as a literal.
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u001a';
                  offset = -1;
                  break;
              }
              // The second data string uses its own seed and pass number 0.
              seed = 91;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorMask = mask;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetCopy = target;
            int positionCopy = position;
            int xorCopy = xorMask;
            char ch = target[position];
            int salt;
            // Each character is XORed with the seed combined with one of seven salts, chosen by
            // its position modulo 7. For example, position 9 gives 9 % 7 = 2 and uses the third
            // salt.
            switch (index % 7) {
              case 0:
                salt = 108;
                break;
              case 1:
                salt = 34;
                break;
              case 2:
                salt = 127;
                break;
              case 3:
                salt = 18;
                break;
              case 4:
                salt = 3;
                break;
              case 5:
                salt = 107;
                break;
              default:
                salt = 54;
                break;
            }
            // XOR is its own inverse, so applying the same seed and salt sequence a second time
            // would give back the stored characters.
            targetCopy[positionCopy] = (char) (ch ^ (xorCopy ^ salt));
            index++;
            if (mask != 0) {
              ready = 1;
              break;
            }
            xorMask = mask;
            target = buffer;
            position = mask;
          }
        }
      }
    }
  }

  /**
   * Stores the arguments and derives two boolean fields from reflective checks on productCode. It
   * then resolves a root value through two calls that start on owner. Finally it walks an iterator
   * obtained from a field of owner and puts each element into a map-like field of this, keyed by a
   * value the element returns. A null descriptor is rejected through v(0) before any of this
   * happens. Exceptions from any reflective target escape unwrapped.
   */
  public D(vw owner, String name, @NotNull com.intellij.ide.v.g plugin, com.intellij.ide.v.v.y descriptor,
      @NlsContexts.DetailedDescription long key, @NlsContexts.DetailedDescription com.intellij.ide.async.X status,
      String productCode) {
    // The superclass receives null instead of productCode when v(productCode, ...) reports true.
    // The key passed there equals blankKey on the next line; it is computed inline because the
    // super call has to come before any local variable.
    super(owner, v(productCode, key ^ 0x6b38b17c1a59L) ? null : productCode);
    long blankKey = key ^ 0x6b38b17c1a59L;
    // Every XOR constant here fits in 48 bits, so each derived key keeps the top 16 bits, and
    // therefore the sign, of key.
    long enabledKey = key ^ 0x34b960deb305L;
    long paidKey = key ^ 0x4097eb9b2c71L;
    // Splits the 64-bit key into the top 16 bits, the next 16 bits and the low 32 bits. For
    // example, 0x0001000200000003 gives 1, 2 and 3, which is the shape the (short, short, int)
    // methods reassemble.
    int paidHigh = (int) (paidKey >>> 48);
    int paidMid = (int) (paidKey << 16 >>> 48);
    int paidLow = (int) (paidKey << 32 >>> 32);
    long rootHolderKey = key ^ 0x692cbbe5858fL;
    int rootHolderHigh = (int) (rootHolderKey >>> 48);
    int rootHolderMid = (int) (rootHolderKey << 16 >>> 48);
    int rootHolderLow = (int) (rootHolderKey << 32 >>> 32);
    long rootKey = key ^ 0x1a2e3c639537L;
    long entryPluginKey = key ^ 0x2089fbe923d6L;
    // Read once. When it is true, the element loop below makes a single pass instead of running
    // until the iterator is empty.
    boolean singlePass = vl.o();
    // The descriptor is checked before this$0 is assigned. v(int) never returns normally, so
    // construction stops here when the descriptor is null.
    if (descriptor == null) {
      v(0);
    }
    this$0 = owner;
    try {
      // The argument shape (String, long) matches b(String, long), and the boolean result is kept
      // in L.
      Object[] enabledArgs = ArgumentPacker.pack(productCode, enabledKey);
      Method enabledMethod = ArgumentPacker.resolveMethod(-2583821373359879951L, key);
      boolean enabled;
      try {
        enabled = (Boolean) enabledMethod.invoke(null, enabledArgs);
      } catch (InvocationTargetException ex) {
        // Method.invoke wraps any exception thrown by the callee. Rethrowing the target keeps the
        // original exception type for callers, and the outer catch passes it through rethrow$
        // unchanged.
        throw ex.getTargetException();
      }
      L = enabled;
      // Packs the split key around productCode in the (short, String, short, int) order used by
      // H(short, String, short, int). The result is kept in p.
      Object[] paidArgs = ArgumentPacker.pack((short) paidHigh, productCode, (short) paidMid, paidLow);
      Method paidMethod = ArgumentPacker.resolveMethod(-2583903944821749935L, key);
      boolean paid;
      try {
        paid = (Boolean) paidMethod.invoke(null, paidArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      p = paid;
      S = name;
      this.f = plugin;
      this.a = descriptor;
      I = status;
      Object[] holderArgs = ArgumentPacker.pack((short) rootHolderHigh, (short) rootHolderMid, rootHolderLow);
      Method holderMethod = ArgumentPacker.resolveMethod(-2583678539898411737L, key);
      Object rootHolder;
      try {
        // The first call runs on owner, and its result becomes the receiver of the second call,
        // whose result is stored in E.
        rootHolder = holderMethod.invoke(owner, holderArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] rootArgs = ArgumentPacker.pack(rootKey);
      Method rootMethod = ArgumentPacker.resolveMethod(-2352678505529500892L, key);
      com.intellij.ide.v.g root;
      try {
        root = (com.intellij.ide.v.g) rootMethod.invoke(rootHolder, rootArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      E = root;
      // Reads a field of owner directly. The next call asks the object obtained for an Iterator.
      Object entries = ArgumentPacker.resolveField(-2325466272872361087L, key).get(owner);
      Object[] iteratorArgs = ArgumentPacker.pack();
      Method iteratorMethod = ArgumentPacker.resolveMethod(-2344723691444989566L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Each round asks the iterator for one more element, and the constructor returns as soon as
      // the boolean call on the iterator reports false.
      do {
        Object[] hasNextArgs = ArgumentPacker.pack();
        Method hasNextMethod = ArgumentPacker.resolveMethod(-2344513947432806066L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ArgumentPacker.pack();
        Method nextMethod = ArgumentPacker.resolveMethod(-2344890883505095931L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Each element is cast to o, so an element of another type fails here with a
        // ClassCastException.
        o entry = (o) next;
        Object[] pluginArgs = ArgumentPacker.pack(entryPluginKey);
        Method pluginMethod = ArgumentPacker.resolveMethod(-2326152113636834445L, key);
        com.intellij.ide.v.g entryPlugin;
        try {
          // The value the element returns becomes the key under which the element is stored.
          entryPlugin = (com.intellij.ide.v.g) pluginMethod.invoke(entry, pluginArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The map-like field is read from this on every round and receives the pair (key, element)
        // through the resolved method.
        Object byPlugin = ArgumentPacker.resolveField(-2583758281470648466L, key).get(this);
        Object[] putArgs = ArgumentPacker.pack(entryPlugin, entry);
        Method putMethod = ArgumentPacker.resolveMethod(-2344802676118965933L, key);
        try {
          putMethod.invoke(byPlugin, putArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } while (!singlePass);
    } catch (Throwable unchecked) {
      // Any Throwable, checked or not, leaves the constructor through rethrow$ without being
      // wrapped.
      throw rethrow$(unchecked);
    }
  }

  /**
   * Answers from up to two static reflective checks on productCode. When vl.q() is false, the
   * first check's result is returned directly. When it is true, a true first result returns at
   * once; otherwise the second check's result is returned, so the answer is first OR second.
   */
  private static boolean v(String productCode, long key) {
    try {
      long firstKey = key ^ 0x5f81d1a2a95cL;
      long secondKey = key ^ 0x2baf5ae73628L;
      int secondHigh = (int) (secondKey >>> 48);
      int secondMid = (int) (secondKey << 16 >>> 48);
      int secondLow = (int) (secondKey << 32 >>> 32);
      // Decides whether a false first result falls through to the second check.
      boolean checkBoth = vl.q();
      IllegalArgumentException pending;
      IllegalArgumentException rethrown;
      failed: {
        boolean result;
        try {
          Object[] args = ArgumentPacker.pack(productCode, firstKey);
          Method method = ArgumentPacker.resolveMethod(-4144148255662501208L, key);
          try {
            result = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (!checkBoth) {
            return result;
          }
          if (result) {
            result = true;
            return result;
          }
        } catch (IllegalArgumentException ex) {
          try {
            // a returns its argument, so this throws the same IllegalArgumentException. Catching
            // it again only moves it into pending for the shared rethrow below.
            throw a(ex);
          } catch (IllegalArgumentException caught) {
            pending = caught;
            break failed;
          }
        }
        try {
          try {
            // The second check gets the split form of key, in the (short, String, short, int)
            // order.
            Object[] args = ArgumentPacker.pack((short) secondHigh, productCode, (short) secondMid, secondLow);
            Method method = ArgumentPacker.resolveMethod(-4144074487088325368L, key);
            try {
              result = (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!checkBoth) {
              return result;
            }
          } catch (IllegalArgumentException ex) {
            pending = ex;
            break failed;
          }
          if (result) {
            result = true;
            return result;
          }
          return false;
        } catch (IllegalArgumentException ex) {
          rethrown = ex;
          throw a(rethrown);
        }
      }
      // Every failure path ends here and rethrows the same exception object, since a never
      // replaces it.
      try {
        throw a(pending);
      } catch (IllegalArgumentException ex) {
        rethrown = ex;
      }
      throw a(rethrown);
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Calls a static boolean method with a decrypted table entry and value. The table slot comes
   * from the two int arguments XORed with the low 32 bits of key, so a different key selects a
   * different slot.
   */
  private static boolean b(String value, long key) {
    try {
      // (int) key keeps only the low 32 bits. b(int, int, int) combines them with the two literal
      // expressions to choose the table slot.
      Object[] args = ArgumentPacker.pack(b(1418832750 - 3202, 1418832750 + 12421, (int) key), value);
      Method method = ArgumentPacker.resolveMethod(7823500714900409721L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Reassembles a 64-bit key from its three parts, then makes the same kind of call as b(String,
   * long) with a different table slot and method id.
   */
  private static boolean H(short keyHigh, String value, short keyMid, int keyLow) {
    try {
      // keyMid << 48 >>> 16 places the middle part at bits 32 to 47 and drops its sign extension;
      // keyLow << 32 >>> 32 drops the sign extension of the low word. For example, parts 1, 2 and
      // 3 give 0x0001000200000003.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object[] args = ArgumentPacker.pack(b(-539746260 - 7827, 539746260 + 6525, (int) key), value);
      Method method = ArgumentPacker.resolveMethod(-871767183294541299L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Looks up an entry through a field of this, gets a state from that entry and derives a status
   * object, then answers with the boolean the status reports. The status comes from a resolver
   * call when the state yields a non-null com.intellij.b.a.p, and from a static field otherwise.
   * With a positive key and vl.q() true, a missing entry gives false, and a true answer also
   * requires the state to be an instance of F.
   */
  private boolean H(long key) {
    try {
      long entryKey = key ^ 0x5c2deb904a11L;
      long stateKey = key ^ 0x1ad5930e2c27L;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 48);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long pluginIdKey = key ^ 0x39240f965827L;
      int pluginIdHigh = (int) (pluginIdKey >>> 48);
      int pluginIdMid = (int) (pluginIdKey << 16 >>> 48);
      int pluginIdLow = (int) (pluginIdKey << 32 >>> 32);
      long resolveKey = key ^ 0x7f7c81546b06L;
      long activeKey = key ^ 0x533985c8a92L;
      // Stored as 0 or 1 and reused as the strict flag in every later branch.
      int strict = vl.q() ? 1 : 0;
      Object entries = ArgumentPacker.resolveField(1075605678152315969L, key).get(this);
      Object[] entryArgs = ArgumentPacker.pack(entryKey);
      Method entryMethod = ArgumentPacker.resolveMethod(946659890822900963L, key);
      o entry;
      int strictFlag;
      try {
        entry = (o) entryMethod.invoke(entries, entryArgs);
        strictFlag = strict;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      o current;
      int shortHigh;
      try {
        current = entry;
        shortHigh = strictFlag;
        // The null check on the entry runs only for a positive key in strict mode. The top part of
        // stateKey then becomes the first short argument of the state call.
        if (key > 0L) {
          if (shortHigh != 0) {
            if (current == null) {
              return false;
            }
            current = entry;
          }
          shortHigh = (short) stateHigh;
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
      Object[] stateArgs = ArgumentPacker.pack((short) shortHigh, (short) stateMid, stateLow);
      Method stateMethod = ArgumentPacker.resolveMethod(956982162798460368L, key);
      o target = current;
      com.intellij.ide.async.O state;
      try {
        // The entry returns a state. In strict mode with a positive key, a null state skips
        // straight to the static fallback status.
        state = (com.intellij.ide.async.O) stateMethod.invoke(target, stateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      P status;
      resolved: {
        fallback: {
          InvocationTargetException invocationError;
          IllegalArgumentException argumentError;
          invocationFailed: {
            Object value;
            converted: {
              try {
                value = state;
                if (key <= 0L) {
                  break converted;
                }
                if (strictFlag != 0) {
                  if (value == null) {
                    break fallback;
                  }
                  value = state;
                }
              } catch (IllegalArgumentException ex) {
                throw a(ex);
              }
              try {
                Object[] licenseArgs = ArgumentPacker.pack();
                Method licenseMethod = ArgumentPacker.resolveMethod(966333062200840836L, key);
                Object licenseTarget = value;
                try {
                  // Asks the state for its value. An exception from this call is unwrapped and
                  // rethrown further down.
                  value = licenseMethod.invoke(licenseTarget, licenseArgs);
                } catch (InvocationTargetException ex) {
                  invocationError = ex;
                  break invocationFailed;
                }
              } catch (IllegalArgumentException ex) {
                argumentError = ex;
                throw a(argumentError);
              }
            }
            try {
              com.intellij.b.a.p license;
              try {
                if (false) {
                  throw (InvocationTargetException) null;
                }
                license = (com.intellij.b.a.p) value;
              } catch (InvocationTargetException ex) {
                invocationError = ex;
                break invocationFailed;
              }
              // A non-null value selects the resolver path, which needs both an identifier taken
              // from the entry and the state itself.
              if (license != null) {
                Object checker = ArgumentPacker.resolveField(1075605678152315969L, key).get(this);
                Object[] pluginIdArgs = ArgumentPacker.pack((short) pluginIdHigh, (short) pluginIdMid, pluginIdLow);
                Method pluginIdMethod = ArgumentPacker.resolveMethod(954942848347359872L, key);
                Object pluginId;
                try {
                  pluginId = pluginIdMethod.invoke(entry, pluginIdArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] resolveArgs = ArgumentPacker.pack(resolveKey, pluginId, state);
                Method resolveMethod = ArgumentPacker.resolveMethod(944347378649773356L, key);
                try {
                  // The resolver runs on the object read from the same field id as the entry
                  // lookup, with (resolveKey, identifier, state).
                  status = (P) resolveMethod.invoke(checker, resolveArgs);
                  break resolved;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              break fallback;
            } catch (IllegalArgumentException ex) {
              argumentError = ex;
              throw a(argumentError);
            }
          }
          try {
            throw invocationError.getTargetException();
          } catch (IllegalArgumentException ex) {
            argumentError = ex;
          }
          throw a(argumentError);
        }
        // The fallback status is read from a static field when the state or its value is null.
        status = (P) ArgumentPacker.resolveField(966866850581611424L, key).get(null);
      }
      P result = status;
      boolean active;
      int flag;
      IllegalArgumentException pending;
      decided: {
        checked: {
          IllegalArgumentException rethrown;
          try {
            Object[] activeArgs = ArgumentPacker.pack(activeKey);
            Method activeMethod = ArgumentPacker.resolveMethod(968224217343994650L, key);
            try {
              // The status reports a boolean for activeKey, and this becomes the candidate answer.
              active = (Boolean) activeMethod.invoke(result, activeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            flag = strictFlag;
            // A negative key skips every strict-mode refinement, so the answer is just the
            // status's boolean.
            if (key < 0L) {
              break decided;
            }
            if (flag == 0) {
              break checked;
            }
            // In strict mode an inactive status answers false at once. Otherwise the answer
            // becomes whether the state is an F, so both conditions must hold for true.
            if (!active) {
              active = false;
              return active;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException caught) {
              rethrown = caught;
              throw a(rethrown);
            }
          }
          try {
            active = state instanceof F;
            break checked;
          } catch (IllegalArgumentException ex) {
            rethrown = ex;
          }
          throw a(rethrown);
        }
        try {
          flag = strictFlag;
        } catch (IllegalArgumentException ex) {
          pending = ex;
          throw a(pending);
        }
      }
      // Non-strict mode returns active as computed. Strict mode returns true only while active is
      // still true.
      try {
        if (flag == 0) {
          return active;
        }
        if (!active) {
          active = false;
          return active;
        }
        return true;
      } catch (IllegalArgumentException ex) {
        pending = ex;
      }
      throw a(pending);
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Runs a boolean check on this. When the check is false, a boolean field of this is cleared and
   * the method answers true. When it is true, a yes/no dialog is shown, and its answer is stored
   * in the same field and returned. With vl.o() true, the check's result is returned without
   * showing a dialog or touching the field.
   */
  @Override
  public boolean v_3(long key) {
    try {
      long paidCheckKey = key ^ 0x538fde744420L;
      long messageKey = key ^ 0x4a0a5ac4c4d4L;
      boolean direct = vl.o();
      boolean result;
      notPaid: {
        IllegalArgumentException pending;
        try {
          Object[] args = ArgumentPacker.pack(paidCheckKey);
          Method method = ArgumentPacker.resolveMethod(5390464715961367103L, key);
          try {
            result = (Boolean) method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // With vl.o() true the check's answer is returned directly, and the boolean field keeps
          // whatever value it had.
          if (direct) {
            return result;
          }
          // A false check takes the path without a dialog and still answers true.
          if (!result) {
            break notPaid;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw a(ex);
          } catch (IllegalArgumentException caught) {
            pending = caught;
            throw a(pending);
          }
        }
        try {
          // Each dialog text comes from a static String method given messageKey, a decrypted table
          // entry and an empty argument array. The title, message, yes text and no text use four
          // consecutive table selectors.
          Object[] titleArgs = ArgumentPacker.pack(messageKey,
              b(-1571398230 + -(char) -23907, 1571398230 + 28602, (int) key), new Object[0]);
          Method titleMethod = ArgumentPacker.resolveMethod(5305653330979876638L, key);
          String title;
          try {
            title = (String) titleMethod.invoke(null, titleArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] messageArgs = ArgumentPacker.pack(messageKey,
              b(-1571398230 + -(char) -23906, 1571398230 + 31525, (int) key), new Object[0]);
          Method messageMethod = ArgumentPacker.resolveMethod(5305653330979876638L, key);
          String message;
          try {
            message = (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // MessageDialogBuilder.yesNo builds a platform dialog. Its button texts are set before
          // guessWindowAndAsk, which shows the dialog modally and returns whether Yes was chosen.
          MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);
          Object[] yesArgs = ArgumentPacker.pack(messageKey,
              b(-1571398230 + -(char) -23905, 1571398230 + (char) -27471, (int) key), new Object[0]);
          Method yesMethod = ArgumentPacker.resolveMethod(5305653330979876638L, key);
          String yesText;
          try {
            yesText = (String) yesMethod.invoke(null, yesArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          MessageDialogBuilder.YesNo withYes = (MessageDialogBuilder.YesNo) (Object) dialog.yesText(yesText);
          Object[] noArgs = ArgumentPacker.pack(messageKey,
              b(-1571398230 + -(char) -23904, -1571398230 + -(char) -15025, (int) key), new Object[0]);
          Method noMethod = ArgumentPacker.resolveMethod(5305653330979876638L, key);
          String noText;
          try {
            noText = (String) noMethod.invoke(null, noArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          boolean confirmed = ((MessageDialogBuilder.YesNo) (Object) withYes.noText(noText))
              .guessWindowAndAsk();
          // The user's answer is written to a boolean field of this before being returned.
          ArgumentPacker.resolveField(5388853138013308100L, key).setBoolean(this, confirmed);
          return confirmed;
        } catch (IllegalArgumentException ex) {
          pending = ex;
        }
        throw a(pending);
      }
      // Clearing the field here means a failed check leaves it false even if an earlier call had
      // set it.
      ArgumentPacker.resolveField(5388853138013308100L, key).setBoolean(this, false);
      result = true;
      return result;
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Invokes a static method with a derived key only when a boolean field of this is true;
   * otherwise it does nothing.
   */
  @Override
  public void b_3(long key) {
    try {
      long notifyKey = key ^ 0x13182c06a08bL;
      try {
        if (ArgumentPacker.resolveField(-2346932240943099549L, key).getBoolean(this)) {
          Object[] args = ArgumentPacker.pack(notifyKey);
          Method method = ArgumentPacker.resolveMethod(-2347937224027536788L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Delegates to a static boolean method with a derived key and returns its answer.
   */
  @Override
  public boolean b_4(long key) {
    try {
      Object[] args = ArgumentPacker.pack(key ^ 0x7b178f8f0a1cL);
      Method method = ArgumentPacker.resolveMethod(-774326028796796361L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Returns a value cached in a field of this, and computes it through a method on this when the
   * field is null. Nothing here assigns the field, so the computation repeats on every call while
   * the field stays null. With vl.o() true, the field value is returned as it is, null included.
   */
  @Override
  public com.intellij.ide.v.g b_5(long key) {
    try {
      long rootKey = key ^ 0x5676bf0d6a63L;
      boolean direct = vl.o();
      com.intellij.ide.v.g cached = (com.intellij.ide.v.g) ArgumentPacker.resolveField(5715148100142124311L, key)
          .get(this);
      boolean skip = direct;
      com.intellij.ide.v.g result;
      try {
        result = cached;
        if (skip) {
          return result;
        }
        // A non-null field value is returned without calling the method on this.
        if (result != null) {
          return cached;
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
      Object[] args = ArgumentPacker.pack(rootKey);
      Method method = ArgumentPacker.resolveMethod(5716377707240678334L, key);
      try {
        result = (com.intellij.ide.v.g) method.invoke(this, args);
        return result;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Returns the value of a field of this. For a positive key, a null value first triggers a static
   * call with argument 1 before the return.
   */
  @Override
  @NotNull
  public com.intellij.ide.v.v.y b_6(long key) {
    try {
      try {
        com.intellij.ide.v.v.y descriptor = (com.intellij.ide.v.v.y) ArgumentPacker.resolveField(4516240298188545628L, key).get(this);
        if (key > 0L && descriptor == null) {
          Object[] args = ArgumentPacker.pack(1);
          Method method = ArgumentPacker.resolveMethod(4515499093040520423L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return descriptor;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Returns a field of this, read by id, with no further logic.
   */
  @Override
  public com.intellij.ide.v.g v(long key) {
    try {
      return (com.intellij.ide.v.g) ArgumentPacker.resolveField(2680664849044615166L, key).get(this);
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  @Override
  public Collection b(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object entries = ArgumentPacker.resolveField(-3538532266699600466L, key).get(this);
      Object[] valuesArgs = ArgumentPacker.pack();
      Method valuesMethod = ArgumentPacker.resolveMethod(-3652638807124118265L, key);
      Object values;
      try {
        values = valuesMethod.invoke(entries, valuesArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] wrapArgs = ArgumentPacker.pack(values);
      Method wrapMethod = ArgumentPacker.resolveMethod(-3652474074952044059L, key);
      try {
        return (Collection) wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  @Override
  public com.intellij.ide.async.D b(com.intellij.ide.v.g plugin, long key) {
    try {
      long rootKey = key ^ 0x58208c436522L;
      long rootInfoKey = key ^ 0x1dbf9a6419b1L;
      int rootInfoHigh = (int) (rootInfoKey >>> 48);
      int rootInfoMid = (int) (rootInfoKey << 16 >>> 48);
      int rootInfoLow = (int) (rootInfoKey << 32 >>> 32);
      long stateKey = key ^ 0x6057fae162dfL;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 48);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long licenseKey = key ^ 0x293690abaa52L;
      int licenseHigh = (int) (licenseKey >>> 48);
      int licenseMid = (int) (licenseKey << 16 >>> 48);
      int licenseLow = (int) (licenseKey << 32 >>> 32);
      long flagKey = key ^ 0xbf170a28782L;
      long infoKey = key ^ 0x4e8b791bab27L;
      boolean direct = vl.o();
      Object found;
      lookedUp: {
        notRoot: {
          IllegalArgumentException pending;
          try {
            found = plugin;
            if (direct) {
              break lookedUp;
            }
            Object[] args = ArgumentPacker.pack(rootKey);
            Method method = ArgumentPacker.resolveMethod(4617783268912459007L, key);
            com.intellij.ide.v.g root;
            try {
              root = (com.intellij.ide.v.g) method.invoke(this, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // found still holds plugin here, so the comparison uses the plugin's own equals, and a
            // null plugin fails with a NullPointerException.
            if (!found.equals(root)) {
              break notRoot;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException caught) {
              pending = caught;
              throw a(pending);
            }
          }
          try {
            Object rootInfo = ArgumentPacker.resolveField(4617644444630792889L, key).get(this);
            Object[] args = ArgumentPacker.pack((short) rootInfoHigh, (short) rootInfoMid, rootInfoLow);
            Method method = ArgumentPacker.resolveMethod(4619174369842673945L, key);
            try {
              // The root plugin never reaches the entry lookup; its answer comes entirely from the
              // other field's object.
              return (com.intellij.ide.async.D) method.invoke(rootInfo, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalArgumentException ex) {
            pending = ex;
          }
          throw a(pending);
        }
        Object entries = ArgumentPacker.resolveField(4619234283443602256L, key).get(this);
        Object[] args = ArgumentPacker.pack(plugin);
        Method method = ArgumentPacker.resolveMethod(4863459774891319277L, key);
        try {
          // A plugin with no entry gets null from this lookup, which leads to the null return
          // below.
          found = method.invoke(entries, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      o entry = (o) found;
      try {
        if (entry != null) {
          Object[] stateArgs = ArgumentPacker.pack((short) stateHigh, (short) stateMid, stateLow);
          Method stateMethod = ArgumentPacker.resolveMethod(4881788430760276776L, key);
          com.intellij.ide.async.O state;
          try {
            state = (com.intellij.ide.async.O) stateMethod.invoke(entry, stateArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] licenseArgs = ArgumentPacker.pack((short) licenseHigh, (short) licenseMid, licenseLow);
          Method licenseMethod = ArgumentPacker.resolveMethod(4879526495424604844L, key);
          Object license;
          try {
            license = licenseMethod.invoke(entry, licenseArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] flagArgs = ArgumentPacker.pack(flagKey);
          Method flagMethod = ArgumentPacker.resolveMethod(4879373536327357245L, key);
          boolean flag;
          try {
            flag = (Boolean) flagMethod.invoke(license, flagArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The literal true and infoKey are passed as fixed arguments to the D constructor,
          // between the state and the boolean read from the entry.
          return new com.intellij.ide.async.D(plugin, state, true, flag, infoKey);
        }
        return null;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Answers whether a plugin passes a boolean check on its entry. With vl.o() false, the root
   * plugin answers false without a lookup. With a non-negative key, a plugin without an entry also
   * answers false.
   */
  @Override
  public boolean b(long key, com.intellij.ide.v.g plugin) {
    try {
      long rootKey = key ^ 0x49769d600f3aL;
      long allowKey = key ^ 0x392faabb5371L;
      int allowHigh = (int) (allowKey >>> 48);
      int allowMid = (int) (allowKey << 16 >>> 48);
      int allowLow = (int) (allowKey << 32 >>> 32);
      int direct = vl.o() ? 1 : 0;
      Object found;
      lookedUp: {
        notRoot: {
          IllegalArgumentException pending;
          try {
            found = plugin;
            if (direct != 0) {
              break lookedUp;
            }
            Object[] args = ArgumentPacker.pack(rootKey);
            Method method = ArgumentPacker.resolveMethod(3030280695624206055L, key);
            com.intellij.ide.v.g root;
            try {
              root = (com.intellij.ide.v.g) method.invoke(this, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!found.equals(root)) {
              break notRoot;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException caught) {
              pending = caught;
              throw a(pending);
            }
          }
          try {
            // The root plugin is excluded from the entry check entirely.
            return false;
          } catch (IllegalArgumentException ex) {
            pending = ex;
          }
          throw a(pending);
        }
        Object entries = ArgumentPacker.resolveField(3027193338501867848L, key).get(this);
        Object[] args = ArgumentPacker.pack(plugin);
        Method method = ArgumentPacker.resolveMethod(2983190223295297013L, key);
        try {
          found = method.invoke(entries, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      o entry = (o) found;
      o target;
      int shortHigh;
      boolean allowed;
      IllegalArgumentException pending;
      prepared: {
        try {
          target = entry;
          shortHigh = direct;
          // A negative key skips the null check on the entry.
          if (key < 0L) {
            break prepared;
          }
          if (shortHigh == 0) {
            if (target == null) {
              allowed = false;
              return allowed;
            }
            target = entry;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        try {
          shortHigh = (short) allowHigh;
        } catch (IllegalArgumentException ex) {
          pending = ex;
          throw a(pending);
        }
      }
      try {
        Object[] args = ArgumentPacker.pack((short) shortHigh, (short) allowMid, allowLow);
        Method method = ArgumentPacker.resolveMethod(3003886978264643240L, key);
        o receiver = target;
        try {
          // The entry's own boolean answer is returned unchanged, whichever mode is active.
          allowed = (Boolean) method.invoke(receiver, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (direct != 0) {
          return allowed;
        }
        if (!allowed) {
          allowed = false;
          return allowed;
        }
        return true;
      } catch (IllegalArgumentException ex) {
        pending = ex;
      }
      throw a(pending);
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Returns the dependents collection for a plugin. The root plugin takes its container from a
   * field of another field of this; any other plugin is looked up in the entry field. A non-null
   * container supplies the collection through a call with dependentsKey. A null container falls
   * back to a List from a static no-argument method.
   */
  @Override
  @NotNull
  public Collection b(com.intellij.ide.v.g plugin, short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long rootKey = key ^ 0x5d49c0c8419dL;
      long dependentsKey = key ^ 0x4dd6970d3a64L;
      boolean direct = vl.o();
      Z container;
      resolved: {
        Object found;
        lookedUp: {
          notRoot: {
            IllegalArgumentException pending;
            try {
              found = plugin;
              if (direct) {
                break lookedUp;
              }
              Object[] args = ArgumentPacker.pack(rootKey);
              Method method = ArgumentPacker.resolveMethod(7253799281097689152L, key);
              com.intellij.ide.v.g root;
              try {
                root = (com.intellij.ide.v.g) method.invoke(this, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (!found.equals(root)) {
                break notRoot;
              }
            } catch (IllegalArgumentException ex) {
              try {
                throw a(ex);
              } catch (IllegalArgumentException caught) {
                pending = caught;
                throw a(pending);
              }
            }
            try {
              Object rootInfo = ArgumentPacker.resolveField(7253661008584842758L, key).get(this);
              container = (Z) ArgumentPacker.resolveField(7448168128939537057L, key).get(rootInfo);
              break resolved;
            } catch (IllegalArgumentException ex) {
              pending = ex;
            }
            throw a(pending);
          }
          Object entries = ArgumentPacker.resolveField(7252436361754273775L, key).get(this);
          Object[] args = ArgumentPacker.pack(plugin);
          Method method = ArgumentPacker.resolveMethod(7476397097987046226L, key);
          try {
            found = method.invoke(entries, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        container = (Z) found;
      }
      Z source = container;
      Collection dependents;
      done: {
        Object value;
        InvocationTargetException invocationError;
        fetched: {
          present: {
            try {
              value = source;
              if (keyHigh < 0) {
                break fetched;
              }
              if (direct) {
                break present;
              }
              // Only a null container reaches the static List fallback.
              if (value != null) {
                value = source;
                break present;
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
            Object[] args = ArgumentPacker.pack();
            Method method = ArgumentPacker.resolveMethod(7422387489581152522L, key);
            try {
              dependents = (List) method.invoke(null, args);
              break done;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          Object[] args = ArgumentPacker.pack(dependentsKey);
          Method method = ArgumentPacker.resolveMethod(7434543079169685853L, key);
          Object receiver = value;
          try {
            value = method.invoke(receiver, args);
          } catch (InvocationTargetException ex) {
            invocationError = ex;
            throw invocationError.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          dependents = (Collection) value;
          break done;
        } catch (InvocationTargetException ex) {
          invocationError = ex;
        }
        throw invocationError.getTargetException();
      }
      try {
        // For a non-negative middle part, a null result triggers a static call with argument 2
        // before returning.
        if (keyMid >= 0 && dependents == null) {
          Object[] args = ArgumentPacker.pack(2);
          Method method = ArgumentPacker.resolveMethod(7253058157786498789L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return dependents;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Applies a new state for a plugin, then returns the result of a delegate call on this with
   * (plugin, delegateKey). With a positive key and vl.o() false, a u state goes through three
   * boolean manager checks; a false check jumps to the delegate call, and passing all three saves
   * the manager first. Any other state resolves a status and, if the status is active, may write a
   * history record, update the target, refresh and save.
   */
  @Override
  public com.intellij.ide.async.D b(long key, com.intellij.ide.v.g plugin, com.intellij.ide.async.O pluginState) {
    try {
      long rootKey = key ^ 0x300ed8b51f5fL;
      long enabledKey = key ^ 0xed04f5fa9c2L;
      long idKey = key ^ 0x38470a1319a4L;
      long buildKey = key ^ 0x29f4aaf2f54eL;
      long saveKey = key ^ 0x19408c7c1308L;
      long licenseKey = key ^ 0x2b88328f6ca2L;
      int licenseHigh = (int) (licenseKey >>> 48);
      int licenseMid = (int) (licenseKey << 16 >>> 48);
      int licenseLow = (int) (licenseKey << 32 >>> 32);
      long resolveKey = key ^ 0x6dd0bc4d5f83L;
      long fallbackKey = key ^ 0x381a6154c9b4L;
      int fallbackHigh = (int) (fallbackKey >>> 48);
      int fallbackMid = (int) (fallbackKey << 16 >>> 48);
      int fallbackLow = (int) (fallbackKey << 32 >>> 32);
      long activeKey = key ^ 0x179fa545be17L;
      long recordKey = key ^ 0x206f8c97cbccL;
      long updateKey = key ^ 0x1896068a9c48L;
      int updateHigh = (int) (updateKey >>> 48);
      int updateMid = (int) (updateKey << 16 >>> 48);
      int updateLow = (int) (updateKey << 32 >>> 32);
      long refreshKey = key ^ 0x5ab93205df60L;
      long delegateKey = key ^ 0x682e54f67a7dL;
      boolean direct = vl.o();
      Object[] rootArgs = ArgumentPacker.pack(rootKey);
      Method rootMethod = ArgumentPacker.resolveMethod(4208826352091174530L, key);
      com.intellij.ide.v.g root;
      try {
        root = (com.intellij.ide.v.g) rootMethod.invoke(this, rootArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // isRoot decides where the container comes from. For states that are not u, it also decides
      // whether the status comes from the resolver or from the fallback method.
      boolean isRoot = plugin.equals(root);
      boolean skip = direct;
      Object entries = ArgumentPacker.resolveField(4208536014924298541L, key).get(this);
      Object[] entryArgs = ArgumentPacker.pack(plugin);
      Method entryMethod = ArgumentPacker.resolveMethod(4108147950616192400L, key);
      Object found;
      try {
        found = entryMethod.invoke(entries, entryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      o entry = (o) found;
      Z container;
      selected: {
        fromEntry: {
          try {
            try {
              // Only a root plugin without its own entry takes its container from the manager's
              // field. Every other case uses the entry, which may be null.
              if (entry != null || !isRoot) {
                break fromEntry;
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
            Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
            container = (Z) ArgumentPacker.resolveField(4152134364382030947L, key).get(manager);
            break selected;
          } catch (IllegalArgumentException ex) {
            throw a(ex);
          }
        }
        container = entry;
      }
      Z target = container;
      Object outcome;
      InvocationTargetException invocationError;
      delegated: {
        delegate: {
          handled: {
            boolean useLicense;
            decided: {
              IllegalArgumentException saveError;
              IllegalArgumentException fallbackError;
              saveFailed: {
                IllegalArgumentException buildCheckError;
                buildFailed: {
                  IllegalArgumentException idSkipError;
                  idSkipFailed: {
                    IllegalArgumentException idCheckError;
                    idFailed: {
                      IllegalArgumentException enabledSkipError;
                      enabledSkipFailed: {
                        IllegalArgumentException enabledCheckError;
                        enabledFailed: {
                          IllegalArgumentException skipCheckError;
                          skipFailed: {
                            IllegalArgumentException typeCheckError;
                            typeFailed: {
                              try {
                                // With a non-negative key, a null target skips every check and
                                // update and goes straight to the delegate call.
                                if (key >= 0L && target == null) {
                                  break handled;
                                }
                                // The instanceof result picks the branch: u states go through the
                                // three manager checks, and other states continue with useLicense
                                // replaced by isRoot.
                                useLicense = pluginState instanceof u;
                                // A non-positive key or vl.o() true skips the checks, and the
                                // status is then resolved with useLicense still holding the
                                // instanceof result.
                                if (key <= 0L || skip || key <= 0L) {
                                  break decided;
                                }
                              } catch (IllegalArgumentException ex) {
                                try {
                                  throw a(ex);
                                } catch (IllegalArgumentException caught) {
                                  typeCheckError = caught;
                                  break typeFailed;
                                }
                              }
                              checks: {
                                try {
                                  try {
                                    if (!useLicense) {
                                      break checks;
                                    }
                                  } catch (IllegalArgumentException ex) {
                                    typeCheckError = ex;
                                    break typeFailed;
                                  }
                                  outcome = this;
                                  if (skip) {
                                    break delegate;
                                  }
                                } catch (IllegalArgumentException ex) {
                                  skipCheckError = ex;
                                  break skipFailed;
                                }
                                try {
                                  try {
                                    Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(outcome);
                                    Object[] args = ArgumentPacker.pack(enabledKey);
                                    Method method = ArgumentPacker.resolveMethod(4173147671675976662L, key);
                                    boolean passed;
                                    try {
                                      // First check, with enabledKey only. A false result ends
                                      // processing and delegates.
                                      passed = (Boolean) method.invoke(manager, args);
                                    } catch (InvocationTargetException ex) {
                                      throw ex.getTargetException();
                                    }
                                    if (!passed) {
                                      break handled;
                                    }
                                  } catch (IllegalArgumentException ex) {
                                    enabledCheckError = ex;
                                    break enabledFailed;
                                  }
                                  outcome = this;
                                  if (skip) {
                                    break delegate;
                                  }
                                } catch (IllegalArgumentException ex) {
                                  enabledSkipError = ex;
                                  break enabledSkipFailed;
                                }
                                try {
                                  try {
                                    Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(outcome);
                                    Object[] idArgs = ArgumentPacker.pack(idKey);
                                    Method idMethod = ArgumentPacker.resolveMethod(4113187220296043957L, key);
                                    Object pluginKey;
                                    try {
                                      // The plugin's identifier is read from the plugin itself,
                                      // and the manager checks that identifier.
                                      pluginKey = idMethod.invoke(plugin, idArgs);
                                    } catch (InvocationTargetException ex) {
                                      throw ex.getTargetException();
                                    }
                                    Object[] checkArgs = ArgumentPacker.pack(pluginKey);
                                    Method checkMethod = ArgumentPacker.resolveMethod(4150950583368741468L, key);
                                    boolean passed;
                                    try {
                                      passed = (Boolean) checkMethod.invoke(manager, checkArgs);
                                    } catch (InvocationTargetException ex) {
                                      throw ex.getTargetException();
                                    }
                                    if (!passed) {
                                      break handled;
                                    }
                                  } catch (IllegalArgumentException ex) {
                                    idCheckError = ex;
                                    break idFailed;
                                  }
                                  outcome = this;
                                  if (key <= 0L) {
                                    break delegated;
                                  }
                                  if (skip) {
                                    break delegate;
                                  }
                                } catch (IllegalArgumentException ex) {
                                  idSkipError = ex;
                                  break idSkipFailed;
                                }
                                try {
                                  try {
                                    Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(outcome);
                                    // The build time comes from ApplicationInfoImpl's shadow
                                    // instance. It is converted to milliseconds since the epoch
                                    // and wrapped in a java.util.Date for the third check,
                                    // together with the target.
                                    Object[] args = ArgumentPacker.pack(buildKey, target,
                                        new Date(ApplicationInfoImpl.getShadowInstance()
                                            .getBuildTime().toInstant()
                                            .toEpochMilli()));
                                    Method method = ArgumentPacker.resolveMethod(4151229605830222481L, key);
                                    boolean passed;
                                    try {
                                      passed = (Boolean) method.invoke(manager, args);
                                    } catch (InvocationTargetException ex) {
                                      throw ex.getTargetException();
                                    }
                                    if (!passed) {
                                      break handled;
                                    }
                                  } catch (IllegalArgumentException ex) {
                                    buildCheckError = ex;
                                    break buildFailed;
                                  }
                                  // All three checks passed, so the manager saves and processing
                                  // moves to the delegate call without resolving a status.
                                  Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
                                  Object[] args = ArgumentPacker.pack(saveKey);
                                  Method method = ArgumentPacker.resolveMethod(4163777955673110804L, key);
                                  try {
                                    method.invoke(manager, args);
                                  } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                  }
                                  if (!skip) {
                                    break handled;
                                  }
                                } catch (IllegalArgumentException ex) {
                                  saveError = ex;
                                  break saveFailed;
                                }
                              }
                              try {
                                // States that are not u use the resolver path only for the root
                                // plugin.
                                useLicense = isRoot;
                                break decided;
                              } catch (IllegalArgumentException ex) {
                                fallbackError = ex;
                                throw a(fallbackError);
                              }
                            }
                            try {
                              throw a(typeCheckError);
                            } catch (IllegalArgumentException ex) {
                              skipCheckError = ex;
                            }
                          }
                          try {
                            throw a(skipCheckError);
                          } catch (IllegalArgumentException ex) {
                            enabledCheckError = ex;
                          }
                        }
                        try {
                          throw a(enabledCheckError);
                        } catch (IllegalArgumentException ex) {
                          enabledSkipError = ex;
                        }
                      }
                      try {
                        throw a(enabledSkipError);
                      } catch (IllegalArgumentException ex) {
                        idCheckError = ex;
                      }
                    }
                    try {
                      throw a(idCheckError);
                    } catch (IllegalArgumentException ex) {
                      idSkipError = ex;
                    }
                  }
                  try {
                    throw a(idSkipError);
                  } catch (IllegalArgumentException ex) {
                    buildCheckError = ex;
                  }
                }
                try {
                  throw a(buildCheckError);
                } catch (IllegalArgumentException ex) {
                  saveError = ex;
                }
              }
              try {
                throw a(saveError);
              } catch (IllegalArgumentException ex) {
                fallbackError = ex;
              }
              throw a(fallbackError);
            }
            P status;
            resolvedStatus: {
              try {
                // Resolver path: the target supplies a value, and the manager resolves that value
                // together with pluginState.
                if (useLicense) {
                  Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
                  Object[] licenseArgs = ArgumentPacker.pack((short) licenseHigh, (short) licenseMid, licenseLow);
                  Method licenseMethod = ArgumentPacker.resolveMethod(4162928981333671429L, key);
                  Object license;
                  try {
                    license = licenseMethod.invoke(target, licenseArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] resolveArgs = ArgumentPacker.pack(resolveKey, license, pluginState);
                  Method resolveMethod = ArgumentPacker.resolveMethod(4152297262378418601L, key);
                  try {
                    status = (P) resolveMethod.invoke(manager, resolveArgs);
                    break resolvedStatus;
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
              } catch (IllegalArgumentException ex) {
                throw a(ex);
              }
              Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
              // Fallback path: the manager derives the status from the entry and pluginState, with
              // a null argument and the split fallbackKey placed around them.
              Object[] fallbackArgs = ArgumentPacker.pack((short) fallbackHigh, entry, (short) fallbackMid, pluginState, null,
                  fallbackLow);
              Method fallbackMethod = ArgumentPacker.resolveMethod(4164437802959786933L, key);
              try {
                status = (P) fallbackMethod.invoke(manager, fallbackArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            P resolved = status;
            Object[] activeArgs = ArgumentPacker.pack(activeKey);
            Method activeMethod = ArgumentPacker.resolveMethod(4173359555551502239L, key);
            boolean active;
            try {
              // Only an active status leads to recording, updating, refreshing and saving. An
              // inactive status goes straight to the delegate call.
              active = (Boolean) activeMethod.invoke(resolved, activeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (active) {
              Object[] licenseArgs = ArgumentPacker.pack();
              Method licenseMethod = ArgumentPacker.resolveMethod(4173720166937093633L, key);
              com.intellij.b.a.p license;
              try {
                // Reads pluginState's own value, which the history record below needs.
                license = (com.intellij.b.a.p) licenseMethod.invoke(pluginState, licenseArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              refreshed: {
                updated: {
                  recorded: {
                    IllegalArgumentException recordError;
                    IllegalArgumentException rethrownError;
                    recordFailed: {
                      IllegalArgumentException checkError;
                      checkFailed: {
                        try {
                          boolean proceed = skip;
                          if (key >= 0L) {
                            // With a non-negative key and vl.o() false, non-root plugins skip the
                            // history step and go to the update. Root plugins continue to the two
                            // conditions that guard the record.
                            if (proceed) {
                              break refreshed;
                            }
                            proceed = isRoot;
                          }
                          if (!proceed) {
                            break recorded;
                          }
                        } catch (IllegalArgumentException ex) {
                          try {
                            throw a(ex);
                          } catch (IllegalArgumentException caught) {
                            checkError = caught;
                            break checkFailed;
                          }
                        }
                        try {
                          try {
                            if (key <= 0L) {
                              break updated;
                            }
                            // The record is written only when the status is the same object as a
                            // static field and the value read from pluginState is non-null. The
                            // comparison is by reference, not by equals.
                            if (resolved != (P) ArgumentPacker.resolveField(4178219199841272162L, key).get(null)) {
                              break recorded;
                            }
                          } catch (IllegalArgumentException ex) {
                            checkError = ex;
                            break checkFailed;
                          }
                          if (key < 0L) {
                            break updated;
                          }
                          if (license == null) {
                            break recorded;
                          }
                        } catch (IllegalArgumentException ex) {
                          recordError = ex;
                          break recordFailed;
                        }
                        try {
                          Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
                          Object history = ArgumentPacker.resolveField(4177677674590535733L, key).get(manager);
                          Object[] idArgs = ArgumentPacker.pack(idKey);
                          Method idMethod = ArgumentPacker.resolveMethod(4113187220296043957L, key);
                          Object pluginKey;
                          try {
                            pluginKey = idMethod.invoke(plugin, idArgs);
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                          // The history entry holds the plugin identifier, the value from
                          // pluginState, the current time and recordKey.
                          Object[] recordArgs = ArgumentPacker.pack(pluginKey, license, new Date(), recordKey);
                          Method recordMethod = ArgumentPacker.resolveMethod(4116094838000690222L, key);
                          try {
                            recordMethod.invoke(history, recordArgs);
                            break recorded;
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                        } catch (IllegalArgumentException ex) {
                          rethrownError = ex;
                          throw a(rethrownError);
                        }
                      }
                      try {
                        throw a(checkError);
                      } catch (IllegalArgumentException ex) {
                        recordError = ex;
                      }
                    }
                    try {
                      throw a(recordError);
                    } catch (IllegalArgumentException ex) {
                      rethrownError = ex;
                    }
                    throw a(rethrownError);
                  }
                  // The target receives pluginState and true, placed between the split parts of
                  // updateKey.
                  Object[] updateArgs = ArgumentPacker.pack((short) updateHigh, pluginState, true, (short) updateMid, updateLow);
                  Method updateMethod = ArgumentPacker.resolveMethod(4174772999796810475L, key);
                  try {
                    updateMethod.invoke(target, updateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
                Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
                // The manager is refreshed with true and null after the target update.
                Object[] refreshArgs = ArgumentPacker.pack(refreshKey, true, null);
                Method refreshMethod = ArgumentPacker.resolveMethod(4177762286960160968L, key);
                try {
                  refreshMethod.invoke(manager, refreshArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              Object manager = ArgumentPacker.resolveField(4208687546465534148L, key).get(this);
              Object[] saveArgs = ArgumentPacker.pack(saveKey);
              Method saveMethod = ArgumentPacker.resolveMethod(4163777955673110804L, key);
              try {
                // The manager is saved after every active change, whether or not a history record
                // was written.
                saveMethod.invoke(manager, saveArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
          }
          // Every path that had not already set outcome to this arrives here and uses this as the
          // delegate receiver.
          outcome = this;
        }
        Object[] delegateArgs = ArgumentPacker.pack(plugin, delegateKey);
        Method delegateMethod = ArgumentPacker.resolveMethod(4209240821345348420L, key);
        Object receiver = outcome;
        try {
          // The delegate's result is the method's return value, cast to com.intellij.ide.async.D.
          outcome = delegateMethod.invoke(receiver, delegateArgs);
        } catch (InvocationTargetException ex) {
          invocationError = ex;
          throw invocationError.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (com.intellij.ide.async.D) outcome;
      } catch (InvocationTargetException ex) {
        invocationError = ex;
      }
      throw invocationError.getTargetException();
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Returns a string for a plugin. The root plugin uses a String field of this. Other plugins read
   * the string from their entry through an intermediate object. A null from either source,
   * including a missing entry, falls back to a String method on the plugin itself.
   */
  @Override
  public String v(com.intellij.ide.v.g plugin) {
    try {
      // Fixed key; this method takes no key material from its caller.
      long key = 54209294555275L;
      long rootKey = key ^ 0x47a0f3ccffb4L;
      long infoKey = key ^ 0x36b6ef2430c4L;
      int infoHigh = (int) (infoKey >>> 48);
      int infoMid = (int) (infoKey << 16 >>> 48);
      int infoLow = (int) (infoKey << 32 >>> 32);
      long nameKey = key ^ 0x55ff53048888L;
      long fallbackKey = key ^ 0x733611f6c6aeL;
      boolean direct = vl.o();
      String name = null;
      boolean skip = direct;
      named: {
        Object found;
        lookedUp: {
          notRoot: {
            try {
              found = plugin;
              if (skip) {
                break lookedUp;
              }
              Object[] args = ArgumentPacker.pack(rootKey);
              Method method = ArgumentPacker.resolveMethod(-2701114232152557975L, key);
              com.intellij.ide.v.g root;
              try {
                root = (com.intellij.ide.v.g) method.invoke(this, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (!found.equals(root)) {
                break notRoot;
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
            // The root plugin's string comes straight from the field and skips the entry lookup.
            name = (String) ArgumentPacker.resolveField(-2701669199619234153L, key).get(this);
            break named;
          }
          Object entries = ArgumentPacker.resolveField(-2698554911159100986L, key).get(this);
          Object[] args = ArgumentPacker.pack(plugin);
          Method method = ArgumentPacker.resolveMethod(-2744832485291211397L, key);
          try {
            found = method.invoke(entries, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        o entry = (o) found;
        o target;
        try {
          target = entry;
          if (!skip) {
            if (target == null) {
              // A missing entry leaves name null, so the plugin fallback below is used.
              break named;
            }
            target = entry;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        Object[] infoArgs = ArgumentPacker.pack((short) infoHigh, (short) infoMid, infoLow);
        Method infoMethod = ArgumentPacker.resolveMethod(-2800798069020659654L, key);
        o receiver = target;
        Object info;
        try {
          info = infoMethod.invoke(receiver, infoArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] nameArgs = ArgumentPacker.pack(nameKey);
        Method nameMethod = ArgumentPacker.resolveMethod(-2800984688659048388L, key);
        try {
          name = (String) nameMethod.invoke(info, nameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      String value;
      try {
        value = name;
        if (skip) {
          return value;
        }
        // Any non-null string is returned without consulting the plugin.
        if (value != null) {
          return name;
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
      Object[] args = ArgumentPacker.pack(fallbackKey);
      Method method = ArgumentPacker.resolveMethod(-2805971281553095892L, key);
      try {
        value = (String) method.invoke(plugin, args);
        return value;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Processes every dependent of a plugin, then saves. With vl.o() false, keyHigh non-negative and
   * keyLow positive, the first pass calls a method on each dependent and ignores anything it
   * throws. The second pass calls another method on each dependent and reads a value from it. The
   * first dependent whose value is non-null and reports false for paidKey is passed with the
   * plugin to a method on this, which ends the pass. A save on a field's object follows, then a
   * static call for the root plugin.
   */
  @Override
  public void b_7(short keyHigh, short keyMid, int keyLow, com.intellij.ide.v.g plugin) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long rootKey = key ^ 0x6f82734ef3f1L;
      long dependentsKey = key ^ 0x32cbb386b26cL;
      int dependentsHigh = (int) (dependentsKey >>> 48);
      int dependentsMid = (int) (dependentsKey << 16 >>> 48);
      int dependentsLow = (int) (dependentsKey << 32 >>> 32);
      long disableKey = key ^ 0x18ac92597dd5L;
      int disableHigh = (int) (disableKey >>> 32);
      int disableLow = (int) (disableKey << 32 >>> 32);
      long markKey = key ^ 0x7940a6fcab32L;
      int markHigh = (int) (markKey >>> 48);
      int markMid = (int) (markKey << 16 >>> 48);
      int markLow = (int) (markKey << 32 >>> 32);
      long paidKey = key ^ 0x57129adb725fL;
      long cascadeKey = key ^ 0x5f8cabfbecaeL;
      long saveKey = key ^ 0x46cc2787ffa6L;
      long restartKey = key ^ 0x5587034a927L;
      boolean direct = vl.o();
      Object[] rootArgs = ArgumentPacker.pack(rootKey);
      Method rootMethod = ArgumentPacker.resolveMethod(-2970512321328612820L, key);
      com.intellij.ide.v.g root;
      try {
        root = (com.intellij.ide.v.g) rootMethod.invoke(this, rootArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Compared once, up front. It decides the final static call on both the normal path and the
      // failure path.
      boolean isRoot = plugin.equals(root);
      boolean skip = direct;
      Throwable finalError;
      failed: {
        Throwable pendingError;
        pending: {
          boolean restart;
          restartCheck: {
            skipSave: {
              saved: {
                try {
                  Object[] dependentsArgs = ArgumentPacker.pack(plugin, (short) dependentsHigh, (short) dependentsMid, dependentsLow);
                  Method dependentsMethod = ArgumentPacker.resolveMethod(-2970465064376268644L, key);
                  Collection dependents;
                  try {
                    // The dependents come from a call on this with (plugin, split key), the
                    // argument order of b(com.intellij.ide.v.g, short, short, int).
                    dependents = (Collection) dependentsMethod.invoke(this, dependentsArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Collection dependentList = dependents;
                  Object[] iteratorArgs = ArgumentPacker.pack();
                  Method iteratorMethod = ArgumentPacker.resolveMethod(-3057480286452835180L, key);
                  Object iterator;
                  try {
                    iterator = (Iterator) iteratorMethod.invoke(dependentList, iteratorArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  while (true) {
                    Object hasNextTarget = iterator;
                    Object[] hasNextArgs = ArgumentPacker.pack();
                    Method hasNextMethod = ArgumentPacker.resolveMethod(-3054601849356315741L, key);
                    boolean hasNext;
                    try {
                      hasNext = (Boolean) hasNextMethod.invoke(hasNextTarget, hasNextArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    Object current = null;
                    int exhausted;
                    // exhausted becomes 1 once the first pass has consumed the last element, and
                    // the same loop then starts the second pass.
                    if (hasNext) {
                      Object nextTarget = iterator;
                      Object[] nextArgs = ArgumentPacker.pack();
                      Method nextMethod = ArgumentPacker.resolveMethod(-3055686731145907736L, key);
                      try {
                        current = nextMethod.invoke(nextTarget, nextArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      exhausted = 0;
                    } else {
                      exhausted = 1;
                    }
                    while (true) {
                      boolean more = false;
                      int checking;
                      prepared: {
                        if (exhausted == 0) {
                          com.intellij.ide.async.O dependentState = (com.intellij.ide.async.O) current;
                          disabled: {
                            try {
                              Object[] disableArgs = ArgumentPacker.pack(disableHigh, disableLow);
                              Method disableMethod = ArgumentPacker.resolveMethod(-3069277302919165088L, key);
                              try {
                                // Any Throwable from this call is swallowed, so a failing
                                // dependent does not stop the remaining ones from being processed.
                                disableMethod.invoke(dependentState, disableArgs);
                              } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                              }
                            } catch (Throwable ignored) {
                              break disabled;
                            }
                            more = skip;
                            if (keyHigh < 0) {
                              checking = 1;
                              break prepared;
                            }
                            if (more) {
                              checking = 0;
                              break prepared;
                            }
                          }
                          if (skip) {
                            exhausted = 1;
                            continue;
                          }
                          // With vl.o() false and keyHigh non-negative, each element continues
                          // with the next boolean check on the iterator for the first pass.
                          break;
                        }
                        Object[] resetArgs = ArgumentPacker.pack();
                        Method resetMethod = ArgumentPacker.resolveMethod(-3057480286452835180L, key);
                        try {
                          // A new iterator from the same collection starts the second pass, so
                          // every dependent is visited again.
                          current = (Iterator) resetMethod.invoke(dependentList, resetArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        if (keyHigh < 0) {
                          exhausted = 0;
                          continue;
                        }
                        iterator = current;
                        checking = 0;
                      }
                      while (true) {
                        if (checking != 0) {
                          if (more) {
                            Object nextTarget = iterator;
                            Object[] nextArgs = ArgumentPacker.pack();
                            Method nextMethod = ArgumentPacker.resolveMethod(-3055686731145907736L, key);
                            Object nextValue;
                            try {
                              nextValue = nextMethod.invoke(nextTarget, nextArgs);
                            } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                            }
                            com.intellij.ide.async.O dependent = (com.intellij.ide.async.O) nextValue;
                            Object[] markArgs = ArgumentPacker.pack((short) markHigh, (short) markMid, markLow);
                            Method markMethod = ArgumentPacker.resolveMethod(-3080162979226347585L, key);
                            try {
                              // Called on every dependent the second pass reaches, before that
                              // dependent's value is examined.
                              markMethod.invoke(dependent, markArgs);
                            } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                            }
                            Object[] licenseArgs = ArgumentPacker.pack();
                            Method licenseMethod = ArgumentPacker.resolveMethod(-3079802522738586961L, key);
                            com.intellij.b.a.p license;
                            try {
                              license = (com.intellij.b.a.p) licenseMethod.invoke(dependent, licenseArgs);
                            } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                            }
                            Throwable stepError;
                            stepFailed: {
                              nextStep: {
                                Throwable checkError;
                                checkFailed: {
                                  InvocationTargetException invocationError;
                                  invocationFailed: {
                                    Object paidValue;
                                    converted: {
                                      query: {
                                        licensed: {
                                          Throwable guardError;
                                          try {
                                            restart = skip;
                                            // A non-positive low part leaves the loop at once,
                                            // skips the save, and goes straight to the final
                                            // decision on the static call.
                                            if (keyLow <= 0) {
                                              break restartCheck;
                                            }
                                            if (restart) {
                                              break skipSave;
                                            }
                                            try {
                                              paidValue = license;
                                              if (keyHigh >= 0) {
                                                if (!skip) {
                                                  // A null value moves on to the next dependent
                                                  // without the paidKey check.
                                                  if (paidValue != null) {
                                                    break licensed;
                                                  }
                                                  break nextStep;
                                                }
                                                break query;
                                              }
                                              break converted;
                                            } catch (Throwable ex) {
                                              guardError = ex;
                                            }
                                          } catch (Throwable ex) {
                                            try {
                                              throw a(ex);
                                            } catch (Throwable caught) {
                                              guardError = caught;
                                            }
                                          }
                                          throw a(guardError);
                                        }
                                        paidValue = license;
                                      }
                                      try {
                                        Object[] paidArgs = ArgumentPacker.pack(paidKey);
                                        Method paidMethod = ArgumentPacker.resolveMethod(-3047475602743544686L, key);
                                        Object paidTarget = paidValue;
                                        try {
                                          paidValue = paidMethod.invoke(paidTarget, paidArgs);
                                        } catch (InvocationTargetException ex) {
                                          invocationError = ex;
                                          break invocationFailed;
                                        }
                                      } catch (Throwable ex) {
                                        checkError = ex;
                                        break checkFailed;
                                      }
                                    }
                                    try {
                                      boolean isPaid;
                                      try {
                                        if (false) {
                                          throw (InvocationTargetException) null;
                                        }
                                        isPaid = (Boolean) paidValue;
                                      } catch (InvocationTargetException ex) {
                                        invocationError = ex;
                                        break invocationFailed;
                                      }
                                      // Only a value reporting false leads to the call on this
                                      // with (cascadeKey, plugin, dependent). With vl.o() false,
                                      // that call also ends the second pass.
                                      if (!isPaid) {
                                        try {
                                          Object[] cascadeArgs = ArgumentPacker.pack(cascadeKey, plugin, dependent);
                                          Method cascadeMethod = ArgumentPacker.resolveMethod(-2970374462661187048L, key);
                                          try {
                                            cascadeMethod.invoke(this, cascadeArgs);
                                          } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                          }
                                          if (!skip) {
                                            break;
                                          }
                                        } catch (Throwable ex) {
                                          stepError = ex;
                                          break stepFailed;
                                        }
                                      }
                                      break nextStep;
                                    } catch (Throwable ex) {
                                      checkError = ex;
                                      break checkFailed;
                                    }
                                  }
                                  try {
                                    throw invocationError.getTargetException();
                                  } catch (Throwable ex) {
                                    checkError = ex;
                                  }
                                }
                                try {
                                  throw a(checkError);
                                } catch (Throwable ex) {
                                  stepError = ex;
                                  break stepFailed;
                                }
                              }
                              try {
                                if (skip) {
                                  break;
                                }
                                // Resets the loop to the boolean check on the iterator so the next
                                // dependent is fetched.
                                checking = 0;
                                continue;
                              } catch (Throwable ex) {
                                stepError = ex;
                              }
                            }
                            throw a(stepError);
                          }
                          break;
                        }
                        Object moreTarget = iterator;
                        Object[] moreArgs = ArgumentPacker.pack();
                        Method moreMethod = ArgumentPacker.resolveMethod(-3054601849356315741L, key);
                        try {
                          more = (Boolean) moreMethod.invoke(moreTarget, moreArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        checking = 1;
                      }
                      // Both passes ended normally, so execution falls through to the save below.
                      break saved;
                    }
                  }
                } catch (Throwable thrown) {
                  // On any failure, the save still runs, and so does the static call for a root
                  // plugin with a positive low part, before the original throwable is rethrown.
                  try {
                    Object manager = ArgumentPacker.resolveField(-2970655521779241878L, key).get(this);
                    Object[] saveArgs = ArgumentPacker.pack(saveKey);
                    Method saveMethod = ArgumentPacker.resolveMethod(-3069508321321642566L, key);
                    try {
                      saveMethod.invoke(manager, saveArgs);
                    } catch (InvocationTargetException invocation) {
                      throw invocation.getTargetException();
                    }
                    if (keyLow > 0 && isRoot) {
                      Object[] restartArgs = ArgumentPacker.pack(restartKey);
                      Method restartMethod = ArgumentPacker.resolveMethod(-2970574992340808768L, key);
                      try {
                        restartMethod.invoke(null, restartArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                    }
                  } catch (Throwable cleanupError) {
                    throw a(cleanupError);
                  }
                  // The first failure is rethrown. An exception from the cleanup itself would
                  // leave through a instead and replace it.
                  throw thrown;
                }
              }
              Object manager = ArgumentPacker.resolveField(-2970655521779241878L, key).get(this);
              Object[] saveArgs = ArgumentPacker.pack(saveKey);
              Method saveMethod = ArgumentPacker.resolveMethod(-3069508321321642566L, key);
              try {
                // Normal-path save, run once after both passes.
                saveMethod.invoke(manager, saveArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            try {
              restart = skip;
            } catch (Throwable ex) {
              pendingError = ex;
              break pending;
            }
          }
          try {
            // With keyHigh non-negative and vl.o() false, the static call depends only on whether
            // the plugin is the root.
            if (keyHigh >= 0) {
              if (restart) {
                return;
              }
              try {
                restart = isRoot;
              } catch (Throwable ex) {
                finalError = ex;
                break failed;
              }
            }
            try {
              if (restart) {
                Object[] restartArgs = ArgumentPacker.pack(restartKey);
                Method restartMethod = ArgumentPacker.resolveMethod(-2970574992340808768L, key);
                try {
                  restartMethod.invoke(null, restartArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              return;
            } catch (Throwable ex) {
              finalError = ex;
              break failed;
            }
          } catch (Throwable ex) {
            pendingError = ex;
          }
        }
        try {
          throw a(pendingError);
        } catch (Throwable ex) {
          finalError = ex;
        }
      }
      throw a(finalError);
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Runs a static call, then disables the plugin whose PluginId is held in a static field through
   * PluginManagerCore.disablePlugin. After that it passes a Runnable calling b(Application) and
   * ModalityState.any() to a method on the application. Because the disable comes first,
   * b(Application) cannot run before it.
   */
  private static void H_3(long key) {
    try {
      Object[] args = ArgumentPacker.pack(key ^ 0x4d87be2c9d14L);
      Method method = ArgumentPacker.resolveMethod(9214601606830303495L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      PluginManagerCore.disablePlugin((PluginId) ArgumentPacker.resolveField(8947594148735982041L, key)
          .get(null));
      Application application = ApplicationManager.getApplication();
      Object[] laterArgs = ArgumentPacker.pack((Runnable) () -> b(application), ModalityState.any());
      Method laterMethod = ArgumentPacker.resolveMethod(8968231736842292740L, key);
      try {
        laterMethod.invoke(application, laterArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Chooses between two follow-ups. If either of two boolean fields of this is set, the plugin
   * status is evaluated as in H(long). For a positive low part, an inactive status or a missing
   * entry then hands this::a to a method on the application and stops. Otherwise, with vl.o()
   * false, a positive middle part and verify true, StartupUtil.isInitialStart is completed with
   * false if still pending. Every path reaching the end submits v(verify) to the application
   * executor.
   */
  @Override
  public void b(short keyHigh, short keyMid, int keyLow, boolean verify) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long entryKey = key ^ 0x1a141cedd62L;
      long stateKey = key ^ 0x47593950bb54L;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 48);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long pluginIdKey = key ^ 0x64a8a5c8cf54L;
      int pluginIdHigh = (int) (pluginIdKey >>> 48);
      int pluginIdMid = (int) (pluginIdKey << 16 >>> 48);
      int pluginIdLow = (int) (pluginIdKey << 32 >>> 32);
      long resolveKey = key ^ 0x22f02b0afc75L;
      long activeKey = key ^ 0x58bf32021de1L;
      int direct = vl.o() ? 1 : 0;
      scheduled: {
        boolean persist;
        decided: {
          forced: {
            IllegalArgumentException pending;
            IllegalArgumentException rethrown;
            flagFailed: {
              try {
                // Either field being true forces the evaluation; the second field is read only
                // when the first is false.
                persist = ArgumentPacker.resolveField(-7377069201186322028L, key).getBoolean(this);
                if (direct != 0) {
                  break decided;
                }
                if (persist) {
                  break forced;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw a(ex);
                } catch (IllegalArgumentException caught) {
                  pending = caught;
                  break flagFailed;
                }
              }
              try {
                try {
                  persist = ArgumentPacker.resolveField(-7377002642762614659L, key).getBoolean(this);
                  if (direct != 0) {
                    break decided;
                  }
                } catch (IllegalArgumentException ex) {
                  pending = ex;
                  break flagFailed;
                }
                if (persist) {
                  break forced;
                }
                // Neither field is set, so the evaluation is skipped and control goes to the
                // startup handling.
                break scheduled;
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
                throw a(rethrown);
              }
            }
            try {
              throw a(pending);
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
            }
            throw a(rethrown);
          }
          persist = true;
        }
        boolean shouldPersist = persist;
        Object entries = ArgumentPacker.resolveField(-7377445778094562510L, key).get(this);
        Object[] entryArgs = ArgumentPacker.pack(entryKey);
        Method entryMethod = ArgumentPacker.resolveMethod(-7327238211115844720L, key);
        o entry;
        try {
          entry = (o) entryMethod.invoke(entries, entryArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        evaluated: {
          o target;
          int shortHigh;
          try {
            target = entry;
            shortHigh = direct;
            if (keyLow >= 0) {
              if (shortHigh == 0) {
                if (target == null) {
                  // A missing entry leaves shouldPersist true, so it counts the same as an
                  // inactive status.
                  break evaluated;
                }
                target = entry;
              }
              shortHigh = (short) stateHigh;
            }
          } catch (IllegalArgumentException ex) {
            throw a(ex);
          }
          Object[] stateArgs = ArgumentPacker.pack((short) shortHigh, (short) stateMid, stateLow);
          Method stateMethod = ArgumentPacker.resolveMethod(-7335027094882997597L, key);
          o receiver = target;
          com.intellij.ide.async.O state;
          try {
            state = (com.intellij.ide.async.O) stateMethod.invoke(receiver, stateArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          P status;
          resolved: {
            fallback: {
              InvocationTargetException invocationError;
              IllegalArgumentException argumentError;
              invocationFailed: {
                Object value;
                converted: {
                  try {
                    value = state;
                    if (keyHigh < 0) {
                      break converted;
                    }
                    if (direct == 0) {
                      if (value == null) {
                        break fallback;
                      }
                      value = state;
                    }
                  } catch (IllegalArgumentException ex) {
                    throw a(ex);
                  }
                  try {
                    Object[] licenseArgs = ArgumentPacker.pack();
                    Method licenseMethod = ArgumentPacker.resolveMethod(-7342477900367739401L, key);
                    Object licenseTarget = value;
                    try {
                      value = licenseMethod.invoke(licenseTarget, licenseArgs);
                    } catch (InvocationTargetException ex) {
                      invocationError = ex;
                      break invocationFailed;
                    }
                  } catch (IllegalArgumentException ex) {
                    argumentError = ex;
                    throw a(argumentError);
                  }
                }
                try {
                  com.intellij.b.a.p license;
                  try {
                    if (false) {
                      throw (InvocationTargetException) null;
                    }
                    license = (com.intellij.b.a.p) value;
                  } catch (InvocationTargetException ex) {
                    invocationError = ex;
                    break invocationFailed;
                  }
                  if (license != null) {
                    Object checker = ArgumentPacker.resolveField(-7377445778094562510L, key)
                        .get(this);
                    Object[] pluginIdArgs = ArgumentPacker.pack((short) pluginIdHigh, (short) pluginIdMid, pluginIdLow);
                    Method pluginIdMethod = ArgumentPacker.resolveMethod(-7335239015629201933L, key);
                    Object pluginId;
                    try {
                      pluginId = pluginIdMethod.invoke(entry, pluginIdArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    Object[] resolveArgs = ArgumentPacker.pack(resolveKey, pluginId, state);
                    Method resolveMethod = ArgumentPacker.resolveMethod(-7320139963479940513L, key);
                    try {
                      status = (P) resolveMethod.invoke(checker, resolveArgs);
                      break resolved;
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  }
                  break fallback;
                } catch (IllegalArgumentException ex) {
                  argumentError = ex;
                  throw a(argumentError);
                }
              }
              try {
                throw invocationError.getTargetException();
              } catch (IllegalArgumentException ex) {
                argumentError = ex;
              }
              throw a(argumentError);
            }
            status = (P) ArgumentPacker.resolveField(-7343016063613135661L, key).get(null);
          }
          P current = status;
          boolean active;
          try {
            Object[] activeArgs = ArgumentPacker.pack(activeKey);
            Method activeMethod = ArgumentPacker.resolveMethod(-7341835757081412503L, key);
            try {
              active = (Boolean) activeMethod.invoke(current, activeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (direct == 0) {
              // Inverted so that an inactive status leads to the scheduling below and an active
              // one does not.
              active = !active;
            }
          } catch (IllegalArgumentException ex) {
            throw a(ex);
          }
          shouldPersist = active;
        }
        try {
          // A non-positive low part ends here, without scheduling anything or touching the startup
          // state.
          if (keyLow <= 0) {
            return;
          }
          if (shouldPersist) {
            Application application = ApplicationManager.getApplication();
            // this::a is handed to a method on the application, and the method then returns, so
            // v(verify) is not submitted on this path.
            Object[] laterArgs = ArgumentPacker.pack((Runnable) this::a);
            Method laterMethod = ArgumentPacker.resolveMethod(-7317569062979004183L, key);
            try {
              laterMethod.invoke(application, laterArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
      }
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      startHandled: {
        IllegalArgumentException pending;
        IllegalArgumentException rethrown;
        startFailed: {
          try {
            int flag = direct;
            if (keyMid > 0) {
              if (flag != 0) {
                return;
              }
              // With a positive middle part, the startup handling runs only when verify is true.
              flag = verify ? 1 : 0;
            }
            if (flag == 0) {
              break startHandled;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException caught) {
              pending = caught;
              break startFailed;
            }
          }
          CompletableDeferred deferred;
          deferredReady: {
            try {
              try {
                deferred = isInitialStart;
                if (keyMid < 0 || direct != 0) {
                  break deferredReady;
                }
              } catch (IllegalArgumentException ex) {
                pending = ex;
                break startFailed;
              }
              // isInitialStart may be null, and in that case nothing is completed.
              if (deferred == null) {
                break startHandled;
              }
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
              throw a(rethrown);
            }
            deferred = isInitialStart;
          }
          IllegalArgumentException completeError;
          try {
            // A deferred that has already completed is left alone, so complete(false) runs only
            // while it is still pending.
            boolean completed = deferred.isCompleted();
            if (direct != 0 || completed) {
              break startHandled;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException caught) {
              completeError = caught;
              throw a(completeError);
            }
          }
          try {
            // Anything awaiting the startup deferred receives false.
            isInitialStart.complete(false);
            break startHandled;
          } catch (IllegalArgumentException ex) {
            completeError = ex;
          }
          throw a(completeError);
        }
        try {
          throw a(pending);
        } catch (IllegalArgumentException ex) {
          rethrown = ex;
        }
        throw a(rethrown);
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // v(verify) is wrapped in a Runnable and passed to a method of the executor returned by
      // AppExecutorUtil.getAppExecutorService().
      Object[] executeArgs = ArgumentPacker.pack((Runnable) () -> v(verify));
      Method executeMethod = ArgumentPacker.resolveMethod(-7326405987640821787L, key);
      try {
        executeMethod.invoke(appExecutorService, executeArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * With vl.o() false, reloads storage through the owner, works out a new list of plugins, and
   * then schedules D::v, calls a method on the owner, or loads plugins through
   * DynamicPaidPluginsService. When verify is true and a static check reports false, only a method
   * on the owner runs. A finishing call on the owner, given a field value of this, runs on every
   * exit, including failures, before any failure is rethrown.
   */
  private void v(boolean verify) {
    try {
      // Fixed key; this method takes no key material from its caller.
      long key = 27190362528834L;
      long storageKey = key ^ 0x66696ae28208L;
      long reloadKey = key ^ 0x6a457dfb51fL;
      long onlineKey = key ^ 0x241f39a7a114L;
      long offlineKey = key ^ 0x7191e4488ffdL;
      int offlineHigh = (int) (offlineKey >>> 48);
      int offlineMid = (int) (offlineKey << 16 >>> 48);
      int offlineLow = (int) (offlineKey << 32 >>> 32);
      long selectedKey = key ^ 0x10d8d7a81ab6L;
      long collectKey = key ^ 0x4e03324bb42L;
      long descriptorKey = key ^ 0x1f41c57cb40dL;
      int descriptorHigh = (int) (descriptorKey >>> 48);
      int descriptorMid = (int) (descriptorKey << 16 >>> 48);
      int descriptorLow = (int) (descriptorKey << 32 >>> 32);
      long bundledKey = key ^ 0x2fd4f56bcbd6L;
      int bundledHigh = (int) (bundledKey >>> 48);
      int bundledMid = (int) (bundledKey << 16 >>> 48);
      int bundledLow = (int) (bundledKey << 32 >>> 32);
      long defaultKey = key ^ 0x68647ddf205aL;
      long pluginIdKey = key ^ 0x13a72ec0b4ccL;
      long applyKey = key ^ 0x7156c4c99b4cL;
      long notifyKey = key ^ 0x490a64c2bcbfL;
      long scheduleKey = key ^ 0x5ddb1450bdd1L;
      long restartKey = key ^ 0x499194f86aafL;
      long activeKey = key ^ 0x5620af367c80L;
      int activeHigh = (int) (activeKey >>> 48);
      int activeMid = (int) (activeKey << 16 >>> 48);
      int activeLow = (int) (activeKey << 32 >>> 32);
      long loadKey = key ^ 0x473faeaa37c0L;
      int loadHigh = (int) (loadKey >>> 48);
      int loadMid = (int) (loadKey << 16 >>> 48);
      int loadLow = (int) (loadKey << 32 >>> 32);
      long loadedKey = key ^ 0x7d3c00d3b315L;
      long finishKey = key ^ 0x4d788525fc55L;
      int finishHigh = (int) (finishKey >>> 48);
      int finishMid = (int) (finishKey << 16 >>> 48);
      int finishLow = (int) (finishKey << 32 >>> 32);
      boolean direct = vl.o();
      vw owner = (vw) ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
      done: {
        Throwable failure;
        failed: {
          loaded: {
            // The reload step is skipped entirely when vl.o() is true.
            if (!direct) {
              Object[] storageArgs = ArgumentPacker.pack(storageKey);
              Method storageMethod = ArgumentPacker.resolveMethod(6768690273084494448L, key);
              vw storageOwner = owner;
              Object storage;
              try {
                storage = storageMethod.invoke(storageOwner, storageArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] reloadArgs = ArgumentPacker.pack(reloadKey);
              Method reloadMethod = ArgumentPacker.resolveMethod(6768746147030671014L, key);
              try {
                // The storage object returned by the owner is reloaded before the plugin list is
                // computed.
                reloadMethod.invoke(storage, reloadArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              try {
                IllegalArgumentException offlineError;
                offlineFailed: {
                  if (verify) {
                    try {
                      Object[] onlineArgs = ArgumentPacker.pack(onlineKey);
                      Method onlineMethod = ArgumentPacker.resolveMethod(6794055645245131071L, key);
                      boolean online;
                      try {
                        online = (Boolean) onlineMethod.invoke(null, onlineArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // When verify is set and the static check reports false, a method on the
                      // owner runs and processing jumps to the finishing call, skipping the plugin
                      // computation.
                      if (!online) {
                        try {
                          Object ownerRef = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
                          Object[] offlineArgs = ArgumentPacker.pack((short) offlineHigh, (short) offlineMid, offlineLow);
                          Method offlineMethod = ArgumentPacker.resolveMethod(6718466954394148328L, key);
                          try {
                            offlineMethod.invoke(ownerRef, offlineArgs);
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                          if (!direct) {
                            break done;
                          }
                        } catch (IllegalArgumentException ex) {
                          offlineError = ex;
                          break offlineFailed;
                        }
                      }
                    } catch (IllegalArgumentException ex) {
                      try {
                        throw a(ex);
                      } catch (IllegalArgumentException caught) {
                        offlineError = caught;
                        break offlineFailed;
                      }
                    }
                  }
                  try {
                    // The owner is re-read from the field after the reload step.
                    owner = (vw) ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
                    break loaded;
                  } catch (IllegalArgumentException ex) {
                    offlineError = ex;
                  }
                }
                throw a(offlineError);
              } catch (Throwable ex) {
                failure = ex;
                break failed;
              }
            }
          }
          try {
            Object[] selectedArgs = ArgumentPacker.pack(selectedKey);
            Method selectedMethod = ArgumentPacker.resolveMethod(6738645987224697924L, key);
            vw selectedOwner = owner;
            o selected;
            try {
              // The owner's selected entry, which may be null, is compared with the collected
              // candidates below.
              selected = (o) selectedMethod.invoke(selectedOwner, selectedArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            o current = selected;
            Object collector = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
            // Candidates are collected from the owner with false and the predicate D::b. The
            // result is copied into a new ArrayList, and the later steps pass that list around
            // instead of the returned collection.
            Object[] collectArgs = ArgumentPacker.pack(collectKey, false,
                (Predicate<com.intellij.b.a.p>) D::b);
            Method collectMethod = ArgumentPacker.resolveMethod(6762219657180599530L, key);
            Collection candidates;
            try {
              candidates = (Collection) collectMethod.invoke(collector, collectArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            ArrayList plugins = new ArrayList<>(candidates);
            boolean changed = false;
            boolean contains;
            checked: {
              missing: {
                IllegalArgumentException containsError;
                try {
                  // A null selection counts as not contained.
                  if (current == null) {
                    break missing;
                  }
                  try {
                    Object[] containsArgs = ArgumentPacker.pack(current);
                    Method containsMethod = ArgumentPacker.resolveMethod(6793908533493731972L, key);
                    try {
                      // contained records whether the selection is among the candidates. It drives
                      // both the removal and the follow-up below.
                      contains = (Boolean) containsMethod.invoke(plugins, containsArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    if (!direct) {
                      if (!contains) {
                        break missing;
                      }
                      contains = true;
                    }
                    break checked;
                  } catch (IllegalArgumentException ex) {
                    containsError = ex;
                  }
                } catch (IllegalArgumentException ex) {
                  try {
                    throw a(ex);
                  } catch (IllegalArgumentException caught) {
                    containsError = caught;
                  }
                }
                throw a(containsError);
              }
              contains = false;
            }
            boolean contained = contains;
            boolean flag;
            applied: {
              apply: {
                decided: {
                  IllegalArgumentException decideError;
                  decideFailed: {
                    useDefault: {
                      o candidate;
                      describe: {
                        present: {
                          IllegalArgumentException presenceError;
                          presenceFailed: {
                            IllegalArgumentException guardError;
                            try {
                              flag = contained;
                              if (direct) {
                                break decided;
                              }
                              try {
                                // A non-null selection that is not among the candidates is checked
                                // through its descriptor's boolean, and a true answer goes
                                // straight to the apply step.
                                if (!flag) {
                                  try {
                                    candidate = current;
                                    if (direct) {
                                      break describe;
                                    }
                                    if (candidate != null) {
                                      break present;
                                    }
                                  } catch (IllegalArgumentException ex) {
                                    presenceError = ex;
                                    break presenceFailed;
                                  }
                                }
                                // Every other case (selection contained, selection null, or its
                                // descriptor answering false) asks a static method with (false,
                                // defaultKey) instead.
                                break useDefault;
                              } catch (IllegalArgumentException ex) {
                                guardError = ex;
                              }
                            } catch (IllegalArgumentException ex) {
                              try {
                                throw a(ex);
                              } catch (IllegalArgumentException caught) {
                                guardError = caught;
                              }
                            }
                            try {
                              throw a(guardError);
                            } catch (IllegalArgumentException ex) {
                              presenceError = ex;
                            }
                          }
                          throw a(presenceError);
                        }
                        candidate = current;
                      }
                      try {
                        Object[] descriptorArgs = ArgumentPacker.pack((short) descriptorHigh, (short) descriptorMid, descriptorLow);
                        Method descriptorMethod = ArgumentPacker.resolveMethod(6766861892493571315L, key);
                        o candidateRef = candidate;
                        Object candidateDescriptor;
                        try {
                          candidateDescriptor = descriptorMethod.invoke(candidateRef, descriptorArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        Object[] bundledArgs = ArgumentPacker.pack((short) bundledHigh, (short) bundledMid, bundledLow);
                        Method bundledMethod = ArgumentPacker.resolveMethod(6791817748333958081L, key);
                        try {
                          flag = (Boolean) bundledMethod.invoke(candidateDescriptor, bundledArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        if (direct) {
                          break applied;
                        }
                        try {
                          if (flag) {
                            break apply;
                          }
                        } catch (IllegalArgumentException ex) {
                          decideError = ex;
                          break decideFailed;
                        }
                      } catch (IllegalArgumentException ex) {
                        try {
                          throw a(ex);
                        } catch (IllegalArgumentException caught) {
                          decideError = caught;
                          break decideFailed;
                        }
                      }
                    }
                    try {
                      Object[] defaultArgs = ArgumentPacker.pack(false, defaultKey);
                      Method defaultMethod = ArgumentPacker.resolveMethod(6792708841727180924L, key);
                      try {
                        flag = (Boolean) defaultMethod.invoke(null, defaultArgs);
                        break decided;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (IllegalArgumentException ex) {
                      decideError = ex;
                    }
                  }
                  throw a(decideError);
                }
                try {
                  if (direct) {
                    break applied;
                  }
                  // A false decision goes to the apply step without any removal.
                  if (!flag) {
                    break apply;
                  }
                } catch (IllegalArgumentException ex) {
                  throw a(ex);
                }
                // Reaching this point marks the plugin list as changed.
                changed = true;
                IllegalArgumentException removeError;
                try {
                  flag = contained;
                  if (direct) {
                    break applied;
                  }
                  try {
                    // A contained selection is removed from the list, and its plugin is disabled
                    // through PluginManagerCore.disablePlugin, using the PluginId read from its
                    // descriptor.
                    if (flag) {
                      Object[] removeArgs = ArgumentPacker.pack(current);
                      Method removeMethod = ArgumentPacker.resolveMethod(6794006203666323319L, key);
                      try {
                        removeMethod.invoke(plugins, removeArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] descriptorArgs = ArgumentPacker.pack((short) descriptorHigh, (short) descriptorMid,
                          descriptorLow);
                      Method descriptorMethod = ArgumentPacker.resolveMethod(6766861892493571315L, key);
                      Object currentDescriptor;
                      try {
                        currentDescriptor = descriptorMethod.invoke(current, descriptorArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] pluginIdArgs = ArgumentPacker.pack(pluginIdKey);
                      Method pluginIdMethod = ArgumentPacker.resolveMethod(6737818966859181147L, key);
                      PluginId id;
                      try {
                        id = (PluginId) pluginIdMethod.invoke(currentDescriptor, pluginIdArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      PluginManagerCore.disablePlugin(id);
                    }
                    break apply;
                  } catch (IllegalArgumentException ex) {
                    removeError = ex;
                  }
                } catch (IllegalArgumentException ex) {
                  try {
                    throw a(ex);
                  } catch (IllegalArgumentException caught) {
                    removeError = caught;
                  }
                }
                throw a(removeError);
              }
              Object applier = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
              Object[] applyArgs = ArgumentPacker.pack(plugins, applyKey);
              Method applyMethod = ArgumentPacker.resolveMethod(6765275783790650441L, key);
              Object applyResult;
              try {
                // The list goes to the owner together with applyKey, and the returned object
                // reports a boolean.
                applyResult = applyMethod.invoke(applier, applyArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] changedArgs = ArgumentPacker.pack();
              Method changedMethod = ArgumentPacker.resolveMethod(6718353106127458873L, key);
              try {
                flag = (Boolean) changedMethod.invoke(applyResult, changedArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            try {
              if (!direct) {
                // A false report from the apply result also counts as a change, and flag then
                // carries whether anything changed. For example, a false decision and a true
                // report leave flag false, while a true decision always sets it.
                if (!flag) {
                  changed = true;
                }
                flag = changed;
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
            restartChecked: {
              IllegalArgumentException restartError;
              restartFailed: {
                keepChanged: {
                  IllegalArgumentException scheduleError;
                  scheduleFailed: {
                    IllegalArgumentException notifyError;
                    notifyFailed: {
                      IllegalArgumentException guardError;
                      try {
                        if (direct) {
                          break restartChecked;
                        }
                        try {
                          // When something changed and the selection was contained, a static call
                          // runs, D::v is scheduled on the owner with scheduleKey, and processing
                          // jumps to the finishing call.
                          if (flag) {
                            try {
                              flag = contained;
                              if (!direct) {
                                try {
                                  if (flag) {
                                    try {
                                      Object[] notifyArgs = ArgumentPacker.pack(notifyKey);
                                      Method notifyMethod = ArgumentPacker.resolveMethod(6794757400289282220L, key);
                                      try {
                                        notifyMethod.invoke(null, notifyArgs);
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                      Object scheduler = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
                                      Object[] scheduleArgs = ArgumentPacker.pack(scheduleKey, (Runnable) D::v);
                                      Method scheduleMethod = ArgumentPacker.resolveMethod(6742196204160611323L, key);
                                      try {
                                        scheduleMethod.invoke(scheduler, scheduleArgs);
                                      } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                      }
                                      if (!direct) {
                                        break done;
                                      }
                                    } catch (IllegalArgumentException ex) {
                                      restartError = ex;
                                      break restartFailed;
                                    }
                                  }
                                  break keepChanged;
                                } catch (IllegalArgumentException ex) {
                                  scheduleError = ex;
                                  break scheduleFailed;
                                }
                              }
                              break restartChecked;
                            } catch (IllegalArgumentException ex) {
                              notifyError = ex;
                              break notifyFailed;
                            }
                          }
                          break keepChanged;
                        } catch (IllegalArgumentException ex) {
                          guardError = ex;
                        }
                      } catch (IllegalArgumentException ex) {
                        try {
                          throw a(ex);
                        } catch (IllegalArgumentException caught) {
                          guardError = caught;
                        }
                      }
                      try {
                        throw a(guardError);
                      } catch (IllegalArgumentException ex) {
                        notifyError = ex;
                      }
                    }
                    try {
                      throw a(notifyError);
                    } catch (IllegalArgumentException ex) {
                      scheduleError = ex;
                    }
                  }
                  try {
                    throw a(scheduleError);
                  } catch (IllegalArgumentException ex) {
                    restartError = ex;
                    break restartFailed;
                  }
                }
                try {
                  // When the selection was not contained, flag takes the changed value, which
                  // decides the owner call below.
                  flag = changed;
                  break restartChecked;
                } catch (IllegalArgumentException ex) {
                  restartError = ex;
                }
              }
              throw a(restartError);
            }
            try {
              // A change that did not take the scheduling path triggers a method on the owner with
              // restartKey and ends processing.
              if (flag) {
                Object restarter = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
                Object[] restartArgs = ArgumentPacker.pack(restartKey);
                Method restartMethod = ArgumentPacker.resolveMethod(6768844586884227119L, key);
                try {
                  restartMethod.invoke(restarter, restartArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (!direct) {
                  break done;
                }
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
            Object ownerRef = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
            Object states = ArgumentPacker.resolveField(6754562083923134529L, key).get(ownerRef);
            Object[] activeArgs = ArgumentPacker.pack((short) activeHigh, (short) activeMid, activeLow);
            Method activeMethod = ArgumentPacker.resolveMethod(6764598787781750135L, key);
            com.intellij.ide.async.O activeState;
            try {
              // No change: a state obtained through a field of the owner decides whether plugins
              // are loaded.
              activeState = (com.intellij.ide.async.O) activeMethod.invoke(states, activeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            IllegalArgumentException loadError;
            loadFailed: {
              IllegalArgumentException guardError;
              try {
                if (direct) {
                  return;
                }
                try {
                  if (activeState != null) {
                    try {
                      Object[] licenseArgs = ArgumentPacker.pack();
                      Method licenseMethod = ArgumentPacker.resolveMethod(6759434897419010595L, key);
                      com.intellij.b.a.p license;
                      try {
                        license = (com.intellij.b.a.p) licenseMethod.invoke(activeState, licenseArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // Only a state whose value is non-null leads to three calls in order: the
                      // owner's load call, DynamicPaidPluginsService.loadPaidPlugins, and a static
                      // call with loadedKey.
                      if (license != null) {
                        Object loader = ArgumentPacker.resolveField(6794275283321038054L, key)
                            .get(this);
                        Object[] loadArgs = ArgumentPacker.pack((short) loadHigh, (short) loadMid, loadLow);
                        Method loadMethod = ArgumentPacker.resolveMethod(6791647891599330596L, key);
                        try {
                          loadMethod.invoke(loader, loadArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        DynamicPaidPluginsService.getInstance().loadPaidPlugins();
                        Object[] loadedArgs = ArgumentPacker.pack(loadedKey);
                        Method loadedMethod = ArgumentPacker.resolveMethod(6791866873421007260L, key);
                        try {
                          loadedMethod.invoke(null, loadedArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                      }
                    } catch (IllegalArgumentException ex) {
                      loadError = ex;
                      break loadFailed;
                    }
                  }
                  break done;
                } catch (IllegalArgumentException ex) {
                  guardError = ex;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw a(ex);
                } catch (IllegalArgumentException caught) {
                  guardError = caught;
                }
              }
              try {
                throw a(guardError);
              } catch (IllegalArgumentException ex) {
                loadError = ex;
              }
            }
            throw a(loadError);
          } catch (Throwable thrown) {
            // Any failure in the computation is kept, so the finishing call still runs before the
            // failure is rethrown.
            failure = thrown;
          }
        }
        Object finisher = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
        Object[] finishArgs = ArgumentPacker.pack((short) finishHigh, (short) finishMid, finishLow,
            ArgumentPacker.resolveField(6794117920321167222L, key).get(this));
        Method finishMethod = ArgumentPacker.resolveMethod(6755058717645122913L, key);
        try {
          // Finishing call for the failure path. A second exception here would replace the stored
          // failure.
          finishMethod.invoke(finisher, finishArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        throw failure;
      }
      Object finisher = ArgumentPacker.resolveField(6794275283321038054L, key).get(this);
      Object[] finishArgs = ArgumentPacker.pack((short) finishHigh, (short) finishMid, finishLow,
          ArgumentPacker.resolveField(6794117920321167222L, key).get(this));
      Method finishMethod = ArgumentPacker.resolveMethod(6755058717645122913L, key);
      try {
        // Finishing call for every normal exit, including the early exits that jump here.
        finishMethod.invoke(finisher, finishArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Invokes a static method with a fixed derived key. v(boolean) schedules this method on the
   * owner as D::v.
   */
  private static void v() {
    try {
      long key = 24941356417626L;
      Object[] args = ArgumentPacker.pack(key ^ 0x7329a3856d0dL);
      Method method = ArgumentPacker.resolveMethod(-9198178951030745212L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Used as the predicate D::b in v(boolean). When vl.q() is false, it answers only whether the
   * value is a b9. When vl.q() is true and the value is a b9, it answers with the result of a
   * method called on that value.
   */
  private static boolean b(com.intellij.b.a.p license) {
    try {
      long key = 121326323405511L;
      long checkKey = key ^ 0x5c9564b4503L;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 48);
      int checkLow = (int) (checkKey << 32 >>> 32);
      boolean strict = vl.q();
      boolean matches;
      accepted: {
        try {
          matches = license instanceof b9;
          if (!strict) {
            return matches;
          }
          if (!matches) {
            break accepted;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        b9 candidate = (b9) license;
        try {
          Object[] args = ArgumentPacker.pack((short) checkHigh, (short) checkMid, checkLow);
          Method method = ArgumentPacker.resolveMethod(-7830789566860399446L, key);
          try {
            matches = (Boolean) method.invoke(candidate, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (!strict) {
            return matches;
          }
          if (!matches) {
            return false;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
      }
      matches = true;
      return matches;
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Passes a boolean field of this and a derived key to a method on another field's object.
   * b(short, short, int, boolean) hands it to the application as this::a.
   */
  private void a() {
    try {
      long key = 90067220011667L;
      long saveKey = key ^ 0x34edc467af62L;
      Object target = ArgumentPacker.resolveField(-7450268732069191113L, key).get(this);
      Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-7450423799811196552L,
          key).getBoolean(this), saveKey);
      Method method = ArgumentPacker.resolveMethod(-7272177414494675080L, key);
      try {
        method.invoke(target, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  /**
   * Calls a method on the application with true, true, true and 7. H_3 supplies this method as the
   * Runnable it hands to the application.
   */
  private static void b(Application application) {
    try {
      long key = 27864575953542L;
      Object[] args = ArgumentPacker.pack(true, true, true, 7);
      Method method = ArgumentPacker.resolveMethod(-3795050936238302815L, key);
      try {
        method.invoke(application, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  // Reports a violated parameter or return value contract.
  private static void v(int code) {
    // Codes 1 and 2 format a two-argument message and throw an IllegalStateException. Any other
    // code formats three arguments and throws an IllegalArgumentException. Every path ends in a
    // throw, including those where vl.o() is true, so a caller never regains control.
    try {
      long key = 121165559936466L;
      boolean direct = vl.o();
      String format;
      chosen: {
        try {
          // Codes 1 and 2 share one format string, and every other code uses another.
          switch (code) {
            case 1:
            case 2:
              break;
            default:
              format = b(-237498840 + -(char) -14326, 237498840 + (char) -18702, (int) key);
              break chosen;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        format = b(-237498840 + -(char) -14327, 237498840 + (char) -13030, (int) key);
      }
      int size;
      sized: {
        IllegalArgumentException pending;
        try {
          // With vl.o() false, the argument count is 2 for codes 1 and 2 and 3 otherwise, matching
          // the format chosen above.
          size = code;
          if (direct) {
            break sized;
          }
          switch (size) {
            case 1:
            case 2:
              size = 2;
              break sized;
            default:
              break;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw a(ex);
          } catch (IllegalArgumentException caught) {
            pending = caught;
            throw a(pending);
          }
        }
        try {
          size = 3;
          break sized;
        } catch (IllegalArgumentException ex) {
          pending = ex;
        }
        throw a(pending);
      }
      Object[] formatArgs;
      firstSet: {
        IllegalArgumentException pending;
        specialCase: {
          IllegalArgumentException rethrown;
          failed: {
            try {
              formatArgs = new Object[size];
              if (direct) {
                break firstSet;
              }
              switch (code) {
                case 1:
                case 2:
                  // Codes 1 and 2 take their first argument from a different table entry than
                  // other codes.
                  break specialCase;
                default:
                  break;
              }
            } catch (IllegalArgumentException ex) {
              try {
                throw a(ex);
              } catch (IllegalArgumentException caught) {
                rethrown = caught;
                break failed;
              }
            }
            try {
              try {
                formatArgs[0] = b(-237498840 + -(char) -14312, -237498840 + -(char) -12599, (int) key);
                if (direct) {
                  break specialCase;
                }
                break firstSet;
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
              }
            } catch (IllegalArgumentException ex) {
              pending = ex;
              throw a(pending);
            }
          }
          try {
            throw a(rethrown);
          } catch (IllegalArgumentException ex) {
            pending = ex;
            throw a(pending);
          }
        }
        try {
          formatArgs[0] = b(-237498840 + -(char) -14313, 237498840 + (char) -26038, (int) key);
          break firstSet;
        } catch (IllegalArgumentException ex) {
          pending = ex;
        }
        throw a(pending);
      }
      secondSet: {
        IllegalArgumentException pending;
        specialCase: {
          IllegalArgumentException rethrown;
          failed: {
            try {
              // For the second argument, code 1, code 2 and every other code each read their own
              // table entry.
              switch (code) {
                case 1:
                  break;
                case 2:
                  break specialCase;
                default:
                  formatArgs[1] = b(-237498840 + -(char) -14314, 237498840 + (char) -5231, (int) key);
                  if (direct) {
                    break;
                  }
                  break secondSet;
              }
            } catch (IllegalArgumentException ex) {
              try {
                throw a(ex);
              } catch (IllegalArgumentException caught) {
                rethrown = caught;
                break failed;
              }
            }
            try {
              try {
                formatArgs[1] = b(-237498840 + -(char) -14315, 237498840 + (char) -15258, (int) key);
                if (direct) {
                  break specialCase;
                }
                break secondSet;
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
              }
            } catch (IllegalArgumentException ex) {
              pending = ex;
              throw a(pending);
            }
          }
          try {
            throw a(rethrown);
          } catch (IllegalArgumentException ex) {
            pending = ex;
            throw a(pending);
          }
        }
        try {
          formatArgs[1] = b(-237498840 + -(char) -14316, -237498840 + -(char) -19045, (int) key);
          break secondSet;
        } catch (IllegalArgumentException ex) {
          pending = ex;
        }
        throw a(pending);
      }
      try {
        switch (code) {
          case 1:
          case 2:
            break;
          default:
            // Only codes other than 1 and 2 get a third argument.
            formatArgs[2] = b(-237498840 + -(char) -14317, 237498840 + (char) -10192, (int) key);
            break;
        }
      } catch (IllegalArgumentException ex) {
        try {
          throw a(ex);
        } catch (IllegalArgumentException caught) {
          throw a(caught);
        }
      }
      RuntimeException error;
      built: {
        String message;
        try {
          // String.format fills the chosen format with two or three table strings. For example,
          // code 0 uses three arguments and ends as an IllegalArgumentException.
          message = String.format(format, formatArgs);
          switch (code) {
            case 1:
            case 2:
              break;
            default:
              error = new IllegalArgumentException(message);
              break built;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        error = new IllegalStateException(message);
      }
      throw error;
    } catch (Throwable unchecked) {
      throw rethrow$(unchecked);
    }
  }

  private static Throwable a(Throwable error) {
    // Returns its argument unchanged, so throw a(ex) rethrows ex itself with its original stack
    // trace.
    return error;
  }

  // Decrypts an entry of the string table and caches the result.
  private static String b(int selector, int salt, int key) {
    // The slot is the low 16 bits of selector ^ key ^ a constant, so a caller picks an entry by
    // combining two literals with the low 32 bits of its key. A result outside 0 to 13 fails on
    // the array access.
    int index = (selector ^ key ^ 0xfffff3ca) & 0xffff;
    // A filled slot is returned directly, without decrypting it again.
    if (g_2[index] == null) {
      char[] chars = e[index].toCharArray();
      int seed;
      // The low byte of the first stored character picks the base value from a fixed 256-way
      // table.
      switch (chars[0] & 0xff) {
        case 0: seed = 129; break;
        case 1: seed = 213; break;
        case 2: seed = 158; break;
        case 3: seed = 173; break;
        case 4: seed = 91; break;
        case 5: seed = 208; break;
        case 6: seed = 6; break;
        case 7: seed = 134; break;
        case 8: seed = 178; break;
        case 9: seed = 188; break;
        case 10: seed = 45; break;
        case 11: seed = 21; break;
        case 12: seed = 93; break;
        case 13: seed = 28; break;
        case 14: seed = 121; break;
        case 15: seed = 74; break;
        case 16: seed = 26; break;
        case 17: seed = 130; break;
        case 18: seed = 119; break;
        case 19: seed = 52; break;
        case 20: seed = 54; break;
        case 21: seed = 230; break;
        case 22: seed = 63; break;
        case 23: seed = 168; break;
        case 24: seed = 207; break;
        case 25: seed = 65; break;
        case 26: seed = 31; break;
        case 27: seed = 137; break;
        case 28: seed = 245; break;
        case 29: seed = 4; break;
        case 30: seed = 1; break;
        case 31: seed = 17; break;
        case 32: seed = 150; break;
        case 33: seed = 187; break;
        case 34: seed = 83; break;
        case 35: seed = 71; break;
        case 36: seed = 220; break;
        case 37: seed = 244; break;
        case 38: seed = 82; break;
        case 39: seed = 206; break;
        case 40: seed = 136; break;
        case 41: seed = 142; break;
        case 42: seed = 247; break;
        case 43: seed = 123; break;
        case 44: seed = 11; break;
        case 45: seed = 155; break;
        case 46: seed = 89; break;
        case 47: seed = 113; break;
        case 48: seed = 8; break;
        case 49: seed = 122; break;
        case 50: seed = 179; break;
        case 51: seed = 42; break;
        case 52: seed = 128; break;
        case 53: seed = 107; break;
        case 54: seed = 20; break;
        case 55: seed = 176; break;
        case 56: seed = 162; break;
        case 57: seed = 111; break;
        case 58: seed = 233; break;
        case 59: seed = 125; break;
        case 60: seed = 152; break;
        case 61: seed = 252; break;
        case 62: seed = 177; break;
        case 63: seed = 127; break;
        case 64: seed = 166; break;
        case 65: seed = 218; break;
        case 66: seed = 94; break;
        case 67: seed = 29; break;
        case 68: seed = 174; break;
        case 69: seed = 241; break;
        case 70: seed = 226; break;
        case 71: seed = 189; break;
        case 72: seed = 59; break;
        case 73: seed = 157; break;
        case 74: seed = 185; break;
        case 75: seed = 9; break;
        case 76: seed = 159; break;
        case 77: seed = 216; break;
        case 78: seed = 55; break;
        case 79: seed = 43; break;
        case 80: seed = 85; break;
        case 81: seed = 239; break;
        case 82: seed = 103; break;
        case 83: seed = 135; break;
        case 84: seed = 175; break;
        case 85: seed = 2; break;
        case 86: seed = 193; break;
        case 87: seed = 172; break;
        case 88: seed = 225; break;
        case 89: seed = 12; break;
        case 90: seed = 182; break;
        case 91: seed = 164; break;
        case 92: seed = 143; break;
        case 93: seed = 53; break;
        case 94: seed = 99; break;
        case 95: seed = 25; break;
        case 96: seed = 228; break;
        case 97: seed = 23; break;
        case 98: seed = 100; break;
        case 99: seed = 153; break;
        case 100: seed = 32; break;
        case 101: seed = 102; break;
        case 102: seed = 238; break;
        case 103: seed = 77; break;
        case 104: seed = 227; break;
        case 105: seed = 15; break;
        case 106: seed = 212; break;
        case 107: seed = 131; break;
        case 108: seed = 97; break;
        case 109: seed = 70; break;
        case 110: seed = 37; break;
        case 111: seed = 192; break;
        case 112: seed = 214; break;
        case 113: seed = 57; break;
        case 114: seed = 138; break;
        case 115: seed = 66; break;
        case 116: seed = 50; break;
        case 117: seed = 235; break;
        case 118: seed = 217; break;
        case 119: seed = 211; break;
        case 120: seed = 167; break;
        case 121: seed = 222; break;
        case 122: seed = 171; break;
        case 123: seed = 118; break;
        case 124: seed = 231; break;
        case 125: seed = 51; break;
        case 126: seed = 24; break;
        case 127: seed = 219; break;
        case 128: seed = 80; break;
        case 129: seed = 109; break;
        case 130: seed = 154; break;
        case 131: seed = 79; break;
        case 132: seed = 101; break;
        case 133: seed = 62; break;
        case 134: seed = 183; break;
        case 135: seed = 115; break;
        case 136: seed = 67; break;
        case 137: seed = 184; break;
        case 138: seed = 229; break;
        case 139: seed = 194; break;
        case 140: seed = 160; break;
        case 141: seed = 44; break;
        case 142: seed = 234; break;
        case 143: seed = 3; break;
        case 144: seed = 242; break;
        case 145: seed = 10; break;
        case 146: seed = 114; break;
        case 147: seed = 148; break;
        case 148: seed = 13; break;
        case 149: seed = 251; break;
        case 150: seed = 204; break;
        case 151: seed = 170; break;
        case 152: seed = 221; break;
        case 153: seed = 139; break;
        case 154: seed = 19; break;
        case 155: seed = 165; break;
        case 156: seed = 75; break;
        case 157: seed = 27; break;
        case 158: seed = 232; break;
        case 159: seed = 22; break;
        case 160: seed = 149; break;
        case 161: seed = 240; break;
        case 162: seed = 18; break;
        case 163: seed = 181; break;
        case 164: seed = 7; break;
        case 165: seed = 199; break;
        case 166: seed = 40; break;
        case 167: seed = 124; break;
        case 168: seed = 243; break;
        case 169: seed = 112; break;
        case 170: seed = 81; break;
        case 171: seed = 96; break;
        case 172: seed = 106; break;
        case 173: seed = 5; break;
        case 174: seed = 248; break;
        case 175: seed = 38; break;
        case 176: seed = 161; break;
        case 177: seed = 16; break;
        case 178: seed = 69; break;
        case 179: seed = 76; break;
        case 180: seed = 133; break;
        case 181: seed = 95; break;
        case 182: seed = 64; break;
        case 183: seed = 108; break;
        case 184: seed = 203; break;
        case 185: seed = 72; break;
        case 186: seed = 180; break;
        case 187: seed = 147; break;
        case 188: seed = 246; break;
        case 189: seed = 47; break;
        case 190: seed = 195; break;
        case 191: seed = 249; break;
        case 192: seed = 30; break;
        case 193: seed = 78; break;
        case 194: seed = 33; break;
        case 195: seed = 236; break;
        case 196: seed = 215; break;
        case 197: seed = 254; break;
        case 198: seed = 190; break;
        case 199: seed = 35; break;
        case 200: seed = 105; break;
        case 201: seed = 151; break;
        case 202: seed = 141; break;
        case 203: seed = 120; break;
        case 204: seed = 88; break;
        case 205: seed = 0; break;
        case 206: seed = 46; break;
        case 207: seed = 68; break;
        case 208: seed = 98; break;
        case 209: seed = 237; break;
        case 210: seed = 201; break;
        case 211: seed = 163; break;
        case 212: seed = 92; break;
        case 213: seed = 34; break;
        case 214: seed = 210; break;
        case 215: seed = 255; break;
        case 216: seed = 36; break;
        case 217: seed = 58; break;
        case 218: seed = 104; break;
        case 219: seed = 169; break;
        case 220: seed = 146; break;
        case 221: seed = 200; break;
        case 222: seed = 224; break;
        case 223: seed = 196; break;
        case 224: seed = 132; break;
        case 225: seed = 49; break;
        case 226: seed = 110; break;
        case 227: seed = 191; break;
        case 228: seed = 117; break;
        case 229: seed = 145; break;
        case 230: seed = 253; break;
        case 231: seed = 198; break;
        case 232: seed = 186; break;
        case 233: seed = 48; break;
        case 234: seed = 41; break;
        case 235: seed = 60; break;
        case 236: seed = 223; break;
        case 237: seed = 140; break;
        case 238: seed = 144; break;
        case 239: seed = 39; break;
        case 240: seed = 90; break;
        case 241: seed = 56; break;
        case 242: seed = 209; break;
        case 243: seed = 61; break;
        case 244: seed = 87; break;
        case 245: seed = 14; break;
        case 246: seed = 156; break;
        case 247: seed = 250; break;
        case 248: seed = 84; break;
        case 249: seed = 197; break;
        case 250: seed = 205; break;
        case 251: seed = 86; break;
        case 252: seed = 126; break;
        case 253: seed = 73; break;
        case 254: seed = 202; break;
        default: seed = 116; break;
      }
      int base = seed;
      int mixed;
      // The two starting keys come from the low byte and the second byte of salt ^ key, each
      // reduced by the base modulo 256. For example, a low byte of 16 and a base of 20 give 16 -
      // 20 = -4, which becomes 252.
      int evenKey = ((mixed = salt ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys, so the two interleaved streams are
      // decrypted independently.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int slot = position;
        char ch = chars[slot];
        if (parity == 0) {
          chars[slot] = (char) (ch ^ evenKey);
          // The key is rotated right by 3 within 8 bits and mixed with the low byte of the
          // character just produced. For example, key 1 gives (1 >>> 3 | 1 << 5) & 0xff = 32
          // before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[slot] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // The result is interned and cached, so every later caller asking for the same slot gets the
      // same String instance.
      g_2[index] = new String(chars).intern();
    }
    return g_2[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Generic erasure makes the cast unchecked at runtime, so any Throwable, checked ones
    // included, leaves the method as it is. The declared RuntimeException return type lets callers
    // write throw rethrow$(...).
    throw (T) thrown;
  }
}
