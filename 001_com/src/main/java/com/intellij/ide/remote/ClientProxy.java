/*
 * Implements ConnectionLock on top of PluginStateBase and routes nearly every step through
 * reflection. Each step asks ArgumentPacker for a Method or Field by a numeric id plus the
 * caller's long key, invokes it, and unwraps InvocationTargetException so the target's own
 * exception propagates. Public methods take either a long key or the same 64 bits split into
 * (short, short, int), and derive further keys by XOR with constants, split again the same way for
 * callee arguments. The constructor loads state from a SessionHost2 and walks the host's entries;
 * the look-up methods then test the root context first and otherwise consult a per-path entry
 * object, while refresh, resolveDescriptor and the completeInitialStart/scheduleRefresh pair chain
 * those look-ups. Each method with a catch-all rethrows through displayName without wrapping.
 */
package com.intellij.ide.remote;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ConsentState;
import com.intellij.ide.async.ProxyHandler;
import com.intellij.ide.async.SessionView;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Key2;
import com.intellij.ide.dialogs.LicenseStatus;
import com.intellij.jba.assets.Asset;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

/**
 * Instances can only be created from within this package, since the constructor has no access
 * modifier.
 */
public class ClientProxy extends PluginStateBase implements ConnectionLock {
  private final @NlsSafe String title;
  private final ActionContext owner;
  private final @NotNull Key2 model;
  private final @NotNull LicenseStatus descriptor;
  private final SessionView config;
  /**
   * Not taken from a constructor argument: it is produced by two chained reflective calls that
   * start at the host.
   */
  private final ActionContext root;
  private final Map<ActionContext, PageIterator> cache = new HashMap<>();
  /**
   * Package-visible, and assigned first in the constructor, ahead of the reflective calls that use
   * the same host object.
   */
  final SessionHost2 host;

