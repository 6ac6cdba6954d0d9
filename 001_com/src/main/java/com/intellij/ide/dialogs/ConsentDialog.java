/*
 * A modal IDE dialog that shows a consent panel, a proxy-settings link and a gray hint label, then
 * passes a boolean choice to a ConnectionLock when OK is pressed. Most members read and write
 * fields and call methods through ArgumentPacker.resolveField and resolveMethod, using numeric ids
 * and long keys derived by XOR. They unwrap InvocationTargetException so the target's own
 * exception surfaces, and rethrow any Throwable unchanged. Flow runs constructor, then showDialog,
 * then applyChoice updates from the panel, then doOKAction. Many branches turn on whether
 * ClientUtil.getStrings() is null. Text comes from a string table built once in the static block
 * and decoded on demand by decodeString.
 */
package com.intellij.ide.dialogs;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.eventlog.FusEventLogger;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The dialog hands itself to ConsentPanel in the constructor as that panel's ConsentDialogHost, so
 * the host methods below are reached from the panel side as well as from DialogWrapper.
 */
final class ConsentDialog extends DialogWrapper implements ConsentDialogHost {
  /**
   * Created exactly once in the constructor with a key derived from the session key, the listener
   * and this dialog, and registered for disposal together with the dialog.
   */
  private final ConsentPanel centerPanel;
  /**
   * Assigned before the panel is built because the panel constructor receives the same listener;
   * doOKAction later reads a ConnectionLock field back to report the final choice.
   */
  private final ConnectionLock listener;

  /**
   * Colored gray in the constructor; its text comes only from setLabelText, and
   * createSouthAdditionalPanel places a label field beside the proxy link.
   */
  private final JLabel hintLabel;

  /**
   * Choice state; no line in this class assigns these two flags directly, all writes go through
   * resolved fields in the constructor and applyChoice.
   */
  private boolean accepted;
  private boolean dontAskAgain;

  /**
   * Piece table filled by the static block; decodeString picks entries by index and decrypts them
   * a second time.
   */
  private static final String[] strings;
  /**
   * Same length as the table (eight); each slot stays null until decodeString first decrypts that
   * entry, then holds the interned result.
   */
  private static final String[] decodedCache;

