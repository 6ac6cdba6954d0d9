/*
 * Connects a form to its step handlers and a model binding, and builds the task list that drives
 * the form's survey and session actions. The constructor registers listeners in both directions
 * between this form, the binding and each candidate handler. It then reads an initial asset so
 * that later bind-target changes can mark the form when the asset differs. The static collectTasks
 * turns a candidate list into tasks whose callbacks reach startSurvey, onStart, onStop, onPause
 * and onResume on a Context. Nearly every call packs its arguments with ArgumentPacker, resolves
 * the method or field from a numeric id and a key, and unwraps InvocationTargetException so that
 * the callee's own throwable propagates through sneakyThrow.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.jba.assets.Asset;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.async.SessionChannel;
import com.intellij.ide.consent.CardId;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.dialogs.ClientProxy;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Event;
import com.intellij.ide.async.dialogs.Mode;
import com.intellij.ide.eventlog.ActionItem;
import com.intellij.platform.experiment.ab.impl.ABExperimentOption;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Implements Context, so an instance can be handed to collectTasks, and the tasks built there call
 * back into its startSurvey and lifecycle methods.
 */
class TrialSurveyScheduler extends AbstractForm implements Context {
  private final List<Handler> items;

  /**
   * The SessionHandle passed to the constructor, assigned once before any listener wiring starts.
   */
  @NotNull
  private final SessionHandle handler;

  /**
   * The Executor handed in by the caller, stored as given.
   */
  @NotNull
  private final Executor executor;

  /**
   * Starts as an empty ArrayDeque. Field initializers run right after the super constructor
   * returns, so the deque exists before any listener in the constructor body is registered.
   */
  @NotNull
  private final Deque<Handler> queue = new ArrayDeque<>();

  /**
   * A ClientProxy built in the constructor from the consent settings, a key derived from the
   * constructor key, the connection lock and the action context.
   */
  @NotNull
  private final ClientProxy tracker;

