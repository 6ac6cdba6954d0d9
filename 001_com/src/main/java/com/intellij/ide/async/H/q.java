/*
 * Maintains a registry of elements of type o for one vl context, keyed by g handles, and answers
 * lookups, checks and updates against it. Almost every member access and call goes through Field
 * and Method objects that ArgumentPacker resolves from a numeric id plus a per-call long key, and
 * the arguments are packed into Object arrays. The constructor walks an iterator read from the
 * context and registers each element through a two-argument call on a field of this object. Later
 * calls look an element up by handle and delegate to it. Long keys travel either whole or split
 * into a short, short, int triple that the callee packs back together. Reflection wrappers are
 * stripped so callers see the target's own exception, and rethrow lets checked throwables escape
 * without being declared.
 */
package com.intellij.ide.async.H;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Each instance is bound to one vl, which is passed both to the S constructor and kept in this$0.
 * Every public method wraps its body in a catch of Throwable that ends in rethrow, so checked
 * exceptions raised by reflective targets reach the caller unchanged and undeclared. Methods that
 * take a key use it twice: as the lookup key for ArgumentPacker and as the source of derived keys,
 * each built by XOR with a fixed constant and passed on to the callee.
 */
final class q extends S implements com.intellij.ide.v.v.i {
  /**
   * Handle given to the constructor, stored as is; no shown code in this class reads it by name.
   */
  private final com.intellij.ide.v.g I;
  /**
   * Configuration given to the constructor; a null value makes the constructor call v(0), which
   * never returns normally, so this field is non-null once construction has finished.
   */
  @NotNull
  private final com.intellij.ide.v.v.y H;
  /**
   * Result object given to the constructor and stored without any check.
   */
  private final com.intellij.ide.async.X a;
  /**
   * Starts empty on every new instance; keys are g handles and values are o elements, held in a
   * plain HashMap with no ordering.
   */
  private final Map<com.intellij.ide.v.g, o> p = new HashMap<>();
  /**
   * The same vl passed as ctx, kept so the instance can reach its context after construction.
   */
  final vl this$0;
  /**
   * Set once, at the end of the static initializer, to the array of unpacked chunks; decodeString
   * reads the entry at a computed slot from it.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache with eight slots; decodeString fills a slot on first use and returns the
   * cached interned value after that.
   */
  private static final String[] decodedStrings;

