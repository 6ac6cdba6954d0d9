/*
 * Wraps a Handler and forwards each Handler operation to a delegate object read from one of this
 * instance's own fields. The delegate's method is called reflectively through ArgumentPacker,
 * which looks up both the field and the method from a fixed numeric key plus a session id. Several
 * operations pack a short method code, a short count and an int id into one 64-bit session id: the
 * method code goes in the top 16 bits, the count in the next 16 and the id in the low 32.
 * resolveItem walks a chain of handler type tests, and the static contexts array gates most of its
 * branches. Each reflective failure is unwrapped to the underlying exception and rethrown
 * unchecked, and error messages come from strings decoded on first use and then cached.
 */
package com.intellij.ide.remote.proxy2;

import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.Context;
import com.intellij.ide.remote.proxy.Binder;
import com.intellij.ide.remote.proxy.Checks;
import com.intellij.ide.remote.proxy.ClientSession;
import com.intellij.openapi.Disposable;
import com.intellij.ide.remote.proxy.Handler;
import com.intellij.ide.remote.proxy.ItemHandler;
import com.intellij.ide.remote.proxy.ItemRef;
import com.intellij.ide.remote.proxy.LayoutHandler;
import com.intellij.ide.remote.proxy.LicenseListModel;
import com.intellij.ide.remote.proxy.ListingHandle;
import com.intellij.ide.remote.proxy.LocalSession;
import com.intellij.ide.remote.proxy.ModelBinding;
import com.intellij.ide.remote.proxy.ModuleRef;
import com.intellij.ide.remote.proxy.NodeSource;
import com.intellij.ide.remote.proxy.ProjectRef;
import com.intellij.ide.eventlog.RemoteItem;
import com.intellij.ide.eventlog.RemoteState;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.ArgumentPacker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses pass in the wrapped handler, and the type parameter lets them keep its concrete type
 * in target.
 */
public abstract class AbstractRemoteProxy<M extends Handler> implements Handler {
  protected final M target;
  /**
   * Shared by all instances and written by static initialisation and by setContexts. A null value
   * skips the guarded branches in resolveItem and changes how currentActionEvent and reportError
   * behave.
   */
  private static RemoteContext[] contexts;
  /**
   * Encoded entries filled by the static initialiser, looked up by slot in decodeString.
   */
  private static final String[] encodedStrings;
  /**
   * Holds decoded strings at the same slots as encodedStrings. A slot stays null until
   * decodeString first fills it.
   */
  private static final String[] internedStrings;