  // Builds the encrypted string table used by decodeString.
  static {
    // One eight-slot array collects the pieces of both passes, because count is never reset
    // between them.
    String[] decrypted = new String[8];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    // Length of the first piece; every later length is read from the char that directly follows
    // the previous piece.
    char partLength = '\f';
    // Starts at -1 because the loop pre-increments: the first piece begins at 0, and after a
    // 12-char piece position becomes 12, the char there gives the next length, and the next piece
    // starts at 13.
    int position = -1;
    // Combined with a per-index mask, so each char is XORed with key ^ mask; for index 1 in the
    // first pass that is 50 ^ 46 = 28.
    int key = 50;
    // -1 marks the first pass (default branch); 0 marks the second pass, which publishes the
    // finished table.
    int phase = -1;
    while (true) {
      position++;
      String part = source.substring(position, position + partLength);
      char[] chars = part.toCharArray();
      int length = chars.length;
      int index = 0;
      // Makes the inner loop run once even for a piece of zero or one char, since the while test
      // alone would skip it.
      boolean first = length <= 1;
      while (first || index < length) {
        first = false;
        int mask;
        // The mask cycles through seven values by index modulo 7, so index 8 reuses the mask of
        // index 1.
        switch (index % 7) {
          case 0: mask = 101; break;
          case 1: mask = 46; break;
          case 2: mask = 81; break;
          case 3: mask = 7; break;
          case 4: mask = 97; break;
          case 5: mask = 84; break;
          default: mask = 41; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      // Interning lets equal pieces share one String instance.
      String value = new String(chars).intern();
      switch (phase) {
        // Second pass: keep storing pieces until the source is used up, then expose the array as
        // strings with an empty cache of equal size.
        case 0:
          decrypted[count++] = value;
          if ((position += partLength) < sourceLength) {
            partLength = source.charAt(position);
            continue;
          }
          strings = decrypted;
          decodedCache = new String[8];
          break;
        // First pass: after its last piece, switch to the second source with length 18, key 72 and
        // phase 0, restarting at position -1.
        default:
          decrypted[count++] = value;
          if ((position += partLength) < sourceLength) {
            partLength = source.charAt(position);
            continue;
          }
          source = "";
          sourceLength = ""
              .length();
          partLength = '\u0012';
          position = -1;
          key = 72;
          phase = 0;
          continue;
      }
      // Only reached after phase 0 finishes; this break leaves the outer while(true).
      break;
    }
  }

  /**
   * All three derived keys and every reflective lookup in the constructor use the same session
   * key, so a different key resolves different members.
   */
  ConsentDialog(long sessionObfuscatingKey, ConnectionLock listener) {
    // No parent, may act as a parent for child dialogs, and modal to the whole IDE.
    super(null, true, DialogWrapper.IdeModalityType.IDE);
    long panelKey = sessionObfuscatingKey ^ 0x7f33031255ecL;
    long labelKey = sessionObfuscatingKey ^ 0x5576db75d54bL;
    long messageKey = sessionObfuscatingKey ^ 0x76a65e50029bL;
    try {
      // Whether this returns null picks the OK-label branch below.
      String[] strings = ClientUtil.getStrings();
      // Sets the flag that the label branch reads back at once, so with these two writes the
      // branch depends only on strings.
      ArgumentPacker.resolveField(6522372434477930904L, sessionObfuscatingKey).setBoolean(this, true);
      ArgumentPacker.resolveField(6522477307601084114L, sessionObfuscatingKey).setBoolean(this, false);
      // Must be assigned before the next statement reads the label back through a resolved field
      // and colors it.
      hintLabel = new JLabel();
      ((JLabel) ArgumentPacker.resolveField(6522541169406300726L, sessionObfuscatingKey).get(this)).setForeground(JBColor.GRAY);
      this.listener = listener;
      centerPanel = new ConsentPanel(panelKey, listener, this);
      ((ConsentPanel) ArgumentPacker.resolveField(6522572778893860441L, sessionObfuscatingKey).get(this))
        .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
      String label;
      // With the flag just set to true, this reduces to strings == null: a decoded text resolved
      // through a static method, otherwise a text built from a field value and messageKey.
      if (strings == null && ArgumentPacker.resolveField(6522372434477930904L, sessionObfuscatingKey).getBoolean(this)) {
        Object[] args = ArgumentPacker.pack(labelKey,
          decodeString(-602266650 - -(char) -4067, -602266650 - -(char) -2349, (int) sessionObfuscatingKey),
          new Object[0]);
        Method method = ArgumentPacker.resolveMethod(6358635054769208961L, sessionObfuscatingKey);
        try {
          label = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          // Unwraps the reflection wrapper so the caller sees the invoked method's own exception.
          throw e.getTargetException();
        }
      }
      else {
        Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(6522642840147838466L, sessionObfuscatingKey).get(this), messageKey);
        Method method = ArgumentPacker.resolveMethod(6522752883704839106L, sessionObfuscatingKey);
        try {
          label = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The OK text is set before init(), so the button built by init carries it.
      setOKButtonText(label);
      // Disables cancel first; its button exists only after init(), so hiding it has to follow
      // that call.
      getCancelAction().setEnabled(false);
      init();
      getButton(getCancelAction()).setVisible(false);
      // Ties the panel's disposal to the dialog's disposable, so closing the dialog releases the
      // panel too.
      Disposer.register(getDisposable(),
        (ConsentPanel) ArgumentPacker.resolveField(6522572778893860441L, sessionObfuscatingKey).get(this));
    }
    catch (Throwable t) {
      // The rethrow(t) call never returns; writing it as a throw expression satisfies the
      // compiler's return checks.
      throw rethrow(t);
    }
  }

  /**
   * Builds the proxy link: its label comes from a static method given a decoded string and a key
   * derived from the argument, and clicking it runs openProxySettings.
   */
  private JComponent createLinkComponent(long key) {
    try {
      Object[] args = ArgumentPacker.pack(key ^ 0x7d73e57ed7b4L,
        decodeString(-502260240 - 1779, -502260240 - -7394, (int) key), new Object[0]);
      Method method = ArgumentPacker.resolveMethod(6539579472014113918L, key);
      String linkLabel;
      try {
        linkLabel = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ActionLink(linkLabel, this::openProxySettings);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Packs its three arguments into one 64-bit key and asks an object read from a field to create
   * the session for the given context.
   */
  ConsentSession createSession(short index0, short index1, ActionContext context, int index2) {
    try {
      // index0 fills bits 48 to 63, index1 bits 32 to 47 and index2 bits 0 to 31; for example (1,
      // 2, 3) gives 0x0001000200000003, and the shifts drop sign extension of negative shorts.
      long objectIndex = ((long) index0) << 48 | (((long) index1) << 48) >>> 16 | (((long) index2) << 32) >>> 32;
      long sessionKey = objectIndex ^ 0x164d7a33ade0L;
      Object panel = ArgumentPacker.resolveField(-5687288521239284273L, objectIndex).get(this);
      Object[] args = ArgumentPacker.pack(context, sessionKey);
      Method method = ArgumentPacker.resolveMethod(-5680018334378759872L, objectIndex);
      try {
        return (ConsentSession) method.invoke(panel, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public @Nullable JComponent getPreferredFocusedComponent() {
    try {
      long key = 29938162500511L;
      long focusKey = key ^ 0x963a56c4a56L;
      String[] strings = ClientUtil.getStrings();
      Object panel = ArgumentPacker.resolveField(-9204839887654091620L, key).get(this);
      Object[] args = ArgumentPacker.pack(focusKey);
      Method method = ArgumentPacker.resolveMethod(-9187884432007537836L, key);
      JComponent actualFocused;
      try {
        actualFocused = (JComponent) method.invoke(panel, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Falls back to DialogWrapper's default only when the panel returned null and strings is
      // null; otherwise the panel's answer, even null, is used.
      return actualFocused != null || strings != null ? actualFocused : super.getPreferredFocusedComponent();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected JComponent createCenterPanel() {
    try {
      return (ConsentPanel) ArgumentPacker.resolveField(231260662252341224L, 96234774724843L).get(this);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected @Nullable Border createContentPaneBorder() {
    return null;
  }

  @Override
  protected JComponent createSouthPanel() {
    JComponent result = super.createSouthPanel();
    result.setBorder(createDefaultBorder());
    return result;
  }

  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    setAutoAdjustable(false);
  }

  @Override
  protected @NotNull ActionListener createCancelAction() {
    return this::onCancel;
  }

  @Override
  public void doCancelAction(AWTEvent source) {
    try {
      long key = 102640516299424L;
      String[] strings = ClientUtil.getStrings();
      if (strings != null) {
        return;
      }
      if (source instanceof WindowEvent && source.getID() == WindowEvent.WINDOW_CLOSING) {
        Object[] args = ArgumentPacker.pack();
        Method method = ArgumentPacker.resolveMethod(8737502440217675452L, key);
        try {
          method.invoke(this, args);
          return;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.doCancelAction(source);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      long key = 53847111674070L;
      Object[] args = ArgumentPacker.pack();
      Method method = ArgumentPacker.resolveMethod(-6109214749906610998L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void doOKAction() {
    try {
      long data = 38272524942392L;
      // Each step uses its own key derived by XOR from data, so every resolved call gets a
      // distinct argument.
      long validateKey = data ^ 0x11ee5e1535dcL;
      long loggerKey = data ^ 0x6e05e7af385L;
      long acceptedKey = data ^ 0x6bb1b25a3310L;
      long declinedKey = data ^ 0x142b148a86d4L;
      long applyKey = data ^ 0x14e77e5d8cd2L;
      long finishKey = data ^ 0x25b9b57bf0d8L;
      long choiceKey = data ^ 0x2b0c2dc067aeL;
      // Splits choiceKey back into the short, short, int triple, the reverse of the packing in
      // createSession: bits 48 to 63, bits 32 to 47, then the low 32 bits.
      int choiceIndex0 = (int) (choiceKey >>> 48);
      int choiceIndex1 = (int) (choiceKey << 16 >>> 48);
      int choiceIndex2 = (int) (choiceKey << 32 >>> 32);
      String[] strings = ClientUtil.getStrings();
      boolean proceed = ArgumentPacker.resolveField(-7277256061682438L, data).getBoolean(this);
      // Validation against the content pane runs only when the flag is false and strings is null;
      // its Boolean result replaces proceed.
      if (strings == null && !proceed) {
        Object[] args = ArgumentPacker.pack(getContentPane(), validateKey);
        Method method = ArgumentPacker.resolveMethod(-6853198163315057L, data);
        try {
          proceed = (Boolean) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Returning here comes before the inner try, so the finally block does not run and the
      // listener gets no report.
      if (!proceed) {
        return;
      }

      try {
        Object[] loggerArgs = ArgumentPacker.pack(loggerKey);
        Method loggerMethod = ArgumentPacker.resolveMethod(-171423407712073868L, data);
        FusEventLogger logger;
        try {
          logger = (FusEventLogger) loggerMethod.invoke(null, loggerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Re-reads the same flag, since validation above does not write it; true with strings null
        // takes the accepted call with an extra null argument, any other case the declined call.
        if (strings == null && ArgumentPacker.resolveField(-7277256061682438L, data).getBoolean(this)) {
          Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-6984746070809760L, data).get(this),
            ArgumentPacker.resolveField(-114057194293769024L, data).get(null), null, acceptedKey);
          Method method = ArgumentPacker.resolveMethod(-118095009878596135L, data);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(-6984746070809760L, data).get(this),
            ArgumentPacker.resolveField(-114057194293769024L, data).get(null), declinedKey);
          Method method = ArgumentPacker.resolveMethod(-118015463783993684L, data);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] applyArgs = ArgumentPacker.pack(applyKey, ArgumentPacker.resolveField(-6984746070809760L, data).get(this));
        Method applyMethod = ArgumentPacker.resolveMethod(-6821964613915336L, data);
        try {
          // Applies the outcome using the listener field, after the accepted or declined call and
          // before the logger's finish call.
          applyMethod.invoke(null, applyArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] finishArgs = ArgumentPacker.pack(finishKey);
        Method finishMethod = ArgumentPacker.resolveMethod(-171214715858319273L, data);
        try {
          finishMethod.invoke(logger, finishArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Closes the dialog with the OK exit code only after logging and applying succeed.
        super.doOKAction();
      }
      finally {
        // Runs even when logging or applying throws, so the listener always hears the choice once
        // proceed was true.
        ConnectionLock listener = (ConnectionLock) ArgumentPacker.resolveField(-6984746070809760L, data).get(this);
        boolean choice = ArgumentPacker.resolveField(-7277256061682438L, data).getBoolean(this);
        if (strings == null) {
          // With strings null the value sent is the opposite of the stored flag; with strings
          // non-null it is sent unchanged.
          choice = !choice;
        }
        Object[] args = ArgumentPacker.pack((short) choiceIndex0, (short) choiceIndex1, choiceIndex2, choice);
        Method method = ArgumentPacker.resolveMethod(-25010790672146661L, data);
        try {
          method.invoke(listener, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void showDialog(long sessionObfuscatingKey) {
    try {
      long showKey = sessionObfuscatingKey ^ 0x22c0d4005a47L;
      SplashManagerKt.hideSplashBeforeShow(getWindow());
      Object[] args = ArgumentPacker.pack(showKey, ArgumentPacker.resolveField(254195064290385664L, sessionObfuscatingKey).get(this));
      Method method = ArgumentPacker.resolveMethod(268331408050976200L, sessionObfuscatingKey);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      show();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void applyChoice(short index0, short index1, boolean acceptedResult, int index2) {
    try {
      // Same packing as createSession: index0 in the top 16 bits, index1 in the next 16, index2 in
      // the low 32.
      long encryptedKey = ((long) index0) << 48 | (((long) index1) << 48) >>> 16 | (((long) index2) << 32) >>> 32;
      long updateKey = encryptedKey ^ 0x4b5667c87ce0L;
      int updateIndex0 = (int) (updateKey >>> 48);
      int updateIndex1 = (int) (updateKey << 16 >>> 48);
      int updateIndex2 = (int) (updateKey << 32 >>> 32);
      String[] strings = ClientUtil.getStrings();
      // The flag is stored before the strings check, so it is recorded even when the update below
      // is skipped.
      ArgumentPacker.resolveField(4218822718003558800L, encryptedKey).setBoolean(this, acceptedResult);
      if (strings != null) {
        return;
      }
      // A declined result also sets a second flag to true; an accepted result leaves it as it was.
      if (!acceptedResult) {
        ArgumentPacker.resolveField(4218787947647057626L, encryptedKey).setBoolean(this, true);
      }
      // The split key is passed as (short, short, int), the same shape updateOkButtonText takes.
      Object[] args = ArgumentPacker.pack((short) updateIndex0, (short) updateIndex1, updateIndex2);
      Method method = ArgumentPacker.resolveMethod(4229543011289761126L, encryptedKey);
      try {
        method.invoke(this, args);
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
   * Picks the OK label from the same decoded texts and fallback as the constructor, then applies
   * it with setOKButtonText.
   */
  private void updateOkButtonText(short index0, short index1, int index2) {
    try {
      long encryptedKey = ((long) index0) << 48 | (((long) index1) << 48) >>> 16 | (((long) index2) << 32) >>> 32;
      long messageKey = encryptedKey ^ 0x45e44995c9a3L;
      long fallbackKey = encryptedKey ^ 0x6634ccb01e73L;
      String[] strings = ClientUtil.getStrings();
      String label;
      // With strings null and the flag set, index2 > 0 picks one of two decoded texts according to
      // a second flag, both resolved through the same static method.
      if (strings == null && ArgumentPacker.resolveField(5074448191059608944L, encryptedKey).getBoolean(this)) {
        Object result = this;
        if (index2 > 0) {
          if (ArgumentPacker.resolveField(5074551960334221882L, encryptedKey).getBoolean(this)) {
            Object[] args = ArgumentPacker.pack(messageKey,
              decodeString(1325117700 - (char) -22501, 1325117700 - 27474, (int) encryptedKey), new Object[0]);
            Method method = ArgumentPacker.resolveMethod(4960284488287216233L, encryptedKey);
            try {
              result = method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          else {
            Object[] args = ArgumentPacker.pack(messageKey,
              decodeString(1325117700 - (char) -22500, -1325117700 - -19936, (int) encryptedKey), new Object[0]);
            Method method = ArgumentPacker.resolveMethod(4960284488287216233L, encryptedKey);
            try {
              result = method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        label = (String) result;
      }
      else {
        // Otherwise the label is built from a field value and fallbackKey, as in the constructor's
        // else branch.
        Object[] args = ArgumentPacker.pack(ArgumentPacker.resolveField(5074718438285499114L, encryptedKey).get(this), fallbackKey);
        Method method = ArgumentPacker.resolveMethod(5074828503313131306L, encryptedKey);
        try {
          label = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      setOKButtonText(label);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setLabelText(@Nullable long labelTextKey, @Nullable String text) {
    try {
      String[] strings = ClientUtil.getStrings();
      JLabel label = (JLabel) ArgumentPacker.resolveField(-3724300690357795614L, labelTextKey).get(this);
      String value = text;
      // With strings null, null text is shown as an empty string; otherwise text is passed through
      // as is.
      if (strings == null) {
        value = value == null ? "" : text;
      }
      label.setText(value);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public JButton getOkButton() {
    return getButton(getOKAction());
  }

  @NotNull
  protected JPanel createSouthAdditionalPanel() {
    try {
      long componentRefKey = 5587064026562L;
      long linkKey = componentRefKey ^ 0x35ad34e72e67L;
      String[] strings = ClientUtil.getStrings();
      JPanel panel = new JPanel(new FlowLayout());
      Object[] args = ArgumentPacker.pack(linkKey);
      Method method = ArgumentPacker.resolveMethod(8512520467083015011L, componentRefKey);
      JComponent component;
      try {
        component = (JComponent) method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(component);
      if (strings == null) {
        panel.add(Box.createHorizontalStrut(20));
        panel.add((JLabel) ArgumentPacker.resolveField(8510858861173735086L, componentRefKey).get(this));
        return panel;
      }
      // With strings non-null the gap and label are left out; a static method receives 20 instead,
      // and the panel holds only the link.
      Object[] reportArgs = ArgumentPacker.pack(20);
      Method reportMethod = ArgumentPacker.resolveMethod(8512459542563507071L, componentRefKey);
      try {
        reportMethod.invoke(null, reportArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The cancel listener from createCancelAction; the event is ignored and a resolved no-argument
   * method on this dialog runs instead.
   */
  private void onCancel(@SuppressWarnings("unused") ActionEvent event) {
    try {
      long key = 131290501102024L;
      Object[] args = ArgumentPacker.pack();
      Method method = ArgumentPacker.resolveMethod(4191147133495526868L, key);
      try {
        method.invoke(this, args);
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
   * The proxy link's handler: gets an object from a static method, calls a method on it with a
   * static field and a derived key, then opens the HTTP proxy settings over this dialog's content
   * panel.
   */
  private void openProxySettings(@SuppressWarnings("unused") ActionEvent event) {
    try {
      long classRefKey = 81775177989483L;
      long lookupKey = classRefKey ^ 0x6e709e5572d6L;
      long showDialogKey = classRefKey ^ 0x7842dbadc0c9L;
      Object[] args = ArgumentPacker.pack(lookupKey);
      Method method = ArgumentPacker.resolveMethod(8993006489762072103L, classRefKey);
      Object target;
      try {
        target = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(9167535567022673299L, classRefKey).get(null), showDialogKey);
      Method reportMethod = ArgumentPacker.resolveMethod(9135928635673914686L, classRefKey);
      try {
        reportMethod.invoke(target, reportArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HttpConfigurable.editConfigurable(getContentPanel());
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Always ends by throwing IllegalStateException with a message formatted from decoded texts.
   */
  private static void throwError(int classSwitchValue) {
    long classKey = 8147497276809L;
    String[] cachedValue = ClientUtil.getStrings();
    String format = decodeString(-55704750 - -5506, 55704750 - 2690, (int) classKey);
    Object[] args = new Object[2];
    args[0] = decodeString(-55704750 - -5507, 55704750 - 27091, (int) classKey);
    // The second format argument is set only when cachedValue is null (one text for 1, another for
    // any other value); otherwise it stays null and String.format prints it as "null".
    if (cachedValue == null) {
      switch (classSwitchValue) {
        case 1:
          args[1] = decodeString(-55704750 - -5509, -55704750 - -25082, (int) classKey);
          break;
        default:
          args[1] = decodeString(-55704750 - -5508, 55704750 - 15915, (int) classKey);
          break;
      }
    }
    String message = String.format(format, args);
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged.
   */
  private static IllegalStateException wrapException(IllegalStateException error) {
    return error;
  }

  // Decrypts and caches one entry of the string table.
  private static String decodeString(final int classId, final int keyId, final int index) {
    // The low 16 bits of classId ^ index ^ 0x4d59 select the entry, and the same index is used for
    // both the table and the cache.
    final int deobfuscateIndex = (classId ^ index ^ 0x4d59) & 0xFFFF;
    // A cache hit returns at once, so each entry is decrypted at most once per class load.
    if (decodedCache[deobfuscateIndex] != null) {
      return decodedCache[deobfuscateIndex];
    }
    final char[] secretString = strings[deobfuscateIndex].toCharArray();
    // The low byte of the entry's first char selects classMask from the 256-case switch below.
    int mask = (int) secretString[0] & 0xFF;
    int classMask = 0;
    switch (mask) {
      case 0: classMask = 91; break;
      case 1: classMask = 59; break;
      case 2: classMask = 33; break;
      case 3: classMask = 149; break;
      case 4: classMask = 150; break;
      case 5: classMask = 86; break;
      case 6: classMask = 131; break;
      case 7: classMask = 241; break;
      case 8: classMask = 57; break;
      case 9: classMask = 30; break;
      case 10: classMask = 128; break;
      case 11: classMask = 90; break;
      case 12: classMask = 76; break;
      case 13: classMask = 106; break;
      case 14: classMask = 194; break;
      case 15: classMask = 69; break;
      case 16: classMask = 211; break;
      case 17: classMask = 17; break;
      case 18: classMask = 93; break;
      case 19: classMask = 37; break;
      case 20: classMask = 113; break;
      case 21: classMask = 137; break;
      case 22: classMask = 119; break;
      case 23: classMask = 124; break;
      case 24: classMask = 6; break;
      case 25: classMask = 156; break;
      case 26: classMask = 46; break;
      case 27: classMask = 248; break;
      case 28: classMask = 190; break;
      case 29: classMask = 52; break;
      case 30: classMask = 13; break;
      case 31: classMask = 7; break;
      case 32: classMask = 2; break;
      case 33: classMask = 175; break;
      case 34: classMask = 99; break;
      case 35: classMask = 8; break;
      case 36: classMask = 176; break;
      case 37: classMask = 126; break;
      case 38: classMask = 41; break;
      case 39: classMask = 243; break;
      case 40: classMask = 141; break;
      case 41: classMask = 0; break;
      case 42: classMask = 12; break;
      case 43: classMask = 18; break;
      case 44: classMask = 92; break;
      case 45: classMask = 231; break;
      case 46: classMask = 255; break;
      case 47: classMask = 55; break;
      case 48: classMask = 217; break;
      case 49: classMask = 178; break;
      case 50: classMask = 101; break;
      case 51: classMask = 95; break;
      case 52: classMask = 103; break;
      case 53: classMask = 230; break;
      case 54: classMask = 143; break;
      case 55: classMask = 163; break;
      case 56: classMask = 224; break;
      case 57: classMask = 34; break;
      case 58: classMask = 215; break;
      case 59: classMask = 183; break;
      case 60: classMask = 151; break;
      case 61: classMask = 122; break;
      case 62: classMask = 127; break;
      case 63: classMask = 228; break;
      case 64: classMask = 246; break;
      case 65: classMask = 29; break;
      case 66: classMask = 166; break;
      case 67: classMask = 31; break;
      case 68: classMask = 43; break;
      case 69: classMask = 161; break;
      case 70: classMask = 220; break;
      case 71: classMask = 180; break;
      case 72: classMask = 249; break;
      case 73: classMask = 45; break;
      case 74: classMask = 65; break;
      case 75: classMask = 223; break;
      case 76: classMask = 116; break;
      case 77: classMask = 78; break;
      case 78: classMask = 187; break;
      case 79: classMask = 195; break;
      case 80: classMask = 24; break;
      case 81: classMask = 182; break;
      case 82: classMask = 44; break;
      case 83: classMask = 5; break;
      case 84: classMask = 100; break;
      case 85: classMask = 132; break;
      case 86: classMask = 114; break;
      case 87: classMask = 184; break;
      case 88: classMask = 71; break;
      case 89: classMask = 197; break;
      case 90: classMask = 207; break;
      case 91: classMask = 185; break;
      case 92: classMask = 244; break;
      case 93: classMask = 63; break;
      case 94: classMask = 218; break;
      case 95: classMask = 49; break;
      case 96: classMask = 134; break;
      case 97: classMask = 157; break;
      case 98: classMask = 98; break;
      case 99: classMask = 232; break;
      case 100: classMask = 225; break;
      case 101: classMask = 72; break;
      case 102: classMask = 109; break;
      case 103: classMask = 208; break;
      case 104: classMask = 135; break;
      case 105: classMask = 123; break;
      case 106: classMask = 117; break;
      case 107: classMask = 206; break;
      case 108: classMask = 239; break;
      case 109: classMask = 133; break;
      case 110: classMask = 87; break;
      case 111: classMask = 75; break;
      case 112: classMask = 104; break;
      case 113: classMask = 226; break;
      case 114: classMask = 216; break;
      case 115: classMask = 196; break;
      case 116: classMask = 10; break;
      case 117: classMask = 112; break;
      case 118: classMask = 25; break;
      case 119: classMask = 11; break;
      case 120: classMask = 174; break;
      case 121: classMask = 54; break;
      case 122: classMask = 15; break;
      case 123: classMask = 39; break;
      case 124: classMask = 53; break;
      case 125: classMask = 168; break;
      case 126: classMask = 38; break;
      case 127: classMask = 188; break;
      case 128: classMask = 136; break;
      case 129: classMask = 50; break;
      case 130: classMask = 80; break;
      case 131: classMask = 201; break;
      case 132: classMask = 14; break;
      case 133: classMask = 198; break;
      case 134: classMask = 27; break;
      case 135: classMask = 56; break;
      case 136: classMask = 169; break;
      case 137: classMask = 4; break;
      case 138: classMask = 129; break;
      case 139: classMask = 171; break;
      case 140: classMask = 250; break;
      case 141: classMask = 40; break;
      case 142: classMask = 203; break;
      case 143: classMask = 173; break;
      case 144: classMask = 84; break;
      case 145: classMask = 139; break;
      case 146: classMask = 130; break;
      case 147: classMask = 214; break;
      case 148: classMask = 42; break;
      case 149: classMask = 94; break;
      case 150: classMask = 61; break;
      case 151: classMask = 254; break;
      case 152: classMask = 62; break;
      case 153: classMask = 247; break;
      case 154: classMask = 222; break;
      case 155: classMask = 1; break;
      case 156: classMask = 162; break;
      case 157: classMask = 32; break;
      case 158: classMask = 111; break;
      case 159: classMask = 70; break;
      case 160: classMask = 142; break;
      case 161: classMask = 68; break;
      case 162: classMask = 73; break;
      case 163: classMask = 193; break;
      case 164: classMask = 47; break;
      case 165: classMask = 219; break;
      case 166: classMask = 189; break;
      case 167: classMask = 160; break;
      case 168: classMask = 177; break;
      case 169: classMask = 20; break;
      case 170: classMask = 227; break;
      case 171: classMask = 253; break;
      case 172: classMask = 186; break;
      case 173: classMask = 144; break;
      case 174: classMask = 51; break;
      case 175: classMask = 245; break;
      case 176: classMask = 121; break;
      case 177: classMask = 210; break;
      case 178: classMask = 48; break;
      case 179: classMask = 251; break;
      case 180: classMask = 213; break;
      case 181: classMask = 154; break;
      case 182: classMask = 110; break;
      case 183: classMask = 167; break;
      case 184: classMask = 83; break;
      case 185: classMask = 35; break;
      case 186: classMask = 85; break;
      case 187: classMask = 146; break;
      case 188: classMask = 19; break;
      case 189: classMask = 22; break;
      case 190: classMask = 77; break;
      case 191: classMask = 240; break;
      case 192: classMask = 28; break;
      case 193: classMask = 64; break;
      case 194: classMask = 107; break;
      case 195: classMask = 192; break;
      case 196: classMask = 89; break;
      case 197: classMask = 234; break;
      case 198: classMask = 179; break;
      case 199: classMask = 79; break;
      case 200: classMask = 97; break;
      case 201: classMask = 81; break;
      case 202: classMask = 205; break;
      case 203: classMask = 125; break;
      case 204: classMask = 66; break;
      case 205: classMask = 235; break;
      case 206: classMask = 145; break;
      case 207: classMask = 209; break;
      case 208: classMask = 233; break;
      case 209: classMask = 67; break;
      case 210: classMask = 229; break;
      case 211: classMask = 170; break;
      case 212: classMask = 159; break;
      case 213: classMask = 3; break;
      case 214: classMask = 252; break;
      case 215: classMask = 202; break;
      case 216: classMask = 165; break;
      case 217: classMask = 88; break;
      case 218: classMask = 102; break;
      case 219: classMask = 172; break;
      case 220: classMask = 199; break;
      case 221: classMask = 204; break;
      case 222: classMask = 212; break;
      case 223: classMask = 138; break;
      case 224: classMask = 147; break;
      case 225: classMask = 164; break;
      case 226: classMask = 120; break;
      case 227: classMask = 153; break;
      case 228: classMask = 191; break;
      case 229: classMask = 74; break;
      case 230: classMask = 23; break;
      case 231: classMask = 96; break;
      case 232: classMask = 16; break;
      case 233: classMask = 148; break;
      case 234: classMask = 60; break;
      case 235: classMask = 105; break;
      case 236: classMask = 26; break;
      case 237: classMask = 36; break;
      case 238: classMask = 118; break;
      case 239: classMask = 82; break;
      case 240: classMask = 140; break;
      case 241: classMask = 108; break;
      case 242: classMask = 58; break;
      case 243: classMask = 242; break;
      case 244: classMask = 221; break;
      case 245: classMask = 115; break;
      case 246: classMask = 236; break;
      case 247: classMask = 237; break;
      case 248: classMask = 21; break;
      case 249: classMask = 152; break;
      case 250: classMask = 181; break;
      case 251: classMask = 9; break;
      case 252: classMask = 158; break;
      case 253: classMask = 200; break;
      case 254: classMask = 155; break;
      default: classMask = 238;
    }
    // Two running keys start as the low and the high byte of (keyId ^ index) minus classMask,
    // wrapped into 0 to 255; for example, low byte 10 with classMask 30 gives -20, then 236.
    int translatorBackward = ((keyId ^ index) & 0xFF) - classMask;
    if (translatorBackward < 0) translatorBackward += 256;
    int translatorForward = (((keyId ^ index) & 0xFFFF) >>> 8) - classMask;
    if (translatorForward < 0) translatorForward += 256;
    // Even positions use the first key and odd positions the second, so each key changes only on
    // its own positions.
    for (int i = 0; i < secretString.length; i++) {
      if (i % 2 == 0) {
        secretString[i] = (char) (secretString[i] ^ translatorBackward);
        // After each char its key is rotated right by 3 within 8 bits (1 becomes 32) and XORed
        // with the decrypted char, so every later char depends on all earlier ones.
        translatorBackward = ((translatorBackward >>> 3) | (translatorBackward << 5)) & 0xFF;
        translatorBackward = (translatorBackward ^ (int) secretString[i]) & 0xFF;
      } else {
        secretString[i] = (char) (secretString[i] ^ translatorForward);
        translatorForward = ((translatorForward >>> 3) | (translatorForward << 5)) & 0xFF;
        translatorForward = (translatorForward ^ (int) secretString[i]) & 0xFF;
      }
    }
    // Interned and cached, so later calls with the same selector get the same instance.
    decodedCache[deobfuscateIndex] = new String(secretString).intern();
    return decodedCache[deobfuscateIndex];
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked Throwables are thrown without
   * being declared or wrapped; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T { throw (T) exception; }
}
