/*
 * Builds a centered banner panel for an ItemRef with two stacked areas: one showing the
 * application icon, a bold title and a subtitle, and one showing a column of equal-width action
 * buttons followed by one extra button. Each area is created empty and registers a consumer on the
 * ItemRef, and when that consumer is called it clears its panel and rebuilds the GroupLayout from
 * the received value (a message string or a list of ActionItem objects). Panels, buttons, fields
 * and collection calls are reached through ArgumentPacker lookups keyed by a long constant plus a
 * key that the constructor and createContentPanel assemble from three split parts. Argument arrays
 * are packed with keys derived from it by XOR. Text comes from decode, which reads the tables the
 * static initializer fills. Exceptions from reflective calls are unwrapped and rethrown unchecked
 * through sneakyThrow.
 */
package com.intellij.ide.cardpanel;

import com.intellij.ide.remote.FlowToken;
import com.intellij.ide.eventlog.ActionItem;
import com.intellij.ide.remote.proxy.ItemRef;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Banner panel over an ItemRef whose banner is shown unconditionally and whose content is the
 * layout built in createContentPanel.
 */
class ActionListPanel extends NotificationBannerPanel<ItemRef> {
    /**
     * Encoded entries filled once by the static initializer, and indexed by decode.
     */
    private static final String[] STRING_TABLE;
    /**
     * Per-index cache of decoded strings, the same size as STRING_TABLE; a slot stays null until
     * decode first asks for that index.
     */
    private static final String[] STRING_CACHE;

