package com.intellij.ide.cardpanel;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.TipsToggleButton;
import com.intellij.ide.remote.proxy.FormEntry;
import com.intellij.ide.remote.proxy.LayoutHandler;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class OptionsPanel extends JBPanel<OptionsPanel> {
  @NotNull
  private final AtomicBoolean detailsVisible = new AtomicBoolean(false);
  @Nullable
  private TipsToggleButton expandLabel;
  @Nullable
  private JEditorPane descriptionPane;

  final HtmlSettingsPanel htmlPanel;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  OptionsPanel(@NotNull HtmlSettingsPanel htmlPanel, LayoutHandler layoutHandler, long clientId) {
    super(new GridBagLayout());
    long initKey = clientId ^ 0x2c2b4d82629eL;
    long listenKey = clientId ^ 0x4db5974a59bfL;
    int listenKeyHigh = (int)(listenKey >>> 48);
    int listenKeyMid = (int)(listenKey << 16 >>> 48);
    int listenKeyLow = (int)(listenKey << 32 >>> 32);
    if (layoutHandler == null) {
      OptionsPanel.failWithIndex(0);
    }
    this.htmlPanel = htmlPanel;
    try {
      Object[] initArgs = ArgumentPacker.pack(initKey, this);
      Method initMethod = ArgumentPacker.resolveMethod(8172952855583568288L, clientId);
      try {
        initMethod.invoke(null, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // subscribes to option updates; each update rebuilds the panel content
      Object[] listenArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(8135816455522705836L, clientId).get(null),
          ArgumentPacker.resolveField(8135869414411066297L, clientId).get(null), (short)listenKeyHigh, (short)listenKeyMid,
          listenKeyLow, (Consumer<Pair>) pair -> this.setContent(layoutHandler, pair));
      Method listenMethod = ArgumentPacker.resolveMethod(8172398481509733250L, clientId);
      try {
        listenMethod.invoke(layoutHandler, listenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void rebuildOptions(@NotNull long clientId, @NotNull LayoutHandler layoutHandler, List formEntries, boolean isFirstLine) {
    try {
      long headerKey = clientId ^ 0x137bc67e9f21L;
      long registerKey = clientId ^ 0xc3659232c3bL;
      int registerKeyHigh = (int)(registerKey >>> 48);
      int registerKeyMid = (int)(registerKey << 16 >>> 48);
      int registerKeyLow = (int)(registerKey << 32 >>> 32);
      long checkBoxKey = clientId ^ 0x6d489498726aL;
      long stateKey = clientId ^ 0x5ef10d8e76f2L;
      long messageKey = clientId ^ 0x5ce313d59ccaL;
      long paneKey = clientId ^ 0x1713892abfa0L;
      int paneKeyHigh = (int)(paneKey >>> 48);
      int paneKeyMid = (int)(paneKey << 16 >>> 48);
      int paneKeyLow = (int)(paneKey << 32 >>> 32);
      long toggleKey = clientId ^ 0x30446b04b01L;
      int toggleKeyHigh = (int)(toggleKey >>> 48);
      int toggleKeyMid = (int)(toggleKey << 16 >>> 48);
      int toggleKeyLow = (int)(toggleKey << 32 >>> 32);
      RemoteContext[] contexts = AbstractStatePanel.getContexts();
      if (layoutHandler == null) {
        Object[] failArgs = ArgumentPacker.pack(1);
        Method failMethod = ArgumentPacker.resolveMethod(1412397950420912606L, clientId);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      GridBag bag = new GridBag().setDefaultAnchor(18).setDefaultWeightX(1d).setDefaultFill(GridBagConstraints.HORIZONTAL);
      int flag;
      RemoteContext[] contextsCopy;
      afterEmptyCheck: {
        afterContextCheck: {
          afterHeader: {
            flag = isFirstLine ? 1 : 0;
            contextsCopy = contexts;
            if (clientId <= 0L) {
              break afterEmptyCheck;
            }
            if (contextsCopy != null) {
              break afterContextCheck;
            }
            if (flag == 0) {
              break afterHeader;
            }
            Object owner = ArgumentPacker.resolveField(1411908744938418157L, clientId).get(this);
            Object[] headerArgs = ArgumentPacker.pack(headerKey);
            Method headerMethod = ArgumentPacker.resolveMethod(1412265959594047598L, clientId);
            JPanel sameLine;
            try {
              sameLine = (JPanel) headerMethod.invoke(owner, headerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            this.add(sameLine, bag.nextLine().insetBottom(20));
          }
          Object[] emptyArgs = ArgumentPacker.pack();
          Method emptyMethod = ArgumentPacker.resolveMethod(1245224563117668216L, clientId);
          try {
            flag = ((Boolean) emptyMethod.invoke(formEntries, emptyArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        contextsCopy = contexts;
      }
      listStart: {
        clearFlag: {
          if (contextsCopy != null) {
            break listStart;
          }
          if (flag == 0) {
            break clearFlag;
          }
          // nothing to list: show the placeholder instead of the options
          Object owner = ArgumentPacker.resolveField(1411908744938418157L, clientId).get(this);
          Object placeholderOwner = ArgumentPacker.resolveField(1411908744938418157L, clientId).get(this);
          Object[] placeholderArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(1412323514398338639L, clientId).get(placeholderOwner),
              (short)registerKeyHigh, (short)registerKeyMid, registerKeyLow);
          Method registerMethod = ArgumentPacker.resolveMethod(1307433873830060596L, clientId);
          try {
            registerMethod.invoke(owner, placeholderArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        flag = 0;
      }
      int index = flag;
      while (true) {
        int current = index;
        Object[] sizeArgs = ArgumentPacker.pack();
        Method sizeMethod = ArgumentPacker.resolveMethod(1368368130545857575L, clientId);
        int size;
        try {
          size = (Integer) sizeMethod.invoke(formEntries, sizeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object element = null;
        int finished;
        if (current < size) {
          Object[] getArgs = ArgumentPacker.pack(index);
          Method getMethod = ArgumentPacker.resolveMethod(1368280839094510967L, clientId);
          try {
            element = getMethod.invoke(formEntries, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          Object description;
          buildDetails: {
            fetchDescription: {
              if (finished == 0) {
                FormEntry entry = (FormEntry) element;
                Object[] nameArgs = ArgumentPacker.pack();
                Method nameMethod = ArgumentPacker.resolveMethod(1412014211688329599L, clientId);
                Object name;
                try {
                  name = nameMethod.invoke(entry, nameArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] createArgs = ArgumentPacker.pack(checkBoxKey, name);
                Method createMethod = ArgumentPacker.resolveMethod(1332423976105653152L, clientId);
                JCheckBox created;
                try {
                  created = (JCheckBox) createMethod.invoke(null, createArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                JCheckBox option = created;
                Object[] idArgs = ArgumentPacker.pack();
                Method idMethod = ArgumentPacker.resolveMethod(1427221112642507521L, clientId);
                Object id;
                try {
                  id = idMethod.invoke(entry, idArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] stateArgs = ArgumentPacker.pack(id, stateKey);
                Method stateMethod = ArgumentPacker.resolveMethod(1412677916967236810L, clientId);
                boolean selected;
                try {
                  selected = (Boolean) stateMethod.invoke(layoutHandler, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                option.setSelected(selected);
                option.addActionListener(event -> OptionsPanel.onOptionToggled(layoutHandler, entry, option, event));
                GridBag bag_ = bag.nextLine();
                RemoteContext[] contextsAfter;
                afterAdd: {
                  afterIncrement: {
                    int position;
                    beforeRegister: {
                      description = contexts;
                      if (clientId <= 0L) {
                        break buildDetails;
                      }
                      if (description != null) {
                        break fetchDescription;
                      }
                      position = index;
                      if (clientId < 0L || contexts != null) {
                        break beforeRegister;
                      }
                      lastCheck: {
                        Object[] lastSizeArgs = ArgumentPacker.pack();
                        Method lastSizeMethod = ArgumentPacker.resolveMethod(1368368130545857575L, clientId);
                        int lastSize;
                        try {
                          lastSize = (Integer) lastSizeMethod.invoke(formEntries, lastSizeArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        if (position == lastSize - 1) {
                          break lastCheck;
                        }
                        bag_ = bag_.insetBottom(4);
                      }
                      this.add(option, bag_);
                      contextsAfter = contexts;
                      if (clientId >= 0L) {
                        if (contextsAfter == null) {
                          position = index;
                          break beforeRegister;
                        }
                        break afterIncrement;
                      }
                      break afterAdd;
                    }
                    if (position == 0) {
                      Object owner = ArgumentPacker.resolveField(1411908744938418157L, clientId).get(this);
                      Object[] registerArgs = ArgumentPacker.pack(option, (short)registerKeyHigh, (short)registerKeyMid, registerKeyLow);
                      Method registerMethod = ArgumentPacker.resolveMethod(1307433873830060596L, clientId);
                      try {
                        registerMethod.invoke(owner, registerArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    ++index;
                  }
                  contextsAfter = contexts;
                }
                if (contextsAfter != null) {
                  finished = 1;
                  continue;
                }
                break;
              }
              element = this;
              if (clientId < 0L) {
                finished = 0;
                continue;
              }
              Object[] messageArgs = ArgumentPacker.pack(messageKey,
                  OptionsPanel.formatError(-347859780 - -(char) -26963, -347859780 - -29351, (int)clientId), new Object[0]);
              Method messageMethod = ArgumentPacker.resolveMethod(1278847958355097344L, clientId);
              Object message;
              try {
                message = messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] paneArgs = ArgumentPacker.pack(message, (short)paneKeyHigh, (short)paneKeyMid, paneKeyLow, JBUI.Fonts.label());
              Method paneMethod = ArgumentPacker.resolveMethod(1412205837959603936L, clientId);
              Object pane;
              try {
                pane = paneMethod.invoke(null, paneArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              ArgumentPacker.resolveField(1412062486911004014L, clientId).set(element, pane);
              ((JEditorPane) ArgumentPacker.resolveField(1412062486911004014L, clientId).get(this))
                  .addHyperlinkListener(new BrowserHyperlinkListener());
              ((JEditorPane) ArgumentPacker.resolveField(1412062486911004014L, clientId).get(this)).setVisible(false);
              Object expanded = ArgumentPacker.resolveField(1412133235362338153L, clientId).get(this);
              Object[] resetArgs = ArgumentPacker.pack(false);
              Method resetMethod = ArgumentPacker.resolveMethod(1250193898143998624L, clientId);
              try {
                resetMethod.invoke(expanded, resetArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] messageArgs = ArgumentPacker.pack(messageKey,
                OptionsPanel.formatError(-347859780 - -(char) -26964, -347859780 - -(char) -5959, (int)clientId), new Object[0]);
            Method messageMethod = ArgumentPacker.resolveMethod(1278847958355097344L, clientId);
            try {
              description = messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] linkPaneArgs = ArgumentPacker.pack(description, (short)paneKeyHigh, (short)paneKeyMid, paneKeyLow, JBUI.Fonts.label());
          Method linkPaneMethod = ArgumentPacker.resolveMethod(1412205837959603936L, clientId);
          JEditorPane createdPane;
          try {
            createdPane = (JEditorPane) linkPaneMethod.invoke(null, linkPaneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JEditorPane linkPane = createdPane;
          linkPane.addHyperlinkListener(new LinkListener(this));
          linkPane.setFont(JBUI.Fonts.smallFont());
          Object[] toggleArgs = ArgumentPacker.pack(null, (short)toggleKeyHigh, (short)toggleKeyMid, toggleKeyLow,
              AllIcons.General.ArrowRight, (Runnable) this::toggleDetails);
          Method toggleMethod = ArgumentPacker.resolveMethod(1412630178975798383L, clientId);
          Object arrowLabel;
          try {
            arrowLabel = toggleMethod.invoke(null, toggleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ArgumentPacker.resolveField(1413872142209111554L, clientId).set(this, arrowLabel);
          Box box = JBBox.createHorizontalBox();
          box.add((TipsToggleButton) ArgumentPacker.resolveField(1413872142209111554L, clientId).get(this));
          box.add(linkPane);
          this.add(box, bag.nextLine().insetTop(15));
          this.add((JEditorPane) ArgumentPacker.resolveField(1412062486911004014L, clientId).get(this), bag.nextLine().insetTop(10));
          return;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void updateState(long clientId) {
    try {
      RemoteContext[] contexts = AbstractStatePanel.getContexts();
      AtomicBoolean atomicBoolean = (AtomicBoolean) ArgumentPacker.resolveField(3040989524175072450L, clientId).get(this);
      Object visibleHolder = ArgumentPacker.resolveField(3040989524175072450L, clientId).get(this);
      Object[] getArgs = ArgumentPacker.pack();
      Method getMethod = ArgumentPacker.resolveMethod(2884626323492308424L, clientId);
      boolean value;
      try {
        value = (Boolean) getMethod.invoke(visibleHolder, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (contexts == null) {
        value = !value;
      }
      Object target;
      done: {
        RemoteContext[] contextsCopy;
        afterPane: {
          afterContextCheck: {
            paneHidden: {
              Object[] setArgs = ArgumentPacker.pack(value);
              Method setMethod = ArgumentPacker.resolveMethod(2950615146035403531L, clientId);
              try {
                setMethod.invoke(atomicBoolean, setArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              target = this;
              contextsCopy = contexts;
              if (clientId <= 0L) {
                break afterPane;
              }
              if (contextsCopy != null) {
                break afterContextCheck;
              }
              if ((JEditorPane) ArgumentPacker.resolveField(3040918449604007109L, clientId).get(target) == null) {
                break paneHidden;
              }
              JEditorPane pane = (JEditorPane) ArgumentPacker.resolveField(3040918449604007109L, clientId).get(this);
              Object shownHolder = ArgumentPacker.resolveField(3040989524175072450L, clientId).get(this);
              Object[] shownArgs = ArgumentPacker.pack();
              Method shownMethod = ArgumentPacker.resolveMethod(2884626323492308424L, clientId);
              boolean shown;
              try {
                shown = (Boolean) shownMethod.invoke(shownHolder, shownArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              pane.setVisible(shown);
            }
            target = this;
          }
          if (clientId <= 0L) {
            break done;
          }
          contextsCopy = contexts;
        }
        iconDone: {
          Object component;
          revalidate: {
            iconSkipped: {
              if (contextsCopy != null) {
                break iconDone;
              }
              component = (TipsToggleButton) ArgumentPacker.resolveField(3041109896861446057L, clientId).get(target);
              if (clientId < 0L) {
                break revalidate;
              }
              if (component == null) {
                break iconSkipped;
              }
              TipsToggleButton arrowLabel = (TipsToggleButton) ArgumentPacker.resolveField(3041109896861446057L, clientId).get(this);
              Object expandedHolder = ArgumentPacker.resolveField(3040989524175072450L, clientId).get(this);
              Object[] expandedArgs = ArgumentPacker.pack();
              Method expandedMethod = ArgumentPacker.resolveMethod(2884626323492308424L, clientId);
              boolean expanded;
              try {
                expanded = (Boolean) expandedMethod.invoke(expandedHolder, expandedArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Icon icon = expanded ? AllIcons.General.ArrowDown : AllIcons.General.ArrowRight;
              arrowLabel.setIcon(icon);
            }
            component = ArgumentPacker.resolveField(3040844454139942470L, clientId).get(this);
          }
          ((HtmlSettingsPanel) component).revalidate();
          target = this;
        }
        target = ArgumentPacker.resolveField(3040844454139942470L, clientId).get(target);
      }
      ((HtmlSettingsPanel) target).repaint();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void toggleDetails() {
    try {
      long clientId = 41032170575371L;
      Object[] updateArgs = ArgumentPacker.pack(clientId ^ 0x1016c020bf7bL);
      Method updateMethod = ArgumentPacker.resolveMethod(-7687678319008163316L, clientId);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void onOptionToggled(LayoutHandler layoutHandler, FormEntry entry, JCheckBox checkBox, ActionEvent event) {
    try {
      long clientId = 50585871162276L;
      long updateKey = clientId ^ 0x165f44f0761eL;
      int updateKeyHigh = (int)(updateKey >>> 48);
      int updateKeyMid = (int)(updateKey << 16 >>> 48);
      int updateKeyLow = (int)(updateKey << 32 >>> 32);
      Object[] idArgs = ArgumentPacker.pack();
      Method idMethod = ArgumentPacker.resolveMethod(-7443960752410191746L, clientId);
      Object layoutId;
      try {
        layoutId = idMethod.invoke(entry, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ArgumentPacker.pack((short)updateKeyHigh, layoutId, (short)updateKeyMid, updateKeyLow, checkBox.isSelected());
      Method updateMethod = ArgumentPacker.resolveMethod(-7430858355632446949L, clientId);
      try {
        updateMethod.invoke(layoutHandler, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void setContent(LayoutHandler layoutHandler, Pair pair) {
    try {
      long clientId = 31110600696809L;
      long rebuildKey = clientId ^ 0xd6294f6b332L;
      List formEntries = (List) pair.first;
      Boolean isFirstLine = (Boolean) pair.second;
      this.removeAll();
      Object[] rebuildArgs = ArgumentPacker.pack(rebuildKey, layoutHandler, formEntries, Boolean.TRUE.equals(isFirstLine));
      Method rebuildMethod = ArgumentPacker.resolveMethod(-6868668156128817651L, clientId);
      try {
        rebuildMethod.invoke(this, rebuildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((HtmlSettingsPanel) ArgumentPacker.resolveField(-6869653098971472673L, clientId).get(this)).revalidate();
      ((HtmlSettingsPanel) ArgumentPacker.resolveField(-6869653098971472673L, clientId).get(this)).repaint();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void failWithIndex(int argLengthAndIdx) {
    long clientId = 94664372014681L;
    RemoteContext[] contexts = AbstractStatePanel.getContexts();
    String errorFmt = OptionsPanel.formatError(1002161220 + 12709, -1002161220 - 2083, (int)clientId);
    Object[] errorArgs = new Object[3];
    errorArgs[0] = OptionsPanel.formatError(1002161220 + 12708, -1002161220 - -3078, (int)clientId);
    errorArgs[1] = OptionsPanel.formatError(1002161220 + 12715, 1002161220 + 3957, (int)clientId);
    if (contexts == null) {
      switch (argLengthAndIdx) {
        case 1:
          errorArgs[2] = OptionsPanel.formatError(1002161220 + 12713, 1002161220 - 6011, (int)clientId);
          break;
        default:
          errorArgs[2] = OptionsPanel.formatError(1002161220 + 12714, -1002161220 - -1912, (int)clientId);
          break;
      }
    }
    String errorMsg = String.format(errorFmt, errorArgs);
    throw new IllegalArgumentException(errorMsg);
  }

  // lazily decodes the string in the given slot and caches it
  private static String formatError(int seed, int arg, int len) {
    int idx = (seed ^ len ^ 0xffffbbb2) & 0xffff;
    if (decodedStrings[idx] == null) {
      char[] encoded = encodedStrings[idx].toCharArray();
      int headerByte0 = ((int)encoded[0]) & 255;
      int shift0 =
          headerByte0 == 0 ? 197 :
          headerByte0 == 1 ? 174 :
          headerByte0 == 2 ? 135 :
          headerByte0 == 3 ? 43 :
          headerByte0 == 4 ? 206 :
          headerByte0 == 5 ? 205 :
          headerByte0 == 6 ? 169 :
          headerByte0 == 7 ? 31 :
          headerByte0 == 8 ? 62 :
          headerByte0 == 9 ? 225 :
          headerByte0 == 10 ? 175 :
          headerByte0 == 11 ? 158 :
          headerByte0 == 12 ? 214 :
          headerByte0 == 13 ? 201 :
          headerByte0 == 14 ? 219 :
          headerByte0 == 15 ? 237 :
          headerByte0 == 16 ? 123 :
          headerByte0 == 17 ? 218 :
          headerByte0 == 18 ? 35 :
          headerByte0 == 19 ? 4 :
          headerByte0 == 20 ? 187 :
          headerByte0 == 21 ? 112 :
          headerByte0 == 22 ? 60 :
          headerByte0 == 23 ? 116 :
          headerByte0 == 24 ? 253 :
          headerByte0 == 25 ? 44 :
          headerByte0 == 26 ? 27 :
          headerByte0 == 27 ? 150 :
          headerByte0 == 28 ? 29 :
          headerByte0 == 29 ? 73 :
          headerByte0 == 30 ? 136 :
          headerByte0 == 31 ? 215 :
          headerByte0 == 32 ? 56 :
          headerByte0 == 33 ? 227 :
          headerByte0 == 34 ? 159 :
          headerByte0 == 35 ? 170 :
          headerByte0 == 36 ? 230 :
          headerByte0 == 37 ? 92 :
          headerByte0 == 38 ? 163 :
          headerByte0 == 39 ? 126 :
          headerByte0 == 40 ? 212 :
          headerByte0 == 41 ? 1 :
          headerByte0 == 42 ? 191 :
          headerByte0 == 43 ? 106 :
          headerByte0 == 44 ? 211 :
          headerByte0 == 45 ? 125 :
          headerByte0 == 46 ? 172 :
          headerByte0 == 47 ? 222 :
          headerByte0 == 48 ? 133 :
          headerByte0 == 49 ? 232 :
          headerByte0 == 50 ? 64 :
          headerByte0 == 51 ? 104 :
          headerByte0 == 52 ? 70 :
          headerByte0 == 53 ? 88 :
          headerByte0 == 54 ? 151 :
          headerByte0 == 55 ? 229 :
          headerByte0 == 56 ? 248 :
          headerByte0 == 57 ? 213 :
          headerByte0 == 58 ? 139 :
          headerByte0 == 59 ? 190 :
          headerByte0 == 60 ? 180 :
          headerByte0 == 61 ? 127 :
          headerByte0 == 62 ? 38 :
          headerByte0 == 63 ? 5 :
          headerByte0 == 64 ? 54 :
          headerByte0 == 65 ? 244 :
          headerByte0 == 66 ? 185 :
          headerByte0 == 67 ? 25 :
          headerByte0 == 68 ? 160 :
          headerByte0 == 69 ? 108 :
          headerByte0 == 70 ? 128 :
          headerByte0 == 71 ? 13 :
          headerByte0 == 72 ? 199 :
          headerByte0 == 73 ? 55 :
          headerByte0 == 74 ? 154 :
          headerByte0 == 75 ? 63 :
          headerByte0 == 76 ? 115 :
          headerByte0 == 77 ? 101 :
          headerByte0 == 78 ? 217 :
          headerByte0 == 79 ? 105 :
          headerByte0 == 80 ? 178 :
          headerByte0 == 81 ? 113 :
          headerByte0 == 82 ? 165 :
          headerByte0 == 83 ? 245 :
          headerByte0 == 84 ? 24 :
          headerByte0 == 85 ? 153 :
          headerByte0 == 86 ? 36 :
          headerByte0 == 87 ? 171 :
          headerByte0 == 88 ? 223 :
          headerByte0 == 89 ? 251 :
          headerByte0 == 90 ? 109 :
          headerByte0 == 91 ? 33 :
          headerByte0 == 92 ? 39 :
          headerByte0 == 93 ? 118 :
          headerByte0 == 94 ? 21 :
          headerByte0 == 95 ? 131 :
          headerByte0 == 96 ? 240 :
          headerByte0 == 97 ? 97 :
          headerByte0 == 98 ? 183 :
          headerByte0 == 99 ? 164 :
          headerByte0 == 100 ? 15 :
          headerByte0 == 101 ? 51 :
          headerByte0 == 102 ? 194 :
          headerByte0 == 103 ? 246 :
          headerByte0 == 104 ? 52 :
          headerByte0 == 105 ? 239 :
          headerByte0 == 106 ? 255 :
          headerByte0 == 107 ? 233 :
          headerByte0 == 108 ? 129 :
          headerByte0 == 109 ? 20 :
          headerByte0 == 110 ? 168 :
          headerByte0 == 111 ? 3 :
          headerByte0 == 112 ? 10 :
          headerByte0 == 113 ? 250 :
          headerByte0 == 114 ? 147 :
          headerByte0 == 115 ? 68 :
          headerByte0 == 116 ? 72 :
          headerByte0 == 117 ? 17 :
          headerByte0 == 118 ? 210 :
          headerByte0 == 119 ? 138 :
          headerByte0 == 120 ? 193 :
          headerByte0 == 121 ? 132 :
          headerByte0 == 122 ? 177 :
          headerByte0 == 123 ? 179 :
          headerByte0 == 124 ? 86 :
          headerByte0 == 125 ? 120 :
          headerByte0 == 126 ? 98 :
          headerByte0 == 127 ? 66 :
          headerByte0 == 128 ? 6 :
          headerByte0 == 129 ? 207 :
          headerByte0 == 130 ? 34 :
          headerByte0 == 131 ? 80 :
          headerByte0 == 132 ? 93 :
          headerByte0 == 133 ? 241 :
          headerByte0 == 134 ? 242 :
          headerByte0 == 135 ? 145 :
          headerByte0 == 136 ? 209 :
          headerByte0 == 137 ? 157 :
          headerByte0 == 138 ? 14 :
          headerByte0 == 139 ? 238 :
          headerByte0 == 140 ? 58 :
          headerByte0 == 141 ? 19 :
          headerByte0 == 142 ? 75 :
          headerByte0 == 143 ? 156 :
          headerByte0 == 144 ? 37 :
          headerByte0 == 145 ? 140 :
          headerByte0 == 146 ? 204 :
          headerByte0 == 147 ? 100 :
          headerByte0 == 148 ? 143 :
          headerByte0 == 149 ? 228 :
          headerByte0 == 150 ? 81 :
          headerByte0 == 151 ? 90 :
          headerByte0 == 152 ? 16 :
          headerByte0 == 153 ? 149 :
          headerByte0 == 154 ? 155 :
          headerByte0 == 155 ? 26 :
          headerByte0 == 156 ? 28 :
          headerByte0 == 157 ? 47 :
          headerByte0 == 158 ? 148 :
          headerByte0 == 159 ? 41 :
          headerByte0 == 160 ? 87 :
          headerByte0 == 161 ? 42 :
          headerByte0 == 162 ? 130 :
          headerByte0 == 163 ? 254 :
          headerByte0 == 164 ? 77 :
          headerByte0 == 165 ? 243 :
          headerByte0 == 166 ? 173 :
          headerByte0 == 167 ? 121 :
          headerByte0 == 168 ? 182 :
          headerByte0 == 169 ? 226 :
          headerByte0 == 170 ? 49 :
          headerByte0 == 171 ? 111 :
          headerByte0 == 172 ? 221 :
          headerByte0 == 173 ? 235 :
          headerByte0 == 174 ? 76 :
          headerByte0 == 175 ? 12 :
          headerByte0 == 176 ? 30 :
          headerByte0 == 177 ? 249 :
          headerByte0 == 178 ? 184 :
          headerByte0 == 179 ? 107 :
          headerByte0 == 180 ? 50 :
          headerByte0 == 181 ? 161 :
          headerByte0 == 182 ? 208 :
          headerByte0 == 183 ? 84 :
          headerByte0 == 184 ? 198 :
          headerByte0 == 185 ? 224 :
          headerByte0 == 186 ? 141 :
          headerByte0 == 187 ? 166 :
          headerByte0 == 188 ? 124 :
          headerByte0 == 189 ? 200 :
          headerByte0 == 190 ? 220 :
          headerByte0 == 191 ? 167 :
          headerByte0 == 192 ? 202 :
          headerByte0 == 193 ? 110 :
          headerByte0 == 194 ? 69 :
          headerByte0 == 195 ? 40 :
          headerByte0 == 196 ? 23 :
          headerByte0 == 197 ? 216 :
          headerByte0 == 198 ? 188 :
          headerByte0 == 199 ? 45 :
          headerByte0 == 200 ? 46 :
          headerByte0 == 201 ? 61 :
          headerByte0 == 202 ? 203 :
          headerByte0 == 203 ? 57 :
          headerByte0 == 204 ? 18 :
          headerByte0 == 205 ? 176 :
          headerByte0 == 206 ? 117 :
          headerByte0 == 207 ? 94 :
          headerByte0 == 208 ? 146 :
          headerByte0 == 209 ? 142 :
          headerByte0 == 210 ? 122 :
          headerByte0 == 211 ? 67 :
          headerByte0 == 212 ? 234 :
          headerByte0 == 213 ? 103 :
          headerByte0 == 214 ? 32 :
          headerByte0 == 215 ? 7 :
          headerByte0 == 216 ? 137 :
          headerByte0 == 217 ? 231 :
          headerByte0 == 218 ? 196 :
          headerByte0 == 219 ? 119 :
          headerByte0 == 220 ? 8 :
          headerByte0 == 221 ? 186 :
          headerByte0 == 222 ? 78 :
          headerByte0 == 223 ? 181 :
          headerByte0 == 224 ? 59 :
          headerByte0 == 225 ? 11 :
          headerByte0 == 226 ? 22 :
          headerByte0 == 227 ? 83 :
          headerByte0 == 228 ? 71 :
          headerByte0 == 229 ? 236 :
          headerByte0 == 230 ? 247 :
          headerByte0 == 231 ? 79 :
          headerByte0 == 232 ? 53 :
          headerByte0 == 233 ? 102 :
          headerByte0 == 234 ? 252 :
          headerByte0 == 235 ? 89 :
          headerByte0 == 236 ? 134 :
          headerByte0 == 237 ? 114 :
          headerByte0 == 238 ? 85 :
          headerByte0 == 239 ? 95 :
          headerByte0 == 240 ? 144 :
          headerByte0 == 241 ? 91 :
          headerByte0 == 242 ? 189 :
          headerByte0 == 243 ? 65 :
          headerByte0 == 244 ? 99 :
          headerByte0 == 245 ? 2 :
          headerByte0 == 246 ? 162 :
          headerByte0 == 247 ? 96 :
          headerByte0 == 248 ? 0 :
          headerByte0 == 249 ? 82 :
          headerByte0 == 250 ? 195 :
          headerByte0 == 251 ? 9 :
          headerByte0 == 252 ? 152 :
          headerByte0 == 253 ? 74 :
          headerByte0 == 254 ? 48 : 192;
      int mixed = arg ^ len;
      int shift1 = (mixed & 255) - shift0;
      if (shift1 < 0) {
        shift1 += 256;
      }
      int shift2 = ((mixed & 65535) >>> 8) - shift0;
      if (shift2 < 0) {
        shift2 += 256;
      }
      for (int i = 0; i < encoded.length; i++) {
        if (i % 2 == 0) {
          encoded[i] = (char)(encoded[i] ^ shift1);
          shift1 = (shift1 << (8 - 3)) | (shift1 >>> 3);
          shift1 ^= (int)encoded[i];
          shift1 &= 255;
        } else {
          encoded[i] = (char)(encoded[i] ^ shift2);
          shift2 = (shift2 << (8 - 3)) | (shift2 >>> 3);
          shift2 ^= (int)encoded[i];
          shift2 &= 255;
        }
      }
      decodedStrings[idx] = new String(encoded).intern();
    }
    return decodedStrings[idx];
  }

  // unpacks the encoded string table from two length-prefixed chunks
  static {
    String[] s = new String[7];
    int sLength = 0;
    String encoding = "";
    int l = "".length();
    char segmentLength = '=';
    int p = -1;
    int key = 112;
    boolean lastChunk = false;
    while (true) {
      p++;
      char[] token = encoding.substring(p, p + segmentLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 54;
            break;
          case 1:
            mask = 125;
            break;
          case 2:
            mask = 38;
            break;
          case 3:
            mask = 61;
            break;
          case 4:
            mask = 68;
            break;
          case 5:
            mask = 126;
            break;
          default:
            mask = 7;
            break;
        }
        token[j] = (char)(token[j] ^ (key ^ mask));
        j++;
      } while (j < token.length);
      s[sLength++] = new String(token).intern();
      p += segmentLength;
      if (p < l) {
        segmentLength = encoding.charAt(p);
        continue;
      }
      if (lastChunk) {
        break;
      }
      encoding = "";
      l = "".length();
      segmentLength = '\u0006';
      p = -1;
      key = 127;
      lastChunk = true;
    }
    encodedStrings = s;
    decodedStrings = new String[7];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
