package com.intellij.ide.cardpanel;

import com.intellij.icons.AllIcons;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.remote.dialogs.AsyncContext;
import com.intellij.ide.dialogs.Navigator;
import com.intellij.ide.remote.proxy.Handler;
import com.intellij.ide.remote.proxy.ListingHandle;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class ListingPanel<T extends ListingHandle> extends HandlePanel<T> implements ModelListener {

  @NotNull
  private final JComponent leftPanel;
  @NotNull
  private final JComponent rightPanel;
  @NotNull
  private final Disposable disposable;
  @NotNull
  private final Navigator context;

  ListingPanel(
      @NotNull final ListingHandle listingHandle,
    @NotNull final Navigator navigator,
    long key
  )
    throws IllegalAccessException {
    super((AsyncContext) ArgumentPacker.resolveField(-1898825625497181493L, key).get(null), key ^ 0x44ac8266bad7L, listingHandle);
    long leftKey = key ^ 0x67428e4c2a89L;
    long rightKey = key ^ 0x4ace775ecb04L;
    long splitKey = key ^ 0x1271998303baL;
    int keyHigh = (int) (splitKey >>> 48);
    int keyMid = (int) (splitKey << 16 >>> 48);
    int keyLow = (int) (splitKey << 32 >>> 32);
    long initKey = key ^ 0x4b2f68936b12L;

    try {
      Object[] leftArgs = ArgumentPacker.pack(leftKey);
      Method leftFactory = ArgumentPacker.resolveMethod(-2006185945818827957L, key);
      JComponent left;
      try {
        left = (JComponent) leftFactory.invoke(null, leftArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      leftPanel = left;
      Object[] rightArgs = ArgumentPacker.pack(rightKey);
      Method rightFactory = ArgumentPacker.resolveMethod(-2005405623159457432L, key);
      JComponent right;
      try {
        right = (JComponent) rightFactory.invoke(null, rightArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      rightPanel = right;
      disposable = Disposer.newDisposable();
      context = navigator;
      ((JComponent) ArgumentPacker.resolveField(-2006080932686885836L, key).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));

      ((JComponent) ArgumentPacker.resolveField(-2005450120720904515L, key).get(this)).setBorder(JBUI.Borders.empty(0, 4));
      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      Object[] splitArgs = ArgumentPacker.pack((short) keyHigh, (short) keyMid, keyLow);
      Method splitInit = ArgumentPacker.resolveMethod(-2005235010083402164L, key);
      try {
        splitInit.invoke(this, splitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] initArgs = ArgumentPacker.pack(initKey);
      Method init = ArgumentPacker.resolveMethod(-2005347209441019661L, key);
      try {
        init.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontal.addGap(JBUI.scale(4))
        .addGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent((JComponent) ArgumentPacker.resolveField(-2006080932686885836L, key).get(this))
            .addComponent((JComponent) ArgumentPacker.resolveField(-2005450120720904515L, key).get(this))
        )
        .addGap(JBUI.scale(4));
      vertical.addComponent((JComponent) ArgumentPacker.resolveField(-2006080932686885836L, key).get(this), -1, -1, -2)
        .addComponent((JComponent) ArgumentPacker.resolveField(-2005450120720904515L, key).get(this));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  void setup(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) ArgumentPacker.resolveField(8323780366849830330L, 49559302860919L).get(this));
      super.removeNotify();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void updateFromModel(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long argKey = key ^ 0x1807724c4c6L;
      ListingHandle handle = (ListingHandle) ArgumentPacker.resolveField(-7691691398374423634L, key).get(this);
      Object[] args = ArgumentPacker.pack(argKey);
      Method method = ArgumentPacker.resolveMethod(-7748981999090315593L, key);
      try {
        method.invoke(handle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JComponent createContentPanel(long key) {
    try {
      long argKey = key ^ 0x743d00811f27L;
      RemoteContext[] flags = AbstractStatePanel.getContexts();
      Object[] args = ArgumentPacker.pack(argKey);
      Method factory = ArgumentPacker.resolveMethod(-3473831257340921795L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key < 0L) {
        return panel;
      }
      int errorCode = 0;
      if (flags == null) {
        panel.setVisible(false);
        if (panel != null) {
          return panel;
        }
        errorCode = 2;
      }
      Object[] checkArgs = ArgumentPacker.pack(errorCode);
      Method checkMethod = ArgumentPacker.resolveMethod(-3556742352765761321L, key);
      try {
        checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void buildButtonPanel(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long argKey = key ^ 0x2f8def8ed250L;
      ListingHandle handle = (ListingHandle) ArgumentPacker.resolveField(-1802582083384610796L, key).get(this);
      Object[] args = ArgumentPacker.pack(argKey,
          ArgumentPacker.resolveField(-1808557519223483269L, key).get(null),
          (Consumer<Runnable>) onBack -> {
            try {
              long lambdaKey = 17433895789616L;
              long textKey = lambdaKey ^ 0x42112244e821L;
              long buttonKey = lambdaKey ^ 0x1a6d632afe73L;
              ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).removeAll();
              GroupLayout layout = new GroupLayout((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this));
              RemoteContext[] flags = AbstractStatePanel.getContexts();
              ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).setLayout(layout);
              GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
              GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
              layout.setHorizontalGroup(horizontal);
              layout.setVerticalGroup(vertical);

              if (flags == null && onBack == null) {
                // nothing to go back to: hide the button row
                ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).setVisible(false);
              } else {
                if (flags == null) {
                  ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).setVisible(true);
                }
                Object[] textArgs = ArgumentPacker.pack(textKey,
                    decrypt(623499990 + 26128, 623499990 + 13664, (int) lambdaKey), new Object[0]);
                Method textMethod = ArgumentPacker.resolveMethod(7301601098487055339L, lambdaKey);
                Object text;
                try {
                  text = textMethod.invoke(null, textArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] buttonArgs = ArgumentPacker.pack(buttonKey, text);
                Method buttonFactory = ArgumentPacker.resolveMethod(7425805783907624782L, lambdaKey);
                JButton button;
                try {
                  button = (JButton) buttonFactory.invoke(this, buttonArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                button.putClientProperty(decrypt(623499990 + 26129, -623499990 - 29489, (int) lambdaKey),
                    new JBColor(671088640, 872415231));
                button.setIcon(AllIcons.Actions.Back);
                button.addActionListener(event -> onBack.run());
                horizontal.addComponent(button);
                vertical.addComponent(button);
                if (flags != null) {
                  ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).setVisible(false);
                }
              }

              ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).revalidate();
              ((JComponent) ArgumentPacker.resolveField(7476466051646427101L, lambdaKey).get(this)).repaint();
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
      Method method = ArgumentPacker.resolveMethod(-1872330384671522675L, key);
      try {
        method.invoke(handle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JComponent createHeaderPanel(long key) {
    try {
      long argKey = key ^ 0x59b1f993feaaL;
      Object[] args = ArgumentPacker.pack(argKey);
      Method factory = ArgumentPacker.resolveMethod(3334727973878716848L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && panel == null) {
        Object[] checkArgs = ArgumentPacker.pack(3);
        Method checkMethod = ArgumentPacker.resolveMethod(3399870411651787098L, key);
        try {
          checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }


  private void buildItemList(long key) {
    try {
      long argKey = key ^ 0x76d31e9ebaf8L;
      ListingHandle handle = (ListingHandle) ArgumentPacker.resolveField(-8191018047928002372L, key).get(this);
      Object[] args = ArgumentPacker.pack(argKey,
          ArgumentPacker.resolveField(-8193884692879403828L, key).get(null),
          (Consumer<Handler>) handler -> {
            try {
              long lambdaKey = 134626832628986L;
              long itemKey = lambdaKey ^ 0x59e7145ae998L;
              int itemHigh = (int) (itemKey >>> 48);
              int itemMid = (int) (itemKey << 16 >>> 48);
              int itemLow = (int) (itemKey << 32 >>> 32);
              long bannerKey = lambdaKey ^ 0x78817996ec86L;
              int bannerHigh = (int) (bannerKey >>> 48);
              int bannerMid = (int) (bannerKey << 16 >>> 48);
              int bannerLow = (int) (bannerKey << 32 >>> 32);
              ((JComponent) ArgumentPacker.resolveField(4541887172406236574L, lambdaKey).get(this)).removeAll();
              RemoteContext[] flags = AbstractStatePanel.getContexts();
              GroupLayout layout = new GroupLayout((JComponent) ArgumentPacker.resolveField(4541887172406236574L, lambdaKey).get(this));
              ((JComponent) ArgumentPacker.resolveField(4541887172406236574L, lambdaKey).get(this)).setLayout(layout);
              GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
              GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
              layout.setHorizontalGroup(horizontal);
              layout.setVerticalGroup(vertical);
              if (flags != null) {
                return;
              }

              if (handler != null) {
                Object[] itemArgs = ArgumentPacker.pack(handler,
                    ArgumentPacker.resolveField(4542229016093155372L, lambdaKey).get(this), (short) itemHigh,
                    (short) itemMid, ArgumentPacker.resolveField(4542255466341278007L, lambdaKey).get(this), itemLow);
                Method itemFactory = ArgumentPacker.resolveMethod(4587157857562754275L, lambdaKey);
                AbstractStatePanel item;
                try {
                  item = (AbstractStatePanel) itemFactory.invoke(null, itemArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (item instanceof NotificationBannerPanel) {
                  NotificationBannerPanel banner = (NotificationBannerPanel) item;
                  Object[] bannerArgs = ArgumentPacker.pack((short) bannerHigh, true, (short) bannerMid, bannerLow);
                  Method bannerMethod = ArgumentPacker.resolveMethod(4542402011462742817L, lambdaKey);
                  try {
                    bannerMethod.invoke(banner, bannerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                horizontal.addComponent(item, -1, -1, 32767);
                vertical.addComponent(item, -1, -1, 32767);
              }

              ((JComponent) ArgumentPacker.resolveField(4541887172406236574L, lambdaKey).get(this)).revalidate();
              ((JComponent) ArgumentPacker.resolveField(4541887172406236574L, lambdaKey).get(this)).repaint();
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
      Method method = ArgumentPacker.resolveMethod(-8166015471910672347L, key);
      try {
        method.invoke(handle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void failWithMessage(int code) {
    long key = 128163092039719L;
    RemoteContext[] flags = AbstractStatePanel.getContexts();
    String format;
    switch (code) {
      case 2:
      case 3:
        format = decrypt(1267971180 - (char) -30854, -1267971180 - -32031, (int) key);
        break;
      default:
        format = decrypt(1267971180 - (char) -30855, -1267971180 - -(char) -27004, (int) key);
        break;
    }
    int size = code;
    if (flags == null) {
      switch (code) {
        case 2:
        case 3:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];
    if (flags == null) {
      switch (code) {
        case 1:
          args[0] = decrypt(1267971180 - (char) -30856, 1267971180 - 30845, (int) key);
          break;
        case 2:
        case 3:
          args[0] = decrypt(1267971180 - (char) -30859, 1267971180 - 16995, (int) key);
          break;
        default:
          args[0] = decrypt(1267971180 - (char) -30857, 1267971180 - (char) -30784, (int) key);
          break;
      }
    }
    switch (code) {
      default:
        args[1] = decrypt(1267971180 - (char) -30858, -1267971180 - -22288, (int) key);
        if (flags == null) {
          break;
        }
        // fall through
      case 2:
        args[1] = decrypt(1267971180 - (char) -30861, 1267971180 - 29890, (int) key);
        if (flags == null) {
          break;
        }
        // fall through
      case 3:
        args[1] = decrypt(1267971180 - (char) -30860, -1267971180 - -21750, (int) key);
    }
    switch (code) {
      case 2:
      case 3:
        break;
      default:
        args[2] = decrypt(1267971180 - (char) -30863, -1267971180 - -(char) -21323, (int) key);
        break;
    }
    String message = String.format(format, args);
    RuntimeException exception;
    switch (code) {
      case 2:
      case 3:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  private static String decrypt(int i, int j, int k) {
    int key = (i ^ k ^ 0x24d6) & 0xffff;
    if (decodedStrings[key] != null) {
      return decodedStrings[key];
    }
    char[] dataChars = encodedStrings[key].toCharArray();
    int seedByte;
    switch (dataChars[0] & 0xff) {
      case 0:
        seedByte = 133;
        break;
      case 1:
        seedByte = 111;
        break;
      case 2:
        seedByte = 252;
        break;
      case 3:
        seedByte = 159;
        break;
      case 4:
        seedByte = 231;
        break;
      case 5:
        seedByte = 53;
        break;
      case 6:
        seedByte = 72;
        break;
      case 7:
        seedByte = 208;
        break;
      case 8:
        seedByte = 218;
        break;
      case 9:
        seedByte = 223;
        break;
      case 10:
        seedByte = 75;
        break;
      case 11:
        seedByte = 134;
        break;
      case 12:
        seedByte = 145;
        break;
      case 13:
        seedByte = 27;
        break;
      case 14:
        seedByte = 236;
        break;
      case 15:
        seedByte = 240;
        break;
      case 16:
        seedByte = 68;
        break;
      case 17:
        seedByte = 157;
        break;
      case 18:
        seedByte = 189;
        break;
      case 19:
        seedByte = 120;
        break;
      case 20:
        seedByte = 78;
        break;
      case 21:
        seedByte = 1;
        break;
      case 22:
        seedByte = 130;
        break;
      case 23:
        seedByte = 228;
        break;
      case 24:
        seedByte = 136;
        break;
      case 25:
        seedByte = 37;
        break;
      case 26:
        seedByte = 140;
        break;
      case 27:
        seedByte = 132;
        break;
      case 28:
        seedByte = 101;
        break;
      case 29:
        seedByte = 222;
        break;
      case 30:
        seedByte = 23;
        break;
      case 31:
        seedByte = 17;
        break;
      case 32:
        seedByte = 32;
        break;
      case 33:
        seedByte = 160;
        break;
      case 34:
        seedByte = 80;
        break;
      case 35:
        seedByte = 128;
        break;
      case 36:
        seedByte = 152;
        break;
      case 37:
        seedByte = 113;
        break;
      case 38:
        seedByte = 175;
        break;
      case 39:
        seedByte = 170;
        break;
      case 40:
        seedByte = 103;
        break;
      case 41:
        seedByte = 248;
        break;
      case 42:
        seedByte = 209;
        break;
      case 43:
        seedByte = 35;
        break;
      case 44:
        seedByte = 238;
        break;
      case 45:
        seedByte = 219;
        break;
      case 46:
        seedByte = 214;
        break;
      case 47:
        seedByte = 100;
        break;
      case 48:
        seedByte = 16;
        break;
      case 49:
        seedByte = 163;
        break;
      case 50:
        seedByte = 161;
        break;
      case 51:
        seedByte = 21;
        break;
      case 52:
        seedByte = 112;
        break;
      case 53:
        seedByte = 216;
        break;
      case 54:
        seedByte = 95;
        break;
      case 55:
        seedByte = 66;
        break;
      case 56:
        seedByte = 249;
        break;
      case 57:
        seedByte = 206;
        break;
      case 58:
        seedByte = 247;
        break;
      case 59:
        seedByte = 33;
        break;
      case 60:
        seedByte = 188;
        break;
      case 61:
        seedByte = 183;
        break;
      case 62:
        seedByte = 138;
        break;
      case 63:
        seedByte = 212;
        break;
      case 64:
        seedByte = 137;
        break;
      case 65:
        seedByte = 178;
        break;
      case 66:
        seedByte = 193;
        break;
      case 67:
        seedByte = 149;
        break;
      case 68:
        seedByte = 242;
        break;
      case 69:
        seedByte = 70;
        break;
      case 70:
        seedByte = 4;
        break;
      case 71:
        seedByte = 146;
        break;
      case 72:
        seedByte = 142;
        break;
      case 73:
        seedByte = 14;
        break;
      case 74:
        seedByte = 235;
        break;
      case 75:
        seedByte = 118;
        break;
      case 76:
        seedByte = 45;
        break;
      case 77:
        seedByte = 47;
        break;
      case 78:
        seedByte = 174;
        break;
      case 79:
        seedByte = 92;
        break;
      case 80:
        seedByte = 147;
        break;
      case 81:
        seedByte = 185;
        break;
      case 82:
        seedByte = 190;
        break;
      case 83:
        seedByte = 127;
        break;
      case 84:
        seedByte = 38;
        break;
      case 85:
        seedByte = 171;
        break;
      case 86:
        seedByte = 172;
        break;
      case 87:
        seedByte = 71;
        break;
      case 88:
        seedByte = 55;
        break;
      case 89:
        seedByte = 13;
        break;
      case 90:
        seedByte = 18;
        break;
      case 91:
        seedByte = 87;
        break;
      case 92:
        seedByte = 104;
        break;
      case 93:
        seedByte = 63;
        break;
      case 94:
        seedByte = 41;
        break;
      case 95:
        seedByte = 213;
        break;
      case 96:
        seedByte = 224;
        break;
      case 97:
        seedByte = 44;
        break;
      case 98:
        seedByte = 207;
        break;
      case 99:
        seedByte = 255;
        break;
      case 100:
        seedByte = 124;
        break;
      case 101:
        seedByte = 58;
        break;
      case 102:
        seedByte = 116;
        break;
      case 103:
        seedByte = 129;
        break;
      case 104:
        seedByte = 173;
        break;
      case 105:
        seedByte = 61;
        break;
      case 106:
        seedByte = 239;
        break;
      case 107:
        seedByte = 126;
        break;
      case 108:
        seedByte = 82;
        break;
      case 109:
        seedByte = 25;
        break;
      case 110:
        seedByte = 64;
        break;
      case 111:
        seedByte = 139;
        break;
      case 112:
        seedByte = 67;
        break;
      case 113:
        seedByte = 198;
        break;
      case 114:
        seedByte = 154;
        break;
      case 115:
        seedByte = 28;
        break;
      case 116:
        seedByte = 210;
        break;
      case 117:
        seedByte = 180;
        break;
      case 118:
        seedByte = 143;
        break;
      case 119:
        seedByte = 153;
        break;
      case 120:
        seedByte = 42;
        break;
      case 121:
        seedByte = 2;
        break;
      case 122:
        seedByte = 46;
        break;
      case 123:
        seedByte = 165;
        break;
      case 124:
        seedByte = 83;
        break;
      case 125:
        seedByte = 194;
        break;
      case 126:
        seedByte = 167;
        break;
      case 127:
        seedByte = 98;
        break;
      case 128:
        seedByte = 12;
        break;
      case 129:
        seedByte = 62;
        break;
      case 130:
        seedByte = 150;
        break;
      case 131:
        seedByte = 69;
        break;
      case 132:
        seedByte = 182;
        break;
      case 133:
        seedByte = 168;
        break;
      case 134:
        seedByte = 230;
        break;
      case 135:
        seedByte = 195;
        break;
      case 136:
        seedByte = 166;
        break;
      case 137:
        seedByte = 186;
        break;
      case 138:
        seedByte = 56;
        break;
      case 139:
        seedByte = 233;
        break;
      case 140:
        seedByte = 184;
        break;
      case 141:
        seedByte = 59;
        break;
      case 142:
        seedByte = 181;
        break;
      case 143:
        seedByte = 221;
        break;
      case 144:
        seedByte = 176;
        break;
      case 145:
        seedByte = 107;
        break;
      case 146:
        seedByte = 60;
        break;
      case 147:
        seedByte = 196;
        break;
      case 148:
        seedByte = 201;
        break;
      case 149:
        seedByte = 197;
        break;
      case 150:
        seedByte = 7;
        break;
      case 151:
        seedByte = 48;
        break;
      case 152:
        seedByte = 84;
        break;
      case 153:
        seedByte = 109;
        break;
      case 154:
        seedByte = 22;
        break;
      case 155:
        seedByte = 50;
        break;
      case 156:
        seedByte = 49;
        break;
      case 157:
        seedByte = 246;
        break;
      case 158:
        seedByte = 191;
        break;
      case 159:
        seedByte = 94;
        break;
      case 160:
        seedByte = 225;
        break;
      case 161:
        seedByte = 15;
        break;
      case 162:
        seedByte = 151;
        break;
      case 163:
        seedByte = 96;
        break;
      case 164:
        seedByte = 199;
        break;
      case 165:
        seedByte = 34;
        break;
      case 166:
        seedByte = 204;
        break;
      case 167:
        seedByte = 43;
        break;
      case 168:
        seedByte = 162;
        break;
      case 169:
        seedByte = 77;
        break;
      case 170:
        seedByte = 122;
        break;
      case 171:
        seedByte = 85;
        break;
      case 172:
        seedByte = 0;
        break;
      case 173:
        seedByte = 79;
        break;
      case 174:
        seedByte = 251;
        break;
      case 175:
        seedByte = 81;
        break;
      case 176:
        seedByte = 158;
        break;
      case 177:
        seedByte = 99;
        break;
      case 178:
        seedByte = 200;
        break;
      case 179:
        seedByte = 30;
        break;
      case 180:
        seedByte = 254;
        break;
      case 181:
        seedByte = 141;
        break;
      case 182:
        seedByte = 73;
        break;
      case 183:
        seedByte = 20;
        break;
      case 184:
        seedByte = 250;
        break;
      case 185:
        seedByte = 65;
        break;
      case 186:
        seedByte = 110;
        break;
      case 187:
        seedByte = 86;
        break;
      case 188:
        seedByte = 10;
        break;
      case 189:
        seedByte = 54;
        break;
      case 190:
        seedByte = 121;
        break;
      case 191:
        seedByte = 91;
        break;
      case 192:
        seedByte = 19;
        break;
      case 193:
        seedByte = 123;
        break;
      case 194:
        seedByte = 227;
        break;
      case 195:
        seedByte = 31;
        break;
      case 196:
        seedByte = 90;
        break;
      case 197:
        seedByte = 105;
        break;
      case 198:
        seedByte = 215;
        break;
      case 199:
        seedByte = 6;
        break;
      case 200:
        seedByte = 217;
        break;
      case 201:
        seedByte = 106;
        break;
      case 202:
        seedByte = 187;
        break;
      case 203:
        seedByte = 192;
        break;
      case 204:
        seedByte = 203;
        break;
      case 205:
        seedByte = 11;
        break;
      case 206:
        seedByte = 52;
        break;
      case 207:
        seedByte = 8;
        break;
      case 208:
        seedByte = 179;
        break;
      case 209:
        seedByte = 169;
        break;
      case 210:
        seedByte = 144;
        break;
      case 211:
        seedByte = 115;
        break;
      case 212:
        seedByte = 76;
        break;
      case 213:
        seedByte = 244;
        break;
      case 214:
        seedByte = 245;
        break;
      case 215:
        seedByte = 205;
        break;
      case 216:
        seedByte = 114;
        break;
      case 217:
        seedByte = 119;
        break;
      case 218:
        seedByte = 148;
        break;
      case 219:
        seedByte = 237;
        break;
      case 220:
        seedByte = 155;
        break;
      case 221:
        seedByte = 40;
        break;
      case 222:
        seedByte = 135;
        break;
      case 223:
        seedByte = 164;
        break;
      case 224:
        seedByte = 51;
        break;
      case 225:
        seedByte = 211;
        break;
      case 226:
        seedByte = 97;
        break;
      case 227:
        seedByte = 241;
        break;
      case 228:
        seedByte = 88;
        break;
      case 229:
        seedByte = 220;
        break;
      case 230:
        seedByte = 232;
        break;
      case 231:
        seedByte = 93;
        break;
      case 232:
        seedByte = 74;
        break;
      case 233:
        seedByte = 156;
        break;
      case 234:
        seedByte = 3;
        break;
      case 235:
        seedByte = 202;
        break;
      case 236:
        seedByte = 234;
        break;
      case 237:
        seedByte = 229;
        break;
      case 238:
        seedByte = 29;
        break;
      case 239:
        seedByte = 26;
        break;
      case 240:
        seedByte = 117;
        break;
      case 241:
        seedByte = 243;
        break;
      case 242:
        seedByte = 102;
        break;
      case 243:
        seedByte = 89;
        break;
      case 244:
        seedByte = 253;
        break;
      case 245:
        seedByte = 226;
        break;
      case 246:
        seedByte = 36;
        break;
      case 247:
        seedByte = 39;
        break;
      case 248:
        seedByte = 108;
        break;
      case 249:
        seedByte = 131;
        break;
      case 250:
        seedByte = 9;
        break;
      case 251:
        seedByte = 24;
        break;
      case 252:
        seedByte = 177;
        break;
      case 253:
        seedByte = 125;
        break;
      case 254:
        seedByte = 5;
        break;
      default:
        seedByte = 57;
        break;
    }
    int keyShort = j ^ k;
    int keyA = (keyShort & 0xff) - seedByte;
    if (keyA < 0) {
      keyA += 256;
    }
    int keyB = ((keyShort & 0xffff) >>> 8) - seedByte;
    if (keyB < 0) {
      keyB += 256;
    }
    for (int pos = 0; pos < dataChars.length; pos++) {
      int parity = pos % 2;
      char decoded;
      if (parity == 0) {
        decoded = (char)(dataChars[pos] ^ keyA);
        dataChars[pos] = decoded;
        keyA = ((keyA << 5) | (keyA >>> 3)) ^ dataChars[pos];
        keyA = keyA & 0xff;
      } else {
        decoded = (char)(dataChars[pos] ^ keyB);
        dataChars[pos] = decoded;
        keyB = ((keyB << 5) | (keyB >>> 3)) ^ dataChars[pos];
        keyB = keyB & 0xff;
      }
    }
    decodedStrings[key] = new String(dataChars).intern();
    return decodedStrings[key];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[11];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u000b';
    int offset = -1;
    int mask = 24;
    boolean lastPart = false;
    // the table is stored in two parts; each chunk is followed by the length of the next one
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int salt;
        switch (pos % 7) {
          case 0:
            salt = 20;
            break;
          case 1:
            salt = 60;
            break;
          case 2:
            salt = 99;
            break;
          case 3:
            salt = 124;
            break;
          case 4:
            salt = 88;
            break;
          case 5:
            salt = 18;
            break;
          default:
            salt = 123;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (mask ^ salt));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0012';
      offset = -1;
      mask = 120;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[11];
  }
}
