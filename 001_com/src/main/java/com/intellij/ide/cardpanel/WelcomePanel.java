/*
 * Builds the content of a welcome card as a Swing panel. The panel stacks an HTML welcome text, a
 * banner, a card whose action row holds check boxes bound to the NodeSource model, and a settings
 * card with two buttons above a progress label that starts hidden. Most collaborators are reached
 * through ArgumentPacker: pack gathers arguments, resolveMethod and resolveField return a
 * reflective member for a numeric id and a key, and each invoke unwraps InvocationTargetException
 * so the caller sees the original exception. Every method derives its per-call keys by XORing its
 * key with constants and gets its text from decode, which reads the table built by the static
 * initializer. Null inputs are routed through reportNullArgument, which throws.
 */
package com.intellij.ide.cardpanel;

import com.intellij.ide.remote.ControlFlag;
import com.intellij.ide.remote.RemoteBundle;
import com.intellij.ide.dialogs.AccessStateSource;
import com.intellij.ide.remote.proxy.BindTarget;
import com.intellij.ide.remote.proxy.ModelProperty;
import com.intellij.ide.remote.ui.model.ModelState;
import com.intellij.ide.remote.proxy.NodeSource;
import com.jetbrains.codeWithMe.model.ArgumentPacker;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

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
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass of NotificationBannerPanel parameterised on NodeSource; the superclass receives the
 * node and a derived key from the constructor, and createContentPanel is its override that builds
 * the visible content.
 */
class WelcomePanel extends NotificationBannerPanel<NodeSource> {
  /**
   * Filled exactly once by the static initializer with the 31 table entries; decode reads an entry
   * by slot and never writes it back here.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache with the same 31 slots as encodedStrings; a slot stays null until decode fills it,
   * and after that decode returns the cached string without decoding again.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table used by decode().
  static {
    // The size 31 matches decodedStrings, which is created with the same length when the table is
    // published; count is the index of the next free slot and rises by one per stored chunk.
    String[] table = new String[31];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u001f';
    int offset = -1;
    // Outer loop over chunks; each pass resets the seed, steps offset past the length character
    // and cuts the next chunk out of packed.
    chunks: while (true) {
      int seed = 118;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int round = -1;
      while (true) {
        int currentRound = round;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentSeed = seed;
        int ready;
        // ready alternates the inner loop between two jobs: when it is set, the loop checks
        // whether the whole buffer is done, and when it is clear, the loop transforms one more
        // character.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            // Once position has reached the chunk's length, every character has been transformed
            // and the chunk can be stored.
            if (limit <= position) {
              // Interning makes equal decoded texts share one String instance.
              String decoded = new String(buffer).intern();
              switch (currentRound) {
                // Second source: the chunk is stored, and if more input remains the next length is
                // read and the switch breaks out to the code that restarts with seed 120.
                // Otherwise the table is published and the outer loop ends.
                case 0:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Publishing happens only here, after both sources are used up, so decode never
                  // sees a half-filled table once class initialization has finished.
                  encodedStrings = table;
                  decodedStrings = new String[31];
                  break chunks;
                // First source: on remaining input the loop jumps straight to the next chunk with
                // seed 118. When this source is used up, the code switches packed to the second
                // source and falls through to the seed-120 setup.
                default:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u001a';
                  offset = -1;
                  break;
              }
              // From here on every chunk uses seed 120 and round 0, so the next finished chunk
              // goes through case 0.
              seed = 120;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              round = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int mask = currentSeed;
          char[] target = buffer;
          int index = position;
          while (true) {
            char current = target[index];
            int salt;
            // The salt cycles with period 7 over the character position. For example position 9
            // gives 9 % 7 = 2 and salt 12, and position 14 wraps back to salt 22.
            switch (position % 7) {
              case 0:
                salt = 22;
                break;
              case 1:
                salt = 92;
                break;
              case 2:
                salt = 12;
                break;
              case 3:
                salt = 83;
                break;
              case 4:
                salt = 68;
                break;
              case 5:
                salt = 50;
                break;
              default:
                salt = 51;
                break;
            }
            // Each character is XORed with seed ^ salt. For example with seed 118 at position 2
            // the mask is 118 ^ 12 = 122, because 1110110 ^ 0001100 = 1111010.
            target[index] = (char) (current ^ (mask ^ salt));
            position++;
            // With a nonzero seed, which both rounds use, the loop transforms exactly one
            // character and then hands back to the completeness check.
            if (currentSeed != 0) {
              ready = 1;
              break;
            }
            mask = currentSeed;
            target = buffer;
            index = currentSeed;
          }
        }
      }
    }
  }

  /**
   * Arguments are evaluated before the superclass constructor runs, so requireNode throws on a
   * null node before NotificationBannerPanel sees it. The title comes from RemoteBundle.message
   * with a key derived from this key and a message key decoded with the low 32 bits of key.
   */
  WelcomePanel(@NotNull long key, @NotNull NodeSource node) {
    super(requireNode(node), key ^ 0x1ac5e918bebdL,
          RemoteBundle.message(key ^ 0x53133e7d21b7L, decode(957597420 + 10428, -957597420 - -1241, (int) key)));
  }

  /**
   * reportNullArgument never returns normally, so the return below is reached only with a non-null
   * node. Index 0 falls into reportNullArgument's default groups, giving three format arguments
   * and an IllegalArgumentException.
   */
  private static NodeSource requireNode(NodeSource node) {
    if (node == null) {
      reportNullArgument(0);
    }
    return node;
  }

