package com.intellij.ide.cardpanel;

import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.eventlog.ActionItem;
import com.intellij.ide.remote.proxy.ConnectAction;
import com.intellij.ide.remote.proxy.DeniedResult;
import com.intellij.ide.remote.proxy.ExpandableAction;
import com.intellij.ide.remote.proxy.GrantedResult;
import com.intellij.ide.remote.proxy.LicenseState;
import com.intellij.ide.remote.proxy.LinkItem;
import com.intellij.ide.remote.proxy.ModelBinding;
import com.intellij.ide.remote.proxy.RemainingDays;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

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
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

class DialogContentPanel extends NotificationBannerPanel<ModelBinding> {
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Builds the encoded string table from two packed blobs of length-prefixed chunks.
  static {
    String[] strings = new String[17];
    int count = 0;
    String blob = "";
    int blobLength = ""
      .length();
    char chunkLength = '\u001f';
    int offset = -1;
    int key = 41;
    boolean secondBlob = false;
    while (true) {
      offset++;
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 11;
            break;
          case 1:
            mask = 52;
            break;
          case 2:
            mask = 126;
            break;
          case 3:
            mask = 25;
            break;
          case 4:
            mask = 37;
            break;
          case 5:
            mask = 97;
            break;
          default:
            mask = 71;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = ""
        .length();
      chunkLength = '\u0006';
      offset = -1;
      key = 82;
      secondBlob = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  DialogContentPanel(@NotNull long key, @NotNull ModelBinding relatedModel) {
    super(relatedModel, key ^ 0x658035fc917eL);
  }


  @Override
  protected boolean shouldShowBanner() {
    return true;
  }

  @Override
  @NotNull
  JPanel createContentPanel(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long panelKey = key ^ 0xb7db714743fL;
      long messageKey = key ^ 0x504dcc612d39L;
      long buttonListKey = key ^ 0x2c0699491d86L;
      int buttonListKeyHigh = (int) (buttonListKey >>> 48);
      int buttonListKeyMid = (int) (buttonListKey << 16 >>> 48);
      int buttonListKeyLow = (int) (buttonListKey << 32 >>> 32);
      Object[] panelArgs = ArgumentPacker.pack(panelKey);
      Method newPanel = ArgumentPacker.resolveMethod(-6570180518860631259L, key);
      JBPanel mainPanel;
      try {
        mainPanel = (JBPanel) newPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(mainPanel);
      mainPanel.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] messageArgs = ArgumentPacker.pack(messageKey);
      Method newMessagePanel = ArgumentPacker.resolveMethod(-6523724481462070064L, key);
      JComponent messagePanel;
      try {
        messagePanel = (JComponent) newMessagePanel.invoke(this, messageArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonListArgs = ArgumentPacker.pack((short) buttonListKeyHigh, (short) buttonListKeyMid, buttonListKeyLow);
      Method newButtonListPanel = ArgumentPacker.resolveMethod(-6523520234880043058L, key);
      JComponent buttonListPanel;
      try {
        buttonListPanel = (JComponent) newButtonListPanel.invoke(this, buttonListArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontalGroup
        .addGap(0, 0, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(messagePanel).addComponent(buttonListPanel))
        .addGap(0, 0, Short.MAX_VALUE);
      verticalGroup
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(messagePanel)
        .addGap(JBUI.scale(40))
        .addComponent(buttonListPanel)
        .addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);
      return mainPanel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }


  @Override
  int getSpacing(short keyHigh, short keyMid, int keyLow) {
    return 0;
  }

  @NotNull
  private JComponent createMessagePanel(long key) {
    try {
      long panelKey = key ^ 0x5b307b755906L;
      long licenseKey = key ^ 0x445f93e2a13eL;
      int licenseKeyHigh = (int) (licenseKey >>> 48);
      int licenseKeyMid = (int) (licenseKey << 16 >>> 48);
      int licenseKeyLow = (int) (licenseKey << 32 >>> 32);
      Object[] panelArgs = ArgumentPacker.pack(panelKey);
      Method newPanel = ArgumentPacker.resolveMethod(-8508610395240399332L, key);
      JBPanel messagePanel;
      try {
        messagePanel = (JBPanel) newPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ModelBinding licenseModel = (ModelBinding) ArgumentPacker.resolveField(-8509081887860646138L, key).get(this);
      Object[] requestArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-8509297180375780131L, key).get(null),
                                                   ArgumentPacker.resolveField(-8624898502343373929L, key).get(null),
                                                   (short) licenseKeyHigh, (short) licenseKeyMid, licenseKeyLow,
                                                   (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 52100619253643L;
          long textKey = lambdaKey ^ 0x1a7858b118bcL;
          long descriptionKey = lambdaKey ^ 0x62a89989bb9aL;
          messagePanel.removeAll();
          GroupLayout panelLayout = new GroupLayout(messagePanel);
          messagePanel.setLayout(panelLayout);
          GroupLayout.ParallelGroup horizontalPanelGroup = panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup verticalPanelGroup = panelLayout.createSequentialGroup();
          panelLayout.setHorizontalGroup(horizontalPanelGroup);
          RemoteContext[] contexts = AbstractStatePanel.getContexts();
          panelLayout.setVerticalGroup(verticalPanelGroup);

          String productName = (String) pair.first;
          LicenseState licenseState = (LicenseState) pair.second;

          if (contexts != null) {
            return;
          }
          if (productName != null && licenseState != null) {
            JLabel icon = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(messagePanel), 48));
            boolean isGranted = licenseState instanceof GrantedResult;
            String titleText;
            if (isGranted) {
              titleText = productName;
            }
            else {
              Object[] textArgs = ArgumentPacker.pack(licenseState, textKey);
              Method itemText = ArgumentPacker.resolveMethod(3798424498975077078L, lambdaKey);
              try {
                titleText = (String) itemText.invoke(null, textArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            JLabel title = new JLabel(titleText);
            JLabel description;
            if (isGranted) {
              Object[] descriptionArgs = ArgumentPacker.pack(descriptionKey,
                                                               decryptString(-1629069030 - -(char) -17845, 1628937960 + (char) -5005, (int) lambdaKey),
                                                               new Object[0]);
              Method message = ArgumentPacker.resolveMethod(3958487303636193360L, lambdaKey);
              String descriptionText;
              try {
                descriptionText = (String) message.invoke(null, descriptionArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              description = new JLabel(descriptionText);
            }
            else {
              description = null;
            }
            JBFont font = JBFont.regular();
            float size = isGranted ? 17.0F : 11.0F;
            title.setFont(font.biggerOn(size).asBold());

            horizontalPanelGroup
              .addComponent(icon)
              .addComponent(title);
            if (description != null) horizontalPanelGroup
              .addComponent(description);

            verticalPanelGroup
              .addGap(JBUI.scale(8))
              .addComponent(icon)
              .addGap(JBUI.scale(14))
              .addComponent(title);
            if (description != null) verticalPanelGroup
              .addGap(JBUI.scale(6))
              .addComponent(description);

          }

          messagePanel.revalidate();
          messagePanel.repaint();
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method requestLicense = ArgumentPacker.resolveMethod(-8508644447645553917L, key);
      try {
        requestLicense.invoke(licenseModel, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return messagePanel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NlsSafe
  private static String getItemText(LicenseState licenseState, long key) {
    try {
      long messageKey = key ^ 0x78d0c138a326L;
      long daysKey = key ^ 0x5c83ff75eb02L;
      RemoteContext[] contexts = AbstractStatePanel.getContexts();
      boolean matches = licenseState instanceof DeniedResult;
      if (contexts == null) {
        if (matches) {
          Object[] messageArgs = ArgumentPacker.pack(messageKey,
                                                       decryptString(-967427670 - 13773, -967427670 - -9291, (int) key),
                                                       new Object[0]);
          Method message = ArgumentPacker.resolveMethod(3338087901091072236L, key);
          try {
            return (String) message.invoke(null, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matches = licenseState instanceof RemainingDays;
      }
      if (!matches) {
        return decryptString(-967427670 - 13771, 967427670 + 717, (int) key);
      }

      RemainingDays remainingDays = (RemainingDays) licenseState;
      String format = decryptString(-967427670 - 13774, 967427670 - 17457, (int) key);
      Object[] formatArgs = new Object[1];
      Object[] daysArgs = ArgumentPacker.pack(daysKey);
      Method days = ArgumentPacker.resolveMethod(3173480781427042226L, key);
      int dayCount;
      try {
        dayCount = (Integer) days.invoke(remainingDays, daysArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      formatArgs[0] = dayCount;
      Object[] messageArgs = ArgumentPacker.pack(messageKey, format, formatArgs);
      Method message = ArgumentPacker.resolveMethod(3338087901091072236L, key);
      try {
        return (String) message.invoke(null, messageArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createButtonListPanel(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long panelKey = key ^ 0x277b2e5d69b9L;
      long actionsKey = key ^ 0x9f8d69d8dfdL;
      Object[] panelArgs = ArgumentPacker.pack(panelKey);
      Method newPanel = ArgumentPacker.resolveMethod(-5092397285504463197L, key);
      JBPanel buttonListPanel;
      try {
        buttonListPanel = (JBPanel) newPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ModelBinding model = (ModelBinding) ArgumentPacker.resolveField(-5091645588211814471L, key).get(this);
      Object[] requestArgs = ArgumentPacker.pack(actionsKey,
                                                   ArgumentPacker.resolveField(-5096387391234713560L, key).get(null),
                                                   (Consumer<List>) actionItems -> {
        try {
          long lambdaKey = 61515048500956L;
          long buttonKey = lambdaKey ^ 0x5decc12b8f84L;
          int buttonKeyHigh = (int) (buttonKey >>> 48);
          int buttonKeyMid = (int) (buttonKey << 16 >>> 48);
          int buttonKeyLow = (int) (buttonKey << 32 >>> 32);
          long firstButtonKey = lambdaKey ^ 0x825091a7bf7L;
          long firstSizeKey = lambdaKey ^ 0x2aeddb05023cL;
          int firstSizeKeyHigh = (int) (firstSizeKey >>> 48);
          int firstSizeKeyMid = (int) (firstSizeKey << 16 >>> 48);
          int firstSizeKeyLow = (int) (firstSizeKey << 32 >>> 32);
          long extraButtonKey = lambdaKey ^ 0x6ed46ee1afb4L;
          RemoteContext[] contexts = AbstractStatePanel.getContexts();
          buttonListPanel.removeAll();

          GroupLayout panelLayout = new GroupLayout(buttonListPanel);
          buttonListPanel.setLayout(panelLayout);
          GroupLayout.ParallelGroup panelHorizontalGroup = panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup panelVerticalGroup = panelLayout.createSequentialGroup();
          panelLayout.setHorizontalGroup(panelHorizontalGroup);
          panelLayout.setVerticalGroup(panelVerticalGroup);

          ArrayList<JButton> actionButtons = new ArrayList<>();
          if (contexts != null) {
            return;
          }
          if (actionItems != null) {
            int index = 0;
            while (true) {
              Object[] sizeArgs = ArgumentPacker.pack();
              Method size = ArgumentPacker.resolveMethod(4393909371323587104L, lambdaKey);
              int itemCount;
              try {
                itemCount = (Integer) size.invoke(actionItems, sizeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (index >= itemCount) {
                break;
              }
              Object[] getArgs = ArgumentPacker.pack(index);
              Method get = ArgumentPacker.resolveMethod(4393889223096503152L, lambdaKey);
              Object actionItem;
              try {
                actionItem = get.invoke(actionItems, getArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] buttonArgs = ArgumentPacker.pack((short) buttonKeyHigh, (short) buttonKeyMid, buttonKeyLow,
                                                          (ActionItem) actionItem);
              Method newButton = ArgumentPacker.resolveMethod(4458762448962952130L, lambdaKey);
              JButton button;
              try {
                button = (JButton) newButton.invoke(this, buttonArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // the first button gets extra setup
              if (index == 0) {
                Object[] firstArgs = ArgumentPacker.pack(button, firstButtonKey);
                Method firstButtonCall = ArgumentPacker.resolveMethod(4358257022440327332L, lambdaKey);
                try {
                  firstButtonCall.invoke(this, firstArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] firstSizeArgs = ArgumentPacker.pack(button, (short) firstSizeKeyHigh, (short) firstSizeKeyMid,
                                                               firstSizeKeyLow);
                Method firstButtonSizeCall = ArgumentPacker.resolveMethod(4333543618021297203L, lambdaKey);
                try {
                  firstButtonSizeCall.invoke(this, firstSizeArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }

              Object[] addArgs = ArgumentPacker.pack(button);
              Method add = ArgumentPacker.resolveMethod(4394879959616679294L, lambdaKey);
              try {
                add.invoke(actionButtons, addArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              int buttonWidth = JBUI.scale(286);
              int buttonHeight = JBUI.scale(46);
              panelHorizontalGroup.addComponent(button, -1, buttonWidth, buttonWidth);
              panelVerticalGroup.addComponent(button, -1, buttonHeight, buttonHeight);
              Object[] sizeArgsAgain = ArgumentPacker.pack();
              Method sizeAgain = ArgumentPacker.resolveMethod(4393909371323587104L, lambdaKey);
              int itemCountAgain;
              try {
                itemCountAgain = (Integer) sizeAgain.invoke(actionItems, sizeArgsAgain);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (index < itemCountAgain - 1) {
                panelVerticalGroup.addGap(JBUI.scale(6));
              }
              index++;
            }
            panelVerticalGroup.addGap(JBUI.scale(24));

            Object[] extraArgs = ArgumentPacker.pack(extraButtonKey);
            Method newExtraButton = ArgumentPacker.resolveMethod(4458817450096500844L, lambdaKey);
            JButton extraButton;
            try {
              extraButton = (JButton) newExtraButton.invoke(null, extraArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            panelHorizontalGroup.addComponent(extraButton);
            panelVerticalGroup.addComponent(extraButton);
            panelVerticalGroup.addGap(JBUI.scale(8));
          }

          Object[] toArrayArgs = ArgumentPacker.pack(new JButton[0]);
          Method toArray = ArgumentPacker.resolveMethod(4458913235578255137L, lambdaKey);
          Object buttons;
          try {
            buttons = toArray.invoke(actionButtons, toArrayArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          panelLayout.linkSize(SwingConstants.HORIZONTAL, (Component[]) buttons);

          buttonListPanel.revalidate();
          buttonListPanel.repaint();
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method requestActions = ArgumentPacker.resolveMethod(-5068516493840834784L, key);
      try {
        requestActions.invoke(model, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return buttonListPanel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JButton createActionButton(@NotNull short keyHigh, short keyMid, int keyLow, @NotNull ActionItem actionItem) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long nameKey = key ^ 0x256ac627ce77L;
      long expandKey = key ^ 0x7fa811b62b1bL;
      long linkKey = key ^ 0x4b7a165e75deL;
      long browserKey = key ^ 0x73d76cdeb570L;
      long connectKey = key ^ 0x69bcc2428cb7L;
      RemoteContext[] contexts = AbstractStatePanel.getContexts();
      Object[] nameArgs = ArgumentPacker.pack(nameKey);
      Method name = ArgumentPacker.resolveMethod(-5591747169926356863L, key);
      String buttonText;
      try {
        buttonText = (String) name.invoke(actionItem, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean matches = actionItem instanceof ExpandableAction;
      if (keyMid >= 0 && contexts == null) {
        if (matches) {
          ExpandableAction expandableAction = (ExpandableAction) actionItem;
          Object[] buttonArgs = ArgumentPacker.pack(expandKey, buttonText);
          Method newButton = ArgumentPacker.resolveMethod(-5591880013876678106L, key);
          JButton button;
          try {
            button = (JButton) newButton.invoke(this, buttonArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          button.addActionListener(event -> {
            try {
              long listenerKey = 101532265334734L;
              long expandListKey = listenerKey ^ 0x7eb602f49d8cL;
              Object[] expandArgs = ArgumentPacker.pack((short) (int) (expandListKey >>> 48),
                                                          (short) (int) (expandListKey << 16 >>> 48),
                                                          (int) (expandListKey << 32 >>> 32));
              Method expand = ArgumentPacker.resolveMethod(-4283370973440030401L, listenerKey);
              try {
                expand.invoke(expandableAction, expandArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
          return button;
        }
        matches = actionItem instanceof LinkItem;
      }
      if (contexts == null) {
        if (matches) {
          LinkItem linkItem = (LinkItem) actionItem;
          Object[] linkArgs = ArgumentPacker.pack(linkKey);
          Method link = ArgumentPacker.resolveMethod(-5591537337590344235L, key);
          String linkText;
          try {
            linkText = (String) link.invoke(linkItem, linkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] prepareArgs = ArgumentPacker.pack(linkItem);
          Method prepare = ArgumentPacker.resolveMethod(-5487447992514409587L, key);
          try {
            prepare.invoke(null, prepareArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] buttonArgs = ArgumentPacker.pack(buttonText, browserKey, linkText,
                                                      (Supplier<CompletionStage>) () -> linkItem.performAction());
          Method newButton = ArgumentPacker.resolveMethod(-5591623174418647810L, key);
          JButton button;
          try {
            button = (JButton) newButton.invoke(this, buttonArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return button;
        }
        matches = actionItem instanceof ConnectAction;
      }
      if (!matches) {
        String itemString = String.valueOf(actionItem);
        throw new IllegalArgumentException(decryptString(1471522890 + (char) -2713, 1471653960 - (char) -7429, (int) key)
                                           + itemString);
      }

      ConnectAction connectAction = (ConnectAction) actionItem;
      Object[] buttonArgs = ArgumentPacker.pack(buttonText, connectKey,
                                                  ArgumentPacker.resolveField(-5493637244340530659L, key).get(this));
      Method newButton = ArgumentPacker.resolveMethod(-5478230952462097585L, key);
      JButton button;
      try {
        button = (JButton) newButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      button.addActionListener(event -> {
        try {
          long listenerKey = 58789552736363L;
          Object[] connectArgs = ArgumentPacker.pack(listenerKey ^ 0x532ea8120eaeL);
          Method connect = ArgumentPacker.resolveMethod(5428227428687683375L, listenerKey);
          try {
            connect.invoke(connectAction, connectArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      return button;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decryptString(int id, int salt, int key) {
    int index = (id ^ key ^ 0x2cea) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 107; break;
        case 1: seed = 135; break;
        case 2: seed = 74; break;
        case 3: seed = 82; break;
        case 4: seed = 196; break;
        case 5: seed = 149; break;
        case 6: seed = 94; break;
        case 7: seed = 130; break;
        case 8: seed = 215; break;
        case 9: seed = 230; break;
        case 10: seed = 67; break;
        case 11: seed = 190; break;
        case 12: seed = 187; break;
        case 13: seed = 13; break;
        case 14: seed = 173; break;
        case 15: seed = 51; break;
        case 16: seed = 125; break;
        case 17: seed = 227; break;
        case 18: seed = 128; break;
        case 19: seed = 62; break;
        case 20: seed = 1; break;
        case 21: seed = 255; break;
        case 22: seed = 41; break;
        case 23: seed = 244; break;
        case 24: seed = 2; break;
        case 25: seed = 235; break;
        case 26: seed = 237; break;
        case 27: seed = 3; break;
        case 28: seed = 246; break;
        case 29: seed = 15; break;
        case 30: seed = 200; break;
        case 31: seed = 167; break;
        case 32: seed = 92; break;
        case 33: seed = 233; break;
        case 34: seed = 247; break;
        case 35: seed = 6; break;
        case 36: seed = 66; break;
        case 37: seed = 213; break;
        case 38: seed = 201; break;
        case 39: seed = 217; break;
        case 40: seed = 64; break;
        case 41: seed = 122; break;
        case 42: seed = 35; break;
        case 43: seed = 50; break;
        case 44: seed = 36; break;
        case 45: seed = 42; break;
        case 46: seed = 44; break;
        case 47: seed = 96; break;
        case 48: seed = 85; break;
        case 49: seed = 54; break;
        case 50: seed = 126; break;
        case 51: seed = 177; break;
        case 52: seed = 101; break;
        case 53: seed = 192; break;
        case 54: seed = 132; break;
        case 55: seed = 252; break;
        case 56: seed = 155; break;
        case 57: seed = 28; break;
        case 58: seed = 7; break;
        case 59: seed = 241; break;
        case 60: seed = 248; break;
        case 61: seed = 91; break;
        case 62: seed = 52; break;
        case 63: seed = 250; break;
        case 64: seed = 207; break;
        case 65: seed = 79; break;
        case 66: seed = 113; break;
        case 67: seed = 178; break;
        case 68: seed = 225; break;
        case 69: seed = 43; break;
        case 70: seed = 9; break;
        case 71: seed = 231; break;
        case 72: seed = 138; break;
        case 73: seed = 127; break;
        case 74: seed = 131; break;
        case 75: seed = 12; break;
        case 76: seed = 142; break;
        case 77: seed = 145; break;
        case 78: seed = 245; break;
        case 79: seed = 86; break;
        case 80: seed = 129; break;
        case 81: seed = 102; break;
        case 82: seed = 249; break;
        case 83: seed = 162; break;
        case 84: seed = 17; break;
        case 85: seed = 109; break;
        case 86: seed = 222; break;
        case 87: seed = 88; break;
        case 88: seed = 150; break;
        case 89: seed = 100; break;
        case 90: seed = 73; break;
        case 91: seed = 156; break;
        case 92: seed = 108; break;
        case 93: seed = 179; break;
        case 94: seed = 211; break;
        case 95: seed = 89; break;
        case 96: seed = 195; break;
        case 97: seed = 203; break;
        case 98: seed = 8; break;
        case 99: seed = 93; break;
        case 100: seed = 33; break;
        case 101: seed = 204; break;
        case 102: seed = 58; break;
        case 103: seed = 137; break;
        case 104: seed = 97; break;
        case 105: seed = 163; break;
        case 106: seed = 180; break;
        case 107: seed = 171; break;
        case 108: seed = 26; break;
        case 109: seed = 114; break;
        case 110: seed = 111; break;
        case 111: seed = 191; break;
        case 112: seed = 202; break;
        case 113: seed = 140; break;
        case 114: seed = 14; break;
        case 115: seed = 226; break;
        case 116: seed = 240; break;
        case 117: seed = 121; break;
        case 118: seed = 34; break;
        case 119: seed = 56; break;
        case 120: seed = 216; break;
        case 121: seed = 182; break;
        case 122: seed = 143; break;
        case 123: seed = 124; break;
        case 124: seed = 84; break;
        case 125: seed = 184; break;
        case 126: seed = 153; break;
        case 127: seed = 55; break;
        case 128: seed = 194; break;
        case 129: seed = 144; break;
        case 130: seed = 170; break;
        case 131: seed = 193; break;
        case 132: seed = 198; break;
        case 133: seed = 223; break;
        case 134: seed = 199; break;
        case 135: seed = 48; break;
        case 136: seed = 141; break;
        case 137: seed = 80; break;
        case 138: seed = 112; break;
        case 139: seed = 4; break;
        case 140: seed = 47; break;
        case 141: seed = 99; break;
        case 142: seed = 46; break;
        case 143: seed = 151; break;
        case 144: seed = 209; break;
        case 145: seed = 0; break;
        case 146: seed = 147; break;
        case 147: seed = 106; break;
        case 148: seed = 40; break;
        case 149: seed = 181; break;
        case 150: seed = 20; break;
        case 151: seed = 116; break;
        case 152: seed = 49; break;
        case 153: seed = 103; break;
        case 154: seed = 146; break;
        case 155: seed = 234; break;
        case 156: seed = 251; break;
        case 157: seed = 21; break;
        case 158: seed = 220; break;
        case 159: seed = 206; break;
        case 160: seed = 76; break;
        case 161: seed = 45; break;
        case 162: seed = 186; break;
        case 163: seed = 57; break;
        case 164: seed = 197; break;
        case 165: seed = 23; break;
        case 166: seed = 119; break;
        case 167: seed = 228; break;
        case 168: seed = 159; break;
        case 169: seed = 72; break;
        case 170: seed = 37; break;
        case 171: seed = 90; break;
        case 172: seed = 120; break;
        case 173: seed = 31; break;
        case 174: seed = 118; break;
        case 175: seed = 53; break;
        case 176: seed = 61; break;
        case 177: seed = 148; break;
        case 178: seed = 158; break;
        case 179: seed = 139; break;
        case 180: seed = 157; break;
        case 181: seed = 115; break;
        case 182: seed = 29; break;
        case 183: seed = 161; break;
        case 184: seed = 60; break;
        case 185: seed = 224; break;
        case 186: seed = 172; break;
        case 187: seed = 232; break;
        case 188: seed = 239; break;
        case 189: seed = 19; break;
        case 190: seed = 188; break;
        case 191: seed = 39; break;
        case 192: seed = 185; break;
        case 193: seed = 253; break;
        case 194: seed = 134; break;
        case 195: seed = 98; break;
        case 196: seed = 166; break;
        case 197: seed = 214; break;
        case 198: seed = 208; break;
        case 199: seed = 123; break;
        case 200: seed = 81; break;
        case 201: seed = 38; break;
        case 202: seed = 70; break;
        case 203: seed = 210; break;
        case 204: seed = 69; break;
        case 205: seed = 174; break;
        case 206: seed = 229; break;
        case 207: seed = 212; break;
        case 208: seed = 219; break;
        case 209: seed = 18; break;
        case 210: seed = 152; break;
        case 211: seed = 71; break;
        case 212: seed = 165; break;
        case 213: seed = 254; break;
        case 214: seed = 87; break;
        case 215: seed = 110; break;
        case 216: seed = 169; break;
        case 217: seed = 59; break;
        case 218: seed = 5; break;
        case 219: seed = 11; break;
        case 220: seed = 27; break;
        case 221: seed = 24; break;
        case 222: seed = 205; break;
        case 223: seed = 65; break;
        case 224: seed = 189; break;
        case 225: seed = 63; break;
        case 226: seed = 83; break;
        case 227: seed = 105; break;
        case 228: seed = 133; break;
        case 229: seed = 154; break;
        case 230: seed = 30; break;
        case 231: seed = 238; break;
        case 232: seed = 75; break;
        case 233: seed = 183; break;
        case 234: seed = 104; break;
        case 235: seed = 78; break;
        case 236: seed = 243; break;
        case 237: seed = 68; break;
        case 238: seed = 77; break;
        case 239: seed = 16; break;
        case 240: seed = 221; break;
        case 241: seed = 242; break;
        case 242: seed = 218; break;
        case 243: seed = 175; break;
        case 244: seed = 95; break;
        case 245: seed = 117; break;
        case 246: seed = 32; break;
        case 247: seed = 164; break;
        case 248: seed = 160; break;
        case 249: seed = 168; break;
        case 250: seed = 236; break;
        case 251: seed = 22; break;
        case 252: seed = 10; break;
        case 253: seed = 176; break;
        case 254: seed = 25; break;
        default: seed = 136; break;
      }
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
