/*
 * Builds a settings-style panel for a model of type k and wires its widgets to that model in both
 * directions. b_6 lays out four stacked rows with a GridBag: an HTML text pane, a label-and-state
 * row from v, a checkbox options section from the instance b(model, button, key), and a status
 * section that holds two buttons above a busy label. Nearly every call to another class goes
 * through ArgumentPacker, which resolves a Method or Field from a numeric id and a 64-bit key and
 * then invokes it. Each method builds its key from a short/short/int triple, or takes it as a
 * long, and XORs it with fixed constants to get one key per callee. Display strings come from d(),
 * which decodes entries of the table f on first use and caches them in j.
 */
package com.intellij.ide.v.v.b;

import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ide.remote.proxy.bo;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * The type argument binds E to the model class k, and this class supplies the concrete b_6 panel
 * builder.
 */
class O extends E<com.intellij.ide.v.v.v.k> {
  /**
   * Holds the strings in the order the static initializer produced them. d() reads f[index] as the
   * input it decodes, so the index passed to d() must stay within this table's 35 slots.
   */
  private static final String[] f;
  /**
   * Caches d() results under the same index as f. A null slot means the entry has not been decoded
   * yet, so each string is decoded at most once and later calls return the interned result.
   */
  private static final String[] j;

  // Builds the encrypted string table that d() decodes on demand.
  static {
    // Sized to match j; count advances by one for each chunk decoded, so it ends equal to the
    // number of chunks in both data segments.
    String[] decoded = new String[35];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // Only the first chunk's length comes from this literal. Each later length is read from the
    // character that follows the previous chunk in the data.
    char chunkLength = '\u001b';
    int position = -1;
    outer:
    while (true) {
      // The first segment uses seed 11 and the second uses 36 (set further down). Each character
      // is XORed with seed ^ mask, where mask cycles with period 7 over the character index; for
      // example, index 0 in the first segment uses 11 ^ 64 = 75 and index 3 uses 11 ^ 7 = 12.
      int seed = 11;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        // When the chunk has more than one character, the bound is checked from the start.
        // Otherwise checkEnd starts false, so the body runs once before the bound is tested.
        boolean checkEnd = chars.length > 1;
        while (!checkEnd || index < chars.length) {
          int mask;
          switch (index % 7) {
            case 0: { mask = 64; break; }
            case 1: { mask = 105; break; }
            case 2: { mask = 120; break; }
            case 3: { mask = 7; break; }
            case 4: { mask = 69; break; }
            case 5: { mask = 80; break; }
            // Index positions 5 and 6 share the same mask value, so a 7-cycle holds only six
            // distinct masks.
            default: { mask = 80; break; }
          }
          chars[index] = (char)(chars[index] ^ (seed ^ mask));
          index++;
          checkEnd = true;
        }
        // Interning makes equal decoded strings share one instance.
        decoded[count++] = new String(chars).intern();
        // Skips the chunk just decoded; the character now at position is the next chunk's length,
        // not part of any chunk.
        position += chunkLength;
        // Stage 0 marks the second segment. Only when that segment is used up are f and j
        // published and the outer loop left.
        if (stage == 0) {
          if (position >= dataLength) {
            f = decoded;
            j = new String[35];
            break outer;
          }
          chunkLength = data.charAt(position);
        } else {
          // While the first segment still has data, the outer loop restarts, which resets seed to
          // 11 and stage to -1 for the next chunk.
          if (position < dataLength) {
            chunkLength = data.charAt(position);
            continue outer;
          }
          // Moves on to the second segment. Position is set to -1 so that the increment below
          // lands on index 0, matching how the outer loop starts.
          data = "";
          dataLength = ""
              .length();
          chunkLength = '\u0013';
          position = -1;
        }
        seed = 36;
        position++;
        chunk = data.substring(position, position + chunkLength);
        stage = 0;
      }
    }
  }

  // The three key parts are combined into one 64-bit key.
  O(@NotNull com.intellij.ide.v.v.v.k model, short keyHigh, short keyMid, int keyLow) {
    // Passes the model to E together with two values derived from the combined key. For keyHigh 1,
    // keyMid 2 and keyLow 3, the combination is 0x0001000200000003. keyMid and keyLow are shifted
    // up and then back down with >>>, so a negative value adds only its own 16 or 32 bits and no
    // sign-extension bits.
    super(model,
          ((long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32) ^ 0x4b99121c5772L,
          com.intellij.ide.async.T.b(((long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32) ^ 0x24fc579c878L,
                                 d(1038729750 - (char) -7568, -1038729750 - -(char) -11371,
                                   (int)((long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32))));
  }

  /**
   * Assembles the whole panel top to bottom. It builds the pieces first: button, pane, busy label,
   * second button, button stack, options section and status section. Only after that does it add
   * the rows to mainPanel in display order. Any Throwable from a reflective call is unwrapped and
   * then rethrown unchecked at the end.
   */
  @Override
  @NotNull
  JPanel b_6(short keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilds the same 64-bit key the caller split into three parts. Each XOR below derives a
      // separate key for one callee, and the resolver needs the matching key for each lookup.
      long key = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long panelKey = key ^ 0x261974fa6a17L;
      // Splitting is the inverse of the combination. The top 16 bits, the next 16 bits and the low
      // 32 bits give back the short, short and int that the callee recombines; for
      // 0x0001000200000003 this gives 1, 2 and 3.
      int panelKeyHigh = (int)(panelKey >>> 48);
      int panelKeyMid = (int)(panelKey << 16 >>> 48);
      int panelKeyLow = (int)(panelKey << 32 >>> 32);
      long textKey = key ^ 0x1c552cb92a59L;
      long buttonKey = key ^ 0x37546ac1b313L;
      long listenerKey = key ^ 0x25fe4fd4907bL;
      long secondButtonKey = key ^ 0x102bc44106dL;
      long buttonRowKey = key ^ 0x7f0a457288d8L;
      long stackKey = key ^ 0x4fbbf3bd2878L;
      int stackKeyHigh = (int)(stackKey >>> 48);
      int stackKeyMid = (int)(stackKey << 16 >>> 48);
      int stackKeyLow = (int)(stackKey << 32 >>> 32);
      long optionsKey = key ^ 0x4b667e1e240eL;
      long sectionKey = key ^ 0x2fa7e82bb99bL;
      long rowKey = key ^ 0x292c21c73d2aL;
      long statusSectionKey = key ^ 0x2126e00da1f0L;

      Object[] panelArgs = ArgumentPacker.pack((short)panelKeyHigh, (short)panelKeyMid, new GridBagLayout(), panelKeyLow);
      // resolveMethod maps the numeric id together with key to a Method. Invoking it with a null
      // target means the resolved method is static, while the calls that pass this target instance
      // methods of this class.
      Method createPanel = ArgumentPacker.resolveMethod(-6570597359460333585L, key);
      JBPanel mainPanel;
      try {
        mainPanel = (JBPanel)createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so that the callee's own exception reaches the outer
        // catch and is rethrown unchanged. This pattern repeats after every reflective invoke in
        // the class.
        throw e.getTargetException();
      }
      // Every cell this GridBag hands out fills both directions, is anchored top-left, and takes a
      // share of extra width. Vertical weight is set only where a row asks for it.
      GridBag gridBag = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);

      // The key for the text lookup is textKey, and an empty Object[] fills the varargs slot, so
      // no format arguments are supplied. The same lookup id is reused below for the pane text,
      // the busy label text, and the status title and description.
      Object[] buttonTextArgs = ArgumentPacker.pack(textKey, d(-735564840 - -4526, -735564840 - -18042, (int)key), new Object[0]);
      Method buttonTextLookup = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      Object buttonText;
      try {
        buttonText = buttonTextLookup.invoke(null, buttonTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The same field id is read again further down for the listener target, the options section
      // and the status section, so all of them work on this one model instance.
      com.intellij.ide.v.v.v.k model = (com.intellij.ide.v.v.v.k)ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      Object[] modelArgs = ArgumentPacker.pack(model);
      Method prepareModel = ArgumentPacker.resolveMethod(-6572844645202617187L, key);
      try {
        prepareModel.invoke(null, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The lambda calls model.U() each time the button fires. buttonKey is packed last, after the
      // text and the action.
      Object[] buttonArgs = ArgumentPacker.pack(buttonText, (Runnable)() -> model.U(), buttonKey);
      Method createButton = ArgumentPacker.resolveMethod(-6536858160337795735L, key);
      JButton button;
      try {
        button = (JButton)createButton.invoke(this, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      // Layers two loaded sheets on top of the default sheet; the order they are added decides
      // which rules win when rules conflict.
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(d(-735564840 - -4525, -735564840 - -20876, (int)key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(d(-735564840 - -4524, -735564840 - 1230, (int)key)));
      // setEditorKit replaces the pane's document, so the style sheets take effect only because
      // the kit is installed before setText. Setting the text first would lose it along with the
      // old document.
      pane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      Object[] paneTextArgs = ArgumentPacker.pack(textKey, d(-735564840 - -4523, 735564840 - 6844, (int)key), new Object[0]);
      Method paneTextLookup = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      String paneText;
      try {
        paneText = (String)paneTextLookup.invoke(null, paneTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      pane.setText(paneText);

      Object[] labelTextArgs = ArgumentPacker.pack(textKey, d(-735564840 - -4522, -735564840 - -8079, (int)key), new Object[0]);
      Method labelTextLookup = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      String labelText;
      try {
        labelText = (String)labelTextLookup.invoke(null, labelTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The label carries a spinning icon at the leading edge. It starts hidden and only the model
      // listener below makes it visible.
      JLabel label = new JLabel(labelText, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      label.setBorder(JBUI.Borders.emptyTop(14));
      label.setVisible(false);
      com.intellij.ide.v.v.v.k listenedModel = (com.intellij.ide.v.v.v.k)ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      // Registers a Consumer with the model for the listener key taken from a static field. Each
      // state the model reports sets the busy label's visibility.
      Object[] listenerArgs = ArgumentPacker.pack(listenerKey, ArgumentPacker.resolveField(-6618133078281810241L, key).get(null), (Consumer<com.intellij.ide.remote.proxy.X>) state -> {
        try {
          long lambdaKey = 5612324004701L;
          long stateCheckKey = lambdaKey ^ 0x50914826d86eL;
          com.intellij.ide.v.r[] guard = I.b();
          boolean visible;
          // A null guard together with a null state hides the label. Otherwise the answer comes
          // from a boolean method resolved on the state object itself.
          if (guard == null && state == null) {
            visible = false;
          }
          else {
            Object[] stateArgs = ArgumentPacker.pack(stateCheckKey);
            Method stateCheck = ArgumentPacker.resolveMethod(2390520924793149909L, lambdaKey);
            try {
              visible = (Boolean)stateCheck.invoke(state, stateArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          label.setVisible(visible);
        }
        catch (Throwable t) {
          throw rethrow$(t);
        }
      });
      Method addListener = ArgumentPacker.resolveMethod(-6616017526937517402L, key);
      try {
        addListener.invoke(listenedModel, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Array order is row order: the first button comes before the one built by the second
      // factory.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = button;
      Object[] secondButtonArgs = ArgumentPacker.pack(secondButtonKey);
      Method createSecondButton = ArgumentPacker.resolveMethod(-6578691143373680335L, key);
      JButton secondButton;
      try {
        secondButton = (JButton)createSecondButton.invoke(this, secondButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = secondButton;
      Object[] buttonRowArgs = ArgumentPacker.pack(buttonRowKey, buttons);
      Method createButtonRow = ArgumentPacker.resolveMethod(-6561830630744144472L, key);
      Object buttonRow;
      try {
        buttonRow = createButtonRow.invoke(null, buttonRowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Calls the static b(short, short, int, first, second) defined below. Passing buttonRow
      // first and label second stacks the label under the buttons.
      Object[] stackArgs = ArgumentPacker.pack((short)stackKeyHigh, (short)stackKeyMid, stackKeyLow, buttonRow, label);
      Method createStack = ArgumentPacker.resolveMethod(-6751221773480652687L, key);
      JPanel buttonPanel;
      try {
        buttonPanel = (JPanel)createStack.invoke(null, stackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object context = ArgumentPacker.resolveField(-6570024490294901491L, key).get(this);
      bo sectionModel = (bo)ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      JBPanel sectionHeader = new JBPanel();
      Object[] optionsArgs = ArgumentPacker.pack((com.intellij.ide.v.v.v.k)ArgumentPacker.resolveField(-6570475505634889153L, key).get(this), button, optionsKey);
      Method createOptions = ArgumentPacker.resolveMethod(-6751282376376093586L, key);
      Object options;
      try {
        options = createOptions.invoke(this, optionsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The section factory receives the context, the model, an empty header panel, the options
      // component, two nulls, a key and false. The options component is built beforehand because
      // it is passed in.
      Object[] sectionArgs = ArgumentPacker.pack(context, sectionModel, sectionHeader, options, null, sectionKey, null, false);
      Method createSection = ArgumentPacker.resolveMethod(-6507182810661016755L, key);
      i optionsSection;
      try {
        optionsSection = (i)createSection.invoke(null, sectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Each nextLine().next() starts a new grid row at its first cell, and coverLine spans it
      // across the remaining columns, so the pane takes a full-width row.
      mainPanel.add(pane, gridBag.nextLine().next().coverLine());
      Object[] rowArgs = ArgumentPacker.pack(rowKey);
      Method createRow = ArgumentPacker.resolveMethod(-6751042625916206271L, key);
      JPanel labeledRow;
      try {
        labeledRow = (JPanel)createRow.invoke(this, rowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      mainPanel.add(labeledRow, gridBag.nextLine().next().coverLine());
      // This row is added without coverLine, so the options section occupies only the cell that
      // next() selected.
      mainPanel.add(optionsSection, gridBag.nextLine().next());

      bo statusModel = (bo)ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      Object[] titleArgs = ArgumentPacker.pack(textKey, d(-735564840 - -4521, -735564840 - 6368, (int)key), new Object[0]);
      Method titleLookup = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      Object title;
      try {
        title = titleLookup.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptionArgs = ArgumentPacker.pack(textKey, d(-735564840 - -4520, -735564840 - 6318, (int)key), new Object[0]);
      Method descriptionLookup = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      Object description;
      try {
        description = descriptionLookup.invoke(null, descriptionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The status section gets the button stack as its body and both decoded texts. The call is
      // made on this, so the resolved factory is an instance method.
      Object[] statusArgs = ArgumentPacker.pack(statusModel, buttonPanel, title, false, description, statusSectionKey, false, null, false);
      Method createStatusSection = ArgumentPacker.resolveMethod(-6569685430647494510L, key);
      i statusSection;
      try {
        statusSection = (i)createStatusSection.invoke(this, statusArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This is the only row given vertical weight, so it absorbs any extra height while the rows
      // above keep their preferred height. The 16-unit top inset separates it from the options
      // section.
      mainPanel.add(statusSection, gridBag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
      return mainPanel;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Stacks two components vertically in one panel, left-aligned, with a flexible gap beneath them
   * that keeps them at the top when the panel is taller than needed. keyMid decides whether the
   * panel comes from the factory.
   */
  @NotNull
  private static JPanel b(@NotNull short keyHigh, @NotNull short keyMid, int keyLow, @NotNull JComponent first,
                          @NotNull JComponent second) {
    try {
      long key = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long panelKey = key ^ 0x44c644a95c47L;
      com.intellij.ide.v.r[] guard = I.b();
      // The starting value depends on the guard. When keyMid is positive, it is replaced by a new
      // panel from the factory before the cast to JBPanel.
      Object created = guard != null ? first : second;
      if (keyMid > 0) {
        Object[] panelArgs = ArgumentPacker.pack(panelKey);
        Method createPanel = ArgumentPacker.resolveMethod(-8310750880808567971L, key);
        try {
          created = createPanel.invoke(null, panelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel panel = (JBPanel)created;

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      // Horizontal placement is parallel with leading alignment, so both components share the left
      // edge. Vertical placement is sequential, so they sit one below the other.
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      horizontalGroup.addComponent(first).addComponent(second);
      // The trailing gap has minimum 0 and maximum Short.MAX_VALUE, so it takes up all spare
      // height.
      verticalGroup.addComponent(first).addComponent(second).addGap(0, 0, Short.MAX_VALUE);
      return panel;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Builds one baseline-aligned row: a text label followed by a state view bound to a state value
   * read from the model. A flexible trailing gap keeps both at the left edge.
   */
  @NotNull
  private JPanel v(long key) {
    try {
      long panelKey = key ^ 0x225196d34915L;
      long labelKey = key ^ 0x35790d7e1773L;
      long stateKey = key ^ 0x1c6a67eead58L;
      long viewKey = key ^ 0x36eb23c1fe91L;
      Object[] panelArgs = ArgumentPacker.pack(panelKey);
      Method createPanel = ArgumentPacker.resolveMethod(-7352075208576340465L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      // BASELINE alignment lines up the label's text with the state view's text rather than their
      // top edges.
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      Object[] labelArgs = ArgumentPacker.pack(labelKey, d(-168949230 - -(char) -2413, -168818160 + -(char) -23320, (int)key), new Object[0]);
      Method labelLookup = ArgumentPacker.resolveMethod(-7348175935090803527L, key);
      String labelText;
      try {
        labelText = (String)labelLookup.invoke(null, labelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The appended space is the only separation between the label and the state view, because no
      // gap is added between them.
      JLabel label = new JLabel(labelText + " ");
      com.intellij.ide.v.v.v.k model = (com.intellij.ide.v.v.v.k)ArgumentPacker.resolveField(-7351332016929042667L, key).get(this);
      Object[] stateArgs = ArgumentPacker.pack(stateKey, ArgumentPacker.resolveField(-7455442659919208201L, key).get(null));
      Method stateLookup = ArgumentPacker.resolveMethod(-7420045682049788097L, key);
      Object state;
      try {
        // The state is looked up on the model with a key taken from a static field. The result is
        // cast to j when it is handed to the view.
        state = stateLookup.invoke(model, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.dialogs.X stateView = new com.intellij.ide.dialogs.X(viewKey, (com.intellij.ide.v.v.v.j)state);
      horizontalGroup.addComponent(label).addComponent(stateView).addGap(0, 0, Short.MAX_VALUE);

      verticalGroup.addComponent(label).addComponent(stateView);
      // Groups and layout are attached after the components are added. GroupLayout reads the
      // groups only when it lays out the panel, so this order still works.
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);
      return panel;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Builds the options block: a checkbox row plus an optional second row, sharing one GroupLayout.
   * It also binds the passed button's enabled state to the model. key must be positive for the
   * panel to come from the factory, and non-negative for the second row to be considered.
   */
  @NotNull
  private JComponent b(@NotNull com.intellij.ide.v.v.v.k model, @NotNull JButton button, long key) {
    try {
      long panelKey = key ^ 0x401bc90a5031L;
      long enabledKey = key ^ 0x6e9831cab475L;
      long rowKey = key ^ 0xca5eb325e52L;
      int rowKeyHigh = (int)(rowKey >>> 48);
      int rowKeyMid = (int)(rowKey << 16 >>> 48);
      int rowKeyLow = (int)(rowKey << 32 >>> 32);
      long extraStateKey = key ^ 0x7e203837b47cL;
      long extraRowKey = key ^ 0xab19ed6f56L;

      // The button is only a placeholder; when key is positive, it is replaced by a factory-made
      // panel before the cast.
      Object created = button;
      if (key > 0L) {
        Object[] panelArgs = ArgumentPacker.pack(panelKey);
        Method createPanel = ArgumentPacker.resolveMethod(-9161363125990000853L, key);
        try {
          created = createPanel.invoke(null, panelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel panel = (JBPanel)created;

      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

      // The groups are attached before any rows exist. The row builders add to these same group
      // objects, and the layout picks up those additions when it runs.
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);

      // Registers a Consumer with the model so that each Boolean it reports for this key enables
      // or disables the button.
      Object[] enabledArgs = ArgumentPacker.pack(enabledKey, ArgumentPacker.resolveField(-9102682879249096887L, key).get(null), (Consumer<Boolean>) enabled -> button.setEnabled(enabled));
      Method addEnabledListener = ArgumentPacker.resolveMethod(-9213972884366580056L, key);
      try {
        addEnabledListener.invoke(model, enabledArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The argument order matches the instance b(short, model, layout, short, horizontal,
      // vertical, int) below, which receives rowKey split into its three parts.
      Object[] rowArgs = ArgumentPacker.pack((short)rowKeyHigh, model, layout, (short)rowKeyMid, horizontalGroup, verticalGroup, rowKeyLow);
      Method addRow = ArgumentPacker.resolveMethod(-8772506701190585310L, key);
      try {
        addRow.invoke(this, rowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] extraStateArgs = ArgumentPacker.pack(extraStateKey, ArgumentPacker.resolveField(-9102424391676521840L, key).get(null));
      Method extraStateLookup = ArgumentPacker.resolveMethod(-9213571498225611237L, key);
      Object extraStateValue;
      try {
        extraStateValue = extraStateLookup.invoke(model, extraStateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.v.v.v.j extraState = (com.intellij.ide.v.v.v.j)extraStateValue;
      // The second row is added only when the key is non-negative and the model returns a non-null
      // state for it. A null state leaves the block with just the first row.
      if (key >= 0L && extraState != null) {
        Object[] extraRowArgs = ArgumentPacker.pack(model, extraRowKey, layout, horizontalGroup, verticalGroup, extraState);
        Method addExtraRow = ArgumentPacker.resolveMethod(-8769041100990249598L, key);
        try {
          addExtraRow.invoke(null, extraRowArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Adds one checkbox row to groups owned by the caller: a checkbox with a state view beside it
   * and an indented HTML description under it. The checkbox and the model are kept in step both
   * ways. keyMid decides whether the title is looked up.
   */
  private void b(@NotNull short keyHigh, @NotNull com.intellij.ide.v.v.v.k model, @NotNull GroupLayout layout,
                 @NotNull short keyMid, @NotNull GroupLayout.ParallelGroup horizontalGroup,
                 @NotNull GroupLayout.SequentialGroup verticalGroup, int keyLow) {
    try {
      long key = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long textKey = key ^ 0x5b96b9955005L;
      long checkBoxKey = key ^ 0x6a3d3ed8bea5L;
      long selectedKey = key ^ 0x623ddaf8ea27L;
      long setupKey = key ^ 0xb43f363e0f4L;
      int setupKeyHigh = (int)(setupKey >>> 48);
      int setupKeyMid = (int)(setupKey << 16 >>> 48);
      int setupKeyLow = (int)(setupKey << 32 >>> 32);
      long descriptionKey = key ^ 0x1066236a736fL;
      int descriptionKeyHigh = (int)(descriptionKey >>> 48);
      int descriptionKeyMid = (int)(descriptionKey << 16 >>> 48);
      int descriptionKeyLow = (int)(descriptionKey << 32 >>> 32);
      long stateKey = key ^ 0x7285d305ea2eL;
      long viewKey = key ^ 0x5804972ab9e7L;
      long offsetKey = key ^ 0x42c4715d18a5L;

      // The verticalGroup start value is replaced by the decoded title when keyMid is positive,
      // and then cast to String.
      Object titleValue = verticalGroup;
      if (keyMid > 0) {
        Object[] titleArgs = ArgumentPacker.pack(textKey, d(1090764540 + (char) -30506, -1090764540 + -(char) -20686, (int)key), new Object[0]);
        Method titleLookup = ArgumentPacker.resolveMethod(-2490378422589719601L, key);
        try {
          titleValue = titleLookup.invoke(null, titleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String title = (String)titleValue;
      // String concatenation turns a null title into the text "null" instead of passing null to
      // the factory.
      Object[] checkBoxArgs = ArgumentPacker.pack(checkBoxKey, title + "");
      Method createCheckBox = ArgumentPacker.resolveMethod(-2399644552387526801L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox)createCheckBox.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Model to checkbox: each Boolean the model reports for this key sets the checkbox's
      // selection.
      Object[] selectedArgs = ArgumentPacker.pack(selectedKey, ArgumentPacker.resolveField(-2306183291614428901L, key).get(null), (Consumer<Boolean>) selected -> checkBox.setSelected(selected));
      Method addSelectedListener = ArgumentPacker.resolveMethod(-2417473266604181254L, key);
      try {
        addSelectedListener.invoke(model, selectedArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Checkbox to model: a user click sends isSelected back. This does not loop with the model
      // listener above, because Swing's setSelected does not fire ActionEvents.
      checkBox.addActionListener(event -> {
        try {
          long lambdaKey = 69690681021241L;
          Object[] updateArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(5824249145263853110L, lambdaKey).get(null), lambdaKey ^ 0x7137945c56d7L, Boolean.valueOf(checkBox.isSelected()));
          Method update = ArgumentPacker.resolveMethod(5859694574352838814L, lambdaKey);
          try {
            update.invoke(model, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow$(t);
        }
      });
      // A further instance call receives the finished checkbox and the setup key split into short,
      // short and int.
      Object[] setupArgs = ArgumentPacker.pack(checkBox, (short)setupKeyHigh, (short)setupKeyMid, setupKeyLow);
      Method setupCheckBox = ArgumentPacker.resolveMethod(-2383539604147605765L, key);
      try {
        setupCheckBox.invoke(this, setupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] descriptionTextArgs = ArgumentPacker.pack(textKey, d(1090764540 + (char) -30507, 1090764540 + (char) -29784, (int)key), new Object[0]);
      Method descriptionLookup = ArgumentPacker.resolveMethod(-2490378422589719601L, key);
      Object descriptionText;
      try {
        descriptionText = descriptionLookup.invoke(null, descriptionTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The description is created from the decoded text, its key parts and the medium font. Links
      // in it are then opened in a browser by the listener added next.
      Object[] descriptionArgs = ArgumentPacker.pack(descriptionText, (short)descriptionKeyHigh, (short)descriptionKeyMid, descriptionKeyLow, JBFont.medium());
      Method createDescription = ArgumentPacker.resolveMethod(-2353642286194070993L, key);
      JEditorPane description;
      try {
        description = (JEditorPane)createDescription.invoke(null, descriptionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      description.addHyperlinkListener(new BrowserHyperlinkListener());

      Object[] stateArgs = ArgumentPacker.pack(stateKey, ArgumentPacker.resolveField(-2306087893625007285L, key).get(null));
      Method stateLookup = ArgumentPacker.resolveMethod(-2418189817294942135L, key);
      Object state;
      try {
        state = stateLookup.invoke(model, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.dialogs.X stateView = new com.intellij.ide.dialogs.X(viewKey, (com.intellij.ide.v.v.v.j)state);
      // ParallelGroup.addGroup returns the group it was called on, so rowGroup is horizontalGroup
      // itself. The description group therefore sits parallel to the checkbox row, not nested
      // inside it.
      GroupLayout.ParallelGroup rowGroup = horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(stateView));
      GroupLayout.SequentialGroup descriptionGroup = layout.createSequentialGroup();
      Object[] offsetArgs = ArgumentPacker.pack(offsetKey, checkBox);
      Method textOffset = ArgumentPacker.resolveMethod(-2876763467870916140L, key);
      int offset;
      try {
        offset = (Integer)textOffset.invoke(null, offsetArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Indents the description so that its text starts under the checkbox text. For example, an
      // offset of 28 at scale 1 with a left inset of 3 gives a gap of 25, and at scale 2 the same
      // inputs give 56 - 3 = 53.
      rowGroup.addGroup(descriptionGroup.addGap(JBUI.scale(offset) - description.getInsets().left).addComponent(description));

      // Vertically, the row is 14 scaled units below whatever came before it, the checkbox and
      // state view share a baseline, and the description follows 1 scaled unit lower.
      verticalGroup.addGap(JBUI.scale(14))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(stateView))
        .addGap(JBUI.scale(1))
        .addComponent(description);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Returns the horizontal pixel offset of the checkbox's text, used to indent the description.
   * When the guard is non-null, the result is 1 or 0 for whether the checkbox UI is
   * DarculaCheckBoxUI.
   */
  private static int b(@NotNull long key, @NotNull JCheckBox checkBox) {
    com.intellij.ide.v.r[] guard = I.b();
    ButtonUI ui = checkBox.getUI();
    int isDarcula = ui instanceof DarculaCheckBoxUI ? 1 : 0;
    if (guard != null) {
      return isDarcula;
    }
    // For a non-Darcula UI, a fixed 28 is returned; the caller scales it.
    if (isDarcula == 0) {
      return 28;
    }
    // For Darcula, the x of the text rectangle the UI computes for this checkbox is used, so the
    // indent follows the actual icon width.
    return ((DarculaCheckBoxUI)ui).getTextRect(checkBox).x;
  }

  /**
   * Adds a second checkbox row with a state view but no description, into the same groups as the
   * first row. It uses the same two-way binding pattern with its own keys and field ids.
   */
  private static void b(@NotNull com.intellij.ide.v.v.v.k model, @NotNull long key, @NotNull GroupLayout layout,
                        @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup,
                        @NotNull com.intellij.ide.v.v.v.j state) {
    try {
      long textKey = key ^ 0x57984b4a6101L;
      long checkBoxKey = key ^ 0x6633cc078fa1L;
      long selectedKey = key ^ 0x6e332827db23L;
      long viewKey = key ^ 0x540a65f588e3L;

      // The state object is only a placeholder; when key is non-negative, it is replaced by the
      // decoded title before the cast to String.
      Object titleValue = state;
      if (key >= 0L) {
        Object[] titleArgs = ArgumentPacker.pack(textKey, d(-1277408220 + -(char) -10928, 1277408220 + (char) -9130, (int)key), new Object[0]);
        Method titleLookup = ArgumentPacker.resolveMethod(-1408384191742948661L, key);
        try {
          titleValue = titleLookup.invoke(null, titleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String title = (String)titleValue;
      Object[] checkBoxArgs = ArgumentPacker.pack(checkBoxKey, title + "");
      Method createCheckBox = ArgumentPacker.resolveMethod(-1173552806802338197L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox)createCheckBox.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectedArgs = ArgumentPacker.pack(selectedKey, ArgumentPacker.resolveField(-1226307118602727278L, key).get(null), (Consumer<Boolean>) selected -> checkBox.setSelected(selected));
      Method addSelectedListener = ArgumentPacker.resolveMethod(-1191372724907095554L, key);
      try {
        addSelectedListener.invoke(model, selectedArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      checkBox.addActionListener(event -> {
        try {
          long lambdaKey = 126862577318773L;
          Object[] updateArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(4079734731365222135L, lambdaKey).get(null), lambdaKey ^ 0x3d34cace3e9bL, Boolean.valueOf(checkBox.isSelected()));
          Method update = ArgumentPacker.resolveMethod(4115618429644822738L, lambdaKey);
          try {
            update.invoke(model, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow$(t);
        }
      });
      com.intellij.ide.dialogs.X stateView = new com.intellij.ide.dialogs.X(viewKey, state);
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(stateView));
      // Only 3 scaled units separate this row from the description above it, so it reads as part
      // of the same block.
      verticalGroup.addGap(JBUI.scale(3))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(stateView));
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Returns the table string selected by flag and flag2, decoding it with a key taken from flag1
   * and flag2 on the first request. Later calls return the cached value from j.
   */
  private static String d(int flag, int flag1, int flag2)
  {
    // Only the low 16 bits of flag ^ flag2 ^ 0xFFFF9BCF form the index. For example, flag ^ flag2
    // equal to 0x9BCF gives index 0, and 0x9BCE gives index 1.
    int index = (flag ^ flag2 ^ 0xFFFF9BCF) & 0xFFFF;
    if (j[index] == null)
    {
      char[] stringChars = f[index].toCharArray();

      int code;
      // The first character's low byte selects one value from this 256-entry table, and that value
      // is later subtracted from both key bytes.
      switch (stringChars[0] & 0xFF)
      {
        case  0: { code = 0x82; break; }
        case  1: { code = 0xb7; break; }
        case  2: { code = 0x95; break; }
        case  3: { code = 0xf7; break; }
        case  4: { code = 0x2a; break; }
        case  5: { code = 0x30; break; }
        case  6: { code = 0x98; break; }
        case  7: { code = 0x65; break; }
        case  8: { code = 0x25; break; }
        case  9: { code = 0xbd; break; }
        case 10: { code = 0xcc; break; }
        case 11: { code = 0x56; break; }
        case 12: { code = 0xfb; break; }
        case 13: { code = 0x61; break; }
        case 14: { code = 0xbf; break; }
        case 15: { code = 0xcd; break; }
        case 16: { code = 0x34; break; }
        case 17: { code = 0xf3; break; }
        case 18: { code = 0xd0; break; }
        case 19: { code = 0x0e; break; }
        case 20: { code = 0xc4; break; }
        case 21: { code = 0x81; break; }
        case 22: { code = 0x44; break; }
        case 23: { code = 0xc8; break; }
        case 24: { code = 0xdd; break; }
        case 25: { code = 0x07; break; }
        case 26: { code = 0x94; break; }
        case 27: { code = 0x85; break; }
        case 28: { code = 0xb5; break; }
        case 29: { code = 0xbc; break; }
        case 30: { code = 0xbb; break; }
        case 31: { code = 0x11; break; }
        case 32: { code = 0x37; break; }
        case 33: { code = 0x32; break; }
        case 34: { code = 0x0f; break; }
        case 35: { code = 0x35; break; }
        case 36: { code = 0x04; break; }
        case 37: { code = 0x72; break; }
        case 38: { code = 0xca; break; }
        case 39: { code = 0x13; break; }
        case 40: { code = 0x3b; break; }
        case 41: { code = 0xad; break; }
        case 42: { code = 0x99; break; }
        case 43: { code = 0x4d; break; }
        case 44: { code = 0x2c; break; }
        case 45: { code = 0x48; break; }
        case 46: { code = 0x03; break; }
        case 47: { code = 0x9f; break; }
        case 48: { code = 0x8a; break; }
        case 49: { code = 0x8b; break; }
        case 50: { code = 0xa9; break; }
        case 51: { code = 0x86; break; }
        case 52: { code = 0xb9; break; }
        case 53: { code = 0x87; break; }
        case 54: { code = 0x17; break; }
        case 55: { code = 0x84; break; }
        case 56: { code = 0x80; break; }
        case 57: { code = 0x42; break; }
        case 58: { code = 0x75; break; }
        case 59: { code = 0xc7; break; }
        case 60: { code = 0x41; break; }
        case 61: { code = 0x0d; break; }
        case 62: { code = 0xc3; break; }
        case 63: { code = 0x8f; break; }
        case 64: { code = 0x7b; break; }
        case 65: { code = 0x9a; break; }
        case 66: { code = 0x9c; break; }
        case 67: { code = 0x52; break; }
        case 68: { code = 0xde; break; }
        case 69: { code = 0x1c; break; }
        case 70: { code = 0x31; break; }
        case 71: { code = 0x7d; break; }
        case 72: { code = 0x09; break; }
        case 73: { code = 0x97; break; }
        case 74: { code = 0xb6; break; }
        case 75: { code = 0x22; break; }
        case 76: { code = 0x28; break; }
        case 77: { code = 0x79; break; }
        case 78: { code = 0x90; break; }
        case 79: { code = 0x66; break; }
        case 80: { code = 0x4f; break; }
        case 81: { code = 0xd7; break; }
        case 82: { code = 0x91; break; }
        case 83: { code = 0xd2; break; }
        case 84: { code = 0xf5; break; }
        case 85: { code = 0xc0; break; }
        case 86: { code = 0x5a; break; }
        case 87: { code = 0xa4; break; }
        case 88: { code = 0x15; break; }
        case 89: { code = 0x0c; break; }
        case 90: { code = 0x8d; break; }
        case 91: { code = 0x14; break; }
        case 92: { code = 0x73; break; }
        case 93: { code = 0xff; break; }
        case 94: { code = 0xdf; break; }
        case 95: { code = 0x8e; break; }
        case 96: { code = 0xb0; break; }
        case 97: { code = 0xeb; break; }
        case 98: { code = 0xa8; break; }
        case 99: { code = 0xfe; break; }
        case 100: { code = 0x6f; break; }
        case 101: { code = 0xda; break; }
        case 102: { code = 0x45; break; }
        case 103: { code = 0xdc; break; }
        case 104: { code = 0x53; break; }
        case 105: { code = 0x23; break; }
        case 106: { code = 0x12; break; }
        case 107: { code = 0xf8; break; }
        case 108: { code = 0x6d; break; }
        case 109: { code = 0x5b; break; }
        case 110: { code = 0xaa; break; }
        case 111: { code = 0xf2; break; }
        case 112: { code = 0x7e; break; }
        case 113: { code = 0x7f; break; }
        case 114: { code = 0xe8; break; }
        case 115: { code = 0xe7; break; }
        case 116: { code = 0x2d; break; }
        case 117: { code = 0x6c; break; }
        case 118: { code = 0xf1; break; }
        case 119: { code = 0xab; break; }
        case 120: { code = 0xdb; break; }
        case 121: { code = 0x08; break; }
        case 122: { code = 0xf0; break; }
        case 123: { code = 0xc1; break; }
        case 124: { code = 0x58; break; }
        case 125: { code = 0xd5; break; }
        case 126: { code = 0x39; break; }
        case 127: { code = 0x06; break; }
        case 128: { code = 0xe2; break; }
        case 129: { code = 0x3a; break; }
        case 130: { code = 0x5c; break; }
        case 131: { code = 0x19; break; }
        case 132: { code = 0xcb; break; }
        case 133: { code = 0x3d; break; }
        case 134: { code = 0x6e; break; }
        case 135: { code = 0xe0; break; }
        case 136: { code = 0xef; break; }
        case 137: { code = 0x3c; break; }
        case 138: { code = 0x49; break; }
        case 139: { code = 0x00; break; }
        case 140: { code = 0xd1; break; }
        case 141: { code = 0xf6; break; }
        case 142: { code = 0xf4; break; }
        case 143: { code = 0x1b; break; }
        case 144: { code = 0x46; break; }
        case 145: { code = 0x4b; break; }
        case 146: { code = 0xed; break; }
        case 147: { code = 0x70; break; }
        case 148: { code = 0x40; break; }
        case 149: { code = 0x4e; break; }
        case 150: { code = 0xd6; break; }
        case 151: { code = 0x16; break; }
        case 152: { code = 0x7c; break; }
        case 153: { code = 0x6a; break; }
        case 154: { code = 0x02; break; }
        case 155: { code = 0x36; break; }
        case 156: { code = 0x3f; break; }
        case 157: { code = 0x50; break; }
        case 158: { code = 0x2e; break; }
        case 159: { code = 0xa5; break; }
        case 160: { code = 0xfd; break; }
        case 161: { code = 0xe5; break; }
        case 162: { code = 0x24; break; }
        case 163: { code = 0x5e; break; }
        case 164: { code = 0x38; break; }
        case 165: { code = 0xc5; break; }
        case 166: { code = 0x69; break; }
        case 167: { code = 0xbe; break; }
        case 168: { code = 0xa0; break; }
        case 169: { code = 0x7a; break; }
        case 170: { code = 0x88; break; }
        case 171: { code = 0x68; break; }
        case 172: { code = 0xa2; break; }
        case 173: { code = 0x18; break; }
        case 174: { code = 0x9d; break; }
        case 175: { code = 0x1f; break; }
        case 176: { code = 0x26; break; }
        case 177: { code = 0x78; break; }
        case 178: { code = 0x27; break; }
        case 179: { code = 0x5f; break; }
        case 180: { code = 0xfa; break; }
        case 181: { code = 0x6b; break; }
        case 182: { code = 0xee; break; }
        case 183: { code = 0x60; break; }
        case 184: { code = 0xd3; break; }
        case 185: { code = 0x76; break; }
        case 186: { code = 0xb2; break; }
        case 187: { code = 0x71; break; }
        case 188: { code = 0xce; break; }
        case 189: { code = 0x1d; break; }
        case 190: { code = 0xb3; break; }
        case 191: { code = 0x21; break; }
        case 192: { code = 0x0a; break; }
        case 193: { code = 0xd4; break; }
        case 194: { code = 0xa1; break; }
        case 195: { code = 0xe4; break; }
        case 196: { code = 0xfc; break; }
        case 197: { code = 0x55; break; }
        case 198: { code = 0xb4; break; }
        case 199: { code = 0x51; break; }
        case 200: { code = 0x9b; break; }
        case 201: { code = 0x93; break; }
        case 202: { code = 0xa6; break; }
        case 203: { code = 0x59; break; }
        case 204: { code = 0x2f; break; }
        case 205: { code = 0x3e; break; }
        case 206: { code = 0x01; break; }
        case 207: { code = 0x83; break; }
        case 208: { code = 0x0b; break; }
        case 209: { code = 0x5d; break; }
        case 210: { code = 0xb8; break; }
        case 211: { code = 0xaf; break; }
        case 212: { code = 0x4a; break; }
        case 213: { code = 0xe9; break; }
        case 214: { code = 0xcf; break; }
        case 215: { code = 0xc9; break; }
        case 216: { code = 0xae; break; }
        case 217: { code = 0x64; break; }
        case 218: { code = 0x8c; break; }
        case 219: { code = 0x47; break; }
        case 220: { code = 0x77; break; }
        case 221: { code = 0xea; break; }
        case 222: { code = 0xe3; break; }
        case 223: { code = 0xec; break; }
        case 224: { code = 0x9e; break; }
        case 225: { code = 0x4c; break; }
        case 226: { code = 0x29; break; }
        case 227: { code = 0x54; break; }
        case 228: { code = 0x10; break; }
        case 229: { code = 0x96; break; }
        case 230: { code = 0xd8; break; }
        case 231: { code = 0xf9; break; }
        case 232: { code = 0x43; break; }
        case 233: { code = 0x92; break; }
        case 234: { code = 0x62; break; }
        case 235: { code = 0x63; break; }
        case 236: { code = 0x2b; break; }
        case 237: { code = 0x20; break; }
        case 238: { code = 0x1e; break; }
        case 239: { code = 0x33; break; }
        case 240: { code = 0xa7; break; }
        case 241: { code = 0x05; break; }
        case 242: { code = 0x89; break; }
        case 243: { code = 0xc2; break; }
        case 244: { code = 0xba; break; }
        case 245: { code = 0xac; break; }
        case 246: { code = 0x67; break; }
        case 247: { code = 0xe6; break; }
        case 248: { code = 0xd9; break; }
        case 249: { code = 0xe1; break; }
        case 250: { code = 0xc6; break; }
        case 251: { code = 0x74; break; }
        case 252: { code = 0xa3; break; }
        case 253: { code = 0x1a; break; }
        case 254: { code = 0x57; break; }
        default: { code = 0xb1; break; }
      }

      // The two key bytes are the low and second-lowest bytes of flag1 ^ flag2.
      int keyLowByte =  (flag1 ^ flag2) & 0xFF;
      int keyHighByte = (flag1 ^ flag2) >>> 8 & 0xFF;

      // Subtraction is done modulo 256. For example, a key byte of 16 and a table value of 130
      // give -114, which wraps to 142.
      keyLowByte = (keyLowByte - code);
      if (keyLowByte < 0) keyLowByte += 256;

      keyHighByte = (keyHighByte - code);
      if (keyHighByte < 0) keyHighByte += 256;


      // Even positions use the low key byte and odd positions the high one, so each byte evolves
      // on its own.
      for (int i = 0; i < stringChars.length; i++)
      {
        if ((i % 2) == 0)
        {
          stringChars[i] = (char)(stringChars[i] ^ keyLowByte);
          // After each character, the key byte is rotated left by 5 within 8 bits and XORed with
          // the character just produced. For example, a key byte of 0x01 rotates to 0x20. Because
          // each step depends on the previous character, the string must be decoded front to back.
          keyLowByte = (((keyLowByte << 5) | (keyLowByte >>> 3)) ^ stringChars[i]) & 0xFF;
        }
        else
        {
          stringChars[i] = (char)(stringChars[i] ^ keyHighByte);
          keyHighByte = (((keyHighByte << 5) | (keyHighByte >>> 3)) ^ stringChars[i]) & 0xFF;
        }
      }

      // Interned and cached, so the decoding above runs only once per index.
      j[index] = (new String(stringChars)).intern();
    }

    return j[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Because of erasure, the cast to T is not checked at run time, so the original throwable
    // propagates unchanged. The RuntimeException return type lets callers write throw rethrow$(t),
    // which the compiler accepts as an exit.
    throw (T)thrown;
  }
}
