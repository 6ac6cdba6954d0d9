/*
 * Builds a grid-bag panel with up to two opt-in checkboxes, an expand arrow with a link line, and
 * a hidden HTML header that the arrow and link reveal. The constructor first checks whether
 * subscriptions apply to the given context. If they don't, it returns with an empty panel, and
 * collectTips later reports null. Every visible text comes from RemoteBundle under keys that
 * decodeString looks up in a static table built once at class load and cached per entry. Callers
 * read the checkbox state through the is*Selected methods or collectTips, and can register
 * runnables that fire whenever the arrow toggles the header.
 */
package com.intellij.ide.dialogs;

import com.intellij.ide.remote.RemoteBundle;
import com.intellij.icons.AllIcons;
import com.intellij.ide.async.ActionContext;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lays out its components top to bottom, one per grid row, in a GridBagLayout filling the full
 * width.
 */
class SubscriptionTipsPanel extends JPanel {
  private final JCheckBox tipsCheckBox;
  private final JCheckBox remindCheckBox;

  /**
   * Set only when the matching checkbox has actually been added, so the is*Selected methods never
   * report a checkbox that is not on screen.
   */
  private boolean tipsAvailable;
  private boolean remindAvailable;

  /**
   * Stays false when the constructor returns early; collectTips uses it to tell "not offered"
   * (null) from "offered but nothing chosen" (empty list).
   */
  private boolean applicable;

  /**
   * Runs in registration order on every arrow toggle, not on checkbox changes.
   */
  private final List<Runnable> pendingActions = new ArrayList<>();