  static {
    // Has room for four entries. count advances once per chunk, so the two packed blocks together
    // must yield no more than four chunks.
    String[] decoded = new String[4];
    int count = 0;
    // Makes contexts non-null before any method runs, so every activeContexts != null guard holds
    // unless setContexts(null) is called later.
    setContexts(new RemoteContext[3]);
    // two packed blocks of length-prefixed chunks, each chunk XOR-masked with its block's key
    String packed = "";
    int packedLength = packed.length();
    // Length of the first chunk only. Each later chunk's length is read from the char that follows
    // the previous chunk.
    int chunkLength = 42;
    int pos = 0;
    // Key for the current block. Every char in a chunk is XORed with chunkKey ^ mask.
    int chunkKey = 46;
    boolean lastBlock = false;
    while (true) {
      char[] chunk = packed.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven positions. For example, index 9 gives 9 % 7 = 2 and mask
        // 100, the same as index 2.
        switch (index % 7) {
          case 0: mask = 85; break;
          case 1: mask = 98; break;
          case 2: mask = 100; break;
          case 3: mask = 36; break;
          case 4: mask = 5; break;
          case 5: mask = 55; break;
          default: mask = 40; break;
        }
        chunk[index] = (char)(chunk[index] ^ (chunkKey ^ mask));
        index++;
      }
      while (index < chunk.length);
      decoded[count++] = new String(chunk).intern();
      pos += chunkLength;
      // A char left after the chunk means another chunk follows in this block. That char is the
      // new chunk's length, and pos steps past it.
      if (pos < packedLength) {
        chunkLength = packed.charAt(pos);
        pos++;
      }
      else if (lastBlock) {
        break;
      }
      else {
        // Switches to the second block, which starts with a chunk of length 9 and uses key 110.
        // lastBlock makes the next time the input runs out end the loop.
        packed = "";
        packedLength = packed.length();
        chunkLength = 9;
        pos = 0;
        chunkKey = 110;
        lastBlock = true;
      }
    }
    encodedStrings = decoded;
    // Starts empty; decodeString fills its slots on demand.
    internedStrings = new String[4];
  }

  protected AbstractRemoteProxy(M target) {
    this.target = target;
  }

  /**
   * Reads the Handler held in the field resolved for this session id from this instance and
   * returns it unchanged.
   */
  public Handler resolveProxy(long sessionId) {
    try {
      return (Handler)ArgumentPacker.resolveField(-1004902976378076860L, sessionId).get(this);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the event the AWT EventQueue is dispatching, but only when it is an ActionEvent.
   * getCurrentEvent yields null when no event is being dispatched, and null comes back as null.
   */
  @Nullable
  protected ActionEvent currentActionEvent(long sessionId) {
    RemoteContext[] activeContexts = getContexts();
    AWTEvent event = EventQueue.getCurrentEvent();
    // When contexts is null this test is skipped and the current event goes straight to the cast.
    // A null event casts to null either way.
    if (activeContexts != null && !(event instanceof ActionEvent)) {
      return null;
    }
    return (ActionEvent)event;
  }

  /**
   * Forwards a remote call to the delegate field and returns its Context. The three arguments are
   * also combined into the session id that selects that field and method.
   */
  @NotNull
  @Override
  public Context invokeRemote(final short method, final short count, final int id) {
    try {
      // Puts method in bits 48–63, count in bits 32–47 and id in bits 0–31. The << 32 >>> 32 pair
      // drops id's sign extension. For example, method 1, count 2 and id 3 give
      // 0x0001000200000003, and id -1 sets only the low 32 bits.
      final long sessionId = (long)method << 48 | (long)count << 48 >>> 16 | (long)id << 32 >>> 32;
      Object handler = ArgumentPacker.resolveField(-2924362010468703197L, sessionId).get(this);
      // The delegate receives the three original values, not the packed id.
      Object[] callArgs = ArgumentPacker.pack(method, count, id);
      Method invoker = ArgumentPacker.resolveMethod(-3458268280984815081L, sessionId);
      Context context;
      try {
        context = (Context)invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the caller sees the delegate's own exception.
        throw e.getTargetException();
      }
      // A positive count with a null result makes the code call a static method resolved for this
      // session, passing 0, before the result is returned. A count of zero or below lets a null
      // result pass through.
      if (count > 0 && context == null) {
        Object[] errorArgs = ArgumentPacker.pack(0);
        Method errorReporter = ArgumentPacker.resolveMethod(-2950434469287088622L, sessionId);
        try {
          errorReporter.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return context;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Turns the Context produced for a derived session id into one of two static RemoteState values.
   */
  @NotNull
  protected RemoteState resolveSession(long sessionId) {
    try {
      // XOR with this constant gives the id whose parts are passed on. The shifts below undo the
      // layout used in invokeRemote: the top 16 bits become the method, bits 32–47 the count and
      // the low 32 bits the id.
      long packed = sessionId ^ 0x5638d968227L;
      // Indexed by the context's enum ordinal. Entries equal to 1 or 2 select the two states.
      int[] ordinalMap = (int[])ArgumentPacker.resolveField(6136870390808978700L, sessionId).get(null);
      Object[] callArgs = ArgumentPacker.pack((short)(packed >>> 48), (short)(packed << 16 >>> 48), (int)(packed << 32 >>> 32));
      Method invoker = ArgumentPacker.resolveMethod(6137135036798106715L, sessionId);
      Context context;
      try {
        context = (Context)invoker.invoke(this, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteState state;
      // A null context makes context.ordinal() throw NullPointerException, which the outer catch
      // rethrows.
      switch (ordinalMap[context.ordinal()]) {
        case 1:
          state = (RemoteState)ArgumentPacker.resolveField(5940613813972730117L, sessionId).get(null);
          break;
        case 2:
          state = (RemoteState)ArgumentPacker.resolveField(6017534357604753704L, sessionId).get(null);
          break;
        default:
          // Any ordinal whose table entry is neither 1 nor 2 ends here.
          throw new IncompatibleClassChangeError();
      }
      // The null check runs only for non-negative session ids, and it passes 1 to its static
      // method. For a negative id a null state is returned unchanged.
      if (sessionId >= 0L && state == null) {
        Object[] errorArgs = ArgumentPacker.pack(1);
        Method errorReporter = ArgumentPacker.resolveMethod(6136988029354880053L, sessionId);
        try {
          errorReporter.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return state;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Passes a field value of this instance and a masked session id to a static method resolved for
   * that id. The method's result, possibly null, is returned as is.
   */
  @Nullable
  public RemoteItem createItem(long sessionId) {
    try {
      Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-51568611007034367L, sessionId).get(this),
                                                sessionId ^ 0x44b782bd0f77L);
      Method invoker = ArgumentPacker.resolveMethod(-38460295949745867L, sessionId);
      try {
        return (RemoteItem)invoker.invoke(null, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Picks the RemoteItem for a handler by testing its type in a fixed order. Earlier types map to
   * static RemoteItem fields. For the later wrapping types, an inner handler is read and passed
   * with the same session id to a static resolver. With contexts non-null and a positive session
   * id every guard holds, so the first matching type wins, and an unmatched handler, including
   * null, gives null.
   */
  @Nullable
  protected static RemoteItem resolveItem(@Nullable Handler eh, long sessionId) {
    try {
      // Key passed with every inner-handler read below; it is the same value for all wrapper
      // types.
      long readKey = sessionId ^ 0x3681422c298L;
      RemoteContext[] activeContexts = getContexts();
      // each handler type is only tested while its guard holds; otherwise the previous match result carries over
      boolean matched = eh instanceof LocalSession;
      // With contexts null every guarded block is skipped. Only the LocalSession test then counts,
      // and a LocalSession goes straight to the final inner-handler read instead of returning
      // here.
      if (activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-1128432461291591748L, sessionId).get(null);
        }
        matched = eh instanceof LicenseListModel;
      }

      if (sessionId >= 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-677371041006693147L, sessionId).get(null);
        }
        matched = eh instanceof ItemHandler;
      }

      // For example, an ItemHandler with session id 0 is matched in the >= 0 block above. This
      // block and the next (both > 0) are skipped, and the following >= 0 block returns the field
      // used for NodeSource.
      if (sessionId > 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-677269617611838029L, sessionId).get(null);
        }
        matched = eh instanceof ModuleRef;
      }

      // Returns the same static field as the block above, so ItemHandler and ModuleRef map to the
      // same item.
      if (sessionId > 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-677269617611838029L, sessionId).get(null);
        }
        matched = eh instanceof NodeSource;
      }

      if (sessionId >= 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-1128301147129695092L, sessionId).get(null);
        }
        matched = eh instanceof LayoutHandler;
      }

      if (sessionId > 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-677454486287290561L, sessionId).get(null);
        }
        matched = eh instanceof ProjectRef;
      }

      if (sessionId >= 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-1128208754528861073L, sessionId).get(null);
        }
        matched = eh instanceof ItemRef;
      }

      if (sessionId > 0 && activeContexts != null) {
        if (matched) {
          return (RemoteItem)ArgumentPacker.resolveField(-647789248036670362L, sessionId).get(null);
        }
        matched = eh instanceof ModelBinding;
      }

      if (sessionId >= 0 && activeContexts != null) {
        if (matched) {
          // Returns the same field as the ItemRef case above, so ItemRef and ModelBinding share an
          // item.
          return (RemoteItem)ArgumentPacker.resolveField(-647789248036670362L, sessionId).get(null);
        }
        matched = eh instanceof ListingHandle;
      }

      // the remaining handler types wrap another handler, which is resolved in turn
      if (sessionId >= 0 && activeContexts != null) {
        if (matched) {
          // Each wrapper type passes its own static field value to the same reader method, which
          // is invoked on eh itself. The handler it returns goes, with the unchanged session id,
          // to the same static resolver.
          Object[] readArgs = ArgumentPacker.pack(readKey, ArgumentPacker.resolveField(-711537628697531227L, sessionId).get(null));
          Method reader = ArgumentPacker.resolveMethod(-664653947452245761L, sessionId);
          Object inner;
          try {
            inner = reader.invoke(eh, readArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resolveArgs = ArgumentPacker.pack((Handler)inner, sessionId);
          Method resolver = ArgumentPacker.resolveMethod(-1152894948634751422L, sessionId);
          try {
            return (RemoteItem)resolver.invoke(null, resolveArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matched = eh instanceof Binder;
      }

      // With a negative session id this is the only block after the first one that runs. So a
      // LicenseListModel, whose match carries over from the first block, reaches the inner-handler
      // read here.
      if (sessionId != 0 && activeContexts != null) {
        if (matched) {
          Object[] readArgs = ArgumentPacker.pack(readKey, ArgumentPacker.resolveField(-604908185133268016L, sessionId).get(null));
          Method reader = ArgumentPacker.resolveMethod(-664653947452245761L, sessionId);
          Object inner;
          try {
            inner = reader.invoke(eh, readArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resolveArgs = ArgumentPacker.pack((Handler)inner, sessionId);
          Method resolver = ArgumentPacker.resolveMethod(-1152894948634751422L, sessionId);
          try {
            return (RemoteItem)resolver.invoke(null, resolveArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Any other handler with a negative session id is returned cast to RemoteItem, and a null
        // handler comes back as null.
        if (sessionId < 0) {
          return (RemoteItem)(Object)eh;
        }
        matched = eh instanceof ClientSession;
      }

      // With session id 0 the != 0 block is skipped, so a Binder matched just above arrives here
      // and is read with the field used for ClientSession.
      if (!matched) {
        return null;
      }
      Object[] readArgs = ArgumentPacker.pack(readKey, ArgumentPacker.resolveField(-704837911260313845L, sessionId).get(null));
      Method reader = ArgumentPacker.resolveMethod(-664653947452245761L, sessionId);
      Object inner;
      try {
        inner = reader.invoke(eh, readArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resolveArgs = ArgumentPacker.pack((Handler)inner, sessionId);
      Method resolver = ArgumentPacker.resolveMethod(-1152894948634751422L, sessionId);
      try {
        return (RemoteItem)resolver.invoke(null, resolveArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Forwards id, session id and new value in their original order to the delegate resolved for
   * sessionId; nothing is returned.
   */
  @Override
  public void write(Checks id, long sessionId, Object newValue) {
    try {
      Object handler = ArgumentPacker.resolveField(104611712386822714L, sessionId).get(this);
      Object[] callArgs = ArgumentPacker.pack(id, sessionId, newValue);
      Method invoker = ArgumentPacker.resolveMethod(542296850632926793L, sessionId);
      try {
        invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Uses the same path as write, keeps the (sessionId, id) argument order, and returns the
   * delegate's result unchanged.
   */
  @Override
  public Object read(long sessionId, Checks id) {
    try {
      Object handler = ArgumentPacker.resolveField(3650041331402818030L, sessionId).get(this);
      Object[] callArgs = ArgumentPacker.pack(sessionId, id);
      Method invoker = ArgumentPacker.resolveMethod(3773646680577997415L, sessionId);
      try {
        return invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * id doubles as the session key for both lookups. The delegate's Disposable is returned as is.
   */
  @Override
  public Disposable bind(Checks data, long id, Checks cls, Function mapper) {
    try {
      Object handler = ArgumentPacker.resolveField(-7892866557493780161L, id).get(this);
      Object[] callArgs = ArgumentPacker.pack(data, id, cls, mapper);
      Method invoker = ArgumentPacker.resolveMethod(-7921734983519740318L, id);
      try {
        return (Disposable)invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Like bind, but id comes last and the mapper takes two arguments; the argument order is
   * preserved for the delegate.
   */
  @Override
  public Disposable bindWith(Checks target, Checks data, Checks cls, BiFunction mapper, long id) {
    try {
      Object handler = ArgumentPacker.resolveField(-2199565840965070288L, id).get(this);
      Object[] callArgs = ArgumentPacker.pack(target, data, cls, mapper, id);
      Method invoker = ArgumentPacker.resolveMethod(-2224834368888881759L, id);
      try {
        return (Disposable)invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Registers the consumer through the delegate resolved for id and returns its Disposable.
   */
  @Override
  public Disposable listen(long id, Checks cls, Consumer function) {
    try {
      Object handler = ArgumentPacker.resolveField(3652030038540239335L, id).get(this);
      Object[] callArgs = ArgumentPacker.pack(id, cls, function);
      Method invoker = ArgumentPacker.resolveMethod(3770650756092596957L, id);
      try {
        return (Disposable)invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Packs method, count and id into the session key exactly as invokeRemote does, but passes the
   * three parts separately to the delegate.
   */
  @Override
  public Disposable listenWith(Checks target, Checks data, short method, short count, int id, Consumer function) {
    try {
      // Same layout as in invokeRemote: method in bits 48–63, count in 32–47, id in 0–31.
      long sessionId = (long)method << 48 | (long)count << 48 >>> 16 | (long)id << 32 >>> 32;
      Object handler = ArgumentPacker.resolveField(3373948275243113883L, sessionId).get(this);
      Object[] callArgs = ArgumentPacker.pack(target, data, method, count, id, function);
      Method invoker = ArgumentPacker.resolveMethod(2942395006278568509L, sessionId);
      try {
        return (Disposable)invoker.invoke(handler, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a formatted message from cached strings and then throws IllegalStateException, so it
   * never returns normally.
   */
  private static void reportError(int id) {
    // (int)id2 keeps the low 32 bits of this constant, and that value is the hash for every lookup
    // below.
    long id2 = 47840632009508L;
    RemoteContext[] activeContexts = getContexts();
    String format = decodeString(1008714720 - 4922, 1008714720 + 7991, (int)id2);
    Object[] formatArgs = new Object[2];
    formatArgs[0] = decodeString(1008714720 - 4921, -1008714720 - 15013, (int)id2);
    // The second format argument is set only when contexts is non-null; otherwise it stays null.
    // id == 1 picks one string, and any other id picks the other.
    if (activeContexts != null) {
      formatArgs[1] = id == 1
                      ? decodeString(1008714720 - 4923, -1008714720 - -11578, (int)id2)
                      : decodeString(1008714720 - 4924, 1008714720 - 2098, (int)id2);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  /**
   * Replaces the shared array for every instance; callers may pass null.
   */
  public static void setContexts(RemoteContext[] _c) {
    contexts = _c;
  }

  /**
   * Returns the shared array, which may be null after setContexts(null).
   */
  public static RemoteContext[] getContexts() {
    return contexts;
  }

  /**
   * Throws x unchanged. T is erased, so checked exceptions pass without being declared. The
   * RuntimeException return type lets callers write throw rethrow(t) so the compiler treats that
   * path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T)x;
  }
/**
 * Returns the string at a slot derived from key and hash. It decodes the string on the first
 * request and serves the cached copy afterwards.
 */
private static String decodeString(int key, int value, int hash) {
  // Only the low 16 bits of the mixed value are kept. The result must fall inside the four slots
  // of both arrays, or the array access throws.
  int idx = (key ^ hash ^ 0xffffc382) & 0xffff;

  if (internedStrings[idx] == null) {
    char[] data = encodedStrings[idx].toCharArray();
    // The low byte of value ^ hash seeds the key for even positions, and the next byte seeds the
    // key for odd positions.
    int mask = value ^ hash;
    int iv = mask & 0xff;
    int delta = (mask & 0xffff) >>> 8;

    int idx_key = 0;
    // The low byte of the first char selects an adjustment from this table. That char is still
    // decoded below along with the rest.
    switch(data[0]&0xff) {

    case 0: idx_key = 0x43; break;
    case 1: idx_key = 0x30; break;
    case 2: idx_key = 0xdd; break;
    case 3: idx_key = 0x72; break;
    case 4: idx_key = 0x46; break;
    case 5: idx_key = 0x93; break;
    case 6: idx_key = 0x2c; break;
    case 7: idx_key = 0xeb; break;
    case 8: idx_key = 0x4d; break;
    case 9: idx_key = 0x58; break;
    case 10: idx_key = 0x8e; break;
    case 11: idx_key = 0x38; break;
    case 12: idx_key = 0x77; break;
    case 13: idx_key = 0x34; break;
    case 14: idx_key = 0xaa; break;
    case 15: idx_key = 0xff; break;
    case 16: idx_key = 0xa7; break;
    case 17: idx_key = 0x8f; break;
    case 18: idx_key = 0xcf; break;
    case 19: idx_key = 0x9f; break;
    case 20: idx_key = 0x44; break;
    case 21: idx_key = 0xe6; break;
    case 22: idx_key = 0x4c; break;
    case 23: idx_key = 0x6; break;
    case 24: idx_key = 0x49; break;
    case 25: idx_key = 0x79; break;
    case 26: idx_key = 0xd6; break;
    case 27: idx_key = 0xb4; break;
    case 28: idx_key = 0x1f; break;
    case 29: idx_key = 0xc4; break;
    case 30: idx_key = 0x5e; break;
    case 31: idx_key = 0x5; break;
    case 32: idx_key = 0x2b; break;
    case 33: idx_key = 0xb9; break;
    case 34: idx_key = 0x15; break;
    case 35: idx_key = 0xdb; break;
    case 36: idx_key = 0xab; break;
    case 37: idx_key = 0x27; break;
    case 38: idx_key = 0x6f; break;
    case 39: idx_key = 0x48; break;
    case 40: idx_key = 0x17; break;
    case 41: idx_key = 0x67; break;
    case 42: idx_key = 0x7b; break;
    case 43: idx_key = 0x1e; break;
    case 44: idx_key = 0x12; break;
    case 45: idx_key = 0xb0; break;
    case 46: idx_key = 0x8c; break;
    case 47: idx_key = 0x6a; break;
    case 48: idx_key = 0xe2; break;
    case 49: idx_key = 0xbc; break;
    case 50: idx_key = 0x69; break;
    case 51: idx_key = 0x1d; break;
    case 52: idx_key = 0x2d; break;
    case 53: idx_key = 0x9a; break;
    case 54: idx_key = 0xaf; break;
    case 55: idx_key = 0x97; break;
    case 56: idx_key = 0xda; break;
    case 57: idx_key = 0xf6; break;
    case 58: idx_key = 0x82; break;
    case 59: idx_key = 0x1c; break;
    case 60: idx_key = 0x23; break;
    case 61: idx_key = 0x6c; break;
    case 62: idx_key = 0x99; break;
    case 63: idx_key = 0xe5; break;
    case 64: idx_key = 0xa9; break;
    case 65: idx_key = 0xe9; break;
    case 66: idx_key = 0xa6; break;
    case 67: idx_key = 0x2; break;
    case 68: idx_key = 0x3b; break;
    case 69: idx_key = 0x96; break;
    case 70: idx_key = 0x61; break;
    case 71: idx_key = 0xf9; break;
    case 72: idx_key = 0x59; break;
    case 73: idx_key = 0xc3; break;
    case 74: idx_key = 0xd5; break;
    case 75: idx_key = 0xae; break;
    case 76: idx_key = 0x5b; break;
    case 77: idx_key = 0xce; break;
    case 78: idx_key = 0xc; break;
    case 79: idx_key = 0x88; break;
    case 80: idx_key = 0x3a; break;
    case 81: idx_key = 0x68; break;
    case 82: idx_key = 0x14; break;
    case 83: idx_key = 0x42; break;
    case 84: idx_key = 0x10; break;
    case 85: idx_key = 0xe8; break;
    case 86: idx_key = 0x8a; break;
    case 87: idx_key = 0x8d; break;
    case 88: idx_key = 0xac; break;
    case 89: idx_key = 0xcd; break;
    case 90: idx_key = 0xec; break;
    case 91: idx_key = 0x81; break;
    case 92: idx_key = 0x5d; break;
    case 93: idx_key = 0xd2; break;
    case 94: idx_key = 0xa1; break;
    case 95: idx_key = 0xb; break;
    case 96: idx_key = 0x64; break;
    case 97: idx_key = 0x55; break;
    case 98: idx_key = 0x74; break;
    case 99: idx_key = 0xe0; break;
    case 100: idx_key = 0x47; break;
    case 101: idx_key = 0xad; break;
    case 102: idx_key = 0xb7; break;
    case 103: idx_key = 0x4e; break;
    case 104: idx_key = 0x90; break;
    case 105: idx_key = 0xa8; break;
    case 106: idx_key = 0xc9; break;
    case 107: idx_key = 0xf7; break;
    case 108: idx_key = 0x94; break;
    case 109: idx_key = 0x22; break;
    case 110: idx_key = 0xf1; break;
    case 111: idx_key = 0xb1; break;
    case 112: idx_key = 0x98; break;
    case 113: idx_key = 0x31; break;
    case 114: idx_key = 0x29; break;
    case 115: idx_key = 0x7d; break;
    case 116: idx_key = 0xe; break;
    case 117: idx_key = 0xe4; break;
    case 118: idx_key = 0xb2; break;
    case 119: idx_key = 0x83; break;
    case 120: idx_key = 0x51; break;
    case 121: idx_key = 0x37; break;
    case 122: idx_key = 0x62; break;
    case 123: idx_key = 0xba; break;
    case 124: idx_key = 0x40; break;
    case 125: idx_key = 0x60; break;
    case 126: idx_key = 0xcb; break;
    case 127: idx_key = 0xf4; break;
    case 128: idx_key = 0x52; break;
    case 129: idx_key = 0xdf; break;
    case 130: idx_key = 0x53; break;
    case 131: idx_key = 0xd3; break;
    case 132: idx_key = 0x9b; break;
    case 133: idx_key = 0x7e; break;
    case 134: idx_key = 0xd1; break;
    case 135: idx_key = 0x25; break;
    case 136: idx_key = 0xf3; break;
    case 137: idx_key = 0x57; break;
    case 138: idx_key = 0xcc; break;
    case 139: idx_key = 0x33; break;
    case 140: idx_key = 0xef; break;
    case 141: idx_key = 0x2e; break;
    case 142: idx_key = 0x4; break;
    case 143: idx_key = 0xc1; break;
    case 144: idx_key = 0xf5; break;
    case 145: idx_key = 0x18; break;
    case 146: idx_key = 0x19; break;
    case 147: idx_key = 0x7a; break;
    case 148: idx_key = 0x6e; break;
    case 149: idx_key = 0xbd; break;
    case 150: idx_key = 0x35; break;
    case 151: idx_key = 0xc8; break;
    case 152: idx_key = 0xea; break;
    case 153: idx_key = 0x6b; break;
    case 154: idx_key = 0x0; break;
    case 155: idx_key = 0xc6; break;
    case 156: idx_key = 0x54; break;
    case 157: idx_key = 0xbe; break;
    case 158: idx_key = 0xca; break;
    case 159: idx_key = 0xa0; break;
    case 160: idx_key = 0xe7; break;
    case 161: idx_key = 0x70; break;
    case 162: idx_key = 0x4b; break;
    case 163: idx_key = 0xc2; break;
    case 164: idx_key = 0x13; break;
    case 165: idx_key = 0x4a; break;
    case 166: idx_key = 0x39; break;
    case 167: idx_key = 0xa3; break;
    case 168: idx_key = 0xd4; break;
    case 169: idx_key = 0xc0; break;
    case 170: idx_key = 0x50; break;
    case 171: idx_key = 0x5f; break;
    case 172: idx_key = 0x5a; break;
    case 173: idx_key = 0x21; break;
    case 174: idx_key = 0x92; break;
    case 175: idx_key = 0x56; break;
    case 176: idx_key = 0xa5; break;
    case 177: idx_key = 0x28; break;
    case 178: idx_key = 0x1b; break;
    case 179: idx_key = 0x41; break;
    case 180: idx_key = 0x71; break;
    case 181: idx_key = 0xa4; break;
    case 182: idx_key = 0xa2; break;
    case 183: idx_key = 0xb6; break;
    case 184: idx_key = 0x76; break;
    case 185: idx_key = 0x3f; break;
    case 186: idx_key = 0x20; break;
    case 187: idx_key = 0xee; break;
    case 188: idx_key = 0x2a; break;
    case 189: idx_key = 0xe1; break;
    case 190: idx_key = 0x66; break;
    case 191: idx_key = 0xb8; break;
    case 192: idx_key = 0x78; break;
    case 193: idx_key = 0xb3; break;
    case 194: idx_key = 0xa; break;
    case 195: idx_key = 0x95; break;
    case 196: idx_key = 0x36; break;
    case 197: idx_key = 0xf; break;
    case 198: idx_key = 0x63; break;
    case 199: idx_key = 0x9e; break;
    case 200: idx_key = 0x86; break;
    case 201: idx_key = 0x5c; break;
    case 202: idx_key = 0x3c; break;
    case 203: idx_key = 0xe3; break;
    case 204: idx_key = 0xbb; break;
    case 205: idx_key = 0x9; break;
    case 206: idx_key = 0x7c; break;
    case 207: idx_key = 0xf0; break;
    case 208: idx_key = 0x24; break;
    case 209: idx_key = 0xde; break;
    case 210: idx_key = 0xd8; break;
    case 211: idx_key = 0x75; break;
    case 212: idx_key = 0x8; break;
    case 213: idx_key = 0xb5; break;
    case 214: idx_key = 0xd9; break;
    case 215: idx_key = 0xd7; break;
    case 216: idx_key = 0x26; break;
    case 217: idx_key = 0xfe; break;
    case 218: idx_key = 0xc7; break;
    case 219: idx_key = 0xf2; break;
    case 220: idx_key = 0xfa; break;
    case 221: idx_key = 0x3e; break;
    case 222: idx_key = 0x3d; break;
    case 223: idx_key = 0x9c; break;
    case 224: idx_key = 0xdc; break;
    case 225: idx_key = 0x8b; break;
    case 226: idx_key = 0xc5; break;
    case 227: idx_key = 0x80; break;
    case 228: idx_key = 0x7; break;
    case 229: idx_key = 0x1; break;
    case 230: idx_key = 0x84; break;
    case 231: idx_key = 0x91; break;
    case 232: idx_key = 0x7f; break;
    case 233: idx_key = 0xed; break;
    case 234: idx_key = 0x85; break;
    case 235: idx_key = 0x73; break;
    case 236: idx_key = 0xd0; break;
    case 237: idx_key = 0xfc; break;
    case 238: idx_key = 0xf8; break;
    case 239: idx_key = 0x11; break;
    case 240: idx_key = 0x32; break;
    case 241: idx_key = 0x45; break;
    case 242: idx_key = 0x65; break;
    case 243: idx_key = 0xd; break;
    case 244: idx_key = 0xbf; break;
    case 245: idx_key = 0x4f; break;
    case 246: idx_key = 0x16; break;
    case 247: idx_key = 0x87; break;
    case 248: idx_key = 0xfd; break;
    case 249: idx_key = 0x3; break;
    case 250: idx_key = 0x6d; break;
    case 251: idx_key = 0xfb; break;
    case 252: idx_key = 0x9d; break;
    case 253: idx_key = 0x1a; break;
    case 254: idx_key = 0x89; break;
    default: idx_key = 0x2f;
    }

    // Subtracts with wraparound to stay within 0..255. For example, iv 10 minus 20 gives -10,
    // which becomes 246.
    iv -= idx_key;
    if (iv < 0) iv += 256;
    delta -= idx_key;
    if (delta < 0) delta += 256;

    // Even and odd positions use separate key streams. After a char is XORed, its stream's next
    // key is that result XOR the old key rotated left by 5 within eight bits, keeping one byte.
    // For example, key 0x81 gives 0x81 << 5 | 0x81 >>> 3 = 0x1030, whose low byte is 0x30.
    for (int i=0; i<data.length; i++) {
      if ((i & 1) == 0) {
        data[i] ^= iv;
        iv = ((data[i] ^ (iv<<5|iv>>>3)) & 0xff);
      } else {
        data[i] ^= delta;
        delta = ((data[i] ^ (delta<<5|delta>>>3)) & 0xff);
      }
    }

    // Interned and stored, so later calls that map to this slot skip decoding.
    internedStrings[idx] = new String(data).intern();
  }

  // A slot that is already filled returns here directly, without touching encodedStrings.
  return internedStrings[idx];
}

}
