package com.intellij.ide.v.v.b;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import com.intellij.ide.remote.proxy.bo;
import com.intellij.ui.components.JBPanel;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel that lays out its components as cards of a {@link CardLayout}.
 */
class i<T extends JBPanel<?>> extends I<bo> {
  @NotNull
  private final T S;
  @NotNull
  private final JComponent a;
  @Nullable
  private final JComponent x;
  @Nullable
  private final Consumer<com.intellij.ide.remote.proxy.X<com.intellij.ide.async.I.T>> f;
  private final boolean E;
  private static final String[] e;
  private static final String[] g;

  // Decodes the string table used by b(int, int, int).
  static {
    String[] decoded = new String[17];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\n';
    int pos = -1;
    decode: while (true) {
      int seed = 127;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        int modeCopy = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int end = charCount;
        char[] buffer = chars;
        int seedValue = seed;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int endCopy = end;
            char[] bufferCopy = buffer;
            int seedCopy = seedValue;
            end = endCopy;
            if (endCopy <= index) {
              String text = new String(buffer).intern();
              int endValue = end;
              switch (currentMode) {
                case 0:
                  decoded[count++] = text;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    break;
                  }
                  e = decoded;
                  g = new String[17];
                  break decode;
                default:
                  decoded[count++] = text;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    continue decode;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0006';
                  pos = -1;
                  break;
              }
              seed = 110;
              pos++;
              chunk = data.substring(pos, pos + chunkLength);
              mode = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int keyValue = seedValue;
          char[] source = buffer;
          int sourceIndex = index;
          while (true) {
            char[] target = source;
            int targetIndex = sourceIndex;
            int xorKey = keyValue;
            char ch = source[sourceIndex];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 55;
                break;
              case 1:
                mask = 1;
                break;
              case 2:
                mask = 23;
                break;
              case 3:
                mask = 13;
                break;
              case 4:
                mask = 28;
                break;
              case 5:
                mask = 10;
                break;
              default:
                mask = 40;
                break;
            }
            target[targetIndex] = (char) (ch ^ (xorKey ^ mask));
            index++;
            if (seedValue != 0) {
              pending = 1;
              break;
            }
            keyValue = seedValue;
            source = buffer;
            sourceIndex = seedValue;
          }
        }
      }
    }
  }

  i(@NotNull com.intellij.ide.v.v.c context,
    @NotNull bo bind,
    @NotNull JBPanel model,
    @NotNull JComponent content,
    @Nullable JComponent secondary,
    @Nullable long key,
    @Nullable Consumer listener,
    boolean animated) {
    super(bind, key ^ 0x739f4dc67e89L);
    S = (T) model;
    this.a = content;
    this.x = secondary;
    this.f = listener;
    E = animated;
  }

  @NotNull
  JBPanel b(long ref) {
    try {
      try {
        JBPanel panel = (JBPanel) ArgumentPacker.resolveField(3611219730776205329L, ref).get(this);
        return panel;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  void H(long ref) {
    try {
      long argKey = ref ^ 0x6f677dc97066L;
      CardLayout layout = new CardLayout();
      com.intellij.ide.v.r[] guard = I.b();
      setLayout(layout);
      add(((com.intellij.ide.async.I.T) ArgumentPacker.resolveField(4904928009202909976L, ref).get(null)).name(),
          (JBPanel) ArgumentPacker.resolveField(4776833909718014022L, ref).get(this));
      com.intellij.ide.v.r[] currentGuard = guard;
      i owner;
      resolved: {
        added: {
          IllegalArgumentException e;
          IllegalArgumentException e1;
          wrapOuter: {
            IllegalArgumentException e2;
            wrapInner: {
              try {
                owner = this;
                if (currentGuard != null) {
                  break resolved;
                }
                if (!ArgumentPacker.resolveField(4776882980733062435L, ref).getBoolean(owner)) {
                  break added;
                }
              } catch (IllegalArgumentException e3) {
                try {
                  throw a(e3);
                } catch (IllegalArgumentException e4) {
                  e2 = e4;
                  break wrapInner;
                }
              }
              JComponent extra;
              extraRead: {
                contentAdded: {
                  try {
                    try {
                      extra = (JComponent) ArgumentPacker.resolveField(4788756977287001154L, ref).get(this);
                      if (ref <= 0L || currentGuard != null) {
                        break extraRead;
                      }
                    } catch (IllegalArgumentException e3) {
                      e2 = e3;
                      break wrapInner;
                    }
                    if (extra == (JBPanel) ArgumentPacker.resolveField(4776833909718014022L, ref).get(this)) {
                      break contentAdded;
                    }
                  } catch (IllegalArgumentException e3) {
                    e = e3;
                    break wrapOuter;
                  }
                  try {
                    add(((com.intellij.ide.async.I.T) ArgumentPacker.resolveField(4904437054915085427L, ref).get(null)).name(),
                        (JComponent) ArgumentPacker.resolveField(4788756977287001154L, ref).get(this));
                  } catch (IllegalArgumentException e3) {
                    e1 = e3;
                    throw a(e1);
                  }
                }
                try {
                  owner = this;
                  if (ref < 0L) {
                    return;
                  }
                  if (currentGuard != null) {
                    break resolved;
                  }
                  extra = (JComponent) ArgumentPacker.resolveField(4788805702173490264L, ref).get(owner);
                } catch (IllegalArgumentException e3) {
                  throw a(e3);
                }
              }
              try {
                if (ref >= 0L && extra != null) {
                  add(b(432662070 + 8092, -432662070 - 25557, (int) ref),
                      (JComponent) ArgumentPacker.resolveField(4788805702173490264L, ref).get(this));
                }
                break added;
              } catch (IllegalArgumentException e3) {
                throw a(e3);
              }
            }
            try {
              throw a(e2);
            } catch (IllegalArgumentException e3) {
              e = e3;
            }
          }
          try {
            throw a(e);
          } catch (IllegalArgumentException e2) {
            e1 = e2;
          }
          throw a(e1);
        }
        owner = this;
      }
      bo model = (bo) ArgumentPacker.resolveField(4957814271097950754L, ref).get(owner);
      Object[] args = ArgumentPacker.pack(argKey,
          ArgumentPacker.resolveField(4912080037682723768L, ref).get(null),
          (Consumer<com.intellij.ide.remote.proxy.X>) update -> {
        try {
          long lambdaKey = 140542978212927L;
          long flagArgKey = lambdaKey ^ 0x2a5946f83f0cL;
          long showArgKey = lambdaKey ^ 0x6a93dc04e9ffL;
          long valueArgKey = lambdaKey ^ 0x65cbc7a4407dL;
          com.intellij.ide.v.r[] lambdaGuard = I.b();
          handled: {
            Object value;
            valueReady: {
              IllegalArgumentException e5;
              fetchValue: {
                IllegalArgumentException e6;
                IllegalArgumentException e7;
                wrapC: {
                  IllegalArgumentException e8;
                  wrapB: {
                    IllegalArgumentException e9;
                    wrapA: {
                      try {
                        value = update;
                        if (lambdaGuard != null) {
                          break valueReady;
                        }
                        Object[] callArgs = ArgumentPacker.pack(flagArgKey);
                        Method callMethod = ArgumentPacker.resolveMethod(-4157195372626575689L, lambdaKey);
                        Object receiver = value;
                        boolean booleanValue;
                        try {
                          booleanValue = (Boolean) callMethod.invoke(receiver, callArgs);
                        } catch (InvocationTargetException e10) {
                          throw e10.getTargetException();
                        }
                        if (!booleanValue) {
                          break fetchValue;
                        }
                      } catch (IllegalArgumentException e10) {
                        try {
                          throw a(e10);
                        } catch (IllegalArgumentException e11) {
                          e9 = e11;
                          break wrapA;
                        }
                      }
                      i target;
                      targetReady: {
                        showMain: {
                          try {
                            try {
                              target = this;
                              if (lambdaGuard != null) {
                                break targetReady;
                              }
                            } catch (IllegalArgumentException e10) {
                              e9 = e10;
                              break wrapA;
                            }
                            if ((JComponent) ArgumentPacker.resolveField(-4602918798995292622L, lambdaKey).get(target) == null) {
                              break showMain;
                            }
                          } catch (IllegalArgumentException e10) {
                            e8 = e10;
                            break wrapB;
                          }
                          try {
                            try {
                              Object[] callArgs = ArgumentPacker.pack(showArgKey, this, layout,
                                  b(-1236645450 - -15875, 1236645450 - 30117, (int) lambdaKey),
                                  ArgumentPacker.resolveField(-4602918798995292622L, lambdaKey).get(this),
                                  ArgumentPacker.resolveField(-4602536880172134583L, lambdaKey).getBoolean(this));
                              Method callMethod = ArgumentPacker.resolveMethod(-4602681410026569899L, lambdaKey);
                              try {
                                callMethod.invoke(null, callArgs);
                              } catch (InvocationTargetException e10) {
                                throw e10.getTargetException();
                              }
                              if (lambdaGuard == null) {
                                break handled;
                              }
                            } catch (IllegalArgumentException e10) {
                              e6 = e10;
                              break wrapC;
                            }
                          } catch (IllegalArgumentException e10) {
                            e7 = e10;
                            throw a(e7);
                          }
                        }
                        try {
                          target = this;
                        } catch (IllegalArgumentException e10) {
                          e7 = e10;
                          throw a(e7);
                        }
                      }
                      String name = ((com.intellij.ide.async.I.T) ArgumentPacker.resolveField(-4144531162227293838L,
                          lambdaKey).get(null)).name();
                      JBPanel panel = (JBPanel) ArgumentPacker.resolveField(-4602434772750771668L, lambdaKey).get(this);
                      boolean flag = ArgumentPacker.resolveField(-4602536880172134583L, lambdaKey).getBoolean(this);
                      JBPanel panelArg = panel;
                      String nameArg = name;
                      CardLayout layoutArg = layout;
                      i targetArg = target;
                      try {
                        Object[] callArgs = ArgumentPacker.pack(showArgKey, targetArg, layoutArg, nameArg,
                            panelArg, flag);
                        Method callMethod = ArgumentPacker.resolveMethod(-4602681410026569899L, lambdaKey);
                        try {
                          callMethod.invoke(null, callArgs);
                        } catch (InvocationTargetException e10) {
                          throw e10.getTargetException();
                        }
                        if (lambdaGuard != null) {
                          break fetchValue;
                        }
                        break handled;
                      } catch (IllegalArgumentException e10) {
                        e5 = e10;
                        throw a(e5);
                      }
                    }
                    try {
                      throw a(e9);
                    } catch (IllegalArgumentException e10) {
                      e8 = e10;
                    }
                  }
                  try {
                    throw a(e8);
                  } catch (IllegalArgumentException e9) {
                    e6 = e9;
                  }
                }
                try {
                  throw a(e6);
                } catch (IllegalArgumentException e8) {
                  e7 = e8;
                }
                throw a(e7);
              }
              try {
                Object[] callArgs = ArgumentPacker.pack(valueArgKey);
                Method callMethod = ArgumentPacker.resolveMethod(-4156980806972087319L, lambdaKey);
                try {
                  value = (Object) callMethod.invoke(update, callArgs);
                  break valueReady;
                } catch (InvocationTargetException e6) {
                  throw e6.getTargetException();
                }
              } catch (IllegalArgumentException e6) {
                e5 = e6;
              }
              throw a(e5);
            }
            com.intellij.ide.async.I.T cardId = (com.intellij.ide.async.I.T) value;
            IllegalArgumentException e5;
            IllegalArgumentException e6;
            wrapF: {
              IllegalArgumentException e7;
              wrapE: {
                IllegalArgumentException e8;
                wrapD: {
                  secondCase: {
                    IllegalArgumentException e9;
                    wrapFirst: {
                      try {
                        if (cardId == null) {
                          break handled;
                        }
                        switch (((int[]) ArgumentPacker.resolveField(-4602803662407145856L, lambdaKey)
                            .get(null))[cardId.ordinal()]) {
                          case 1:
                            break;
                          case 2:
                            break secondCase;
                          default:
                            break handled;
                        }
                      } catch (IllegalArgumentException e10) {
                        try {
                          throw a(e10);
                        } catch (IllegalArgumentException e11) {
                          e9 = e11;
                          break wrapFirst;
                        }
                      }
                      try {
                        try {
                          Object[] callArgs = ArgumentPacker.pack(showArgKey, this, layout,
                              ((com.intellij.ide.async.I.T) ArgumentPacker.resolveField(-4144531162227293838L,
                              lambdaKey).get(null)).name(),
                              ArgumentPacker.resolveField(-4602434772750771668L, lambdaKey).get(this),
                              ArgumentPacker.resolveField(-4602536880172134583L, lambdaKey).getBoolean(this));
                          Method callMethod = ArgumentPacker.resolveMethod(-4602681410026569899L, lambdaKey);
                          try {
                            callMethod.invoke(null, callArgs);
                          } catch (InvocationTargetException e10) {
                            throw e10.getTargetException();
                          }
                          if (lambdaGuard != null) {
                            break secondCase;
                          }
                          break handled;
                        } catch (IllegalArgumentException e10) {
                          e9 = e10;
                        }
                      } catch (IllegalArgumentException e10) {
                        e8 = e10;
                        break wrapD;
                      }
                    }
                    try {
                      throw a(e9);
                    } catch (IllegalArgumentException e10) {
                      e8 = e10;
                      break wrapD;
                    }
                  }
                  i target;
                  secondTargetReady: {
                    secondShowMain: {
                      try {
                        try {
                          target = this;
                          if (lambdaGuard != null) {
                            break secondTargetReady;
                          }
                        } catch (IllegalArgumentException e9) {
                          e8 = e9;
                          break wrapD;
                        }
                        if ((JComponent) ArgumentPacker.resolveField(-4602835164616329688L, lambdaKey).get(target)
                            == (JBPanel) ArgumentPacker.resolveField(-4602434772750771668L, lambdaKey).get(this)) {
                          break secondShowMain;
                        }
                      } catch (IllegalArgumentException e9) {
                        e7 = e9;
                        break wrapE;
                      }
                      try {
                        try {
                          Object[] callArgs = ArgumentPacker.pack(showArgKey, this, layout,
                              ((com.intellij.ide.async.I.T) ArgumentPacker.resolveField(-4144882511690168807L,
                              lambdaKey).get(null)).name(),
                              ArgumentPacker.resolveField(-4602835164616329688L, lambdaKey).get(this),
                              ArgumentPacker.resolveField(-4602536880172134583L, lambdaKey).getBoolean(this));
                          Method callMethod = ArgumentPacker.resolveMethod(-4602681410026569899L, lambdaKey);
                          try {
                            callMethod.invoke(null, callArgs);
                          } catch (InvocationTargetException e9) {
                            throw e9.getTargetException();
                          }
                          if (lambdaGuard == null) {
                            break handled;
                          }
                        } catch (IllegalArgumentException e9) {
                          e5 = e9;
                          break wrapF;
                        }
                      } catch (IllegalArgumentException e9) {
                        e6 = e9;
                        throw a(e6);
                      }
                    }
                    try {
                      target = this;
                    } catch (IllegalArgumentException e9) {
                      e6 = e9;
                      throw a(e6);
                    }
                  }
                  String name = ((com.intellij.ide.async.I.T) ArgumentPacker.resolveField(-4144531162227293838L,
                      lambdaKey).get(null)).name();
                  JBPanel panel = (JBPanel) ArgumentPacker.resolveField(-4602434772750771668L, lambdaKey).get(this);
                  boolean flag = ArgumentPacker.resolveField(-4602536880172134583L, lambdaKey).getBoolean(this);
                  JBPanel panelArg = panel;
                  String nameArg = name;
                  CardLayout layoutArg = layout;
                  i targetArg = target;
                  Object[] callArgs = ArgumentPacker.pack(showArgKey, targetArg, layoutArg, nameArg,
                      panelArg, flag);
                  Method callMethod = ArgumentPacker.resolveMethod(-4602681410026569899L, lambdaKey);
                  try {
                    callMethod.invoke(null, callArgs);
                    break handled;
                  } catch (InvocationTargetException e9) {
                    throw e9.getTargetException();
                  }
                }
                try {
                  throw a(e8);
                } catch (IllegalArgumentException e9) {
                  e7 = e9;
                }
              }
              try {
                throw a(e7);
              } catch (IllegalArgumentException e8) {
                e5 = e8;
              }
            }
            try {
              throw a(e5);
            } catch (IllegalArgumentException e7) {
              e6 = e7;
            }
            throw a(e6);
          }
          Consumer listener;
          listenerReady: {
            IllegalArgumentException e5;
            try {
              listener = (Consumer) ArgumentPacker.resolveField(-4603153546165862371L, lambdaKey).get(this);
              if (lambdaGuard != null) {
                break listenerReady;
              }
              if (listener == null) {
                return;
              }
            } catch (IllegalArgumentException e6) {
              try {
                throw a(e6);
              } catch (IllegalArgumentException e7) {
                e5 = e7;
                throw a(e5);
              }
            }
            try {
              listener = (Consumer) ArgumentPacker.resolveField(-4603153546165862371L, lambdaKey).get(this);
              break listenerReady;
            } catch (IllegalArgumentException e6) {
              e5 = e6;
            }
            throw a(e5);
          }
          Object[] callArgs = ArgumentPacker.pack(update);
          Method callMethod = ArgumentPacker.resolveMethod(-4230250134345499737L, lambdaKey);
          Consumer listenerArg = listener;
          try {
            callMethod.invoke(listenerArg, callArgs);
            return;
          } catch (InvocationTargetException e5) {
            throw e5.getTargetException();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      });
      Method method = ArgumentPacker.resolveMethod(4914101769434063547L, ref);
      try {
        method.invoke(model, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Shows the named card, or otherwise replaces the panel's content with the given component.
   */
  private static void b(@NotNull long key,
                        @NotNull JComponent panel,
                        @NotNull CardLayout layout,
                        @NotNull String id,
                        @NotNull JComponent newPanel,
                        boolean animated) {
    try {
      com.intellij.ide.v.r[] guard = I.b();
      IllegalArgumentException e;
      try {
        if (key <= 0L) {
          return;
        }
        if (animated) {
          layout.show(panel, id);
          if (guard == null) {
            return;
          }
        }
      } catch (IllegalArgumentException e1) {
        try {
          throw a(e1);
        } catch (IllegalArgumentException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        panel.removeAll();
        panel.add(id, newPanel);
        panel.revalidate();
        panel.repaint();
        return;
      } catch (IllegalArgumentException e1) {
        e = e1;
      }
      throw a(e);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static IllegalArgumentException a(IllegalArgumentException e) {
    return e;
  }

  /**
   * Decodes the string at the index derived from the arguments and caches it.
   */
  private static String b(int id, int keyBits, int salt) {
    int index = (id ^ salt ^ 0x4387) & 0xffff;
    if (g[index] == null) {
      char[] chars = e[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 108; break;
        case 1: seed = 60; break;
        case 2: seed = 72; break;
        case 3: seed = 199; break;
        case 4: seed = 51; break;
        case 5: seed = 236; break;
        case 6: seed = 167; break;
        case 7: seed = 75; break;
        case 8: seed = 214; break;
        case 9: seed = 112; break;
        case 10: seed = 219; break;
        case 11: seed = 203; break;
        case 12: seed = 250; break;
        case 13: seed = 144; break;
        case 14: seed = 5; break;
        case 15: seed = 62; break;
        case 16: seed = 116; break;
        case 17: seed = 39; break;
        case 18: seed = 29; break;
        case 19: seed = 140; break;
        case 20: seed = 152; break;
        case 21: seed = 99; break;
        case 22: seed = 184; break;
        case 23: seed = 7; break;
        case 24: seed = 129; break;
        case 25: seed = 20; break;
        case 26: seed = 1; break;
        case 27: seed = 44; break;
        case 28: seed = 133; break;
        case 29: seed = 251; break;
        case 30: seed = 95; break;
        case 31: seed = 177; break;
        case 32: seed = 180; break;
        case 33: seed = 142; break;
        case 34: seed = 158; break;
        case 35: seed = 24; break;
        case 36: seed = 35; break;
        case 37: seed = 139; break;
        case 38: seed = 48; break;
        case 39: seed = 0; break;
        case 40: seed = 109; break;
        case 41: seed = 21; break;
        case 42: seed = 127; break;
        case 43: seed = 151; break;
        case 44: seed = 197; break;
        case 45: seed = 2; break;
        case 46: seed = 78; break;
        case 47: seed = 3; break;
        case 48: seed = 186; break;
        case 49: seed = 201; break;
        case 50: seed = 137; break;
        case 51: seed = 143; break;
        case 52: seed = 242; break;
        case 53: seed = 126; break;
        case 54: seed = 91; break;
        case 55: seed = 194; break;
        case 56: seed = 41; break;
        case 57: seed = 130; break;
        case 58: seed = 123; break;
        case 59: seed = 16; break;
        case 60: seed = 96; break;
        case 61: seed = 120; break;
        case 62: seed = 195; break;
        case 63: seed = 90; break;
        case 64: seed = 125; break;
        case 65: seed = 63; break;
        case 66: seed = 122; break;
        case 67: seed = 234; break;
        case 68: seed = 64; break;
        case 69: seed = 161; break;
        case 70: seed = 46; break;
        case 71: seed = 196; break;
        case 72: seed = 59; break;
        case 73: seed = 172; break;
        case 74: seed = 205; break;
        case 75: seed = 181; break;
        case 76: seed = 23; break;
        case 77: seed = 244; break;
        case 78: seed = 4; break;
        case 79: seed = 114; break;
        case 80: seed = 147; break;
        case 81: seed = 190; break;
        case 82: seed = 22; break;
        case 83: seed = 198; break;
        case 84: seed = 52; break;
        case 85: seed = 155; break;
        case 86: seed = 160; break;
        case 87: seed = 182; break;
        case 88: seed = 12; break;
        case 89: seed = 18; break;
        case 90: seed = 150; break;
        case 91: seed = 6; break;
        case 92: seed = 224; break;
        case 93: seed = 233; break;
        case 94: seed = 255; break;
        case 95: seed = 19; break;
        case 96: seed = 187; break;
        case 97: seed = 81; break;
        case 98: seed = 61; break;
        case 99: seed = 94; break;
        case 100: seed = 249; break;
        case 101: seed = 149; break;
        case 102: seed = 170; break;
        case 103: seed = 54; break;
        case 104: seed = 202; break;
        case 105: seed = 252; break;
        case 106: seed = 159; break;
        case 107: seed = 45; break;
        case 108: seed = 80; break;
        case 109: seed = 240; break;
        case 110: seed = 97; break;
        case 111: seed = 131; break;
        case 112: seed = 76; break;
        case 113: seed = 169; break;
        case 114: seed = 173; break;
        case 115: seed = 56; break;
        case 116: seed = 124; break;
        case 117: seed = 200; break;
        case 118: seed = 183; break;
        case 119: seed = 136; break;
        case 120: seed = 74; break;
        case 121: seed = 145; break;
        case 122: seed = 132; break;
        case 123: seed = 87; break;
        case 124: seed = 223; break;
        case 125: seed = 9; break;
        case 126: seed = 162; break;
        case 127: seed = 238; break;
        case 128: seed = 31; break;
        case 129: seed = 117; break;
        case 130: seed = 204; break;
        case 131: seed = 189; break;
        case 132: seed = 71; break;
        case 133: seed = 206; break;
        case 134: seed = 178; break;
        case 135: seed = 102; break;
        case 136: seed = 8; break;
        case 137: seed = 208; break;
        case 138: seed = 168; break;
        case 139: seed = 100; break;
        case 140: seed = 67; break;
        case 141: seed = 218; break;
        case 142: seed = 17; break;
        case 143: seed = 239; break;
        case 144: seed = 55; break;
        case 145: seed = 148; break;
        case 146: seed = 243; break;
        case 147: seed = 211; break;
        case 148: seed = 210; break;
        case 149: seed = 134; break;
        case 150: seed = 93; break;
        case 151: seed = 215; break;
        case 152: seed = 247; break;
        case 153: seed = 248; break;
        case 154: seed = 13; break;
        case 155: seed = 11; break;
        case 156: seed = 70; break;
        case 157: seed = 33; break;
        case 158: seed = 164; break;
        case 159: seed = 86; break;
        case 160: seed = 40; break;
        case 161: seed = 146; break;
        case 162: seed = 68; break;
        case 163: seed = 58; break;
        case 164: seed = 84; break;
        case 165: seed = 25; break;
        case 166: seed = 216; break;
        case 167: seed = 15; break;
        case 168: seed = 85; break;
        case 169: seed = 30; break;
        case 170: seed = 118; break;
        case 171: seed = 32; break;
        case 172: seed = 89; break;
        case 173: seed = 105; break;
        case 174: seed = 119; break;
        case 175: seed = 27; break;
        case 176: seed = 53; break;
        case 177: seed = 175; break;
        case 178: seed = 176; break;
        case 179: seed = 156; break;
        case 180: seed = 226; break;
        case 181: seed = 222; break;
        case 182: seed = 245; break;
        case 183: seed = 246; break;
        case 184: seed = 50; break;
        case 185: seed = 83; break;
        case 186: seed = 217; break;
        case 187: seed = 254; break;
        case 188: seed = 138; break;
        case 189: seed = 111; break;
        case 190: seed = 88; break;
        case 191: seed = 14; break;
        case 192: seed = 165; break;
        case 193: seed = 141; break;
        case 194: seed = 153; break;
        case 195: seed = 26; break;
        case 196: seed = 66; break;
        case 197: seed = 92; break;
        case 198: seed = 49; break;
        case 199: seed = 230; break;
        case 200: seed = 28; break;
        case 201: seed = 98; break;
        case 202: seed = 185; break;
        case 203: seed = 43; break;
        case 204: seed = 228; break;
        case 205: seed = 115; break;
        case 206: seed = 73; break;
        case 207: seed = 77; break;
        case 208: seed = 174; break;
        case 209: seed = 106; break;
        case 210: seed = 107; break;
        case 211: seed = 34; break;
        case 212: seed = 42; break;
        case 213: seed = 104; break;
        case 214: seed = 193; break;
        case 215: seed = 157; break;
        case 216: seed = 65; break;
        case 217: seed = 220; break;
        case 218: seed = 227; break;
        case 219: seed = 110; break;
        case 220: seed = 37; break;
        case 221: seed = 57; break;
        case 222: seed = 232; break;
        case 223: seed = 209; break;
        case 224: seed = 179; break;
        case 225: seed = 166; break;
        case 226: seed = 36; break;
        case 227: seed = 191; break;
        case 228: seed = 103; break;
        case 229: seed = 171; break;
        case 230: seed = 207; break;
        case 231: seed = 69; break;
        case 232: seed = 47; break;
        case 233: seed = 192; break;
        case 234: seed = 10; break;
        case 235: seed = 237; break;
        case 236: seed = 113; break;
        case 237: seed = 188; break;
        case 238: seed = 212; break;
        case 239: seed = 231; break;
        case 240: seed = 154; break;
        case 241: seed = 101; break;
        case 242: seed = 225; break;
        case 243: seed = 38; break;
        case 244: seed = 253; break;
        case 245: seed = 163; break;
        case 246: seed = 82; break;
        case 247: seed = 79; break;
        case 248: seed = 235; break;
        case 249: seed = 128; break;
        case 250: seed = 213; break;
        case 251: seed = 229; break;
        case 252: seed = 121; break;
        case 253: seed = 241; break;
        case 254: seed = 221; break;
        default: seed = 135; break;
      }
      int seedValue = seed;
      int key;
      int evenKey = ((key = keyBits ^ salt) & 0xff) - seedValue;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((key & 0xffff) >>> 8) - seedValue;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      g[index] = new String(chars).intern();
    }
    return g[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
