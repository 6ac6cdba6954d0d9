/*
 * Drives a modal consent flow over a ConnectionLock. runFlow fetches a context and a first dialog,
 * asks the context whether to go on, and may build and show a second dialog and apply its
 * selection to a consent session. It ends by fetching the current Consent, possibly showing a
 * ConsentNoticeDialog, and closing the first dialog. Most steps are methods resolved through
 * ArgumentPacker.resolveMethod by a numeric id and the call's key, then invoked reflectively with
 * arguments from ArgumentPacker.pack; each step's key is the incoming long XORed with a fixed
 * constant. The static helpers build and size dialogs, look up texts, ask a yes/no question and
 * compute a Boolean from the consent. Which branches run depends on whether ClientUtil.groups()
 * returns null and on the sign of the key.
 */
package com.intellij.ide.dialogs;

import com.intellij.consent.model.ConsentOption;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.async.ConsentState;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.eventlog.ConsentValue;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import javax.swing.KeyStroke;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Every member but runFlow is static, and decode reads the shared string table and its cache.
 */
@Deprecated(forRemoval = true, since = "2024.3")
public class RemoteDialogFlow implements RemoteFlowHandler {
  /**
   * Holds the nine entries built once by the static initializer; decode reads from it by slot and
   * never writes to it.
   */
  private static final String[] encodedStrings;
  /**
   * A cache with the same slots as encodedStrings, filled lazily by decode; a null slot means that
   * entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table from two packed blocks of length-prefixed segments.
  static {
    // The table has room for exactly nine segments, and count advances once per segment across
    // both blocks.
    String[] table = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first segment's length is set here rather than read from the block, since 0x15 is 21
    // chars; every later length is the char that follows the previous segment.
    char segmentLength = '\u0015';
    // Starting at -1 lets the increment at the top of the loop land on 0 for the first segment
    // and, on later passes, step over the length char just read.
    int position = -1;
    // Each block has its own base key; for each char the mask is key XOR salt, where the salt
    // cycles through seven values by the char's index within its segment.
    int key = 79;
    boolean lastBlock = false;
    while (true) {
      position++;
      String segment = packed.substring(position, position + segmentLength);
      char[] chars = segment.toCharArray();
      int index = 0;
      // A do-while runs its body before testing, so the first char of each segment is always
      // transformed.
      do {
        int salt;
        switch (index % 7) {
          case 0:
            salt = 49;
            break;
          case 1:
            salt = 37;
            break;
          case 2:
            salt = 30;
            break;
          case 3:
            salt = 4;
            break;
          case 4:
            salt = 109;
            break;
          case 5:
            salt = 57;
            break;
          default:
            salt = 17;
            break;
        }
        // XOR is its own inverse, so the same key^salt mask applied twice gives back the input
        // char; index 8 uses the same salt as index 1 because 8 % 7 is 1.
        chars[index] = (char) (chars[index] ^ (key ^ salt));
        index++;
      } while (index < chars.length);
      // Interning lets equal entries share one String instance.
      table[count++] = new String(chars).intern();
      // position now points just past the segment; while it is still inside the block the char
      // there is the next length, and the loop's increment then skips it.
      if ((position += segmentLength) < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      // The second block is entered only once; when it is exhausted too, the loop ends.
      if (lastBlock) {
        break;
      }
      // Switches to the second block with its own first length (0x13, 19 chars) and key, resetting
      // position in the same way as the first pass.
      packed = "";
      packedLength = packed.length();
      segmentLength = '\u0013';
      position = -1;
      key = 122;
      lastBlock = true;
    }
    encodedStrings = table;
    // Same length as the table, so decode can use one slot index for both arrays.
    decodedStrings = new String[9];
  }

  /**
   * With groups null, a true answer from the context closes the first dialog and returns;
   * otherwise a static lookup decides whether the second dialog is shown. Every derived key is
   * remoteCallId XOR a constant, so a given remoteCallId always yields the same set of keys, and
   * changing it changes every key passed on.
   */
  @Override
  public void runFlow(ConnectionLock connection, long remoteCallId) {
    try {
      long contextKey = remoteCallId ^ 0x1251b9ec4965L;
      long dialogKey = remoteCallId ^ 0x553a5665838L;
      long acceptedKey = remoteCallId ^ 0x546c4f2f93b0L;
      long closeKey = remoteCallId ^ 0x4e9c7c2024aL;
      long enabledKey = remoteCallId ^ 0x6d7d985a2dabL;
      long remoteDialogKey = remoteCallId ^ 0x39b7f068a051L;
      // The three parts split the 64-bit key into bits 48..63, bits 32..47 and bits 0..31; for
      // 0x0001000200000003 they are 1, 2 and 3, the same layout that createDialog reassembles.
      int remoteDialogHigh = (int) (remoteDialogKey >>> 48);
      int remoteDialogMid = (int) (remoteDialogKey << 16 >>> 48);
      int remoteDialogLow = (int) (remoteDialogKey << 32 >>> 32);
      long showKey = remoteCallId ^ 0x36fa5033e9abL;
      long checkKey = remoteCallId ^ 0x5e179a38a72bL;
      long selectionKey = remoteCallId ^ 0x9f3a78021adL;
      long consentKey = remoteCallId ^ 0x6ab2d8c5252dL;
      long confirmKey = remoteCallId ^ 0x8c63eff3e0fL;
      long noticeKey = remoteCallId ^ 0x5c6c31cbb8e7L;
      // Same three-way split for the notice key; the parts are later passed to the
      // ConsentNoticeDialog constructor around its text, as short, String, short, int.
      int noticeHigh = (int) (noticeKey >>> 48);
      int noticeMid = (int) (noticeKey << 16 >>> 48);
      int noticeLow = (int) (noticeKey << 32 >>> 32);
      // Read once for the whole flow; current starts from this array, so with groups null current
      // starts as null.
      String[] groups = ClientUtil.groups();

      // Each reflective step follows one pattern: pack the arguments, resolve a Method by id and
      // remoteCallId, invoke it (null receiver for static methods), and unwrap
      // InvocationTargetException so the callee's own exception reaches the outer catch.
      Object[] contextArgs = ArgumentPacker.pack(contextKey);
      Method contextMethod = ArgumentPacker.resolveMethod(245186210940151474L, remoteCallId);
      RemoteContext ctx;
      try {
        ctx = (RemoteContext) contextMethod.invoke(null, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // This first dialog is created before any decision, and the close step in this method is
      // only ever invoked on it, never on the second dialog.
      Object[] dialogArgs = ArgumentPacker.pack(connection, dialogKey);
      Method dialogMethod = ArgumentPacker.resolveMethod(130063656369311682L, remoteCallId);
      ConsentDialog dialog;
      try {
        dialog = (ConsentDialog) dialogMethod.invoke(null, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] acceptedArgs = ArgumentPacker.pack(acceptedKey);
      Method acceptedMethod = ArgumentPacker.resolveMethod(259982885015945636L, remoteCallId);
      boolean showDialog;
      try {
        // The unboxing cast throws NullPointerException if the call returns null, and that passes
        // through rethrow like any other failure.
        showDialog = (Boolean) acceptedMethod.invoke(ctx, acceptedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (groups == null) {
        // A true answer from the context ends the flow at once.
        if (showDialog) {
          Object[] closeArgs = ArgumentPacker.pack(closeKey);
          // No Method is kept between steps; the same id is resolved again each time it is needed,
          // as with the close calls further down.
          Method closeMethod = ArgumentPacker.resolveMethod(130177813560718296L, remoteCallId);
          try {
            closeMethod.invoke(dialog, closeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        // Only reached with groups null and a false context answer; the static lookup's answer
        // then replaces showDialog.
        Object[] enabledArgs = ArgumentPacker.pack(enabledKey);
        Method enabledMethod = ArgumentPacker.resolveMethod(121589736345999852L, remoteCallId);
        try {
          showDialog = (Boolean) enabledMethod.invoke(null, enabledArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // current starts as groups and is replaced by the fetched consent on the paths that reach
      // the consent lookup; it is cast to Consent after that.
      Object current = groups;
      if (showDialog) {
        // Two shorts, the connection and an int are packed in the same order as createDialog's
        // parameters.
        Object[] remoteDialogArgs = ArgumentPacker.pack((short) remoteDialogHigh, connection, (short) remoteDialogMid, remoteDialogLow);
        Method remoteDialogMethod = ArgumentPacker.resolveMethod(130209702593080183L, remoteCallId);
        ConsentDialog remoteDialog;
        try {
          remoteDialog = (ConsentDialog) remoteDialogMethod.invoke(null, remoteDialogArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] showArgs = ArgumentPacker.pack(showKey);
        Method showMethod = ArgumentPacker.resolveMethod(130293521418298645L, remoteCallId);
        try {
          showMethod.invoke(remoteDialog, showArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The Boolean is folded to 1 or 0 so that outcome can later be overwritten with the second
        // dialog's exit code and compared against 3.
        Object[] checkArgs = ArgumentPacker.pack(connection, checkKey);
        Method checkMethod = ArgumentPacker.resolveMethod(130357998534022983L, remoteCallId);
        int outcome;
        try {
          outcome = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] selectionArgs;
        // With groups null, a true check ends the flow here, before the selection is read and
        // without closing the first dialog.
        if (groups == null && outcome != 0) {
          return;
        }
        // Example: groups null, outcome 0 and remoteCallId -5 skip the exit-code read and invoke
        // the selection method with a null argument array, which Method.invoke accepts as no
        // arguments; with remoteCallId 5 the exit code is read instead.
        if (groups == null && remoteCallId <= 0L) {
          selectionArgs = null;
        } else {
          if (groups == null) {
            // getExitCode is called directly rather than reflectively, and its value replaces the
            // check's 0.
            outcome = remoteDialog.getExitCode();
          }
          // An outcome of 3 returns before any selection is read; with groups non-null, outcome is
          // still the 0 or 1 from the check, so this test never matches there.
          if (outcome == 3) {
            return;
          }
          selectionArgs = ArgumentPacker.pack(selectionKey);
        }

        Method selectionMethod = ArgumentPacker.resolveMethod(130419453377916372L, remoteCallId);
        KeyStroke selection;
        try {
          // A null KeyStroke skips the consent-session update below but still leads to the close
          // of the first dialog.
          selection = (KeyStroke) selectionMethod.invoke(remoteDialog, selectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Runs only for a strictly positive key with groups null, since current still equals
        // groups at this point.
        if (remoteCallId > 0L && current == null) {
          if (selection != null) {
            Object[] consentArgs = ArgumentPacker.pack(consentKey);
            // Fetches the current consent from the connection, wraps it through a static call,
            // maps it to a ConsentSession built by the first dialog, and then hands that session
            // to a consumer that applies the selection.
            Method consentMethod = ArgumentPacker.resolveMethod(3140673033231566L, remoteCallId);
            Object currentConsent;
            try {
              currentConsent = consentMethod.invoke(connection, consentArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            Object[] wrapArgs = ArgumentPacker.pack(currentConsent);
            Method wrapMethod = ArgumentPacker.resolveMethod(19545994338428081L, remoteCallId);
            Object wrapped;
            try {
              wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // Function.apply cannot declare checked exceptions, so anything thrown inside the
            // lambda leaves through rethrow unchanged.
            Object[] mapArgs = ArgumentPacker.pack((Function<Consent, ConsentSession>) item -> {
              try {
                // The lambda uses a fixed key rather than remoteCallId, so the session step
                // receives the same packed numbers on every call.
                long lambdaKey = 25641094777414L;
                long packedKey = lambdaKey ^ 0x6bb443ba388aL;
                Object[] sessionArgs = ArgumentPacker.pack((short) (int) (packedKey >>> 48),
                    (short) (int) (packedKey << 16 >>> 48), item, (int) (packedKey << 32 >>> 32));
                Method sessionMethod = ArgumentPacker.resolveMethod(-8531008992216543960L, lambdaKey);
                try {
                  return (ConsentSession) sessionMethod.invoke(dialog, sessionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
            Method mapMethod = ArgumentPacker.resolveMethod(19610636761000325L, remoteCallId);
            Object mapped;
            try {
              mapped = mapMethod.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            Object[] applyArgs = ArgumentPacker.pack((Consumer<ConsentSession>) session -> {
              try {
                long lambdaKey = 97141661369789L;
                // The selection captured from the enclosing scope is packed with a fixed derived
                // key and handed to the session as it is.
                Object[] selectArgs = ArgumentPacker.pack(selection, lambdaKey ^ 0x5afa2afdffdL);
                Method selectMethod = ArgumentPacker.resolveMethod(459638506542857299L, lambdaKey);
                try {
                  selectMethod.invoke(session, selectArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
            Method applyMethod = ArgumentPacker.resolveMethod(19637051502524262L, remoteCallId);
            try {
              applyMethod.invoke(mapped, applyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          // Closes the first dialog whether or not a selection was applied.
          Object[] closeArgs = ArgumentPacker.pack(closeKey);
          Method closeMethod = ArgumentPacker.resolveMethod(130177813560718296L, remoteCallId);
          try {
            closeMethod.invoke(dialog, closeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // With groups null and a key of zero or more, the flow ends here; a key of exactly zero
        // reaches this without the close above, because that block needs a strictly positive key.
        if (remoteCallId >= 0L && current == null) {
          return;
        }
      }

      // The consent is fetched when the second dialog was not shown or the key is non-negative;
      // otherwise current keeps its earlier value.
      if (!showDialog || remoteCallId >= 0L) {
        Object[] consentArgs = ArgumentPacker.pack(consentKey);
        Method consentMethod = ArgumentPacker.resolveMethod(3140673033231566L, remoteCallId);
        try {
          current = consentMethod.invoke(connection, consentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // From here on, current must hold a Consent for this cast to succeed.
      Consent consent = (Consent) current;

      // The same check as in the dialog branch is made again with the same arguments, so its
      // answer is read afresh rather than reused.
      Object[] checkArgs = ArgumentPacker.pack(connection, checkKey);
      Method checkMethod = ArgumentPacker.resolveMethod(130357998534022983L, remoteCallId);
      boolean showNotice;
      try {
        showNotice = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With groups null, a false check leads to the static confirm call, whose answer decides the
      // notice; with groups non-null, the check's own answer decides it; with groups null and a
      // true check no notice is shown.
      if (groups != null || !showNotice) {
        if (groups == null) {
          Object[] confirmArgs = ArgumentPacker.pack(confirmKey, consent);
          Method confirmMethod = ArgumentPacker.resolveMethod(120494835437925536L, remoteCallId);
          // The Boolean is unboxed when assigned to showNotice, so a null answer throws
          // NullPointerException.
          Boolean confirmed;
          try {
            confirmed = (Boolean) confirmMethod.invoke(null, confirmArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          showNotice = confirmed;
        }
        if (showNotice) {
          Object[] textArgs = ArgumentPacker.pack(consent);
          Method textMethod = ArgumentPacker.resolveMethod(9115908940513326L, remoteCallId);
          String text;
          try {
            text = (String) textMethod.invoke(connection, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The notice receives the split parts of noticeKey around its text, and its show() is
          // called directly rather than through a resolved method.
          new ConsentNoticeDialog((short) noticeHigh, text, (short) noticeMid, noticeLow).show();
        }
      }

      // This last close on the first dialog runs on every path that reaches the end of the flow.
      Object[] closeArgs = ArgumentPacker.pack(closeKey);
      Method closeMethod = ArgumentPacker.resolveMethod(130177813560718296L, remoteCallId);
      try {
        closeMethod.invoke(dialog, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Any failure, including unwrapped target exceptions, leaves through rethrow without being
      // wrapped.
      throw rethrow(t);
    }
  }

  /**
   * Computes a Boolean from the connection's consent without showing a dialog. It fetches the
   * consent, wraps it through a static call, and applies three mappings in a row that all resolve
   * the same id: Consent to ConsentState through the connection, ConsentState to ConsentOption,
   * and ConsentOption to Boolean. It then passes Boolean false to a last call and returns that
   * call's result, whose unboxing throws NullPointerException if it is null.
   */
  private static boolean getAnswerImmediate(ConnectionLock connection, long remoteCallId) {
    try {
      Object[] consentArgs = ArgumentPacker.pack(remoteCallId ^ 0x34a542fd8206L);
      Method consentMethod = ArgumentPacker.resolveMethod(-6403988397475955739L, remoteCallId);
      Object consent;
      try {
        consent = consentMethod.invoke(connection, consentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] wrapArgs = ArgumentPacker.pack(consent);
      Method wrapMethod = ArgumentPacker.resolveMethod(-6382112022545677414L, remoteCallId);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The lambda captures connection, so each mapped Consent is turned into a ConsentState by
      // that same connection.
      Object[] stateArgs = ArgumentPacker.pack((Function<Consent, ConsentState>) item -> {
        try {
          long innerKey = 30971029394002L;
          Object[] innerArgs = ArgumentPacker.pack(item, innerKey ^ 0x32e6eb05d04fL);
          Method innerMethod = ArgumentPacker.resolveMethod(-8050104433413509993L, innerKey);
          try {
            return (ConsentState) innerMethod.invoke(connection, innerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method stateMethod = ArgumentPacker.resolveMethod(-6381893336561758546L, remoteCallId);
      Object states;
      try {
        states = stateMethod.invoke(wrapped, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] optionArgs = ArgumentPacker.pack((Function<ConsentState, ConsentOption>) state -> {
        try {
          long innerKey = 100629819612353L;
          Object[] innerArgs = ArgumentPacker.pack(innerKey ^ 0x3651ca99a0c1L);
          Method innerMethod = ArgumentPacker.resolveMethod(-2469269430700872512L, innerKey);
          try {
            return (ConsentOption) innerMethod.invoke(state, innerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method optionMethod = ArgumentPacker.resolveMethod(-6381893336561758546L, remoteCallId);
      Object options;
      try {
        options = optionMethod.invoke(states, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // groups is read afresh each time this lambda runs rather than captured from outside.
      Object[] valueArgs = ArgumentPacker.pack((Function<ConsentOption, Boolean>) option -> {
        try {
          long innerKey = 6725453332049L;
          long flagKey = innerKey ^ 0x48606ba618c0L;
          String[] groups = ClientUtil.groups();
          boolean enabled;
          Object[] innerArgs = ArgumentPacker.pack(flagKey);
          Method innerMethod = ArgumentPacker.resolveMethod(-4671870643163079155L, innerKey);
          try {
            enabled = (Boolean) innerMethod.invoke(option, innerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With groups null the option's flag is inverted before it is returned; for example, a
          // true flag yields false.
          if (groups == null) {
            enabled = !enabled;
          }
          return enabled;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method valueMethod = ArgumentPacker.resolveMethod(-6381893336561758546L, remoteCallId);
      Object values;
      try {
        values = valueMethod.invoke(options, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Boolean false is passed to the last call as its only argument.
      Object[] fallbackArgs = ArgumentPacker.pack(Boolean.valueOf(false));
      Method fallbackMethod = ArgumentPacker.resolveMethod(-6472439321642836564L, remoteCallId);
      Object notEnabled;
      try {
        notEnabled = fallbackMethod.invoke(values, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) notEnabled;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The dialog is packed first so that getSize reports its natural size, then widened if needed,
   * made modal and fixed in size.
   */
  private static ConsentDialog createDialog(short high, ConnectionLock connection, short mid, int low) {
    // Reassembles a 64-bit key: high fills bits 48..63, mid lands in bits 32..47 after the left
    // shift and unsigned right shift, and low fills bits 0..31 after zero-extension. Example:
    // parts 1, 2 and 3 give 0x0001000200000003, which is then XORed with a constant for the
    // constructor.
    ConsentDialog dialog = new ConsentDialog(((long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32) ^ 0x6d01bd8abe6dL, connection);
    dialog.pack();
    Dimension size = dialog.getSize();
    // Example: a packed width of 500 becomes 670, while 900 stays 900; the height stays as packed,
    // and these are raw pixels, unlike createFrame's scaled floors.
    int width = Math.max(size.width, 670);
    dialog.setSize(width, size.height);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Builds a modal dialog titled by a text lookup and raises its preferred size to at least the
   * scaled 800 by 540. For a key of zero or less it returns right after packing, without applying
   * that size. With groups null it applies the size and a minimum window size and returns; with
   * groups non-null it skips both and passes the preferred width to a static call.
   */
  private static @NotNull ConsentDialog createFrame(ConnectionLock connection, long remoteCallId) {
    try {
      long dialogKey = remoteCallId ^ 0x1b0c7ca0370L;
      long titleKey = remoteCallId ^ 0x54c61cbfd63bL;
      ConsentDialog dialog = new ConsentDialog(dialogKey, connection);
      dialog.setModal(true);
      String[] groups = ClientUtil.groups();
      // The title lookup gets the derived key, a table entry from decode and an empty Object
      // array.
      Object[] titleArgs = ArgumentPacker.pack(titleKey,
          decode(466740270 - 31079, -466740270 - -(char) -27989, (int) remoteCallId), new Object[0]);
      Method titleMethod = ArgumentPacker.resolveMethod(6579311916342541809L, remoteCallId);
      String dialogTitle;
      try {
        dialogTitle = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      dialog.setTitle(dialogTitle);

      dialog.pack();
      // Read after pack; the adjustments below change only this Dimension until setSize uses it.
      Dimension preferredSize = dialog.getPreferredSize();
      // JBUI.scale multiplies by the current UI scale; at scale 1 a preferred 700 by 600 becomes
      // 800 by 600, and at scale 2 the floors become 1600 by 1080.
      preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
      preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);
      ConsentDialog result = dialog;
      if (remoteCallId <= 0L) {
        return result;
      }
      int width = preferredSize.width;
      if (groups == null) {
        result.setSize(width, preferredSize.height);
        Window dialogWindow = dialog.getWindow();
        // JBDimension scales its values the same way, so the window minimum matches the scaled
        // floors above.
        JBDimension minWidth = new JBDimension(800, 540);
        dialogWindow.setMinimumSize(minWidth);
        result = dialog;
        // result was just set to a newly created dialog, so this test always holds and the
        // groups-null path always returns here.
        if (result != null) {
          return result;
        }
        width = 0;
      }

      // Only reached with groups non-null and a positive key, carrying the preferred width.
      Object[] reportArgs = ArgumentPacker.pack(width);
      Method reportMethod = ArgumentPacker.resolveMethod(6481191349795411926L, remoteCallId);
      try {
        reportMethod.invoke(null, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Looks up the text through a static call given key XOR a constant and the connection. When key
   * is non-negative and the lookup gives null, another static call is made with the int 1; in
   * every case the text is returned exactly as the lookup gave it.
   */
  @Nls
  static @NotNull String getDialogText(ConnectionLock connection, long key) {
    try {
      long textKey = key ^ 0x39c29739521aL;
      Object[] textArgs = ArgumentPacker.pack(textKey, connection);
      Method textMethod = ArgumentPacker.resolveMethod(6459192013755965846L, key);
      String content;
      try {
        content = (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && content == null) {
        Object[] reportArgs = ArgumentPacker.pack(1);
        Method reportMethod = ArgumentPacker.resolveMethod(6348569311241164349L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return content;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Shows a yes/no message anchored to componentAnchor and returns true only when the chosen
   * button text equals the yes label. The message, title, yes and no texts all come from the same
   * resolved method with one shared key, each with its own table entry from decode and an empty
   * argument array.
   */
  private static boolean askConfirmation(Component componentAnchor, long stride) {
    try {
      long bundleKey = stride ^ 0x7eeb5d3b45f5L;
      String productName = ApplicationNamesInfo.getInstance().getFullProductName();

      Object[] messageArgs = ArgumentPacker.pack(bundleKey, decode(1515562410 + 21342, 1515562410 - 8785, (int) stride),
          new Object[0]);
      Method messageMethod = ArgumentPacker.resolveMethod(-3999122281974206913L, stride);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] titleArgs = ArgumentPacker.pack(bundleKey, decode(1515562410 + 21345, -1515562410 - 5273, (int) stride),
          new Object[]{});
      Method titleMethod = ArgumentPacker.resolveMethod(-3999122281974206913L, stride);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] yesArgs = ArgumentPacker.pack(bundleKey, decode(1515562410 + 21344, 1515562410 - 1056, (int) stride),
          new Object[0]);
      Method yesMethod = ArgumentPacker.resolveMethod(-3999122281974206913L, stride);
      String yesText;
      try {
        yesText = (String) yesMethod.invoke(null, yesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] noArgs = ArgumentPacker.pack(bundleKey, decode(1515562410 + 21347, 1515562410 + 4529, (int) stride),
          new Object[0]);
      Method noMethod = ArgumentPacker.resolveMethod(-3999122281974206913L, stride);
      String noText;
      try {
        noText = (String) noMethod.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The buttons are ordered no, then yes; show returns a button text, and yesText.equals gives
      // false for null or for any other value, so only the yes label counts as consent.
      return yesText.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{noText, yesText})
          .show(null, componentAnchor));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Splits key XOR a constant into two shorts (bits 48..63 and 32..47) and an int (bits 0..31),
   * passes them with the connection to a static call, and casts the result to ConsentValue.
   */
  static ConsentValue createHandler(ConnectionLock connection, long key) {
    try {
      long handlerKey = key ^ 0x33fb1423c0e6L;
      Object[] handlerArgs = ArgumentPacker.pack((short) (int) (handlerKey >>> 48), (short) (int) (handlerKey << 16 >>> 48),
          (int) (handlerKey << 32 >>> 32), connection);
      Method handlerMethod = ArgumentPacker.resolveMethod(1630348376631894936L, key);
      try {
        return (ConsentValue) handlerMethod.invoke(null, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Calls a static method with key XOR a constant and the connection; nothing is returned, and
   * failures leave through rethrow.
   */
  static void runAction(long key, ConnectionLock connection) {
    try {
      Object[] actionArgs = ArgumentPacker.pack(key ^ 0x6315907290cL, connection);
      Method actionMethod = ArgumentPacker.resolveMethod(6375671297010973825L, key);
      try {
        actionMethod.invoke(null, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same shape as runAction but with its own constant and method id, so each of the two can be
   * called without the other.
   */
  static void dispatch(long key, ConnectionLock connection) {
    try {
      Object[] dispatchArgs = ArgumentPacker.pack(key ^ 0xcfc7bf7ea3cL, connection);
      Method dispatchMethod = ArgumentPacker.resolveMethod(8254580586160914427L, key);
      try {
        dispatchMethod.invoke(null, dispatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Always throws IllegalStateException with a message formatted from table entries and never
   * returns. The format and the first argument are fixed; the second is set only when groups is
   * null, one entry for index 1 and another for every other index, and otherwise stays null, which
   * String.format renders as the text null.
   */
  private static void fail(int index) {
    // A fixed key is used rather than one from the caller, so every call reads the same slots.
    long key = 114992932022042L;
    String[] groups = ClientUtil.groups();
    String format = decode(-522313950 + -(char) -14544, -522313950 + -(char) -8243, (int) key);
    Object[] formatArgs = new Object[2];
    formatArgs[0] = decode(-522313950 + -(char) -14543, -522445020 - -(char) -7270, (int) key);
    if (groups == null) {
      if (index == 1) {
        formatArgs[1] = decode(-522313950 + -(char) -14557, -522445020 - -(char) -6967, (int) key);
      } else {
        formatArgs[1] = decode(-522313950 + -(char) -14542, -522313950 + -(char) -14185, (int) key);
      }
    }
    String formatted = String.format(format, formatArgs);
    throw new IllegalStateException(formatted);
  }

  // Decodes an entry of the string table once and caches it.
  private static String decode(int index, int seed, int key)
  {
    // The slot is the low 16 bits of index XOR key XOR 0x30ed, and it must be below nine to index
    // the table.
    int slot = (index ^ key ^ 0x30ed) & 0xffff;
    // Only the first call for a slot decodes it; later calls for that slot get the cached string
    // whatever seed or key they pass, so the result comes from the call that filled the slot
    // first.
    if (decodedStrings[slot] == null)
    {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      // The low byte of the first char selects a base value from this 256-way switch, where the
      // default covers the one remaining byte value, 255.
      switch (chars[0] & 0xff)
      {
      case 0:
        offset = 169;
        break;
      case 1:
        offset = 242;
        break;
      case 2:
        offset = 106;
        break;
      case 3:
        offset = 236;
        break;
      case 4:
        offset = 51;
        break;
      case 5:
        offset = 52;
        break;
      case 6:
        offset = 127;
        break;
      case 7:
        offset = 89;
        break;
      case 8:
        offset = 171;
        break;
      case 9:
        offset = 4;
        break;
      case 10:
        offset = 214;
        break;
      case 11:
        offset = 107;
        break;
      case 12:
        offset = 81;
        break;
      case 13:
        offset = 243;
        break;
      case 14:
        offset = 6;
        break;
      case 15:
        offset = 62;
        break;
      case 16:
        offset = 80;
        break;
      case 17:
        offset = 133;
        break;
      case 18:
        offset = 61;
        break;
      case 19:
        offset = 192;
        break;
      case 20:
        offset = 90;
        break;
      case 21:
        offset = 25;
        break;
      case 22:
        offset = 231;
        break;
      case 23:
        offset = 0;
        break;
      case 24:
        offset = 218;
        break;
      case 25:
        offset = 222;
        break;
      case 26:
        offset = 103;
        break;
      case 27:
        offset = 164;
        break;
      case 28:
        offset = 68;
        break;
      case 29:
        offset = 224;
        break;
      case 30:
        offset = 173;
        break;
      case 31:
        offset = 64;
        break;
      case 32:
        offset = 99;
        break;
      case 33:
        offset = 213;
        break;
      case 34:
        offset = 203;
        break;
      case 35:
        offset = 12;
        break;
      case 36:
        offset = 237;
        break;
      case 37:
        offset = 45;
        break;
      case 38:
        offset = 216;
        break;
      case 39:
        offset = 221;
        break;
      case 40:
        offset = 82;
        break;
      case 41:
        offset = 249;
        break;
      case 42:
        offset = 166;
        break;
      case 43:
        offset = 97;
        break;
      case 44:
        offset = 94;
        break;
      case 45:
        offset = 184;
        break;
      case 46:
        offset = 27;
        break;
      case 47:
        offset = 212;
        break;
      case 48:
        offset = 74;
        break;
      case 49:
        offset = 141;
        break;
      case 50:
        offset = 21;
        break;
      case 51:
        offset = 108;
        break;
      case 52:
        offset = 17;
        break;
      case 53:
        offset = 165;
        break;
      case 54:
        offset = 207;
        break;
      case 55:
        offset = 230;
        break;
      case 56:
        offset = 10;
        break;
      case 57:
        offset = 158;
        break;
      case 58:
        offset = 128;
        break;
      case 59:
        offset = 56;
        break;
      case 60:
        offset = 211;
        break;
      case 61:
        offset = 58;
        break;
      case 62:
        offset = 54;
        break;
      case 63:
        offset = 18;
        break;
      case 64:
        offset = 44;
        break;
      case 65:
        offset = 137;
        break;
      case 66:
        offset = 234;
        break;
      case 67:
        offset = 189;
        break;
      case 68:
        offset = 118;
        break;
      case 69:
        offset = 182;
        break;
      case 70:
        offset = 167;
        break;
      case 71:
        offset = 229;
        break;
      case 72:
        offset = 15;
        break;
      case 73:
        offset = 57;
        break;
      case 74:
        offset = 49;
        break;
      case 75:
        offset = 200;
        break;
      case 76:
        offset = 92;
        break;
      case 77:
        offset = 47;
        break;
      case 78:
        offset = 148;
        break;
      case 79:
        offset = 124;
        break;
      case 80:
        offset = 126;
        break;
      case 81:
        offset = 239;
        break;
      case 82:
        offset = 96;
        break;
      case 83:
        offset = 195;
        break;
      case 84:
        offset = 202;
        break;
      case 85:
        offset = 185;
        break;
      case 86:
        offset = 42;
        break;
      case 87:
        offset = 102;
        break;
      case 88:
        offset = 255;
        break;
      case 89:
        offset = 69;
        break;
      case 90:
        offset = 151;
        break;
      case 91:
        offset = 114;
        break;
      case 92:
        offset = 168;
        break;
      case 93:
        offset = 73;
        break;
      case 94:
        offset = 38;
        break;
      case 95:
        offset = 215;
        break;
      case 96:
        offset = 161;
        break;
      case 97:
        offset = 36;
        break;
      case 98:
        offset = 3;
        break;
      case 99:
        offset = 232;
        break;
      case 100:
        offset = 188;
        break;
      case 101:
        offset = 150;
        break;
      case 102:
        offset = 247;
        break;
      case 103:
        offset = 77;
        break;
      case 104:
        offset = 19;
        break;
      case 105:
        offset = 149;
        break;
      case 106:
        offset = 156;
        break;
      case 107:
        offset = 134;
        break;
      case 108:
        offset = 135;
        break;
      case 109:
        offset = 95;
        break;
      case 110:
        offset = 9;
        break;
      case 111:
        offset = 245;
        break;
      case 112:
        offset = 181;
        break;
      case 113:
        offset = 177;
        break;
      case 114:
        offset = 29;
        break;
      case 115:
        offset = 63;
        break;
      case 116:
        offset = 35;
        break;
      case 117:
        offset = 146;
        break;
      case 118:
        offset = 26;
        break;
      case 119:
        offset = 83;
        break;
      case 120:
        offset = 84;
        break;
      case 121:
        offset = 233;
        break;
      case 122:
        offset = 143;
        break;
      case 123:
        offset = 144;
        break;
      case 124:
        offset = 129;
        break;
      case 125:
        offset = 157;
        break;
      case 126:
        offset = 117;
        break;
      case 127:
        offset = 121;
        break;
      case 128:
        offset = 163;
        break;
      case 129:
        offset = 197;
        break;
      case 130:
        offset = 125;
        break;
      case 131:
        offset = 30;
        break;
      case 132:
        offset = 66;
        break;
      case 133:
        offset = 226;
        break;
      case 134:
        offset = 5;
        break;
      case 135:
        offset = 101;
        break;
      case 136:
        offset = 180;
        break;
      case 137:
        offset = 115;
        break;
      case 138:
        offset = 241;
        break;
      case 139:
        offset = 76;
        break;
      case 140:
        offset = 198;
        break;
      case 141:
        offset = 22;
        break;
      case 142:
        offset = 59;
        break;
      case 143:
        offset = 113;
        break;
      case 144:
        offset = 240;
        break;
      case 145:
        offset = 34;
        break;
      case 146:
        offset = 251;
        break;
      case 147:
        offset = 225;
        break;
      case 148:
        offset = 159;
        break;
      case 149:
        offset = 116;
        break;
      case 150:
        offset = 208;
        break;
      case 151:
        offset = 2;
        break;
      case 152:
        offset = 23;
        break;
      case 153:
        offset = 194;
        break;
      case 154:
        offset = 88;
        break;
      case 155:
        offset = 110;
        break;
      case 156:
        offset = 72;
        break;
      case 157:
        offset = 196;
        break;
      case 158:
        offset = 71;
        break;
      case 159:
        offset = 16;
        break;
      case 160:
        offset = 131;
        break;
      case 161:
        offset = 190;
        break;
      case 162:
        offset = 100;
        break;
      case 163:
        offset = 130;
        break;
      case 164:
        offset = 122;
        break;
      case 165:
        offset = 123;
        break;
      case 166:
        offset = 78;
        break;
      case 167:
        offset = 33;
        break;
      case 168:
        offset = 152;
        break;
      case 169:
        offset = 223;
        break;
      case 170:
        offset = 176;
        break;
      case 171:
        offset = 37;
        break;
      case 172:
        offset = 112;
        break;
      case 173:
        offset = 86;
        break;
      case 174:
        offset = 183;
        break;
      case 175:
        offset = 153;
        break;
      case 176:
        offset = 154;
        break;
      case 177:
        offset = 227;
        break;
      case 178:
        offset = 219;
        break;
      case 179:
        offset = 210;
        break;
      case 180:
        offset = 140;
        break;
      case 181:
        offset = 20;
        break;
      case 182:
        offset = 1;
        break;
      case 183:
        offset = 105;
        break;
      case 184:
        offset = 14;
        break;
      case 185:
        offset = 11;
        break;
      case 186:
        offset = 24;
        break;
      case 187:
        offset = 204;
        break;
      case 188:
        offset = 55;
        break;
      case 189:
        offset = 220;
        break;
      case 190:
        offset = 136;
        break;
      case 191:
        offset = 201;
        break;
      case 192:
        offset = 39;
        break;
      case 193:
        offset = 254;
        break;
      case 194:
        offset = 32;
        break;
      case 195:
        offset = 138;
        break;
      case 196:
        offset = 244;
        break;
      case 197:
        offset = 178;
        break;
      case 198:
        offset = 250;
        break;
      case 199:
        offset = 67;
        break;
      case 200:
        offset = 155;
        break;
      case 201:
        offset = 147;
        break;
      case 202:
        offset = 235;
        break;
      case 203:
        offset = 46;
        break;
      case 204:
        offset = 145;
        break;
      case 205:
        offset = 248;
        break;
      case 206:
        offset = 53;
        break;
      case 207:
        offset = 7;
        break;
      case 208:
        offset = 179;
        break;
      case 209:
        offset = 120;
        break;
      case 210:
        offset = 142;
        break;
      case 211:
        offset = 98;
        break;
      case 212:
        offset = 8;
        break;
      case 213:
        offset = 175;
        break;
      case 214:
        offset = 193;
        break;
      case 215:
        offset = 70;
        break;
      case 216:
        offset = 209;
        break;
      case 217:
        offset = 104;
        break;
      case 218:
        offset = 109;
        break;
      case 219:
        offset = 206;
        break;
      case 220:
        offset = 93;
        break;
      case 221:
        offset = 40;
        break;
      case 222:
        offset = 48;
        break;
      case 223:
        offset = 91;
        break;
      case 224:
        offset = 75;
        break;
      case 225:
        offset = 43;
        break;
      case 226:
        offset = 199;
        break;
      case 227:
        offset = 246;
        break;
      case 228:
        offset = 160;
        break;
      case 229:
        offset = 28;
        break;
      case 230:
        offset = 205;
        break;
      case 231:
        offset = 65;
        break;
      case 232:
        offset = 228;
        break;
      case 233:
        offset = 253;
        break;
      case 234:
        offset = 50;
        break;
      case 235:
        offset = 85;
        break;
      case 236:
        offset = 187;
        break;
      case 237:
        offset = 162;
        break;
      case 238:
        offset = 13;
        break;
      case 239:
        offset = 87;
        break;
      case 240:
        offset = 191;
        break;
      case 241:
        offset = 119;
        break;
      case 242:
        offset = 186;
        break;
      case 243:
        offset = 252;
        break;
      case 244:
        offset = 41;
        break;
      case 245:
        offset = 172;
        break;
      case 246:
        offset = 170;
        break;
      case 247:
        offset = 132;
        break;
      case 248:
        offset = 174;
        break;
      case 249:
        offset = 238;
        break;
      case 250:
        offset = 31;
        break;
      case 251:
        offset = 111;
        break;
      case 252:
        offset = 217;
        break;
      case 253:
        offset = 60;
        break;
      case 254:
        offset = 139;
        break;
      default:
        offset = 79;
        break;
      }
      int base = offset;
      int mixed;
      // Both running keys come from seed XOR key: the even key from its low byte and the odd key
      // from the next byte, each minus the base and brought back into 0..255. Example: a low byte
      // of 5 with base 20 gives -15, which becomes 241.
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys. After each char is changed, its key is
      // rotated right by three within eight bits and XORed with the new char: a key of 0x10
      // rotates to 0x02 before that XOR. Since each new key depends on the changed char, altering
      // one char alters every later char of the same parity.
      for (int pos = 0; pos < chars.length; pos++) {
        char c = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // The result is interned and stored, so this slot is never decoded again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Throws its argument unchanged without declaring it, because the cast to the type parameter is
   * erased and checked throwables pass through unchecked. It never returns a value; the
   * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees that
   * path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