  // Unpacks the chunked string table read by decodeString.
  static {
    // Results are stored in order, one per chunk, and index advances after each store, so the
    // array holds at most eight chunks before the table is published.
    String[] decoded = new String[8];
    int index = 0;
    String data = "";
    // The length of the current segment bounds the walk: once offset passes it, the segment is
    // finished and the next branch is chosen by mode.
    int dataLength = ""
        .length();
    // The first chunk length is this char constant; each later length is read from the data
    // itself, from the char sitting right after the previous chunk.
    char chunkLength = '>';
    int offset = -1;
    chunks:
    while (true) {
      // Every chunk starts from the same XOR seed, so chunks can be processed independently of
      // each other.
      int seed = 25;
      offset++;
      // offset is incremented first to step over the length char, then the next chunkLength chars
      // form the chunk.
      String chunk = data.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        int modeCopy = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int xorKey = seed;
        int state;
        // The state decides the order in the inner loop: with state 1 the completion check runs
        // first, with state 0 one char is transformed first; a chunk of one char starts at state
        // 0.
        if (charCount <= 1) {
          state = 0;
        } else {
          state = 1;
        }
        while (true) {
          if (state != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = xorKey;
            limit = limitCopy;
            // Reached when position has walked past the last char, meaning the whole buffer has
            // been transformed in place and can become a string.
            if (limitCopy <= position) {
              String decodedChunk = new String(buffer).intern();
              int finalLimit = limit;
              // mode starts at -1, so the first segment is handled by the default branch; when
              // that segment runs out, the data is reloaded for a second segment and mode becomes
              // 0, whose branch publishes both arrays and leaves the initializer.
              switch (currentMode) {
                case 0:
                  decoded[index++] = decodedChunk;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encodedStrings = decoded;
                  decodedStrings = new String[8];
                  break chunks;
                default:
                  decoded[index++] = decodedChunk;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue chunks;
                  }
                  // Starting the second segment resets data, its length, the first chunk length
                  // and offset, mirroring the values used for the first segment.
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u001a';
                  offset = -1;
                  break;
              }
              seed = 25;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            state = 0;
            continue;
          }
          int keyValue = xorKey;
          char[] target = buffer;
          int charIndex = position;
          while (true) {
            char[] targetChars = target;
            int targetIndex = charIndex;
            int keyPart = keyValue;
            char current = target[charIndex];
            int mask;
            // The mask cycles through seven constants by position, so chars seven apart share a
            // mask while neighbouring chars differ.
            switch (position % 7) {
              case 0:
                mask = 18;
                break;
              case 1:
                mask = 76;
                break;
              case 2:
                mask = 74;
                break;
              case 3:
                mask = 27;
                break;
              case 4:
                mask = 65;
                break;
              case 5:
                mask = 63;
                break;
              default:
                mask = 11;
                break;
            }
            // Each char is XORed with seed ^ mask; for example at position 0 the seed 25 and mask
            // 18 give 25 ^ 18 = 11, so that char becomes c ^ 11.
            targetChars[targetIndex] = (char) (current ^ (keyPart ^ mask));
            position++;
            // The seed is 25 and never changes, so this branch is taken after every char,
            // returning to the completion check before the next char.
            if (xorKey != 0) {
              state = 1;
              break;
            }
            keyValue = xorKey;
            target = buffer;
            charIndex = xorKey;
          }
        }
      }
    }
  }

  /**
   * Builds the registry: the arguments are checked and stored, then every element produced by an
   * iterator on the context is registered under a key computed from it. The seed serves as the
   * lookup key for each reflective member and is also mixed into targetKey.
   */
  q(long seed, @NotNull vl ctx, @NotNull com.intellij.ide.v.g handle,
    com.intellij.ide.v.v.@NlsContexts.DetailedDescription y config,
    @NlsContexts.DetailedDescription com.intellij.ide.async.X result, String id) {
    super(ctx, id);
    // targetKey is the seed XORed with a fixed constant and is the single argument passed when
    // each element's key is computed.
    long targetKey = seed ^ 0xa20ef3f3d6dL;
    // The value of vl.o() is read once and decides below whether the registration loop repeats.
    boolean flag = vl.o();
    // v(0) throws an IllegalArgumentException in every case, so a null configuration ends
    // construction here, before any field is assigned.
    if (config == null) {
      v(0);
    }
    this$0 = ctx;
    // Everything below, including exceptions unwrapped from InvocationTargetException, is routed
    // to rethrow, which throws the same object undeclared.
    try {
      I = handle;
      H = config;
      this.a = result;
      // The value read from a field of the context is the object whose no-argument method supplies
      // the iterator.
      Object sources = ArgumentPacker.resolveField(-4539239094452187846L, seed).get(ctx);
      Object[] iteratorArgs = ArgumentPacker.pack();
      Method iteratorMethod = ArgumentPacker.resolveMethod(-4481375676952441031L, seed);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(sources, iteratorArgs);
      } catch (InvocationTargetException e) {
        // The exception thrown by the target method is rethrown instead of the reflection wrapper,
        // so callers see the original type.
        throw e.getTargetException();
      }
      // The loop stops when the iterator is exhausted; when vl.o() returned true the condition
      // ends it after the first element has been registered.
      do {
        Object[] hasNextArgs = ArgumentPacker.pack();
        Method hasNextMethod = ArgumentPacker.resolveMethod(-4481725575751825419L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An exhausted iterator returns from the constructor, which is the normal end; an empty
        // iterator registers nothing.
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ArgumentPacker.pack();
        Method nextMethod = ArgumentPacker.resolveMethod(-4481525267688954434L, seed);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each element must be an o; any other type fails here with a ClassCastException, which
        // rethrow passes on.
        o source = (o) next;
        // The field is read from this, which is already initialised because field initializers run
        // before this body after the super call.
        Object handlers = ArgumentPacker.resolveField(-4518301868376549699L, seed).get(this);
        Object[] targetArgs = ArgumentPacker.pack(targetKey);
        Method targetMethod = ArgumentPacker.resolveMethod(-4535984285534839352L, seed);
        Object target;
        try {
          // The key is computed by the element itself from targetKey, so two elements yielding the
          // same key leave only the last one registered if the callee behaves like Map.put.
          target = targetMethod.invoke(source, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The arguments are packed key first, element second, in the order a map-style put
        // expects.
        Object[] putArgs = ArgumentPacker.pack(target, source);
        Method putMethod = ArgumentPacker.resolveMethod(-4481437000307757080L, seed);
        try {
          putMethod.invoke(handlers, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (!flag);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns a g read from a field of this, falling back to a method call when it is null. For
   * example, with vl.o() false and a null field the result comes from invoking the fallback method
   * on this with key ^ 0x5676bf0d6a63L.
   */
  @Override
  public com.intellij.ide.v.g b_5(long key) {
    try {
      long fallbackKey = key ^ 0x5676bf0d6a63L;
      boolean flag = vl.o();
      com.intellij.ide.v.g current = (com.intellij.ide.v.g) ArgumentPacker.resolveField(5515076081044000032L, key)
          .get(this);
      boolean skipCheck = flag;
      com.intellij.ide.v.g result;
      try {
        result = current;
        // When vl.o() is true the field value is returned as read, null included, and the fallback
        // is never tried.
        if (skipCheck) {
          return result;
        }
        if (result != null) {
          return current;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // Reached only with vl.o() false and a null field; the fallback receives a key derived from
      // the caller's key, not the key itself.
      Object[] fallbackArgs = ArgumentPacker.pack(fallbackKey);
      Method fallbackMethod = ArgumentPacker.resolveMethod(5515115728846118955L, key);
      try {
        result = (com.intellij.ide.v.g) fallbackMethod.invoke(this, fallbackArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns the configuration read from a field of this. For a positive key and a null value, a
   * static method is invoked with the integer 1 before the value is returned; if that call throws,
   * the exception reaches the caller instead.
   */
  @Override
  @NotNull
  public com.intellij.ide.v.v.y b_6(long key) {
    try {
      try {
        com.intellij.ide.v.v.y config = (com.intellij.ide.v.v.y) ArgumentPacker.resolveField(4428605835404699736L,
            key).get(this);
        if (key > 0L && config == null) {
          Object[] reportArgs = ArgumentPacker.pack(1);
          Method reportMethod = ArgumentPacker.resolveMethod(4428382299145616289L, key);
          try {
            // Passing null as receiver means the resolved method is static; the argument 1 is the
            // only input it receives.
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The value is returned as read, so a non-positive key with a null field returns null
        // without any report.
        return config;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns null whatever the key, so callers must handle a null result.
   */
  @Override
  public com.intellij.ide.v.g v(long key) {
    return null;
  }

  /**
   * Calls a no-argument method on a field of this and hands the result to a static method,
   * returning that result as a Collection. With the key triple 1, 2, 3 the rebuilt key is
   * 0x0001000200000003L.
   */
  @Override
  public Collection b(short keyHigh, short keyMid, int keyLow) {
    try {
      // The three parts are packed back into the call key.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object handlers = ArgumentPacker.resolveField(-3661196818008270138L, key).get(this);
      Object[] valuesArgs = ArgumentPacker.pack();
      Method valuesMethod = ArgumentPacker.resolveMethod(-3652638807124118265L, key);
      Object values;
      try {
        // The intermediate value is never inspected here; it goes straight into the static call
        // below.
        values = valuesMethod.invoke(handlers, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] copyArgs = ArgumentPacker.pack(values);
      Method copyMethod = ArgumentPacker.resolveMethod(-3652474074952044059L, key);
      try {
        // The static call's return is cast to Collection and returned directly; a null return
        // passes through as null.
        return (Collection) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Finds the o element registered for a handle and builds a D from it, or returns null when none
   * is found. The handler and state come from two calls on the element, a boolean flag from a call
   * on the state, and the result key is the caller's key XORed with a constant.
   */
  @Override
  public com.intellij.ide.async.D b(com.intellij.ide.v.g handle, long key) {
    try {
      // Each derived key is the caller's key XORed with its own constant, so the callees receive
      // distinct keys even though one key came in.
      long handlerKey = key ^ 0x6057fae162dfL;
      // The split keeps bits 63 to 48, 47 to 32 and 31 to 0; for example 0x0001000200000003L
      // splits into 1, 2 and 3, and the callee packs them back together.
      int handlerKeyHigh = (int) (handlerKey >>> 48);
      int handlerKeyMid = (int) (handlerKey << 16 >>> 48);
      int handlerKeyLow = (int) (handlerKey << 32 >>> 32);
      long stateKey = key ^ 0x293690abaa52L;
      int stateKeyHigh = (int) (stateKey >>> 48);
      int stateKeyMid = (int) (stateKey << 16 >>> 48);
      int stateKeyLow = (int) (stateKey << 32 >>> 32);
      long flagKey = key ^ 0xbf170a28782L;
      long resultKey = key ^ 0x4e8b791bab27L;
      Object handlers = ArgumentPacker.resolveField(4886012356917269560L, key).get(this);
      Object[] lookupArgs = ArgumentPacker.pack(handle);
      Method getMethod = ArgumentPacker.resolveMethod(4863459774891319277L, key);
      Object found;
      try {
        // The handle is the only lookup argument, so the result depends on how the field's object
        // matches g values.
        found = getMethod.invoke(handlers, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o source = (o) found;
      try {
        // A missing element returns null at once, before any derived key is used.
        if (source != null) {
          Object[] handlerArgs = ArgumentPacker.pack((short) handlerKeyHigh, (short) handlerKeyMid, handlerKeyLow);
          Method handlerMethod = ArgumentPacker.resolveMethod(4881788430760276776L, key);
          com.intellij.ide.async.O handler;
          try {
            handler = (com.intellij.ide.async.O) handlerMethod.invoke(source, handlerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] stateArgs = ArgumentPacker.pack((short) stateKeyHigh, (short) stateKeyMid, stateKeyLow);
          Method stateMethod = ArgumentPacker.resolveMethod(4879526495424604844L, key);
          Object state;
          try {
            state = stateMethod.invoke(source, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs = ArgumentPacker.pack(flagKey);
          Method flagMethod = ArgumentPacker.resolveMethod(4879373536327357245L, key);
          boolean flagValue;
          try {
            // The call on the state returns a Boolean, which is unboxed; a null return would fail
            // here with a NullPointerException.
            flagValue = (Boolean) flagMethod.invoke(state, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The third argument is the constant true on this path, while the fourth is the value
          // just read from the state.
          return new com.intellij.ide.async.D(handle, handler, true, flagValue, resultKey);
        }
        return null;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks up the element for a handle and returns a boolean computed by the element from a derived
   * key. With a positive key and vl.o() false, a missing element gives false without any further
   * call.
   */
  @Override
  public boolean b(long key, com.intellij.ide.v.g handle) {
    try {
      long checkKey = key ^ 0x392faabb5371L;
      int checkKeyHigh = (int) (checkKey >>> 48);
      int checkKeyMid = (int) (checkKey << 16 >>> 48);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      // The result of vl.o() is kept as 0 or 1; it decides both the null check and whether the
      // element's answer is returned unchanged.
      int flagBit = vl.o() ? 1 : 0;
      Object handlers = ArgumentPacker.resolveField(3014749900989169184L, key).get(this);
      Object[] lookupArgs = ArgumentPacker.pack(handle);
      Method getMethod = ArgumentPacker.resolveMethod(2983190223295297013L, key);
      Object found;
      try {
        found = getMethod.invoke(handlers, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o source = (o) found;
      int flag = flagBit;
      o target;
      int firstPart;
      boolean result;
      IllegalArgumentException failure;
      ready:
      {
        try {
          target = source;
          firstPart = flag;
          // A non-positive key jumps straight to the element call, skipping the null check.
          if (key <= 0L) {
            break ready;
          }
          // With vl.o() false and a positive key, a missing handle ends the method with false.
          if (firstPart == 0) {
            if (target == null) {
              result = false;
              return result;
            }
            target = source;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        try {
          // On the positive-key path the first packed part becomes the high 16 bits of checkKey;
          // the other two parts are always the middle and low parts.
          firstPart = (short) checkKeyHigh;
        } catch (IllegalArgumentException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        Object[] checkArgs = ArgumentPacker.pack((short) firstPart, (short) checkKeyMid, checkKeyLow);
        Method checkMethod = ArgumentPacker.resolveMethod(3003886978264643240L, key);
        o receiver = target;
        try {
          result = (Boolean) checkMethod.invoke(receiver, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With vl.o() true the element's Boolean is returned as is; otherwise it is normalised to
        // a literal true or false, which gives the same value.
        if (flag != 0) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
        return true;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks up the Z registered for a handle and returns a collection from it, falling back to a
   * static List supplier when vl.q() is true and the handle is unknown. For a non-negative keyHigh
   * a null result triggers a static report call with 2 before it is returned.
   */
  @Override
  @NotNull
  public Collection b(com.intellij.ide.v.g handle, short keyHigh, short keyMid, int keyLow) {
    try {
      // Each part is widened and placed in its own bit range; (long) keyMid << 48 >>> 16 clears
      // the sign extension, so keyMid -1 contributes 0x0000FFFF00000000L rather than all ones.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long valuesKey = key ^ 0x4dd6970d3a64L;
      boolean flag = vl.q();
      Object handlers = ArgumentPacker.resolveField(7453913889914368135L, key).get(this);
      Object[] lookupArgs = ArgumentPacker.pack(handle);
      Method getMethod = ArgumentPacker.resolveMethod(7476397097987046226L, key);
      Object found;
      try {
        found = getMethod.invoke(handlers, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The lookup result is cast to Z here, while the other methods cast the same kind of lookup
      // to o; the registered element must be of both types for both casts to succeed.
      Z registry = (Z) found;
      boolean checkFlag = flag;
      Collection collection;
      done:
      {
        Object candidate;
        InvocationTargetException failure;
        cast:
        {
          fetch:
          {
            try {
              candidate = registry;
              // A negative keyHigh skips every call and casts the Z itself to Collection.
              if (keyHigh < 0) {
                break cast;
              }
              // With vl.q() false the values call is made on the lookup result whether it is null
              // or not.
              if (!checkFlag) {
                break fetch;
              }
              if (candidate != null) {
                candidate = registry;
                break fetch;
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
            // Reached with vl.q() true and no element: the static no-argument method supplies a
            // List, which becomes the result.
            Object[] emptyArgs = ArgumentPacker.pack();
            Method emptyMethod = ArgumentPacker.resolveMethod(7422387489581152522L, key);
            try {
              collection = (List) emptyMethod.invoke(null, emptyArgs);
              break done;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The values call receives valuesKey, the rebuilt key XORed with a constant, and its
          // result is cast to Collection below.
          Object[] valuesArgs = ArgumentPacker.pack(valuesKey);
          Method valuesMethod = ArgumentPacker.resolveMethod(7434543079169685853L, key);
          Object owner = candidate;
          try {
            candidate = valuesMethod.invoke(owner, valuesArgs);
          } catch (InvocationTargetException e) {
            failure = e;
            throw failure.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          collection = (Collection) candidate;
          break done;
        } catch (InvocationTargetException e) {
          failure = e;
        }
        throw failure.getTargetException();
      }
      try {
        // The report call takes 2 and only runs for a non-negative keyHigh; after it returns
        // normally, the null collection is still returned.
        if (keyHigh >= 0 && collection == null) {
          Object[] reportArgs = ArgumentPacker.pack(2);
          Method reportMethod = ArgumentPacker.resolveMethod(7455297184488612259L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return collection;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns a display string for a handle. The text comes from a presentation object obtained from
   * the registered element; when vl.q() is true and that yields null, or no element exists, a
   * method on the handle itself supplies the string. The key is a fixed constant, so the derived
   * keys are the same on every call.
   */
  @Override
  public String v(com.intellij.ide.v.g handle) {
    try {
      long key = 54209294555275L;
      long presentationKey = key ^ 0x36b6ef2430c4L;
      int presentationKeyHigh = (int) (presentationKey >>> 48);
      int presentationKeyMid = (int) (presentationKey << 16 >>> 48);
      int presentationKeyLow = (int) (presentationKey << 32 >>> 32);
      // textKey and fallbackKey are built from the same constant key with different masks, so each
      // reflective callee gets a key of its own.
      long textKey = key ^ 0x55ff53048888L;
      long fallbackKey = key ^ 0x733611f6c6aeL;
      boolean flag = vl.q();
      String name = null;
      boolean checkFlag = flag;
      Object handlers = ArgumentPacker.resolveField(-2785329200163811666L, key).get(this);
      Object[] lookupArgs = ArgumentPacker.pack(handle);
      Method getMethod = ArgumentPacker.resolveMethod(-2744832485291211397L, key);
      Object found;
      try {
        found = getMethod.invoke(handlers, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o source = (o) found;
      lookup:
      {
        o target;
        try {
          target = source;
          // With vl.q() true a missing element skips both calls and leaves name null, which sends
          // control to the fallback below.
          if (checkFlag) {
            if (target == null) {
              break lookup;
            }
            target = source;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        // The presentation object comes from a call on the element with the split presentation
        // key; it is then asked for the text.
        Object[] presentationArgs = ArgumentPacker.pack((short) presentationKeyHigh, (short) presentationKeyMid,
            presentationKeyLow);
        Method presentationMethod = ArgumentPacker.resolveMethod(-2800798069020659654L, key);
        o receiver = target;
        Object presentation;
        try {
          presentation = presentationMethod.invoke(receiver, presentationArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] textArgs = ArgumentPacker.pack(textKey);
        Method textMethod = ArgumentPacker.resolveMethod(-2800984688659048388L, key);
        try {
          // The text call's return is cast to String; a non-String return would raise
          // ClassCastException.
          name = (String) textMethod.invoke(presentation, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String result;
      try {
        result = name;
        // With vl.q() false the text is returned even when it is null, and the fallback is never
        // tried.
        if (!checkFlag) {
          return result;
        }
        if (result != null) {
          return name;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // The fallback is invoked on the handle passed in, not on the element, so it also works when
      // no element was registered.
      Object[] fallbackArgs = ArgumentPacker.pack(fallbackKey);
      Method fallbackMethod = ArgumentPacker.resolveMethod(-2805971281553095892L, key);
      try {
        result = (String) fallbackMethod.invoke(handle, fallbackArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Applies a session to the element registered for a handle and then resolves a D for that
   * handle. When the element exists, the key is non-negative and vl.o() is false, an owner object
   * read from a field runs the apply step; if the outcome reports acceptance, the element is
   * marked, the owner is notified and then saved. In every branch except the negative-key one, the
   * result comes from a resolve call on this with the handle.
   */
  @Override
  public com.intellij.ide.async.D b(long key, com.intellij.ide.v.g handle, com.intellij.ide.async.O session) {
    try {
      // Six derived keys are prepared up front, one per reflective callee; three of them are split
      // into short, short, int triples because their callees take the split form.
      long applyKey = key ^ 0x381a6154c9b4L;
      int applyKeyHigh = (int) (applyKey >>> 48);
      int applyKeyMid = (int) (applyKey << 16 >>> 48);
      int applyKeyLow = (int) (applyKey << 32 >>> 32);
      long acceptedKey = key ^ 0x179fa545be17L;
      long markKey = key ^ 0x1896068a9c48L;
      int markKeyHigh = (int) (markKey >>> 48);
      int markKeyMid = (int) (markKey << 16 >>> 48);
      int markKeyLow = (int) (markKey << 32 >>> 32);
      long notifyKey = key ^ 0x5ab93205df60L;
      long saveKey = key ^ 0x19408c7c1308L;
      long resolveKey = key ^ 0x682e54f67a7dL;
      boolean flag = vl.o();
      Object handlers = ArgumentPacker.resolveField(4157933476639632965L, key).get(this);
      Object[] lookupArgs = ArgumentPacker.pack(handle);
      Method getMethod = ArgumentPacker.resolveMethod(4108147950616192400L, key);
      Object found;
      try {
        found = getMethod.invoke(handlers, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o source = (o) found;
      boolean skip = flag;
      Object receiver;
      InvocationTargetException failure;
      resolved:
      {
        resolve:
        {
          apply:
          {
            try {
              // A missing element skips the apply, mark, notify and save steps and goes directly
              // to the resolve call.
              if (source == null) {
                break apply;
              }
              receiver = this;
              // For a negative key the resolve call is skipped and receiver, which holds this, is
              // returned after the cast to D.
              if (key < 0L) {
                break resolved;
              }
              // With vl.o() true the apply steps are skipped and only the resolve call runs.
              if (skip) {
                break resolve;
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
            // The owner is read from the same field id each time it is needed rather than cached,
            // so each read sees the field's current value.
            Object owner = ArgumentPacker.resolveField(4157809293660280117L, key).get(receiver);
            // The argument order mixes key parts with the element and the session, with a null in
            // the fifth position; the callee's parameter list must match this order exactly.
            Object[] applyArgs = ArgumentPacker.pack((short) applyKeyHigh, source, (short) applyKeyMid, session, null,
                applyKeyLow);
            Method applyMethod = ArgumentPacker.resolveMethod(4164437802959786933L, key);
            P outcome;
            try {
              outcome = (P) applyMethod.invoke(owner, applyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            try {
              Object[] acceptedArgs = ArgumentPacker.pack(acceptedKey);
              Method acceptedMethod = ArgumentPacker.resolveMethod(4173359555551502239L, key);
              boolean accepted;
              try {
                accepted = (Boolean) acceptedMethod.invoke(outcome, acceptedArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Marking, notifying and saving happen only after the outcome reports acceptance,
              // and in that order, so the save runs after the owner has been told about the
              // change.
              if (accepted) {
                Object[] markArgs = ArgumentPacker.pack((short) markKeyHigh, session, true, (short) markKeyMid,
                    markKeyLow);
                Method markMethod = ArgumentPacker.resolveMethod(4153357614120253800L, key);
                try {
                  // The element is marked with the session and the flag true before the owner
                  // hears about it.
                  markMethod.invoke(source, markArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object notifyOwner = ArgumentPacker.resolveField(4157809293660280117L, key).get(this);
                Object[] notifyArgs = ArgumentPacker.pack(notifyKey, true, null);
                Method notifyMethod = ArgumentPacker.resolveMethod(4177762286960160968L, key);
                try {
                  notifyMethod.invoke(notifyOwner, notifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object saveOwner = ArgumentPacker.resolveField(4157809293660280117L, key).get(this);
                Object[] saveArgs = ArgumentPacker.pack(saveKey);
                Method saveMethod = ArgumentPacker.resolveMethod(4163777955673110804L, key);
                try {
                  saveMethod.invoke(saveOwner, saveArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
          }
          // Reached after the apply block, whether or not the element existed, so the resolve call
          // always uses this as its receiver.
          receiver = this;
        }
        // The resolve call receives the handle and resolveKey; its return becomes the method's
        // result after the cast to D.
        Object[] resolveArgs = ArgumentPacker.pack(handle, resolveKey);
        Method resolveMethod = ArgumentPacker.resolveMethod(4158115361638144275L, key);
        Object resolver = receiver;
        try {
          receiver = resolveMethod.invoke(resolver, resolveArgs);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (com.intellij.ide.async.D) receiver;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Stops the sessions of a handle and finally calls a release method on an owner field, also when
   * an exception escapes. With vl.q() true, keyHigh non-negative and keyMid positive, a first pass
   * closes each session, ignoring close failures; a second pass over a fresh iterator calls stop
   * on each session, and for the first non-null state whose check returns false it invokes an open
   * method on this with the handle and that session, then ends.
   */
  @Override
  public void b_7(short keyHigh, short keyMid, int keyLow, com.intellij.ide.v.g handle) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long sessionsKey = key ^ 0x32cbb386b26cL;
      int sessionsKeyHigh = (int) (sessionsKey >>> 48);
      int sessionsKeyMid = (int) (sessionsKey << 16 >>> 48);
      int sessionsKeyLow = (int) (sessionsKey << 32 >>> 32);
      long closeKey = key ^ 0x18ac92597dd5L;
      // This key is split differently: two ints holding the high and low 32 bits, for example
      // 0x0000000100000002L gives 1 and 2, because the close callee takes two ints rather than a
      // triple.
      int closeKeyHigh = (int) (closeKey >>> 32);
      int closeKeyLow = (int) (closeKey << 32 >>> 32);
      long stopKey = key ^ 0x7940a6fcab32L;
      int stopKeyHigh = (int) (stopKey >>> 48);
      int stopKeyMid = (int) (stopKey << 16 >>> 48);
      int stopKeyLow = (int) (stopKey << 32 >>> 32);
      long checkKey = key ^ 0x57129adb725fL;
      long openKey = key ^ 0x5f8cabfbecaeL;
      long releaseKey = key ^ 0x46cc2787ffa6L;
      boolean flag = vl.q();
      Object[] sessionsArgs = ArgumentPacker.pack(handle, (short) sessionsKeyHigh, (short) sessionsKeyMid,
          sessionsKeyLow);
      Method sessionsMethod = ArgumentPacker.resolveMethod(-3091116000367019677L, key);
      Collection sessions;
      boolean checkFlag;
      try {
        // The sessions come from a call on this with the handle and the split sessions key, so
        // their order is whatever that collection's iterator yields.
        sessions = (Collection) sessionsMethod.invoke(this, sessionsArgs);
        checkFlag = flag;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      loop:
      {
        try {
          Object[] iteratorArgs = ArgumentPacker.pack();
          Method iteratorMethod = ArgumentPacker.resolveMethod(-3057480286452835180L, key);
          Object iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(sessions, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object cursor = iterator;
            Object[] hasNextArgs = ArgumentPacker.pack();
            Method hasNextMethod = ArgumentPacker.resolveMethod(-3054601849356315741L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(cursor, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object element = null;
            int phase;
            // When the collection is empty the first pass is skipped and phase 1 goes straight to
            // the second pass.
            if (hasNext) {
              Object firstSource = iterator;
              Object[] nextArgs = ArgumentPacker.pack();
              Method nextMethod = ArgumentPacker.resolveMethod(-3055686731145907736L, key);
              try {
                element = nextMethod.invoke(firstSource, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              phase = 0;
            } else {
              phase = 1;
            }
            while (true) {
              boolean more = false;
              int step;
              select:
              {
                if (phase == 0) {
                  com.intellij.ide.async.O session = (com.intellij.ide.async.O) element;
                  close:
                  {
                    try {
                      // Any Throwable from closing one session is swallowed so one failing session
                      // cannot stop the others from being closed.
                      Object[] closeArgs = ArgumentPacker.pack(closeKeyHigh, closeKeyLow);
                      Method closeMethod = ArgumentPacker.resolveMethod(-3069277302919165088L,
                          key);
                      try {
                        closeMethod.invoke(session, closeArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable e) {
                      break close;
                    }
                    more = checkFlag;
                    // When keyMid is not positive, control moves straight into the stop phase with
                    // the current iterator instead of starting a fresh one.
                    if (keyMid <= 0) {
                      step = 1;
                      break select;
                    }
                    if (!more) {
                      step = 0;
                      break select;
                    }
                  }
                  // With vl.q() true the inner loop is left and the outer loop asks the iterator
                  // for the next session to close.
                  if (!checkFlag) {
                    phase = 1;
                    continue;
                  }
                  break;
                }
                // The second pass asks the same collection for a new iterator, so sessions closed
                // in the first pass are visited again in order.
                Object[] restartArgs = ArgumentPacker.pack();
                Method restartMethod = ArgumentPacker.resolveMethod(-3057480286452835180L, key);
                try {
                  element = (Iterator) restartMethod.invoke(sessions, restartArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // A negative keyHigh returns to the close phase instead of adopting the new
                // iterator.
                if (keyHigh < 0) {
                  phase = 0;
                  continue;
                }
                iterator = element;
                step = 0;
              }
              while (true) {
                if (step != 0) {
                  if (more) {
                    Object nextSource = iterator;
                    Object[] nextSessionArgs = ArgumentPacker.pack();
                    Method nextSessionMethod = ArgumentPacker.resolveMethod(-3055686731145907736L, key);
                    Object nextSession;
                    try {
                      // Each next call is preceded by a hasNext check that set more, so next is
                      // not called on an exhausted iterator on this path.
                      nextSession = nextSessionMethod.invoke(nextSource, nextSessionArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    com.intellij.ide.async.O current = (com.intellij.ide.async.O) nextSession;
                    Object[] stopArgs = ArgumentPacker.pack((short) stopKeyHigh, (short) stopKeyMid, stopKeyLow);
                    Method stopMethod = ArgumentPacker.resolveMethod(-3080162979226347585L, key);
                    try {
                      // Stop is called before the state is read, so the check below sees the state
                      // after the session has stopped.
                      stopMethod.invoke(current, stopArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] stateArgs = ArgumentPacker.pack();
                    Method stateMethod = ArgumentPacker.resolveMethod(-3079802522738586961L, key);
                    com.intellij.b.a.p state;
                    try {
                      state = (com.intellij.b.a.p) stateMethod.invoke(current, stateArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Throwable failure;
                    failed:
                    {
                      next:
                      {
                        Throwable error;
                        errored:
                        {
                          InvocationTargetException invocationError;
                          invokeFailed:
                          {
                            Object value;
                            unboxed:
                            {
                              checkState:
                              {
                                nonNull:
                                {
                                  Throwable caught;
                                  try {
                                    // With vl.q() false the method returns here, before the
                                    // release call at the end.
                                    if (!checkFlag) {
                                      return;
                                    }
                                    try {
                                      value = state;
                                      // A null state skips the check and the open call, and the
                                      // loop moves on to the next session.
                                      if (keyHigh >= 0) {
                                        if (checkFlag) {
                                          if (value != null) {
                                            break nonNull;
                                          }
                                          break next;
                                        }
                                        break checkState;
                                      }
                                      break unboxed;
                                    } catch (Throwable inner) {
                                      caught = inner;
                                    }
                                  } catch (Throwable inner) {
                                    try {
                                      throw passThrough(inner);
                                    } catch (Throwable rethrown) {
                                      caught = rethrown;
                                    }
                                  }
                                  throw passThrough(caught);
                                }
                                value = state;
                              }
                              try {
                                // The check call on the state returns a Boolean, which is unboxed
                                // below; only a false answer leads to the open call.
                                Object[] checkArgs = ArgumentPacker.pack(checkKey);
                                Method checkMethod = ArgumentPacker.resolveMethod(-3047475602743544686L,
                                    key);
                                Object receiver = value;
                                try {
                                  value = checkMethod.invoke(receiver, checkArgs);
                                } catch (InvocationTargetException ite) {
                                  invocationError = ite;
                                  break invokeFailed;
                                }
                              } catch (Throwable t) {
                                error = t;
                                break errored;
                              }
                            }
                            try {
                              boolean checked;
                              try {
                                if (false) {
                                  throw (InvocationTargetException) null;
                                }
                                checked = (Boolean) value;
                              } catch (InvocationTargetException ite) {
                                invocationError = ite;
                                break invokeFailed;
                              }
                              // The open method runs on this with the handle and the current
                              // session; with vl.q() true the loop then breaks, so the scan ends
                              // after the first open call.
                              if (!checked) {
                                try {
                                  Object[] openArgs = ArgumentPacker.pack(openKey,
                                      handle, current);
                                  Method openMethod = ArgumentPacker.resolveMethod(-3091061000911504110L,
                                      key);
                                  try {
                                    openMethod.invoke(this, openArgs);
                                  } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                  }
                                  if (checkFlag) {
                                    break;
                                  }
                                } catch (Throwable t) {
                                  failure = t;
                                  break failed;
                                }
                              }
                              break next;
                            } catch (Throwable t) {
                              error = t;
                              break errored;
                            }
                          }
                          try {
                            throw invocationError.getTargetException();
                          } catch (Throwable t) {
                            error = t;
                          }
                        }
                        try {
                          throw passThrough(error);
                        } catch (Throwable t) {
                          failure = t;
                          break failed;
                        }
                      }
                      // A passed check resets step to 0 so the loop asks hasNext again before
                      // taking the next session.
                      try {
                        if (!checkFlag) {
                          break;
                        }
                        step = 0;
                        continue;
                      } catch (Throwable t) {
                        failure = t;
                      }
                    }
                    throw passThrough(failure);
                  }
                  break;
                }
                Object moreSource = iterator;
                Object[] moreArgs = ArgumentPacker.pack();
                Method moreMethod = ArgumentPacker.resolveMethod(-3054601849356315741L, key);
                try {
                  // The hasNext answer is stored in more and step becomes 1, so the next loop turn
                  // either processes a session or, when none are left, leaves the loop.
                  more = (Boolean) moreMethod.invoke(moreSource, moreArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                step = 1;
              }
              break loop;
            }
          }
        } catch (Throwable e) {
          // The release call runs before the caught Throwable is rethrown, giving the same effect
          // as a finally block.
          Object owner = ArgumentPacker.resolveField(-3090069632031409765L, key).get(this);
          Object[] releaseArgs = ArgumentPacker.pack(releaseKey);
          Method releaseMethod = ArgumentPacker.resolveMethod(-3069508321321642566L, key);
          try {
            releaseMethod.invoke(owner, releaseArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          throw e;
        }
      }
      // The normal exit performs the same release call, so the owner is released after both normal
      // and failing scans.
      Object owner = ArgumentPacker.resolveField(-3090069632031409765L, key).get(this);
      Object[] releaseArgs = ArgumentPacker.pack(releaseKey);
      Method releaseMethod = ArgumentPacker.resolveMethod(-3069508321321642566L, key);
      try {
        releaseMethod.invoke(owner, releaseArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Schedules updateState on the application's shared executor and returns at once, so the work
   * happens on another thread and its exceptions do not reach this caller. The rebuilt key only
   * selects the reflective method that submits the task.
   */
  @Override
  public void b(short keyHigh, short keyMid, int keyLow, boolean reset) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // The lambda captures reset, so the value seen by updateState is the one passed here,
      // whatever changes later.
      Object[] executeArgs = ArgumentPacker.pack((Runnable) () -> updateState(reset));
      Method executeMethod = ArgumentPacker.resolveMethod(-7326405987640821787L, key);
      try {
        executeMethod.invoke(appExecutorService, executeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Refreshes the state kept by an owner field after taking a snapshot of it and clearing the
   * snapshot. With reset true and vl.o() false, it runs a sync call and returns. Otherwise it
   * decides whether anything changed, either from reset directly when vl.o() is true or by
   * comparing filtered elements, runs a refresh when nothing changed, and ends with a finish call
   * on the owner.
   */
  private void updateState(boolean reset) {
    try {
      // The key is a fixed constant, so every derived key below is the same on each run.
      long key = 81333900562866L;
      long snapshotKey = key ^ 0x372ad3448ff8L;
      long clearKey = key ^ 0x57e7ee79b8efL;
      long syncKey = key ^ 0x20d25dee820dL;
      int syncKeyHigh = (int) (syncKey >>> 48);
      int syncKeyMid = (int) (syncKey << 16 >>> 48);
      int syncKeyLow = (int) (syncKey << 32 >>> 32);
      long filterKey = key ^ 0x55a38a82b6b2L;
      long compareKey = key ^ 0x20157d6f96bcL;
      long refreshKey = key ^ 0x18d22d5e675fL;
      long finishKey = key ^ 0x1c3b3c83f1a5L;
      int finishKeyHigh = (int) (finishKey >>> 48);
      int finishKeyMid = (int) (finishKey << 16 >>> 48);
      int finishKeyLow = (int) (finishKey << 32 >>> 32);
      boolean flag = vl.o();
      // The owner field is read with the same id throughout this method; the cast on a later read
      // shows it holds a vl.
      Object owner = ArgumentPacker.resolveField(5792067399410203879L, key).get(this);
      Object[] snapshotArgs = ArgumentPacker.pack(snapshotKey);
      Method snapshotMethod = ArgumentPacker.resolveMethod(5773446167378648960L, key);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(owner, snapshotArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clearArgs = ArgumentPacker.pack(clearKey);
      Method clearMethod = ArgumentPacker.resolveMethod(5773398675185767254L, key);
      boolean skip;
      try {
        // The clear call runs on the snapshot returned just before, not on the owner, so it acts
        // on whatever object the snapshot call returned.
        clearMethod.invoke(snapshot, clearArgs);
        skip = flag;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      vl outer;
      q self;
      finish:
      {
        Throwable failure;
        failed:
        {
          boolean changed;
          compared:
          {
            compare:
            {
              IllegalArgumentException argError;
              try {
                changed = reset;
                // With vl.o() true, reset itself stands for changed, and the filter and compare
                // calls are skipped.
                if (skip) {
                  break compared;
                }
                try {
                  // A reset request runs the sync call with the split sync key instead of the
                  // compare path.
                  if (changed) {
                    Object syncOwner = ArgumentPacker.resolveField(5792067399410203879L, key)
                        .get(this);
                    Object[] syncArgs = ArgumentPacker.pack((short) syncKeyHigh, (short) syncKeyMid, syncKeyLow);
                    Method syncMethod = ArgumentPacker.resolveMethod(5822199232932286488L, key);
                    try {
                      syncMethod.invoke(syncOwner, syncArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // With vl.o() false the method returns right after the sync call, so the
                    // refresh and finish calls are not made on this path.
                    if (!skip) {
                      return;
                    }
                  }
                  break compare;
                } catch (IllegalArgumentException e) {
                  argError = e;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw passThrough(e);
                } catch (IllegalArgumentException inner) {
                  argError = inner;
                }
              }
              throw passThrough(argError);
            }
            try {
              try {
                outer = (vl) ArgumentPacker.resolveField(5792067399410203879L, key).get(this);
                self = this;
                if (skip) {
                  break finish;
                }
                Object filterOwner = ArgumentPacker.resolveField(5792067399410203879L, key).get(self);
                // The filter call gets filterKey, the literal false and isHandleAware as a
                // Predicate; the predicate decides per element as described on that method.
                Object[] filterArgs = ArgumentPacker.pack(filterKey, false,
                    (Predicate<com.intellij.b.a.p>) q::isHandleAware);
                Method filterMethod = ArgumentPacker.resolveMethod(5775984929901893914L, key);
                Object filtered;
                try {
                  filtered = filterMethod.invoke(filterOwner, filterArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] compareArgs = ArgumentPacker.pack(filtered, compareKey);
                Method compareMethod = ArgumentPacker.resolveMethod(5770033855679621561L, key);
                vl receiver = outer;
                Object comparison;
                try {
                  // The comparison is made by the vl read from the owner field, on the filtered
                  // result, using compareKey.
                  comparison = compareMethod.invoke(receiver, compareArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] changedArgs = ArgumentPacker.pack();
                Method changedMethod = ArgumentPacker.resolveMethod(5822085379346964425L, key);
                try {
                  // changed is the Boolean returned by a no-argument call on the comparison
                  // result.
                  changed = (Boolean) changedMethod.invoke(comparison, changedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException e) {
                throw passThrough(e);
              }
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          try {
            try {
              // The refresh call runs only when nothing changed, whichever way changed was
              // decided.
              if (!changed) {
                Object refreshOwner = ArgumentPacker.resolveField(5792067399410203879L, key).get(this);
                Object[] refreshArgs = ArgumentPacker.pack(refreshKey);
                Method refreshMethod = ArgumentPacker.resolveMethod(5773497118780648927L, key);
                try {
                  refreshMethod.invoke(refreshOwner, refreshArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          // outer and self are set here so the finish call after the labelled block has a receiver
          // on the normal path.
          outer = (vl) ArgumentPacker.resolveField(5792067399410203879L, key).get(this);
          self = this;
          break finish;
        }
        // If the compare or refresh steps threw, the finish call still runs before the failure is
        // rethrown, matching a finally block.
        Object finishOwner = ArgumentPacker.resolveField(5792067399410203879L, key).get(this);
        Object[] finishArgs = ArgumentPacker.pack((short) finishKeyHigh, (short) finishKeyMid, finishKeyLow,
            ArgumentPacker.resolveField(5793704040786409127L, key).get(this));
        Method finishMethod = ArgumentPacker.resolveMethod(5799129102838190795L, key);
        try {
          finishMethod.invoke(finishOwner, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }
      // The finish call receives the split finish key and the current value of another field of
      // this, read just before the call.
      Object[] finishArgs = ArgumentPacker.pack((short) finishKeyHigh, (short) finishKeyMid, finishKeyLow,
          ArgumentPacker.resolveField(5793704040786409127L, key).get(self));
      Method finishMethod = ArgumentPacker.resolveMethod(5799129102838190795L, key);
      vl target = outer;
      try {
        finishMethod.invoke(target, finishArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Tests one element for the filter in updateState. With vl.o() true the result is just whether
   * the element is a b9. Otherwise a non-b9 element gives true, and a b9 element gives the Boolean
   * returned by a call on it with the split check key.
   */
  private static boolean isHandleAware(com.intellij.b.a.p element) {
    try {
      long key = 53072274613727L;
      long checkKey = key ^ 0x5bd5f030b21bL;
      int checkKeyHigh = (int) (checkKey >>> 48);
      int checkKeyMid = (int) (checkKey << 16 >>> 48);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      boolean flag = vl.o();
      IllegalArgumentException failure;
      IllegalArgumentException error;
      failed:
      {
        boolean result;
        try {
          // A null element is not an instance of b9, so it takes the same path as any other non-b9
          // element.
          result = element instanceof b9;
          if (flag) {
            return result;
          }
          // With vl.o() false, elements that are not b9 give true without any further call.
          if (!result) {
            result = true;
            return result;
          }
        } catch (IllegalArgumentException e) {
          try {
            throw passThrough(e);
          } catch (IllegalArgumentException inner) {
            failure = inner;
            break failed;
          }
        }
        try {
          try {
            // The cast cannot fail here because the instanceof test above was true on this path.
            b9 item = (b9) element;
            Object[] checkArgs = ArgumentPacker.pack((short) checkKeyHigh, (short) checkKeyMid, checkKeyLow);
            Method checkMethod = ArgumentPacker.resolveMethod(7226918940046826418L, key);
            try {
              result = (Boolean) checkMethod.invoke(item, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag) {
              return result;
            }
          } catch (IllegalArgumentException e) {
            failure = e;
            break failed;
          }
          if (result) {
            result = true;
            return result;
          }
          return false;
        } catch (IllegalArgumentException e) {
          error = e;
          throw passThrough(error);
        }
      }
      try {
        throw passThrough(failure);
      } catch (IllegalArgumentException e) {
        error = e;
      }
      throw passThrough(error);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Reports a null parameter (0) or a null return value (1, 2).
  private static void v(int index) {
    try {
      // The key is fixed, so every decodeString call here uses the same key and always maps an id
      // to the same slot.
      long key = 74413304355960L;
      boolean flag = vl.q();
      String pattern;
      patternChosen:
      {
        try {
          // Index 1 or 2 falls out of the switch and picks the second pattern below; every other
          // index, 0 included, picks the first pattern.
          switch (index) {
            case 1:
            case 2:
              break;
            default:
              pattern = decodeString(1299034770 - (char) -21223, 1299034770 - 23830, (int) key);
              break patternChosen;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        pattern = decodeString(1299034770 - (char) -21222, -1299034770 - -(char) -25932, (int) key);
      }
      int size;
      sizeChosen:
      {
        IllegalArgumentException failure;
        try {
          // With vl.q() false the argument array gets one slot per unit of index; with vl.q()
          // true, indexes 1 and 2 get two slots and others get three.
          size = index;
          if (!flag) {
            break sizeChosen;
          }
          switch (size) {
            case 1:
            case 2:
              size = 2;
              break sizeChosen;
            default:
              break;
          }
        } catch (IllegalArgumentException e) {
          try {
            throw passThrough(e);
          } catch (IllegalArgumentException inner) {
            failure = inner;
            throw passThrough(failure);
          }
        }
        try {
          // Reached with vl.q() true for indexes other than 1 and 2, giving three format
          // arguments.
          size = 3;
          break sizeChosen;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw passThrough(failure);
      }
      Object[] args;
      argsReady:
      {
        IllegalArgumentException failure;
        firstAlt:
        {
          IllegalArgumentException error;
          firstFailed:
          {
            try {
              // The array is created before any slot is filled; the size chosen above must be
              // large enough for the writes that follow.
              args = new Object[size];
              if (!flag) {
                break argsReady;
              }
              // With vl.q() true, indexes 1 and 2 take a different first argument from the other
              // indexes.
              switch (index) {
                case 1:
                case 2:
                  break firstAlt;
                default:
                  break;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw passThrough(e);
              } catch (IllegalArgumentException inner) {
                error = inner;
                break firstFailed;
              }
            }
            try {
              try {
                args[0] = decodeString(1299034770 - (char) -21225, -1299034770 - -26365, (int) key);
                if (!flag) {
                  break firstAlt;
                }
                break argsReady;
              } catch (IllegalArgumentException e) {
                error = e;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(error);
          } catch (IllegalArgumentException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          args[0] = decodeString(1299034770 - (char) -21224, 1299034770 - (char) -29729, (int) key);
          break argsReady;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw passThrough(failure);
      }
      argsFilled:
      {
        IllegalArgumentException failure;
        secondAlt:
        {
          IllegalArgumentException error;
          secondFailed:
          {
            try {
              // Index 1 and index 2 each get their own second argument, and any other index gets a
              // third one; so three paths can produce three different messages.
              switch (index) {
                case 1:
                  break;
                case 2:
                  break secondAlt;
                default:
                  args[1] = decodeString(1299034770 - (char) -21227, 1299034770 - (char) -29534, (int) key);
                  if (!flag) {
                    break;
                  }
                  break argsFilled;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw passThrough(e);
              } catch (IllegalArgumentException inner) {
                error = inner;
                break secondFailed;
              }
            }
            try {
              try {
                args[1] = decodeString(1299034770 - (char) -21226, 1299034770 - 19989, (int) key);
                if (!flag) {
                  break secondAlt;
                }
                break argsFilled;
              } catch (IllegalArgumentException e) {
                error = e;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(error);
          } catch (IllegalArgumentException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          args[1] = decodeString(1299034770 - (char) -21229, 1299034770 - (char) -23999, (int) key);
          break argsFilled;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw passThrough(failure);
      }
      try {
        switch (index) {
          case 1:
          case 2:
            break;
          default:
            args[2] = decodeString(1299034770 - (char) -21228, 1299034770 - 19859, (int) key);
            break;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw passThrough(e);
        } catch (IllegalArgumentException inner) {
          throw passThrough(inner);
        }
      }
      RuntimeException exception;
      created:
      {
        String message;
        try {
          // The pattern's format specifiers are filled positionally from args, so the pattern must
          // expect as many arguments as the array holds.
          message = String.format(pattern, args);
          switch (index) {
            case 1:
            case 2:
              break;
            default:
              exception = new IllegalArgumentException(message);
              break created;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        // Indexes 1 and 2 produce an IllegalStateException and others an IllegalArgumentException.
        exception = new IllegalStateException(message);
      }
      // Every path ends in a throw, so v never returns normally and callers do not continue after
      // it.
      throw exception;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns its argument unchanged, so throw passThrough(e) rethrows the very same object with its
   * stack trace.
   */
  private static Throwable passThrough(Throwable e) {
    return e;
  }

  // Decodes one entry of the string table and caches it.
  private static String decodeString(int id, int salt, int key) {
    // Low 16 bits of id ^ key ^ 0xffff9901 give the slot; the same id and key always give the same
    // slot, which is what makes caching by slot work.
    int slot = (id ^ key ^ 0xffff9901) & 0xffff;
    // A slot is decoded the first time it is requested; later calls skip straight to the cached
    // value.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first stored char picks a base value from a fixed 256-entry table;
      // that base offsets both running keys below.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 15;
          break;
        case 1:
          shift = 159;
          break;
        case 2:
          shift = 36;
          break;
        case 3:
          shift = 88;
          break;
        case 4:
          shift = 154;
          break;
        case 5:
          shift = 207;
          break;
        case 6:
          shift = 237;
          break;
        case 7:
          shift = 106;
          break;
        case 8:
          shift = 233;
          break;
        case 9:
          shift = 82;
          break;
        case 10:
          shift = 98;
          break;
        case 11:
          shift = 51;
          break;
        case 12:
          shift = 202;
          break;
        case 13:
          shift = 41;
          break;
        case 14:
          shift = 253;
          break;
        case 15:
          shift = 23;
          break;
        case 16:
          shift = 86;
          break;
        case 17:
          shift = 144;
          break;
        case 18:
          shift = 177;
          break;
        case 19:
          shift = 56;
          break;
        case 20:
          shift = 105;
          break;
        case 21:
          shift = 244;
          break;
        case 22:
          shift = 187;
          break;
        case 23:
          shift = 40;
          break;
        case 24:
          shift = 55;
          break;
        case 25:
          shift = 171;
          break;
        case 26:
          shift = 27;
          break;
        case 27:
          shift = 138;
          break;
        case 28:
          shift = 123;
          break;
        case 29:
          shift = 73;
          break;
        case 30:
          shift = 155;
          break;
        case 31:
          shift = 10;
          break;
        case 32:
          shift = 213;
          break;
        case 33:
          shift = 175;
          break;
        case 34:
          shift = 245;
          break;
        case 35:
          shift = 38;
          break;
        case 36:
          shift = 90;
          break;
        case 37:
          shift = 34;
          break;
        case 38:
          shift = 186;
          break;
        case 39:
          shift = 91;
          break;
        case 40:
          shift = 25;
          break;
        case 41:
          shift = 130;
          break;
        case 42:
          shift = 179;
          break;
        case 43:
          shift = 188;
          break;
        case 44:
          shift = 103;
          break;
        case 45:
          shift = 57;
          break;
        case 46:
          shift = 68;
          break;
        case 47:
          shift = 156;
          break;
        case 48:
          shift = 99;
          break;
        case 49:
          shift = 252;
          break;
        case 50:
          shift = 129;
          break;
        case 51:
          shift = 165;
          break;
        case 52:
          shift = 131;
          break;
        case 53:
          shift = 167;
          break;
        case 54:
          shift = 163;
          break;
        case 55:
          shift = 107;
          break;
        case 56:
          shift = 16;
          break;
        case 57:
          shift = 174;
          break;
        case 58:
          shift = 164;
          break;
        case 59:
          shift = 8;
          break;
        case 60:
          shift = 208;
          break;
        case 61:
          shift = 49;
          break;
        case 62:
          shift = 45;
          break;
        case 63:
          shift = 162;
          break;
        case 64:
          shift = 104;
          break;
        case 65:
          shift = 17;
          break;
        case 66:
          shift = 118;
          break;
        case 67:
          shift = 37;
          break;
        case 68:
          shift = 210;
          break;
        case 69:
          shift = 191;
          break;
        case 70:
          shift = 216;
          break;
        case 71:
          shift = 54;
          break;
        case 72:
          shift = 75;
          break;
        case 73:
          shift = 108;
          break;
        case 74:
          shift = 189;
          break;
        case 75:
          shift = 0;
          break;
        case 76:
          shift = 225;
          break;
        case 77:
          shift = 160;
          break;
        case 78:
          shift = 100;
          break;
        case 79:
          shift = 13;
          break;
        case 80:
          shift = 33;
          break;
        case 81:
          shift = 24;
          break;
        case 82:
          shift = 203;
          break;
        case 83:
          shift = 60;
          break;
        case 84:
          shift = 224;
          break;
        case 85:
          shift = 125;
          break;
        case 86:
          shift = 74;
          break;
        case 87:
          shift = 222;
          break;
        case 88:
          shift = 230;
          break;
        case 89:
          shift = 240;
          break;
        case 90:
          shift = 47;
          break;
        case 91:
          shift = 153;
          break;
        case 92:
          shift = 78;
          break;
        case 93:
          shift = 39;
          break;
        case 94:
          shift = 234;
          break;
        case 95:
          shift = 69;
          break;
        case 96:
          shift = 248;
          break;
        case 97:
          shift = 152;
          break;
        case 98:
          shift = 81;
          break;
        case 99:
          shift = 50;
          break;
        case 100:
          shift = 132;
          break;
        case 101:
          shift = 28;
          break;
        case 102:
          shift = 143;
          break;
        case 103:
          shift = 148;
          break;
        case 104:
          shift = 58;
          break;
        case 105:
          shift = 242;
          break;
        case 106:
          shift = 122;
          break;
        case 107:
          shift = 3;
          break;
        case 108:
          shift = 228;
          break;
        case 109:
          shift = 204;
          break;
        case 110:
          shift = 119;
          break;
        case 111:
          shift = 79;
          break;
        case 112:
          shift = 20;
          break;
        case 113:
          shift = 111;
          break;
        case 114:
          shift = 63;
          break;
        case 115:
          shift = 87;
          break;
        case 116:
          shift = 180;
          break;
        case 117:
          shift = 198;
          break;
        case 118:
          shift = 121;
          break;
        case 119:
          shift = 219;
          break;
        case 120:
          shift = 223;
          break;
        case 121:
          shift = 96;
          break;
        case 122:
          shift = 133;
          break;
        case 123:
          shift = 239;
          break;
        case 124:
          shift = 170;
          break;
        case 125:
          shift = 254;
          break;
        case 126:
          shift = 197;
          break;
        case 127:
          shift = 136;
          break;
        case 128:
          shift = 76;
          break;
        case 129:
          shift = 250;
          break;
        case 130:
          shift = 194;
          break;
        case 131:
          shift = 120;
          break;
        case 132:
          shift = 221;
          break;
        case 133:
          shift = 192;
          break;
        case 134:
          shift = 48;
          break;
        case 135:
          shift = 231;
          break;
        case 136:
          shift = 184;
          break;
        case 137:
          shift = 135;
          break;
        case 138:
          shift = 145;
          break;
        case 139:
          shift = 246;
          break;
        case 140:
          shift = 21;
          break;
        case 141:
          shift = 141;
          break;
        case 142:
          shift = 89;
          break;
        case 143:
          shift = 142;
          break;
        case 144:
          shift = 218;
          break;
        case 145:
          shift = 93;
          break;
        case 146:
          shift = 166;
          break;
        case 147:
          shift = 151;
          break;
        case 148:
          shift = 70;
          break;
        case 149:
          shift = 59;
          break;
        case 150:
          shift = 147;
          break;
        case 151:
          shift = 65;
          break;
        case 152:
          shift = 199;
          break;
        case 153:
          shift = 227;
          break;
        case 154:
          shift = 182;
          break;
        case 155:
          shift = 85;
          break;
        case 156:
          shift = 11;
          break;
        case 157:
          shift = 150;
          break;
        case 158:
          shift = 211;
          break;
        case 159:
          shift = 126;
          break;
        case 160:
          shift = 134;
          break;
        case 161:
          shift = 128;
          break;
        case 162:
          shift = 214;
          break;
        case 163:
          shift = 149;
          break;
        case 164:
          shift = 255;
          break;
        case 165:
          shift = 42;
          break;
        case 166:
          shift = 101;
          break;
        case 167:
          shift = 7;
          break;
        case 168:
          shift = 209;
          break;
        case 169:
          shift = 158;
          break;
        case 170:
          shift = 181;
          break;
        case 171:
          shift = 83;
          break;
        case 172:
          shift = 195;
          break;
        case 173:
          shift = 22;
          break;
        case 174:
          shift = 110;
          break;
        case 175:
          shift = 6;
          break;
        case 176:
          shift = 72;
          break;
        case 177:
          shift = 44;
          break;
        case 178:
          shift = 29;
          break;
        case 179:
          shift = 9;
          break;
        case 180:
          shift = 77;
          break;
        case 181:
          shift = 95;
          break;
        case 182:
          shift = 236;
          break;
        case 183:
          shift = 32;
          break;
        case 184:
          shift = 64;
          break;
        case 185:
          shift = 26;
          break;
        case 186:
          shift = 235;
          break;
        case 187:
          shift = 251;
          break;
        case 188:
          shift = 113;
          break;
        case 189:
          shift = 61;
          break;
        case 190:
          shift = 30;
          break;
        case 191:
          shift = 201;
          break;
        case 192:
          shift = 137;
          break;
        case 193:
          shift = 146;
          break;
        case 194:
          shift = 117;
          break;
        case 195:
          shift = 139;
          break;
        case 196:
          shift = 168;
          break;
        case 197:
          shift = 190;
          break;
        case 198:
          shift = 2;
          break;
        case 199:
          shift = 97;
          break;
        case 200:
          shift = 1;
          break;
        case 201:
          shift = 116;
          break;
        case 202:
          shift = 206;
          break;
        case 203:
          shift = 205;
          break;
        case 204:
          shift = 172;
          break;
        case 205:
          shift = 84;
          break;
        case 206:
          shift = 215;
          break;
        case 207:
          shift = 67;
          break;
        case 208:
          shift = 102;
          break;
        case 209:
          shift = 14;
          break;
        case 210:
          shift = 4;
          break;
        case 211:
          shift = 80;
          break;
        case 212:
          shift = 249;
          break;
        case 213:
          shift = 12;
          break;
        case 214:
          shift = 200;
          break;
        case 215:
          shift = 183;
          break;
        case 216:
          shift = 124;
          break;
        case 217:
          shift = 71;
          break;
        case 218:
          shift = 220;
          break;
        case 219:
          shift = 46;
          break;
        case 220:
          shift = 161;
          break;
        case 221:
          shift = 35;
          break;
        case 222:
          shift = 185;
          break;
        case 223:
          shift = 52;
          break;
        case 224:
          shift = 109;
          break;
        case 225:
          shift = 196;
          break;
        case 226:
          shift = 178;
          break;
        case 227:
          shift = 62;
          break;
        case 228:
          shift = 157;
          break;
        case 229:
          shift = 217;
          break;
        case 230:
          shift = 112;
          break;
        case 231:
          shift = 169;
          break;
        case 232:
          shift = 94;
          break;
        case 233:
          shift = 247;
          break;
        case 234:
          shift = 19;
          break;
        case 235:
          shift = 140;
          break;
        case 236:
          shift = 92;
          break;
        case 237:
          shift = 66;
          break;
        case 238:
          shift = 226;
          break;
        case 239:
          shift = 193;
          break;
        case 240:
          shift = 212;
          break;
        case 241:
          shift = 176;
          break;
        case 242:
          shift = 53;
          break;
        case 243:
          shift = 5;
          break;
        case 244:
          shift = 173;
          break;
        case 245:
          shift = 229;
          break;
        case 246:
          shift = 238;
          break;
        case 247:
          shift = 114;
          break;
        case 248:
          shift = 115;
          break;
        case 249:
          shift = 232;
          break;
        case 250:
          shift = 243;
          break;
        case 251:
          shift = 43;
          break;
        case 252:
          shift = 31;
          break;
        case 253:
          shift = 241;
          break;
        case 254:
          shift = 127;
          break;
        default:
          shift = 18;
          break;
      }
      int base = shift;
      int mixed;
      // The even key is the low byte of salt ^ key minus the base, wrapped into 0 to 255; for
      // example a low byte of 10 with base 15 gives -5, then 251.
      int evenKey = ((mixed = salt ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd key uses bits 8 to 15 of the same mixed value, wrapped the same way, so even and
      // odd positions start from different keys.
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each carry their own running key, so each char's result depends on
      // every earlier char of the same parity.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int at = position;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XORed with the char just written; for
          // example key 0x01 rotates to 0x20 before that XOR. The update must come after the
          // write, since it reads the new char.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // The result is interned and stored, so later calls for the same slot return the same String
      // instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original object is thrown as is; the
    // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees that
    // branch end.
    throw (T) thrown;
  }
}
