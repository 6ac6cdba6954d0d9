/*
 * Shows a form of link entries and, on refresh, loads a list of items and writes either the loaded
 * value or the error into form properties. Nearly every call is made by reflection:
 * ArgumentPacker.resolveMethod and resolveField map a numeric id plus a long key to a Method or
 * Field, and ArgumentPacker.pack bundles the arguments. Long keys are often split into a short,
 * short and int triple. Constant strings come from a static table that is filled once at class
 * load and decoded one entry at a time, on first use, by decodeString. The constructor builds a
 * ClientProxy through the given factory and then runs showLinkAction. refreshItems later starts a
 * load and registers a callback for its outcome.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.jba.assets.Asset;
import com.intellij.icons.AllIcons;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.dialogs.ClientProxy;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;
import com.intellij.ide.dialogs.ProxyFactory;
import com.intellij.ide.dialogs.ProxyState;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Its own state is three final instance fields, all assigned in the constructor, plus two static
 * string arrays that every instance shares.
 */
final class RemoteActionProxy extends AbstractForm implements NodeSource {
  /**
   * Holds the result of the factory method invoked in the constructor. The result is cast to
   * ClientProxy, so a result of any other type fails there with ClassCastException.
   */
  @NotNull
  private final ClientProxy service;
  /**
   * Holds the executor passed in by the caller, unchanged. It is assigned before any reflective
   * call is made.
   */
  @NotNull
  private final Executor executor;
  /**
   * Assigned from the raw Consumer parameter, so the element type Boolean is not checked at
   * assignment.
   */
  @NotNull
  private final Consumer<Boolean> resultListener;
  /**
   * Sixteen slots filled by the static initializer. decodeString reads a slot by index but never
   * writes to it.
   */
  private static final String[] strings;
  /**
   * Has the same size as strings. Holds each entry once decodeString has decoded it, so a later
   * request for that index returns at once.
   */
  private static final String[] cache;