  /**
   * Override that assembles the full content panel. The 64-bit key arrives split into three parts
   * so it can travel through callers that pass short, short, int. From the rebuilt key the method
   * derives one key per collaborator, creates each child through a resolved method, and adds the
   * children to a GridBagLayout panel in four rows: welcome text, banner, card, settings card. Any
   * throwable, checked or not, leaves through rethrow.
   */
  @Override
  @NotNull
  JPanel createContentPanel(short keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilds the key: keyHigh fills bits 48 to 63, keyMid is shifted up and then logically
      // down into bits 32 to 47 with zero fill, and keyLow is zero-extended into bits 0 to 31. For
      // example keyHigh 1, keyMid 2 and keyLow 3 give 0x0001000200000003.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long panelKey = key ^ 0x261974fa6a17L;
      int panelKeyHigh = (int) (panelKey >>> 48);
      int panelKeyMid = (int) (panelKey << 16 >>> 48);
      int panelKeyLow = (int) (panelKey << 32 >>> 32);
      // Each role gets its own key by XOR with a distinct constant, so the call sites below never
      // share a key. messageKey is reused by every text lookup in this method.
      long messageKey = key ^ 0x1c552cb92a59L;
      long buttonKey = key ^ 0x37546ac1b313L;
      long bannerKey = key ^ 0x343f5e4c17edL;
      long bindKey = key ^ 0x25fe4fd4907bL;
      long secondButtonKey = key ^ 0x102bc44106dL;
      long buttonRowKey = key ^ 0x7f0a457288d8L;
      long stackKey = key ^ 0xb2dc0554dfdL;
      long actionRowKey = key ^ 0x75f49ddbdbf0L;
      long cardKey = key ^ 0x2fa7e82bb99bL;
      long settingsCardKey = key ^ 0x2126e00da1f0L;
      Object[] panelArgs = ArgumentPacker.pack((short) panelKeyHigh, (short) panelKeyMid, new GridBagLayout(), panelKeyLow);
      Method panelFactory = ArgumentPacker.resolveMethod(-6570597359460333585L, key);
      JBPanel panel;
      try {
        // Invoked with a null receiver, so the resolved method is static. Unwrapping
        // InvocationTargetException rethrows the factory's own exception rather than the
        // reflection wrapper.
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBPanel contentPanel = panel;
      // Defaults for every row added below: cells fill both directions, anchor at the top left and
      // share horizontal space with weight 1.0, so each row stretches to the panel's width.
      GridBag bag = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);
      Object[] buttonTextArgs = ArgumentPacker.pack(messageKey, decode(735564840 + 4127, -735564840 - 1583, (int) key),
                                    new Object[0]);
      Method buttonTextGetter = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      Object buttonText;
      try {
        buttonText = buttonTextGetter.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      NodeSource node = (NodeSource) ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      Object[] nodeArgs = ArgumentPacker.pack(node);
      Method prepareNode = ArgumentPacker.resolveMethod(-6572844645202617187L, key);
      try {
        // The node is handed to a static method before the button that refreshes it is created, so
        // that step comes first.
        prepareNode.invoke(null, nodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonArgs = ArgumentPacker.pack(buttonText, (Runnable) () -> node.refreshItems(), buttonKey);
      Method buttonFactory = ArgumentPacker.resolveMethod(-6536858160337795735L, key);
      JButton button;
      try {
        // Invoked with this as receiver, so the button factory is an instance method of this panel
        // or its superclass.
        button = (JButton) buttonFactory.invoke(this, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JButton primaryButton = button;
      // The pane is built by the HTML viewer builder. Its style sheet starts from the default
      // sheet and then gets two loaded sheets added in order; in a StyleSheet the rules of a later
      // added sheet win over earlier ones where they conflict.
      JEditorPane welcomeMessagePanel = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(735564840 + 4124, -735564840 - -9600,
                                                                    (int) key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(735564840 + 4125, -735564840 - 6596,
                                                                    (int) key)));
      // The editor kit must be installed before setText, because JEditorPane parses the text with
      // whatever kit is current. Reversing the two steps would parse the welcome text with the
      // builder's original kit.
      welcomeMessagePanel.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      Object[] welcomeTextArgs = ArgumentPacker.pack(messageKey, decode(735564840 + 4122, -735564840 - 10556, (int) key),
                                     new Object[0]);
      Method welcomeTextGetter = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      String welcomeText;
      try {
        welcomeText = (String) welcomeTextGetter.invoke(null, welcomeTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      welcomeMessagePanel.setText(welcomeText);
      // Hyperlink events in the welcome text are handled by BrowserHyperlinkListener; without it,
      // links would render but clicking them would do nothing.
      welcomeMessagePanel.addHyperlinkListener(new BrowserHyperlinkListener());
      Object[] bannerArgs = ArgumentPacker.pack(bannerKey);
      Method bannerFactory = ArgumentPacker.resolveMethod(-6751648096333725126L, key);
      JPanel banner;
      try {
        // The banner is built by an instance method from its own derived key and becomes the
        // second row of the content panel.
        banner = (JPanel) bannerFactory.invoke(this, bannerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JPanel welcomePanel = banner;
      Object[] stateTextArgs = ArgumentPacker.pack(messageKey, decode(735564840 + 4123, -735564840 - -4723, (int) key),
                                   new Object[0]);
      Method stateTextGetter = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
      String stateText;
      try {
        stateText = (String) stateTextGetter.invoke(null, stateTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The label pairs the state text with the default animated icon on its leading side and
      // keeps 14 pixels of empty space above. It starts hidden, and only the binding below can
      // show it.
      JLabel progressLabel = new JLabel(stateText, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      progressLabel.setBorder(JBUI.Borders.emptyTop(14));
      progressLabel.setVisible(false);
      NodeSource stateSource = (NodeSource) ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      // Binding arguments are the derived bind key, a static field value identifying what to
      // observe, and a consumer that receives every new ModelState.
      Object[] visibilityArgs = ArgumentPacker.pack(bindKey,
                                    ArgumentPacker.resolveField(-6618133078281810241L, key).get(null),
                                    (Consumer<ModelState>) state -> {
        // The lambda resolves its method with a fixed key of its own, not the enclosing method's
        // key, because that key is not captured.
        try {
          long lambdaKey = 65274746868588L;
          long checkKey = lambdaKey ^ 0x6ed606ab685fL;
          ControlFlag[] flags = ControlFlags.current();
          boolean visible;
          result: {
            check: {
              ModelState target;
              try {
                target = state;
                if (flags == null) {
                  if (target == null) {
                    break check;
                  }
                  target = state;
                }
              } catch (IllegalArgumentException e) {
                throw passThrough(e);
              }
              try {
                Object[] checkArgs = ArgumentPacker.pack(checkKey);
                Method stateCheck = ArgumentPacker.resolveMethod(-7989974687001957916L, lambdaKey);
                ModelState receiver = target;
                try {
                  // A boolean method of the ModelState decides visibility and is called on the
                  // state with a key derived from the lambda's key.
                  visible = (Boolean) stateCheck.invoke(receiver, checkArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flags != null) {
                  break result;
                }
                if (visible) {
                  visible = true;
                  break result;
                }
              } catch (IllegalArgumentException e) {
                throw passThrough(e);
              }
            }
            // Reached when the state is null or the check returned false, so in both cases the
            // progress label is hidden.
            visible = false;
          }
          // Every call of the consumer ends here, so the label's visibility always reflects the
          // latest state pushed by the binding.
          progressLabel.setVisible(visible);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method visibilityBinder = ArgumentPacker.resolveMethod(-6616017526937517402L, key);
      try {
        visibilityBinder.invoke(stateSource, visibilityArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The primary button goes first and the second button second; this order is the
      // left-to-right order handed to the row factory.
      JComponent[] components = new JComponent[2];
      components[0] = primaryButton;
      Object[] secondButtonArgs = ArgumentPacker.pack(secondButtonKey);
      Method secondButtonFactory = ArgumentPacker.resolveMethod(-6578691143373680335L, key);
      JButton secondButton;
      try {
        secondButton = (JButton) secondButtonFactory.invoke(this, secondButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[1] = secondButton;
      // The row factory receives the key first and then the two buttons as one JComponent array.
      Object[] buttonRowArgs = ArgumentPacker.pack(buttonRowKey, components);
      Method buttonRowFactory = ArgumentPacker.resolveMethod(-6561830630744144472L, key);
      Object buttonRow;
      try {
        buttonRow = buttonRowFactory.invoke(null, buttonRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Packed in the same first, key, second order that createStackedPanel takes, so the button
      // row sits above the progress label.
      Object[] stackArgs = ArgumentPacker.pack(buttonRow, stackKey, progressLabel);
      Method stackFactory = ArgumentPacker.resolveMethod(-6751711040428848104L, key);
      JPanel stacked;
      try {
        stacked = (JPanel) stackFactory.invoke(null, stackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JPanel buttonPanel = stacked;
      // cardOwner and bindTarget are read before the card is built, and both are passed to the
      // static card factory as its first two arguments.
      Object cardOwner = ArgumentPacker.resolveField(-6570024490294901491L, key).get(this);
      BindTarget bindTarget = (BindTarget) ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
      JBPanel cardContent = new JBPanel();
      // Packed in createActionRow's parameter order (node, button, key), and invoked on this. The
      // primary button becomes the control whose enabled state the action row binds.
      Object[] actionRowArgs = ArgumentPacker.pack((NodeSource) ArgumentPacker.resolveField(-6570475505634889153L, key).get(this), primaryButton, actionRowKey);
      Method actionRowFactory = ArgumentPacker.resolveMethod(-6751460094466970714L, key);
      Object actionRow;
      try {
        actionRow = actionRowFactory.invoke(this, actionRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The card factory gets the owner, the bind target, an empty JBPanel, the action row, two
      // nulls, the card key and false, in the positions that factory expects.
      Object[] cardArgs = ArgumentPacker.pack(cardOwner, bindTarget, cardContent, actionRow, null, cardKey, null, false);
      Method cardFactory = ArgumentPacker.resolveMethod(-6507182810661016755L, key);
      CardPanel card;
      try {
        card = (CardPanel) cardFactory.invoke(null, cardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        // The first two rows cover the whole line. The card row uses next() without coverLine, so
        // it takes only its own cell.
        contentPanel.add(welcomeMessagePanel, bag.nextLine().next().coverLine());
        contentPanel.add(welcomePanel, bag.nextLine().next().coverLine());
        contentPanel.add(card, bag.nextLine().next());
        BindTarget settingsTarget = (BindTarget) ArgumentPacker.resolveField(-6570475505634889153L, key).get(this);
        Object[] settingsTitleArgs = ArgumentPacker.pack(messageKey, decode(735564840 + 4120, -735564840 - -5029, (int) key),
                                         new Object[0]);
        Method settingsTitleGetter = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
        Object settingsTitle;
        try {
          settingsTitle = settingsTitleGetter.invoke(null, settingsTitleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] settingsHintArgs = ArgumentPacker.pack(messageKey, decode(735564840 + 4121, 735564840 - 17138, (int) key),
                                        new Object[0]);
        Method settingsHintGetter = ArgumentPacker.resolveMethod(-6400703829803695725L, key);
        Object settingsHint;
        try {
          settingsHint = settingsHintGetter.invoke(null, settingsHintArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The settings card wraps the stacked button panel with its title and hint text; the
        // remaining flags and nulls are positional arguments of the resolved factory.
        Object[] settingsCardArgs = ArgumentPacker.pack(settingsTarget, buttonPanel, settingsTitle, true, settingsHint, settingsCardKey, true, null, false);
        Method settingsCardFactory = ArgumentPacker.resolveMethod(-6569685430647494510L, key);
        CardPanel settingsCard;
        try {
          settingsCard = (CardPanel) settingsCardFactory.invoke(this, settingsCardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Only this row sets weighty to 1.0, so all spare vertical space goes to the settings
        // card, and insetTop(16) separates it from the card above.
        contentPanel.add(settingsCard, bag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
        // The packed 1 is the index that reportNullArgument groups with 2, 5 and 8, its cases for
        // a null result.
        if (keyMid > 0 && contentPanel == null) {
          Object[] reportArgs = ArgumentPacker.pack(1);
          Method reporter = ArgumentPacker.resolveMethod(-6751560026771138316L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return contentPanel;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a panel through a resolved static factory and gives it a GroupLayout whose horizontal
   * group is a sequential group and whose vertical group is a parallel group aligned on baselines.
   * Both groups start empty.
   */
  @NotNull
  private JPanel createRootPanel(long key) {
    try {
      Object[] panelArgs = ArgumentPacker.pack(key ^ 0x3f42e95863d2L);
      Method panelFactory = ArgumentPacker.resolveMethod(-5530645057225177912L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBPanel result = panel;
      // The layout is tied to the panel at construction, and both groups must be installed before
      // it lays out any component.
      GroupLayout layout = new GroupLayout(result);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      try {
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);
        result.setLayout(layout);
        // Index 2 belongs to reportNullArgument's result group, alongside 1, 5 and 8.
        if (key >= 0L && result == null) {
          Object[] reportArgs = ArgumentPacker.pack(2);
          Method reporter = ArgumentPacker.resolveMethod(-5359116628055797991L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Stacks two components vertically, left aligned, in a panel built by a resolved factory, with a
   * stretchable gap that keeps both at the top. createContentPanel packs its arguments in this
   * order: the button row first, then the key, then the progress label.
   */
  @NotNull
  private static JPanel createStackedPanel(@NotNull JComponent first, @NotNull long key, @NotNull JComponent second) {
    try {
      long panelKey = key ^ 0x50774139c2L;
      // The flags array selects between two paths through the checks below; with null flags both
      // components are null-checked.
      ControlFlag[] flags = ControlFlags.current();
      Object value;
      assigned: {
        firstChecked: {
          IllegalArgumentException failure;
          try {
            // With null flags, a non-null first skips the report and moves on to check second.
            value = first;
            if (flags != null) {
              break assigned;
            }
            if (value != null) {
              break firstChecked;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw passThrough(e1);
            } catch (IllegalArgumentException e2) {
              failure = e2;
              throw passThrough(failure);
            }
          }
          try {
            // Index 3 is reported for a null first component; it falls in reportNullArgument's
            // argument group together with 4.
            Object[] reportArgs = ArgumentPacker.pack(3);
            Method reporter = ArgumentPacker.resolveMethod(-1175253957795048183L, key);
            try {
              reporter.invoke(null, reportArgs);
              break firstChecked;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            failure = e1;
          }
          throw passThrough(failure);
        }
        value = second;
      }
      InvocationTargetException invocationFailure;
      created: {
        try {
          // With a positive key, second is null-checked and a fresh panel is created from the
          // derived panel key.
          if (key <= 0L) {
            break created;
          }
          if (value == null) {
            // Index 4 reports a null second component.
            Object[] reportArgs = ArgumentPacker.pack(4);
            Method reporter = ArgumentPacker.resolveMethod(-1175253957795048183L, key);
            try {
              reporter.invoke(null, reportArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        } catch (IllegalArgumentException e1) {
          throw passThrough(e1);
        }
        Object[] panelArgs = ArgumentPacker.pack(panelKey);
        Method panelFactory = ArgumentPacker.resolveMethod(-1644081538711970088L, key);
        try {
          // The factory result replaces value, so from here on value holds the new panel rather
          // than second.
          value = panelFactory.invoke(null, panelArgs);
        } catch (InvocationTargetException e1) {
          invocationFailure = e1;
          throw invocationFailure.getTargetException();
        }
      }
      JBPanel panel;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        panel = (JBPanel) value;
      } catch (InvocationTargetException e1) {
        invocationFailure = e1;
        throw invocationFailure.getTargetException();
      }
      JBPanel result = panel;
      // The GroupLayout is created for this panel and set on it before the groups are filled.
      GroupLayout layout = new GroupLayout(result);
      result.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      try {
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);
        // Both components share one LEADING parallel group, so they line up at the left edge and
        // each may take the full width.
        horizontalGroup.addComponent(first).addComponent(second);
        // The trailing gap has minimum and preferred size 0 and a maximum of Short.MAX_VALUE, so
        // extra height collects below the second component instead of stretching either component.
        verticalGroup.addComponent(first).addComponent(second).addGap(0, 0, Short.MAX_VALUE);
        if (key >= 0L && result == null) {
          // Index 5 is in the result group with 1, 2 and 8.
          Object[] reportArgs = ArgumentPacker.pack(5);
          Method reporter = ArgumentPacker.resolveMethod(-1175253957795048183L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException e1) {
        throw passThrough(e1);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the action row as a GroupLayout panel. The button's enabled state is bound to a node
   * property, a check box row is always added through addCheckBoxRow, and an option row is added
   * through addOptionRow only when the node supplies an option property. Rows stack vertically and
   * align to the left.
   */
  @NotNull
  private JComponent createActionRow(@NotNull NodeSource node, @NotNull JButton button, long key) {
    try {
      // Each collaborator gets a distinct key derived from the method's key.
      long panelKey = key ^ 0x7e892acfafcfL;
      long enabledKey = key ^ 0x500ad20f4b8bL;
      long checkBoxRowKey = key ^ 0x354fee428984L;
      long optionKey = key ^ 0x40b2dbf24b82L;
      long optionRowKey = key ^ 0x209814fb2f21L;
      try {
        // Index 6 reports a null node.
        if (node == null) {
          Object[] reportArgs = ArgumentPacker.pack(6);
          Method reporter = ArgumentPacker.resolveMethod(8772403055561769732L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      Object value;
      InvocationTargetException invocationFailure;
      created: {
        try {
          value = button;
          if (key < 0L) {
            break created;
          }
          // With a non-negative key, a null button is reported with index 7.
          if (value == null) {
            Object[] reportArgs = ArgumentPacker.pack(7);
            Method reporter = ArgumentPacker.resolveMethod(8772403055561769732L, key);
            try {
              reporter.invoke(null, reportArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        } catch (IllegalArgumentException e1) {
          throw passThrough(e1);
        }
        Object[] panelArgs = ArgumentPacker.pack(panelKey);
        Method panelFactory = ArgumentPacker.resolveMethod(9161010298248038613L, key);
        try {
          value = panelFactory.invoke(null, panelArgs);
        } catch (InvocationTargetException e1) {
          invocationFailure = e1;
          throw invocationFailure.getTargetException();
        }
      }
      JBPanel panel;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        panel = (JBPanel) value;
      } catch (InvocationTargetException e1) {
        invocationFailure = e1;
        throw invocationFailure.getTargetException();
      }
      JBPanel result = panel;
      // A single LEADING parallel group holds every row horizontally and a sequential group stacks
      // them vertically; the two row adders append to these same groups.
      GroupLayout layout = new GroupLayout(result);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      result.setLayout(layout);
      // The consumer mirrors a boolean node property onto the button, so the button is enabled or
      // disabled whenever the binding pushes a new value.
      Object[] enabledArgs = ArgumentPacker.pack(enabledKey,
                                 ArgumentPacker.resolveField(9106245815657659957L, key).get(null),
                                 (Consumer<Boolean>) enabled -> button.setEnabled(enabled));
      Method enabledBinder = ArgumentPacker.resolveMethod(9214183316628592982L, key);
      try {
        enabledBinder.invoke(node, enabledArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // Packed in addCheckBoxRow's parameter order (node, layout, horizontal group, key, vertical
      // group) and invoked on this.
      Object[] checkBoxRowArgs = ArgumentPacker.pack(node, layout, horizontalGroup, checkBoxRowKey, verticalGroup);
      Method checkBoxRowAdder = ArgumentPacker.resolveMethod(8772450182148731281L, key);
      try {
        checkBoxRowAdder.invoke(this, checkBoxRowArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // The option property is read from the node. A null result means no option row.
      Object[] optionArgs = ArgumentPacker.pack(optionKey,
                                ArgumentPacker.resolveField(9102031187395101421L, key).get(null));
      Method optionGetter = ArgumentPacker.resolveMethod(9213501838351708645L, key);
      Object option;
      try {
        option = optionGetter.invoke(node, optionArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      ModelProperty optionProperty = (ModelProperty) option;
      try {
        // The option row is added only for a non-null property and a non-negative key, and it
        // follows the check box row because both append to the same sequential group. The
        // arguments follow addOptionRow's order, with a null receiver for the static method.
        if (key >= 0L && optionProperty != null) {
          Object[] optionRowArgs = ArgumentPacker.pack(node, optionRowKey, layout, horizontalGroup, verticalGroup, optionProperty);
          Method optionRowAdder = ArgumentPacker.resolveMethod(8772542168764057708L, key);
          try {
            optionRowAdder.invoke(null, optionRowArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw passThrough(e1);
      }
      try {
        // Index 8 completes the result group with 1, 2 and 5.
        if (key > 0L && result == null) {
          Object[] reportArgs = ArgumentPacker.pack(8);
          Method reporter = ArgumentPacker.resolveMethod(8772403055561769732L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException e1) {
        throw passThrough(e1);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Adds one row: a check box kept in sync with a node property in both directions, followed by an
   * AccessStateSource indicator for another node property. Both are placed in the caller's groups:
   * side by side horizontally, and aligned on baselines after a 14 pixel scaled gap vertically.
   * Indices 9 to 12 cover the null checks for node, layout and the two groups.
   */
  private void addCheckBoxRow(@NotNull NodeSource node, @NotNull GroupLayout layout,
                              @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull long key,
                              @NotNull GroupLayout.SequentialGroup verticalGroup) {
    try {
      long textKey = key ^ 0x5cee5f20782dL;
      long checkBoxKey = key ^ 0x6d45d86d968dL;
      long selectionKey = key ^ 0x65453c4dc20fL;
      long placementKey = key ^ 0xc3b15d6c8dcL;
      int placementKeyHigh = (int) (placementKey >>> 48);
      int placementKeyMid = (int) (placementKey << 16 >>> 48);
      int placementKeyLow = (int) (placementKey << 32 >>> 32);
      long propertyKey = key ^ 0x75fd35b0c206L;
      long indicatorKey = key ^ 0x5f7c719f91cfL;
      try {
        // Index 9 reports a null node.
        if (node == null) {
          Object[] reportArgs = ArgumentPacker.pack(9);
          Method reporter = ArgumentPacker.resolveMethod(-1136627471369827712L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      try {
        // With a non-negative key, a null layout is reported with index 10.
        if (key >= 0L && layout == null) {
          Object[] reportArgs = ArgumentPacker.pack(10);
          Method reporter = ArgumentPacker.resolveMethod(-1136627471369827712L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      try {
        // With a positive key, a null horizontal group is reported with index 11.
        if (key > 0L && horizontalGroup == null) {
          Object[] reportArgs = ArgumentPacker.pack(11);
          Method reporter = ArgumentPacker.resolveMethod(-1136627471369827712L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      Object value;
      InvocationTargetException invocationFailure;
      textLoaded: {
        try {
          value = verticalGroup;
          if (key <= 0L) {
            break textLoaded;
          }
          // Index 12 reports a null vertical group; this check sits inside the positive-key block.
          if (value == null) {
            Object[] reportArgs = ArgumentPacker.pack(12);
            Method reporter = ArgumentPacker.resolveMethod(-1136627471369827712L, key);
            try {
              reporter.invoke(null, reportArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        } catch (IllegalArgumentException e1) {
          throw passThrough(e1);
        }
        // The check box label is fetched through a resolved static text getter, with an empty
        // parameter array.
        Object[] textArgs = ArgumentPacker.pack(textKey,
                                decode(1481615280 - (char) -3722, 1481615280 - (char) -2871, (int) key), new Object[0]);
        Method textGetter = ArgumentPacker.resolveMethod(-767756551069314073L, key);
        try {
          value = textGetter.invoke(null, textArgs);
        } catch (InvocationTargetException e1) {
          invocationFailure = e1;
          throw invocationFailure.getTargetException();
        }
      }
      String text;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        text = (String) value;
      } catch (InvocationTargetException e1) {
        invocationFailure = e1;
        throw invocationFailure.getTargetException();
      }
      // The concatenation turns a null text into the string "null" instead of passing null to the
      // factory.
      Object[] checkBoxArgs = ArgumentPacker.pack(checkBoxKey, text + "");
      Method checkBoxFactory = ArgumentPacker.resolveMethod(-677025905263487161L, key);
      JCheckBox box;
      try {
        box = (JCheckBox) checkBoxFactory.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      JCheckBox checkBox = box;
      // Model to view: every value the binding pushes sets the check box's selected state.
      Object[] selectionArgs = ArgumentPacker.pack(selectionKey,
                                   ArgumentPacker.resolveField(-586638805110622287L, key).get(null),
                                   (Consumer<Boolean>) selected -> checkBox.setSelected(selected));
      Method selectionBinder = ArgumentPacker.resolveMethod(-694838951416377134L, key);
      try {
        selectionBinder.invoke(node, selectionArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      checkBox.addActionListener(event -> {
        try {
          // The listener resolves its members with a fixed key of its own and sends the node a
          // static field value, a derived key and the box's current selection boxed as Boolean.
          long listenerKey = 79279559895696L;
          Object[] updateArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(7599699179461699869L,
                                        listenerKey).get(null), listenerKey ^ 0x64f02146f7eL, Boolean.valueOf(checkBox.isSelected()));
          Method updater = ArgumentPacker.resolveMethod(7563978452984760631L, listenerKey);
          try {
            updater.invoke(node, updateArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // The check box and the split placement key are passed to an instance method of this, in
      // short, short, int form.
      Object[] placementArgs = ArgumentPacker.pack(checkBox, (short) placementKeyHigh, (short) placementKeyMid, placementKeyLow);
      Method placement = ArgumentPacker.resolveMethod(-665424286067865901L, key);
      try {
        placement.invoke(this, placementArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // This property feeds the indicator and is read separately from the one that drives the
      // check box.
      Object[] propertyArgs = ArgumentPacker.pack(propertyKey,
                                  ArgumentPacker.resolveField(-588730465381489240L, key).get(null));
      Method propertyGetter = ArgumentPacker.resolveMethod(-695566084994090911L, key);
      Object property;
      try {
        property = propertyGetter.invoke(node, propertyArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // The indicator is built from its own derived key and the property.
      AccessStateSource indicator = new AccessStateSource(indicatorKey, (ModelProperty) property);
      // Horizontally the check box and indicator sit side by side in a sequential group nested in
      // the caller's parallel group.
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(indicator));
      // The scaled 14 pixel gap comes before the row, and the baseline group keeps the check box
      // text and the indicator on one line.
      verticalGroup.addGap(JBUI.scale(14))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox)
                    .addComponent(indicator));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Static variant of the check box row for the option property supplied by createActionRow. It
   * binds a check box in both directions and adds an AccessStateSource indicator for the same
   * property. A 3 pixel scaled gap above keeps the row close to the check box row. Indices 13 to
   * 17 cover null node, layout, groups and property.
   */
  private static void addOptionRow(@NotNull NodeSource node, @NotNull long key, @NotNull GroupLayout layout,
                                   @NotNull GroupLayout.ParallelGroup horizontalGroup,
                                   @NotNull GroupLayout.SequentialGroup verticalGroup,
                                   @NotNull ModelProperty property) {
    try {
      long textKey = key ^ 0x4939a599de88L;
      long checkBoxKey = key ^ 0x789222d43028L;
      long selectionKey = key ^ 0x7092c6f464aaL;
      long indicatorKey = key ^ 0x4aab8b26376aL;
      try {
        // Index 13 reports a null node.
        if (node == null) {
          Object[] reportArgs = ArgumentPacker.pack(13);
          Method reporter = ArgumentPacker.resolveMethod(6241134220856831013L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      try {
        // With a positive key, a null layout is reported with index 14.
        if (key > 0L && layout == null) {
          Object[] reportArgs = ArgumentPacker.pack(14);
          Method reporter = ArgumentPacker.resolveMethod(6241134220856831013L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      try {
        // With a non-negative key, index 15 reports a null horizontal group.
        if (key >= 0L && horizontalGroup == null) {
          Object[] reportArgs = ArgumentPacker.pack(15);
          Method reporter = ArgumentPacker.resolveMethod(6241134220856831013L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      try {
        // With a non-negative key, index 16 reports a null vertical group.
        if (key >= 0L && verticalGroup == null) {
          Object[] reportArgs = ArgumentPacker.pack(16);
          Method reporter = ArgumentPacker.resolveMethod(6241134220856831013L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      Object value;
      InvocationTargetException invocationFailure;
      textLoaded: {
        try {
          value = property;
          if (key <= 0L) {
            break textLoaded;
          }
          // Index 17 reports a null property; this check runs only for a positive key.
          if (value == null) {
            Object[] reportArgs = ArgumentPacker.pack(17);
            Method reporter = ArgumentPacker.resolveMethod(6241134220856831013L, key);
            try {
              reporter.invoke(null, reportArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        } catch (IllegalArgumentException e1) {
          throw passThrough(e1);
        }
        Object[] textArgs = ArgumentPacker.pack(textKey,
                                decode(-1560912630 - -(char) -19564, 1560912630 - (char) -11915, (int) key), new Object[0]);
        Method textGetter = ArgumentPacker.resolveMethod(6052121756090594626L, key);
        try {
          value = textGetter.invoke(null, textArgs);
        } catch (InvocationTargetException e1) {
          invocationFailure = e1;
          throw invocationFailure.getTargetException();
        }
      }
      String text;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        text = (String) value;
      } catch (InvocationTargetException e1) {
        invocationFailure = e1;
        throw invocationFailure.getTargetException();
      }
      // As in addCheckBoxRow, a null text becomes the string "null".
      Object[] checkBoxArgs = ArgumentPacker.pack(checkBoxKey, text + "");
      Method checkBoxFactory = ArgumentPacker.resolveMethod(5782531011308024290L, key);
      JCheckBox box;
      try {
        box = (JCheckBox) checkBoxFactory.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      JCheckBox optionCheckBox = box;
      // Model to view: pushed values set the option box's selected state.
      Object[] selectionArgs = ArgumentPacker.pack(selectionKey,
                                   ArgumentPacker.resolveField(5868615628126457951L, key).get(null),
                                   (Consumer<Boolean>) selected -> optionCheckBox.setSelected(selected));
      Method selectionBinder = ArgumentPacker.resolveMethod(5836236789882386039L, key);
      try {
        selectionBinder.invoke(node, selectionArgs);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // User clicks write the new selection back to the node; setSelected calls from the binding
      // fire no action event, so no echo occurs.
      optionCheckBox.addActionListener(event -> {
        try {
          long listenerKey = 114439247576367L;
          Object[] updateArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(4523846263620042729L,
                                        listenerKey).get(null), listenerKey ^ 0x264142a638c1L, Boolean.valueOf(optionCheckBox.isSelected()));
          Method updater = ArgumentPacker.resolveMethod(4559760884048584328L, listenerKey);
          try {
            updater.invoke(node, updateArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // Unlike addCheckBoxRow, the indicator here watches the same property that was passed in.
      AccessStateSource optionIndicator = new AccessStateSource(indicatorKey, property);
      // The row joins the caller's groups in the same shape as the check box row, with a scaled 3
      // pixel gap above it instead of 14.
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(optionCheckBox).addComponent(optionIndicator));
      verticalGroup.addGap(JBUI.scale(3))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(optionCheckBox)
                    .addComponent(optionIndicator));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds the message for a null @NotNull argument and throws it.
  private static void reportNullArgument(int index) {
    // A fixed key, so the decoded texts here do not depend on any caller's key.
    long key = 2855099677445L;
    ControlFlag[] flags = ControlFlags.current();
    String format;
    formatChosen: {
      try {
        switch (index) {
          case 1:
          case 2:
          case 5:
          case 8:
            break;
          default:
            format = decode(-1053540660 - 17867, -1053540660 + -(char) -19362, (int) key);
            break formatChosen;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      format = decode(-1053540660 - 17868, 1053540660 + (char) -21987, (int) key);
    }
    int argCount;
    countChosen: {
      IllegalArgumentException failure;
      try {
        argCount = index;
        if (flags != null) {
          break countChosen;
        }
        switch (argCount) {
          case 1:
          case 2:
          case 5:
          case 8:
            argCount = 2;
            break countChosen;
          default:
            break;
        }
      } catch (IllegalArgumentException e1) {
        try {
          throw passThrough(e1);
        } catch (IllegalArgumentException e2) {
          failure = e2;
          throw passThrough(failure);
        }
      }
      try {
        argCount = 3;
        break countChosen;
      } catch (IllegalArgumentException e1) {
        failure = e1;
      }
      throw passThrough(failure);
    }
    Object[] args;
    firstArgument: {
      IllegalArgumentException case17Failure;
      case17: {
        IllegalArgumentException cases12And16Failure;
        cases12And16Failed: {
          cases12And16: {
            IllegalArgumentException cases11And15Failure;
            cases11And15Failed: {
              cases11And15: {
                IllegalArgumentException cases10And14Failure;
                cases10And14Failed: {
                  cases10And14: {
                    IllegalArgumentException case7Failure;
                    case7Failed: {
                      case7: {
                        IllegalArgumentException case4Failure;
                        case4Failed: {
                          case4: {
                            IllegalArgumentException case3Failure;
                            case3Failed: {
                              case3: {
                                IllegalArgumentException stateCasesFailure;
                                stateCasesFailed: {
                                  stateCases: {
                                    IllegalArgumentException defaultFailure;
                                    defaultFailed: {
                                      try {
                                        args = new Object[argCount];
                                        if (flags != null) {
                                          break firstArgument;
                                        }
                                        switch (index) {
                                          case 1:
                                          case 2:
                                          case 5:
                                          case 8:
                                            break stateCases;
                                          case 3:
                                            break case3;
                                          case 4:
                                            break case4;
                                          case 7:
                                            break case7;
                                          case 10:
                                          case 14:
                                            break cases10And14;
                                          case 11:
                                          case 15:
                                            break cases11And15;
                                          case 12:
                                          case 16:
                                            break cases12And16;
                                          case 17:
                                            break case17;
                                          default:
                                            break;
                                        }
                                      } catch (IllegalArgumentException caught) {
                                        try {
                                          throw passThrough(caught);
                                        } catch (IllegalArgumentException rethrown) {
                                          defaultFailure = rethrown;
                                          break defaultFailed;
                                        }
                                      }
                                      try {
                                        try {
                                          // Default first argument, used by index 0 from
                                          // requireNode and by 6, 9 and 13.
                                          args[0] = decode(-1053540660 - 17861,
                                                           -1053540660 + -(char) -22505, (int) key);
                                          if (flags != null) {
                                            break stateCases;
                                          }
                                          break firstArgument;
                                        } catch (IllegalArgumentException caught) {
                                          defaultFailure = caught;
                                        }
                                      } catch (IllegalArgumentException caught) {
                                        stateCasesFailure = caught;
                                        break stateCasesFailed;
                                      }
                                    }
                                    try {
                                      throw passThrough(defaultFailure);
                                    } catch (IllegalArgumentException caught) {
                                      stateCasesFailure = caught;
                                      break stateCasesFailed;
                                    }
                                  }
                                  try {
                                    try {
                                      // Shared first argument for the result group 1, 2, 5 and 8.
                                      args[0] = decode(-1053540660 - 17862,
                                                       -1053540660 - 16137, (int) key);
                                      if (flags != null) {
                                        break case3;
                                      }
                                      break firstArgument;
                                    } catch (IllegalArgumentException caught) {
                                      stateCasesFailure = caught;
                                    }
                                  } catch (IllegalArgumentException caught) {
                                    case3Failure = caught;
                                    break case3Failed;
                                  }
                                }
                                try {
                                  throw passThrough(stateCasesFailure);
                                } catch (IllegalArgumentException caught) {
                                  case3Failure = caught;
                                  break case3Failed;
                                }
                              }
                              try {
                                try {
                                  args[0] = decode(-1053540660 - 17863,
                                                   -1053540660 + -(char) -25686, (int) key);
                                  if (flags != null) {
                                    break case4;
                                  }
                                  break firstArgument;
                                } catch (IllegalArgumentException caught) {
                                  case3Failure = caught;
                                }
                              } catch (IllegalArgumentException caught) {
                                case4Failure = caught;
                                break case4Failed;
                              }
                            }
                            try {
                              throw passThrough(case3Failure);
                            } catch (IllegalArgumentException caught) {
                              case4Failure = caught;
                              break case4Failed;
                            }
                          }
                          try {
                            try {
                              args[0] = decode(-1053540660 - 17864, -1053540660 - 16839, (int) key);
                              if (flags != null) {
                                break case7;
                              }
                              break firstArgument;
                            } catch (IllegalArgumentException caught) {
                              case4Failure = caught;
                            }
                          } catch (IllegalArgumentException caught) {
                            case7Failure = caught;
                            break case7Failed;
                          }
                        }
                        try {
                          throw passThrough(case4Failure);
                        } catch (IllegalArgumentException caught) {
                          case7Failure = caught;
                          break case7Failed;
                        }
                      }
                      try {
                        try {
                          args[0] = decode(-1053540660 - 17841, 1053540660 + 32027, (int) key);
                          if (flags != null) {
                            break cases10And14;
                          }
                          break firstArgument;
                        } catch (IllegalArgumentException caught) {
                          case7Failure = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        cases10And14Failure = caught;
                        break cases10And14Failed;
                      }
                    }
                    try {
                      throw passThrough(case7Failure);
                    } catch (IllegalArgumentException caught) {
                      cases10And14Failure = caught;
                      break cases10And14Failed;
                    }
                  }
                  try {
                    try {
                      args[0] = decode(-1053540660 - 17842, -1053540660 + -(char) -25405, (int) key);
                      if (flags != null) {
                        break cases11And15;
                      }
                      break firstArgument;
                    } catch (IllegalArgumentException caught) {
                      cases10And14Failure = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    cases11And15Failure = caught;
                    break cases11And15Failed;
                  }
                }
                try {
                  throw passThrough(cases10And14Failure);
                } catch (IllegalArgumentException caught) {
                  cases11And15Failure = caught;
                  break cases11And15Failed;
                }
              }
              try {
                try {
                  args[0] = decode(-1053540660 - 17843, -1053540660 + -(char) -31834, (int) key);
                  if (flags != null) {
                    break cases12And16;
                  }
                  break firstArgument;
                } catch (IllegalArgumentException caught) {
                  cases11And15Failure = caught;
                }
              } catch (IllegalArgumentException caught) {
                cases12And16Failure = caught;
                break cases12And16Failed;
              }
            }
            try {
              throw passThrough(cases11And15Failure);
            } catch (IllegalArgumentException caught) {
              cases12And16Failure = caught;
              break cases12And16Failed;
            }
          }
          try {
            try {
              args[0] = decode(-1053540660 - 17844, -1053540660 + -(char) -31355, (int) key);
              if (flags != null) {
                break case17;
              }
              break firstArgument;
            } catch (IllegalArgumentException caught) {
              cases12And16Failure = caught;
            }
          } catch (IllegalArgumentException caught) {
            case17Failure = caught;
            throw passThrough(case17Failure);
          }
        }
        try {
          throw passThrough(cases12And16Failure);
        } catch (IllegalArgumentException caught) {
          case17Failure = caught;
          throw passThrough(case17Failure);
        }
      }
      try {
        args[0] = decode(-1053540660 - 17837, 1053540660 + (char) -18680, (int) key);
        break firstArgument;
      } catch (IllegalArgumentException caught) {
        case17Failure = caught;
      }
      throw passThrough(case17Failure);
    }
    secondArgument: {
      IllegalArgumentException case8Failure;
      case8: {
        IllegalArgumentException case5Failure;
        case5Failed: {
          case5: {
            IllegalArgumentException case2Failure;
            case2Failed: {
              case2: {
                IllegalArgumentException case1Failure;
                case1Failed: {
                  try {
                    switch (index) {
                      case 1:
                        break;
                      case 2:
                        break case2;
                      case 5:
                        break case5;
                      case 8:
                        break case8;
                      default:
                        args[1] = decode(-1053540660 - 17838, -1053540660 + -(char) -18912, (int) key);
                        if (flags != null) {
                          break;
                        }
                        break secondArgument;
                    }
                  } catch (IllegalArgumentException caught) {
                    try {
                      throw passThrough(caught);
                    } catch (IllegalArgumentException rethrown) {
                      case1Failure = rethrown;
                      break case1Failed;
                    }
                  }
                  try {
                    try {
                      args[1] = decode(-1053540660 - 17839, -1053540660 - 31571, (int) key);
                      if (flags != null) {
                        break case2;
                      }
                      break secondArgument;
                    } catch (IllegalArgumentException caught) {
                      case1Failure = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    case2Failure = caught;
                    break case2Failed;
                  }
                }
                try {
                  throw passThrough(case1Failure);
                } catch (IllegalArgumentException caught) {
                  case2Failure = caught;
                  break case2Failed;
                }
              }
              try {
                try {
                  args[1] = decode(-1053540660 - 17840, 1053540660 + (char) -29260, (int) key);
                  if (flags != null) {
                    break case5;
                  }
                  break secondArgument;
                } catch (IllegalArgumentException caught) {
                  case2Failure = caught;
                }
              } catch (IllegalArgumentException caught) {
                case5Failure = caught;
                break case5Failed;
              }
            }
            try {
              throw passThrough(case2Failure);
            } catch (IllegalArgumentException caught) {
              case5Failure = caught;
              break case5Failed;
            }
          }
          try {
            try {
              args[1] = decode(-1053540660 - 17849, 1053540660 + (char) -18618, (int) key);
              if (flags != null) {
                break case8;
              }
              break secondArgument;
            } catch (IllegalArgumentException caught) {
              case5Failure = caught;
            }
          } catch (IllegalArgumentException caught) {
            case8Failure = caught;
            throw passThrough(case8Failure);
          }
        }
        try {
          throw passThrough(case5Failure);
        } catch (IllegalArgumentException caught) {
          case8Failure = caught;
          throw passThrough(case8Failure);
        }
      }
      try {
        args[1] = decode(-1053540660 - 17850, -1053540660 + -(char) -21862, (int) key);
        break secondArgument;
      } catch (IllegalArgumentException caught) {
        case8Failure = caught;
      }
      throw passThrough(case8Failure);
    }
    thirdArgument: {
      IllegalArgumentException cases13To17Failure;
      cases13To17: {
        IllegalArgumentException cases9To12Failure;
        cases9To12Failed: {
          cases9To12: {
            IllegalArgumentException cases6And7Failure;
            cases6And7Failed: {
              cases6And7: {
                IllegalArgumentException cases3And4Failure;
                cases3And4Failed: {
                  cases3And4: {
                    IllegalArgumentException stateCasesFailure;
                    stateCasesFailed: {
                      try {
                        switch (index) {
                          case 1:
                          case 2:
                          case 5:
                          case 8:
                            break;
                          case 3:
                          case 4:
                            break cases3And4;
                          case 6:
                          case 7:
                            break cases6And7;
                          case 9:
                          case 10:
                          case 11:
                          case 12:
                            break cases9To12;
                          case 13:
                          case 14:
                          case 15:
                          case 16:
                          case 17:
                            break cases13To17;
                          default:
                            args[2] = decode(-1053540660 - 17851, -1053540660 - 25344, (int) key);
                            if (flags != null) {
                              break;
                            }
                            break thirdArgument;
                        }
                      } catch (IllegalArgumentException caught) {
                        try {
                          throw passThrough(caught);
                        } catch (IllegalArgumentException rethrown) {
                          stateCasesFailure = rethrown;
                          break stateCasesFailed;
                        }
                      }
                      // Indices 1, 2, 5 and 8 come here and leave without a third argument,
                      // matching their two-element array.
                      try {
                        try {
                          if (flags != null) {
                            break cases3And4;
                          }
                          break thirdArgument;
                        } catch (IllegalArgumentException caught) {
                          stateCasesFailure = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        cases3And4Failure = caught;
                        break cases3And4Failed;
                      }
                    }
                    try {
                      throw passThrough(stateCasesFailure);
                    } catch (IllegalArgumentException caught) {
                      cases3And4Failure = caught;
                      break cases3And4Failed;
                    }
                  }
                  try {
                    try {
                      args[2] = decode(-1053540660 - 17852, -1053540660 + -(char) -24561, (int) key);
                      if (flags != null) {
                        break cases6And7;
                      }
                      break thirdArgument;
                    } catch (IllegalArgumentException caught) {
                      cases3And4Failure = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    cases6And7Failure = caught;
                    break cases6And7Failed;
                  }
                }
                try {
                  throw passThrough(cases3And4Failure);
                } catch (IllegalArgumentException caught) {
                  cases6And7Failure = caught;
                  break cases6And7Failed;
                }
              }
              try {
                try {
                  args[2] = decode(-1053540660 - 17845, -1053540660 + -(char) -26848, (int) key);
                  if (flags != null) {
                    break cases9To12;
                  }
                  break thirdArgument;
                } catch (IllegalArgumentException caught) {
                  cases6And7Failure = caught;
                }
              } catch (IllegalArgumentException caught) {
                cases9To12Failure = caught;
                break cases9To12Failed;
              }
            }
            try {
              throw passThrough(cases6And7Failure);
            } catch (IllegalArgumentException caught) {
              cases9To12Failure = caught;
              break cases9To12Failed;
            }
          }
          try {
            try {
              args[2] = decode(-1053540660 - 17846, 1053540660 + 27671, (int) key);
              if (flags != null) {
                break cases13To17;
              }
              break thirdArgument;
            } catch (IllegalArgumentException caught) {
              cases9To12Failure = caught;
            }
          } catch (IllegalArgumentException caught) {
            cases13To17Failure = caught;
            throw passThrough(cases13To17Failure);
          }
        }
        try {
          throw passThrough(cases9To12Failure);
        } catch (IllegalArgumentException caught) {
          cases13To17Failure = caught;
          throw passThrough(cases13To17Failure);
        }
      }
      try {
        args[2] = decode(-1053540660 - 17847, 1053540660 + (char) -23373, (int) key);
        break thirdArgument;
      } catch (IllegalArgumentException caught) {
        cases13To17Failure = caught;
      }
      throw passThrough(cases13To17Failure);
    }
    RuntimeException error;
    built: {
      String message;
      try {
        // The message is built from the chosen format and arguments. The result group 1, 2, 5 and
        // 8 throws IllegalStateException; every other index throws IllegalArgumentException.
        message = String.format(format, args);
        switch (index) {
          case 1:
          case 2:
          case 5:
          case 8:
            break;
          default:
            error = new IllegalArgumentException(message);
            break built;
        }
      } catch (IllegalArgumentException e1) {
        throw passThrough(e1);
      }
      error = new IllegalStateException(message);
    }
    // Every path ends in a throw, so callers can rely on this method never returning normally.
    throw error;
  }

  /**
   * Returns its argument unchanged, so every throw passThrough(e) rethrows the same exception
   * object.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  // Decodes the table entry selected by the ids and caches the result.
  private static String decode(int id, int salt, int key) {
    // The slot mixes id, key and a constant and keeps the low 16 bits. Only results from 0 to 30
    // are valid, because both arrays have 31 entries; anything larger throws
    // ArrayIndexOutOfBoundsException.
    int slot = (id ^ key ^ 0x420e) & 0xffff;
    // A filled slot is returned without looking at salt, so all callers of one slot must use
    // arguments that decode to the same text.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int seed;
      // The low byte of the entry's first character picks the seed through a 256-way table, and
      // the default covers the last value 255.
      switch (chars[0] & 0xff) {
        case 0: seed = 85; break;
        case 1: seed = 145; break;
        case 2: seed = 84; break;
        case 3: seed = 100; break;
        case 4: seed = 210; break;
        case 5: seed = 237; break;
        case 6: seed = 255; break;
        case 7: seed = 183; break;
        case 8: seed = 123; break;
        case 9: seed = 44; break;
        case 10: seed = 181; break;
        case 11: seed = 167; break;
        case 12: seed = 162; break;
        case 13: seed = 132; break;
        case 14: seed = 189; break;
        case 15: seed = 0; break;
        case 16: seed = 64; break;
        case 17: seed = 10; break;
        case 18: seed = 179; break;
        case 19: seed = 225; break;
        case 20: seed = 28; break;
        case 21: seed = 33; break;
        case 22: seed = 215; break;
        case 23: seed = 199; break;
        case 24: seed = 144; break;
        case 25: seed = 125; break;
        case 26: seed = 72; break;
        case 27: seed = 22; break;
        case 28: seed = 24; break;
        case 29: seed = 168; break;
        case 30: seed = 81; break;
        case 31: seed = 170; break;
        case 32: seed = 122; break;
        case 33: seed = 58; break;
        case 34: seed = 245; break;
        case 35: seed = 79; break;
        case 36: seed = 184; break;
        case 37: seed = 223; break;
        case 38: seed = 131; break;
        case 39: seed = 96; break;
        case 40: seed = 246; break;
        case 41: seed = 97; break;
        case 42: seed = 63; break;
        case 43: seed = 211; break;
        case 44: seed = 217; break;
        case 45: seed = 67; break;
        case 46: seed = 106; break;
        case 47: seed = 17; break;
        case 48: seed = 21; break;
        case 49: seed = 231; break;
        case 50: seed = 166; break;
        case 51: seed = 224; break;
        case 52: seed = 159; break;
        case 53: seed = 36; break;
        case 54: seed = 220; break;
        case 55: seed = 34; break;
        case 56: seed = 157; break;
        case 57: seed = 20; break;
        case 58: seed = 3; break;
        case 59: seed = 38; break;
        case 60: seed = 230; break;
        case 61: seed = 49; break;
        case 62: seed = 133; break;
        case 63: seed = 229; break;
        case 64: seed = 137; break;
        case 65: seed = 70; break;
        case 66: seed = 143; break;
        case 67: seed = 216; break;
        case 68: seed = 16; break;
        case 69: seed = 116; break;
        case 70: seed = 12; break;
        case 71: seed = 76; break;
        case 72: seed = 214; break;
        case 73: seed = 156; break;
        case 74: seed = 177; break;
        case 75: seed = 102; break;
        case 76: seed = 8; break;
        case 77: seed = 194; break;
        case 78: seed = 188; break;
        case 79: seed = 92; break;
        case 80: seed = 149; break;
        case 81: seed = 7; break;
        case 82: seed = 83; break;
        case 83: seed = 185; break;
        case 84: seed = 25; break;
        case 85: seed = 222; break;
        case 86: seed = 5; break;
        case 87: seed = 118; break;
        case 88: seed = 219; break;
        case 89: seed = 206; break;
        case 90: seed = 227; break;
        case 91: seed = 234; break;
        case 92: seed = 18; break;
        case 93: seed = 110; break;
        case 94: seed = 103; break;
        case 95: seed = 198; break;
        case 96: seed = 90; break;
        case 97: seed = 201; break;
        case 98: seed = 61; break;
        case 99: seed = 130; break;
        case 100: seed = 169; break;
        case 101: seed = 208; break;
        case 102: seed = 32; break;
        case 103: seed = 93; break;
        case 104: seed = 146; break;
        case 105: seed = 158; break;
        case 106: seed = 94; break;
        case 107: seed = 250; break;
        case 108: seed = 115; break;
        case 109: seed = 173; break;
        case 110: seed = 142; break;
        case 111: seed = 190; break;
        case 112: seed = 69; break;
        case 113: seed = 73; break;
        case 114: seed = 43; break;
        case 115: seed = 6; break;
        case 116: seed = 254; break;
        case 117: seed = 232; break;
        case 118: seed = 121; break;
        case 119: seed = 53; break;
        case 120: seed = 128; break;
        case 121: seed = 54; break;
        case 122: seed = 186; break;
        case 123: seed = 150; break;
        case 124: seed = 176; break;
        case 125: seed = 139; break;
        case 126: seed = 148; break;
        case 127: seed = 243; break;
        case 128: seed = 233; break;
        case 129: seed = 154; break;
        case 130: seed = 104; break;
        case 131: seed = 13; break;
        case 132: seed = 239; break;
        case 133: seed = 77; break;
        case 134: seed = 251; break;
        case 135: seed = 228; break;
        case 136: seed = 62; break;
        case 137: seed = 240; break;
        case 138: seed = 117; break;
        case 139: seed = 88; break;
        case 140: seed = 74; break;
        case 141: seed = 99; break;
        case 142: seed = 247; break;
        case 143: seed = 42; break;
        case 144: seed = 202; break;
        case 145: seed = 160; break;
        case 146: seed = 2; break;
        case 147: seed = 98; break;
        case 148: seed = 127; break;
        case 149: seed = 57; break;
        case 150: seed = 236; break;
        case 151: seed = 1; break;
        case 152: seed = 212; break;
        case 153: seed = 30; break;
        case 154: seed = 165; break;
        case 155: seed = 187; break;
        case 156: seed = 68; break;
        case 157: seed = 23; break;
        case 158: seed = 171; break;
        case 159: seed = 82; break;
        case 160: seed = 112; break;
        case 161: seed = 27; break;
        case 162: seed = 203; break;
        case 163: seed = 45; break;
        case 164: seed = 124; break;
        case 165: seed = 48; break;
        case 166: seed = 114; break;
        case 167: seed = 172; break;
        case 168: seed = 221; break;
        case 169: seed = 71; break;
        case 170: seed = 151; break;
        case 171: seed = 235; break;
        case 172: seed = 78; break;
        case 173: seed = 108; break;
        case 174: seed = 46; break;
        case 175: seed = 153; break;
        case 176: seed = 52; break;
        case 177: seed = 174; break;
        case 178: seed = 41; break;
        case 179: seed = 141; break;
        case 180: seed = 95; break;
        case 181: seed = 37; break;
        case 182: seed = 209; break;
        case 183: seed = 241; break;
        case 184: seed = 119; break;
        case 185: seed = 91; break;
        case 186: seed = 87; break;
        case 187: seed = 56; break;
        case 188: seed = 242; break;
        case 189: seed = 89; break;
        case 190: seed = 86; break;
        case 191: seed = 205; break;
        case 192: seed = 213; break;
        case 193: seed = 195; break;
        case 194: seed = 4; break;
        case 195: seed = 138; break;
        case 196: seed = 51; break;
        case 197: seed = 9; break;
        case 198: seed = 60; break;
        case 199: seed = 80; break;
        case 200: seed = 14; break;
        case 201: seed = 196; break;
        case 202: seed = 164; break;
        case 203: seed = 111; break;
        case 204: seed = 129; break;
        case 205: seed = 101; break;
        case 206: seed = 180; break;
        case 207: seed = 207; break;
        case 208: seed = 31; break;
        case 209: seed = 155; break;
        case 210: seed = 26; break;
        case 211: seed = 147; break;
        case 212: seed = 249; break;
        case 213: seed = 140; break;
        case 214: seed = 244; break;
        case 215: seed = 253; break;
        case 216: seed = 15; break;
        case 217: seed = 163; break;
        case 218: seed = 105; break;
        case 219: seed = 126; break;
        case 220: seed = 29; break;
        case 221: seed = 175; break;
        case 222: seed = 226; break;
        case 223: seed = 109; break;
        case 224: seed = 107; break;
        case 225: seed = 39; break;
        case 226: seed = 47; break;
        case 227: seed = 200; break;
        case 228: seed = 59; break;
        case 229: seed = 113; break;
        case 230: seed = 136; break;
        case 231: seed = 55; break;
        case 232: seed = 218; break;
        case 233: seed = 120; break;
        case 234: seed = 134; break;
        case 235: seed = 204; break;
        case 236: seed = 192; break;
        case 237: seed = 35; break;
        case 238: seed = 252; break;
        case 239: seed = 152; break;
        case 240: seed = 193; break;
        case 241: seed = 40; break;
        case 242: seed = 75; break;
        case 243: seed = 191; break;
        case 244: seed = 161; break;
        case 245: seed = 19; break;
        case 246: seed = 178; break;
        case 247: seed = 197; break;
        case 248: seed = 135; break;
        case 249: seed = 50; break;
        case 250: seed = 238; break;
        case 251: seed = 65; break;
        case 252: seed = 66; break;
        case 253: seed = 182; break;
        case 254: seed = 248; break;
        default: seed = 11; break;
      }
      int mixed;
      // The even-position key is the low byte of salt ^ key minus the seed, wrapped into 0 to 255.
      // For example a low byte of 16 and a seed of 85 give 16 - 85 = -69, and -69 + 256 = 187.
      int evenKey = ((mixed = salt ^ key) & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key uses the second byte of salt ^ key in the same way. For example
      // 0x1200 gives 18, and with seed 85 this wraps to 189.
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions run two independent key streams, and each character changes only
      // its own stream.
      for (int index = 0; index < chars.length; index++) {
        char c = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (c ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XORed with the decoded character. For
          // example 187 (10111011) rotates to 119 (01110111), and with a decoded 0x41 this becomes
          // 119 ^ 65 = 54.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Interning and caching mean each slot is decoded at most once, unless two threads race, in
      // which case both store equal text.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call site, so any checked throwable passes
    // without a throws clause. Callers write throw rethrow(x) so the compiler sees that the path
    // ends, even though this method itself always throws.
    throw (T) thrown;
  }
}