  /**
   * Both tables have 11 slots, and decodeString uses the same index into each; a cache slot stays
   * null until its entry is first decoded.
   */
  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] STRING_CACHE;

  SubscriptionTipsPanel(PluginListOwner marketplaceService, ActionContext context, long key) {
    super(new GridBagLayout());
    // Each derived key is the caller's key XORed with a fixed constant, so one incoming value
    // serves all the lookups below.
    long messageKey = key ^ 0x72c4f7087dfeL;
    long contextKey = key ^ 0x49e39614d6d0L;
    long infoKey = key ^ 0x7e02e6fd9773L;
    long supportKey = key ^ 0x950b74d9eaL;
    long paneKey = key ^ 0x28e00ffb220cL;
    long buttonKey = key ^ 0x2d23a26daa35L;

    // Both checkboxes are created before the applicability checks so the final fields are assigned
    // on every path, including the early returns.
    remindCheckBox = new JCheckBox(
      RemoteBundle.message(messageKey, decodeString(-261746790 - -(char) -7961, -261746790 - -(char) -31533, (int) key),
                          marketplaceService.getPluginName(context))
    );
    tipsCheckBox = new JCheckBox(
      RemoteBundle.message(messageKey, decodeString(-261746790 - -(char) -7960, 261746790 - (char) -25791, (int) key))
    );

    boolean tipsSupported = true;
    // For the default context the application info decides: no subscription form id means nothing
    // is shown, and tip support comes from the product info. Other contexts ask the marketplace
    // service instead and always allow tips.
    if (context.equals(marketplaceService.getDefaultContext(contextKey))) {
      ApplicationInfoEx info = getApplicationInfo(infoKey);
      if (info.getSubscriptionFormId() == null) {
        return;
      }
      tipsSupported = info.areSubscriptionTipsAvailable();
    }
    else if (!marketplaceService.isSubscriptionSupported(supportKey, context)) {
      return;
    }
    applicable = true;

    GridBag gb = new GridBag()
      .setDefaultAnchor(GridBagConstraints.NORTHWEST)
      .setDefaultWeightX(1.0)
      .setDefaultFill(GridBagConstraints.HORIZONTAL);

    // The remind checkbox is always added once applicable; the tips checkbox comes first but only
    // when tips are supported, with 15 pixels below it.
    if (tipsSupported) {
      add(tipsCheckBox, gb.nextLine().insetBottom(15));
      tipsAvailable = true;
    }
    add(remindCheckBox, gb.nextLine());
    remindAvailable = true;

    JEditorPane headerLabel = createHtmlPane(paneKey, RemoteBundle.message(
      messageKey, decodeString(-261746790 - -(char) -7959, 261746790 - (char) -6913, (int) key)));
    headerLabel.addHyperlinkListener(new BrowserHyperlinkListener());
    // Starts hidden; only the arrow callback or the link listener reveals it.
    headerLabel.setVisible(false);

    // Held in an AtomicBoolean so the lambda below and the link listener can share and flip one
    // mutable flag, which a plain local captured by a lambda could not be.
    AtomicBoolean isTipsSelected = new AtomicBoolean(false);
    JEditorPane tipsLabel = createHtmlPane(paneKey, RemoteBundle.message(
      messageKey, decodeString(-261746790 - -(char) -7958, -261746790 - -(char) -12945, (int) key)));
    // The link listener gets the same flag and header pane as the arrow, so both controls act on
    // one expanded state.
    tipsLabel.addHyperlinkListener(new ToggleLinkListener(this, isTipsSelected, headerLabel));
    tipsLabel.setFont(JBUI.Fonts.smallFont());

    // The button key is handed over split into its upper, middle and lower parts.
    TipsToggleButton tipsButton = TipsToggleButton.create(
      null, (short) (buttonKey >>> 48), (short) (buttonKey << 16 >>> 48), (int) (buttonKey << 32 >>> 32),
      AllIcons.General.ArrowDown, () -> {
        // Flips the flag, then shows the header exactly when the flag is now true: false becomes
        // true and the header appears; a second click hides it again.
        boolean newValue = !isTipsSelected.get();
        isTipsSelected.set(newValue);
        headerLabel.setVisible(isTipsSelected.get());
        // Listeners run after the header's visibility has changed, so they observe the new state.
        for (Runnable action : pendingActions) {
          action.run();
        }
      });

    Box showMoreBox = JBBox.createHorizontalBox();
    showMoreBox.add(tipsButton);
    showMoreBox.add(tipsLabel);

    // The arrow and the link line share one horizontal box, so they sit side by side on a single
    // grid row.
    add(showMoreBox, gb.nextLine().insetTop(15));
    add(headerLabel, gb.nextLine().insetTop(10));
  }

  boolean isRemindSelected(long key) {
    // True only if the checkbox was added to the panel and the user has ticked it.
    return remindAvailable && remindCheckBox.isSelected();
  }

  boolean isTipsSelected(long key) {
    return tipsAvailable && tipsCheckBox.isSelected();
  }

  void addChangeListener(long key, Runnable action) {
    // Keeps the action for the lifetime of the panel; there is no way to remove it, and adding the
    // same runnable twice makes it run twice per toggle.
    pendingActions.add(action);
  }

  /**
   * Returns null when the panel is not applicable. Otherwise it returns a list of zero to two
   * entries, the remind entry first and the tips entry second, each added only if its checkbox
   * counts as selected.
   */
  @Nullable List collectTips(long key) {
    if (!applicable) return null;
    List<String> bullets = new ArrayList<>();
    if (isRemindSelected(key ^ 0x37d9e63183c1L)) {
      bullets.add(decodeString(1470998610 + (char) -21717, -1470998610 - 24430, (int) key));
    }
    if (isTipsSelected(key ^ 0x4b42a9f60a10L)) {
      bullets.add(decodeString(1470998610 + (char) -21716, 1470998610 + (char) -21490, (int) key));
    }
    return bullets;
  }

  @NotNull
  private static JBColor getLinkColor(short keyHigh, short keyMiddle, int keyLow) {
    // Reassembles the three parts into one long. Casting keyMiddle to long sign-extends it, but
    // shifting left 48 and then unsigned-right 16 leaves only its 16 bits at positions 32 to 47,
    // and the low int is zero-extended the same way. For example, parts 0x0001, 0x0002 and
    // 0x00000003 rebuild 0x0001000200000003.
    long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
    // Uses the named theme color when one is registered, otherwise a fallback pair: the RGB int
    // for light themes and Darcula blue for dark ones.
    return JBColor.namedColor(decodeString(-1580179920 - -12054, 1580179920 - 10775, (int) key),
                              new JBColor(new Color(2388147), DarculaColors.BLUE));
  }

  private static JEditorPane createHtmlPane(
    @NlsContexts.DetailedDescription long key,
    @NlsContexts.DetailedDescription String smallText
  ) {
    long colorKey = key ^ 0x1c245e4d5fcaL;
    JEditorPane headerLabel = new SwingHelper.HtmlViewerBuilder().create();
    // The tag name comes from the string table; the CSS declaration is appended inside it
    // unescaped.
    HtmlChunk.Element styleTag = HtmlChunk.tag(decodeString(-6422430 - 11735, 6422430 + 16559, (int) key));
    // Small font, disabled-label foreground for text, and the link color for anchors, so both
    // panes look like secondary hint text.
    String additionalStyle = UIUtil.getCssFontDeclaration(
      JBUI.Fonts.smallFont(), UIUtil.getLabelDisabledForeground(),
      getLinkColor((short) (colorKey >>> 48), (short) (colorKey << 16 >>> 48), (int) (colorKey << 32 >>> 32)), null
    );
    headerLabel.setText(new HtmlBuilder()
                          .append(styleTag.addRaw(additionalStyle))
                          .append(HtmlChunk.raw(smallText).wrapWith(HtmlChunk.body()))
                          .wrapWith(HtmlChunk.html())
                          .toString()
    );
    return headerLabel;
  }

  private static ApplicationInfoEx getApplicationInfo(long key) {
    // Falls back to the shadow instance when no application exists or it yields no info; the cast
    // assumes the result always implements ApplicationInfoEx.
    ApplicationInfo instance = null;
    if (ApplicationManager.getApplication() != null) {
      instance = ApplicationInfo.getInstance();
    }
    if (instance == null) {
      instance = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx)instance;
  }

  // Splits the two packed segments into the encrypted string table.
  static {
    // Fills the 11-slot table from two packed segments. Inside a segment, each block's length is
    // given by the char just before it. The first block's length is preset, 21 in the first
    // segment and 22 in the second.
    String[] strings = new String[11];
    int index = 0;
    String st = "";
    int length = "".length();
    char ch = 21;
    int i = -1;
    int blockKey = 118;
    boolean lastSegment = false;
    while (true) {
      // The increment steps past the length char, or from -1 to 0 at the start of a segment, so
      // the block begins at its first data char.
      i++;
      String block = st.substring(i, i + ch);
      char[] chars = block.toCharArray();
      int j = 0;
      do {
        // Each char is XORed with the segment key mixed with a 7-step cycle. For example, in the
        // first segment char 3 is XORed with 118 ^ 111 = 25.
        chars[j] ^= (blockKey ^ switch (j % 7) {
          case 0 -> 10;
          case 1 -> 30;
          case 2 -> 54;
          case 3 -> 111;
          case 4 -> 121;
          case 5 -> 114;
          default -> 17;
        });
      }
      while (++j < chars.length);
      strings[index++] = new String(chars).intern();
      // Moves to the char after the block; if it is still inside the segment, it is read as the
      // next block's length.
      if ((i += ch) < length) {
        ch = st.charAt(i);
        continue;
      }
      // The second segment is the last; once it runs out the loop exits.
      if (lastSegment) {
        break;
      }
      st = "";
      length = "".length();
      ch = 22;
      i = -1;
      blockKey = 48;
      lastSegment = true;
    }
    ENCRYPTED_STRINGS = strings;
    STRING_CACHE = new String[11];
  }

  // Decrypts a table entry on first use and caches the result.
  private static String decodeString(int index, int seed, int key) {
    // Only the low 16 bits pick the slot, and an index outside 0 to 10 throws
    // ArrayIndexOutOfBoundsException. Results are cached, so the seed and key only matter on the
    // first call for each slot.
    int n = (index ^ key ^ 0x16F) & 0xFFFF;
    if (STRING_CACHE[n] == null) {
      char[] chars = ENCRYPTED_STRINGS[n].toCharArray();

      // The low byte of the stored first char selects an offset through a fixed 256-entry
      // permutation; any value past 254 takes the default.
      int offset = switch (chars[0] & 0xFF) {
        case 0 -> 126;
        case 1 -> 77;
        case 2 -> 120;
        case 3 -> 250;
        case 4 -> 226;
        case 5 -> 118;
        case 6 -> 20;
        case 7 -> 119;
        case 8 -> 141;
        case 9 -> 211;
        case 10 -> 55;
        case 11 -> 175;
        case 12 -> 8;
        case 13 -> 10;
        case 14 -> 96;
        case 15 -> 33;
        case 16 -> 191;
        case 17 -> 64;
        case 18 -> 37;
        case 19 -> 243;
        case 20 -> 122;
        case 21 -> 245;
        case 22 -> 14;
        case 23 -> 133;
        case 24 -> 115;
        case 25 -> 222;
        case 26 -> 147;
        case 27 -> 238;
        case 28 -> 249;
        case 29 -> 54;
        case 30 -> 251;
        case 31 -> 108;
        case 32 -> 224;
        case 33 -> 80;
        case 34 -> 165;
        case 35 -> 47;
        case 36 -> 4;
        case 37 -> 102;
        case 38 -> 18;
        case 39 -> 184;
        case 40 -> 168;
        case 41 -> 72;
        case 42 -> 88;
        case 43 -> 25;
        case 44 -> 225;
        case 45 -> 136;
        case 46 -> 61;
        case 47 -> 197;
        case 48 -> 148;
        case 49 -> 205;
        case 50 -> 26;
        case 51 -> 123;
        case 52 -> 138;
        case 53 -> 234;
        case 54 -> 59;
        case 55 -> 179;
        case 56 -> 114;
        case 57 -> 196;
        case 58 -> 229;
        case 59 -> 82;
        case 60 -> 212;
        case 61 -> 45;
        case 62 -> 139;
        case 63 -> 97;
        case 64 -> 131;
        case 65 -> 31;
        case 66 -> 207;
        case 67 -> 239;
        case 68 -> 38;
        case 69 -> 76;
        case 70 -> 78;
        case 71 -> 203;
        case 72 -> 150;
        case 73 -> 99;
        case 74 -> 104;
        case 75 -> 51;
        case 76 -> 124;
        case 77 -> 216;
        case 78 -> 132;
        case 79 -> 210;
        case 80 -> 206;
        case 81 -> 67;
        case 82 -> 195;
        case 83 -> 130;
        case 84 -> 117;
        case 85 -> 42;
        case 86 -> 30;
        case 87 -> 83;
        case 88 -> 142;
        case 89 -> 235;
        case 90 -> 40;
        case 91 -> 90;
        case 92 -> 19;
        case 93 -> 16;
        case 94 -> 9;
        case 95 -> 140;
        case 96 -> 74;
        case 97 -> 60;
        case 98 -> 15;
        case 99 -> 70;
        case 100 -> 252;
        case 101 -> 48;
        case 102 -> 190;
        case 103 -> 86;
        case 104 -> 155;
        case 105 -> 237;
        case 106 -> 193;
        case 107 -> 253;
        case 108 -> 112;
        case 109 -> 240;
        case 110 -> 233;
        case 111 -> 135;
        case 112 -> 199;
        case 113 -> 62;
        case 114 -> 189;
        case 115 -> 160;
        case 116 -> 192;
        case 117 -> 230;
        case 118 -> 106;
        case 119 -> 79;
        case 120 -> 46;
        case 121 -> 157;
        case 122 -> 84;
        case 123 -> 95;
        case 124 -> 208;
        case 125 -> 209;
        case 126 -> 103;
        case 127 -> 187;
        case 128 -> 242;
        case 129 -> 167;
        case 130 -> 101;
        case 131 -> 171;
        case 132 -> 39;
        case 133 -> 113;
        case 134 -> 50;
        case 135 -> 198;
        case 136 -> 202;
        case 137 -> 162;
        case 138 -> 75;
        case 139 -> 169;
        case 140 -> 35;
        case 141 -> 200;
        case 142 -> 144;
        case 143 -> 186;
        case 144 -> 53;
        case 145 -> 219;
        case 146 -> 7;
        case 147 -> 244;
        case 148 -> 121;
        case 149 -> 17;
        case 150 -> 247;
        case 151 -> 201;
        case 152 -> 57;
        case 153 -> 143;
        case 154 -> 100;
        case 155 -> 66;
        case 156 -> 2;
        case 157 -> 181;
        case 158 -> 110;
        case 159 -> 145;
        case 160 -> 32;
        case 161 -> 248;
        case 162 -> 87;
        case 163 -> 218;
        case 164 -> 1;
        case 165 -> 182;
        case 166 -> 13;
        case 167 -> 127;
        case 168 -> 52;
        case 169 -> 152;
        case 170 -> 68;
        case 171 -> 176;
        case 172 -> 3;
        case 173 -> 149;
        case 174 -> 5;
        case 175 -> 173;
        case 176 -> 129;
        case 177 -> 28;
        case 178 -> 71;
        case 179 -> 154;
        case 180 -> 134;
        case 181 -> 116;
        case 182 -> 89;
        case 183 -> 63;
        case 184 -> 92;
        case 185 -> 43;
        case 186 -> 228;
        case 187 -> 178;
        case 188 -> 58;
        case 189 -> 151;
        case 190 -> 94;
        case 191 -> 81;
        case 192 -> 56;
        case 193 -> 29;
        case 194 -> 188;
        case 195 -> 161;
        case 196 -> 156;
        case 197 -> 163;
        case 198 -> 223;
        case 199 -> 172;
        case 200 -> 105;
        case 201 -> 215;
        case 202 -> 217;
        case 203 -> 254;
        case 204 -> 170;
        case 205 -> 236;
        case 206 -> 194;
        case 207 -> 109;
        case 208 -> 204;
        case 209 -> 69;
        case 210 -> 185;
        case 211 -> 231;
        case 212 -> 125;
        case 213 -> 166;
        case 214 -> 255;
        case 215 -> 44;
        case 216 -> 49;
        case 217 -> 107;
        case 218 -> 213;
        case 219 -> 0;
        case 220 -> 34;
        case 221 -> 23;
        case 222 -> 65;
        case 223 -> 146;
        case 224 -> 73;
        case 225 -> 227;
        case 226 -> 98;
        case 227 -> 153;
        case 228 -> 158;
        case 229 -> 21;
        case 230 -> 232;
        case 231 -> 241;
        case 232 -> 93;
        case 233 -> 220;
        case 234 -> 246;
        case 235 -> 27;
        case 236 -> 12;
        case 237 -> 91;
        case 238 -> 41;
        case 239 -> 221;
        case 240 -> 36;
        case 241 -> 128;
        case 242 -> 177;
        case 243 -> 85;
        case 244 -> 22;
        case 245 -> 11;
        case 246 -> 214;
        case 247 -> 111;
        case 248 -> 183;
        case 249 -> 24;
        case 250 -> 180;
        case 251 -> 174;
        case 252 -> 6;
        case 253 -> 164;
        case 254 -> 137;
        default -> 159;
      };
      int mixed = seed ^ key;
      // Two byte-sized running keys come from the low and high bytes of seed ^ key minus the
      // offset, wrapped into 0 to 255. For example, low byte 16 with offset 20 gives -4, which
      // wraps to 252.
      int k = (mixed & 0xFF) - offset;
      if (k < 0) {
        k += 256;
      }
      int l = ((mixed & 0xFFFF) >>> 8) - offset;
      if (l < 0) {
        l += 256;
      }
      // Even positions use key k and odd positions use key l. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded char. For example, k = 1 rotates to 32
      // before the XOR.
      for (int u = 0; u < chars.length; u++) {
        if (u % 2 == 0) {
          chars[u] ^= (char)k;
          k = ((k >>> 3 | k << 5) ^ chars[u]) & 0xFF;
        } else {
          chars[u] ^= (char)l;
          l = ((l >>> 3 | l << 5) ^ chars[u]) & 0xFF;
        }
      }
      // Interned and stored so later calls for the same slot skip decoding entirely.
      STRING_CACHE[n] = new String(chars).intern();
    }

    return STRING_CACHE[n];
  }
}