  static {
    // Receives the chunks in the order they are read; count is the next free slot and grows by one
    // per chunk.
    String[] decoded = new String[16];
    int count = 0;
    // A block is a run of chunks. Every chunk after the first is preceded by one char that gives
    // its length; the first chunk's length comes from chunkLength instead.
    String packed = "";
    int packedLength = "".length();
    // A char used as a number: '2' has the value 50, so the first chunk spans 50 chars.
    char chunkLength = '2';
    // Starts at -1 because the loop increments it before each read. That increment steps over the
    // length char that sits in front of every later chunk.
    int position = -1;
    int key = 52;
    // False while the first block is read. The switch to the second block sets it, so the loop
    // ends once that block is used up.
    boolean lastPart = false;
    while (true) {
      position++;
      // toCharArray returns a fresh array, so the chunk can be changed in place without touching
      // packed.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period seven over the char's index within the chunk. It restarts at
        // index 0 for every chunk.
        switch (index % 7) {
          case 0: {
            mask = 43;
            break;
          }
          case 1: {
            mask = 81;
            break;
          }
          case 2: {
            mask = 114;
            break;
          }
          case 3: {
            mask = 1;
            break;
          }
          case 4: {
            mask = 107;
            break;
          }
          case 5: {
            mask = 91;
            break;
          }
          default: {
            mask = 51;
          }
        }
        // Each char is XORed with key ^ mask. Applying XOR with the same value a second time gives
        // back the input.
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      } while (chars.length > index);
      // Interning makes equal strings share one instance.
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk. If chars remain, the char at the new position is the next chunk's
      // length, and the loop's own increment then skips over it.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Reached when a block is used up. After the second block, the table is published and cache
      // is created with the same sixteen slots.
      if (lastPart) {
        strings = decoded;
        cache = new String[16];
        break;
      }
      // the second packed block uses another key
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0018';
      // Reset for the same pre-increment as at the start. count is not reset, so the second
      // block's chunks follow the first block's in decoded.
      position = -1;
      key = 110;
      lastPart = true;
    }
  }

  /**
   * Passes lifetimeId XORed with a constant to the superclass, and derives two more keys from
   * lifetimeId in the same way. The three final fields are assigned before showLinkAction is
   * invoked on this, so they are already set when the form's own methods run.
   */
  RemoteActionProxy(@NotNull RemoteContext remoteContext, @NotNull ActionContext actionContext, @NotNull ConnectionLock connectionLock, @NotNull ClientSettings settings, @NotNull Executor executor, @NotNull ProxyFactory proxyFactory, @NotNull long lifetimeId, @NotNull Consumer consumer, @NotNull Context context) {
    super(remoteContext, actionContext, connectionLock, settings, (lifetimeId ^ 0x5c679bc2037L), context);
    long factoryKey = lifetimeId ^ 0x768ea53443bbL;
    long linkKey = lifetimeId ^ 0x7afcac469faeL;
    try {
      this.executor = executor;

      // The split puts bits 48–63, bits 32–47 and bits 0–31 into separate arguments. For example,
      // factoryKey 0x0001000200000003 gives (short)1, (short)2 and 3.
      Object[] args = ArgumentPacker.pack((short)(factoryKey >>> 48), settings, connectionLock, (short)(factoryKey << 16 >>> 48), actionContext, (int)(factoryKey << 32 >>> 32));
      // The resolved method is invoked on proxyFactory with the settings, the lock, the action
      // context and the split key.
      Method method = ArgumentPacker.resolveMethod(-5283129321927778714L, lifetimeId);
      ClientProxy proxy;
      try {
        proxy = (ClientProxy)method.invoke(proxyFactory, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        // Unwraps the exception raised inside the invoked method, so callers see that exception
        // rather than InvocationTargetException. Every reflective call in this class repeats this
        // pattern.
        throw invocationTargetException.getTargetException();
      }
      this.service = proxy;

      this.resultListener = consumer;

      // calls showLinkAction
      args = ArgumentPacker.pack((short)(linkKey >>> 48), (short)(linkKey << 16 >>> 48), (int)(linkKey << 32 >>> 32));
      // Resolved with lifetimeId, like the factory method, but invoked on this form with the split
      // linkKey.
      method = ArgumentPacker.resolveMethod(-5244998953458189346L, lifetimeId);
      try {
        method.invoke(this, args);
        // The constructor ends here once showLinkAction returns normally.
        return;
      }
      catch (InvocationTargetException invocationTargetException2) {
        throw invocationTargetException2.getTargetException();
      }
    }
    catch (Throwable throwable) {
      // Any Throwable, whether a reflection error or an unwrapped target, leaves through rethrow
      // unchanged. That is why the constructor needs no throws clause.
      throw RemoteActionProxy.rethrow(throwable);
    }
  }

  /**
   * Picks the source of the items, updates a view and a state property, and then, while holding
   * the connection lock, starts a load and attaches a completion callback. The callback runs
   * whenever the object returned by the loader invokes it.
   */
  @Override
  public void refreshItems() {
    try {
      // A fixed key used for every lookup in this method; the three derived keys below are this
      // key XORed with constants.
      long key = 127955968879987L;
      long flagKey = key ^ 0x10b97fec5b49L;
      long stateKey = key ^ 0x3a35a607689dL;
      long requestKey = key ^ 0x3c3942e833eeL;
      List items;
      // A labeled block. The enabled branch leaves it with break load after assigning items;
      // otherwise control falls out of the try into the no-argument source. Either way, items is
      // assigned before it is used below.
      load: {
        try {
          Object[] args = ArgumentPacker.pack(flagKey, ArgumentPacker.resolveField(7968189736646307582L, key).get(null));
          Method method = ArgumentPacker.resolveMethod(8015326255679068813L, key);
          Object enabled;
          try {
            // Invoked on this with flagKey and the value of a static field. The result is unboxed
            // as a Boolean below, so a null result would throw NullPointerException.
            enabled = method.invoke(this, args);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          if ((Boolean)enabled) {
            // (int)key keeps only the low 32 bits as the salt. Because decodeString caches, this
            // entry is decoded only on the first refresh.
            args = ArgumentPacker.pack(RemoteActionProxy.decodeString(303164910 + 21844, 303164910 + 26583, (int)key));
            method = ArgumentPacker.resolveMethod(8013786523081580274L, key);
            try {
              items = (List)method.invoke(null, args);
              break load;
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
          }
        }
        catch (IllegalArgumentException illegalArgumentException) {
          // unwrap returns its argument, so the same IllegalArgumentException propagates
          // unchanged.
          throw RemoteActionProxy.unwrap(illegalArgumentException);
        }
        // Fallback source, reached when the flag is false: a static method that takes no
        // arguments.
        Object[] args = ArgumentPacker.pack();
        Method method = ArgumentPacker.resolveMethod(7840980102180614875L, key);
        try {
          items = (List)method.invoke(null, args);
        }
        catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      }
      // The view is read from a field of this form before its flag is computed.
      Object view = ArgumentPacker.resolveField(7969806750817964405L, key).get(this);
      // Uses the same method id as the enabled check, but with a different static field. Its
      // Boolean result is passed to a method invoked on view.
      Object[] args = ArgumentPacker.pack(flagKey, ArgumentPacker.resolveField(7970230329722908597L, key).get(null));
      Method method = ArgumentPacker.resolveMethod(8015326255679068813L, key);
      Object visible;
      try {
        visible = method.invoke(this, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack((Boolean)visible);
      method = ArgumentPacker.resolveMethod(7784237041651356395L, key);
      try {
        method.invoke(view, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // A static field, stateKey and the result of a no-argument static call are passed, in that
      // order, to a method invoked on this.
      Object stateProperty = ArgumentPacker.resolveField(8006431436062442884L, key).get(null);
      args = ArgumentPacker.pack();
      method = ArgumentPacker.resolveMethod(8001733929515948192L, key);
      Object state;
      try {
        state = method.invoke(null, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack(stateProperty, stateKey, state);
      method = ArgumentPacker.resolveMethod(8017510867144926679L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // The lock is a field of this form. The loader call and the callback registration both
      // happen while holding it, so code synchronized on the same ConnectionLock cannot run
      // between them.
      synchronized ((ConnectionLock)ArgumentPacker.resolveField(7999393151259704050L, key).get(this)) {
        Object loader = ArgumentPacker.resolveField(7969723522312340640L, key).get(this);
        // The loader receives requestKey and the items chosen above; what it returns is the object
        // the callback is registered on.
        args = ArgumentPacker.pack(requestKey, items);
        method = ArgumentPacker.resolveMethod(7969912053302332876L, key);
        Object future;
        try {
          future = method.invoke(loader, args);
        }
        catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
        // Receives the loaded Asset or a Throwable. Its lookups use their own fixed key,
        // independent of the enclosing method's key.
        args = ArgumentPacker.pack((BiConsumer<Asset, Throwable>) (value, throwable) -> {
          try {
            long callbackKey = 14523816385037L;
            long resetKey = callbackKey ^ 0x2382e2aeeb5fL;
            long modeKey = callbackKey ^ 0x1e3b65967908L;
            long valueKey = callbackKey ^ 0x436022ff9fe3L;
            long clearKey = callbackKey ^ 0x167d22881affL;
            long errorKey = callbackKey ^ 0x1adb9bd70342L;
            // errorKey is split into high, middle and low parts, as in the constructor. These
            // parts are passed to the error converter further down.
            int errorHigh = (int)(errorKey >>> 48);
            int errorMid = (int)(errorKey << 16 >>> 48);
            int errorLow = (int)(errorKey << 32 >>> 32);
            // Read once per run of the callback. A zero mode skips the whole value branch and goes
            // straight to the error write, whatever throwable holds.
            int mode = Checks.modeFlag();
            Object[] callArgs;
            Method call;
            Object result;
            if (mode != 0) {
              // Success path. In order: a static call with resetKey; a call on this with modeKey
              // and a static field; value passed through a static converter; and the converted
              // result written with valueKey into a property taken from a static field.
              if (throwable == null) {
                callArgs = ArgumentPacker.pack(resetKey);
                call = ArgumentPacker.resolveMethod(-7356850888065370128L, callbackKey);
                try {
                  call.invoke(null, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
                callArgs = ArgumentPacker.pack(modeKey, ArgumentPacker.resolveField(-7462108320584427541L, callbackKey).get(null));
                call = ArgumentPacker.resolveMethod(-7460297534784550918L, callbackKey);
                try {
                  call.invoke(this, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
                Object valueProperty = ArgumentPacker.resolveField(-7466132909188107526L, callbackKey).get(null);
                callArgs = ArgumentPacker.pack(value);
                call = ArgumentPacker.resolveMethod(-7459082602948922642L, callbackKey);
                try {
                  result = call.invoke(null, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
                callArgs = ArgumentPacker.pack(valueProperty, valueKey, result);
                call = ArgumentPacker.resolveMethod(-7476658237346344279L, callbackKey);
                try {
                  call.invoke(this, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
                // Sets another property to null using clearKey. The arguments are ordered
                // property, value, key, and the method id differs from the property, key, value
                // writer used elsewhere.
                callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-7459648842248319872L, callbackKey).get(null), null, clearKey);
                call = ArgumentPacker.resolveMethod(-7460754953311874797L, callbackKey);
                try {
                  call.invoke(this, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
                // Marks a further property true, using the same writer as the value write.
                callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-7461747818176204303L, callbackKey).get(null), valueKey, Boolean.valueOf(true));
                call = ArgumentPacker.resolveMethod(-7476658237346344279L, callbackKey);
                try {
                  call.invoke(this, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
                // mode is non-zero throughout this branch, so a successful result always returns
                // here. The code below runs only on failure or when mode is zero.
                if (mode != 0) return;
              }
              // On failure with a non-zero mode, the same converter is called with null and its
              // result is written to the value property before the error is recorded.
              Object valueProperty = ArgumentPacker.resolveField(-7466132909188107526L, callbackKey).get(null);
              callArgs = ArgumentPacker.pack(null);
              call = ArgumentPacker.resolveMethod(-7459082602948922642L, callbackKey);
              try {
                result = call.invoke(null, callArgs);
              }
              catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
              }
              callArgs = ArgumentPacker.pack(valueProperty, valueKey, result);
              call = ArgumentPacker.resolveMethod(-7476658237346344279L, callbackKey);
              try {
                call.invoke(this, callArgs);
              }
              catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
              }
            }
            // The property read here comes from the same static field that was cleared on the
            // success path. The converter takes throwable together with the split errorKey;
            // throwable may be null when mode is zero.
            Object errorProperty = ArgumentPacker.resolveField(-7459648842248319872L, callbackKey).get(null);
            callArgs = ArgumentPacker.pack((short)errorHigh, throwable, (short)errorMid, errorLow);
            call = ArgumentPacker.resolveMethod(-7460230706187799950L, callbackKey);
            try {
              result = call.invoke(null, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
            callArgs = ArgumentPacker.pack(errorProperty, valueKey, result);
            call = ArgumentPacker.resolveMethod(-7476658237346344279L, callbackKey);
            try {
              call.invoke(this, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
          }
          catch (Throwable error) {
            // BiConsumer cannot declare checked exceptions, so rethrow passes them out of the
            // lambda unchanged.
            throw RemoteActionProxy.rethrow(error);
          }
        }
        , ArgumentPacker.resolveField(7969830915740544783L, key).get(this));
        method = ArgumentPacker.resolveMethod(8001302586597874130L, key);
        try {
          // Registers the callback on the object returned by the loader.
          method.invoke(future, args);
        }
        catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      }
    }
    catch (Throwable throwable) {
      // Exceptions from any step, including reflection failures inside the lock block, leave the
      // method unchanged.
      throw RemoteActionProxy.rethrow(throwable);
    }
  }

  /**
   * Writes up to three LinkAction entries into properties, with labels from one static text
   * method, and sets some flags. The third entry is written unless the enable test inside the
   * update block leaves enabled at zero, in which case the method returns before reaching it.
   */
  private void showLinkAction(short keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilds the long that the caller split. For keyMid, the shift by 48 and then the unsigned
      // shift by 16 drop its sign extension, and the two shifts on keyLow keep only its 32 bits.
      // For example, (1, 2, 3) gives 0x0001000200000003.
      long key = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long textKey = key ^ 0x4c1f21d3a763L;
      long linkKey = key ^ 0x11b658fbde8aL;
      long propertyKey = key ^ 0x4f8092a82e9cL;
      long stateKey = key ^ 0x4c29c546fe68L;
      long checkKey = key ^ 0x504fc2d91a26L;
      // Read once on entry and used only in the enable test near the end of the update block.
      int flags = Checks.enabledFlag();
      Object property = ArgumentPacker.resolveField(2924434238403951897L, key).get(null);
      // The third argument is an empty varargs array. (char) applied to a negative constant wraps
      // it to 65536 minus its magnitude: for example, (char)-11269 is 54267, and that value is
      // what gets subtracted.
      Object[] args = ArgumentPacker.pack(textKey, RemoteActionProxy.decodeString(649976130 - (char)-11269, -649976130 - -(char)-21075, (int)key), new Object[0]);
      Method method = ArgumentPacker.resolveMethod(3032736251455933609L, key);
      String text;
      try {
        text = (String)method.invoke(null, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // First entry: the text and a decoded string go into a LinkAction. The writer takes a
      // property, propertyKey and a value, in that order.
      args = ArgumentPacker.pack(property, propertyKey, new LinkAction(text, AllIcons.Ide.External_link_arrow, RemoteActionProxy.decodeString(649976130 - (char)-11268, -649976130 - -30163, (int)key), linkKey));
      method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // A companion property starts as false.
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(2924463349860673791L, key).get(null), propertyKey, Boolean.valueOf(false));
      method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // Looks up states by stateKey and passes the result to a static call. That result is mapped
      // through ProxyState::linkText, and the chain ends with a call given an empty string. The
      // outcome is cast to String and becomes the second entry's third LinkAction argument.
      Object states = ArgumentPacker.resolveField(2955197006054276339L, key).get(this);
      args = ArgumentPacker.pack(stateKey);
      method = ArgumentPacker.resolveMethod(2925677754233049328L, key);
      Object result;
      try {
        result = method.invoke(states, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack(result);
      method = ArgumentPacker.resolveMethod(2964896261412015569L, key);
      try {
        result = method.invoke(null, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack((Function<ProxyState, String>) ProxyState::linkText);
      method = ArgumentPacker.resolveMethod(2964976383165415653L, key);
      try {
        result = method.invoke(result, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack("");
      method = ArgumentPacker.resolveMethod(2911019877307765735L, key);
      try {
        result = method.invoke(result, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      String string = (String)result;
      // A labeled block, so that the case of non-negative keyMid with non-zero flags can skip the
      // check and jump to the third entry through break update.
      update: {
        try {
          Object secondProperty = ArgumentPacker.resolveField(2925783071331433190L, key).get(null);
          args = ArgumentPacker.pack(textKey, RemoteActionProxy.decodeString(649976130 - (char)-11267, 649976130 - 28269, (int)key), new Object[0]);
          method = ArgumentPacker.resolveMethod(3032736251455933609L, key);
          String secondText;
          try {
            secondText = (String)method.invoke(null, args);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          // Second entry: it uses a fresh text and the string produced by the states chain.
          args = ArgumentPacker.pack(secondProperty, propertyKey, new LinkAction(secondText, AllIcons.Ide.External_link_arrow, string, linkKey));
          method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          // This flag field is set to false here. It is set to true at the end of the block only
          // when enabled is non-zero.
          args = ArgumentPacker.pack(ArgumentPacker.resolveField(2925800392279386548L, key).get(null), propertyKey, Boolean.valueOf(false));
          method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          // The third property is cleared to null first. The entry written after the block
          // replaces that value; an early return leaves it null.
          args = ArgumentPacker.pack(ArgumentPacker.resolveField(2925875884684940327L, key).get(null), propertyKey, null);
          method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          // keyMid is bits 32–47 of the key. For keyMid 5 and flags 0, the static check with
          // checkKey decides. For keyMid 5 and flags 1, the block is left at once. For keyMid -1,
          // flags alone decide.
          int enabled = flags;
          if (keyMid >= 0) {
            if (enabled != 0) break update;
            args = ArgumentPacker.pack(checkKey);
            method = ArgumentPacker.resolveMethod(2971157831804135206L, key);
            try {
              enabled = ((Boolean)method.invoke(null, args)).booleanValue() ? 1 : 0;
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
          }
          // A zero result ends the method, so the flag stays false and the third property stays
          // null.
          if (enabled == 0) return;
          args = ArgumentPacker.pack(ArgumentPacker.resolveField(2925800392279386548L, key).get(null), propertyKey, Boolean.valueOf(true));
          method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
        } catch (IllegalArgumentException illegalArgumentException) {
          throw RemoteActionProxy.unwrap(illegalArgumentException);
        }
      }
      // Third entry: its text comes from a third decoded string, and its target string comes from
      // the states chain again.
      Object thirdProperty = ArgumentPacker.resolveField(2925875884684940327L, key).get(null);
      args = ArgumentPacker.pack(textKey, RemoteActionProxy.decodeString(649976130 - (char)-11266, -649976130 - -(char)-23475, (int)key), new Object[0]);
      method = ArgumentPacker.resolveMethod(3032736251455933609L, key);
      String thirdText;
      try {
        thirdText = (String)method.invoke(null, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      // states is read from its field again rather than reused from the earlier lookup.
      states = ArgumentPacker.resolveField(2955197006054276339L, key).get(this);
      args = ArgumentPacker.pack(stateKey);
      method = ArgumentPacker.resolveMethod(2925677754233049328L, key);
      try {
        result = method.invoke(states, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack(result);
      method = ArgumentPacker.resolveMethod(2964896261412015569L, key);
      try {
        result = method.invoke(null, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // Same chain as for the second entry, but mapped through ProxyState::altLinkText.
      args = ArgumentPacker.pack((Function<ProxyState, String>) ProxyState::altLinkText);
      method = ArgumentPacker.resolveMethod(2964976383165415653L, key);
      try {
        result = method.invoke(result, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      args = ArgumentPacker.pack("");
      method = ArgumentPacker.resolveMethod(2911019877307765735L, key);
      try {
        result = method.invoke(result, args);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      // The last write, into the property that was cleared to null inside the update block.
      args = ArgumentPacker.pack(thirdProperty, propertyKey, new LinkAction(thirdText, icon, (String)result, linkKey));
      method = ArgumentPacker.resolveMethod(2973112506440917974L, key);
      try {
        method.invoke(this, args);
        return;
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
    } catch (Throwable throwable) {
      throw RemoteActionProxy.rethrow(throwable);
    }
  }

  /**
   * Returns its argument unchanged; callers use it in throw statements, so the caught exception
   * propagates as it is.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
    return exception;
  }

  /**
   * Returns the string in a table slot, decoding and caching it on the first request. The slot is
   * (selector ^ salt ^ 0x2E35) kept to 16 bits. keyPart XOR salt supplies the two starting keys,
   * and the low byte of the entry's first char picks a seed.
   */
  private static String decodeString(int selector, int keyPart, int salt) {
    int index = (selector ^ salt ^ 0x2E35) & 65535;
    // A cached slot returns at once, so each entry is decoded at most once per slot being filled.
    if (cache[index] != null) return cache[index];
    char[] chars = strings[index].toCharArray();
    int seed;
    // Switches on the low byte, 0–255. Every value has a case, 255 through default, so seed is
    // always assigned.
    switch (chars[0] & 255) {
      case 0: {
        seed = 91;
        break;
      }
      case 1: {
        seed = 139;
        break;
      }
      case 2: {
        seed = 102;
        break;
      }
      case 3: {
        seed = 146;
        break;
      }
      case 4: {
        seed = 249;
        break;
      }
      case 5: {
        seed = 128;
        break;
      }
      case 6: {
        seed = 207;
        break;
      }
      case 7: {
        seed = 38;
        break;
      }
      case 8: {
        seed = 4;
        break;
      }
      case 9: {
        seed = 65;
        break;
      }
      case 10: {
        seed = 144;
        break;
      }
      case 11: {
        seed = 254;
        break;
      }
      case 12: {
        seed = 45;
        break;
      }
      case 13: {
        seed = 84;
        break;
      }
      case 14: {
        seed = 124;
        break;
      }
      case 15: {
        seed = 119;
        break;
      }
      case 16: {
        seed = 2;
        break;
      }
      case 17: {
        seed = 117;
        break;
      }
      case 18: {
        seed = 221;
        break;
      }
      case 19: {
        seed = 96;
        break;
      }
      case 20: {
        seed = 180;
        break;
      }
      case 21: {
        seed = 148;
        break;
      }
      case 22: {
        seed = 60;
        break;
      }
      case 23: {
        seed = 93;
        break;
      }
      case 24: {
        seed = 169;
        break;
      }
      case 25: {
        seed = 121;
        break;
      }
      case 26: {
        seed = 220;
        break;
      }
      case 27: {
        seed = 58;
        break;
      }
      case 28: {
        seed = 149;
        break;
      }
      case 29: {
        seed = 172;
        break;
      }
      case 30: {
        seed = 136;
        break;
      }
      case 31: {
        seed = 108;
        break;
      }
      case 32: {
        seed = 174;
        break;
      }
      case 33: {
        seed = 219;
        break;
      }
      case 34: {
        seed = 162;
        break;
      }
      case 35: {
        seed = 34;
        break;
      }
      case 36: {
        seed = 83;
        break;
      }
      case 37: {
        seed = 228;
        break;
      }
      case 38: {
        seed = 112;
        break;
      }
      case 39: {
        seed = 59;
        break;
      }
      case 40: {
        seed = 185;
        break;
      }
      case 41: {
        seed = 40;
        break;
      }
      case 42: {
        seed = 101;
        break;
      }
      case 43: {
        seed = 225;
        break;
      }
      case 44: {
        seed = 189;
        break;
      }
      case 45: {
        seed = 114;
        break;
      }
      case 46: {
        seed = 191;
        break;
      }
      case 47: {
        seed = 33;
        break;
      }
      case 48: {
        seed = 21;
        break;
      }
      case 49: {
        seed = 131;
        break;
      }
      case 50: {
        seed = 105;
        break;
      }
      case 51: {
        seed = 92;
        break;
      }
      case 52: {
        seed = 226;
        break;
      }
      case 53: {
        seed = 79;
        break;
      }
      case 54: {
        seed = 209;
        break;
      }
      case 55: {
        seed = 90;
        break;
      }
      case 56: {
        seed = 73;
        break;
      }
      case 57: {
        seed = 240;
        break;
      }
      case 58: {
        seed = 229;
        break;
      }
      case 59: {
        seed = 166;
        break;
      }
      case 60: {
        seed = 89;
        break;
      }
      case 61: {
        seed = 3;
        break;
      }
      case 62: {
        seed = 245;
        break;
      }
      case 63: {
        seed = 188;
        break;
      }
      case 64: {
        seed = 5;
        break;
      }
      case 65: {
        seed = 69;
        break;
      }
      case 66: {
        seed = 251;
        break;
      }
      case 67: {
        seed = 133;
        break;
      }
      case 68: {
        seed = 165;
        break;
      }
      case 69: {
        seed = 123;
        break;
      }
      case 70: {
        seed = 204;
        break;
      }
      case 71: {
        seed = 145;
        break;
      }
      case 72: {
        seed = 197;
        break;
      }
      case 73: {
        seed = 175;
        break;
      }
      case 74: {
        seed = 68;
        break;
      }
      case 75: {
        seed = 171;
        break;
      }
      case 76: {
        seed = 161;
        break;
      }
      case 77: {
        seed = 195;
        break;
      }
      case 78: {
        seed = 61;
        break;
      }
      case 79: {
        seed = 23;
        break;
      }
      case 80: {
        seed = 234;
        break;
      }
      case 81: {
        seed = 130;
        break;
      }
      case 82: {
        seed = 164;
        break;
      }
      case 83: {
        seed = 39;
        break;
      }
      case 84: {
        seed = 98;
        break;
      }
      case 85: {
        seed = 27;
        break;
      }
      case 86: {
        seed = 88;
        break;
      }
      case 87: {
        seed = 184;
        break;
      }
      case 88: {
        seed = 66;
        break;
      }
      case 89: {
        seed = 55;
        break;
      }
      case 90: {
        seed = 213;
        break;
      }
      case 91: {
        seed = 41;
        break;
      }
      case 92: {
        seed = 230;
        break;
      }
      case 93: {
        seed = 218;
        break;
      }
      case 94: {
        seed = 103;
        break;
      }
      case 95: {
        seed = 253;
        break;
      }
      case 96: {
        seed = 95;
        break;
      }
      case 97: {
        seed = 80;
        break;
      }
      case 98: {
        seed = 236;
        break;
      }
      case 99: {
        seed = 132;
        break;
      }
      case 100: {
        seed = 99;
        break;
      }
      case 101: {
        seed = 127;
        break;
      }
      case 102: {
        seed = 24;
        break;
      }
      case 103: {
        seed = 224;
        break;
      }
      case 104: {
        seed = 86;
        break;
      }
      case 105: {
        seed = 192;
        break;
      }
      case 106: {
        seed = 147;
        break;
      }
      case 107: {
        seed = 216;
        break;
      }
      case 108: {
        seed = 8;
        break;
      }
      case 109: {
        seed = 11;
        break;
      }
      case 110: {
        seed = 100;
        break;
      }
      case 111: {
        seed = 233;
        break;
      }
      case 112: {
        seed = 82;
        break;
      }
      case 113: {
        seed = 53;
        break;
      }
      case 114: {
        seed = 78;
        break;
      }
      case 115: {
        seed = 252;
        break;
      }
      case 116: {
        seed = 157;
        break;
      }
      case 117: {
        seed = 12;
        break;
      }
      case 118: {
        seed = 125;
        break;
      }
      case 119: {
        seed = 7;
        break;
      }
      case 120: {
        seed = 168;
        break;
      }
      case 121: {
        seed = 248;
        break;
      }
      case 122: {
        seed = 9;
        break;
      }
      case 123: {
        seed = 153;
        break;
      }
      case 124: {
        seed = 152;
        break;
      }
      case 125: {
        seed = 43;
        break;
      }
      case 126: {
        seed = 29;
        break;
      }
      case 127: {
        seed = 210;
        break;
      }
      case 128: {
        seed = 115;
        break;
      }
      case 129: {
        seed = 160;
        break;
      }
      case 130: {
        seed = 57;
        break;
      }
      case 131: {
        seed = 49;
        break;
      }
      case 132: {
        seed = 129;
        break;
      }
      case 133: {
        seed = 22;
        break;
      }
      case 134: {
        seed = 50;
        break;
      }
      case 135: {
        seed = 63;
        break;
      }
      case 136: {
        seed = 76;
        break;
      }
      case 137: {
        seed = 126;
        break;
      }
      case 138: {
        seed = 64;
        break;
      }
      case 139: {
        seed = 208;
        break;
      }
      case 140: {
        seed = 141;
        break;
      }
      case 141: {
        seed = 181;
        break;
      }
      case 142: {
        seed = 176;
        break;
      }
      case 143: {
        seed = 255;
        break;
      }
      case 144: {
        seed = 202;
        break;
      }
      case 145: {
        seed = 214;
        break;
      }
      case 146: {
        seed = 52;
        break;
      }
      case 147: {
        seed = 54;
        break;
      }
      case 148: {
        seed = 167;
        break;
      }
      case 149: {
        seed = 32;
        break;
      }
      case 150: {
        seed = 215;
        break;
      }
      case 151: {
        seed = 183;
        break;
      }
      case 152: {
        seed = 150;
        break;
      }
      case 153: {
        seed = 159;
        break;
      }
      case 154: {
        seed = 201;
        break;
      }
      case 155: {
        seed = 109;
        break;
      }
      case 156: {
        seed = 120;
        break;
      }
      case 157: {
        seed = 186;
        break;
      }
      case 158: {
        seed = 67;
        break;
      }
      case 159: {
        seed = 235;
        break;
      }
      case 160: {
        seed = 17;
        break;
      }
      case 161: {
        seed = 232;
        break;
      }
      case 162: {
        seed = 170;
        break;
      }
      case 163: {
        seed = 242;
        break;
      }
      case 164: {
        seed = 138;
        break;
      }
      case 165: {
        seed = 140;
        break;
      }
      case 166: {
        seed = 56;
        break;
      }
      case 167: {
        seed = 72;
        break;
      }
      case 168: {
        seed = 190;
        break;
      }
      case 169: {
        seed = 203;
        break;
      }
      case 170: {
        seed = 37;
        break;
      }
      case 171: {
        seed = 16;
        break;
      }
      case 172: {
        seed = 196;
        break;
      }
      case 173: {
        seed = 42;
        break;
      }
      case 174: {
        seed = 135;
        break;
      }
      case 175: {
        seed = 30;
        break;
      }
      case 176: {
        seed = 107;
        break;
      }
      case 177: {
        seed = 18;
        break;
      }
      case 178: {
        seed = 75;
        break;
      }
      case 179: {
        seed = 158;
        break;
      }
      case 180: {
        seed = 238;
        break;
      }
      case 181: {
        seed = 246;
        break;
      }
      case 182: {
        seed = 36;
        break;
      }
      case 183: {
        seed = 116;
        break;
      }
      case 184: {
        seed = 222;
        break;
      }
      case 185: {
        seed = 6;
        break;
      }
      case 186: {
        seed = 156;
        break;
      }
      case 187: {
        seed = 13;
        break;
      }
      case 188: {
        seed = 154;
        break;
      }
      case 189: {
        seed = 212;
        break;
      }
      case 190: {
        seed = 151;
        break;
      }
      case 191: {
        seed = 241;
        break;
      }
      case 192: {
        seed = 71;
        break;
      }
      case 193: {
        seed = 211;
        break;
      }
      case 194: {
        seed = 46;
        break;
      }
      case 195: {
        seed = 85;
        break;
      }
      case 196: {
        seed = 187;
        break;
      }
      case 197: {
        seed = 137;
        break;
      }
      case 198: {
        seed = 143;
        break;
      }
      case 199: {
        seed = 122;
        break;
      }
      case 200: {
        seed = 14;
        break;
      }
      case 201: {
        seed = 198;
        break;
      }
      case 202: {
        seed = 1;
        break;
      }
      case 203: {
        seed = 173;
        break;
      }
      case 204: {
        seed = 134;
        break;
      }
      case 205: {
        seed = 239;
        break;
      }
      case 206: {
        seed = 106;
        break;
      }
      case 207: {
        seed = 142;
        break;
      }
      case 208: {
        seed = 247;
        break;
      }
      case 209: {
        seed = 70;
        break;
      }
      case 210: {
        seed = 231;
        break;
      }
      case 211: {
        seed = 205;
        break;
      }
      case 212: {
        seed = 206;
        break;
      }
      case 213: {
        seed = 110;
        break;
      }
      case 214: {
        seed = 104;
        break;
      }
      case 215: {
        seed = 28;
        break;
      }
      case 216: {
        seed = 179;
        break;
      }
      case 217: {
        seed = 118;
        break;
      }
      case 218: {
        seed = 77;
        break;
      }
      case 219: {
        seed = 94;
        break;
      }
      case 220: {
        seed = 10;
        break;
      }
      case 221: {
        seed = 51;
        break;
      }
      case 222: {
        seed = 155;
        break;
      }
      case 223: {
        seed = 62;
        break;
      }
      case 224: {
        seed = 20;
        break;
      }
      case 225: {
        seed = 44;
        break;
      }
      case 226: {
        seed = 47;
        break;
      }
      case 227: {
        seed = 194;
        break;
      }
      case 228: {
        seed = 243;
        break;
      }
      case 229: {
        seed = 237;
        break;
      }
      case 230: {
        seed = 199;
        break;
      }
      case 231: {
        seed = 227;
        break;
      }
      case 232: {
        seed = 182;
        break;
      }
      case 233: {
        seed = 244;
        break;
      }
      case 234: {
        seed = 0;
        break;
      }
      case 235: {
        seed = 26;
        break;
      }
      case 236: {
        seed = 177;
        break;
      }
      case 237: {
        seed = 25;
        break;
      }
      case 238: {
        seed = 15;
        break;
      }
      case 239: {
        seed = 250;
        break;
      }
      case 240: {
        seed = 81;
        break;
      }
      case 241: {
        seed = 111;
        break;
      }
      case 242: {
        seed = 113;
        break;
      }
      case 243: {
        seed = 74;
        break;
      }
      case 244: {
        seed = 223;
        break;
      }
      case 245: {
        seed = 35;
        break;
      }
      case 246: {
        seed = 163;
        break;
      }
      case 247: {
        seed = 200;
        break;
      }
      case 248: {
        seed = 31;
        break;
      }
      case 249: {
        seed = 87;
        break;
      }
      case 250: {
        seed = 48;
        break;
      }
      case 251: {
        seed = 217;
        break;
      }
      case 252: {
        seed = 19;
        break;
      }
      case 253: {
        seed = 193;
        break;
      }
      case 254: {
        seed = 178;
        break;
      }
      default: {
        seed = 97;
      }
    }
    int mixed = keyPart ^ salt;
    // The seed is subtracted from the low byte, and 256 is added back if the result is negative.
    // For example, a low byte of 10 and seed 91 give −81, which becomes 175. oddKey is built the
    // same way from bits 8–15.
    int evenKey = (mixed & 255) - seed;
    if (evenKey < 0) {
      evenKey += 256;
    }
    int oddKey = ((mixed & 65535) >>> 8) - seed;
    if (oddKey < 0) {
      oddKey += 256;
    }
    // even and odd positions use separate rolling keys fed by the decoded chars
    for (int i = 0; i < chars.length; i++) {
      if (i % 2 == 0) {
        chars[i] = (char)(chars[i] ^ evenKey);
        // Rotates the key right by three within eight bits, then XORs in the char just decoded.
        // For example, key 1 becomes 32 before the XOR. Each output therefore depends on every
        // earlier output at the same parity.
        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
      } else {
        chars[i] = (char)(chars[i] ^ oddKey);
        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
      }
    }
    // Interned and stored, so repeated requests for this slot return the same instance.
    cache[index] = new String(chars).intern();
    return cache[index];
  }

  /**
   * Throws its argument unchecked. T is inferred as RuntimeException at each call site, and the
   * cast is erased, so checked exceptions need no throws clause. The RuntimeException return type
   * only lets callers write throw rethrow(t), which marks that path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }

}