  /**
   * Requires non-null method and licenseProvider: a null in either goes to throwFormatted as code
   * 0 or 1, which throws IllegalArgumentException because only codes 2 to 4 map to
   * IllegalStateException. The remaining arguments are stored as given, and variable seeds every
   * derived key and every reflective look-up here.
   */
  ClientProxy(SessionHost2 group_, long variable,
              @NotNull String menuAction, @NotNull ActionContext ownerId, @NotNull Key2 method,
              @NlsContexts.DetailedDescription LicenseStatus licenseProvider,
              @NlsContexts.DetailedDescription SessionView count, String id) {
    super(group_, id);
    // Splits the derived key into its top 16 bits, the next 16 bits and the low 32 bits; for
    // example 0x0001_0002_0000_0003 gives 1, 2 and 3. The middle part shifts left by 16 first to
    // drop the top bits, so it takes bits 32 to 47; the same split recurs throughout the class.
    long rootKey = variable ^ 0x63c9a558430cL;
    int rootKeyHigh = (int) (rootKey >>> 48);
    int rootKeyMid = (int) (rootKey << 16 >>> 48);
    int rootKeyLow = (int) (rootKey << 32 >>> 32);
    long contextKey = variable ^ 0x10cb22de53b4L;
    long entryKey = variable ^ 0x2a6ce554e555L;
    // Read once; when set, the entry loop below handles at most one element instead of repeating
    // until the iterator is exhausted.
    boolean shortcut = RuntimeFlags.shortcut();
    if (method == null) {
      throwFormatted(0);
    }
    if (licenseProvider == null) {
      throwFormatted(1);
    }
    this.host = group_;
    try {
      this.title = menuAction;
      this.owner = ownerId;
      this.model = method;
      this.descriptor = licenseProvider;
      this.config = count;

      // First of a two-call chain: a method on the host, called with the split root key, yields an
      // intermediate object whose method, called with contextKey, yields the context stored in
      // root.
      Object[] args = ArgumentPacker.pack((short) rootKeyHigh, (short) rootKeyMid, rootKeyLow);
      Method call = ArgumentPacker.resolveMethod(1802089894599957994L, variable);
      Object hostData;
      try {
        hostData = call.invoke(group_, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgumentPacker.pack(contextKey);
      call = ArgumentPacker.resolveMethod(1862961615893847463L, variable);
      ActionContext rootContext;
      try {
        rootContext = (ActionContext) call.invoke(hostData, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.root = rootContext;

      // Reads an object from the host through a field looked up by id and asks it, through a
      // no-argument method, for the Iterator that drives the loop below.
      Object hostEntries = ArgumentPacker.resolveField(1817556887440676098L, variable).get(group_);
      args = ArgumentPacker.pack();
      call = ArgumentPacker.resolveMethod(1870916739333052161L, variable);
      Iterator iterator;
      try {
        iterator = (Iterator) call.invoke(hostEntries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each pass asks the iterator for another element, returns from the constructor once none is
      // left, and otherwise hands the element on together with an id derived from it.
      do {
        args = ArgumentPacker.pack();
        call = ArgumentPacker.resolveMethod(1870566256758513613L, variable);
        boolean hasNext;
        try {
          hasNext = (Boolean) call.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Exhaustion is the normal way out: the constructor finishes here, with all final fields
        // already assigned above.
        if (!hasNext) {
          return;
        }

        args = ArgumentPacker.pack();
        call = ArgumentPacker.resolveMethod(1870767148588973446L, variable);
        Object next;
        try {
          next = call.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Elements are cast to PageIterator, so any other element type throws ClassCastException
        // out of the constructor.
        PageIterator entry = (PageIterator) next;
        // The receiving object is read from this, not from the host; the entry's id, computed with
        // entryKey, and the entry itself are then passed to one of its methods.
        Object entryMap = ArgumentPacker.resolveField(1803955517076071107L, variable).get(this);
        args = ArgumentPacker.pack(entryKey);
        call = ArgumentPacker.resolveMethod(1816307581322970608L, variable);
        Object entryId;
        try {
          entryId = call.invoke(entry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ArgumentPacker.pack(entryId, entry);
        call = ArgumentPacker.resolveMethod(1870854797565294544L, variable);
        try {
          call.invoke(entryMap, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (!shortcut);
    } catch (Throwable thrown) {
      // Any throwable, including reflective look-up failures and the ClassCastException above, is
      // rethrown as it is; displayName never returns normally.
      throw displayName(thrown);
    }
  }

  /**
   * Returns a field of this when it is non-null or the shortcut flag is set; otherwise it asks a
   * method of this, keyed by key XOR a constant, for the context. Nothing here writes that result
   * back, so each later call with a null field repeats the reflective call.
   */
  @Override
  public ActionContext getRootNode(long key) {
    try {
      long rootKey = key ^ 0x5676bf0d6a63L;
      boolean shortcut = RuntimeFlags.shortcut();
      ActionContext result = (ActionContext) ArgumentPacker.resolveField(5544605296648763911L, key).get(this);
      if (shortcut || result != null) {
        return result;
      }

      Object[] args = ArgumentPacker.pack(rootKey);
      Method call = ArgumentPacker.resolveMethod(5545709764491040782L, key);
      try {
        return (ActionContext) call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Returns a reflectively read field, with a null check that depends on the sign of key.
   */
  @Override
  public @NotNull Key2 getSettings(long key) {
    try {
      Key2 settings = (Key2) ArgumentPacker.resolveField(4399731902833707623L, key).get(this);
      // Only a positive key checks for null: key 5 with a null field invokes the static method
      // with code 2, while key 0 or -5 returns the null straight through.
      if (key > 0L && settings == null) {
        Object[] args = ArgumentPacker.pack(2);
        Method call = ArgumentPacker.resolveMethod(4398693606629793865L, key);
        try {
          call.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return settings;
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Same pattern as getSettings with code 3, but the test is key >= 0, so a key of 0 also triggers
   * the null check here.
   */
  @Override
  public @NotNull LicenseStatus getDescriptor(long key) {
    try {
      LicenseStatus status = (LicenseStatus) ArgumentPacker.resolveField(-5401270826117803247L, key).get(this);
      if (key >= 0L && status == null) {
        Object[] args = ArgumentPacker.pack(3);
        Method call = ArgumentPacker.resolveMethod(-5400032064678926259L, key);
        try {
          call.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return status;
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * A plain reflective field read with no null handling; the key only selects which field is
   * resolved.
   */
  @Override
  public ActionContext getNode(long key) {
    try {
      return (ActionContext) ArgumentPacker.resolveField(2778796529356400448L, key).get(this);
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Takes an object from a field of this, asks it for its contents through a no-argument method,
   * and passes those contents to a static method whose result is returned as a Collection.
   */
  @Override
  public Collection getChildren(short id, short type, int tag) {
    try {
      // Rebuilds the 64-bit key: id fills bits 48 to 63, type bits 32 to 47 and tag bits 0 to 31.
      // The double shifts on type and tag drop their sign extension, so id 0, type -1, tag 0 gives
      // 0x0000_FFFF_0000_0000, while all three at -1 give 0xFFFF_FFFF_FFFF_FFFF.
      long key = (long) id << 48 | (long) type << 48 >>> 16 | (long) tag << 32 >>> 32;
      Object entries = ArgumentPacker.resolveField(-3653585640437959040L, key).get(this);
      Object[] args = ArgumentPacker.pack();
      Method call = ArgumentPacker.resolveMethod(-3652638807124118265L, key);
      Object values;
      try {
        values = call.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgumentPacker.pack(values);
      call = ArgumentPacker.resolveMethod(-3652474074952044059L, key);
      try {
        return (Collection) call.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Answers in three ways: for the root context it delegates to an object held in a field of this;
   * for any other path it looks the path up in an entries object and returns null when nothing is
   * found; for a found entry it builds a new ConsentState from the entry's handler and a boolean
   * derived from its state, with the third argument fixed to true.
   */
  @Override
  public ConsentState findDescriptor(ActionContext path, long mask) {
    try {
      // All six keys are derived from mask up front although each branch uses only some of them;
      // each split key feeds a (short, short, int) argument list.
      long rootKey = mask ^ 0x58208c436522L;
      long rootEntryKey = mask ^ 0x1dbf9a6419b1L;
      int rootEntryHigh = (int) (rootEntryKey >>> 48);
      int rootEntryMid = (int) (rootEntryKey << 16 >>> 48);
      int rootEntryLow = (int) (rootEntryKey << 32 >>> 32);
      long handlerKey = mask ^ 0x6057fae162dfL;
      int handlerHigh = (int) (handlerKey >>> 48);
      int handlerMid = (int) (handlerKey << 16 >>> 48);
      int handlerLow = (int) (handlerKey << 32 >>> 32);
      long stateKey = mask ^ 0x293690abaa52L;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 48);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long flagKey = mask ^ 0xbf170a28782L;
      long descriptorKey = mask ^ 0x4e8b791bab27L;
      boolean shortcut = RuntimeFlags.shortcut();
      // With the shortcut flag set, the root test and look-up are skipped, and path itself is cast
      // to PageIterator below.
      Object found = path;
      Object[] args;
      Method call;
      if (!shortcut) {
        args = ArgumentPacker.pack(rootKey);
        call = ArgumentPacker.resolveMethod(4879474221927454543L, mask);
        ActionContext rootContext;
        try {
          rootContext = (ActionContext) call.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // path must be non-null here since equals is called on it; because the root test comes
        // first, the root context never reaches the entries look-up.
        if (path.equals(rootContext)) {
          Object rootEntry = ArgumentPacker.resolveField(4878566518668157111L, mask).get(this);
          args = ArgumentPacker.pack((short) rootEntryHigh, (short) rootEntryMid, rootEntryLow);
          call = ArgumentPacker.resolveMethod(4881674672775612247L, mask);
          try {
            return (ConsentState) call.invoke(rootEntry, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object entries = ArgumentPacker.resolveField(4878965793600092286L, mask).get(this);
        args = ArgumentPacker.pack(path);
        call = ArgumentPacker.resolveMethod(4863459774891319277L, mask);
        try {
          found = call.invoke(entries, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // A null from the look-up makes the method return null rather than throw.
      PageIterator entry = (PageIterator) found;
      if (entry != null) {
        args = ArgumentPacker.pack((short) handlerHigh, (short) handlerMid, handlerLow);
        call = ArgumentPacker.resolveMethod(4881788430760276776L, mask);
        ProxyHandler handler;
        try {
          handler = (ProxyHandler) call.invoke(entry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ArgumentPacker.pack((short) stateHigh, (short) stateMid, stateLow);
        call = ArgumentPacker.resolveMethod(4879526495424604844L, mask);
        Object stateValue;
        try {
          stateValue = call.invoke(entry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The flag comes from a method of the state object, not of the entry, and becomes the
        // fourth ConsentState argument.
        args = ArgumentPacker.pack(flagKey);
        call = ArgumentPacker.resolveMethod(4879373536327357245L, mask);
        boolean flag;
        try {
          flag = (Boolean) call.invoke(stateValue, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new ConsentState(path, handler, true, flag, descriptorKey);
      }

      return null;
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Looks path up in an entries object and asks the found entry, through a reflective boolean
   * method, whether it is visible. Only the positive-key branch below has a null guard; with a key
   * of zero or less the entry goes to the call as it is.
   */
  @Override
  public boolean isVisible(long key, ActionContext path) {
    try {
      long entryKey = key ^ 0x392faabb5371L;
      int entryHigh = (int) (entryKey >>> 48);
      int entryMid = (int) (entryKey << 16 >>> 48);
      int entryLow = (int) (entryKey << 32 >>> 32);
      int shortcut = RuntimeFlags.shortcut() ? 1 : 0;
      Object entries = ArgumentPacker.resolveField(3003198209040568934L, key).get(this);
      Object[] args = ArgumentPacker.pack(path);
      Method call = ArgumentPacker.resolveMethod(2983190223295297013L, key);
      Object found;
      try {
        found = call.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PageIterator entry = (PageIterator) found;
      // Without a positive key the flag itself is passed as the first argument.
      int first = shortcut;
      // For a positive key the high 16 bits of entryKey take the first argument's place, and with
      // the flag clear an entry that was not found ends the method with false before any call.
      if (key > 0L) {
        if (shortcut == 0 && entry == null) {
          return false;
        }
        first = (short) entryHigh;
      }

      args = ArgumentPacker.pack((short) first, (short) entryMid, entryLow);
      call = ArgumentPacker.resolveMethod(3003886978264643240L, key);
      boolean visible;
      try {
        visible = (Boolean) call.invoke(entry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return visible;
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Finds a model for path the way findDescriptor finds its entry, except that the root context
   * maps to a field of a manager object, then asks that model for its items. The sign of a decides
   * how strictly a non-null result is required.
   */
  @NotNull
  @Override
  public Collection collectItems(ActionContext path, short a, short b, int prompt) {
    try {
      // a supplies the top 16 bits, so a < 0 exactly when the rebuilt key is negative.
      long key = (long) a << 48 | (long) b << 48 >>> 16 | (long) prompt << 32 >>> 32;
      long rootKey = key ^ 0x5d49c0c8419dL;
      long itemsKey = key ^ 0x4dd6970d3a64L;
      boolean shortcut = RuntimeFlags.shortcut();
      Object found = path;
      Object[] args;
      Method call;
      if (!shortcut) {
        args = ArgumentPacker.pack(rootKey);
        call = ArgumentPacker.resolveMethod(7424283605408576496L, key);
        ActionContext rootContext;
        try {
          rootContext = (ActionContext) call.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (path.equals(rootContext)) {
          Object manager = ArgumentPacker.resolveField(7425066961922376712L, key).get(this);
          found = ArgumentPacker.resolveField(7434314131650333966L, key).get(manager);
        } else {
          Object proxies = ArgumentPacker.resolveField(7424910639868124353L, key).get(this);
          args = ArgumentPacker.pack(path);
          call = ArgumentPacker.resolveMethod(7476397097987046226L, key);
          try {
            found = call.invoke(proxies, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      ModelProxy proxyModel = (ModelProxy) found;

      Object items = proxyModel;
      Collection collection;
      // A negative a returns the model itself cast to Collection, so a null model passes through
      // and no items method is called.
      if (a < 0) {
        collection = (Collection) items;
      } else if (shortcut || proxyModel != null) {
        args = ArgumentPacker.pack(itemsKey);
        call = ArgumentPacker.resolveMethod(7434543079169685853L, key);
        try {
          items = call.invoke(proxyModel, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        collection = (Collection) items;
      } else {
        args = ArgumentPacker.pack();
        call = ArgumentPacker.resolveMethod(7422387489581152522L, key);
        try {
          collection = (List) call.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // For a >= 0 a null result invokes a static method with code 4 before returning; for a < 0
      // null is returned without it.
      if (a >= 0 && collection == null) {
        args = ArgumentPacker.pack(4);
        call = ArgumentPacker.resolveMethod(7424469793189214795L, key);
        try {
          call.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return collection;
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Resolves the proxy model for ownerId, may run a gated series of manager checks or a check that
   * yields a CheckResult, and, if that result reports a change, records and announces it. Whatever
   * happens inside the check block, the return value comes from a final reflective call on this
   * with ownerId.
   */
  @Override
  public ConsentState resolveDescriptor(long error, ActionContext ownerId, ProxyHandler mode) {
    try {
      long rootKey = error ^ 0x300ed8b51f5fL;
      long stateKey = error ^ 0xed04f5fa9c2L;
      long ownerKey = error ^ 0x38470a1319a4L;
      long buildKey = error ^ 0x2efd448d0467L;
      long resetKey = error ^ 0x19408c7c1308L;
      long dependentKey = error ^ 0x381a6154c9b4L;
      int dependentHigh = (int) (dependentKey >>> 48);
      int dependentMid = (int) (dependentKey << 16 >>> 48);
      int dependentLow = (int) (dependentKey << 32 >>> 32);
      long handlerKey = error ^ 0x2b88328f6ca2L;
      int handlerHigh = (int) (handlerKey >>> 48);
      int handlerMid = (int) (handlerKey << 16 >>> 48);
      int handlerLow = (int) (handlerKey << 32 >>> 32);
      long checkKey = error ^ 0x2a8d44b02088L;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 48);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long resultKey = error ^ 0x179fa545be17L;
      long usageKey = error ^ 0x206f8c97cbccL;
      long markKey = error ^ 0x1896068a9c48L;
      int markHigh = (int) (markKey >>> 48);
      int markMid = (int) (markKey << 16 >>> 48);
      int markLow = (int) (markKey << 32 >>> 32);
      long notifyKey = error ^ 0x5ab93205df60L;
      long descriptorKey = error ^ 0x682e54f67a7dL;
      // Read once; governs both the gate series and the recording steps below.
      boolean enabled = RuntimeFlags.enabled();
      Object[] args = ArgumentPacker.pack(rootKey);
      Method call = ArgumentPacker.resolveMethod(4164202230408228146L, error);
      ActionContext rootContext;
      try {
        rootContext = (ActionContext) call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Kept because the root test is needed again when deciding whether to record usage.
      boolean isRoot = ownerId.equals(rootContext);
      ModelProxy proxyModel;
      if (isRoot) {
        Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
        proxyModel = (ModelProxy) ArgumentPacker.resolveField(4173024960305042380L, error).get(manager);
      } else {
        Object proxies = ArgumentPacker.resolveField(4163852339383812611L, error).get(this);
        args = ArgumentPacker.pack(ownerId);
        call = ArgumentPacker.resolveMethod(4108147950616192400L, error);
        Object found;
        try {
          found = call.invoke(proxies, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        proxyModel = (ModelProxy) found;
      }

      // Each break check jumps straight to the final ConsentState call, skipping everything left
      // in the block.
      check: {
        // Only a positive error stops on a null model; with error <= 0 a null model continues into
        // the calls below.
        if (error > 0L && proxyModel == null) {
          break check;
        }

        // Gates run only for a positive error with the enabled flag set; otherwise dependent keeps
        // this instanceof result.
        boolean dependent = mode instanceof DependentPluginMarker;
        if (error > 0L && enabled) {
          // For a DependentPluginMarker mode, three manager calls must each return true: a state
          // check, then for a non-root owner a check on a value taken from ownerId, then a check
          // on the model together with the application's build time. All passing leads to a reset
          // call on the manager; any false leaves at once. Either way the CheckResult path below
          // is skipped.
          if (dependent) {
            Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
            args = ArgumentPacker.pack(stateKey);
            call = ArgumentPacker.resolveMethod(4173147671675976662L, error);
            boolean accepted;
            try {
              accepted = (Boolean) call.invoke(manager, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!accepted) {
              break check;
            }

            if (!isRoot) {
              manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
              args = ArgumentPacker.pack(ownerKey);
              call = ArgumentPacker.resolveMethod(4113187220296043957L, error);
              Object ownerValue;
              try {
                ownerValue = call.invoke(ownerId, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = ArgumentPacker.pack(ownerValue);
              call = ArgumentPacker.resolveMethod(4173437881203844779L, error);
              try {
                accepted = (Boolean) call.invoke(manager, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!accepted) {
                break check;
              }
            }

            manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
            // The build time is read from the ApplicationInfoImpl shadow instance and turned into
            // a Date through its epoch milliseconds.
            args = ArgumentPacker.pack(proxyModel,
                new Date(ApplicationInfoImpl.getShadowInstance().getBuildTime().toInstant().toEpochMilli()), buildKey);
            call = ArgumentPacker.resolveMethod(4175940502904451711L, error);
            try {
              accepted = (Boolean) call.invoke(manager, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!accepted) {
              break check;
            }

            manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
            args = ArgumentPacker.pack(resetKey);
            call = ArgumentPacker.resolveMethod(4163777955673110804L, error);
            try {
              call.invoke(manager, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            break check;
          }

          // For other modes the CheckResult route is chosen by whether the model is itself a
          // PageIterator.
          dependent = proxyModel instanceof PageIterator;
        }

        CheckResult result;
        // The dependent route passes the model as a PageIterator to the manager together with mode
        // and a null; the other route first asks the model for a handler value and passes that
        // with mode.
        if (dependent) {
          Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
          args = ArgumentPacker.pack((short) dependentHigh, (PageIterator) proxyModel, (short) dependentMid,
              mode, null, dependentLow);
          call = ArgumentPacker.resolveMethod(4164437802959786933L, error);
          try {
            result = (CheckResult) call.invoke(manager, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
          args = ArgumentPacker.pack((short) handlerHigh, (short) handlerMid, handlerLow);
          call = ArgumentPacker.resolveMethod(4162928981333671429L, error);
          Object handlerValue;
          try {
            handlerValue = call.invoke(proxyModel, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ArgumentPacker.pack((short) checkHigh, (short) checkMid, checkLow, handlerValue, mode);
          call = ArgumentPacker.resolveMethod(4174572716498615269L, error);
          try {
            result = (CheckResult) call.invoke(manager, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        args = ArgumentPacker.pack(resultKey);
        call = ArgumentPacker.resolveMethod(4173359555551502239L, error);
        boolean changed;
        try {
          changed = (Boolean) call.invoke(result, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Only a changed result reaches the record, mark, notify and reset steps; an unchanged one
        // goes straight to the final call.
        if (changed) {
          args = ArgumentPacker.pack();
          call = ArgumentPacker.resolveMethod(4173720166937093633L, error);
          Asset license;
          try {
            license = (Asset) call.invoke(mode, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // The nested labels choose how many steps run, and each path ends with the reset call
          // after notifyStep. Positive error: flag clear runs reset only; non-root owner runs
          // mark, notify, reset; root owner also records usage first, but only when result is the
          // instance held in a static field and license is non-null. Error <= 0: flag clear runs
          // mark, notify, reset; flag set runs notify and reset.
          notifyStep: {
            markStep: {
              recordStep: {
                boolean proceed = enabled;
                if (error > 0L) {
                  if (!proceed) {
                    break notifyStep;
                  }
                  proceed = isRoot;
                }
                if (!proceed) {
                  break recordStep;
                }
                if (error <= 0L) {
                  break markStep;
                }
                // Compared by identity with a static field, so only that exact instance allows
                // recording.
                if (result != (CheckResult) ArgumentPacker.resolveField(4178219199841272162L, error).get(null)) {
                  break recordStep;
                }
                if (license == null) {
                  break recordStep;
                }

                Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
                Object usage = ArgumentPacker.resolveField(4177677674590535733L, error).get(manager);
                args = ArgumentPacker.pack(ownerKey);
                call = ArgumentPacker.resolveMethod(4113187220296043957L, error);
                Object ownerValue;
                try {
                  ownerValue = call.invoke(ownerId, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The record carries the owner value, the license taken from mode, the current
                // time and usageKey, and goes to a usage object read from the manager.
                args = ArgumentPacker.pack(ownerValue, license, new Date(), usageKey);
                call = ArgumentPacker.resolveMethod(4116094838000690222L, error);
                try {
                  call.invoke(usage, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }

              args = ArgumentPacker.pack((short) markHigh, mode, true, (short) markMid, markLow);
              call = ArgumentPacker.resolveMethod(4174772999796810475L, error);
              try {
                call.invoke(proxyModel, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
            args = ArgumentPacker.pack(notifyKey, true, null);
            call = ArgumentPacker.resolveMethod(4177762286960160968L, error);
            try {
              call.invoke(manager, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          Object manager = ArgumentPacker.resolveField(4163945405696056010L, error).get(this);
          args = ArgumentPacker.pack(resetKey);
          call = ArgumentPacker.resolveMethod(4163777955673110804L, error);
          try {
            call.invoke(manager, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // Reached by every path through the check block.
      args = ArgumentPacker.pack(ownerId, descriptorKey);
      call = ArgumentPacker.resolveMethod(4164665045680195535L, error);
      try {
        return (ConsentState) call.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Uses a fixed seed instead of a caller key. The root context's path comes from a field of this;
   * any other context is looked up in an entries object and its name is read through the entry's
   * handler. A null from either route falls back to a method of id itself, except under the
   * shortcut flag, which returns what was found, null included.
   */
  @Override
  public String getPath(ActionContext id) {
    try {
      long seed = 54209294555275L;
      long rootKey = seed ^ 0x47a0f3ccffb4L;
      long entryKey = seed ^ 0x36b6ef2430c4L;
      int entryHigh = (int) (entryKey >>> 48);
      int entryMid = (int) (entryKey << 16 >>> 48);
      int entryLow = (int) (entryKey << 32 >>> 32);
      long nameKey = seed ^ 0x55ff53048888L;
      long fallbackKey = seed ^ 0x733611f6c6aeL;
      boolean shortcut = RuntimeFlags.shortcut();
      String value = null;
      Object[] args;
      Method call;
      resolve: {
        Object found = id;
        if (!shortcut) {
          args = ArgumentPacker.pack(rootKey);
          call = ArgumentPacker.resolveMethod(-2800886627509547559L, seed);
          ActionContext rootContext;
          try {
            rootContext = (ActionContext) call.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // id must be non-null; a root id whose field is null still reaches the fallback below.
          if (id.equals(rootContext)) {
            value = (String) ArgumentPacker.resolveField(-2799212938382054913L, seed).get(this);
            break resolve;
          }

          Object entries = ArgumentPacker.resolveField(-2800238367925656856L, seed).get(this);
          args = ArgumentPacker.pack(id);
          call = ArgumentPacker.resolveMethod(-2744832485291211397L, seed);
          try {
            found = call.invoke(entries, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        PageIterator entry = (PageIterator) found;
        // An entry that is not found leaves value null, which sends the method to the fallback.
        if (!shortcut && entry == null) {
          break resolve;
        }

        args = ArgumentPacker.pack((short) entryHigh, (short) entryMid, entryLow);
        call = ArgumentPacker.resolveMethod(-2800798069020659654L, seed);
        Object handler;
        try {
          handler = call.invoke(entry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ArgumentPacker.pack(nameKey);
        call = ArgumentPacker.resolveMethod(-2800984688659048388L, seed);
        try {
          value = (String) call.invoke(handler, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (shortcut || value != null) {
        return value;
      }

      args = ArgumentPacker.pack(fallbackKey);
      call = ArgumentPacker.resolveMethod(-2805971281553095892L, seed);
      try {
        return (String) call.invoke(id, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Fetches a collection of handlers for linkPath through a reflective method of this and walks it
   * twice: the first pass calls an update method on each handler, ignoring failures, and the
   * second calls a verify method and reads a license, reporting the first handler whose check
   * returns false and stopping there. A tracker held in a field of this receives the done call on
   * normal exit and on failure.
   */
  @Override
  public void refresh(short a, short b, int level, ActionContext linkPath) {
    try {
      long key = (long) a << 48 | (long) b << 48 >>> 16 | (long) level << 32 >>> 32;
      long itemsKey = key ^ 0x32cbb386b26cL;
      int itemsHigh = (int) (itemsKey >>> 48);
      int itemsMid = (int) (itemsKey << 16 >>> 48);
      int itemsLow = (int) (itemsKey << 32 >>> 32);
      long updateKey = key ^ 0x18ac92597dd5L;
      // Unlike the other derived keys, updateKey is split into two 32-bit halves, matching the two
      // int arguments of the update call.
      int updateHigh = (int) (updateKey >>> 32);
      int updateLow = (int) (updateKey << 32 >>> 32);
      long verifyKey = key ^ 0x7940a6fcab32L;
      int verifyHigh = (int) (verifyKey >>> 48);
      int verifyMid = (int) (verifyKey << 16 >>> 48);
      int verifyLow = (int) (verifyKey << 32 >>> 32);
      long licenseKey = key ^ 0x57129adb725fL;
      long reportKey = key ^ 0x5f8cabfbecaeL;
      long doneKey = key ^ 0x46cc2787ffa6L;
      boolean shortcut = RuntimeFlags.shortcut();
      Object[] args;
      Method call;
      // The label lets the inner loops leave the whole scan with break scan, which falls through
      // to the done call after the try.
      scan:
      try {
        args = ArgumentPacker.pack(linkPath, (short) itemsHigh, (short) itemsMid, itemsLow);
        call = ArgumentPacker.resolveMethod(-3069370563162499880L, key);
        Collection items;
        try {
          items = (Collection) call.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ArgumentPacker.pack();
        call = ArgumentPacker.resolveMethod(-3057480286452835180L, key);
        Object iterator;
        try {
          iterator = (Iterator) call.invoke(items, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Outer loop: one step per handler of the first pass; when the iterator is exhausted,
        // rescan switches the inner loop to setting up the second pass.
        while (true) {
          args = ArgumentPacker.pack();
          call = ArgumentPacker.resolveMethod(-3054601849356315741L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean) call.invoke(iterator, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object current = null;
          boolean rescan;
          if (hasNext) {
            args = ArgumentPacker.pack();
            call = ArgumentPacker.resolveMethod(-3055686731145907736L, key);
            try {
              current = call.invoke(iterator, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            rescan = false;
          } else {
            rescan = true;
          }

          while (true) {
            boolean found = false;
            boolean checking;
            prepare: {
              if (!rescan) {
                ProxyHandler handler = (ProxyHandler) current;
                update: {
                  // Failures while updating a single handler are ignored.
                  try {
                    args = ArgumentPacker.pack(updateHigh, updateLow);
                    call = ArgumentPacker.resolveMethod(-3069277302919165088L, key);
                    try {
                      call.invoke(handler, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (Throwable ignored) {
                    break update;
                  }
                  // With the flag clear found stays false, so a negative level ends the scan after
                  // this first handler: the check loop breaks at once on a false found.
                  found = shortcut;
                  if (level < 0) {
                    checking = true;
                    break prepare;
                  }
                  if (found) {
                    checking = false;
                    break prepare;
                  }
                }
                // Normal first-pass path: break leaves the inner loop and the outer loop fetches
                // the next handler.
                if (shortcut) {
                  rescan = true;
                  continue;
                }
                break;
              }

              // A fresh iterator over the same items starts the second pass.
              args = ArgumentPacker.pack();
              call = ArgumentPacker.resolveMethod(-3057480286452835180L, key);
              try {
                current = (Iterator) call.invoke(items, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // A positive level installs the fresh iterator and enters the check loop with
              // checking false, so it asks hasNext before touching a handler.
              if (level <= 0) {
                rescan = false;
                continue;
              }
              iterator = current;
              checking = false;
            }

            // Check loop: it alternates between asking hasNext while checking is false and
            // handling the next handler while checking and found are true; a false found ends the
            // scan.
            while (true) {
              if (checking) {
                if (found) {
                  args = ArgumentPacker.pack();
                  call = ArgumentPacker.resolveMethod(-3055686731145907736L, key);
                  Object next;
                  try {
                    next = call.invoke(iterator, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  ProxyHandler checked = (ProxyHandler) next;
                  args = ArgumentPacker.pack((short) verifyHigh, (short) verifyMid, verifyLow);
                  call = ArgumentPacker.resolveMethod(-3080162979226347585L, key);
                  try {
                    call.invoke(checked, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  args = ArgumentPacker.pack();
                  call = ArgumentPacker.resolveMethod(-3079802522738586961L, key);
                  Asset license;
                  try {
                    license = (Asset) call.invoke(checked, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (shortcut) {
                    return;
                  }

                  // With a non-negative level a handler with no license is skipped; otherwise the
                  // license's own boolean method decides, and false triggers a report call on this
                  // with linkPath and the handler, after which the scan ends.
                  Object state = license;
                  if (level >= 0) {
                    if (license == null) {
                      checking = false;
                      continue;
                    }
                    args = ArgumentPacker.pack(licenseKey);
                    call = ArgumentPacker.resolveMethod(-3047475602743544686L, key);
                    try {
                      state = call.invoke(license, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // Example with level 1 and handlers h1, h2, h3: after all three are updated,
                  // h1's license passes and the loop moves on, h2 has no license and is skipped,
                  // h3's check returns false, so h3 is reported and the scan stops.
                  if (!(Boolean) state) {
                    args = ArgumentPacker.pack(reportKey, linkPath, checked);
                    call = ArgumentPacker.resolveMethod(-3069206217062270132L, key);
                    try {
                      call.invoke(this, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    break;
                  }
                  checking = false;
                  continue;
                }
                break;
              }

              args = ArgumentPacker.pack();
              call = ArgumentPacker.resolveMethod(-3054601849356315741L, key);
              try {
                found = (Boolean) call.invoke(iterator, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              checking = true;
            }
            break scan;
          }
        }
      } catch (Throwable failure) {
        Object tracker = ArgumentPacker.resolveField(-3069465086019373468L, key).get(this);
        args = ArgumentPacker.pack(doneKey);
        call = ArgumentPacker.resolveMethod(-3069508321321642566L, key);
        try {
          call.invoke(tracker, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }

      Object tracker = ArgumentPacker.resolveField(-3069465086019373468L, key).get(this);
      args = ArgumentPacker.pack(doneKey);
      call = ArgumentPacker.resolveMethod(-3069508321321642566L, key);
      try {
        call.invoke(tracker, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Does nothing unless the enabled flag is set. With subgroupId true it first completes the
   * shared StartupUtil.isInitialStart deferred with false if it is not yet complete, then passes a
   * Runnable wrapping scheduleRefresh(subgroupId) to a method of the application ExecutorService.
   */
  @Override
  public void completeInitialStart(short kbps, short model, int warning, boolean subgroupId) {
    try {
      // The rebuilt key only serves to resolve the executor method; model is also tested for its
      // sign below.
      long key = (long) kbps << 48 | (long) model << 48 >>> 16 | (long) warning << 32 >>> 32;
      boolean enabled = RuntimeFlags.enabled();
      CompletableDeferred val = StartupUtil.isInitialStart;
      if (!enabled) {
        return;
      }

      if (subgroupId) {
        if (model < 0 || val != null) {
          // The isCompleted test keeps an already-finished deferred untouched; complete on a
          // completed deferred returns false and leaves its value as it was.
          if (!val.isCompleted()) {
            val.complete(false);
          }
        }
      }

      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      // The lambda captures subgroupId, so the scheduled work sees the value passed to this call.
      Object[] args = ArgumentPacker.pack((Runnable) () -> scheduleRefresh(subgroupId));
      Method call = ArgumentPacker.resolveMethod(-7333743466789232712L, key);
      try {
        call.invoke(executor, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * Called with the flag passed to completeInitialStart. It obtains a session from the object in a
   * field of this and invokes one method on it; then, depending on updated and on a state check,
   * it either sends one notify call and returns, or filters that object's contents with
   * isSpecialNode and ends with a finish call that runs whether or not the filtering throws.
   */
  private void scheduleRefresh(boolean updated) {
    try {
      long seed = 59884875259171L;
      long sessionKey = seed ^ 0x48a4ddb34369L;
      long resetKey = seed ^ 0x2869e08e747eL;
      long notifyKey = seed ^ 0x5f5c53194e9cL;
      int notifyHigh = (int) (notifyKey >>> 48);
      int notifyMid = (int) (notifyKey << 16 >>> 48);
      int notifyLow = (int) (notifyKey << 32 >>> 32);
      long stateKey = seed ^ 0x50578e2c68fL;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 48);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long licenseKey = seed ^ 0x5ba37688e123L;
      long validKey = seed ^ 0x780a87503bb2L;
      long descriptorKey = seed ^ 0x7607ff64d637L;
      long ownerKey = seed ^ 0x48d3bc63bce7L;
      long matchKey = seed ^ 0x57db4fb73ceaL;
      long filterKey = seed ^ 0x2a2d84757a23L;
      long collectKey = seed ^ 0x5f9b73985a2dL;
      long emptyKey = seed ^ 0x675c23a9abceL;
      long finishKey = seed ^ 0x63b532743d34L;
      int finishHigh = (int) (finishKey >>> 48);
      int finishMid = (int) (finishKey << 16 >>> 48);
      int finishLow = (int) (finishKey << 32 >>> 32);
      boolean shortcut = RuntimeFlags.shortcut();
      // The same field id is read from this at each use rather than kept in a local, so each step
      // sees the field's value at that moment.
      Object hostObject = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
      Object[] args = ArgumentPacker.pack(sessionKey);
      Method call = ArgumentPacker.resolveMethod(-7165762205998771439L, seed);
      Object session;
      try {
        session = call.invoke(hostObject, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgumentPacker.pack(resetKey);
      call = ArgumentPacker.resolveMethod(-7165715123403792441L, seed);
      try {
        call.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // A true updated ends the work after the notify call, skipping the state check and the
      // filtering.
      if (!shortcut && updated) {
        Object notifier = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
        args = ArgumentPacker.pack((short) notifyHigh, (short) notifyMid, notifyLow);
        call = ArgumentPacker.resolveMethod(-7179330627805848439L, seed);
        try {
          call.invoke(notifier, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      // isSpecialNode serves twice: as the license test below and as the filter handed to the host
      // later.
      Predicate predicate = (Predicate<Asset>) ClientProxy::isSpecialNode;
      Object stateSource = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
      args = ArgumentPacker.pack((short) stateHigh, (short) stateMid, stateLow);
      call = ArgumentPacker.resolveMethod(-7169402974701545367L, seed);
      ConsentState state;
      try {
        state = (ConsentState) call.invoke(stateSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgumentPacker.pack(licenseKey);
      call = ArgumentPacker.resolveMethod(-7180697704223822558L, seed);
      Asset license;
      try {
        license = (Asset) call.invoke(state, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // With the flag clear, proceed becomes true only when each holds in turn: the license is
      // non-null, isSpecialNode accepts it, its valid method returns true, and the registry
      // matches it against the owner value from the state's descriptor.
      if (!shortcut) {
        boolean proceed = false;
        if (license != null) {
          args = ArgumentPacker.pack(license);
          call = ArgumentPacker.resolveMethod(-7165269013689418046L, seed);
          try {
            proceed = (Boolean) call.invoke(predicate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (proceed) {
            args = ArgumentPacker.pack(validKey);
            call = ArgumentPacker.resolveMethod(-7180956560476701313L, seed);
            boolean valid;
            try {
              valid = (Boolean) call.invoke(license, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (valid) {
              Object hostValue = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
              Object registry = ArgumentPacker.resolveField(-7153573140554308234L, seed).get(hostValue);
              args = ArgumentPacker.pack(descriptorKey);
              call = ArgumentPacker.resolveMethod(-7180436049046218716L, seed);
              Object descriptorValue;
              try {
                descriptorValue = call.invoke(state, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = ArgumentPacker.pack(ownerKey);
              call = ArgumentPacker.resolveMethod(-7181119969674090250L, seed);
              Object ownerValue;
              try {
                ownerValue = call.invoke(descriptorValue, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = ArgumentPacker.pack(matchKey, ownerValue, license);
              call = ArgumentPacker.resolveMethod(-7165618341908984500L, seed);
              try {
                proceed = (Boolean) call.invoke(registry, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
        }

        // A rejected license sends the same notify call as the updated case and returns, so no
        // finish call is made.
        if (!proceed) {
          Object notifier = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
          args = ArgumentPacker.pack((short) notifyHigh, (short) notifyMid, notifyLow);
          call = ArgumentPacker.resolveMethod(-7179330627805848439L, seed);
          try {
            call.invoke(notifier, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
      }

      // The try pairs the filtering with the finish call: on failure the finish goes to a freshly
      // read field object and the throwable is rethrown; on success it goes to owningHost, read
      // again after the filtering.
      SessionHost2 owningHost;
      try {
        owningHost = (SessionHost2) ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
        if (!shortcut) {
          Object hostValue = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
          args = ArgumentPacker.pack(filterKey, false, predicate);
          call = ArgumentPacker.resolveMethod(-7153664272416369269L, seed);
          Object filtered;
          try {
            filtered = call.invoke(hostValue, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ArgumentPacker.pack(filtered, collectKey);
          call = ArgumentPacker.resolveMethod(-7169105300149689048L, seed);
          Object collected;
          try {
            collected = call.invoke(owningHost, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ArgumentPacker.pack();
          call = ArgumentPacker.resolveMethod(-7179498391971343528L, seed);
          boolean satisfied;
          try {
            satisfied = (Boolean) call.invoke(collected, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A false answer from the collected object triggers one extra call keyed by emptyKey
          // before finishing.
          if (!satisfied) {
            Object target = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
            args = ArgumentPacker.pack(emptyKey);
            call = ArgumentPacker.resolveMethod(-7165532103329799858L, seed);
            try {
              call.invoke(target, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          owningHost = (SessionHost2) ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
        }
      } catch (Throwable failure) {
        Object finisher = ArgumentPacker.resolveField(-7166846741238333559L, seed).get(this);
        // The fourth argument is another field of this, read at the moment of the call.
        args = ArgumentPacker.pack((short) finishHigh, (short) finishMid, finishLow,
            ArgumentPacker.resolveField(-7166032041026470942L, seed).get(this));
        call = ArgumentPacker.resolveMethod(-7153971209079750913L, seed);
        try {
          call.invoke(finisher, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }

      args = ArgumentPacker.pack((short) finishHigh, (short) finishMid, finishLow,
          ArgumentPacker.resolveField(-7166032041026470942L, seed).get(this));
      call = ArgumentPacker.resolveMethod(-7153971209079750913L, seed);
      try {
        call.invoke(owningHost, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  /**
   * With the flag clear it accepts each Asset that is not a DefaultItem, null included since
   * instanceof is false for null, and decides a DefaultItem by a reflective boolean method on it.
   * With the flag set it returns only the instanceof result.
   */
  private static boolean isSpecialNode(Asset asset) {
    try {
      long seed = 73264879931955L;
      long checkKey = seed ^ 0x2933650745f7L;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 48);
      int checkLow = (int) (checkKey << 32 >>> 32);
      boolean shortcut = RuntimeFlags.shortcut();
      boolean result = asset instanceof DefaultItem;
      if (shortcut) {
        return result;
      }
      if (!result) {
        return true;
      }

      DefaultItem item = (DefaultItem) asset;
      Object[] args = ArgumentPacker.pack((short) checkHigh, (short) checkMid, checkLow);
      Method call = ArgumentPacker.resolveMethod(-7807167409625797538L, seed);
      try {
        result = (Boolean) call.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable thrown) {
      throw displayName(thrown);
    }
  }

  // Builds the message for the given check code and throws the matching exception.
  private static void throwFormatted(int code) {
    long seed = 33839821116694L;
    boolean shortcut = RuntimeFlags.shortcut();
    String format;
    // Codes 2 to 4 share one format string and all other codes share another, matching the split
    // between IllegalStateException and IllegalArgumentException at the end.
    switch (code) {
      case 2:
      case 3:
      case 4:
        format = decodeString(-226226820 - -27573, -226226820 - -6633, (int) seed);
        break;
      default:
        format = decodeString(-226226820 - -27572, -226226820 - -15448, (int) seed);
        break;
    }

    // The argument count follows the same split: two for codes 2 to 4, three otherwise, so the
    // constructor's codes 0 and 1 get three.
    int size;
    if (shortcut) {
      size = code;
    } else {
      switch (code) {
        case 2:
        case 3:
        case 4:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    Object[] args = new Object[size];
    if (!shortcut) {
      // args[0] is chosen per code group, with code 1 given its own value apart from the rest of
      // the default group.
      switch (code) {
        case 1:
          args[0] = decodeString(-226226820 - -27575, 226226820 - 8142, (int) seed);
          break;
        case 2:
        case 3:
        case 4:
          args[0] = decodeString(-226226820 - -27576, -226226820 - -18327, (int) seed);
          break;
        default:
          args[0] = decodeString(-226226820 - -27574, -226226820 - -5139, (int) seed);
          break;
      }
    }

    // With the flag clear each case stores one value and breaks; codes 2, 3 and 4 each get their
    // own second argument and any other code takes the default one.
    switch (code) {
      default:
        args[1] = decodeString(-226226820 - -27577, 226226820 - 8111, (int) seed);
        if (!shortcut) {
          break;
        }
      case 2:
        args[1] = decodeString(-226226820 - -27578, 226226820 - 3323, (int) seed);
        if (!shortcut) {
          break;
        }
      case 3:
        args[1] = decodeString(-226226820 - -27579, 226226820 - 23482, (int) seed);
        if (!shortcut) {
          break;
        }
      case 4:
        args[1] = decodeString(-226226820 - -27580, 226226820 - 1927, (int) seed);
        break;
    }

    // Only the three-argument group fills args[2].
    switch (code) {
      case 2:
      case 3:
      case 4:
        break;
      default:
        args[2] = decodeString(-226226820 - -27581, -226226820 - -4327, (int) seed);
        break;
    }

    String message = String.format(format, args);
    RuntimeException failure;
    switch (code) {
      case 2:
      case 3:
      case 4:
        failure = new IllegalStateException(message);
        break;
      default:
        failure = new IllegalArgumentException(message);
        break;
    }
    // The method ends in a throw on each path, so it never returns normally.
    throw failure;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException displayName(Throwable x) throws T {
    // The cast to T is unchecked and erased, so the compiler accepts throwing a checked exception
    // here; the RuntimeException return type lets callers write throw displayName(t), which
    // satisfies flow analysis although the call never returns.
    throw (T) x;
  }

  /**
   * Filled once by the static initializer with the chunks it unpacks; decodeString reads entries
   * by index.
   */
  private static final String[] stringTable;
  /**
   * Cache of finished strings, the same size as stringTable, filled lazily on the first request
   * for each index.
   */
  private static final String[] internedStrings;

  // Unpacks the string table read by decodeString.
  static {
      // Room for ten strings; more chunks than that would overflow the array.
      String[] decoded = new String[10];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // Each chunk's length is stored as the character just before it; the first length is given
      // here.
      char chunkLength = '>';
      int position = -1;
      boolean secondPart = false;
      while (true) {
          // The first part uses key 29 and the second key 83, combined per character with a mask
          // from a seven-entry cycle.
          int key = secondPart ? 83 : 29;
          position++;
          char[] chars = packed.substring(position, position + chunkLength).toCharArray();
          int i = 0;
          do {
              int mask;
              // The mask repeats every seven characters, so position 7 uses the same mask as
              // position 0.
              switch (i % 7) {
                  case 0: mask = 119; break;
                  case 1: mask = 40; break;
                  case 2: mask = 116; break;
                  case 3: mask = 19; break;
                  case 4: mask = 6; break;
                  case 5: mask = 91; break;
                  default: mask = 25; break;
              }
              chars[i] = (char) (chars[i] ^ (key ^ mask));
              i++;
          } while (i < chars.length);
          // Interning makes equal decoded strings share one instance.
          decoded[count++] = new String(chars).intern();
          // Advancing past the chunk leaves position on the next length character, and the
          // increment at the top of the loop steps over it.
          if ((position += chunkLength) < packedLength) {
              chunkLength = packed.charAt(position);
              continue;
          }
          // The end of the first part switches to the second part with its own initial length; the
          // end of the second part completes the table.
          if (secondPart) {
              break;
          }
          packed = "";
          packedLength = packed.length();
          chunkLength = '\u001a';
          position = -1;
          secondPart = true;
      }
      stringTable = decoded;
      internedStrings = new String[10];
  }

  /**
   * Returns the string at the table index derived from a and c, decoding it on first use and
   * serving later calls from internedStrings; b and c together seed the two running keys.
   */
  private static String decodeString(int a, int b, int c) {
      // Only a, c and a constant pick the index, and it must fall below 10 or the array access
      // throws.
      int index = ((a ^ c ^ 0x2c26) & 0xffff);
      if (internedStrings[index] == null) {
          char[] raw = stringTable[index].toCharArray();
          // The low byte of the first character selects a starting value from the substitution
          // table below; byte 255 takes the default.
          int start = (raw[0] & 0xff);
          int seed = switch (start) {
              case 0 -> 176;
              case 1 -> 147;
              case 2 -> 116;
              case 3 -> 214;
              case 4 -> 134;
              case 5 -> 88;
              case 6 -> 89;
              case 7 -> 212;
              case 8 -> 110;
              case 9 -> 123;
              case 10 -> 126;
              case 11 -> 162;
              case 12 -> 139;
              case 13 -> 202;
              case 14 -> 130;
              case 15 -> 4;
              case 16 -> 172;
              case 17 -> 239;
              case 18 -> 70;
              case 19 -> 196;
              case 20 -> 254;
              case 21 -> 217;
              case 22 -> 242;
              case 23 -> 148;
              case 24 -> 66;
              case 25 -> 107;
              case 26 -> 76;
              case 27 -> 135;
              case 28 -> 97;
              case 29 -> 179;
              case 30 -> 47;
              case 31 -> 226;
              case 32 -> 181;
              case 33 -> 145;
              case 34 -> 171;
              case 35 -> 42;
              case 36 -> 157;
              case 37 -> 106;
              case 38 -> 167;
              case 39 -> 184;
              case 40 -> 21;
              case 41 -> 165;
              case 42 -> 87;
              case 43 -> 92;
              case 44 -> 136;
              case 45 -> 5;
              case 46 -> 37;
              case 47 -> 17;
              case 48 -> 191;
              case 49 -> 200;
              case 50 -> 161;
              case 51 -> 146;
              case 52 -> 240;
              case 53 -> 109;
              case 54 -> 175;
              case 55 -> 245;
              case 56 -> 206;
              case 57 -> 195;
              case 58 -> 119;
              case 59 -> 1;
              case 60 -> 137;
              case 61 -> 57;
              case 62 -> 227;
              case 63 -> 194;
              case 64 -> 218;
              case 65 -> 95;
              case 66 -> 8;
              case 67 -> 253;
              case 68 -> 46;
              case 69 -> 230;
              case 70 -> 225;
              case 71 -> 86;
              case 72 -> 45;
              case 73 -> 250;
              case 74 -> 255;
              case 75 -> 62;
              case 76 -> 34;
              case 77 -> 237;
              case 78 -> 118;
              case 79 -> 197;
              case 80 -> 20;
              case 81 -> 65;
              case 82 -> 22;
              case 83 -> 229;
              case 84 -> 190;
              case 85 -> 74;
              case 86 -> 141;
              case 87 -> 238;
              case 88 -> 96;
              case 89 -> 53;
              case 90 -> 69;
              case 91 -> 187;
              case 92 -> 29;
              case 93 -> 232;
              case 94 -> 48;
              case 95 -> 14;
              case 96 -> 112;
              case 97 -> 182;
              case 98 -> 12;
              case 99 -> 204;
              case 100 -> 129;
              case 101 -> 81;
              case 102 -> 222;
              case 103 -> 215;
              case 104 -> 153;
              case 105 -> 163;
              case 106 -> 241;
              case 107 -> 90;
              case 108 -> 71;
              case 109 -> 144;
              case 110 -> 151;
              case 111 -> 2;
              case 112 -> 35;
              case 113 -> 140;
              case 114 -> 174;
              case 115 -> 223;
              case 116 -> 102;
              case 117 -> 220;
              case 118 -> 38;
              case 119 -> 207;
              case 120 -> 233;
              case 121 -> 32;
              case 122 -> 50;
              case 123 -> 221;
              case 124 -> 16;
              case 125 -> 98;
              case 126 -> 80;
              case 127 -> 41;
              case 128 -> 19;
              case 129 -> 170;
              case 130 -> 243;
              case 131 -> 249;
              case 132 -> 159;
              case 133 -> 138;
              case 134 -> 33;
              case 135 -> 178;
              case 136 -> 30;
              case 137 -> 24;
              case 138 -> 85;
              case 139 -> 52;
              case 140 -> 186;
              case 141 -> 210;
              case 142 -> 63;
              case 143 -> 61;
              case 144 -> 9;
              case 145 -> 111;
              case 146 -> 247;
              case 147 -> 158;
              case 148 -> 44;
              case 149 -> 15;
              case 150 -> 67;
              case 151 -> 10;
              case 152 -> 244;
              case 153 -> 149;
              case 154 -> 155;
              case 155 -> 177;
              case 156 -> 205;
              case 157 -> 25;
              case 158 -> 208;
              case 159 -> 54;
              case 160 -> 3;
              case 161 -> 113;
              case 162 -> 198;
              case 163 -> 101;
              case 164 -> 192;
              case 165 -> 51;
              case 166 -> 142;
              case 167 -> 122;
              case 168 -> 168;
              case 169 -> 59;
              case 170 -> 125;
              case 171 -> 219;
              case 172 -> 6;
              case 173 -> 36;
              case 174 -> 104;
              case 175 -> 164;
              case 176 -> 0;
              case 177 -> 127;
              case 178 -> 189;
              case 179 -> 83;
              case 180 -> 108;
              case 181 -> 60;
              case 182 -> 213;
              case 183 -> 183;
              case 184 -> 68;
              case 185 -> 28;
              case 186 -> 27;
              case 187 -> 55;
              case 188 -> 39;
              case 189 -> 211;
              case 190 -> 236;
              case 191 -> 128;
              case 192 -> 224;
              case 193 -> 40;
              case 194 -> 94;
              case 195 -> 143;
              case 196 -> 99;
              case 197 -> 56;
              case 198 -> 173;
              case 199 -> 100;
              case 200 -> 18;
              case 201 -> 78;
              case 202 -> 131;
              case 203 -> 156;
              case 204 -> 209;
              case 205 -> 154;
              case 206 -> 58;
              case 207 -> 115;
              case 208 -> 251;
              case 209 -> 105;
              case 210 -> 246;
              case 211 -> 77;
              case 212 -> 203;
              case 213 -> 121;
              case 214 -> 188;
              case 215 -> 73;
              case 216 -> 43;
              case 217 -> 231;
              case 218 -> 252;
              case 219 -> 93;
              case 220 -> 84;
              case 221 -> 11;
              case 222 -> 31;
              case 223 -> 72;
              case 224 -> 49;
              case 225 -> 152;
              case 226 -> 64;
              case 227 -> 132;
              case 228 -> 216;
              case 229 -> 91;
              case 230 -> 201;
              case 231 -> 103;
              case 232 -> 120;
              case 233 -> 150;
              case 234 -> 228;
              case 235 -> 166;
              case 236 -> 114;
              case 237 -> 7;
              case 238 -> 23;
              case 239 -> 199;
              case 240 -> 169;
              case 241 -> 248;
              case 242 -> 185;
              case 243 -> 13;
              case 244 -> 117;
              case 245 -> 180;
              case 246 -> 160;
              case 247 -> 193;
              case 248 -> 133;
              case 249 -> 235;
              case 250 -> 26;
              case 251 -> 79;
              case 252 -> 124;
              case 253 -> 82;
              case 254 -> 75;
              default -> 234;
          };
          // Two 8-bit keys come from b ^ c: keyA from its low byte and keyB from the next byte,
          // each reduced by the table value and wrapped into 0 to 255; a byte of 10 with a table
          // value of 200 gives -190, wrapped to 66.
          int mixed = b ^ c;
          int keyA = (mixed & 0xff) - seed;
          if (keyA < 0) {
              keyA += 256;
          }
          int keyB = ((mixed & 0xffff) >>> 8) - seed;
          if (keyB < 0) {
              keyB += 256;
          }
          // Even positions use keyA and odd ones keyB; after each character the key becomes its
          // 8-bit right rotation by 3 XOR the decoded character, so a key of 1 rotates to 32
          // before the XOR.
          for (int j = 0; j < raw.length; j++) {
              if (j % 2 == 0) {
                  raw[j] ^= (char) keyA;
                  keyA = (((keyA >>> 3) | (keyA << 5)) ^ raw[j]) & 0xff;
              } else {
                  raw[j] ^= (char) keyB;
                  keyB = (((keyB >>> 3) | (keyB << 5)) ^ raw[j]) & 0xff;
              }
          }
          // The cache ignores b, so a later call with the same index but a different b returns the
          // string decoded first.
          internedStrings[index] = new String(raw).intern();
      }
      return internedStrings[index];
  }
}
