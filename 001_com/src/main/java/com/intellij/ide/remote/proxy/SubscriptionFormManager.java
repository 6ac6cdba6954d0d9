/*
 * Drives a subscription form for a remote client session, from setup through showing the form and
 * recording the outcome. The constructor asks a ConnectionLock for an owner, which it compares
 * with the caller, and for a boolean. It then builds a ClientProxy, chooses a list of FormEntry
 * items, records false against each entry's path and finally writes initial form properties.
 * Later, requestSubscription checks a SubscriptionState, collects a list of names, sets a mode
 * property and, while holding the lock's monitor, has the proxy show one of two forms and attaches
 * a completion handler that records the result or the error. Nearly every field read and call goes
 * through ArgumentPacker, which resolves a Field or Method from a numeric id plus a long key, and
 * constant strings come from a table decoded on demand by decodeString.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.remote.events.FormEvent;
import com.intellij.ide.dialogs.ClientProxy;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.remote.settings.SubscriptionMode;
import com.intellij.jba.assets.Asset;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

// Members are reached through ArgumentPacker; every lookup is keyed by a per-call long.
public final class SubscriptionFormManager extends AbstractForm implements LayoutHandler {

  /**
   * Static logger, created at the end of the static initializer once both string tables exist.
   */
  private static final Logger log;

  /**
   * True when the caller equals the ActionContext that a resolved call on the lock returns during
   * construction; it is fixed for the life of the object.
   */
  private final boolean localSession;
  /**
   * Boolean the lock reports for the caller at construction time, never reassigned afterwards.
   */
  private final boolean enabled;
  private final @NotNull Executor executor;
  private @NotNull ClientProxy notifier;
  private final @NotNull ApplicationInfoEx appInfo;
  /**
   * Keyed by String; a LinkedHashMap keeps iteration in the order keys were first inserted, so
   * anything built by walking its entries follows that order.
   */
  private final Map<String, Boolean> flags = new LinkedHashMap<>();
  /**
   * List chosen during construction by a resolved instance call taking the caller, a derived key
   * and the lock, the same parameter order as resolveForms.
   */
  private final List<FormEntry> forms;
  /**
   * Result of a static resolved check on the caller and the lock, taken once in the constructor.
   */
  private final boolean tipsEnabled;

  /**
   * Encoded chunks split out of the two blobs by the static initializer; decodeString reads from
   * here by slot.
   */
  private static final String[] strings;
  /**
   * Cache parallel to strings; a null slot means that entry has not been decoded yet.
   */
  private static final String[] decoded;

  // Decrypts the string table: length-prefixed chunks of two blobs, each XORed with its own key.
  static {
    // Exactly 22 slots, so the two blobs together must split into at most 22 chunks or the store
    // below runs past the array.
    final String[] values = new String[22];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // Length of the first chunk, held as a char and used through its code value; every later
    // length is read from the blob itself.
    char chunkLength = '5';
    // Starts one before the blob so the increment at the top of the loop lands on index zero for
    // the first chunk.
    int position = -1;
    int key = 110;
    boolean lastBlob = false;
    while (true) {
      position++;
      // For every chunk after the first, the increment above steps past the length char that
      // precedes it, so only payload chars are copied.
      final char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        final int mask;
        // The mask cycles through seven fixed values by position inside the chunk: positions 0, 7
        // and 14 share one mask, positions 1, 8 and 15 the next, and so on.
        switch (index % 7) {
          case 0:
            mask = 21;
            break;
          case 1:
            mask = 3;
            break;
          case 2:
            mask = 67;
            break;
          case 3:
            mask = 50;
            break;
          case 4:
            mask = 23;
            break;
          case 5:
            mask = 46;
            break;
          default:
            mask = 15;
            break;
        }
        // Each mask is first combined with the blob's key, so the same position gets a different
        // effective mask in each blob.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so equal chunks share one String instance.
      values[count++] = new String(chars).intern();
      // Moves position onto the char holding the next chunk's length; once that index reaches the
      // blob's length, the blob is used up.
      position += chunkLength;
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // The second time a blob runs out the loop ends; the first time it falls through to switch
      // to the other blob.
      if (lastBlob) {
        break;
      }
      // Resets every cursor for the second blob, which has its own first-chunk length and its own
      // key, and flags it as the last one.
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0015';
      position = -1;
      key = 49;
      lastBlob = true;
    }
    // The table is published to the static fields only after both blobs are split, followed by the
    // decode cache and the logger.
    strings = values;
    decoded = new String[22];
    log = Logger.getInstance(SubscriptionFormManager.class);
  }

  public SubscriptionFormManager(final @NotNull RemoteContext context,
                                 final @NotNull ActionContext caller,
                                 final @NotNull ConnectionLock lock,
                                 final @NotNull ClientSettings clientSettings,
                                 final @NotNull Executor executor,
                                 final @NotNull ApplicationInfoEx application,
                                 final @NotNull Context documentModel,
                                 final long sessionId) {
    // The superclass gets the session id XORed with a constant, not the raw id; every lookup below
    // likewise XORs sessionId with its own constant before packing it as an argument.
    super(context, caller, lock, clientSettings, sessionId ^ 0x40409c548326L, documentModel);
    try {
      // A single derived long is the only argument; the lock's resolved method returns the
      // ActionContext compared with the caller below.
      final Object[] ownerArgs = ArgumentPacker.pack(sessionId ^ 0x4842096130f2L);
      final Method ownerGetter = ArgumentPacker.resolveMethod(1572893836016109841L, sessionId);
      final ActionContext owner;
      // Each reflective call unwraps InvocationTargetException and throws its cause, so callers
      // see the exception the target itself threw; the outer catch passes it on unchanged through
      // rethrow.
      try {
        owner = (ActionContext) ownerGetter.invoke(lock, ownerArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // equals is called on the caller, so a null owner simply yields false.
      localSession = caller.equals(owner);
      // The caller follows the derived key; the Boolean result is unboxed straight into the
      // enabled field.
      final Object[] enabledArgs = ArgumentPacker.pack(sessionId ^ 0x13494013fc8L, caller);
      final Method enabledCheck = ArgumentPacker.resolveMethod(1519289716932129483L, sessionId);
      final boolean isEnabled;
      try {
        isEnabled = (Boolean) enabledCheck.invoke(lock, enabledArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      enabled = isEnabled;
      this.executor = executor;
      // The proxy receives the settings, its own derived key, the lock and the caller, and is
      // stored through a field lookup rather than a direct assignment.
      final ClientProxy proxy = new ClientProxy(clientSettings, sessionId ^ 0x630d2f67809aL, lock, caller);
      ArgumentPacker.resolveField(1502551529629292582L, sessionId).set(this, proxy);
      this.appInfo = application;
      // Invoked on this only after localSession, enabled, executor and appInfo are set, so the
      // resolved instance method can read their values.
      final Object[] formsArgs = ArgumentPacker.pack(caller, sessionId ^ 0x1361bba649eL, lock);
      final Method formsResolver = ArgumentPacker.resolveMethod(1501255609134554951L, sessionId);
      final List resolved;
      try {
        resolved = (List) formsResolver.invoke(this, formsArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.forms = resolved;
      ((List) ArgumentPacker.resolveField(1502727125927160178L, sessionId).get(this)).forEach((Consumer<FormEntry>) entry -> {
        try {
          // The lambda uses its own fixed key for all three lookups instead of one derived from
          // sessionId.
          final long entryKey = 122474400708353L;
          final Object flagTarget = ArgumentPacker.resolveField(-859006020295658188L, entryKey).get(this);
          final Object[] pathArgs = ArgumentPacker.pack();
          final Method pathGetter = ArgumentPacker.resolveMethod(-858784274606689061L, entryKey);
          final Object path;
          try {
            path = pathGetter.invoke(entry, pathArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          final Object[] putArgs = ArgumentPacker.pack(path, Boolean.valueOf(false));
          final Method put = ArgumentPacker.resolveMethod(-695907990378768271L, entryKey);
          try {
            put.invoke(flagTarget, putArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (final Throwable thrown) {
          // A Consumer cannot declare checked exceptions, so rethrow lets any Throwable leave the
          // lambda unchanged, which stops forEach at the failing entry.
          throw rethrow(thrown);
        }
      });
      // A static call, invoked with a null receiver, on the caller, the lock and a derived key.
      final Object[] tipsArgs = ArgumentPacker.pack(caller, lock, sessionId ^ 0xac657b85da9L);
      final Method tipsCheck = ArgumentPacker.resolveMethod(1581228410027017481L, sessionId);
      final boolean tipsValue;
      try {
        tipsValue = (Boolean) tipsCheck.invoke(null, tipsArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      tipsEnabled = tipsValue;
      // Last step, after every field is assigned: a single instance call with one derived long,
      // the same parameter shape as applyFlags.
      final Object[] applyArgs = ArgumentPacker.pack(sessionId ^ 0x22d2aca19856L);
      final Method apply = ArgumentPacker.resolveMethod(1501344157363713564L, sessionId);
      try {
        apply.invoke(this, applyArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Writes three form properties in turn through the same resolved setter, each call passing a
   * property, valueKey and the new value. Which values are written depends on
   * FormProperty.flowState() and on boolean fields of this, all read through ArgumentPacker with
   * the caller's key.
   */
  private void applyFlags(final long key) {
    try {
      // One derived key is shared by all three setter calls.
      final long valueKey = key ^ 0x522877a78a75L;
      final int flow = FormProperty.flowState();
      // The property comes from a static field, and its value from a static conversion of an
      // instance field's value.
      final Object sessionProperty = ArgumentPacker.resolveField(-8321757448795218489L, key).get(null);
      final Object[] convertArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-8319027531108126428L, key).get(this));
      final Method convert = ArgumentPacker.resolveMethod(-8277177785757580697L, key);
      final Object sessionValue;
      try {
        sessionValue = convert.invoke(null, convertArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] sessionArgs = ArgumentPacker.pack(sessionProperty, valueKey, sessionValue);
      final Method sessionSetter = ArgumentPacker.resolveMethod(-8238346256802314433L, key);
      try {
        sessionSetter.invoke(this, sessionArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final FormProperty numberProperty = (FormProperty) ArgumentPacker.resolveField(-8270175142125312201L, key).get(null);
      // Read through a field lookup with the method's key; the same id is looked up again further
      // down.
      final boolean local = ArgumentPacker.resolveField(-8318976515734905421L, key).getBoolean(this);
      final Integer number;
      // Worked cases: flow non-zero and local true gives 1, flow non-zero and local false gives 0,
      // flow 0 and local true gives 30, and flow 0 with local false passes null as the value.
      if (flow != 0) {
        number = local ? 1 : 0;
      } else if (local) {
        number = 30;
      } else {
        number = null;
      }
      final Object[] numberArgs = ArgumentPacker.pack(numberProperty, valueKey, number);
      // Resolved with the same id and key as the first setter, so all three writes reach one
      // method.
      final Method numberSetter = ArgumentPacker.resolveMethod(-8238346256802314433L, key);
      try {
        numberSetter.invoke(this, numberArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final FormProperty stateProperty = (FormProperty) ArgumentPacker.resolveField(-8321668712847169582L, key).get(null);
      // Reads the same boolean field again; only when flow is 0 and it is false does the second
      // boolean field decide, so with a non-zero flow active equals that first field.
      boolean active = ArgumentPacker.resolveField(-8318976515734905421L, key).getBoolean(this);
      if (flow == 0 && !active) {
        active = ArgumentPacker.resolveField(-8318900319417627898L, key).getBoolean(this);
      }
      // Boxed because the setter takes its value as an Object, as in the two earlier calls.
      final Object[] stateArgs = ArgumentPacker.pack(stateProperty, valueKey, Boolean.valueOf(active));
      final Method stateSetter = ArgumentPacker.resolveMethod(-8238346256802314433L, key);
      try {
        stateSetter.invoke(this, stateArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns whatever the resolved call on the proxy's future yields when given the handler lambda
   * and a value from an instance field, so the caller gets that derived future rather than the one
   * the proxy produced.
   */
  @Override
  public CompletionStage<Void> requestSubscription() {
    try {
      // Every lookup in this method shares this fixed key, and each argument key is derived from
      // it by XOR.
      final long key = 112101851343775L;
      // The state query receives a derived key and a static field's value; its result is cast to
      // SubscriptionState.
      final Object[] stateArgs = ArgumentPacker.pack(key ^ 0x12dd2f91da5L,
                                                       ArgumentPacker.resolveField(3017772624170243698L, key).get(null));
      final Method stateGetter = ArgumentPacker.resolveMethod(3012971199111732321L, key);
      final SubscriptionState state;
      try {
        state = (SubscriptionState) stateGetter.invoke(this, stateArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] missingArgs = ArgumentPacker.pack(key ^ 0x307f4fb5d0acL);
      final Method missingCheck = ArgumentPacker.resolveMethod(3021553557254705431L, key);
      final boolean missing;
      try {
        missing = (Boolean) missingCheck.invoke(state, missingArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A true result is logged as an error and then thrown as IllegalStateException with the same
      // message, so no form is shown and no future is returned.
      if (missing) {
        // The long key is narrowed to its low 32 bits for decodeString, while the index and seed
        // stay fixed at this call site.
        final String message = decodeString(1090109190 - (char) -2247, -1089978120 + -(char) -12618, (int) key);
        ((Logger) ArgumentPacker.resolveField(2920640272154038153L, key).get(null)).error(message);
        throw new IllegalStateException(message);
      }
      // Starting from an object held in a field, five resolved calls follow one another, each on
      // the previous result: two without arguments, one taking the Predicate below, one taking the
      // Function below, and a last one whose result is cast to List.
      final Object flagMap = ArgumentPacker.resolveField(2921208898410523050L, key).get(this);
      final Object[] entriesArgs = ArgumentPacker.pack();
      final Method entriesGetter = ArgumentPacker.resolveMethod(3081546369148332248L, key);
      final Object entries;
      try {
        entries = entriesGetter.invoke(flagMap, entriesArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] streamArgs = ArgumentPacker.pack();
      final Method streamGetter = ArgumentPacker.resolveMethod(3020331249939583895L, key);
      final Object entryStream;
      try {
        entryStream = streamGetter.invoke(entries, streamArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The predicate unboxes the Boolean that a no-argument call returns for each element;
      // elements yielding false are dropped, and a null return raises NullPointerException inside
      // the lambda.
      final Object[] filterArgs = ArgumentPacker.pack((Predicate<Map.Entry>) entry -> {
        try {
          final long lambdaKey = 107868138790635L;
          final Object[] valueArgs = ArgumentPacker.pack();
          final Method valueGetter = ArgumentPacker.resolveMethod(6897094487866154754L, lambdaKey);
          final Object value;
          try {
            value = valueGetter.invoke(entry, valueArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (Boolean) value;
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      final Method filter = ArgumentPacker.resolveMethod(3047074419535070154L, key);
      final Object filtered;
      try {
        filtered = filter.invoke(entryStream, filterArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each element that passes the filter becomes a String through another no-argument call; any
      // other type fails the cast.
      final Object[] mapArgs = ArgumentPacker.pack((Function<Map.Entry, String>) entry -> {
        try {
          final long lambdaKey = 92697375324051L;
          final Object[] nameArgs = ArgumentPacker.pack();
          final Method nameGetter = ArgumentPacker.resolveMethod(-5273936822032359702L, lambdaKey);
          final Object name;
          try {
            name = nameGetter.invoke(entry, nameArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (String) name;
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      final Method mapper = ArgumentPacker.resolveMethod(3051387252998407776L, key);
      final Object names;
      try {
        names = mapper.invoke(filtered, mapArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] collectArgs = ArgumentPacker.pack();
      final Method collector = ArgumentPacker.resolveMethod(3047160842117378952L, key);
      final List disabledLower;
      try {
        disabledLower = (List) collector.invoke(names, collectArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Sets a mode property through the setter that takes property, key and value; the value
      // comes from a static no-argument call made fresh on every request.
      final Object modeProperty = ArgumentPacker.resolveField(3022090636373295976L, key).get(null);
      final Object[] currentArgs = ArgumentPacker.pack();
      final Method currentGetter = ArgumentPacker.resolveMethod(3019609715067346508L, key);
      final Object current;
      try {
        current = currentGetter.invoke(null, currentArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] modeArgs = ArgumentPacker.pack(modeProperty, key ^ 0x2ba10b122e71L, current);
      final Method modeSetter = ArgumentPacker.resolveMethod(3003894573934355259L, key);
      try {
        modeSetter.invoke(this, modeArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The state's kind, compared below by reference with a static SubscriptionMode value,
      // decides which show call is made.
      final Object[] kindArgs = ArgumentPacker.pack(key ^ 0x7fedcee9afddL);
      final Method kindGetter = ArgumentPacker.resolveMethod(3021763467154689097L, key);
      final Object kind;
      try {
        kind = kindGetter.invoke(state, kindArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reference comparison: any other kind, including null, takes the second show branch.
      final boolean running = kind == (SubscriptionMode) ArgumentPacker.resolveField(3016198971089104594L, key).get(null);
      final CompletableFuture future;
      // The monitor of the ConnectionLock held in a field stays locked while the form is shown and
      // the handler is attached, so other code synchronizing on that lock cannot run between those
      // two steps.
      synchronized ((ConnectionLock) ArgumentPacker.resolveField(3021805555880803358L, key).get(this)) {
        final CompletableFuture pending;
        // The running branch passes only a key, while the other branch also passes the collected
        // list, so that list reaches the proxy only when the kind differs.
        if (running) {
          final Object proxy = ArgumentPacker.resolveField(2920718481929413748L, key).get(this);
          final Object[] showArgs = ArgumentPacker.pack(key ^ 0x6fca23a6319aL);
          final Method show = ArgumentPacker.resolveMethod(2962295322043338754L, key);
          try {
            pending = (CompletableFuture) show.invoke(proxy, showArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          final Object proxy = ArgumentPacker.resolveField(2920718481929413748L, key).get(this);
          // A differently resolved show method from the running branch, with its own derived key.
          final Object[] showArgs = ArgumentPacker.pack(key ^ 0x8d2f494b721L, disabledLower);
          final Method show = ArgumentPacker.resolveMethod(2962359635682448580L, key);
          try {
            pending = (CompletableFuture) show.invoke(proxy, showArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The handler receives the asset and the error and always returns null; any failure inside
        // it escapes through rethrow.
        final Object[] handleArgs = ArgumentPacker.pack((BiFunction<Asset, Throwable, Void>) (asset, error) -> {
          try {
            final long lambdaKey = 101718971532659L;
            final long eventKey = lambdaKey ^ 0x4f8db856a676L;
            final long valueKey = lambdaKey ^ 0x12d6ff3f409dL;
            final long resetKey = lambdaKey ^ 0x47cbff48c581L;
            final long splitKey = lambdaKey ^ 0x4b6d4617dc3cL;
            // Splits splitKey into its top 16 bits, the next 16 bits and its low 32 bits, the
            // layout setOption and isFlagSet build from two shorts and an int; for example,
            // 0x0001000200000003 gives high 1, middle 2 and low 3.
            final int high = (int) (splitKey >>> 48);
            final int middle = (int) (splitKey << 16 >>> 48);
            final int low = (int) (splitKey << 32 >>> 32);
            // Flow state is read when the handler runs, not when it was attached, so a change in
            // between alters which path is taken.
            final int flow = FormProperty.flowState();
            if (flow == 0) {
              // With flow 0 and no error, the handler reports an event, stores the converted
              // asset, resets the error property with null and returns early.
              if (error == null) {
                final FormEvent event;
                // The event follows the branch used when showing: one static event for the running
                // kind, another for all other kinds.
                if (running) {
                  event = (FormEvent) ArgumentPacker.resolveField(5185432764324981296L, lambdaKey).get(null);
                } else {
                  event = (FormEvent) ArgumentPacker.resolveField(5120335157367457941L, lambdaKey).get(null);
                }
                final Object[] eventArgs = ArgumentPacker.pack(eventKey, event);
                final Method eventReporter = ArgumentPacker.resolveMethod(5118872444310984836L, lambdaKey);
                try {
                  eventReporter.invoke(this, eventArgs);
                } catch (final InvocationTargetException e) {
                  throw e.getTargetException();
                }
                final Object assetProperty = ArgumentPacker.resolveField(5124153115099917700L, lambdaKey).get(null);
                final Object[] convertArgs = ArgumentPacker.pack(asset);
                final Method convert = ArgumentPacker.resolveMethod(5116742641491258768L, lambdaKey);
                final Object converted;
                try {
                  converted = convert.invoke(null, convertArgs);
                } catch (final InvocationTargetException e) {
                  throw e.getTargetException();
                }
                final Object[] assetArgs = ArgumentPacker.pack(assetProperty, valueKey, converted);
                final Method assetSetter = ArgumentPacker.resolveMethod(5135162700887346647L, lambdaKey);
                try {
                  assetSetter.invoke(this, assetArgs);
                } catch (final InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The reset receives the same static field that later serves as the error
                // property, a null value and its own derived key.
                final Object[] resetArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(5117304482742555646L, lambdaKey).get(null),
                                                                 null, resetKey);
                final Method reset = ArgumentPacker.resolveMethod(5118414990845202029L, lambdaKey);
                try {
                  reset.invoke(this, resetArgs);
                } catch (final InvocationTargetException e) {
                  throw e.getTargetException();
                }
                return null;
              }
              // Reached with flow 0 and a non-null error: the asset property is set from
              // converting null before the error is recorded below.
              final Object assetProperty = ArgumentPacker.resolveField(5124153115099917700L, lambdaKey).get(null);
              final Object[] convertArgs = ArgumentPacker.pack((Object) null);
              final Method convert = ArgumentPacker.resolveMethod(5116742641491258768L, lambdaKey);
              final Object converted;
              try {
                converted = convert.invoke(null, convertArgs);
              } catch (final InvocationTargetException e) {
                throw e.getTargetException();
              }
              final Object[] assetArgs = ArgumentPacker.pack(assetProperty, valueKey, converted);
              final Method assetSetter = ArgumentPacker.resolveMethod(5135162700887346647L, lambdaKey);
              try {
                assetSetter.invoke(this, assetArgs);
              } catch (final InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Reached for any error when flow is 0, and for every completion, with or without an
            // error, when flow is non-zero.
            final Object errorProperty = ArgumentPacker.resolveField(5117304482742555646L, lambdaKey).get(null);
            // The split parts surround the error, so the static describe call gets the key as two
            // shorts and an int.
            final Object[] describeArgs = ArgumentPacker.pack((short) high, error, (short) middle, low);
            final Method describe = ArgumentPacker.resolveMethod(5118831375922113804L, lambdaKey);
            final Object errorValue;
            try {
              errorValue = describe.invoke(null, describeArgs);
            } catch (final InvocationTargetException e) {
              throw e.getTargetException();
            }
            final Object[] errorArgs = ArgumentPacker.pack(errorProperty, valueKey, errorValue);
            final Method errorSetter = ArgumentPacker.resolveMethod(5135162700887346647L, lambdaKey);
            try {
              errorSetter.invoke(this, errorArgs);
            } catch (final InvocationTargetException e) {
              throw e.getTargetException();
            }
            return null;
          } catch (final Throwable thrown) {
            throw rethrow(thrown);
          }
        }, ArgumentPacker.resolveField(2920863289736402802L, key).get(this));
        final Method handle = ArgumentPacker.resolveMethod(3019387079599106820L, key);
        try {
          future = (CompletableFuture) handle.invoke(pending, handleArgs);
        } catch (final InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a long key from the two shorts and the int, then calls a resolved two-argument method
   * with key and the boxed active on the object held in a resolved field.
   */
  @Override
  public void setOption(final short group,
                        final String key,
                        final short scope,
                        final int mask,
                        final boolean active) {
    try {
      // group fills bits 48 to 63, scope bits 32 to 47 and mask bits 0 to 31; shifting left and
      // then unsigned right drops sign extension, so scope -1 fills only its own 16 bits. Example:
      // group 1, scope 2, mask 3 gives 0x0001000200000003.
      final long ts = (long) group << 48 | (long) scope << 48 >>> 16 | (long) mask << 32 >>> 32;
      final Object target = ArgumentPacker.resolveField(-1247666773299368049L, ts).get(this);
      // The string key is passed on as given, with no null check here.
      final Object[] putArgs = ArgumentPacker.pack(key, Boolean.valueOf(active));
      final Method put = ArgumentPacker.resolveMethod(-1374455076689935670L, ts);
      try {
        put.invoke(target, putArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Uses the supplied long directly as the lookup key instead of assembling one as setOption does.
   * Boolean.TRUE.equals turns a null or non-Boolean result into false.
   */
  @Override
  public boolean checkFlag(final String flag, final long ts) {
    try {
      final Object target = ArgumentPacker.resolveField(7294725462499681308L, ts).get(this);
      final Object[] getArgs = ArgumentPacker.pack(flag);
      final Method get = ArgumentPacker.resolveMethod(7442792052708375513L, ts);
      final Object result;
      try {
        result = get.invoke(target, getArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      return Boolean.TRUE.equals(result);
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs the two shorts and the int into one long with the same bit layout as setOption and
   * returns the boolean field of this that the key selects.
   */
  @Override
  public boolean isFlagSet(final short domain, final short range, final int key) {
    try {
      return ArgumentPacker.resolveField(579406782596607643L,
                                    (long) domain << 48 | (long) range << 48 >>> 16 | (long) key << 32 >>> 32).getBoolean(this);
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds two FormEntry values and picks the list to return from FormProperty.flowVariant(), two
   * boolean fields, the sign of sessionId and the form id an ApplicationInfoEx reports. The
   * possible results are a static default list, a two-entry list from a static call, the form id
   * value itself, or a new list holding the plugins entry and, optionally, the first entry.
   */
  private @NotNull List resolveForms(final @NotNull ActionContext caller,
                                     final long sessionId,
                                     final @NotNull ConnectionLock lock) {
    try {
      final long formatKey = sessionId ^ 0x725373c7ff42L;
      // Uses flowVariant, unlike applyFlags and the completion handler, which use flowState.
      final int flow = FormProperty.flowVariant();
      // The narrowed session id is the decode key, so these strings depend on the low 32 bits of
      // sessionId.
      final String container = decodeString(-1957268310 - -10838, -1957268310 - -3287, (int) sessionId);
      final String template = decodeString(-1957268310 - -10841, -1957268310 - -(char) -30599, (int) sessionId);
      // One-slot argument array for the formatter, filled with the name the lock reports for the
      // caller.
      final Object[] templateArgs = new Object[1];
      final Object[] nameArgs = ArgumentPacker.pack(caller);
      final Method nameGetter = ArgumentPacker.resolveMethod(8169882771304100207L, sessionId);
      final String callerName;
      try {
        callerName = (String) nameGetter.invoke(lock, nameArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      templateArgs[0] = callerName;
      // A static formatter taking a key, a template and an argument array.
      final Object[] containerArgs = ArgumentPacker.pack(formatKey, template, templateArgs);
      final Method containerFormat = ArgumentPacker.resolveMethod(8230134535051760776L, sessionId);
      final String containerText;
      try {
        containerText = (String) containerFormat.invoke(null, containerArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final FormEntry entry = new FormEntry(container, containerText);
      final String pluginsPage = decodeString(-1957268310 - -10840, 1957268310 - 18255, (int) sessionId);
      // The same formatter, called with an empty argument array.
      final Object[] pluginsArgs = ArgumentPacker.pack(formatKey,
                                                         decodeString(-1957268310 - -10843, -1957268310 - -3287, (int) sessionId),
                                                         new Object[0]);
      final Method pluginsFormat = ArgumentPacker.resolveMethod(8230134535051760776L, sessionId);
      final String pluginsText;
      try {
        pluginsText = (String) pluginsFormat.invoke(null, pluginsArgs);
      } catch (final InvocationTargetException e) {
        throw e.getTargetException();
      }
      final FormEntry plugins = new FormEntry(pluginsPage, pluginsText);

      // source starts as this and is replaced by an instance field when the application info path
      // is taken.
      Object source = this;
      final boolean primaryFlag = ArgumentPacker.resolveField(8089921835133968763L, sessionId).getBoolean(this);
      boolean useApplicationInfo = primaryFlag;
      boolean recheck = false;
      // Worked cases with a non-zero flow: primary true sets recheck; primary false with a
      // negative sessionId lets the secondary field decide; primary false, a non-negative
      // sessionId and secondary true set recheck; both false with a non-negative sessionId return
      // the static default list at once.
      if (flow != 0) {
        if (primaryFlag) {
          recheck = true;
        } else {
          final boolean secondaryFlag = ArgumentPacker.resolveField(8090004077722826702L, sessionId).getBoolean(this);
          if (sessionId < 0L) {
            useApplicationInfo = secondaryFlag;
          } else if (secondaryFlag) {
            recheck = true;
          } else {
            final Object[] defaultArgs = ArgumentPacker.pack();
            final Method defaultForms = ArgumentPacker.resolveMethod(8282271608263585019L, sessionId);
            final List defaults;
            try {
              defaults = (List) defaultForms.invoke(null, defaultArgs);
            } catch (final InvocationTargetException e) {
              throw e.getTargetException();
            }
            return defaults;
          }
        }
      }
      // Skipped only when recheck is set and sessionId is negative. Otherwise, a set recheck
      // rereads the primary field; a false value returns the pair list built from entry and
      // plugins, and a true one switches source to the instance field. Example: flow 0 and primary
      // false return the pair list.
      if (!recheck || sessionId >= 0L) {
        if (recheck) {
          useApplicationInfo = ArgumentPacker.resolveField(8089921835133968763L, sessionId).getBoolean(this);
        }
        if (!useApplicationInfo) {
          final Object[] pairArgs = ArgumentPacker.pack(entry, plugins);
          final Method pairForms = ArgumentPacker.resolveMethod(8090418856478308461L, sessionId);
          final List pair;
          try {
            pair = (List) pairForms.invoke(null, pairArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          return pair;
        }
        source = ArgumentPacker.resolveField(8090091586085404233L, sessionId).get(this);
      }

      // A zero or negative sessionId returns the form id value cast to List. With a positive id, a
      // null form id yields the static default list and a non-null one falls through to build a
      // new list.
      Object subscriptionFormId = ((ApplicationInfoEx) source).getSubscriptionFormId();
      if (sessionId > 0L) {
        if (subscriptionFormId == null) {
          final Object[] defaultArgs = ArgumentPacker.pack();
          final Method defaultForms = ArgumentPacker.resolveMethod(8282271608263585019L, sessionId);
          try {
            subscriptionFormId = defaultForms.invoke(null, defaultArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (List) subscriptionFormId;
        }
      } else {
        return (List) subscriptionFormId;
      }

      final ArrayList list = new ArrayList<>();
      final boolean tipsAvailable = ((ApplicationInfoEx) ArgumentPacker.resolveField(8090091586085404233L, sessionId).get(this))
        .areSubscriptionTipsAvailable();
      // The list stays empty unless flow is non-zero and sessionId is non-negative. In that case
      // the container entry goes first, only when tips are available, and the plugins entry is
      // always added last. Example: flow 0, primary true, sessionId 7 and a non-null form id give
      // an empty list.
      if (sessionId >= 0L && flow != 0) {
        if (tipsAvailable) {
          final Object[] entryArgs = ArgumentPacker.pack(entry);
          final Method add = ArgumentPacker.resolveMethod(8285657628853414594L, sessionId);
          try {
            add.invoke(list, entryArgs);
          } catch (final InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        final Object[] pluginArgs = ArgumentPacker.pack(plugins);
        final Method add = ArgumentPacker.resolveMethod(8285657628853414594L, sessionId);
        try {
          ((Boolean) add.invoke(list, pluginArgs)).booleanValue();
        } catch (final InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return list;
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decodeString(final int index, final int seed, final int key) {
    // The slot is the low 16 bits of index, key and a fixed mask XORed together; it must come out
    // below 22, the table size, or the array access throws.
    final int slot = (index ^ key ^ 0xFFFFEC52) & 0xFFFF;
    // The first call for a slot fixes the cached text, and later calls return it without using
    // seed or key again.
    if (decoded[slot] == null) {
      final char[] chars = strings[slot].toCharArray();
      final int offset;
      // The low byte of the encoded first char picks one of 256 offsets from the table below; the
      // value 255 falls to the default case.
      switch (chars[0] & 255) {
        case 0:
          offset = 9;
          break;
        case 1:
          offset = 151;
          break;
        case 2:
          offset = 74;
          break;
        case 3:
          offset = 25;
          break;
        case 4:
          offset = 26;
          break;
        case 5:
          offset = 93;
          break;
        case 6:
          offset = 17;
          break;
        case 7:
          offset = 28;
          break;
        case 8:
          offset = 113;
          break;
        case 9:
          offset = 250;
          break;
        case 10:
          offset = 72;
          break;
        case 11:
          offset = 241;
          break;
        case 12:
          offset = 246;
          break;
        case 13:
          offset = 117;
          break;
        case 14:
          offset = 171;
          break;
        case 15:
          offset = 75;
          break;
        case 16:
          offset = 39;
          break;
        case 17:
          offset = 122;
          break;
        case 18:
          offset = 31;
          break;
        case 19:
          offset = 114;
          break;
        case 20:
          offset = 18;
          break;
        case 21:
          offset = 141;
          break;
        case 22:
          offset = 234;
          break;
        case 23:
          offset = 1;
          break;
        case 24:
          offset = 76;
          break;
        case 25:
          offset = 43;
          break;
        case 26:
          offset = 79;
          break;
        case 27:
          offset = 111;
          break;
        case 28:
          offset = 222;
          break;
        case 29:
          offset = 66;
          break;
        case 30:
          offset = 245;
          break;
        case 31:
          offset = 22;
          break;
        case 32:
          offset = 105;
          break;
        case 33:
          offset = 170;
          break;
        case 34:
          offset = 187;
          break;
        case 35:
          offset = 199;
          break;
        case 36:
          offset = 139;
          break;
        case 37:
          offset = 190;
          break;
        case 38:
          offset = 224;
          break;
        case 39:
          offset = 236;
          break;
        case 40:
          offset = 23;
          break;
        case 41:
          offset = 8;
          break;
        case 42:
          offset = 85;
          break;
        case 43:
          offset = 226;
          break;
        case 44:
          offset = 160;
          break;
        case 45:
          offset = 81;
          break;
        case 46:
          offset = 125;
          break;
        case 47:
          offset = 83;
          break;
        case 48:
          offset = 239;
          break;
        case 49:
          offset = 15;
          break;
        case 50:
          offset = 189;
          break;
        case 51:
          offset = 13;
          break;
        case 52:
          offset = 144;
          break;
        case 53:
          offset = 211;
          break;
        case 54:
          offset = 103;
          break;
        case 55:
          offset = 77;
          break;
        case 56:
          offset = 112;
          break;
        case 57:
          offset = 204;
          break;
        case 58:
          offset = 244;
          break;
        case 59:
          offset = 143;
          break;
        case 60:
          offset = 57;
          break;
        case 61:
          offset = 213;
          break;
        case 62:
          offset = 229;
          break;
        case 63:
          offset = 216;
          break;
        case 64:
          offset = 35;
          break;
        case 65:
          offset = 179;
          break;
        case 66:
          offset = 104;
          break;
        case 67:
          offset = 2;
          break;
        case 68:
          offset = 115;
          break;
        case 69:
          offset = 159;
          break;
        case 70:
          offset = 69;
          break;
        case 71:
          offset = 37;
          break;
        case 72:
          offset = 182;
          break;
        case 73:
          offset = 61;
          break;
        case 74:
          offset = 133;
          break;
        case 75:
          offset = 156;
          break;
        case 76:
          offset = 197;
          break;
        case 77:
          offset = 138;
          break;
        case 78:
          offset = 195;
          break;
        case 79:
          offset = 184;
          break;
        case 80:
          offset = 158;
          break;
        case 81:
          offset = 167;
          break;
        case 82:
          offset = 136;
          break;
        case 83:
          offset = 142;
          break;
        case 84:
          offset = 24;
          break;
        case 85:
          offset = 163;
          break;
        case 86:
          offset = 198;
          break;
        case 87:
          offset = 34;
          break;
        case 88:
          offset = 19;
          break;
        case 89:
          offset = 51;
          break;
        case 90:
          offset = 153;
          break;
        case 91:
          offset = 233;
          break;
        case 92:
          offset = 56;
          break;
        case 93:
          offset = 150;
          break;
        case 94:
          offset = 240;
          break;
        case 95:
          offset = 194;
          break;
        case 96:
          offset = 174;
          break;
        case 97:
          offset = 180;
          break;
        case 98:
          offset = 157;
          break;
        case 99:
          offset = 100;
          break;
        case 100:
          offset = 50;
          break;
        case 101:
          offset = 161;
          break;
        case 102:
          offset = 191;
          break;
        case 103:
          offset = 60;
          break;
        case 104:
          offset = 128;
          break;
        case 105:
          offset = 3;
          break;
        case 106:
          offset = 7;
          break;
        case 107:
          offset = 215;
          break;
        case 108:
          offset = 149;
          break;
        case 109:
          offset = 129;
          break;
        case 110:
          offset = 252;
          break;
        case 111:
          offset = 32;
          break;
        case 112:
          offset = 87;
          break;
        case 113:
          offset = 82;
          break;
        case 114:
          offset = 212;
          break;
        case 115:
          offset = 80;
          break;
        case 116:
          offset = 249;
          break;
        case 117:
          offset = 175;
          break;
        case 118:
          offset = 53;
          break;
        case 119:
          offset = 14;
          break;
        case 120:
          offset = 86;
          break;
        case 121:
          offset = 243;
          break;
        case 122:
          offset = 94;
          break;
        case 123:
          offset = 254;
          break;
        case 124:
          offset = 165;
          break;
        case 125:
          offset = 90;
          break;
        case 126:
          offset = 95;
          break;
        case 127:
          offset = 140;
          break;
        case 128:
          offset = 227;
          break;
        case 129:
          offset = 41;
          break;
        case 130:
          offset = 131;
          break;
        case 131:
          offset = 196;
          break;
        case 132:
          offset = 146;
          break;
        case 133:
          offset = 92;
          break;
        case 134:
          offset = 137;
          break;
        case 135:
          offset = 181;
          break;
        case 136:
          offset = 21;
          break;
        case 137:
          offset = 121;
          break;
        case 138:
          offset = 126;
          break;
        case 139:
          offset = 102;
          break;
        case 140:
          offset = 109;
          break;
        case 141:
          offset = 176;
          break;
        case 142:
          offset = 116;
          break;
        case 143:
          offset = 52;
          break;
        case 144:
          offset = 108;
          break;
        case 145:
          offset = 48;
          break;
        case 146:
          offset = 124;
          break;
        case 147:
          offset = 242;
          break;
        case 148:
          offset = 201;
          break;
        case 149:
          offset = 247;
          break;
        case 150:
          offset = 0;
          break;
        case 151:
          offset = 33;
          break;
        case 152:
          offset = 54;
          break;
        case 153:
          offset = 251;
          break;
        case 154:
          offset = 55;
          break;
        case 155:
          offset = 255;
          break;
        case 156:
          offset = 209;
          break;
        case 157:
          offset = 20;
          break;
        case 158:
          offset = 98;
          break;
        case 159:
          offset = 169;
          break;
        case 160:
          offset = 185;
          break;
        case 161:
          offset = 223;
          break;
        case 162:
          offset = 253;
          break;
        case 163:
          offset = 238;
          break;
        case 164:
          offset = 145;
          break;
        case 165:
          offset = 78;
          break;
        case 166:
          offset = 205;
          break;
        case 167:
          offset = 235;
          break;
        case 168:
          offset = 168;
          break;
        case 169:
          offset = 228;
          break;
        case 170:
          offset = 219;
          break;
        case 171:
          offset = 46;
          break;
        case 172:
          offset = 65;
          break;
        case 173:
          offset = 132;
          break;
        case 174:
          offset = 220;
          break;
        case 175:
          offset = 177;
          break;
        case 176:
          offset = 202;
          break;
        case 177:
          offset = 134;
          break;
        case 178:
          offset = 200;
          break;
        case 179:
          offset = 155;
          break;
        case 180:
          offset = 172;
          break;
        case 181:
          offset = 192;
          break;
        case 182:
          offset = 193;
          break;
        case 183:
          offset = 29;
          break;
        case 184:
          offset = 47;
          break;
        case 185:
          offset = 217;
          break;
        case 186:
          offset = 42;
          break;
        case 187:
          offset = 96;
          break;
        case 188:
          offset = 107;
          break;
        case 189:
          offset = 73;
          break;
        case 190:
          offset = 70;
          break;
        case 191:
          offset = 183;
          break;
        case 192:
          offset = 10;
          break;
        case 193:
          offset = 120;
          break;
        case 194:
          offset = 6;
          break;
        case 195:
          offset = 225;
          break;
        case 196:
          offset = 40;
          break;
        case 197:
          offset = 88;
          break;
        case 198:
          offset = 237;
          break;
        case 199:
          offset = 166;
          break;
        case 200:
          offset = 127;
          break;
        case 201:
          offset = 49;
          break;
        case 202:
          offset = 59;
          break;
        case 203:
          offset = 178;
          break;
        case 204:
          offset = 45;
          break;
        case 205:
          offset = 84;
          break;
        case 206:
          offset = 135;
          break;
        case 207:
          offset = 210;
          break;
        case 208:
          offset = 44;
          break;
        case 209:
          offset = 62;
          break;
        case 210:
          offset = 68;
          break;
        case 211:
          offset = 67;
          break;
        case 212:
          offset = 36;
          break;
        case 213:
          offset = 214;
          break;
        case 214:
          offset = 64;
          break;
        case 215:
          offset = 71;
          break;
        case 216:
          offset = 30;
          break;
        case 217:
          offset = 58;
          break;
        case 218:
          offset = 97;
          break;
        case 219:
          offset = 203;
          break;
        case 220:
          offset = 186;
          break;
        case 221:
          offset = 91;
          break;
        case 222:
          offset = 188;
          break;
        case 223:
          offset = 206;
          break;
        case 224:
          offset = 148;
          break;
        case 225:
          offset = 232;
          break;
        case 226:
          offset = 38;
          break;
        case 227:
          offset = 119;
          break;
        case 228:
          offset = 164;
          break;
        case 229:
          offset = 4;
          break;
        case 230:
          offset = 11;
          break;
        case 231:
          offset = 147;
          break;
        case 232:
          offset = 162;
          break;
        case 233:
          offset = 230;
          break;
        case 234:
          offset = 248;
          break;
        case 235:
          offset = 12;
          break;
        case 236:
          offset = 27;
          break;
        case 237:
          offset = 130;
          break;
        case 238:
          offset = 173;
          break;
        case 239:
          offset = 152;
          break;
        case 240:
          offset = 63;
          break;
        case 241:
          offset = 110;
          break;
        case 242:
          offset = 154;
          break;
        case 243:
          offset = 123;
          break;
        case 244:
          offset = 5;
          break;
        case 245:
          offset = 208;
          break;
        case 246:
          offset = 99;
          break;
        case 247:
          offset = 106;
          break;
        case 248:
          offset = 231;
          break;
        case 249:
          offset = 207;
          break;
        case 250:
          offset = 101;
          break;
        case 251:
          offset = 118;
          break;
        case 252:
          offset = 16;
          break;
        case 253:
          offset = 89;
          break;
        case 254:
          offset = 218;
          break;
        default:
          offset = 221;
          break;
      }
      // Both running keys start from seed XOR key: the even key from its low byte and the odd key
      // from its second byte, each minus the offset and wrapped into 0 to 255. Example: low byte
      // 10 and offset 26 give 10 - 26 = -16, which wraps to 240.
      final int mixed = seed ^ key;
      int evenKey = (mixed & 255) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 65535) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so the two streams evolve independently
      // of each other.
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // Rotates the 8-bit key right by three, so 240 becomes 30, then mixes in the char just
          // decoded, so each key depends on the text decoded so far.
          evenKey = (evenKey >>> 3 | evenKey << 5) & 255;
          evenKey = (evenKey ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = (oddKey >>> 3 | oddKey << 5) & 255;
          oddKey = (oddKey ^ chars[i]) & 255;
        }
      }
      // Interned like the entries of the static table.
      decoded[slot] = new String(chars).intern();
    }
    return decoded[slot];
  }

  /**
   * Generic in T, so each call site infers an unchecked exception type and can throw a checked
   * Throwable without a throws clause; the erased cast leaves the original object thrown as is.
   * The method never returns, and callers write throw rethrow(x) only so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