  /**
   * The constructor key goes to every resolveField and resolveMethod call here and is the base of
   * each derived key, which is the key XORed with a fixed constant. Each lambda registered below
   * uses its own fixed key instead, so its calls do not depend on the key passed to the
   * constructor.
   */
  TrialSurveyScheduler(@NotNull final RemoteContext remoteContext,
                       @NotNull ActionContext actionContext,
                       @NotNull ConnectionLock connectionLock,
                       @NotNull ClientSettings consent,
                       @NotNull SessionHandle session,
                       @NotNull ModelBinding binding,
                       @NotNull List candidates,
                       @NotNull long key,
                       @NotNull Executor executor) throws IllegalAccessException {
    // The Mode given to AbstractForm is read from a static field (get(null)), together with a key
    // derived by XOR. Both must be computed inline because the super call has to be the first
    // statement.
    super(remoteContext, actionContext, connectionLock, consent, key ^ 0x6ef51a9dfa7aL,
          (Mode) ArgumentPacker.resolveField(7849314144846113667L, key).get(null));
    // Any Throwable from the body, including checked ones unwrapped from reflection, is rethrown
    // by sneakyThrow at the end, so the constructor declares only IllegalAccessException.
    try {
      long candidatesKey = key ^ 0x2b045f5600b2L;
      long trackerKey = key ^ 0x4db8a9aef9c6L;
      long listenerKey = key ^ 0x647b8dd958a2L;
      // Built with the same XOR constant as listenerKey, so subscribeKey and listenerKey always
      // hold the same value.
      long subscribeKey = key ^ 0x647b8dd958a2L;
      long stateKey = key ^ 0x37f13983e56aL;
      // stateKey is split into its top 16 bits, the next 16 bits and the low 32 bits, so it can be
      // packed as short, short, int. For example, 0x0001_0002_0000_0003 splits into 1, 2 and 3,
      // and the shift-based rebuild in applyState restores the full long.
      int stateKeyHigh = (int) (stateKey >>> 48);
      int stateKeyMid = (int) (stateKey << 16 >>> 48);
      int stateKeyLow = (int) (stateKey << 32 >>> 32);
      long stepFlagKey = key ^ 0x5e4f5dcf6b7fL;
      long targetKey = key ^ 0x74c3842458abL;
      long assetKey = key ^ 0xa039834ead3L;
      // Read once. The step loop and the initial-asset branch below use this snapshot and do not
      // read Checks again.
      int flag = Checks.getFlag();
      this.handler = session;
      this.executor = executor;

      // The candidate list and a derived key go to a static method resolved from an id. If that
      // method throws, the catch below rethrows the real cause, and construction stops before any
      // listener is attached.
      Object[] args = ArgumentPacker.pack(candidates, candidatesKey);
      Method method = ArgumentPacker.resolveMethod(7787074662164425538L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception passes on the callee's real throwable instead of the
        // reflection wrapper. Every reflective call in this class follows the same pattern.
        throw e.getTargetException();
      }

      // Built only after the static candidate check has returned normally.
      this.tracker = new ClientProxy(consent, trackerKey, connectionLock, actionContext);
      this.items = new ArrayList<>();

      // First listener: a Consumer of RemoteActionInfo is registered on this form under
      // listenerKey and a static field value. Each action it receives is forwarded to a method of
      // binding, together with a static field value and a key derived from the lambda's fixed
      // constant.
      args = ArgumentPacker.pack(listenerKey, ArgumentPacker.resolveField(7849466578652196725L, key).get(null), (Consumer<RemoteActionInfo>) action -> {
        try {
          long callKey = 133116776922234L;
          Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-4754251682778137186L, callKey).get(null), callKey ^ 0x37441e26b994L, action);
          Method callee = ArgumentPacker.resolveMethod(-4750568249103523875L, callKey);
          try {
            callee.invoke(binding, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          // sneakyThrow lets a checked throwable escape a Consumer, whose accept method cannot
          // declare one.
          throw sneakyThrow(thrown);
        }
      });
      method = ArgumentPacker.resolveMethod(7843536024532756548L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Second listener, in the reverse direction: it is registered on binding with the same
      // registration method id used on each step below, and it forwards each RemoteActionInfo back
      // to a method of this form.
      args = ArgumentPacker.pack(subscribeKey, ArgumentPacker.resolveField(7849466578652196725L, key).get(null), (Consumer<RemoteActionInfo>) action -> {
        try {
          long callKey = 107304297891819L;
          Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(402115379126076943L, callKey).get(null), callKey ^ 0x2fc20e9a0205L, action);
          Method callee = ArgumentPacker.resolveMethod(422210610103357263L, callKey);
          try {
            callee.invoke(this, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = ArgumentPacker.resolveMethod(7851584603862878847L, key);
      try {
        method.invoke(binding, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // An object held in a field of this form receives binding first. The field is read again and
      // then receives the candidate list, always in that order.
      Object registry = ArgumentPacker.resolveField(7787079174469882495L, key).get(this);

      args = ArgumentPacker.pack(binding);
      method = ArgumentPacker.resolveMethod(8016053522936313600L, key);
      try {
        method.invoke(registry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      registry = ArgumentPacker.resolveField(7787079174469882495L, key).get(this);

      args = ArgumentPacker.pack(candidates);
      method = ArgumentPacker.resolveMethod(8032055645814275294L, key);
      try {
        method.invoke(registry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Passes the action context and stateKey in three pieces to an instance method. applyState
      // has exactly this parameter shape and rebuilds the long from the pieces.
      args = ArgumentPacker.pack(actionContext, (short) stateKeyHigh, (short) stateKeyMid, stateKeyLow);
      method = ArgumentPacker.resolveMethod(7787178952839043720L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Candidates are walked with an Iterator obtained reflectively. Each pass resolves two more
      // no-argument calls: the first returns a Boolean that ends the walk, and the second returns
      // the element.
      args = ArgumentPacker.pack();
      method = ArgumentPacker.resolveMethod(8054569725726826800L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(candidates, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      while (true) {
        args = ArgumentPacker.pack();
        method = ArgumentPacker.resolveMethod(8053798122397837820L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (hasNext) {
          args = ArgumentPacker.pack();
          method = ArgumentPacker.resolveMethod(8054420126936255415L, key);
          Object next;
          try {
            next = method.invoke(iterator, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Each element is cast to Handler, so a candidate of any other type fails here with
          // ClassCastException, which the IllegalArgumentException catch below does not intercept.
          Handler step = (Handler) next;
          try {
            // Each step first receives a static field value, stepFlagKey and false, before any
            // listener is attached to it.
            args = ArgumentPacker.pack(ArgumentPacker.resolveField(7849377002552247661L, key).get(null), stepFlagKey, Boolean.valueOf(false));
            method = ArgumentPacker.resolveMethod(7852587060233145654L, key);
            try {
              method.invoke(step, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // Four listeners follow on each step, all through the same registration method id and
            // subscribeKey: bind-target changes, Boolean values, RemoteActionInfo and ActionItem.
            // Each lambda forwards its value to its own method of this form, using a fixed
            // per-lambda key.
            args = ArgumentPacker.pack(subscribeKey, ArgumentPacker.resolveField(7853972645770806886L, key).get(null), (Consumer<BindTarget>) changed -> {
              try {
                long callKey = 54796391138429L;
                Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-4174050364649476982L, callKey).get(null), callKey ^ 0x7f83f378c193L, changed);
                Method callee = ArgumentPacker.resolveMethod(-4157475489088385831L, callKey);
                try {
                  callee.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            method = ArgumentPacker.resolveMethod(7851584603862878847L, key);
            try {
              method.invoke(step, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // Same registration as above, this time for Boolean values under the static field that
            // also set the step's flag to false a few lines earlier.
            args = ArgumentPacker.pack(subscribeKey, ArgumentPacker.resolveField(7849377002552247661L, key).get(null), (Consumer<Boolean>) enabled -> {
              try {
                long callKey = 26752244283255L;
                Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(8433164598984662155L, callKey).get(null), callKey ^ 0x56010a117299L, enabled);
                Method callee = ArgumentPacker.resolveMethod(8450872291735633875L, callKey);
                try {
                  callee.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            method = ArgumentPacker.resolveMethod(7851584603862878847L, key);
            try {
              method.invoke(step, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            args = ArgumentPacker.pack(subscribeKey, ArgumentPacker.resolveField(7849466578652196725L, key).get(null), (Consumer<RemoteActionInfo>) action -> {
              try {
                long callKey = 45464326713789L;
                Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(3729773240622264409L, callKey).get(null), callKey ^ 0x670cc91e3453L, action);
                Method callee = ArgumentPacker.resolveMethod(3714826061064223001L, callKey);
                try {
                  callee.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            method = ArgumentPacker.resolveMethod(7851584603862878847L, key);
            try {
              method.invoke(step, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // The last of the four per-step listeners carries ActionItem values under its own
            // static field id.
            args = ArgumentPacker.pack(subscribeKey, ArgumentPacker.resolveField(7851103285435981215L, key).get(null), (Consumer<ActionItem>) item -> {
              try {
                long callKey = 114984740916444L;
                Object[] callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(1061090698359029714L, callKey).get(null), callKey ^ 0x26c64cb60932L, item);
                Method callee = ArgumentPacker.resolveMethod(1075506352688759928L, callKey);
                try {
                  callee.invoke(this, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            method = ArgumentPacker.resolveMethod(7851584603862878847L, key);
            try {
              method.invoke(step, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // After a step is wired, the snapshot decides what happens next. With flag zero, the
            // loop moves to the next candidate. With flag non-zero and a positive key, it leaves
            // the loop at once and skips the Event listener below. With flag non-zero and a key of
            // zero or below, it falls through after this first step.
            int current = flag;
            if (key > 0L) {
              if (current != 0) {
                break;
              }
              current = flag;
            }
            if (current == 0) {
              continue;
            }
          } catch (IllegalArgumentException e) {
            // wrap returns its argument unchanged, so the same IllegalArgumentException
            // propagates.
            throw wrap(e);
          }
        }

        // Reached when the walk ends, or through the fallthrough case above, so the Event listener
        // is registered at most once. For each event it runs three steps in order: a call on the
        // event with a Supplier of a static Mode, forwarding the event to binding, and then
        // forwarding it to every candidate.
        args = ArgumentPacker.pack(listenerKey, ArgumentPacker.resolveField(7851772190324440632L, key).get(null), (Consumer<Event>) event -> {
          try {
            long callKey = 39385931226710L;
            long modeKey = callKey ^ 0x614a0295f1a5L;
            long eventKey = callKey ^ 0x6d87f4659bb8L;
            Object[] callArgs = ArgumentPacker.pack(modeKey, ArgumentPacker.resolveField(-7147034060499732752L, callKey).get(null), (Supplier<Mode>) () -> {
              try {
                // The Supplier reads the static Mode only when it is invoked, not when the
                // listener is registered.
                return (Mode) ArgumentPacker.resolveField(7794704923200285505L, 25761810312787L).get(null);
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            Method callee = ArgumentPacker.resolveMethod(-7192085853701972241L, callKey);
            try {
              callee.invoke(event, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-7192201341811372289L, callKey).get(null), eventKey, event);
            callee = ArgumentPacker.resolveMethod(-7188081888615170575L, callKey);
            try {
              callee.invoke(binding, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // forEach walks the candidate list object as it stands when the event fires, so
            // elements added to that list after construction also receive events.
            candidates.forEach((Consumer<Handler>) candidate -> {
              try {
                long stepKey = 95546840894962L;
                Object[] stepArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-3489058497771037349L, stepKey).get(null), stepKey ^ 0x18b38f97c81cL, event);
                Method stepMethod = ArgumentPacker.resolveMethod(-3487271898488885675L, stepKey);
                try {
                  stepMethod.invoke(candidate, stepArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
        method = ArgumentPacker.resolveMethod(7843536024532756548L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The while loop exists only for the walk, and this break ends it after the single Event
        // registration.
        break;
      }

      // The initial asset is read from a BindTarget found on this form under targetKey. It is kept
      // in initialAsset for the change listener to compare against.
      args = ArgumentPacker.pack(targetKey, ArgumentPacker.resolveField(7853972645770806886L, key).get(null));
      method = ArgumentPacker.resolveMethod(7844791961857087855L, key);
      Object found;
      try {
        found = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BindTarget bindTarget = (BindTarget) found;

      Asset assetBefore;
      Object value = bindTarget;
      // With flag zero, a missing BindTarget gives a null initial asset. Otherwise a method of the
      // BindTarget supplies the asset.
      if (flag == 0 && value == null) {
        assetBefore = null;
      } else {
        if (flag == 0) {
          args = ArgumentPacker.pack(assetKey);
          method = ArgumentPacker.resolveMethod(7845552246273034567L, key);
          try {
            value = method.invoke(bindTarget, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        assetBefore = (Asset) value;
      }

      // Copied into an effectively final local so the lambda below may capture it.
      Asset initialAsset = assetBefore;
      try {
        // On each bind-target change, the listener reads its own flag, fetches the active step
        // from this form, and derives an asset from the change. The asset is null when the change
        // is null or when a Boolean method on the change returns true. Otherwise it is the value
        // of a second method on the change.
        args = ArgumentPacker.pack(listenerKey, ArgumentPacker.resolveField(7853972645770806886L, key).get(null), (Consumer<BindTarget>) changed -> {
          try {
            long callKey = 43567642039354L;
            long stepKey = callKey ^ 0x43468c2de200L;
            long skipKey = callKey ^ 0x721411612f09L;
            long valueKey = callKey ^ 0x3d86903d5078L;
            long dirtyKey = callKey ^ 0x69ca55c6d1d4L;
            int callFlag = Checks.getFlag();
            Object[] callArgs = ArgumentPacker.pack(stepKey, ArgumentPacker.resolveField(-2974525963051217859L, callKey).get(null));
            Method callee = ArgumentPacker.resolveMethod(-2993350876344785980L, callKey);
            Object result;
            try {
              result = callee.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Handler activeStep = (Handler) result;

            Asset changedAsset;
            Object changedValue = changed;
            if (callFlag != 0) {
              changedAsset = (Asset) changedValue;
            } else if (changedValue == null) {
              changedAsset = null;
            } else {
              callArgs = ArgumentPacker.pack(skipKey);
              callee = ArgumentPacker.resolveMethod(-3005039389191901518L, callKey);
              boolean skip;
              try {
                skip = (Boolean) callee.invoke(changedValue, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (skip) {
                changedAsset = null;
              } else {
                callArgs = ArgumentPacker.pack(valueKey);
                callee = ArgumentPacker.resolveMethod(-3005528544985549844L, callKey);
                try {
                  changedValue = callee.invoke(changed, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                changedAsset = (Asset) changedValue;
              }
            }

            Asset updatedAsset = changedAsset;
            // Only an active step that is a LicenseListModel, or a ModelBinding when callFlag is
            // zero, goes on. Any other step, including null, returns with nothing marked.
            boolean relevant = activeStep instanceof LicenseListModel;
            if (callFlag != 0 || !relevant) {
              if (callFlag == 0) {
                relevant = activeStep instanceof ModelBinding;
              }
              if (!relevant) {
                return;
              }
            }

            Asset compared = updatedAsset;
            // A null derived asset returns early, so a change to nothing never marks the form.
            if (callFlag == 0 && compared == null) {
              return;
            }
            // The comparison is by reference. A different object marks the form by passing true
            // under dirtyKey, even if it equals the initial asset. A change back to the very same
            // object as the initial asset marks nothing.
            if (compared != initialAsset) {
              callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-3006819816578809914L, callKey).get(null), dirtyKey, Boolean.valueOf(true));
              callee = ArgumentPacker.resolveMethod(-3023401510642885474L, callKey);
              try {
                callee.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
        method = ArgumentPacker.resolveMethod(7843536024532756548L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Construction ends by writing Checks. For a key of zero or above, nothing is written when
        // RemoteContext is not active, and the snapshot plus one is written when it is, so flag 0
        // becomes 1. For a negative key, 1 or 0 is written directly from isActive.
        int active = RemoteContext.isActive() ? 1 : 0;
        if (key >= 0L) {
          if (active == 0) {
            return;
          }
          flag++;
          active = flag;
        }
        Checks.setFlag(active);
        return;
      } catch (IllegalArgumentException e) {
        throw wrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Validates a handler list before it is used. When Checks.getAltFlag returns zero, it throws
   * IllegalStateException only if a no-argument Boolean call on the list returns false. When it is
   * non-zero and key is positive, it throws IllegalArgumentException if that call returns true,
   * then IllegalStateException unless the list holds a LocalSession and also a LicenseListModel.
   * When it is non-zero and key is zero or below, the call must return true and a LicenseListModel
   * must be present.
   */
  private static void ensureCandidates(List handlers, long key) {
    try {
      int flag = Checks.getAltFlag();
      Object[] args = ArgumentPacker.pack();
      Method method = ArgumentPacker.resolveMethod(8052373543785023872L, key);
      boolean found;
      try {
        found = (Boolean) method.invoke(handlers, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      int current = flag;
      if (key > 0L) {
        if (current != 0) {
          if (found) {
            // Exception texts come from decodeString, keyed by the low 32 bits of key through the
            // int cast.
            throw new IllegalArgumentException(decodeString(-1232320140 - 9502, -1232320140 - 5346, (int) key));
          }
          found = ContainerUtil.exists(handlers, candidate -> ((Handler) candidate) instanceof LocalSession);
        }
        current = flag;
      }

      if (current != 0) {
        if (!found) {
          throw new IllegalStateException(decodeString(-1232320140 - 9501, 1232320140 + 3500, (int) key));
        }
        found = ContainerUtil.exists(handlers, candidate -> ((Handler) candidate) instanceof LicenseListModel);
      }

      if (!found) {
        throw new IllegalStateException(decodeString(-1232320140 - 9504, 1232320140 + 17301, (int) key));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets three values on this form through one method id, all with stateKey and in this order:
   * false, the given context, and the first ModelBinding in a list field of this form.
   */
  private void applyState(ActionContext context, short keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilds the 64-bit key. keyHigh is shifted to the top, the shift pair places keyMid in
      // bits 32 to 47, and keyLow is zero-extended. The shifts discard sign extension, so keyMid
      // -1 contributes only 0x0000_FFFF_0000_0000.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long stateKey = key ^ 0x69be644c8e15L;

      Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-8537521719068549113L, key).get(null), stateKey, Boolean.valueOf(false));
      Method method = ArgumentPacker.resolveMethod(-8517511769222413473L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(ArgumentPacker.resolveField(-8538499188138910421L, key).get(null), stateKey, context);
      method = ArgumentPacker.resolveMethod(-8517511769222413473L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // ContainerUtil.find returns the first match or null, so a list without a ModelBinding
      // passes null on.
      args = ArgumentPacker.pack(ArgumentPacker.resolveField(-8540693989095009284L, key).get(null), stateKey,
                 (Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(-8540103963316488427L, key).get(this),
                                              candidate -> ((Handler) candidate) instanceof ModelBinding));
      method = ArgumentPacker.resolveMethod(-8517511769222413473L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Saves the handler currently held under a static field id on a Deque field, then installs task
   * under that same field id with scheduleKey. When key is positive and flag is zero, it first
   * makes a no-argument Boolean call on the Deque. On true, it registers a Runnable that calls a
   * method of this form with a key derived from the Runnable's fixed constant.
   */
  private void removeTask(@NotNull long key, @NotNull Handler task) {
    try {
      long scheduleKey = key ^ 0x79d1030aa072L;
      long currentKey = key ^ 0x535ddae193a6L;
      int flag = Checks.getFlag();

      Object stack = (Deque) ArgumentPacker.resolveField(-6406010752069727319L, key).get(this);
      if (key <= 0L || flag == 0) {
        if (key > 0L) {
          Object[] args = ArgumentPacker.pack();
          Method method = ArgumentPacker.resolveMethod(-6405905192951595803L, key);
          Object checked = stack;
          try {
            stack = method.invoke(checked, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        boolean shouldSchedule = (Boolean) stack;
        if (shouldSchedule) {
          Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-6405848285491178108L, key).get(null), scheduleKey, (Runnable) () -> {
            try {
              long drainKey = 33533480379246L;
              // The Runnable's key is fixed, so each scheduled call passes the same value whatever
              // key removeTask received.
              Object[] drainArgs = ArgumentPacker.pack(drainKey ^ 0x4dc7a56351f3L);
              Method drainMethod = ArgumentPacker.resolveMethod(-6779913803442657677L, drainKey);
              try {
                drainMethod.invoke(this, drainArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
          Method method = ArgumentPacker.resolveMethod(-6364527167295181512L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // The Deque is read again from its field before the push, after the optional Runnable
        // registration.
        stack = (Deque) ArgumentPacker.resolveField(-6406010752069727319L, key).get(this);
      }

      // The current handler is fetched and pushed before it is replaced, so it is kept on the
      // Deque once task takes its place.
      Object[] args = ArgumentPacker.pack(currentKey, ArgumentPacker.resolveField(-6404597515422024293L, key).get(null));
      Method method = ArgumentPacker.resolveMethod(-6353616831599537566L, key);
      Object current;
      try {
        current = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack((Handler) current);
      method = ArgumentPacker.resolveMethod(-6405766680421296486L, key);
      try {
        method.invoke(stack, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(ArgumentPacker.resolveField(-6404597515422024293L, key).get(null), scheduleKey, task);
      method = ArgumentPacker.resolveMethod(-6364527167295181512L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes one element from a Deque field with a no-argument call and passes it to a method of this
   * form with a static mode value and stepKey. For a positive key, a second call passes null under
   * another static field: always when the alt flag is zero, and only while a Boolean check on the
   * Deque returns true when it is non-zero. A key of zero or below stops after the first call.
   */
  private void drain(long key) {
    try {
      long stepKey = key ^ 0x1ded8e59f773L;
      int flag = Checks.getAltFlag();

      Object mode = ArgumentPacker.resolveField(-1144151513464509798L, key).get(null);
      Object stack = ArgumentPacker.resolveField(-1146127528392500056L, key).get(this);

      Object[] args = ArgumentPacker.pack();
      Method method = ArgumentPacker.resolveMethod(-1145257199508563464L, key);
      Object previous;
      try {
        previous = method.invoke(stack, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(mode, stepKey, (Handler) previous);
      method = ArgumentPacker.resolveMethod(-1104001485196264903L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (key <= 0L) {
        return;
      }
      if (flag != 0) {
        stack = ArgumentPacker.resolveField(-1146127528392500056L, key).get(this);
        args = ArgumentPacker.pack();
        method = ArgumentPacker.resolveMethod(-1145951605102122012L, key);
        boolean remaining;
        try {
          remaining = (Boolean) method.invoke(stack, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!remaining) {
          return;
        }
      }

      args = ArgumentPacker.pack(ArgumentPacker.resolveField(-1145956304484597115L, key).get(null), stepKey, null);
      method = ArgumentPacker.resolveMethod(-1104001485196264903L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Chooses how the survey runs and returns a future that posts the outcome when done. If
   * SHOW_TRIAL_SURVEY is enabled and a mode from this form is a static Mode, it installs the first
   * LayoutHandler and returns the result of a static call instead. Otherwise the card id of a
   * BindTarget is compared by reference with a static CardId, and the result picks one of two
   * calls on a survey field.
   */
  @Override
  public CompletionStage<Void> startSurvey() {
    try {
      long key = 105792276449308L;
      long modeKey = key ^ 0x1d909c6f1bebL;
      // Split like stateKey in the constructor, so modeKey can travel as short, short, int.
      int modeKeyHigh = (int) (modeKey >>> 48);
      int modeKeyMid = (int) (modeKey << 16 >>> 48);
      int modeKeyLow = (int) (modeKey << 32 >>> 32);
      long layoutKey = key ^ 0x2e621b1bcdf2L;
      long targetKey = key ^ 0x4eec2f0fe26L;
      long cardKey = key ^ 0x7a2edee04c5eL;
      long surveyKey = key ^ 0xd11e49d54a2L;
      long defaultKey = key ^ 0x6a0933afd219L;
      int flag = Checks.getFlag();

      Object state = ABExperimentOption.SHOW_TRIAL_SURVEY;
      resolved:
      {
        // A non-zero flag skips both the option check and the BindTarget lookup, leaving state as
        // the option object.
        if (flag != 0) {
          break resolved;
        }
        if (((ABExperimentOption) state).isEnabled()) {
          Object[] args = ArgumentPacker.pack((short) modeKeyHigh, (short) modeKeyMid, modeKeyLow);
          Method method = ArgumentPacker.resolveMethod(-3846384701134655952L, key);
          try {
            state = (Mode) method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flag != 0) {
            break resolved;
          }

          // Reference equality with a static Mode decides whether the layout path ends the method
          // here.
          if (state == (Mode) ArgumentPacker.resolveField(-3863193968236507890L, key).get(null)) {
            // The first LayoutHandler in the list field is installed with layoutKey. If there is
            // none, find yields null and null is passed on.
            LayoutHandler layout = (LayoutHandler) ContainerUtil.find((List) ArgumentPacker.resolveField(-3847143437786008334L, key).get(this),
                                                                      candidate -> ((Handler) candidate) instanceof LayoutHandler);
            args = ArgumentPacker.pack(ArgumentPacker.resolveField(-3846606463439286245L, key).get(null), layoutKey, layout);
            method = ArgumentPacker.resolveMethod(-3878443772578807624L, key);
            try {
              method.invoke(this, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            args = ArgumentPacker.pack(null);
            method = ArgumentPacker.resolveMethod(-3886710321828595323L, key);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }

        // Reached when the option is off or the mode differs: state becomes the card id read from
        // a BindTarget found on this form.
        Object[] args = ArgumentPacker.pack(targetKey, ArgumentPacker.resolveField(-3863439813846157839L, key).get(null));
        Method method = ArgumentPacker.resolveMethod(-3867681046321397790L, key);
        Object found;
        try {
          found = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BindTarget target = (BindTarget) found;

        args = ArgumentPacker.pack(cardKey);
        method = ArgumentPacker.resolveMethod(-3860587506025369654L, key);
        try {
          state = method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean matches;
      try {
        // matches is fixed here and captured by the completion handler, so the ActionItem it
        // records reflects the choice made when the survey started.
        matches = state == (CardId) ArgumentPacker.resolveField(-3865930480226497990L, key).get(null);
      } catch (IllegalArgumentException e) {
        throw wrap(e);
      }

      CompletableFuture future;
      // With flag zero, a newly created object is installed through the same method and layoutKey
      // that the layout path used for the LayoutHandler.
      if (flag == 0) {
        Object marker = ArgumentPacker.resolveField(-3858570378845003541L, key).get(null);
        Object[] args = ArgumentPacker.pack();
        Method method = ArgumentPacker.resolveMethod(-3862739608846352945L, key);
        Object created;
        try {
          created = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = ArgumentPacker.pack(marker, layoutKey, created);
        method = ArgumentPacker.resolveMethod(-3878443772578807624L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Only a matching card with flag zero takes the call that receives a new object and
      // surveyKey. Every other case uses the call that takes only defaultKey.
      if (flag == 0 && matches) {
        Object surveys = ArgumentPacker.resolveField(-3846478542513703106L, key).get(this);
        Object[] args = ArgumentPacker.pack();
        Method method = ArgumentPacker.resolveMethod(-3909171155663251532L, key);
        Object created;
        try {
          created = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = ArgumentPacker.pack(surveyKey, created);
        method = ArgumentPacker.resolveMethod(-3846232790919596217L, key);
        try {
          future = (CompletableFuture) method.invoke(surveys, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object surveys = ArgumentPacker.resolveField(-3846478542513703106L, key).get(this);
        Object[] args = ArgumentPacker.pack(defaultKey);
        Method method = ArgumentPacker.resolveMethod(-3846309215828692095L, key);
        try {
          future = (CompletableFuture) method.invoke(surveys, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      CompletableFuture pending = future;
      // The handler receives the asset on success or the throwable on failure, and returns null
      // unless a call throws. With the alt flag non-zero and no error, it records one of two
      // ActionItems chosen by matches, posts the converted asset under an event field, makes a
      // third call with null and resetKey, and returns. With an error, it posts a converted null
      // and then the converted error. With the alt flag zero, it posts only the converted error,
      // which may be null.
      Object[] args = ArgumentPacker.pack((BiFunction<Asset, Throwable, Void>) (asset, error) -> {
        try {
          long callKey = 74849647616674L;
          long itemKey = callKey ^ 0x571db9d481a7L;
          long eventKey = callKey ^ 0xa46febd674cL;
          long resetKey = callKey ^ 0x5f5bfecae250L;
          long errorKey = callKey ^ 0x53fd4795fbedL;
          int errorKeyHigh = (int) (errorKey >>> 48);
          int errorKeyMid = (int) (errorKey << 16 >>> 48);
          int errorKeyLow = (int) (errorKey << 32 >>> 32);
          int altFlag = Checks.getAltFlag();

          if (altFlag != 0) {
            if (error == null) {
              ActionItem item;
              if (!matches) {
                item = (ActionItem) ArgumentPacker.resolveField(6928580425803697633L, callKey).get(null);
              } else {
                item = (ActionItem) ArgumentPacker.resolveField(6980030913901424452L, callKey).get(null);
              }

              Object[] callArgs = ArgumentPacker.pack(itemKey, item);
              Method callee = ArgumentPacker.resolveMethod(6978604484728667989L, callKey);
              try {
                callee.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object eventField = ArgumentPacker.resolveField(6975440906266593877L, callKey).get(null);
              callArgs = ArgumentPacker.pack(asset);
              callee = ArgumentPacker.resolveMethod(6977002447506770497L, callKey);
              Object converted;
              try {
                converted = callee.invoke(null, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              callArgs = ArgumentPacker.pack(eventField, eventKey, converted);
              callee = ArgumentPacker.resolveMethod(6958866081775348230L, callKey);
              try {
                callee.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              callArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(6977564288758084655L, callKey).get(null), null, resetKey);
              callee = ArgumentPacker.resolveMethod(6978709981266635196L, callKey);
              try {
                callee.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if (altFlag != 0) {
                return null;
              }
            }

            Object eventField = ArgumentPacker.resolveField(6975440906266593877L, callKey).get(null);
            Object[] callArgs = ArgumentPacker.pack(null);
            Method callee = ArgumentPacker.resolveMethod(6977002447506770497L, callKey);
            Object converted;
            try {
              converted = callee.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            callArgs = ArgumentPacker.pack(eventField, eventKey, converted);
            callee = ArgumentPacker.resolveMethod(6958866081775348230L, callKey);
            try {
              callee.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          Object errorField = ArgumentPacker.resolveField(6977564288758084655L, callKey).get(null);
          // The error travels between the halves of the split errorKey, matching the short,
          // Throwable, short, int order of the static converter's arguments.
          Object[] callArgs = ArgumentPacker.pack((short) errorKeyHigh, error, (short) errorKeyMid, errorKeyLow);
          Method callee = ArgumentPacker.resolveMethod(6978510777253890781L, callKey);
          Object converted;
          try {
            converted = callee.invoke(null, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          callArgs = ArgumentPacker.pack(errorField, eventKey, converted);
          callee = ArgumentPacker.resolveMethod(6958866081775348230L, callKey);
          try {
            callee.invoke(this, callArgs);
            return null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, ArgumentPacker.resolveField(-3846099550155905737L, key).get(this));
      Method method = ArgumentPacker.resolveMethod(-3862961144803014521L, key);
      try {
        return (CompletableFuture) method.invoke(pending, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Finds the first LocalSession in a list field, passes it with a string from decodeString to a
   * static method, and hands that method's result to a method of this form under stepKey. onStop,
   * onPause and onEvent repeat this shape for ProjectRef, ModuleRef and SessionStep.
   */
  @Override
  public void onStart() {
    try {
      long key = 135117868999123L;
      long stepKey = key ^ 0x4d67238a044fL;
      Object[] args = ArgumentPacker.pack((Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(-6677947947422753475L, key).get(this),
                                                      candidate -> ((Handler) candidate) instanceof LocalSession),
                          decodeString(-1802081430 - 32709, 1802081430 + (char) -9014, (int) key));

      Method method = ArgumentPacker.resolveMethod(-6676836373765513177L, key);
      Object found;
      try {
        found = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(stepKey, (Handler) found);
      method = ArgumentPacker.resolveMethod(-6676634060282961377L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same pattern as onStart, applied to the first ProjectRef.
   */
  @Override
  public void onStop() {
    try {
      long key = 19822272886008L;
      long stepKey = key ^ 0x25838c971164L;
      Object[] args = ArgumentPacker.pack((Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(-5298413090922280938L, key).get(this),
                                                      candidate -> ((Handler) candidate) instanceof ProjectRef),
                          decodeString(998884470 - (char) -14867, 998753400 + (char) -16884, (int) key));

      Method method = ArgumentPacker.resolveMethod(-5297231152580283124L, key);
      Object found;
      try {
        found = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(stepKey, (Handler) found);
      method = ArgumentPacker.resolveMethod(-5297151980340086988L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same pattern as onStart, applied to the first ModuleRef.
   */
  @Override
  public void onPause() {
    try {
      long key = 25117749684387L;
      long stepKey = key ^ 0x215c99938d3fL;
      Object[] args = ArgumentPacker.pack((Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(3036347001232479309L, key).get(this),
                                                      candidate -> ((Handler) candidate) instanceof ModuleRef),
                          decodeString(780915060 + (char) -28321, 780915060 + 21925, (int) key));

      Method method = ArgumentPacker.resolveMethod(3037520212704700759L, key);
      Object found;
      try {
        found = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(stepKey, (Handler) found);
      method = ArgumentPacker.resolveMethod(3037599376388582255L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same pattern as onStart, applied to the first SessionStep, with the key passed in three parts.
   */
  @Override
  public void onEvent(short keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilt exactly as in applyState, so any long split into high, middle and low parts comes
      // back unchanged.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long stepKey = key ^ 0x7c4a4d02ce01L;
      Object[] args = ArgumentPacker.pack((Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(7574237174184908659L, key).get(this),
                                                      candidate -> ((Handler) candidate) instanceof SessionStep),
                          decodeString(-98695710 + -(char) -7180, 98695710 + (char) -27021, (int) key));
      Method method = ArgumentPacker.resolveMethod(7573134400343534185L, key);
      Object found;
      try {
        found = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(stepKey, (Handler) found);
      method = ArgumentPacker.resolveMethod(7573336720050464849L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a label and hands it to a target field. A channel is taken from an owner field, a
   * context from this form under a static field, and the label from the channel given that context
   * and false.
   */
  @Override
  public void onResume() {
    try {
      long key = 26700321896202L;
      long channelKey = key ^ 0x3974cbac2d76L;
      long contextKey = key ^ 0x7c91cacd8130L;
      long labelKey = key ^ 0x1463468b0d17L;

      Object target = ArgumentPacker.resolveField(-5365492979431037359L, key).get(this);

      Object owner = ArgumentPacker.resolveField(-5369520485596731970L, key).get(this);

      Object[] args = ArgumentPacker.pack(channelKey);
      Method method = ArgumentPacker.resolveMethod(-5292155614693797482L, key);
      Object channel;
      try {
        channel = method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(contextKey, ArgumentPacker.resolveField(-5372768408357117478L, key).get(null));
      method = ArgumentPacker.resolveMethod(-5384822001166909196L, key);
      Object context;
      try {
        context = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The context, false and labelKey are packed in this order here, whereas refresh packs
      // labelKey first for its own channel call.
      args = ArgumentPacker.pack((ActionContext) context, false, labelKey);
      method = ArgumentPacker.resolveMethod(-5266954886131941552L, key);
      Object label;
      try {
        label = method.invoke(channel, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(label);
      method = ArgumentPacker.resolveMethod(-5364292588751658272L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Installs the first LicenseListModel under openKey, then asks the model to refresh unless one
   * of the checks below returns first.
   */
  @Override
  public void onTick(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long openKey = key ^ 0x1ecb549733c2L;
      long targetKey = key ^ 0x4d968e76a064L;
      long cardKey = key ^ 0x33569266121cL;
      long refreshKey = key ^ 0x64731b9cda0aL;
      int flag = Checks.getAltFlag();

      Object[] args = ArgumentPacker.pack((LicenseListModel) ContainerUtil.find((List) ArgumentPacker.resolveField(-7719598478870156624L, key).get(this),
                                                               candidate -> ((Handler) candidate) instanceof LicenseListModel),
                          decodeString(-477619080 - -(char) -16460, 477619080 - (char) -10245, (int) key));

      Method method = ArgumentPacker.resolveMethod(-7720771621151991894L, key);
      Object found;
      try {
        found = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      LicenseListModel model = (LicenseListModel) found;

      args = ArgumentPacker.pack(openKey, model);
      method = ArgumentPacker.resolveMethod(-7720710047271856750L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // keyMid is negative when bit 47 of the rebuilt key is set. For example, the part 0x8000
      // reads as -32768, and no refresh follows.
      if (keyMid < 0) {
        return;
      }
      // With the alt flag non-zero, refresh also requires the card id of the model's BindTarget to
      // be the static CardId, compared by reference.
      if (flag != 0) {
        args = ArgumentPacker.pack(targetKey, ArgumentPacker.resolveField(-7773207952665646157L, key).get(null));
        method = ArgumentPacker.resolveMethod(-7765645847205225981L, key);
        Object target;
        try {
          target = method.invoke(model, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BindTarget bindTarget = (BindTarget) target;

        args = ArgumentPacker.pack(cardKey);
        method = ArgumentPacker.resolveMethod(-7769209195382066808L, key);
        Object card;
        try {
          card = method.invoke(bindTarget, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (card != (CardId) ArgumentPacker.resolveField(-7774552377906375560L, key).get(null)) {
          return;
        }
      }

      args = ArgumentPacker.pack(refreshKey);
      method = ArgumentPacker.resolveMethod(-7720634215217365522L, key);
      try {
        method.invoke(model, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same steps as onResume, with a caller-given key. The channel is typed as SessionChannel and
   * the label as String, and the target field is read only after the label is built.
   */
  @Override
  public void refresh(long key) {
    try {
      long channelKey = key ^ 0x151934a1c963L;
      long contextKey = key ^ 0x50fc35c06525L;
      long labelKey = key ^ 0x7bd49972cc6aL;

      Object owner = ArgumentPacker.resolveField(5867783481318113707L, key).get(this);

      Object[] args = ArgumentPacker.pack(channelKey);
      Method method = ArgumentPacker.resolveMethod(5952440307396883843L, key);
      SessionChannel channel;
      try {
        channel = (SessionChannel) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(contextKey, ArgumentPacker.resolveField(5865160011971495375L, key).get(null));
      method = ArgumentPacker.resolveMethod(5859298042069443809L, key);
      Object context;
      try {
        context = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ArgumentPacker.pack(labelKey, (ActionContext) context, false);
      method = ArgumentPacker.resolveMethod(5951563252688363618L, key);
      String label;
      try {
        label = (String) method.invoke(channel, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object target = ArgumentPacker.resolveField(5880818196568916548L, key).get(this);
      args = ArgumentPacker.pack(label);
      method = ArgumentPacker.resolveMethod(5880320273562961653L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Turns candidates into tasks in list order, when flag is zero and key is positive. A
   * LayoutHandler adds a survey task, a LocalSession an onStart task, a ProjectRef an onStop task
   * and a ModuleRef an onPause task. If no ModuleRef appears, an onResume task is appended at the
   * end.
   */
  static List collectTasks(@NotNull long key, @NotNull Context context, List candidates) {
    try {
      long messageKey = key ^ 0x43b242f48a06L;
      long titleKey = key ^ 0x1653ad9ea8feL;
      long taskKey = key ^ 0x3e50f550bbd6L;
      // Split like the other keys, so taskKey can be packed as short, short, int with each
      // runnable task.
      int taskKeyHigh = (int) (taskKey >>> 48);
      int taskKeyMid = (int) (taskKey << 16 >>> 48);
      int taskKeyLow = (int) (taskKey << 32 >>> 32);
      int flag = Checks.getFlag();

      ArrayList tasks = new ArrayList<>();
      boolean hasPauseTask = false;

      Object[] args = ArgumentPacker.pack();
      Method method = ArgumentPacker.resolveMethod(522850898386373046L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(candidates, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      while (true) {
        args = ArgumentPacker.pack();
        method = ArgumentPacker.resolveMethod(523201345868218746L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        boolean matched;
        int current;
        finalCheck:
        {
          readFlag:
          {
            listDone:
            {
              if (hasNext) {
                args = ArgumentPacker.pack();
                method = ArgumentPacker.resolveMethod(522718877814793009L, key);
                Object next;
                try {
                  next = method.invoke(iterator, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Handler step = (Handler) next;

                // Each step is tested against LayoutHandler, LocalSession, ProjectRef and
                // ModuleRef in that order, and each match adds its own task, so a step of several
                // of these types yields several tasks.
                matched = step instanceof LayoutHandler;
                current = flag;
                // A negative key stops after the first element. The final check then either
                // returns the list or appends the resume task.
                if (key < 0L) {
                  break finalCheck;
                }
                // A non-zero flag jumps to the final check, which then returns the list as it
                // stands.
                if (current != 0) {
                  break readFlag;
                }

                int state = flag;
                if (key >= 0L) {
                  if (state == 0) {
                    if (matched) {
                      // Two strings come from a static lookup with messageKey, a string from
                      // decodeString and an empty argument array, and label the task. Its supplier
                      // calls context.startSurvey() only when the task runs.
                      args = ArgumentPacker.pack(messageKey, decodeString(1167702630 + (char) -28156, -1167702630 + -(char) -30459, (int) key), new Object[0]);
                      method = ArgumentPacker.resolveMethod(536911456866410956L, key);
                      Object firstMessage;
                      try {
                        firstMessage = method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(messageKey, decodeString(1167702630 + (char) -28155, 1167702630 + 26305, (int) key), new Object[0]);
                      method = ArgumentPacker.resolveMethod(536911456866410956L, key);
                      Object secondMessage;
                      try {
                        secondMessage = method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      // A static method receives context before each task is built, here and in
                      // every branch below.
                      args = ArgumentPacker.pack(context);
                      method = ArgumentPacker.resolveMethod(330961220269194434L, key);
                      try {
                        method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(firstMessage, secondMessage, (Supplier<CompletionStage>) () -> context.startSurvey());
                      method = ArgumentPacker.resolveMethod(330570304128427887L, key);
                      Object task;
                      try {
                        task = method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(task);
                      method = ArgumentPacker.resolveMethod(556370853317795718L, key);
                      try {
                        method.invoke(tasks, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    matched = step instanceof LocalSession;
                  }
                  state = flag;
                }

                if (key > 0L) {
                  if (state == 0) {
                    if (matched) {
                      LocalSession session = (LocalSession) step;
                      args = ArgumentPacker.pack(titleKey);
                      method = ArgumentPacker.resolveMethod(330646353341065418L, key);
                      Object sessionTitle;
                      try {
                        sessionTitle = method.invoke(session, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(context);
                      method = ArgumentPacker.resolveMethod(330961220269194434L, key);
                      try {
                        method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      // The session's own title labels the task, and its Runnable calls
                      // context.onStart() only when run.
                      args = ArgumentPacker.pack(sessionTitle, (short) taskKeyHigh, (short) taskKeyMid, taskKeyLow, (Runnable) () -> context.onStart());
                      method = ArgumentPacker.resolveMethod(330667270305434085L, key);
                      Object task;
                      try {
                        task = method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(task);
                      method = ArgumentPacker.resolveMethod(556370853317795718L, key);
                      try {
                        method.invoke(tasks, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    matched = step instanceof ProjectRef;
                  }
                  state = flag;
                }

                if (key >= 0L) {
                  if (state == 0) {
                    if (matched) {
                      args = ArgumentPacker.pack(messageKey, decodeString(1167702630 + (char) -28158, -1167702630 - 27804, (int) key), new Object[0]);
                      method = ArgumentPacker.resolveMethod(536911456866410956L, key);
                      Object projectTitle;
                      try {
                        projectTitle = method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(context);
                      method = ArgumentPacker.resolveMethod(330961220269194434L, key);
                      try {
                        method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      // A looked-up title labels the task, and its Runnable calls
                      // context.onStop().
                      args = ArgumentPacker.pack(projectTitle, (short) taskKeyHigh, (short) taskKeyMid, taskKeyLow, (Runnable) () -> context.onStop());
                      method = ArgumentPacker.resolveMethod(330667270305434085L, key);
                      Object task;
                      try {
                        task = method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }

                      args = ArgumentPacker.pack(task);
                      method = ArgumentPacker.resolveMethod(556370853317795718L, key);
                      try {
                        method.invoke(tasks, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    matched = step instanceof ModuleRef;
                  }
                  state = flag;
                }

                // hasPauseTask becomes true once any ModuleRef adds its onPause task, and later
                // steps never reset it.
                if (state != 0) {
                  hasPauseTask = matched;
                } else if (matched) {
                  args = ArgumentPacker.pack(messageKey, decodeString(1167702630 + (char) -28157, -1167702630 - 28318, (int) key), new Object[0]);
                  method = ArgumentPacker.resolveMethod(536911456866410956L, key);
                  Object moduleTitle;
                  try {
                    moduleTitle = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }

                  args = ArgumentPacker.pack(context);
                  method = ArgumentPacker.resolveMethod(330961220269194434L, key);
                  try {
                    method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }

                  args = ArgumentPacker.pack(moduleTitle, (short) taskKeyHigh, (short) taskKeyMid, taskKeyLow, (Runnable) () -> context.onPause());
                  method = ArgumentPacker.resolveMethod(330667270305434085L, key);
                  Object task;
                  try {
                    task = method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }

                  args = ArgumentPacker.pack(task);
                  method = ArgumentPacker.resolveMethod(556370853317795718L, key);
                  try {
                    method.invoke(tasks, args);
                    matched = true;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  hasPauseTask = matched;
                }

                if (flag != 0) {
                  break listDone;
                }
                continue;
              }
            }
            // After the last element, a key of zero or below returns the list without a resume
            // task.
            if (key <= 0L) {
              return tasks;
            }
            matched = hasPauseTask;
          }
          current = flag;
        }

        // The resume task is appended only when no ModuleRef was seen. For example, candidates
        // [LayoutHandler, LocalSession] yield survey, start and resume tasks, while [ModuleRef]
        // yields only a pause task.
        if (current != 0 || matched) {
          return tasks;
        }

        args = ArgumentPacker.pack(messageKey, decodeString(1167702630 + (char) -28152, -1167702630 - 18805, (int) key), new Object[0]);
        method = ArgumentPacker.resolveMethod(536911456866410956L, key);
        Object resumeTitle;
        try {
          resumeTitle = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = ArgumentPacker.pack(context);
        method = ArgumentPacker.resolveMethod(330961220269194434L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The resume task takes only a title and a Runnable that calls context.onResume(), with no
        // key parts.
        args = ArgumentPacker.pack(resumeTitle, (Runnable) () -> context.onResume());
        method = ArgumentPacker.resolveMethod(330175553852975248L, key);
        Object task;
        try {
          task = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = ArgumentPacker.pack(task);
        method = ArgumentPacker.resolveMethod(556370853317795718L, key);
        try {
          ((Boolean) method.invoke(tasks, args)).booleanValue();
          return tasks;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Task createTask(String tabName, String interactionSuffix, Supplier<CompletionStage<Void>> completionStageSupplier) {
    // The SupplierTask constructor takes the supplier first and then the two labels, in reverse of
    // this method's parameter order.
    return new SupplierTask(completionStageSupplier, tabName, interactionSuffix);
  }

  private static Task createRunnableTask(@NotNull String title, @NotNull short keyHigh, short keyMid, int keyLow, @NotNull Runnable runnable) {
    // Wraps runnable and title in a RunnableTask.
    return new RunnableTask(runnable, title);
  }

  private static Task createNamedTask(@Nls String title, Runnable runnable) {
    return new NamedRunnableTask(runnable, title);
  }

  /**
   * Returns the given exception unchanged, and callers throw the result.
   */
  private static IllegalArgumentException wrap(IllegalArgumentException cce) {
    return cce;
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decodeString(int id, int salt, int key) {
    // The slot comes from id, the low 32 bits of the caller's key and a constant, kept to 16 bits,
    // so the same id and key always reach the same cached entry.
    int slot = (id ^ key ^ 0x4a75) & 0xffff;
    // Decoding happens once per slot, and later calls return the cached interned string.
    if (decodedStrings[slot] == null) {
      char[] value = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded char selects an offset from this table, which both
      // running keys subtract.
      switch (value[0] & 0xff) {
        case 0:shift=250;break;
        case 1:shift=87;break;
        case 2:shift=190;break;
        case 3:shift=241;break;
        case 4:shift=174;break;
        case 5:shift=3;break;
        case 6:shift=242;break;
        case 7:shift=39;break;
        case 8:shift=254;break;
        case 9:shift=118;break;
        case 10:shift=119;break;
        case 11:shift=10;break;
        case 12:shift=210;break;
        case 13:shift=235;break;
        case 14:shift=207;break;
        case 15:shift=38;break;
        case 16:shift=122;break;
        case 17:shift=214;break;
        case 18:shift=213;break;
        case 19:shift=111;break;
        case 20:shift=194;break;
        case 21:shift=107;break;
        case 22:shift=29;break;
        case 23:shift=236;break;
        case 24:shift=222;break;
        case 25:shift=6;break;
        case 26:shift=193;break;
        case 27:shift=55;break;
        case 28:shift=60;break;
        case 29:shift=32;break;
        case 30:shift=202;break;
        case 31:shift=95;break;
        case 32:shift=209;break;
        case 33:shift=184;break;
        case 34:shift=22;break;
        case 35:shift=23;break;
        case 36:shift=13;break;
        case 37:shift=228;break;
        case 38:shift=145;break;
        case 39:shift=160;break;
        case 40:shift=124;break;
        case 41:shift=21;break;
        case 42:shift=26;break;
        case 43:shift=152;break;
        case 44:shift=59;break;
        case 45:shift=231;break;
        case 46:shift=113;break;
        case 47:shift=234;break;
        case 48:shift=70;break;
        case 49:shift=79;break;
        case 50:shift=61;break;
        case 51:shift=84;break;
        case 52:shift=116;break;
        case 53:shift=226;break;
        case 54:shift=36;break;
        case 55:shift=73;break;
        case 56:shift=166;break;
        case 57:shift=71;break;
        case 58:shift=8;break;
        case 59:shift=54;break;
        case 60:shift=53;break;
        case 61:shift=238;break;
        case 62:shift=191;break;
        case 63:shift=92;break;
        case 64:shift=196;break;
        case 65:shift=198;break;
        case 66:shift=223;break;
        case 67:shift=123;break;
        case 68:shift=104;break;
        case 69:shift=82;break;
        case 70:shift=41;break;
        case 71:shift=88;break;
        case 72:shift=126;break;
        case 73:shift=78;break;
        case 74:shift=154;break;
        case 75:shift=161;break;
        case 76:shift=37;break;
        case 77:shift=185;break;
        case 78:shift=249;break;
        case 79:shift=16;break;
        case 80:shift=156;break;
        case 81:shift=197;break;
        case 82:shift=247;break;
        case 83:shift=212;break;
        case 84:shift=68;break;
        case 85:shift=159;break;
        case 86:shift=208;break;
        case 87:shift=201;break;
        case 88:shift=114;break;
        case 89:shift=131;break;
        case 90:shift=96;break;
        case 91:shift=30;break;
        case 92:shift=108;break;
        case 93:shift=237;break;
        case 94:shift=170;break;
        case 95:shift=220;break;
        case 96:shift=219;break;
        case 97:shift=40;break;
        case 98:shift=4;break;
        case 99:shift=76;break;
        case 100:shift=106;break;
        case 101:shift=43;break;
        case 102:shift=139;break;
        case 103:shift=9;break;
        case 104:shift=246;break;
        case 105:shift=45;break;
        case 106:shift=48;break;
        case 107:shift=2;break;
        case 108:shift=57;break;
        case 109:shift=251;break;
        case 110:shift=146;break;
        case 111:shift=134;break;
        case 112:shift=17;break;
        case 113:shift=227;break;
        case 114:shift=1;break;
        case 115:shift=244;break;
        case 116:shift=28;break;
        case 117:shift=200;break;
        case 118:shift=121;break;
        case 119:shift=130;break;
        case 120:shift=19;break;
        case 121:shift=203;break;
        case 122:shift=34;break;
        case 123:shift=64;break;
        case 124:shift=176;break;
        case 125:shift=63;break;
        case 126:shift=91;break;
        case 127:shift=167;break;
        case 128:shift=151;break;
        case 129:shift=105;break;
        case 130:shift=165;break;
        case 131:shift=147;break;
        case 132:shift=217;break;
        case 133:shift=110;break;
        case 134:shift=178;break;
        case 135:shift=179;break;
        case 136:shift=15;break;
        case 137:shift=253;break;
        case 138:shift=135;break;
        case 139:shift=117;break;
        case 140:shift=150;break;
        case 141:shift=155;break;
        case 142:shift=141;break;
        case 143:shift=225;break;
        case 144:shift=129;break;
        case 145:shift=189;break;
        case 146:shift=49;break;
        case 147:shift=204;break;
        case 148:shift=27;break;
        case 149:shift=127;break;
        case 150:shift=177;break;
        case 151:shift=52;break;
        case 152:shift=240;break;
        case 153:shift=199;break;
        case 154:shift=215;break;
        case 155:shift=31;break;
        case 156:shift=163;break;
        case 157:shift=51;break;
        case 158:shift=181;break;
        case 159:shift=20;break;
        case 160:shift=120;break;
        case 161:shift=248;break;
        case 162:shift=168;break;
        case 163:shift=42;break;
        case 164:shift=143;break;
        case 165:shift=35;break;
        case 166:shift=182;break;
        case 167:shift=7;break;
        case 168:shift=24;break;
        case 169:shift=86;break;
        case 170:shift=230;break;
        case 171:shift=100;break;
        case 172:shift=47;break;
        case 173:shift=183;break;
        case 174:shift=172;break;
        case 175:shift=186;break;
        case 176:shift=97;break;
        case 177:shift=125;break;
        case 178:shift=67;break;
        case 179:shift=158;break;
        case 180:shift=188;break;
        case 181:shift=224;break;
        case 182:shift=101;break;
        case 183:shift=46;break;
        case 184:shift=138;break;
        case 185:shift=14;break;
        case 186:shift=169;break;
        case 187:shift=136;break;
        case 188:shift=239;break;
        case 189:shift=229;break;
        case 190:shift=11;break;
        case 191:shift=164;break;
        case 192:shift=218;break;
        case 193:shift=153;break;
        case 194:shift=109;break;
        case 195:shift=128;break;
        case 196:shift=255;break;
        case 197:shift=112;break;
        case 198:shift=98;break;
        case 199:shift=93;break;
        case 200:shift=171;break;
        case 201:shift=85;break;
        case 202:shift=180;break;
        case 203:shift=65;break;
        case 204:shift=140;break;
        case 205:shift=192;break;
        case 206:shift=205;break;
        case 207:shift=115;break;
        case 208:shift=221;break;
        case 209:shift=175;break;
        case 210:shift=232;break;
        case 211:shift=102;break;
        case 212:shift=157;break;
        case 213:shift=69;break;
        case 214:shift=206;break;
        case 215:shift=187;break;
        case 216:shift=62;break;
        case 217:shift=211;break;
        case 218:shift=149;break;
        case 219:shift=90;break;
        case 220:shift=80;break;
        case 221:shift=75;break;
        case 222:shift=99;break;
        case 223:shift=132;break;
        case 224:shift=103;break;
        case 225:shift=162;break;
        case 226:shift=33;break;
        case 227:shift=142;break;
        case 228:shift=94;break;
        case 229:shift=50;break;
        case 230:shift=66;break;
        case 231:shift=233;break;
        case 232:shift=137;break;
        case 233:shift=245;break;
        case 234:shift=89;break;
        case 235:shift=58;break;
        case 236:shift=77;break;
        case 237:shift=12;break;
        case 238:shift=144;break;
        case 239:shift=195;break;
        case 240:shift=56;break;
        case 241:shift=0;break;
        case 242:shift=148;break;
        case 243:shift=133;break;
        case 244:shift=44;break;
        case 245:shift=5;break;
        case 246:shift=216;break;
        case 247:shift=72;break;
        case 248:shift=83;break;
        case 249:shift=74;break;
        case 250:shift=173;break;
        case 251:shift=25;break;
        case 252:shift=243;break;
        case 253:shift=18;break;
        case 254:shift=81;break;
        default:shift=252;break;
      }
      int offset = shift;
      int mixed;
      // Two running keys start from the low byte and the second byte of salt XOR key, each minus
      // the offset and wrapped into 0 to 255. For example, 10 minus 20 gives -10, which becomes
      // 246.
      int evenKey = ((mixed = salt ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by
      // three within eight bits and XORed with the decoded char, so key 0x01 rotates to 0x20
      // before that XOR.
      for (int i = 0; i < value.length; i++) {
        int parity = i % 2;
        char c = value[i];
        if (parity == 0) {
          value[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ value[i]) & 0xff;
        } else {
          value[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ value[i]) & 0xff;
        }
      }
      // Interning lets equal decoded strings share one instance.
      decodedStrings[slot] = new String(value).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Filled by the static initializer. decodedStrings is a cache of the same size, filled lazily by
   * decodeString.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Builds the string table from two packed blobs, each split into length-prefixed segments.
  static {
    // Holds the entries of both blobs, 31 in all.
    String[] decoded = new String[31];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Each segment's length comes from the char before it, and the first segment's length is given
    // here.
    char segmentLength = '\u001b';
    int position = -1;
    int seed = 46;
    boolean secondPart = false;
    while (true) {
      position++;
      // position first moves past the length char, and then the segment of that many chars is cut.
      String segment = data.substring(position, position + segmentLength);
      char[] chars = segment.toCharArray();
      int index = 0;
      // the first character is always decoded, even for a segment shorter than two characters
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 13;
            break;
          case 1:
            mask = 93;
            break;
          case 2:
            mask = 22;
            break;
          case 3:
            mask = 52;
            break;
          case 4:
            mask = 115;
            break;
          case 5:
            mask = 107;
            break;
          default:
            mask = 40;
            break;
        }
        // Each char is XORed with seed XOR a mask taken from a seven-entry cycle indexed by the
        // char's position in the segment.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // When data remains, the next char gives the following segment's length.
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      // After the first blob ends, the second is set up with its own first length and seed. After
      // the second blob, the loop ends.
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      segmentLength = '\r';
      position = -1;
      seed = 70;
      secondPart = true;
    }
    encodedStrings = decoded;
    decodedStrings = new String[31];
  }
}
