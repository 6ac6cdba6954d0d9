package com.intellij.ide.dialogs;

import com.intellij.icons.AllIcons;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.AssetKinds;
import com.intellij.ide.async.ConsentState;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.jba.assets.Asset;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Renders product and plugin entries of a list, with group headers.
 */
public final class PluginListRenderer implements ListCellRenderer {
  private final Map<String, Icon> iconCache = new HashMap<>();
  private final PluginListOwner host;

  private boolean loaded;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Splits the two data blocks into length-prefixed segments and unmasks each segment.
  static {
    String[] strings = new String[18];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\u0004';
    int position = -1;
    int salt = 101;
    boolean secondBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 92;
            break;
          case 1:
            mask = 42;
            break;
          case 2:
            mask = 32;
            break;
          case 3:
            mask = 108;
            break;
          case 4:
            mask = 29;
            break;
          case 5:
            mask = 32;
            break;
          default:
            mask = 37;
            break;
        }
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      if (secondBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      segmentLength = '\u0011';
      position = -1;
      salt = 79;
      secondBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[18];
  }

  private static void fetchPlugins(Consumer receiver, long luID) {
    try {
      String[] table = ClientUtil.getState();

      if (luID >= 0L && table == null) {
        if (PluginManagerCore.arePluginsInitialized()) {
          Object plugins = call(ArgumentPacker.resolveMethod(5899923685285328266L, luID), null,
              ArgumentPacker.pack(PluginManagerCore.getPlugins()));
          call(ArgumentPacker.resolveMethod(5951873371351821429L, luID), receiver,
              ArgumentPacker.pack(plugins));
          return;
        }
      } else if (luID <= 0L || table == null) {
        return;
      }

      CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
      Object[] loadArgs = ArgumentPacker.pack(receiver,
          (Executor) runnable -> SwingUtilities.invokeLater(runnable));
      call(ArgumentPacker.resolveMethod(5873079458609783081L, luID), enabledPluginRawList, loadArgs);
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  public PluginListRenderer(short i, short i1, int i2, PluginListOwner host) {
    try {
      // The three key parts are packed back into one 64-bit key.
      long luID = (long) i << 48 | (long) i1 << 48 >>> 16 | (long) i2 << 32 >>> 32;
      long serviceID = luID ^ 0xBE6663FC9D8L;

      ArgumentPacker.resolveField(-7467141490434995577L, luID).setBoolean(this, true);

      Object[] loadArgs = ArgumentPacker.pack((Consumer<List>) plugins -> {
        try {
          long serviceID_1 = 102811658965199L;

          String[] table = ClientUtil.getState();

          Iterator iterator = (Iterator) call(ArgumentPacker.resolveMethod(5879970373682012014L, serviceID_1),
              plugins, ArgumentPacker.pack());

          do {
            boolean hasNext = (Boolean) call(ArgumentPacker.resolveMethod(5880182842130438050L, serviceID_1),
                iterator, ArgumentPacker.pack());
            if (!hasNext) {
              return;
            }

            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) call(
                ArgumentPacker.resolveMethod(5879803309912094185L, serviceID_1), iterator, ArgumentPacker.pack());

            if (table == null && descriptor.getProductCode() == null) {
              continue;
            }

            Icon icon = PluginLogoApi.getIcon(descriptor, 40, 40, null);

            Object cache = ArgumentPacker.resolveField(5955627060441546060L, serviceID_1).get(this);
            call(ArgumentPacker.resolveMethod(5879891028677410751L, serviceID_1), cache,
                ArgumentPacker.pack(descriptor.getProductCode(), icon));
          } while (table == null);
        } catch (Throwable err) {
          throw sneakyThrow(err);
        }
      }, serviceID);

      call(ArgumentPacker.resolveMethod(-7468753939078694315L, luID), null, loadArgs);

      this.host = host;
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  public void setLoaded(long luID, boolean loaded) {
    try {
      ArgumentPacker.resolveField(-12562539520856821L, luID).setBoolean(this, loaded);
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  public Component buildCellComponent(JList list, ActionContext descriptor, int index, boolean selected, long luID, boolean cellHasFocus) {
    try {
      long serviceID = luID ^ 0x473E22106D00L;
      long serviceID_1 = luID ^ 0x427B61E531DL;
      long serviceID_2 = luID ^ 0x4F42D371EDB0L;
      long serviceID_3 = luID ^ 0x278E47C6898CL;
      long serviceID_5 = luID ^ 0x185D6D2DC6E6L;
      int i = (int) (serviceID_5 >>> 48);
      int i_1 = (int) (serviceID_5 << 16 >>> 48);
      int i_2 = (int) (serviceID_5 << 32 >>> 32);
      long serviceID_6 = luID ^ 0x26F599A314E6L;
      long serviceID_7 = luID ^ 0xC1F82DD9A1FL;
      int i_3 = (int) (serviceID_7 >>> 48);
      int i_4 = (int) (serviceID_7 << 16 >>> 48);
      int i_5 = (int) (serviceID_7 << 32 >>> 32);
      long serviceID_8 = luID ^ 0x64EDE2169BE8L;
      long serviceID_9 = luID ^ 0x3EAFDFDD77BCL;
      int i_6 = (int) (serviceID_9 >>> 48);
      int i_7 = (int) (serviceID_9 << 16 >>> 48);
      int i_8 = (int) (serviceID_9 << 32 >>> 32);
      long serviceID_10 = luID ^ 0x2439CF4FA30CL;
      long serviceID_11 = luID ^ 0x525CB49D548L;
      int i_9 = (int) (serviceID_11 >>> 48);
      int i_10 = (int) (serviceID_11 << 16 >>> 48);
      int i_11 = (int) (serviceID_11 << 32 >>> 32);

      JPanel cellPanel = new JPanel(new BorderLayout());

      String[] table = ClientUtil.getState();

      cellPanel.setOpaque(false);

      Color foreground = UIUtil.getListForeground(selected, true);

      Object states = ArgumentPacker.resolveField(3276337539076055960L, luID).get(this);
      ConsentState consentState = (ConsentState) call(ArgumentPacker.resolveMethod(3244629622830305752L, luID),
          states, ArgumentPacker.pack(descriptor, serviceID));

      Asset cellAsset;
      if (luID > 0L && table == null && consentState == null) {
        cellAsset = null;
      } else {
        Object[] assetArgs = luID <= 0L ? table : ArgumentPacker.pack(serviceID_1);
        cellAsset = (Asset) call(ArgumentPacker.resolveMethod(3343736903253892892L, luID), consentState, assetArgs);
      }

      boolean disabledItem;
      if ((Boolean) call(ArgumentPacker.resolveMethod(3371518628909330698L, luID), null,
          ArgumentPacker.pack(descriptor, serviceID_2))) {
        disabledItem = false;
      } else if (luID >= 0L && table == null && cellAsset == null) {
        disabledItem = true;
      } else {
        Object[] flagArgs = luID < 0L ? table : ArgumentPacker.pack(serviceID_3);
        disabledItem = (Boolean) call(ArgumentPacker.resolveMethod(3343431831005482817L, luID), cellAsset, flagArgs);
      }

      Icon itemIcon = getPluginIcon((short) i, (short) i_1, descriptor, disabledItem, i_2);

      JLabel iconLabel = new JLabel(itemIcon);
      iconLabel.setBorder(JBUI.Borders.empty(6, 10));

      cellPanel.add(iconLabel, decode(937412640 - (char) -11946, 937281570 + (char) -17390, (int) luID));

      Box caption = new JBBox(1);
      caption.add(Box.createVerticalGlue());
      caption.setBorder(JBUI.Borders.emptyRight(10));

      JLabel label = new JLabel(getItemText(serviceID_6, descriptor));
      label.setFont(label.getFont().deriveFont((float) 13).deriveFont(1));

      label.setForeground(foreground);
      caption.add(label);
      caption.add(Box.createVerticalStrut(JBUI.scale(3)));

      JLabel supportLabel = new JLabel(getSubText((short) i_3, descriptor, (short) i_4, i_5));

      Color supportColor;
      if (luID >= 0L && table == null && cellAsset == null) {
        supportColor = foreground;
      } else {
        Object[] flagArgs = luID < 0L ? table : ArgumentPacker.pack(serviceID_3);
        boolean flagged = (Boolean) call(ArgumentPacker.resolveMethod(3343431831005482817L, luID), cellAsset, flagArgs);
        if (table == null && !flagged) {
          supportColor = foreground;
        } else {
          if (table == null) {
            flagged = selected;
          }
          supportColor = flagged ? getPinkColor() : getNamedColor(serviceID_8);
        }
      }

      supportLabel.setForeground(supportColor);

      if (table == null) {
        if (!SystemInfo.isWindows) {
          Font lf = supportLabel.getFont();
          supportLabel.setFont(lf.deriveFont((float) (lf.getSize() - 1)));
        }
        caption.add(supportLabel);
        caption.add(Box.createVerticalGlue());

        cellPanel.add(caption, decode(937412640 - (char) -11947, 937412640 - (char) -4184, (int) luID));
      }

      final SelectablePanel wrappedPanel = SelectablePanel.wrap(cellPanel);

      boolean hasSelectionBg = ArgumentPacker.resolveField(3276108170553933743L, luID).getBoolean(this);
      int selectionTop = hasSelectionBg ? 1 : 0;

      if (luID >= 0L && table == null) {
        if (!hasSelectionBg) {
          wrappedPanel.setOpaque(false);
        }
        selectionTop = selected ? 1 : 0;
      }
      if (table == null) {
        if (selectionTop != 0) {
          wrappedPanel.setSelectionColor(UIUtil.getListBackground(selected, true));
        }
        wrappedPanel.setBackground(UIUtil.getListBackground());
        wrappedPanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());

        selectionTop = 0;
      }
      final JBInsets wrapInsets = JBUI.insets(selectionTop, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
      wrappedPanel.setSelectionInsets(wrapInsets);
      wrappedPanel.setBorder(JBUI.Borders.empty(wrapInsets));

      Component resultPanel = wrappedPanel;
      int groupState = isSameItem((short) i_6, descriptor, (short) i_7, i_8) ? 1 : 0;

      finish:
      {
        opacity:
        {
          // The first entry of a run gets a group header above it.
          grouped:
          {
            if (table != null) {
              break opacity;
            }
            if (groupState != 0) {
              groupState = index;
              if (luID > 0L) {
                if (groupState != 0) {
                  groupState = isSameItem((short) i_6, (ActionContext) list.getModel().getElementAt(index - 1),
                      (short) i_7, i_8) ? 1 : 0;
                }
                if (groupState == 0) {
                  Object headerCaption = call(ArgumentPacker.resolveMethod(3348736022772385990L, luID), null,
                      ArgumentPacker.pack(serviceID_10,
                          decode(937412640 - (char) -11944, -937281570 + -(char) -10060, (int) luID),
                          new Object[0]));
                  resultPanel = createGroupHeader((short) i_9, (short) i_10, i_11, list, wrappedPanel,
                      (String) headerCaption, false);
                  break grouped;
                }
                groupState = isSameItem((short) i_6, descriptor, (short) i_7, i_8) ? 1 : 0;
              }
            } else {
              groupState = isSameItem((short) i_6, descriptor, (short) i_7, i_8) ? 1 : 0;
            }
            if (groupState != 0) {
              break grouped;
            }
            groupState = index;
            if (luID <= 0L) {
              break opacity;
            }
            if (groupState != 0) {
              break grouped;
            }
            Object headerCaption = call(ArgumentPacker.resolveMethod(3348736022772385990L, luID), null,
                ArgumentPacker.pack(serviceID_10,
                    decode(937412640 - (char) -11945, 937412640 - (char) -3065, (int) luID),
                    new Object[0]));
            resultPanel = createGroupHeader((short) i_9, (short) i_10, i_11, list, wrappedPanel,
                (String) headerCaption, true);
          }

          if (luID <= 0L || table != null) {
            break finish;
          }
          ((JPanel) resultPanel).getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(
              label.getText(),
              decode(937412640 - (char) -11950, -937412640 - -(char) -13419, (int) luID),
              supportLabel.getText()));

          groupState = ArgumentPacker.resolveField(3276108170553933743L, luID).getBoolean(this) ? 1 : 0;
        }
        if (groupState == 0) {
          ((JPanel) resultPanel).setOpaque(false);
        }
      }

      int stateSize = RemoteContext.isActive() ? 1 : 0;
      if (luID >= 0L) {
        if (stateSize == 0) {
          return resultPanel;
        }
        stateSize = 4;
      }
      ClientUtil.setState(new String[stateSize]);
      return resultPanel;
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  @Nls
  private String getItemText(long luID, ActionContext id) {
    try {
      long serviceID = luID ^ 0x2CC56ECB7EAL;
      if (id == (ActionContext) ArgumentPacker.resolveField(4172063204089884830L, luID).get(null)) {
        return (String) call(ArgumentPacker.resolveMethod(4224164648494308384L, luID), null,
            ArgumentPacker.pack(serviceID,
                decode(-1367453310 - 28505, 1367453310 + (char) -15015, (int) luID),
                new Object[0]));
      }

      Object names = ArgumentPacker.resolveField(4148313711742089086L, luID).get(this);
      return (String) call(ArgumentPacker.resolveMethod(4163913786857716167L, luID), names,
          ArgumentPacker.pack(id));
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  @NotNull
  private JPanel createGroupHeader(short i, short i_0, @Nls int i_1, JList list, SelectablePanel cellPanel, @Nls String caption, boolean header) {
    try {
      long luID = (long) i << 48 | (long) i_0 << 48 >>> 16 | (long) i_1 << 32 >>> 32;
      final Box headerBox = new JBBox(0);

      headerBox.setOpaque(ArgumentPacker.resolveField(-558703485754348825L, luID).getBoolean(this));

      headerBox.setBackground(list.getBackground());

      GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
      separator.setCaption(caption);
      separator.setHideLine(header);
      separator.setCaptionCentered(false);
      headerBox.add(separator);

      final JPanel panel = new GroupPanel(this, new BorderLayout());

      panel.add(
          cellPanel,
          decode(-57146520 + -(char) -8220, 57146520 + (char) -8524, (int) luID)
      );

      panel.add(
          headerBox,
          decode(-57146520 + -(char) -8221, -57146520 + -(char) -1005, (int) luID)
      );

      return panel;
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  private boolean isSameItem(short keyHigh, ActionContext item, short index, int supportTag) {
    try {
      long luID = (long) keyHigh << 48 | (long) index << 48 >>> 16 | (long) supportTag << 32 >>> 32;
      long serviceID = luID ^ 0x21B1718E7F9EL;

      final String[] table = ClientUtil.getState();

      Object owner = ArgumentPacker.resolveField(6542565935133922340L, luID).get(this);
      final ActionContext currentItem = (ActionContext) call(ArgumentPacker.resolveMethod(6537084188691727997L, luID),
          owner, ArgumentPacker.pack(serviceID));

      boolean equals = item.equals(currentItem);
      if (table == null) {
        equals = !equals;
      }
      return equals;
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  @NlsContexts.Label
  private String getSubText(short product, ActionContext lu, short index, int eventTag) {
    try {
      long luID = (long) product << 48 | (long) index << 48 >>> 16 | (long) eventTag << 32 >>> 32;
      long serviceID = luID ^ 0x435D51AC77AFL;
      long serviceID_1 = luID ^ 0x4B21A0CDF71FL;
      long serviceID_2 = luID ^ 0x83834C3C902L;
      long serviceID_3 = luID ^ 0x32B05D00EDA3L;
      int i = (int) (serviceID_3 >>> 48);
      int i_1 = (int) (serviceID_3 << 16 >>> 48);
      int i_2 = (int) (serviceID_3 << 32 >>> 32);
      long serviceID_4 = luID ^ 0x28264D923913L;
      long serviceID_5 = luID ^ 0x2B91C51B1393L;
      long serviceID_6 = luID ^ 0x1DA638CD33D8L;
      int i_3 = (int) (serviceID_6 >>> 48);
      int i_4 = (int) (serviceID_6 << 16 >>> 48);
      int i_5 = (int) (serviceID_6 << 32 >>> 32);

      String[] table = ClientUtil.getState();

      if (table == null && lu == (ActionContext) ArgumentPacker.resolveField(-5251461549888897433L, luID).get(null)) {
        return " ";
      }
      if ((Boolean) call(ArgumentPacker.resolveMethod(-5416416053504955627L, luID), null,
          ArgumentPacker.pack(lu, serviceID))) {
        return " ";
      }

      Object states = ArgumentPacker.resolveField(-5230667369776776825L, luID).get(this);
      final ConsentState itemState = (ConsentState) call(ArgumentPacker.resolveMethod(-5253394625361671225L, luID),
          states, ArgumentPacker.pack(lu, serviceID_1));

      Asset itemAsset;
      if (product >= 0 && table == null && itemState == null) {
        itemAsset = null;
      } else {
        Object[] assetArgs = product < 0 ? table : ArgumentPacker.pack(serviceID_2);
        itemAsset = (Asset) call(ArgumentPacker.resolveMethod(-5442500227698424573L, luID), itemState, assetArgs);
      }

      if (eventTag > 0 && table == null && itemAsset == null) {
        if (isSameItem((short) i, lu, (short) i_1, i_2)) {
          return (String) call(ArgumentPacker.resolveMethod(-5447642835996470567L, luID), null,
              ArgumentPacker.pack(serviceID_4,
                  decode(-1258009860 + -(char) -8673, 1258009860 + (char) -11455, (int) luID),
                  new Object[0]));
        }
        return (String) call(ArgumentPacker.resolveMethod(-5447642835996470567L, luID), null,
            ArgumentPacker.pack(serviceID_4,
                decode(-1258009860 + -(char) -8672, -1258140930 - -(char) -2779, (int) luID),
                new Object[0]));
      }

      Object[] dateArgs;
      if (product < 0) {
        dateArgs = table;
      } else {
        if (table == null && (Boolean) call(ArgumentPacker.resolveMethod(-5442233364921887394L, luID), itemAsset,
            ArgumentPacker.pack(serviceID_5))) {
          return (String) call(ArgumentPacker.resolveMethod(-5447642835996470567L, luID), null,
              ArgumentPacker.pack(serviceID_4,
                  decode(-1258009860 + -(char) -8675, -1258009860 + -(char) -22, (int) luID),
                  new Object[0]));
        }
        dateArgs = ArgumentPacker.pack((short) i_3, (short) i_4, i_5);
      }

      Date date = (Date) call(ArgumentPacker.resolveMethod(-5255851371766074827L, luID), itemAsset, dateArgs);

      Object dateValue = date;
      if (index < 0) {
        return (String) dateValue;
      }
      if (date != null) {
        Object asset = itemAsset;
        if (index <= 0) {
          return (String) asset;
        }
        if (!(asset instanceof AssetKinds.Undated)) {
          return (String) call(ArgumentPacker.resolveMethod(-5447642835996470567L, luID), null,
              ArgumentPacker.pack(serviceID_4,
                  decode(-1258009860 + -(char) -8669, -1258009860 + -(char) -6603, (int) luID),
                  new Object[]{}));
        }
      }
      return (String) call(ArgumentPacker.resolveMethod(-5447642835996470567L, luID), null,
          ArgumentPacker.pack(serviceID_4,
              decode(-1258009860 + -(char) -8674, -1258140930 - -(char) -5124, (int) luID),
              new Object[0]));
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  private Icon getPluginIcon(short i, short i_0, ActionContext item, boolean disabledItem, int modelIndex) {
    try {
      long luID = (long) i << 48 | (long) i_0 << 48 >>> 16 | (long) modelIndex << 32 >>> 32;
      long serviceID = luID ^ 0x26F2B2F0B15AL;
      int i_1 = (int) (serviceID >>> 48);
      int i_2 = (int) (serviceID << 16 >>> 48);
      int i_3 = (int) (serviceID << 32 >>> 32);
      long serviceID_1 = luID ^ 0xF0A11D8C83FL;

      String[] table = ClientUtil.getState();

      Icon modelIcon;

      if (table != null) {
        Object self = this;
        modelIcon = (Icon) self;
      } else if (isSameItem((short) i_1, item, (short) i_2, i_3)) {
        Object icons = ArgumentPacker.resolveField(-1471956422211681160L, luID).get(this);
        Object productCode = call(ArgumentPacker.resolveMethod(-1688904050341848018L, luID), item,
            ArgumentPacker.pack(serviceID_1));
        modelIcon = (Icon) call(ArgumentPacker.resolveMethod(-1686556800663292917L, luID), icons,
            ArgumentPacker.pack(productCode));
      } else {
        modelIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
      }

      if (i_0 > 0 && item == (ActionContext) ArgumentPacker.resolveField(-1448439676413173090L, luID).get(null)) {
        modelIcon = AllIcons.Plugins.PluginLogo;
      }

      if (table != null || modelIcon == null) {
        modelIcon = AllIcons.Plugins.PluginLogo;
      }

      if (disabledItem) {
        final LayeredIcon disabledIcon = new LayeredIcon(2);
        disabledIcon.setIcon(modelIcon, 0, 0);
        disabledIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);

        modelIcon = disabledIcon;
      }

      return modelIcon;
    } catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  @NotNull
  private static JBColor getNamedColor(long luID) {
    final String colorKey = decode(-708302280 - -17143, -708302280 - -1855, (int) luID);

    return JBColor.namedColor(colorKey,
        new JBColor(new Color(13050413), DarculaColors.RED));
  }

  private static JBColor getPinkColor() {
    return JBColor.PINK;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean cellHasFocus) {
    long luID = 73470580037942L;

    return buildCellComponent(list, (ActionContext) value, index, selected, luID ^ 0x2B21FBF2362BL,
        cellHasFocus);
  }

  private static Object call(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String decode(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffffd9d7) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 230; break;
        case 1: shift = 80; break;
        case 2: shift = 44; break;
        case 3: shift = 134; break;
        case 4: shift = 183; break;
        case 5: shift = 14; break;
        case 6: shift = 113; break;
        case 7: shift = 5; break;
        case 8: shift = 60; break;
        case 9: shift = 115; break;
        case 10: shift = 89; break;
        case 11: shift = 195; break;
        case 12: shift = 28; break;
        case 13: shift = 157; break;
        case 14: shift = 153; break;
        case 15: shift = 103; break;
        case 16: shift = 160; break;
        case 17: shift = 135; break;
        case 18: shift = 75; break;
        case 19: shift = 78; break;
        case 20: shift = 122; break;
        case 21: shift = 12; break;
        case 22: shift = 66; break;
        case 23: shift = 74; break;
        case 24: shift = 227; break;
        case 25: shift = 70; break;
        case 26: shift = 137; break;
        case 27: shift = 220; break;
        case 28: shift = 202; break;
        case 29: shift = 172; break;
        case 30: shift = 129; break;
        case 31: shift = 200; break;
        case 32: shift = 171; break;
        case 33: shift = 101; break;
        case 34: shift = 119; break;
        case 35: shift = 185; break;
        case 36: shift = 9; break;
        case 37: shift = 159; break;
        case 38: shift = 161; break;
        case 39: shift = 196; break;
        case 40: shift = 191; break;
        case 41: shift = 92; break;
        case 42: shift = 83; break;
        case 43: shift = 255; break;
        case 44: shift = 236; break;
        case 45: shift = 98; break;
        case 46: shift = 32; break;
        case 47: shift = 110; break;
        case 48: shift = 109; break;
        case 49: shift = 0; break;
        case 50: shift = 50; break;
        case 51: shift = 93; break;
        case 52: shift = 3; break;
        case 53: shift = 51; break;
        case 54: shift = 251; break;
        case 55: shift = 199; break;
        case 56: shift = 150; break;
        case 57: shift = 190; break;
        case 58: shift = 54; break;
        case 59: shift = 38; break;
        case 60: shift = 174; break;
        case 61: shift = 177; break;
        case 62: shift = 88; break;
        case 63: shift = 209; break;
        case 64: shift = 107; break;
        case 65: shift = 184; break;
        case 66: shift = 162; break;
        case 67: shift = 87; break;
        case 68: shift = 56; break;
        case 69: shift = 111; break;
        case 70: shift = 163; break;
        case 71: shift = 148; break;
        case 72: shift = 4; break;
        case 73: shift = 169; break;
        case 74: shift = 178; break;
        case 75: shift = 244; break;
        case 76: shift = 214; break;
        case 77: shift = 118; break;
        case 78: shift = 20; break;
        case 79: shift = 165; break;
        case 80: shift = 225; break;
        case 81: shift = 81; break;
        case 82: shift = 140; break;
        case 83: shift = 143; break;
        case 84: shift = 221; break;
        case 85: shift = 133; break;
        case 86: shift = 146; break;
        case 87: shift = 19; break;
        case 88: shift = 37; break;
        case 89: shift = 23; break;
        case 90: shift = 205; break;
        case 91: shift = 216; break;
        case 92: shift = 158; break;
        case 93: shift = 229; break;
        case 94: shift = 235; break;
        case 95: shift = 203; break;
        case 96: shift = 242; break;
        case 97: shift = 238; break;
        case 98: shift = 170; break;
        case 99: shift = 94; break;
        case 100: shift = 212; break;
        case 101: shift = 114; break;
        case 102: shift = 45; break;
        case 103: shift = 96; break;
        case 104: shift = 39; break;
        case 105: shift = 121; break;
        case 106: shift = 206; break;
        case 107: shift = 132; break;
        case 108: shift = 58; break;
        case 109: shift = 47; break;
        case 110: shift = 86; break;
        case 111: shift = 245; break;
        case 112: shift = 176; break;
        case 113: shift = 77; break;
        case 114: shift = 189; break;
        case 115: shift = 36; break;
        case 116: shift = 71; break;
        case 117: shift = 99; break;
        case 118: shift = 224; break;
        case 119: shift = 117; break;
        case 120: shift = 252; break;
        case 121: shift = 207; break;
        case 122: shift = 248; break;
        case 123: shift = 8; break;
        case 124: shift = 120; break;
        case 125: shift = 16; break;
        case 126: shift = 17; break;
        case 127: shift = 59; break;
        case 128: shift = 106; break;
        case 129: shift = 69; break;
        case 130: shift = 147; break;
        case 131: shift = 149; break;
        case 132: shift = 152; break;
        case 133: shift = 57; break;
        case 134: shift = 64; break;
        case 135: shift = 105; break;
        case 136: shift = 249; break;
        case 137: shift = 33; break;
        case 138: shift = 213; break;
        case 139: shift = 72; break;
        case 140: shift = 55; break;
        case 141: shift = 128; break;
        case 142: shift = 253; break;
        case 143: shift = 126; break;
        case 144: shift = 95; break;
        case 145: shift = 79; break;
        case 146: shift = 127; break;
        case 147: shift = 43; break;
        case 148: shift = 156; break;
        case 149: shift = 124; break;
        case 150: shift = 22; break;
        case 151: shift = 239; break;
        case 152: shift = 175; break;
        case 153: shift = 62; break;
        case 154: shift = 21; break;
        case 155: shift = 226; break;
        case 156: shift = 90; break;
        case 157: shift = 194; break;
        case 158: shift = 215; break;
        case 159: shift = 234; break;
        case 160: shift = 63; break;
        case 161: shift = 192; break;
        case 162: shift = 125; break;
        case 163: shift = 31; break;
        case 164: shift = 233; break;
        case 165: shift = 181; break;
        case 166: shift = 198; break;
        case 167: shift = 82; break;
        case 168: shift = 151; break;
        case 169: shift = 35; break;
        case 170: shift = 49; break;
        case 171: shift = 186; break;
        case 172: shift = 46; break;
        case 173: shift = 34; break;
        case 174: shift = 61; break;
        case 175: shift = 187; break;
        case 176: shift = 144; break;
        case 177: shift = 13; break;
        case 178: shift = 108; break;
        case 179: shift = 85; break;
        case 180: shift = 25; break;
        case 181: shift = 91; break;
        case 182: shift = 1; break;
        case 183: shift = 228; break;
        case 184: shift = 223; break;
        case 185: shift = 112; break;
        case 186: shift = 67; break;
        case 187: shift = 166; break;
        case 188: shift = 18; break;
        case 189: shift = 41; break;
        case 190: shift = 246; break;
        case 191: shift = 155; break;
        case 192: shift = 204; break;
        case 193: shift = 116; break;
        case 194: shift = 48; break;
        case 195: shift = 15; break;
        case 196: shift = 11; break;
        case 197: shift = 123; break;
        case 198: shift = 167; break;
        case 199: shift = 6; break;
        case 200: shift = 26; break;
        case 201: shift = 250; break;
        case 202: shift = 136; break;
        case 203: shift = 217; break;
        case 204: shift = 232; break;
        case 205: shift = 145; break;
        case 206: shift = 197; break;
        case 207: shift = 164; break;
        case 208: shift = 210; break;
        case 209: shift = 27; break;
        case 210: shift = 52; break;
        case 211: shift = 7; break;
        case 212: shift = 218; break;
        case 213: shift = 68; break;
        case 214: shift = 104; break;
        case 215: shift = 188; break;
        case 216: shift = 2; break;
        case 217: shift = 40; break;
        case 218: shift = 168; break;
        case 219: shift = 65; break;
        case 220: shift = 84; break;
        case 221: shift = 193; break;
        case 222: shift = 138; break;
        case 223: shift = 53; break;
        case 224: shift = 254; break;
        case 225: shift = 100; break;
        case 226: shift = 10; break;
        case 227: shift = 102; break;
        case 228: shift = 42; break;
        case 229: shift = 208; break;
        case 230: shift = 219; break;
        case 231: shift = 130; break;
        case 232: shift = 211; break;
        case 233: shift = 237; break;
        case 234: shift = 243; break;
        case 235: shift = 97; break;
        case 236: shift = 29; break;
        case 237: shift = 73; break;
        case 238: shift = 240; break;
        case 239: shift = 247; break;
        case 240: shift = 222; break;
        case 241: shift = 141; break;
        case 242: shift = 154; break;
        case 243: shift = 142; break;
        case 244: shift = 24; break;
        case 245: shift = 131; break;
        case 246: shift = 173; break;
        case 247: shift = 180; break;
        case 248: shift = 179; break;
        case 249: shift = 139; break;
        case 250: shift = 182; break;
        case 251: shift = 76; break;
        case 252: shift = 201; break;
        case 253: shift = 241; break;
        case 254: shift = 30; break;
        default: shift = 231; break;
      }
      int mix = seed ^ key;
      int evenKey = (mix & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mix & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each run their own rolling key.
      for (int n = 0; n < chars.length; n++) {
        if (n % 2 == 0) {
          chars[n] = (char) (chars[n] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
        } else {
          chars[n] = (char) (chars[n] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
