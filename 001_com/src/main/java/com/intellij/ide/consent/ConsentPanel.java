package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.InviteListPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.blake2b.ClientModel;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Most members are reached through ArgumentPacker lookups; the long key values select the target member.
public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;

  private final ClientSettings owner;
  private ClientListener model;
  private ModelBinding state;
  private final String title;
  private final Runnable onFinish;
  private final @Nullable Marker marker;

  public ConsentPanel(@NotNull ClientSettings owner,
                      @NotNull Runnable onFinish,
                      long key,
                      @NotNull @NlsSafe Resources se,
                      @NotNull @NlsSafe String title) {
    super();
    long consentKey = key ^ 0x4a5ba0493ce9L;
    int consentKeyHigh = (int) (consentKey >>> 48);
    int consentKeyMiddle = (int) (consentKey << 16 >>> 48);
    int consentKeyLow = (int) (consentKey << 32 >>> 32);
    long markerKey = key ^ 0x7a86d4e86297L;
    long listenerKey = key ^ 0x3837ed73b81bL;
    long layoutKey = key ^ 0x681a603d5fc1L;
    int layoutKeyHigh = (int) (layoutKey >>> 48);
    int layoutKeyMiddle = (int) (layoutKey << 16 >>> 48);
    int layoutKeyLow = (int) (layoutKey << 32 >>> 32);
    CardId.flowFlags();
    try {
      this.title = title;
      this.owner = owner;
      this.onFinish = onFinish;
      Object consentSource = se;
      Consent consent;
      if (key >= 0L && consentSource == (Resources) ArgumentPacker.resolveField(673809025315804630L, key).get(null)) {
        consent = null;
      } else {
        if (key >= 0L) {
          Object[] consentArgs = ArgumentPacker.pack((short) consentKeyHigh, (short) consentKeyMiddle, consentKeyLow);
          Method getConsent = ArgumentPacker.resolveMethod(637638650871855073L, key);
          try {
            consentSource = getConsent.invoke(null, consentArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        consent = (Consent) consentSource;
      }
      marker = consent != null ? new Marker(markerKey, consent) : null;

      Object listenerOwner = ArgumentPacker.resolveField(674465829719815028L, key).get(this);
      Object[] ownerArgs = ArgumentPacker.pack(new OwnerCallback(this), listenerKey);
      Method addOwnerListener = ArgumentPacker.resolveMethod(637812369123117892L, key);
      try {
        addOwnerListener.invoke(listenerOwner, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] layoutArgs = ArgumentPacker.pack((short) layoutKeyHigh, (short) layoutKeyMiddle, layoutKeyLow, se);
      Method layoutContent = ArgumentPacker.resolveMethod(673747703635070280L, key);
      try {
        layoutContent.invoke(this, layoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      setBackground(JBColor.background());
      Object[] stateArgs = ArgumentPacker.pack(new StateListener(this), listenerKey);
      Method addStateListener = ArgumentPacker.resolveMethod(637812369123117892L, key);
      try {
        addStateListener.invoke(owner, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int flagCount = RemoteContext.isActive() ? 1 : 0;
      if (key >= 0L) {
        if (flagCount != 0) {
          return;
        }
        flagCount = 2;
      }
      CardId.setFlowFlags(new String[flagCount]);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispose() {
    try {
      long key = 67796000985746L;
      long checkKey = key ^ 0x38d3b9b2c57fL;
      long stopKey = key ^ 0x61a36f5187e7L;
      long disposeKey = key ^ 0x61a36f5187e7L;
      String[] flags = CardId.flowFlags();
      Object[] checkArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(5837005730059150986L, key).get(this), checkKey);
      Method isActive = ArgumentPacker.resolveMethod(5837564550824967313L, key);
      boolean active;
      try {
        active = (Boolean) isActive.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ClientListener listener;
      if (flags != null) {
        if (!active) {
          return;
        }
        listener = model;
      } else {
        if (active) {
          Object holder = ArgumentPacker.resolveField(5837005730059150986L, key).get(this);
          Object[] stopArgs = ArgumentPacker.pack(stopKey);
          Method stop = ArgumentPacker.resolveMethod(5837083038186409361L, key);
          try {
            stop.invoke(holder, stopArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        listener = model;
        Object[] listenerArgs = ArgumentPacker.pack(listener, checkKey);
        Method isListenerActive = ArgumentPacker.resolveMethod(5837564550824967313L, key);
        try {
          active = (Boolean) isListenerActive.invoke(null, listenerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!active) {
          return;
        }
        listener = model;
      }
      Object[] disposeArgs = ArgumentPacker.pack(disposeKey);
      Method disposeListener = ArgumentPacker.resolveMethod(5839798188395853905L, key);
      try {
        disposeListener.invoke(listener, disposeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void layoutContent(short keyHigh, short keyMiddle, int keyLow, Resources se) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long headerKey = key ^ 0x219763da33d6L;
      long titleKey = key ^ 0x93c2208d25eL;
      int titleKeyHigh = (int) (titleKey >>> 48);
      int titleKeyMiddle = (int) (titleKey << 16 >>> 48);
      int titleKeyLow = (int) (titleKey << 32 >>> 32);
      long listenerKey = key ^ 0xce342252213L;
      long firstCardKey = key ^ 0x415ad88740ebL;
      long buttonCardKey = key ^ 0x7fea4fd4d2faL;
      int buttonCardKeyHigh = (int) (buttonCardKey >>> 48);
      int buttonCardKeyMiddle = (int) (buttonCardKey << 16 >>> 48);
      int buttonCardKeyLow = (int) (buttonCardKey << 32 >>> 32);
      long lastCardKey = key ^ 0x2bc5190a7faaL;
      long cardNameKey = key ^ 0x145000563704L;
      long switchKey = key ^ 0x502d8d4ee7daL;
      setLayout(new GridBagLayout());

      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      String[] flags = CardId.flowFlags();
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1.0;
      constraints.insets = JBInsets.emptyInsets();

      constraints.fill = GridBagConstraints.HORIZONTAL;
      Object[] headerArgs = ArgumentPacker.pack(headerKey);
      Method createHeader = ArgumentPacker.resolveMethod(6240667256133490497L, key);
      JComponent headerPanel;
      try {
        headerPanel = (JComponent) createHeader.invoke(this, headerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      add(headerPanel, constraints);

      constraints.fill = GridBagConstraints.NONE;
      Icon appIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      String[] currentFlags = flags;
      Icon successIcon = AllIcons.General.SuccessLogin;
      JLabel logoLabel = new JLabel();
      Object titleSource = currentFlags;
      if (keyHigh >= 0) {
        if (titleSource == null) {
          if (appIcon != null) {
            constraints.gridy++;
            constraints.insets = JBUI.insetsBottom(24);
            logoLabel.setIcon(appIcon);
            add(logoLabel, constraints);
          }
          constraints.gridy++;
          constraints.insets = JBInsets.emptyInsets();
        }
        Object[] titleArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(6240742372685766373L, key).get(this),
                                                   (short) titleKeyHigh, (short) titleKeyMiddle, titleKeyLow);
        Method getTitle = ArgumentPacker.resolveMethod(6240590012018467096L, key);
        try {
          titleSource = getTitle.invoke(se, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) titleSource;
      JLabel titleLabel = new JLabel(text);
      titleLabel.setFont(JBFont.h1());
      add(titleLabel, constraints);

      Object cardHolder = ArgumentPacker.resolveField(6241222737380764853L, key).get(this);
      Object[] cardListenerArgs = ArgumentPacker.pack(listenerKey, (Listener) card -> {
        try {
          long lambdaKey = 948009871598L;
          Icon cardIcon = card == (CardId) ArgumentPacker.resolveField(-6148798468501869880L, lambdaKey).get(null) ? successIcon : appIcon;
          logoLabel.setIcon(cardIcon);
          String cardTitle = card == (CardId) ArgumentPacker.resolveField(-6148798468501869880L, lambdaKey).get(null)
                             ? IdeBundle.message(decryptString(-1177926090 - -(char) -21648, 1177926090 - (char) -18514, (int) lambdaKey),
                                                 new Object[]{title})
                             : text;
          titleLabel.setText(cardTitle);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method addCardListener = ArgumentPacker.resolveMethod(6284179795921261895L, key);
      try {
        addCardListener.invoke(cardHolder, cardListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] firstCardArgs = ArgumentPacker.pack(firstCardKey);
      Method createFirstCard = ArgumentPacker.resolveMethod(6240817903654862079L, key);
      JComponent firstCard;
      try {
        firstCard = (JComponent) createFirstCard.invoke(this, firstCardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonCardArgs = ArgumentPacker.pack((short) buttonCardKeyHigh, (short) buttonCardKeyMiddle, buttonCardKeyLow);
      Method createButtonCard = ArgumentPacker.resolveMethod(6240364352914147908L, key);
      JComponent buttonCard;
      try {
        buttonCard = (JComponent) createButtonCard.invoke(this, buttonCardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastCardArgs = ArgumentPacker.pack(lastCardKey);
      Method createLastCard = ArgumentPacker.resolveMethod(6240400394622524112L, key);
      JComponent lastCard;
      try {
        lastCard = (JComponent) createLastCard.invoke(this, lastCardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      CardLayout switchPanel = new CardLayout();
      JPanel switcherPanel = new JPanel(switchPanel);
      switcherPanel.setOpaque(false);
      switcherPanel.add(((CardId) ArgumentPacker.resolveField(6290333684639879234L, key).get(null)).name(), firstCard);
      switcherPanel.add(((CardId) ArgumentPacker.resolveField(6289840540993132329L, key).get(null)).name(), buttonCard);
      switcherPanel.add(decryptString(-82836240 + -(char) -1903, -82836240 + -(char) -26866, (int) key), lastCard);
      Object[] cardNameArgs = ArgumentPacker.pack(cardNameKey, ArgumentPacker.resolveField(6241222737380764853L, key).get(this));
      Method getCardName = ArgumentPacker.resolveMethod(6240457911948700489L, key);
      String widget;
      try {
        widget = (String) getCardName.invoke(se, cardNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      switchPanel.show(switcherPanel, widget);

      boolean addSwitcher;
      if (keyMiddle < 0) {
        addSwitcher = currentFlags != null;
      } else if (currentFlags != null || se != (Resources) ArgumentPacker.resolveField(6276202767310845659L, key).get(null)) {
        addSwitcher = true;
      } else {
        Object stateHolder = ArgumentPacker.resolveField(6241222737380764853L, key).get(this);
        Object[] stateArgs = ArgumentPacker.pack(new StateListener(this), switchKey);
        Method addStateListener = ArgumentPacker.resolveMethod(6275940774489248901L, key);
        try {
          addStateListener.invoke(stateHolder, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        addSwitcher = false;
      }

      if (addSwitcher) {
        CardSwitcher cardSwitcher = new CardSwitcher(this, switchPanel, switcherPanel);
        Object switchHolder = ArgumentPacker.resolveField(6241222737380764853L, key).get(this);
        Object[] switchArgs = ArgumentPacker.pack(cardSwitcher, switchKey);
        Method addSwitchListener = ArgumentPacker.resolveMethod(6275940774489248901L, key);
        try {
          addSwitchListener.invoke(switchHolder, switchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object cardSwitchHolder = ArgumentPacker.resolveField(6241222737380764853L, key).get(this);
        Object[] cardSwitchArgs = ArgumentPacker.pack(listenerKey, cardSwitcher);
        Method addCardSwitchListener = ArgumentPacker.resolveMethod(6284179795921261895L, key);
        try {
          addCardSwitchListener.invoke(cardSwitchHolder, cardSwitchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      constraints.gridy++;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weighty = 1.0;
      add(switcherPanel, constraints);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createLinkRow(long key) {
    try {
      long listenerKey = key ^ 0x71baee94d40cL;
      JBBox linkPanel = JBBox.createHorizontalBox();
      linkPanel.setMinimumSize(new Dimension(0, 75));
      linkPanel.setPreferredSize(new Dimension(0, 75));
      linkPanel.setOpaque(false);
      ActionLink link5 = new ActionLink(IdeBundle.message(decryptString(-1730910420 - -(char) -10148, 1730910420 - (char) -26212, (int) key),
                                                          new Object[0]), event -> {
        try {
          long lambdaKey = 67036872753264L;
          long checkKey = lambdaKey ^ 0x398379c0579dL;
          long actionKey = lambdaKey ^ 0x60f3af231505L;
          String[] flags = CardId.flowFlags();
          ClientListener listener = model;
          if (flags == null) {
            Object[] checkArgs = ArgumentPacker.pack(listener, checkKey);
            Method isActive = ArgumentPacker.resolveMethod(-4332124915698815373L, lambdaKey);
            boolean active;
            try {
              active = (Boolean) isActive.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!active) {
              return;
            }
            listener = model;
          }
          Object[] actionArgs = ArgumentPacker.pack(actionKey);
          Method action = ArgumentPacker.resolveMethod(-4329893472854119757L, lambdaKey);
          try {
            action.invoke(listener, actionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      link5.setVisible(false);
      link5.setBorder(JBUI.Borders.empty(12));
      link5.setAlignmentX(0.0F);
      link5.setAlignmentY(0.0F);
      Object listenerOwner = ArgumentPacker.resolveField(7299040408039972707L, key).get(this);
      Object[] listenerArgs = ArgumentPacker.pack(new LinkHandler(this, link5), listenerKey);
      Method addListener = ArgumentPacker.resolveMethod(7263953760056534867L, key);
      try {
        addListener.invoke(listenerOwner, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      linkPanel.add(link5);
      return linkPanel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createButtonPanel(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long buttonKey = key ^ 0x71d91e91aabeL;
      long inviteKey = key ^ 0x7687a9c5aecdL;
      int inviteKeyHigh = (int) (inviteKey >>> 48);
      int inviteKeyMiddle = (int) (inviteKey << 16 >>> 48);
      int inviteKeyLow = (int) (inviteKey << 32 >>> 32);
      JPanel buttonPanel = new JPanel(new GridBagLayout());
      buttonPanel.setOpaque(false);
      String[] flags = CardId.flowFlags();
      GridBagConstraints c = new GridBagConstraints();
      String[] currentFlags = flags;
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1.0;
      c.insets = JBUI.insetsTop(22);
      Object buttonSource = currentFlags;
      boolean markerShown = false;
      if (currentFlags == null && marker != null) {
        buttonPanel.add(marker, c);
        markerShown = true;
      } else {
        JPanel strutTarget = currentFlags != null ? this : buttonPanel;
        strutTarget.add(Box.createVerticalStrut(40), c);
      }
      if (!markerShown || keyHigh >= 0) {
        c.gridy++;
        c.insets = JBUI.insetsTop(26);
        Object[] buttonArgs = ArgumentPacker.pack(buttonKey,
                                                    IdeBundle.message(decryptString(-1260631260 - 27773, 1260631260 + 28960, (int) key),
                                                                      new Object[0]),
                                                    (ActionListener) event -> {
          try {
            long lambdaKey = 49611639896187L;
            Object[] actionArgs = ArgumentPacker.pack(lambdaKey ^ 0x43014aa79bdaL);
            Method action = ArgumentPacker.resolveMethod(4314617242733244625L, lambdaKey);
            try {
              action.invoke(this, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method createButton = ArgumentPacker.resolveMethod(-8907920096286519126L, key);
        try {
          buttonSource = createButton.invoke(null, buttonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JButton yesButton = (JButton) buttonSource;
      yesButton.setPreferredSize(new JBDimension(121, 38));
      yesButton.setMinimumSize(new JBDimension(121, 38));
      buttonPanel.add(yesButton, c);
      c.gridy++;
      c.weighty = 1.0;
      c.insets = JBInsets.emptyInsets();
      buttonPanel.add(Box.createGlue(), c);
      c.gridy++;
      c.weighty = 0.0;
      c.anchor = GridBagConstraints.WEST;
      c.insets = JBUI.insets(0, 20, 20, 0);
      InviteListPanel panel = new InviteListPanel(owner, (short) inviteKeyHigh, (short) inviteKeyMiddle, inviteKeyLow);
      panel.setOpaque(false);
      buttonPanel.add(panel, c);
      return buttonPanel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  void complete(long key) {
    try {
      long stopKey = key ^ 0x19332da13adaL;
      String[] flags = CardId.flowFlags();
      if (flags == null && marker != null) {
        Object[] stopArgs = ArgumentPacker.pack(stopKey);
        Method stop = ArgumentPacker.resolveMethod(-6902211317982094098L, key);
        try {
          stop.invoke(marker, stopArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      onFinish.run();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createInputPanel(long key) {
    try {
      long buttonKey = key ^ 0x25f6484f07eeL;
      long listenerKey = key ^ 0x7be894449870L;
      JPanel inputPanel = new JPanel(new GridBagLayout());
      inputPanel.setOpaque(false);
      GridBag bag = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.BOTH).setDefaultWeightX(1.0)
        .setDefaultInsets(JBInsets.emptyInsets());
      JEditorPane editorPane = new JEditorPane();
      editorPane.setEditable(false);
      editorPane.setContentType(decryptString(-502915590 + -(char) -22012, 502915590 + (char) -656, (int) key));
      editorPane.setOpaque(false);
      editorPane.addHyperlinkListener(new HyperlinkHandler(this, editorPane));
      editorPane.setAlignmentX(0.5F);
      JBTextField inputField = new JBTextField();
      Object[] setupArgs = ArgumentPacker.pack(inputField);
      Method setupField = ArgumentPacker.resolveMethod(2968816392249954580L, key);
      try {
        setupField.invoke(null, setupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      inputField.setAlignmentX(0.5F);
      inputField.getEmptyText()
        .setText(IdeBundle.message(decryptString(-502915590 + -(char) -22007, -502915590 + -(char) -4537, (int) key), new Object[0]));
      inputField.setOpaque(false);
      inputField.addKeyListener(new KeyHandler(this, inputField));
      inputField.getDocument().addDocumentListener(new DocumentWatcher(this, inputField));
      Object[] buttonArgs = ArgumentPacker.pack(buttonKey,
                                                  IdeBundle.message(decryptString(-502915590 + -(char) -22006, 503046660 - (char) -3706, (int) key),
                                                                    new Object[0]),
                                                  (ActionListener) event -> {
        try {
          long lambdaKey = 21124795563266L;
          Object[] submitArgs = ArgumentPacker.pack(inputField, lambdaKey ^ 0x62b72afee179L);
          Method submit = ArgumentPacker.resolveMethod(9122451915099040990L, lambdaKey);
          try {
            submit.invoke(this, submitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method createButton = ArgumentPacker.resolveMethod(2968120579835166202L, key);
      JButton okButton;
      try {
        okButton = (JButton) createButton.invoke(null, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      okButton.setPreferredSize(new JBDimension(121, 38));
      okButton.setMinimumSize(new JBDimension(121, 38));
      Object linkOwner = ArgumentPacker.resolveField(2969962077883568927L, key).get(this);
      Object[] linkArgs = ArgumentPacker.pack(new LinkUpdater(this, editorPane, inputField, okButton), listenerKey);
      Method addLinkListener = ArgumentPacker.resolveMethod(2932605486880009007L, key);
      try {
        addLinkListener.invoke(linkOwner, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fieldOwner = ArgumentPacker.resolveField(2969962077883568927L, key).get(this);
      Object[] fieldArgs = ArgumentPacker.pack(new FieldWatcher(this, inputField), listenerKey);
      Method addFieldListener = ArgumentPacker.resolveMethod(2932605486880009007L, key);
      try {
        addFieldListener.invoke(fieldOwner, fieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      inputPanel.add(editorPane, bag.nextLine().next().insets(20, 120, 0, 120));
      inputPanel.add(inputField, bag.nextLine().next().insets(22, 150, 0, 150));
      inputPanel.add(okButton, bag.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
      inputPanel.add(Box.createVerticalGlue(), bag.nextLine().next().weighty(1.0));
      return inputPanel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void submitText(JTextComponent field, long key) {
    try {
      long checkKey = key ^ 0x74fa102d0b96L;
      long errorKey = key ^ 0x32a5cae14b6fL;
      long textKey = key ^ 0x2aaf4f49cdb5L;
      long serviceKey = key ^ 0x55ae0f2b93c6L;
      long submitKey = key ^ 0x60317adf1dd7L;
      String[] flags = CardId.flowFlags();
      ClientListener listener = model;
      if (flags == null) {
        Object[] checkArgs = ArgumentPacker.pack(listener, checkKey);
        Method isActive = ArgumentPacker.resolveMethod(-6923582740746309000L, key);
        boolean active;
        try {
          active = (Boolean) isActive.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!active) {
          Object[] errorArgs = ArgumentPacker.pack(field, errorKey,
                                                     IdeBundle.message(decryptString(1427221230 + 6719, -1427221230 - 20508, (int) key),
                                                                       new Object[0]));
          Method showError = ArgumentPacker.resolveMethod(-6923466810469255055L, key);
          try {
            showError.invoke(null, errorArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        listener = model;
      }
      Object[] textArgs = ArgumentPacker.pack(field.getText().trim(), textKey);
      Method setText = ArgumentPacker.resolveMethod(-6923521592836085496L, key);
      try {
        setText.invoke(listener, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceArgs = ArgumentPacker.pack(serviceKey);
      Method getService = ArgumentPacker.resolveMethod(-7071310984703121609L, key);
      Object service;
      try {
        service = getService.invoke(null, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] submitArgs = ArgumentPacker.pack(submitKey);
      Method submit = ArgumentPacker.resolveMethod(-6923903462434748218L, key);
      try {
        submit.invoke(service, submitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void setComponentProperties(JComponent component, long key, @Nls @Nullable String message) {
    try {
      String[] flags = CardId.flowFlags();
      String propertyKey = decryptString(-1611636720 - -11827, 1611636720 - 13445, (int) key);
      String propertyValue = message;
      if (flags == null) {
        propertyValue = propertyValue != null ? decryptString(-1611636720 - -11836, -1611636720 - -15525, (int) key) : null;
      }
      component.putClientProperty(propertyKey, propertyValue);
      component.putClientProperty(decryptString(-1611636720 - -11837, 1611636720 - 25516, (int) key), message);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createLinksPanel(long key) {
    try {
      long separatorKey = key ^ 0x2c7e8c6d10d1L;
      long listenerKey = key ^ 0x117755c9a731L;
      JPanel linksPanel = new JPanel(new GridBagLayout());
      linksPanel.setOpaque(false);
      GridBag constraints = new GridBag().setDefaultAnchor(10).setDefaultFill(0)
        .setDefaultWeightX(0, 1.0).setDefaultWeightX(1, 0.0).setDefaultWeightX(2, 1.0).setDefaultWeightY(0.0);
      Object[] separatorArgs = ArgumentPacker.pack(separatorKey);
      Method createSeparator = ArgumentPacker.resolveMethod(1618963443318373531L, key);
      JComponent separator;
      try {
        separator = (JComponent) createSeparator.invoke(this, separatorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel infoLabel = new JLabel(IdeBundle.message(decryptString(596106360 + 28742, -596106360 - 18110, (int) key), new Object[0]));
      infoLabel.setForeground((Color) ArgumentPacker.resolveField(1619040198812722507L, key).get(null));
      ActionLink browseLink = new ActionLink(IdeBundle.message(decryptString(596106360 + 28743, 596106360 + (char) -29882, (int) key),
                                                               new Object[0]), event -> {
        try {
          long lambdaKey = 18825469318297L;
          ExecutorService executor = AppExecutorUtil.getAppExecutorService();
          Object[] taskArgs = ArgumentPacker.pack((Runnable) () -> {
            try {
              long taskKey = 34073061270595L;
              long urlKey = taskKey ^ 0x4f38afd53e05L;
              try {
                Object[] urlArgs = ArgumentPacker.pack(urlKey);
                Method getUrl = ArgumentPacker.resolveMethod(-6479523809111358063L, taskKey);
                String url;
                try {
                  url = (String) getUrl.invoke(null, urlArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                BrowserUtil.browse(url);
              } catch (IOException e) {
                ((Logger) ArgumentPacker.resolveField(-6351975412619918192L, taskKey).get(null))
                  .error(decryptString(1085783880 - (char) -15804, -1085783880 - -(char) -3881, (int) taskKey), e);
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method execute = ArgumentPacker.resolveMethod(6150923468401965290L, lambdaKey);
          try {
            execute.invoke(executor, taskArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      ActionLink bottomLink = new ActionLink(IdeBundle.message(decryptString(596106360 + 28736, 596106360 + 22218, (int) key), new Object[0]),
                                             event -> BrowserUtil.browse(decryptString(479978340 + (char) -14879, 479978340 + (char) -22295,
                                                                                       (int) 131486608846851L)));
      JLabel progressLabel = new JLabel(IdeBundle.message(decryptString(596106360 + 28737, 596106360 + 16431, (int) key), new Object[0]),
                                        AnimatedIcon.Default.INSTANCE, 10);
      ActionLink stopLink = new ActionLink(IdeBundle.message(decryptString(596106360 + 28738, -596106360 - 20596, (int) key),
                                                             new Object[0]), event -> {
        try {
          long lambdaKey = 78043079283615L;
          long checkKey = lambdaKey ^ 0x438197380472L;
          long stopKey = lambdaKey ^ 0x1af141db46eaL;
          long serviceKey = lambdaKey ^ 0x62d5883e9c22L;
          long cancelKey = lambdaKey ^ 0x7eca9cfddbc6L;
          long resetKey = lambdaKey ^ 0x1351aadf744fL;
          String[] flags = CardId.flowFlags();
          if (flags == null) {
            Object[] checkArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-8066986404723120249L, lambdaKey).get(this), checkKey);
            Method isActive = ArgumentPacker.resolveMethod(-8066429250672034404L, lambdaKey);
            boolean active;
            try {
              active = (Boolean) isActive.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (active) {
              Object holder = ArgumentPacker.resolveField(-8066986404723120249L, lambdaKey).get(this);
              Object[] stopArgs = ArgumentPacker.pack(stopKey);
              Method stop = ArgumentPacker.resolveMethod(-8067064813940519780L, lambdaKey);
              try {
                stop.invoke(holder, stopArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] serviceArgs = ArgumentPacker.pack(serviceKey);
            Method getService = ArgumentPacker.resolveMethod(-7910116016717895469L, lambdaKey);
            Object service;
            try {
              service = getService.invoke(null, serviceArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] cancelArgs = ArgumentPacker.pack(cancelKey);
            Method cancel = ArgumentPacker.resolveMethod(-7941441602648967623L, lambdaKey);
            try {
              cancel.invoke(service, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object resetTarget = ArgumentPacker.resolveField(-8066767314179053019L, lambdaKey).get(this);
          Object[] resetArgs = ArgumentPacker.pack(true, resetKey, null);
          Method reset = ArgumentPacker.resolveMethod(-7959674475131363846L, lambdaKey);
          try {
            reset.invoke(resetTarget, resetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      JBBox waitingBox = JBBox.createHorizontalBox();
      waitingBox.add(progressLabel);
      waitingBox.add(Box.createHorizontalStrut(5));
      waitingBox.add(stopLink);
      waitingBox.setVisible(false);
      Object listenerOwner = ArgumentPacker.resolveField(1618488099588582494L, key).get(this);
      Object[] listenerArgs = ArgumentPacker.pack(new BoxHandler(this, waitingBox), listenerKey);
      Method addListener = ArgumentPacker.resolveMethod(1725969067175908462L, key);
      try {
        addListener.invoke(listenerOwner, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBBox infoBox = JBBox.createHorizontalBox();
      infoBox.add(infoLabel);
      infoBox.add(Box.createHorizontalStrut(5));
      infoBox.add(browseLink);
      infoBox.setBorder(JBUI.Borders.empty());
      linksPanel.add(Box.createHorizontalGlue(), constraints.nextLine().next());
      linksPanel.add(separator, constraints.next().insets(JBUI.insetsTop(32)));
      linksPanel.add(Box.createHorizontalGlue(), constraints.next());
      linksPanel.add(infoBox, constraints.nextLine().next().coverLine(3).insetTop(22));
      linksPanel.add(waitingBox, constraints.nextLine().next().coverLine(3).insetTop(25));
      linksPanel.add(Box.createVerticalGlue(), constraints.nextLine().next().coverLine(3).weighty(1.0));
      linksPanel.add(bottomLink, constraints.nextLine().next().coverLine(3).insetBottom(16));
      return linksPanel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static boolean isApplicable(SessionState session, long key) {
    try {
      long checkKey = key ^ 0x2a017b3f2c9bL;
      int checkKeyHigh = (int) (checkKey >>> 48);
      int checkKeyMiddle = (int) (checkKey << 16 >>> 48);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      String[] flags = CardId.flowFlags();
      if (flags != null || session != null) {
        Object[] checkArgs = ArgumentPacker.pack((short) checkKeyHigh, (short) checkKeyMiddle, checkKeyLow);
        Method isProhibited = ArgumentPacker.resolveMethod(-7718524193994904378L, key);
        boolean prohibited;
        try {
          prohibited = (Boolean) isProhibited.invoke(session, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flags != null) {
          return prohibited;
        }
        if (!prohibited) {
          return true;
        }
      }
      return false;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private @NotNull JComponent createIconsPanel(long key) {
    try {
      long buttonKey = key ^ 0x631705af287eL;
      long loadKey = key ^ 0x519fa38ef82cL;
      JPanel inviteIconsPanel = new JPanel(new GridBagLayout());
      inviteIconsPanel.setOpaque(false);
      inviteIconsPanel.setBorder(JBUI.Borders.empty());
      GridBag gridBag = new GridBag().setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL).setDefaultPaddingX(0)
        .setDefaultInsets(JBUI.emptyInsets());
      Object[] buttonArgs = ArgumentPacker.pack(buttonKey,
                                                  IdeBundle.message(decryptString(-1343860710 + -(char) -3152, -1343991780 - -(char) -8265, (int) key),
                                                                    new Object[0]),
                                                  (ActionListener) event -> {
        try {
          long lambdaKey = 19203518049673L;
          Object[] actionArgs = ArgumentPacker.pack(lambdaKey ^ 0x3ad63d9ccecfL, null, event);
          Method handleAction = ArgumentPacker.resolveMethod(3320227045696923403L, lambdaKey);
          try {
            handleAction.invoke(this, actionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method createButton = ArgumentPacker.resolveMethod(477565248844976746L, key);
      JButton authorizeButton;
      try {
        authorizeButton = (JButton) createButton.invoke(null, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      authorizeButton.setPreferredSize(new JBDimension(230, 38));
      authorizeButton.setMinimumSize(new JBDimension(230, 38));
      inviteIconsPanel.add(authorizeButton, gridBag.nextLine().next());
      Object[] loadArgs = ArgumentPacker.pack(loadKey, (Consumer<List>) list -> {
        try {
          long lambdaKey = 43719440965001L;
          long separatorKey = lambdaKey ^ 0x5c995a28feeL;
          long boxKey = lambdaKey ^ 0x76c6917b0567L;
          Object[] emptyArgs = ArgumentPacker.pack();
          Method isEmpty = ArgumentPacker.resolveMethod(-7199606748599240150L, lambdaKey);
          boolean empty;
          try {
            empty = (Boolean) isEmpty.invoke(list, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!empty) {
            Object[] separatorArgs = ArgumentPacker.pack(separatorKey);
            Method createSeparator = ArgumentPacker.resolveMethod(-7054413822442986413L, lambdaKey);
            JComponent headerSeparator;
            try {
              headerSeparator = (JComponent) createSeparator.invoke(null, separatorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            inviteIconsPanel.add(headerSeparator, gridBag.nextLine().next().insets(5, 0, 5, 0));
            Object[] boxArgs = ArgumentPacker.pack(boxKey);
            Method createBox = ArgumentPacker.resolveMethod(-7054375331100622079L, lambdaKey);
            JBBox iconsBox;
            try {
              iconsBox = (JBBox) createBox.invoke(null, boxArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            list.forEach((Consumer<Pair>) pair -> {
              try {
                long itemKey = 108760217449943L;
                long iconButtonKey = itemKey ^ 0x1095b95dd3ccL;
                String[] flags = CardId.flowFlags();
                if (flags != null) {
                  return;
                }
                if (iconsBox.getComponentCount() > 0) {
                  iconsBox.add(Box.createHorizontalGlue());
                }
                Object[] iconButtonArgs = ArgumentPacker.pack(iconButtonKey, (ClientModel) pair.first, (Image) pair.second);
                Method createIconButton = ArgumentPacker.resolveMethod(8524279937117309650L, itemKey);
                JComponent iconButton;
                try {
                  iconButton = (JComponent) createIconButton.invoke(this, iconButtonArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                iconsBox.add(iconButton);
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
            inviteIconsPanel.add(iconsBox, gridBag.nextLine().next());
            revalidate();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method loadAsync = ArgumentPacker.resolveMethod(478463958237977528L, key);
      try {
        loadAsync.invoke(this, loadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return inviteIconsPanel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static @NotNull JBBox createBox(@SuppressWarnings("unused") long key) {
    return new AccessibleBox(0);
  }

  private JComponent createIconButton(long key, ClientModel client, Image image) {
    try {
      long nameKey = key ^ 0x686b36bcc223L;
      JButton iconButton = new IconButton(this);
      AccessibleContext accessibleContext = iconButton.getAccessibleContext();
      Object[] nameArgs = ArgumentPacker.pack(nameKey);
      Method getName = ArgumentPacker.resolveMethod(-6520406730956785014L, key);
      String accessibleName;
      try {
        accessibleName = (String) getName.invoke(client, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(accessibleName);
      Icon icon;
      if (image != null) {
        icon = new ImageIcon(image);
      } else {
        icon = AllIcons.General.NotificationWarning;
      }
      iconButton.setIcon(icon);
      iconButton.setOpaque(false);
      iconButton.setCursor(Cursor.getPredefinedCursor(12));
      iconButton.setContentAreaFilled(false);
      iconButton.addActionListener(event -> {
        try {
          long lambdaKey = 18756475027489L;
          Object[] actionArgs = ArgumentPacker.pack(lambdaKey ^ 0x3aae024be367L, client, event);
          Method handleAction = ArgumentPacker.resolveMethod(269037920185207459L, lambdaKey);
          try {
            handleAction.invoke(this, actionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Dimension preferredSize = iconButton.getPreferredSize();
      preferredSize.width = 30;
      iconButton.setPreferredSize(preferredSize);
      return iconButton;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void loadAsync(long key, Consumer onSuccess) {
    try {
      long requestKey = key ^ 0x1fa0b3b53b05L;
      Object source = ArgumentPacker.resolveField(-104854132504968029L, key).get(this);
      Object[] requestArgs = ArgumentPacker.pack(requestKey);
      Method request = ArgumentPacker.resolveMethod(-107768072576322779L, key);
      Object future;
      try {
        future = request.invoke(source, requestArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] timeoutArgs = ArgumentPacker.pack(5000L, TimeUnit.MILLISECONDS);
      Method withTimeout = ArgumentPacker.resolveMethod(-107679271836030291L, key);
      Object timedFuture;
      try {
        timedFuture = withTimeout.invoke(future, timeoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ArgumentPacker.pack((Function<Throwable, List>) error -> {
        try {
          long lambdaKey = 60714506985361L;
          Object[] emptyListArgs = ArgumentPacker.pack();
          Method emptyList = ArgumentPacker.resolveMethod(2175945074258264121L, lambdaKey);
          try {
            return (List) emptyList.invoke(null, emptyListArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method onError = ArgumentPacker.resolveMethod(-107639926672260509L, key);
      Object recoveredFuture;
      try {
        recoveredFuture = onError.invoke(timedFuture, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ArgumentPacker.pack((Function<List, List>) list -> ContainerUtil.map(list, item -> loadPair((ClientModel) item)),
                                               AppExecutorUtil.getAppExecutorService());
      Method mapAsync = ArgumentPacker.resolveMethod(-107536085194998075L, key);
      Object mappedFuture;
      try {
        mappedFuture = mapAsync.invoke(recoveredFuture, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] acceptArgs = ArgumentPacker.pack(onSuccess, EdtExecutorService.getInstance());
      Method acceptAsync = ArgumentPacker.resolveMethod(-39013654486265891L, key);
      try {
        acceptAsync.invoke(mappedFuture, acceptArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Image loadIcon(ClientModel client, short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long darkKey = key ^ 0x8fe09d18a79L;
      long lightKey = key ^ 0x5f1c406e2824L;
      String[] flags = CardId.flowFlags();
      boolean isDarkMode = UIUtil.isUnderDarcula();
      String[] currentFlags = flags;
      String iconSource;
      if (isDarkMode) {
        Object[] darkArgs = ArgumentPacker.pack(darkKey);
        Method getDarkIcon = ArgumentPacker.resolveMethod(2250647311678407787L, key);
        try {
          iconSource = (String) getDarkIcon.invoke(client, darkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] lightArgs = ArgumentPacker.pack(lightKey);
        Method getLightIcon = ArgumentPacker.resolveMethod(2249598183975480036L, key);
        try {
          iconSource = (String) getLightIcon.invoke(client, lightArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String iconUrl = iconSource;
      try {
        String iconContent = iconUrl;
        if (currentFlags == null) {
          if (!iconContent.equals(decryptString(1174518270 + (char) -29724, -1174518270 + -(char) -29973, (int) key))) {
            return SVGLoader.load(new URL(iconUrl), 1.0F);
          }
          iconContent = decryptString(1174518270 + (char) -29723, 1174518270 + 18663, (int) key);
        }
        return SVGLoader.load(new ByteArrayInputStream(iconContent.getBytes(StandardCharsets.UTF_8)), 1.0F);
      } catch (IOException urlException) {
        ((Logger) ArgumentPacker.resolveField(2249623125106031729L, key).get(null))
          .warn(decryptString(1174518270 + (char) -29726, 1174518270 + 19827, (int) key) + iconUrl, urlException);
      } catch (Exception exception) {
        ((Logger) ArgumentPacker.resolveField(2249623125106031729L, key).get(null))
          .error(decryptString(1174518270 + (char) -29725, -1174518270 + -(char) -21431, (int) key), exception);
      }
      return null;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void handleAction(long key, ClientModel client, ActionEvent event) {
    try {
      long selectKey = key ^ 0x5e8023d1a815L;
      long textKey = key ^ 0x4bcb2dd05758L;
      long collectorKey = key ^ 0xf8e4d79ecfbL;
      long eventKey = key ^ 0x54ca0f1a091bL;
      int eventKeyHigh = (int) (eventKey >>> 48);
      int eventKeyMiddle = (int) (eventKey << 16 >>> 48);
      int eventKeyLow = (int) (eventKey << 32 >>> 32);
      String[] flags = CardId.flowFlags();
      Object holder = ArgumentPacker.resolveField(-2246037798070560004L, key).get(this);
      Object[] selectArgs = ArgumentPacker.pack(selectKey, client);
      Method select = ArgumentPacker.resolveMethod(-2227702897413035512L, key);
      try {
        select.invoke(holder, selectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String[] currentFlags = flags;
      String clientText;
      if (key > 0L && currentFlags == null && client == null) {
        clientText = decryptString(390326460 - 11962, 390326460 - 19092, (int) key);
      } else {
        Object[] textArgs = currentFlags;
        if (key > 0L) {
          textArgs = ArgumentPacker.pack(textKey);
        }
        Method getText = ArgumentPacker.resolveMethod(-2285550092279186245L, key);
        try {
          clientText = (String) getText.invoke(client, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] collectorArgs = ArgumentPacker.pack(collectorKey);
      Method getCollector = ArgumentPacker.resolveMethod(-2098411070902134774L, key);
      Object collector;
      try {
        collector = getCollector.invoke(null, collectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgumentPacker.pack((short) eventKeyHigh,
                                               ArgumentPacker.resolveField(-2246011130680034442L, key).get(null),
                                               ArgumentPacker.resolveField(-2245922058053763465L, key).get(null), clientText,
                                               FusInputEvent.from(event), (short) eventKeyMiddle, eventKeyLow);
      Method log = ArgumentPacker.resolveMethod(-2227644899484540729L, key);
      try {
        log.invoke(collector, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    try {
      String[] flags = CardId.flowFlags();
      SeparatorWithText separator = new SeparatorWithText();
      String[] currentFlags = flags;
      separator.setCaption(IdeBundle.message(decryptString(-1407429660 - -(char) -2242, 1407429660 - (char) -8545, (int) key),
                                             new Object[0]));
      if (key < 0L) {
        return separator;
      }
      int flag = 1;
      if (currentFlags == null) {
        separator.setCaptionCentered(flag != 0);
        separator.setFont(JBFont.regular());
        return separator;
      }
      Object[] flagArgs = ArgumentPacker.pack(flag);
      Method report = ArgumentPacker.resolveMethod(1293076763933332492L, key);
      try {
        report.invoke(null, flagArgs);
        return separator;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void showPopup(@NotNull @Nls String message, short keyHigh, short keyMiddle, @NotNull JComponent component, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      JPanel tooltipPanel = new JPanel();
      tooltipPanel.add(new JLabel(message));
      tooltipPanel.setBackground(JBColor.background());
      tooltipPanel.setBorder(JBUI.Borders.customLine(JBColor.gray));
      Object[] popupArgs = ArgumentPacker.pack(component, tooltipPanel);
      Method createPopup = ArgumentPacker.resolveMethod(-9103050692219058493L, key);
      Popup tooltipPopup;
      try {
        tooltipPopup = (Popup) createPopup.invoke(null, popupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tooltipPopup.show();
      new Alarm(this).addRequest(() -> tooltipPopup.hide(), 3000);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Popup createPopup(JComponent owner, JComponent content) {
    Dimension preferredSize = content.getPreferredSize();
    int x = owner.getSize().width / 2 - preferredSize.width / 2;
    int y = -preferredSize.height - 5;
    Point point = new Point(x, y);
    SwingUtilities.convertPointToScreen(point, owner);
    return PopupFactory.getSharedInstance().getPopup(owner, content, point.x, point.y);
  }

  private static Pair loadPair(ClientModel client) {
    try {
      long key = 4752793441543L;
      long iconKey = key ^ 0x1efbde9289a5L;
      Object[] iconArgs = ArgumentPacker.pack(client, (short) (int) (iconKey >>> 48),
                                                (short) (int) (iconKey << 16 >>> 48), (int) (iconKey << 32 >>> 32));
      Method loadIcon = ArgumentPacker.resolveMethod(-7593767653005002448L, key);
      Image image;
      try {
        image = (Image) loadIcon.invoke(null, iconArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Pair(client, image);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decryptString(int indexPart, int keyPart, int key) {
    int index = (indexPart ^ key ^ 0x5950) & 0xffff;
    if (decodedCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int decoderXorByte0;
      switch (chars[0] & 0xff) {
        case 0:
          decoderXorByte0 = 125;
          break;
        case 1:
          decoderXorByte0 = 192;
          break;
        case 2:
          decoderXorByte0 = 56;
          break;
        case 3:
          decoderXorByte0 = 58;
          break;
        case 4:
          decoderXorByte0 = 182;
          break;
        case 5:
          decoderXorByte0 = 218;
          break;
        case 6:
          decoderXorByte0 = 84;
          break;
        case 7:
          decoderXorByte0 = 171;
          break;
        case 8:
          decoderXorByte0 = 143;
          break;
        case 9:
          decoderXorByte0 = 237;
          break;
        case 10:
          decoderXorByte0 = 105;
          break;
        case 11:
          decoderXorByte0 = 180;
          break;
        case 12:
          decoderXorByte0 = 209;
          break;
        case 13:
          decoderXorByte0 = 52;
          break;
        case 14:
          decoderXorByte0 = 21;
          break;
        case 15:
          decoderXorByte0 = 255;
          break;
        case 16:
          decoderXorByte0 = 130;
          break;
        case 17:
          decoderXorByte0 = 226;
          break;
        case 18:
          decoderXorByte0 = 151;
          break;
        case 19:
          decoderXorByte0 = 212;
          break;
        case 20:
          decoderXorByte0 = 111;
          break;
        case 21:
          decoderXorByte0 = 126;
          break;
        case 22:
          decoderXorByte0 = 243;
          break;
        case 23:
          decoderXorByte0 = 133;
          break;
        case 24:
          decoderXorByte0 = 60;
          break;
        case 25:
          decoderXorByte0 = 122;
          break;
        case 26:
          decoderXorByte0 = 164;
          break;
        case 27:
          decoderXorByte0 = 61;
          break;
        case 28:
          decoderXorByte0 = 18;
          break;
        case 29:
          decoderXorByte0 = 22;
          break;
        case 30:
          decoderXorByte0 = 240;
          break;
        case 31:
          decoderXorByte0 = 203;
          break;
        case 32:
          decoderXorByte0 = 249;
          break;
        case 33:
          decoderXorByte0 = 32;
          break;
        case 34:
          decoderXorByte0 = 120;
          break;
        case 35:
          decoderXorByte0 = 204;
          break;
        case 36:
          decoderXorByte0 = 118;
          break;
        case 37:
          decoderXorByte0 = 162;
          break;
        case 38:
          decoderXorByte0 = 199;
          break;
        case 39:
          decoderXorByte0 = 139;
          break;
        case 40:
          decoderXorByte0 = 14;
          break;
        case 41:
          decoderXorByte0 = 119;
          break;
        case 42:
          decoderXorByte0 = 173;
          break;
        case 43:
          decoderXorByte0 = 250;
          break;
        case 44:
          decoderXorByte0 = 113;
          break;
        case 45:
          decoderXorByte0 = 247;
          break;
        case 46:
          decoderXorByte0 = 27;
          break;
        case 47:
          decoderXorByte0 = 140;
          break;
        case 48:
          decoderXorByte0 = 80;
          break;
        case 49:
          decoderXorByte0 = 38;
          break;
        case 50:
          decoderXorByte0 = 175;
          break;
        case 51:
          decoderXorByte0 = 28;
          break;
        case 52:
          decoderXorByte0 = 124;
          break;
        case 53:
          decoderXorByte0 = 106;
          break;
        case 54:
          decoderXorByte0 = 112;
          break;
        case 55:
          decoderXorByte0 = 37;
          break;
        case 56:
          decoderXorByte0 = 158;
          break;
        case 57:
          decoderXorByte0 = 174;
          break;
        case 58:
          decoderXorByte0 = 154;
          break;
        case 59:
          decoderXorByte0 = 7;
          break;
        case 60:
          decoderXorByte0 = 96;
          break;
        case 61:
          decoderXorByte0 = 184;
          break;
        case 62:
          decoderXorByte0 = 90;
          break;
        case 63:
          decoderXorByte0 = 129;
          break;
        case 64:
          decoderXorByte0 = 13;
          break;
        case 65:
          decoderXorByte0 = 208;
          break;
        case 66:
          decoderXorByte0 = 30;
          break;
        case 67:
          decoderXorByte0 = 178;
          break;
        case 68:
          decoderXorByte0 = 70;
          break;
        case 69:
          decoderXorByte0 = 235;
          break;
        case 70:
          decoderXorByte0 = 91;
          break;
        case 71:
          decoderXorByte0 = 76;
          break;
        case 72:
          decoderXorByte0 = 194;
          break;
        case 73:
          decoderXorByte0 = 116;
          break;
        case 74:
          decoderXorByte0 = 231;
          break;
        case 75:
          decoderXorByte0 = 0;
          break;
        case 76:
          decoderXorByte0 = 48;
          break;
        case 77:
          decoderXorByte0 = 245;
          break;
        case 78:
          decoderXorByte0 = 53;
          break;
        case 79:
          decoderXorByte0 = 77;
          break;
        case 80:
          decoderXorByte0 = 214;
          break;
        case 81:
          decoderXorByte0 = 108;
          break;
        case 82:
          decoderXorByte0 = 26;
          break;
        case 83:
          decoderXorByte0 = 186;
          break;
        case 84:
          decoderXorByte0 = 246;
          break;
        case 85:
          decoderXorByte0 = 12;
          break;
        case 86:
          decoderXorByte0 = 104;
          break;
        case 87:
          decoderXorByte0 = 67;
          break;
        case 88:
          decoderXorByte0 = 51;
          break;
        case 89:
          decoderXorByte0 = 66;
          break;
        case 90:
          decoderXorByte0 = 242;
          break;
        case 91:
          decoderXorByte0 = 41;
          break;
        case 92:
          decoderXorByte0 = 152;
          break;
        case 93:
          decoderXorByte0 = 229;
          break;
        case 94:
          decoderXorByte0 = 134;
          break;
        case 95:
          decoderXorByte0 = 233;
          break;
        case 96:
          decoderXorByte0 = 201;
          break;
        case 97:
          decoderXorByte0 = 145;
          break;
        case 98:
          decoderXorByte0 = 39;
          break;
        case 99:
          decoderXorByte0 = 234;
          break;
        case 100:
          decoderXorByte0 = 232;
          break;
        case 101:
          decoderXorByte0 = 253;
          break;
        case 102:
          decoderXorByte0 = 19;
          break;
        case 103:
          decoderXorByte0 = 225;
          break;
        case 104:
          decoderXorByte0 = 45;
          break;
        case 105:
          decoderXorByte0 = 57;
          break;
        case 106:
          decoderXorByte0 = 35;
          break;
        case 107:
          decoderXorByte0 = 161;
          break;
        case 108:
          decoderXorByte0 = 148;
          break;
        case 109:
          decoderXorByte0 = 155;
          break;
        case 110:
          decoderXorByte0 = 85;
          break;
        case 111:
          decoderXorByte0 = 222;
          break;
        case 112:
          decoderXorByte0 = 109;
          break;
        case 113:
          decoderXorByte0 = 114;
          break;
        case 114:
          decoderXorByte0 = 47;
          break;
        case 115:
          decoderXorByte0 = 185;
          break;
        case 116:
          decoderXorByte0 = 1;
          break;
        case 117:
          decoderXorByte0 = 183;
          break;
        case 118:
          decoderXorByte0 = 82;
          break;
        case 119:
          decoderXorByte0 = 252;
          break;
        case 120:
          decoderXorByte0 = 205;
          break;
        case 121:
          decoderXorByte0 = 5;
          break;
        case 122:
          decoderXorByte0 = 141;
          break;
        case 123:
          decoderXorByte0 = 44;
          break;
        case 124:
          decoderXorByte0 = 254;
          break;
        case 125:
          decoderXorByte0 = 71;
          break;
        case 126:
          decoderXorByte0 = 224;
          break;
        case 127:
          decoderXorByte0 = 89;
          break;
        case 128:
          decoderXorByte0 = 101;
          break;
        case 129:
          decoderXorByte0 = 191;
          break;
        case 130:
          decoderXorByte0 = 42;
          break;
        case 131:
          decoderXorByte0 = 244;
          break;
        case 132:
          decoderXorByte0 = 20;
          break;
        case 133:
          decoderXorByte0 = 146;
          break;
        case 134:
          decoderXorByte0 = 239;
          break;
        case 135:
          decoderXorByte0 = 62;
          break;
        case 136:
          decoderXorByte0 = 25;
          break;
        case 137:
          decoderXorByte0 = 117;
          break;
        case 138:
          decoderXorByte0 = 3;
          break;
        case 139:
          decoderXorByte0 = 238;
          break;
        case 140:
          decoderXorByte0 = 127;
          break;
        case 141:
          decoderXorByte0 = 200;
          break;
        case 142:
          decoderXorByte0 = 147;
          break;
        case 143:
          decoderXorByte0 = 79;
          break;
        case 144:
          decoderXorByte0 = 29;
          break;
        case 145:
          decoderXorByte0 = 165;
          break;
        case 146:
          decoderXorByte0 = 160;
          break;
        case 147:
          decoderXorByte0 = 11;
          break;
        case 148:
          decoderXorByte0 = 63;
          break;
        case 149:
          decoderXorByte0 = 167;
          break;
        case 150:
          decoderXorByte0 = 228;
          break;
        case 151:
          decoderXorByte0 = 230;
          break;
        case 152:
          decoderXorByte0 = 251;
          break;
        case 153:
          decoderXorByte0 = 169;
          break;
        case 154:
          decoderXorByte0 = 207;
          break;
        case 155:
          decoderXorByte0 = 103;
          break;
        case 156:
          decoderXorByte0 = 55;
          break;
        case 157:
          decoderXorByte0 = 168;
          break;
        case 158:
          decoderXorByte0 = 132;
          break;
        case 159:
          decoderXorByte0 = 177;
          break;
        case 160:
          decoderXorByte0 = 107;
          break;
        case 161:
          decoderXorByte0 = 136;
          break;
        case 162:
          decoderXorByte0 = 166;
          break;
        case 163:
          decoderXorByte0 = 219;
          break;
        case 164:
          decoderXorByte0 = 9;
          break;
        case 165:
          decoderXorByte0 = 59;
          break;
        case 166:
          decoderXorByte0 = 123;
          break;
        case 167:
          decoderXorByte0 = 8;
          break;
        case 168:
          decoderXorByte0 = 215;
          break;
        case 169:
          decoderXorByte0 = 93;
          break;
        case 170:
          decoderXorByte0 = 92;
          break;
        case 171:
          decoderXorByte0 = 198;
          break;
        case 172:
          decoderXorByte0 = 100;
          break;
        case 173:
          decoderXorByte0 = 223;
          break;
        case 174:
          decoderXorByte0 = 46;
          break;
        case 175:
          decoderXorByte0 = 227;
          break;
        case 176:
          decoderXorByte0 = 181;
          break;
        case 177:
          decoderXorByte0 = 195;
          break;
        case 178:
          decoderXorByte0 = 33;
          break;
        case 179:
          decoderXorByte0 = 2;
          break;
        case 180:
          decoderXorByte0 = 217;
          break;
        case 181:
          decoderXorByte0 = 73;
          break;
        case 182:
          decoderXorByte0 = 150;
          break;
        case 183:
          decoderXorByte0 = 216;
          break;
        case 184:
          decoderXorByte0 = 86;
          break;
        case 185:
          decoderXorByte0 = 121;
          break;
        case 186:
          decoderXorByte0 = 179;
          break;
        case 187:
          decoderXorByte0 = 221;
          break;
        case 188:
          decoderXorByte0 = 156;
          break;
        case 189:
          decoderXorByte0 = 138;
          break;
        case 190:
          decoderXorByte0 = 64;
          break;
        case 191:
          decoderXorByte0 = 95;
          break;
        case 192:
          decoderXorByte0 = 213;
          break;
        case 193:
          decoderXorByte0 = 74;
          break;
        case 194:
          decoderXorByte0 = 172;
          break;
        case 195:
          decoderXorByte0 = 49;
          break;
        case 196:
          decoderXorByte0 = 94;
          break;
        case 197:
          decoderXorByte0 = 10;
          break;
        case 198:
          decoderXorByte0 = 211;
          break;
        case 199:
          decoderXorByte0 = 97;
          break;
        case 200:
          decoderXorByte0 = 50;
          break;
        case 201:
          decoderXorByte0 = 88;
          break;
        case 202:
          decoderXorByte0 = 170;
          break;
        case 203:
          decoderXorByte0 = 128;
          break;
        case 204:
          decoderXorByte0 = 31;
          break;
        case 205:
          decoderXorByte0 = 159;
          break;
        case 206:
          decoderXorByte0 = 196;
          break;
        case 207:
          decoderXorByte0 = 202;
          break;
        case 208:
          decoderXorByte0 = 135;
          break;
        case 209:
          decoderXorByte0 = 176;
          break;
        case 210:
          decoderXorByte0 = 75;
          break;
        case 211:
          decoderXorByte0 = 87;
          break;
        case 212:
          decoderXorByte0 = 16;
          break;
        case 213:
          decoderXorByte0 = 115;
          break;
        case 214:
          decoderXorByte0 = 248;
          break;
        case 215:
          decoderXorByte0 = 153;
          break;
        case 216:
          decoderXorByte0 = 110;
          break;
        case 217:
          decoderXorByte0 = 220;
          break;
        case 218:
          decoderXorByte0 = 193;
          break;
        case 219:
          decoderXorByte0 = 36;
          break;
        case 220:
          decoderXorByte0 = 241;
          break;
        case 221:
          decoderXorByte0 = 163;
          break;
        case 222:
          decoderXorByte0 = 15;
          break;
        case 223:
          decoderXorByte0 = 65;
          break;
        case 224:
          decoderXorByte0 = 78;
          break;
        case 225:
          decoderXorByte0 = 23;
          break;
        case 226:
          decoderXorByte0 = 157;
          break;
        case 227:
          decoderXorByte0 = 137;
          break;
        case 228:
          decoderXorByte0 = 210;
          break;
        case 229:
          decoderXorByte0 = 24;
          break;
        case 230:
          decoderXorByte0 = 40;
          break;
        case 231:
          decoderXorByte0 = 190;
          break;
        case 232:
          decoderXorByte0 = 206;
          break;
        case 233:
          decoderXorByte0 = 34;
          break;
        case 234:
          decoderXorByte0 = 6;
          break;
        case 235:
          decoderXorByte0 = 187;
          break;
        case 236:
          decoderXorByte0 = 236;
          break;
        case 237:
          decoderXorByte0 = 149;
          break;
        case 238:
          decoderXorByte0 = 72;
          break;
        case 239:
          decoderXorByte0 = 189;
          break;
        case 240:
          decoderXorByte0 = 83;
          break;
        case 241:
          decoderXorByte0 = 4;
          break;
        case 242:
          decoderXorByte0 = 144;
          break;
        case 243:
          decoderXorByte0 = 98;
          break;
        case 244:
          decoderXorByte0 = 131;
          break;
        case 245:
          decoderXorByte0 = 17;
          break;
        case 246:
          decoderXorByte0 = 69;
          break;
        case 247:
          decoderXorByte0 = 54;
          break;
        case 248:
          decoderXorByte0 = 188;
          break;
        case 249:
          decoderXorByte0 = 68;
          break;
        case 250:
          decoderXorByte0 = 142;
          break;
        case 251:
          decoderXorByte0 = 102;
          break;
        case 252:
          decoderXorByte0 = 43;
          break;
        case 253:
          decoderXorByte0 = 99;
          break;
        case 254:
          decoderXorByte0 = 197;
          break;
        default:
          decoderXorByte0 = 81;
          break;
      }
      int mixedKey = keyPart ^ key;
      int evenKey = (mixedKey & 0xff) - decoderXorByte0;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixedKey & 0xffff) >>> 8) - decoderXorByte0;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] stringTable;
  private static final String[] decodedCache;

  // Unpacks the encoded string table: two packed parts, each made of length-prefixed chunks.
  static {
    String[] strings = new String[39];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    int chunkKey = 6;
    boolean secondPart = false;
    while (true) {
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0:
            mask = 124;
            break;
          case 1:
            mask = 3;
            break;
          case 2:
            mask = 86;
            break;
          case 3:
            mask = 26;
            break;
          case 4:
            mask = 93;
            break;
          case 5:
            mask = 111;
            break;
          default:
            mask = 95;
            break;
        }
        chars[position] = (char) (chars[position] ^ (chunkKey ^ mask));
        position++;
      } while (position < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      chunkKey = 28;
      secondPart = true;
    }
    stringTable = strings;
    decodedCache = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }
}