    // Unpacks the two packed string tables used by decode()
    static {
        // Ten slots are shared by both passes, and count is not reset between them, so entries
        // from the second pass are stored after those of the first.
        String[] decoded = new String[10];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Length of the first chunk only; the length of each later chunk is read from the char
        // that follows the previous chunk.
        char chunkLength = '\u0015';
        // Starts at -1 because the loop increments before slicing, so the first chunk begins at
        // index 0.
        int offset = -1;
        // Combined with the position mask below; the second pass uses a different value.
        int key = 114;
        // False during the first pass; once true, reaching the end of the packed data ends the
        // loop instead of starting another pass.
        boolean secondTable = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The mask repeats every seven positions, and each char is XORed with key ^ mask;
                // for example, position 8 uses mask 3, so with key 114 the char is XORed with 113.
                switch (pos % 7) {
                    case 0:
                        mask = 51;
                        break;
                    case 1:
                        mask = 3;
                        break;
                    case 2:
                        mask = 87;
                        break;
                    case 3:
                        mask = 61;
                        break;
                    case 4:
                        mask = 117;
                        break;
                    case 5:
                        mask = 47;
                        break;
                    default:
                        mask = 119;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            } while (++pos < chars.length);
            // Interning makes equal decoded entries share one instance.
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            // If data remains, the char at offset is the next chunk length, and the offset++ at
            // the top of the loop steps past that length char. For example, a first chunk of
            // length n spans 0..n-1, its successor's length sits at n, and that chunk starts at n
            // + 1.
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // End of the packed data on the second pass, so both tables are done.
            if (secondTable) {
                break;
            }
            // Reset every cursor for the second table, which has its own first chunk length and
            // key.
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0012';
            offset = -1;
            key = 54;
            secondTable = true;
        }
        STRING_TABLE = decoded;
        STRING_CACHE = new String[10];
    }

    /**
     * The three parts form one 64-bit key that is XORed with a constant before it is handed to the
     * superclass.
     */
    ActionListPanel(@NotNull short keyHigh, short keyMid, @NotNull ItemRef itemRef, int keyLow) {
        // keyHigh fills bits 48-63, keyMid is shifted up and back down into bits 32-47, and keyLow
        // is zero-extended into bits 0-31. The shift pairs drop sign extension, so keyMid = -1
        // contributes only 0x0000FFFF00000000. For example, keyHigh 1, keyMid 2 and keyLow 3 give
        // 0x0001000200000003 before the XOR.
        super(itemRef, ((long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32) ^ 0x1ff30798923L);
    }

    @Override
    protected boolean shouldShowBanner() {
        // The banner is shown regardless of state.
        return true;
    }

    @Override
    @NotNull
    JPanel createContentPanel(short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            // Each reflective call gets its own derived key, formed by XORing the combined key
            // with a fixed constant.
            long panelKey = key ^ 0xb7db714743fL;
            long messageKey = key ^ 0x2b6eb04b2fdL;
            long buttonsKey = key ^ 0x4ea2dd790a7aL;
            Object[] panelArgs = ArgumentPacker.pack(panelKey);
            // Resolved from a constant id together with the combined key and invoked statically
            // (null receiver) to create the outer JBPanel.
            Method createPanelMethod = ArgumentPacker.resolveMethod(-6570180518860631259L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanelMethod.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that the callee's own exception propagates,
                // and the outer catch then rethrows it unchanged.
                throw e.getTargetException();
            }
            // GroupLayout needs its host container at construction, and installing it before
            // adding groups lets the panel use it for every later layout pass.
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object[] messageArgs = ArgumentPacker.pack(messageKey);
            Method messageMethod = ArgumentPacker.resolveMethod(-6554607138084521952L, key);
            JComponent messageComponent;
            try {
                // Both the message component and the button component come from instance methods
                // resolved on this, so they can read this panel's own fields.
                messageComponent = (JComponent) messageMethod.invoke(this, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buttonsArgs = ArgumentPacker.pack(buttonsKey);
            Method buttonsMethod = ArgumentPacker.resolveMethod(-6554692609692996960L, key);
            JComponent buttonsComponent;
            try {
                buttonsComponent = (JComponent) buttonsMethod.invoke(this, buttonsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The flexible gaps (min 0, preferred 0, max 32767) on each side absorb spare width,
            // so the centered column of both components stays in the middle.
            horizontal.addGap(0, 0, 32767)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(messageComponent)
                    .addComponent(buttonsComponent)).addGap(0, 0, 32767);
            // Vertically, flexible gaps above and below center the block, with 40 scaled pixels
            // between the message and the buttons and 14 under the buttons.
            vertical.addGap(0, 0, 32767).addComponent(messageComponent).addGap(JBUI.scale(40)).addComponent(buttonsComponent)
                    .addGap(JBUI.scale(14)).addGap(0, 0, 32767);
            return panel;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    int getSpacing(short keyHigh, short keyMid, int keyLow) {
        // No spacing is requested from the superclass for this panel.
        return 0;
    }

    @NotNull
    private JComponent buildMessagePanel(long key) {
        try {
            long panelKey = key ^ 0x9cb5c10c6c2L;
            long listenerKey = key ^ 0x2748a4d02286L;
            Object[] panelArgs = ArgumentPacker.pack(panelKey);
            Method createPanelMethod = ArgumentPacker.resolveMethod(1598501985661379032L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanelMethod.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Read through a resolved field handle rather than directly, so the ItemRef comes from
            // this instance's state at call time.
            ItemRef itemRef = (ItemRef) ArgumentPacker.resolveField(1598208183292035266L, key).get(this);
            // The listener arguments are a derived key, a value read from a static field, and the
            // consumer that rebuilds this panel.
            Object[] listenerArgs = ArgumentPacker.pack(listenerKey,
                    ArgumentPacker.resolveField(1597851766803819289L, key).get(null),
                    (Consumer<String>) message -> {
                try {
                    // The lambda uses its own fixed key rather than the method's key, so it
                    // resolves its members identically on every call.
                    long lambdaKey = 18924735126255L;
                    long subtitleKey = lambdaKey ^ 0x5cfc4573d6feL;
                    // Removing the old children and installing a fresh layout ensures that labels
                    // from an earlier message never remain beside the new ones.
                    panel.removeAll();
                    GroupLayout layout = new GroupLayout(panel);
                    FlowToken[] tokens = FlowGuard.tokens();
                    panel.setLayout(layout);
                    GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                    layout.setHorizontalGroup(horizontal);
                    layout.setVerticalGroup(vertical);
                    // When FlowGuard reports tokens, the panel is left cleared with an empty
                    // layout and is not revalidated or repainted.
                    if (tokens != null) {
                        return;
                    }
                    // A null message adds nothing, and the revalidate below then shows the area as
                    // empty.
                    if (message != null) {
                        // A 48-pixel application icon scaled for the panel's own ScaleContext, so
                        // it matches the screen the panel is on.
                        JLabel iconLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
                        JLabel titleLabel = new JLabel(message);
                        // The subtitle text comes from a static method given a decoded table
                        // string and an empty argument array; the three decode arguments together
                        // select and unlock one table entry.
                        Object[] subtitleArgs = ArgumentPacker.pack(subtitleKey,
                                decode(-1109245410 - -28280, -1109245410 - -(char) -19524, (int) lambdaKey), new Object[0]);
                        Method subtitleMethod = ArgumentPacker.resolveMethod(6596473204588117300L, lambdaKey);
                        String subtitle;
                        try {
                            subtitle = (String) subtitleMethod.invoke(null, subtitleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        JLabel subtitleLabel = new JLabel(subtitle);
                        // Only the title is enlarged and bolded; the subtitle keeps the default
                        // label font.
                        titleLabel.setFont(JBFont.regular().biggerOn(17.0F).asBold());
                        // A single centered parallel group stacks icon, title and subtitle in one
                        // column; vertically they are spaced 8 from the top, then 14 and 6 scaled
                        // pixels apart.
                        horizontal.addComponent(iconLabel).addComponent(titleLabel).addComponent(subtitleLabel);
                        vertical.addGap(JBUI.scale(8)).addComponent(iconLabel).addGap(JBUI.scale(14)).addComponent(titleLabel)
                                .addGap(JBUI.scale(6)).addComponent(subtitleLabel);
                    }
                    // The children changed after the panel may already be displayed, so layout and
                    // painting are requested explicitly.
                    panel.revalidate();
                    panel.repaint();
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
            Method addListenerMethod = ArgumentPacker.resolveMethod(1644427022851977307L, key);
            try {
                addListenerMethod.invoke(itemRef, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return panel;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @NotNull
    private JComponent buildButtonPanel(long key) {
        try {
            long panelKey = key ^ 0x45df6a6d7e45L;
            long listenerKey = key ^ 0x6b5c92ad9a01L;
            Object[] panelArgs = ArgumentPacker.pack(panelKey);
            Method createPanelMethod = ArgumentPacker.resolveMethod(-5861354642043578017L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanelMethod.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ItemRef itemRef = (ItemRef) ArgumentPacker.resolveField(-5860671904615811003L, key).get(this);
            Object[] listenerArgs = ArgumentPacker.pack(listenerKey,
                    ArgumentPacker.resolveField(-5862828562534846074L, key).get(null),
                    (Consumer<List>) items -> {
                try {
                    // Fixed lambda key; every member lookup and packed key below is derived from
                    // it, not from the method's key.
                    long lambdaKey = 128801364373142L;
                    long titleKey = lambdaKey ^ 0x30de7ca0afdcL;
                    long descriptionKey = lambdaKey ^ 0x4113010dd641L;
                    long buttonKey = lambdaKey ^ 0x6ceddcf9eabeL;
                    long firstButtonKey = lambdaKey ^ 0x4af37816abbdL;
                    long firstButtonSizeKey = lambdaKey ^ 0x683baa09d276L;
                    // Splits a derived key back into the short, short, int parts used by
                    // createContentPanel: bits 48-63, bits 32-47, then bits 0-31. This inverts the
                    // packing in the constructor.
                    int sizeKeyHigh = (int) (firstButtonSizeKey >>> 48);
                    int sizeKeyMid = (int) (firstButtonSizeKey << 16 >>> 48);
                    int sizeKeyLow = (int) (firstButtonSizeKey << 32 >>> 32);
                    long moreButtonKey = lambdaKey ^ 0x2c021fed7ffeL;
                    // Checked before anything is added; when tokens are present, the panel is left
                    // cleared and the method returns before revalidating.
                    FlowToken[] tokens = FlowGuard.tokens();
                    panel.removeAll();
                    GroupLayout layout = new GroupLayout(panel);
                    panel.setLayout(layout);
                    GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                    layout.setHorizontalGroup(horizontal);
                    layout.setVerticalGroup(vertical);
                    // Collects the item buttons so their widths can be linked after the loop; the
                    // extra button is not added here.
                    ArrayList buttons = new ArrayList<>();
                    if (tokens != null) {
                        return;
                    }
                    // A null list skips the loop and the extra button, but the empty-array
                    // linkSize and the revalidate below still run, so the area shows empty.
                    if (items != null) {
                        int index = 0;
                        // The size is read again through a resolved method on every pass, and the
                        // loop ends as soon as index reaches it, so an empty list produces no item
                        // buttons.
                        while (true) {
                            Object[] sizeArgs = ArgumentPacker.pack();
                            Method sizeMethod = ArgumentPacker.resolveMethod(-1391595116194674070L, lambdaKey);
                            int size;
                            try {
                                size = (Integer) sizeMethod.invoke(items, sizeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (index >= size) {
                                break;
                            }
                            Object[] getArgs = ArgumentPacker.pack(index);
                            Method getMethod = ArgumentPacker.resolveMethod(-1391480199511975110L, lambdaKey);
                            Object element;
                            try {
                                element = getMethod.invoke(items, getArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // An element that is not an ActionItem throws ClassCastException here,
                            // and the outer catch rethrows it.
                            ActionItem item = (ActionItem) element;
                            Object[] titleArgs = ArgumentPacker.pack(titleKey);
                            Method titleMethod = ArgumentPacker.resolveMethod(-1308847964882382258L, lambdaKey);
                            String title;
                            try {
                                title = (String) titleMethod.invoke(item, titleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] descriptionArgs = ArgumentPacker.pack(descriptionKey);
                            Method descriptionMethod = ArgumentPacker.resolveMethod(-1308611506349911350L, lambdaKey);
                            String description;
                            try {
                                description = (String) descriptionMethod.invoke(item, descriptionArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // A static method is given the item before its button is created, once
                            // per item.
                            Object[] prepareArgs = ArgumentPacker.pack(item);
                            Method prepareMethod = ArgumentPacker.resolveMethod(-1434761358878387133L, lambdaKey);
                            try {
                                prepareMethod.invoke(null, prepareArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The supplier captures this iteration's item, so each button's action
                            // calls perform on its own ActionItem, and only when the supplier is
                            // invoked, not while the panel is built.
                            Object[] buttonArgs = ArgumentPacker.pack(title, buttonKey, description,
                                    (Supplier<CompletionStage>) () -> item.perform());
                            Method createButtonMethod = ArgumentPacker.resolveMethod(-1321648832940315856L, lambdaKey);
                            JButton button;
                            try {
                                button = (JButton) createButtonMethod.invoke(this, buttonArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The first button gets extra setup
                            if (index == 0) {
                                Object[] firstButtonArgs = ArgumentPacker.pack(button, firstButtonKey);
                                Method firstButtonMethod = ArgumentPacker.resolveMethod(-1427111676433098514L,
                                        lambdaKey);
                                try {
                                    firstButtonMethod.invoke(this, firstButtonArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // The split key parts go in the short, short, int order that
                                // createContentPanel takes; this call and the one above run only
                                // for index 0.
                                Object[] firstButtonSizeArgs = ArgumentPacker.pack(button,
                                        (short) sizeKeyHigh, (short) sizeKeyMid, sizeKeyLow);
                                Method firstButtonSizeMethod = ArgumentPacker.resolveMethod(-1411434127678317447L,
                                        lambdaKey);
                                try {
                                    firstButtonSizeMethod.invoke(this, firstButtonSizeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            Object[] addArgs = ArgumentPacker.pack(button);
                            Method addMethod = ArgumentPacker.resolveMethod(-1389498062671200972L, lambdaKey);
                            try {
                                addMethod.invoke(buttons, addArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // Preferred and maximum sizes are equal and the minimum is
                            // GroupLayout.DEFAULT_SIZE (-1), so every item button is fixed at 286
                            // by 46 scaled pixels.
                            int width = JBUI.scale(286);
                            int height = JBUI.scale(46);
                            horizontal.addComponent(button, -1, width, width);
                            vertical.addComponent(button, -1, height, height);
                            // The list size is read again so that the 6-pixel gap goes only
                            // between buttons; with three items, gaps follow indices 0 and 1 but
                            // not 2.
                            Object[] currentSizeArgs = ArgumentPacker.pack();
                            Method currentSizeMethod = ArgumentPacker.resolveMethod(-1391595116194674070L, lambdaKey);
                            int currentSize;
                            try {
                                currentSize = (Integer) currentSizeMethod.invoke(items, currentSizeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (index < currentSize - 1) {
                                vertical.addGap(JBUI.scale(6));
                            }
                            index++;
                        }
                        // After the item buttons come a 24-pixel gap, then the extra button from a
                        // static factory, then 8 pixels at the bottom. This happens even for an
                        // empty non-null list.
                        vertical.addGap(JBUI.scale(24));
                        Object[] moreButtonArgs = ArgumentPacker.pack(moreButtonKey);
                        Method moreButtonMethod = ArgumentPacker.resolveMethod(-1321063157852245978L, lambdaKey);
                        JButton moreButton;
                        try {
                            moreButton = (JButton) moreButtonMethod.invoke(null, moreButtonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        horizontal.addComponent(moreButton);
                        vertical.addComponent(moreButton);
                        vertical.addGap(JBUI.scale(8));
                    }
                    // Converted to a JButton array for linkSize; when no buttons were added, the
                    // array is empty.
                    Object[] toArrayArgs = ArgumentPacker.pack(new JButton[0]);
                    Method toArrayMethod = ArgumentPacker.resolveMethod(-1320822286732679317L, lambdaKey);
                    Object buttonArray;
                    try {
                        buttonArray = toArrayMethod.invoke(buttons, toArrayArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Axis 0 is SwingConstants.HORIZONTAL, so all item buttons share one width,
                    // while the extra button keeps its own width.
                    layout.linkSize(0, (Component[]) buttonArray);
                    panel.revalidate();
                    panel.repaint();
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
            // Registering the consumer is the last step, so the returned panel may still be empty
            // when createContentPanel lays it out.
            Method addListenerMethod = ArgumentPacker.resolveMethod(-5884689868975994660L, key);
            try {
                addListenerMethod.invoke(itemRef, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return panel;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the table string chosen by indexKey ^ key ^ a constant, masked to 16 bits. The
     * result must fall within the ten table slots, or the array access throws. The first request
     * for an index decodes the entry into STRING_CACHE, and later requests return the cached
     * string.
     */
    private static String decode(int indexKey, int seed, int key) {
        int index = (indexKey ^ key ^ 0xffffea79) & 0xffff;
        if (STRING_CACHE[index] == null) {
            char[] chars = STRING_TABLE[index].toCharArray();
            int shift;
            // The low byte of the entry's first char selects a shift from a fixed 256-way table,
            // and the default case covers 255.
            switch (chars[0] & 0xff) {
                case 0: shift = 166; break;
                case 1: shift = 186; break;
                case 2: shift = 187; break;
                case 3: shift = 171; break;
                case 4: shift = 21; break;
                case 5: shift = 175; break;
                case 6: shift = 86; break;
                case 7: shift = 15; break;
                case 8: shift = 211; break;
                case 9: shift = 131; break;
                case 10: shift = 52; break;
                case 11: shift = 237; break;
                case 12: shift = 177; break;
                case 13: shift = 228; break;
                case 14: shift = 236; break;
                case 15: shift = 139; break;
                case 16: shift = 204; break;
                case 17: shift = 51; break;
                case 18: shift = 32; break;
                case 19: shift = 43; break;
                case 20: shift = 84; break;
                case 21: shift = 233; break;
                case 22: shift = 223; break;
                case 23: shift = 73; break;
                case 24: shift = 44; break;
                case 25: shift = 40; break;
                case 26: shift = 105; break;
                case 27: shift = 42; break;
                case 28: shift = 117; break;
                case 29: shift = 161; break;
                case 30: shift = 132; break;
                case 31: shift = 11; break;
                case 32: shift = 79; break;
                case 33: shift = 89; break;
                case 34: shift = 196; break;
                case 35: shift = 220; break;
                case 36: shift = 56; break;
                case 37: shift = 24; break;
                case 38: shift = 245; break;
                case 39: shift = 208; break;
                case 40: shift = 9; break;
                case 41: shift = 146; break;
                case 42: shift = 126; break;
                case 43: shift = 103; break;
                case 44: shift = 88; break;
                case 45: shift = 164; break;
                case 46: shift = 156; break;
                case 47: shift = 0; break;
                case 48: shift = 235; break;
                case 49: shift = 209; break;
                case 50: shift = 7; break;
                case 51: shift = 250; break;
                case 52: shift = 31; break;
                case 53: shift = 226; break;
                case 54: shift = 210; break;
                case 55: shift = 142; break;
                case 56: shift = 248; break;
                case 57: shift = 234; break;
                case 58: shift = 25; break;
                case 59: shift = 129; break;
                case 60: shift = 38; break;
                case 61: shift = 241; break;
                case 62: shift = 229; break;
                case 63: shift = 183; break;
                case 64: shift = 29; break;
                case 65: shift = 163; break;
                case 66: shift = 83; break;
                case 67: shift = 66; break;
                case 68: shift = 152; break;
                case 69: shift = 185; break;
                case 70: shift = 61; break;
                case 71: shift = 125; break;
                case 72: shift = 87; break;
                case 73: shift = 170; break;
                case 74: shift = 199; break;
                case 75: shift = 184; break;
                case 76: shift = 243; break;
                case 77: shift = 148; break;
                case 78: shift = 120; break;
                case 79: shift = 53; break;
                case 80: shift = 22; break;
                case 81: shift = 82; break;
                case 82: shift = 147; break;
                case 83: shift = 205; break;
                case 84: shift = 155; break;
                case 85: shift = 254; break;
                case 86: shift = 54; break;
                case 87: shift = 128; break;
                case 88: shift = 46; break;
                case 89: shift = 68; break;
                case 90: shift = 20; break;
                case 91: shift = 197; break;
                case 92: shift = 102; break;
                case 93: shift = 78; break;
                case 94: shift = 217; break;
                case 95: shift = 249; break;
                case 96: shift = 30; break;
                case 97: shift = 92; break;
                case 98: shift = 35; break;
                case 99: shift = 118; break;
                case 100: shift = 149; break;
                case 101: shift = 115; break;
                case 102: shift = 63; break;
                case 103: shift = 201; break;
                case 104: shift = 70; break;
                case 105: shift = 134; break;
                case 106: shift = 181; break;
                case 107: shift = 159; break;
                case 108: shift = 230; break;
                case 109: shift = 10; break;
                case 110: shift = 218; break;
                case 111: shift = 203; break;
                case 112: shift = 26; break;
                case 113: shift = 67; break;
                case 114: shift = 48; break;
                case 115: shift = 72; break;
                case 116: shift = 178; break;
                case 117: shift = 242; break;
                case 118: shift = 206; break;
                case 119: shift = 19; break;
                case 120: shift = 240; break;
                case 121: shift = 127; break;
                case 122: shift = 6; break;
                case 123: shift = 133; break;
                case 124: shift = 225; break;
                case 125: shift = 57; break;
                case 126: shift = 154; break;
                case 127: shift = 123; break;
                case 128: shift = 232; break;
                case 129: shift = 180; break;
                case 130: shift = 3; break;
                case 131: shift = 71; break;
                case 132: shift = 246; break;
                case 133: shift = 16; break;
                case 134: shift = 150; break;
                case 135: shift = 116; break;
                case 136: shift = 27; break;
                case 137: shift = 74; break;
                case 138: shift = 121; break;
                case 139: shift = 153; break;
                case 140: shift = 231; break;
                case 141: shift = 207; break;
                case 142: shift = 75; break;
                case 143: shift = 99; break;
                case 144: shift = 12; break;
                case 145: shift = 167; break;
                case 146: shift = 247; break;
                case 147: shift = 110; break;
                case 148: shift = 34; break;
                case 149: shift = 244; break;
                case 150: shift = 58; break;
                case 151: shift = 200; break;
                case 152: shift = 47; break;
                case 153: shift = 55; break;
                case 154: shift = 188; break;
                case 155: shift = 108; break;
                case 156: shift = 195; break;
                case 157: shift = 202; break;
                case 158: shift = 98; break;
                case 159: shift = 106; break;
                case 160: shift = 182; break;
                case 161: shift = 101; break;
                case 162: shift = 4; break;
                case 163: shift = 143; break;
                case 164: shift = 69; break;
                case 165: shift = 157; break;
                case 166: shift = 13; break;
                case 167: shift = 111; break;
                case 168: shift = 64; break;
                case 169: shift = 122; break;
                case 170: shift = 151; break;
                case 171: shift = 169; break;
                case 172: shift = 174; break;
                case 173: shift = 238; break;
                case 174: shift = 81; break;
                case 175: shift = 18; break;
                case 176: shift = 1; break;
                case 177: shift = 50; break;
                case 178: shift = 144; break;
                case 179: shift = 59; break;
                case 180: shift = 41; break;
                case 181: shift = 33; break;
                case 182: shift = 104; break;
                case 183: shift = 65; break;
                case 184: shift = 130; break;
                case 185: shift = 192; break;
                case 186: shift = 76; break;
                case 187: shift = 214; break;
                case 188: shift = 23; break;
                case 189: shift = 91; break;
                case 190: shift = 190; break;
                case 191: shift = 14; break;
                case 192: shift = 77; break;
                case 193: shift = 179; break;
                case 194: shift = 8; break;
                case 195: shift = 251; break;
                case 196: shift = 113; break;
                case 197: shift = 119; break;
                case 198: shift = 93; break;
                case 199: shift = 227; break;
                case 200: shift = 124; break;
                case 201: shift = 222; break;
                case 202: shift = 172; break;
                case 203: shift = 160; break;
                case 204: shift = 176; break;
                case 205: shift = 193; break;
                case 206: shift = 198; break;
                case 207: shift = 162; break;
                case 208: shift = 173; break;
                case 209: shift = 137; break;
                case 210: shift = 255; break;
                case 211: shift = 37; break;
                case 212: shift = 5; break;
                case 213: shift = 158; break;
                case 214: shift = 90; break;
                case 215: shift = 85; break;
                case 216: shift = 215; break;
                case 217: shift = 138; break;
                case 218: shift = 140; break;
                case 219: shift = 112; break;
                case 220: shift = 135; break;
                case 221: shift = 39; break;
                case 222: shift = 239; break;
                case 223: shift = 145; break;
                case 224: shift = 165; break;
                case 225: shift = 95; break;
                case 226: shift = 28; break;
                case 227: shift = 141; break;
                case 228: shift = 212; break;
                case 229: shift = 136; break;
                case 230: shift = 114; break;
                case 231: shift = 191; break;
                case 232: shift = 49; break;
                case 233: shift = 96; break;
                case 234: shift = 221; break;
                case 235: shift = 224; break;
                case 236: shift = 100; break;
                case 237: shift = 109; break;
                case 238: shift = 219; break;
                case 239: shift = 94; break;
                case 240: shift = 194; break;
                case 241: shift = 189; break;
                case 242: shift = 168; break;
                case 243: shift = 253; break;
                case 244: shift = 107; break;
                case 245: shift = 80; break;
                case 246: shift = 60; break;
                case 247: shift = 213; break;
                case 248: shift = 36; break;
                case 249: shift = 45; break;
                case 250: shift = 216; break;
                case 251: shift = 252; break;
                case 252: shift = 97; break;
                case 253: shift = 62; break;
                case 254: shift = 2; break;
                default: shift = 17; break;
            }
            // The even and odd keys start from the low and second bytes of seed ^ key, each
            // reduced by the shift and wrapped into 0-255; for example, a low byte of 10 with
            // shift 166 gives 10 - 166 + 256 = 100.
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, and each one is updated from the
            // char it just produced, so every decoded char depends on the earlier chars of the
            // same parity.
            for (int pos = 0; pos < chars.length; pos++) {
                char c = chars[pos];
                if (pos % 2 == 0) {
                    chars[pos] = (char) (c ^ evenKey);
                    // Rotates the 8-bit key right by three (for example 0x01 becomes 0x20) and
                    // XORs in the decoded char; the mask keeps the key within one byte.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interned and stored in the cache, so later calls with the same index skip decoding.
            STRING_CACHE[index] = new String(chars).intern();
        }
        return STRING_CACHE[index];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchecked. The method never
        // returns, and its RuntimeException return type lets callers write throw sneakyThrow(e) so
        // that no return statement is needed after it.
        throw (T) thrown;
    }
}
