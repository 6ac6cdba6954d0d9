package com.intellij.ide.consent;

import com.intellij.ide.remote.proxy.ModelBinding;
import com.intellij.ide.dialogs.AssetDescriptor;
import com.intellij.ide.remote.ConnectionFactory;
import com.intellij.ide.remote.ModelHandle;
import com.intellij.ide.remote.ProgressHandle;
import com.intellij.ide.remote.SessionContext;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.blake2b.ClientModel;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteSession implements ClientSettings {
  final Collection<Source> sources = new ArrayList<>();
  final Collection<Listener> listeners = new ArrayList<>();
  private final SessionContext context;
  private SessionState state;
  private final ConnectionFactory connector;
  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encrypted string table.
  static {
    String[] table = new String[4];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '*';
    int position = -1;
    outer:
    while (true) {
      int seed = 71;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int cursor = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentSeed = seed;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (limit <= cursor) {
              String decoded = new String(buffer).intern();
              switch (currentStage) {
                case 0:
                  table[count++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  encryptedStrings = table;
                  decodedStrings = new String[4];
                  break outer;
                default:
                  table[count++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue outer;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u001b';
                  position = -1;
                  break;
              }
              seed = 20;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorSeed = currentSeed;
          char[] target = buffer;
          int slot = cursor;
          while (true) {
            char current = target[slot];
            int mask;
            switch (cursor % 7) {
              case 0:
                mask = 14;
                break;
              case 1:
                mask = 37;
                break;
              case 2:
                mask = 110;
                break;
              case 3:
                mask = 58;
                break;
              case 4:
                mask = 32;
                break;
              case 5:
                mask = 124;
                break;
              default:
                mask = 58;
                break;
            }
            target[slot] = (char) (current ^ (xorSeed ^ mask));
            cursor++;
            if (currentSeed != 0) {
              ready = 1;
              break;
            }
            xorSeed = currentSeed;
            target = buffer;
            slot = currentSeed;
          }
        }
      }
    }
  }

  public RemoteSession(
    SessionContext context,
    ConnectionFactory connector
  ) {
    this.context = context;
    this.connector = connector;
  }

  @Override
  @NotNull
  public CompletableFuture connect(
    long n) {
    try {
      long argumentKey = n ^ 0x1da4a1ecfd2bL;
      try {
        Object endpoint = ArgumentPacker.resolveField(-4246799292656699316L, n).get(this);
        Object[] objs = ArgumentPacker.pack(argumentKey);
        Method m = ArgumentPacker.resolveMethod(-4247742018462080130L, n);
        CompletableFuture future;
        try {
          future = (CompletableFuture) m.invoke(endpoint, objs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (n >= 0L && future == null) {
          Object[] failObjs = ArgumentPacker.pack(0);
          Method failMethod = ArgumentPacker.resolveMethod(-4246588717031138961L, n);
          try {
            failMethod.invoke(null, failObjs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void initialize(
    long n,
    ClientModel model
  ) {
    try {
      long prepareKey = n ^ 0x5548410219a4L;
      long nameKey = n ^ 0x154b0e01ff4dL;
      long connectKey = n ^ 0x10dbb347d757L;
      int connectKeyHigh = (int) (connectKey >>> 48);
      int connectKeyMiddle = (int) (connectKey << 16 >>> 48);
      int connectKeyLow = (int) (connectKey << 32 >>> 32);
      long startKey = n ^ 0x67fe0b267787L;
      String[] flags = CardId.flags();
      Object[] objs = ArgumentPacker.pack(prepareKey);
      Method m = ArgumentPacker.resolveMethod(5213125029620897920L, n);
      try {
        m.invoke(this, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String name;
      Object[] nameObjs = flags;
      if (n > 0L && nameObjs == null && model == null) {
        name = null;
      } else {
        if (n > 0L) {
          nameObjs = ArgumentPacker.pack(nameKey);
        }
        Method nameMethod = ArgumentPacker.resolveMethod(5214401788950074542L, n);
        try {
          name = (String) nameMethod.invoke(model, nameObjs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object factory = ArgumentPacker.resolveField(5214909531009430787L, n).get(this);
      Object endpoint = ArgumentPacker.resolveField(5215166479237318018L, n).get(this);
      Object[] noObjs = ArgumentPacker.pack();
      Method extraMethod = ArgumentPacker.resolveMethod(5214991015150252363L, n);
      Object extra;
      try {
        extra = extraMethod.invoke(null, noObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] connectObjs = ArgumentPacker.pack(name, endpoint, (short) connectKeyHigh,
        (short) connectKeyMiddle, connectKeyLow, extra);
      Method connectMethod = ArgumentPacker.resolveMethod(5280382026162706697L, n);
      ModelHandle modelHandle;
      try {
        modelHandle = (ModelHandle) connectMethod.invoke(factory, connectObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ModelBinding binding = new ModelBinding(this, modelHandle);
      ArgumentPacker.resolveField(5214388455658212054L, n).set(this, binding);

      Object firstBinding = ArgumentPacker.resolveField(5214388455658212054L, n).get(this);
      Object firstMember = ArgumentPacker.resolveField(5214781045693842080L, n).get(firstBinding);
      Object[] firstObjs = ArgumentPacker.pack(ArgumentPacker.resolveField(5213164120468378913L,
        n).get(this));
      Method registerMethod = ArgumentPacker.resolveMethod(5214559062924161388L, n);
      try {
        registerMethod.invoke(firstMember, firstObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object secondBinding = ArgumentPacker.resolveField(5214388455658212054L, n).get(this);
      Object secondMember = ArgumentPacker.resolveField(5214837189711762528L, n).get(secondBinding);
      Object[] secondObjs = ArgumentPacker.pack(ArgumentPacker.resolveField(5212934514157183027L,
        n).get(this));
      Method registerMethodAgain = ArgumentPacker.resolveMethod(5214559062924161388L, n);
      try {
        registerMethodAgain.invoke(secondMember, secondObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object startBinding = ArgumentPacker.resolveField(5214388455658212054L, n).get(this);
      Object[] startObjs = ArgumentPacker.pack(startKey);
      Method startMethod = ArgumentPacker.resolveMethod(5214494604376579546L, n);
      try {
        startMethod.invoke(startBinding, startObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void scheduleInitialize(
    boolean clientOnly,
    @Nullable long status,
    @Nullable String bearerToken
  ) {
    try {
      Object[] objs = ArgumentPacker.pack(status ^ 0x75c20d4bb527L);
      Method m = ArgumentPacker.resolveMethod(-1955796911117437949L, status);
      try {
        m.invoke(this, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ExecutorService es = AppExecutorUtil.getAppExecutorService();
      Object[] taskObjs = ArgumentPacker.pack((Runnable) () -> {
        try {
          long value = 79910961756424L;
          long connectKey = value ^ 0x27d9d49db031L;
          Object binding = ArgumentPacker.resolveField(4180511546817038168L, value).get(this);
          Object connector = ArgumentPacker.resolveField(4180681603163912153L, value).get(this);
          Object[] noObjs = ArgumentPacker.pack();
          Method extraMethod = ArgumentPacker.resolveMethod(4180575472986161936L, value);
          Object extra;
          try {
            extra = extraMethod.invoke(null, noObjs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] connectObjs = ArgumentPacker.pack(null, connector, connectKey, extra);
          Method connectMethod = ArgumentPacker.resolveMethod(4180653705522132826L, value);
          ModelHandle modelHandle;
          try {
            modelHandle = (ModelHandle) connectMethod.invoke(binding, connectObjs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] waitObjs = ArgumentPacker.pack(1000L, TimeUnit.MILLISECONDS);
          Method waitMethod = ArgumentPacker.resolveMethod(4063855449279017001L, value);
          Object result;
          try {
            result = waitMethod.invoke(modelHandle, waitObjs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ProgressHandle progressHandle = (ProgressHandle) result;

          SwingUtilities.invokeLater(() -> {
            try {
              long uiValue = 72011727338934L;
              long listenerKey = uiValue ^ 0x657f50cb88c1L;
              long firstCallKey = uiValue ^ 0x53a1b6d94162L;
              long secondCallKey = uiValue ^ 0x8de86557911L;
              ClientListener clientListener =
                new ClientListener(this, progressHandle, clientOnly, listenerKey, bearerToken);

              Object firstMember = ArgumentPacker.resolveField(9132081668922455109L, uiValue).get(clientListener);
              Object[] firstObjs = ArgumentPacker.pack(ArgumentPacker.resolveField(9132690339770622916L,
                uiValue).get(this));
              Method registerMethod = ArgumentPacker.resolveMethod(9131296224096044937L, uiValue);
              try {
                registerMethod.invoke(firstMember, firstObjs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object secondMember = ArgumentPacker.resolveField(9132146196305617541L, uiValue).get(clientListener);
              Object[] secondObjs = ArgumentPacker.pack(ArgumentPacker.resolveField(9132495261863073494L,
                uiValue).get(this));
              Method registerMethodAgain = ArgumentPacker.resolveMethod(9131296224096044937L, uiValue);
              try {
                registerMethodAgain.invoke(secondMember, secondObjs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] firstCallObjs = ArgumentPacker.pack(firstCallKey);
              Method firstCallMethod = ArgumentPacker.resolveMethod(9131517048616700398L, uiValue);
              try {
                firstCallMethod.invoke(clientListener, firstCallObjs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] secondCallObjs = ArgumentPacker.pack(secondCallKey);
              Method secondCallMethod = ArgumentPacker.resolveMethod(9126071374609236017L, uiValue);
              try {
                secondCallMethod.invoke(clientListener, secondCallObjs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              ArgumentPacker.resolveField(9131064684984204339L, uiValue).set(this, clientListener);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method submitMethod = ArgumentPacker.resolveMethod(-1867519424240235613L, status);
      try {
        submitMethod.invoke(es, taskObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void dispose(
    long n
  ) {
    try {
      long checkKey = n ^ 0xf134b93e981L;
      int checkKeyHigh = (int) (checkKey >>> 48);
      int checkKeyMiddle = (int) (checkKey << 16 >>> 48);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      long closeKey = n ^ 0x7c62e64f8782L;
      String[] flags = CardId.flags();
      SessionState current = (SessionState) ArgumentPacker.resolveField(5906875411943773042L, n).get(this);

      if (flags == null) {
        if (current == null) {
          return;
        }
        Object firstState = ArgumentPacker.resolveField(5906875411943773042L, n).get(this);
        Object firstMember = ArgumentPacker.resolveField(5907257006863391492L, n).get(firstState);
        Object[] firstObjs = ArgumentPacker.pack(ArgumentPacker.resolveField(5907795195295321221L,
          n).get(this));
        Method removeMethod = ArgumentPacker.resolveMethod(5906524242210729600L, n);
        try {
          removeMethod.invoke(firstMember, firstObjs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object secondState = ArgumentPacker.resolveField(5906875411943773042L, n).get(this);
        Object secondMember = ArgumentPacker.resolveField(5907182858753412548L, n).get(secondState);
        Object[] secondObjs = ArgumentPacker.pack(ArgumentPacker.resolveField(5907672789186541975L,
          n).get(this));
        Method removeMethodAgain = ArgumentPacker.resolveMethod(5906524242210729600L, n);
        try {
          removeMethodAgain.invoke(secondMember, secondObjs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        current = (SessionState) ArgumentPacker.resolveField(5906875411943773042L, n).get(this);
      }

      Object[] closeObjs = flags;
      if (n >= 0L) {
        if (closeObjs == null) {
          Object[] checkObjs = ArgumentPacker.pack((short) checkKeyHigh, (short) checkKeyMiddle, checkKeyLow);
          Method checkMethod = ArgumentPacker.resolveMethod(5906592071954737628L, n);
          boolean done;
          try {
            done = (Boolean) checkMethod.invoke(current, checkObjs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (done) {
            return;
          }
          current = (SessionState) ArgumentPacker.resolveField(5906875411943773042L, n).get(this);
        }
        closeObjs = ArgumentPacker.pack(closeKey);
      }

      Method closeMethod = ArgumentPacker.resolveMethod(5906662984694654076L, n);
      try {
        closeMethod.invoke(current, closeObjs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void notifyListeners(
    long n) {
    try {
      long argumentKey = n ^ 0x33ac81b242bfL;
      Object target = ArgumentPacker.resolveField(-5499651263686816015L, n).get(this);
      Object[] objs = ArgumentPacker.pack(argumentKey);
      Method m = ArgumentPacker.resolveMethod(-5591433006069800156L, n);
      try {
        m.invoke(target, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Collection) ArgumentPacker.resolveField(-5500401598613770541L, n).get(this))
        .forEach((Consumer<Listener>) listener -> {
          try {
            long value = 30290149764533L;
            long stateKey = value ^ 0x2809a3ed679fL;
            Object[] stateObjs = ArgumentPacker.pack((short) (int) (stateKey >>> 48),
              (short) (int) (stateKey << 16 >>> 48), (int) (stateKey << 32 >>> 32));
            Method stateMethod = ArgumentPacker.resolveMethod(-1250437110649812698L, value);
            Object resolved;
            try {
              resolved = stateMethod.invoke(this, stateObjs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] notifyObjs = ArgumentPacker.pack(resolved);
            Method notifyMethod = ArgumentPacker.resolveMethod(-1250466342743442596L, value);
            try {
              notifyMethod.invoke(listener, notifyObjs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CardId resolveState(
    short a,
    short b,
    int c
  ) {
    try {
      long value = (long) a << 48 | (long) b << 48 >>> 16 | (long) c << 32 >>> 32;
      long argumentKey = value ^ 0x6286edf79a95L;
      try {
        Object[] objs = ArgumentPacker.pack(argumentKey);
        Method m = ArgumentPacker.resolveMethod(-8563796814173806389L, value);
        Object settings;
        try {
          settings = m.invoke(this, objs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noObjs = ArgumentPacker.pack();
        Method nameMethod = ArgumentPacker.resolveMethod(-8378291745984511092L, value);
        String name;
        try {
          name = (String) nameMethod.invoke(settings, noObjs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (name == null) {
          return (CardId) ArgumentPacker.resolveField(-8615695553665331353L, value).get(null);
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      return (CardId) ArgumentPacker.resolveField(-8615624648924542964L, value).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  public AssetDescriptor getSettings(
    long n) {
    try {
      long argumentKey = n ^ 0x93fc84fbe1cL;
      try {
        Object target = ArgumentPacker.resolveField(1419531860165848815L, n).get(this);
        Object[] objs = ArgumentPacker.pack(argumentKey);
        Method m = ArgumentPacker.resolveMethod(1238306556339307357L, n);
        AssetDescriptor descriptor;
        try {
          descriptor = (AssetDescriptor) m.invoke(target, objs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (n > 0L && descriptor == null) {
          Object[] failObjs = ArgumentPacker.pack(1);
          Method failMethod = ArgumentPacker.resolveMethod(1419320184681041868L, n);
          try {
            failMethod.invoke(null, failObjs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return descriptor;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void addSource(
    Source value,
    long r
  ) {
    try {
      Object target = ArgumentPacker.resolveField(-5630025680534791755L, r).get(this);
      Object[] objs = ArgumentPacker.pack(value);
      Method m = ArgumentPacker.resolveMethod(-5693948970485737512L, r);
      try {
        m.invoke(target, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void removeSource(
    Source value,
    long r
  ) {
    try {
      Object target = ArgumentPacker.resolveField(5309788482019156443L, r).get(this);
      Object[] objs = ArgumentPacker.pack(value);
      Method m = ArgumentPacker.resolveMethod(5234187448067017127L, r);
      try {
        m.invoke(target, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void addListener(
    long r,
    Listener listener
  ) {
    try {
      Object target = ArgumentPacker.resolveField(8365309589828954478L, r).get(this);
      Object[] objs = ArgumentPacker.pack(listener);
      Method m = ArgumentPacker.resolveMethod(8444912695720071697L, r);
      try {
        m.invoke(target, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void removeListener(
    Listener listener,
    long r
  ) {
    try {
      Object target = ArgumentPacker.resolveField(2666370708671051897L, r).get(this);
      Object[] objs = ArgumentPacker.pack(listener);
      Method m = ArgumentPacker.resolveMethod(2599582775381828887L, r);
      try {
        m.invoke(target, objs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void fail(
    int id
  ) {
    long n = 2797680140379L;
    String[] flags = CardId.flags();
    String format = decodeString(-1656462660 - -14873, 1656462660 - 26074, (int) n);
    Object[] objs = new Object[2];
    objs[0] = decodeString(-1656462660 - -14872, 1656462660 - 9743, (int) n);

    if (flags == null) {
      switch (id) {
        case 1:
          objs[1] = decodeString(-1656462660 - -14874, -1656462660 - -12078, (int) n);
          break;
        default:
          objs[1] = decodeString(-1656462660 - -14875, 1656462660 - 20405, (int) n);
          if (flags != null) {
            objs[1] = decodeString(-1656462660 - -14874, -1656462660 - -12078, (int) n);
          }
          break;
      }
    }

    String value = String.format(format, objs);
    throw new IllegalStateException(value);
  }

  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decrypts the string in the given table slot and caches the result.
  private static String decodeString(
    int manipulated,
    int bias,
    int seed) {
    int index = (manipulated ^ seed ^ 0xffffbc8e) & 0xffff;

    if (decodedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int bytes;

      switch (chars[0] & 0xff) {
        case 0:
          bytes = 67;
          break;
        case 1:
          bytes = 11;
          break;
        case 2:
          bytes = 239;
          break;
        case 3:
          bytes = 211;
          break;
        case 4:
          bytes = 29;
          break;
        case 5:
          bytes = 99;
          break;
        case 6:
          bytes = 175;
          break;
        case 7:
          bytes = 6;
          break;
        case 8:
          bytes = 57;
          break;
        case 9:
          bytes = 26;
          break;
        case 10:
          bytes = 103;
          break;
        case 11:
          bytes = 1;
          break;
        case 12:
          bytes = 43;
          break;
        case 13:
          bytes = 225;
          break;
        case 14:
          bytes = 62;
          break;
        case 15:
          bytes = 117;
          break;
        case 16:
          bytes = 32;
          break;
        case 17:
          bytes = 144;
          break;
        case 18:
          bytes = 77;
          break;
        case 19:
          bytes = 36;
          break;
        case 20:
          bytes = 151;
          break;
        case 21:
          bytes = 248;
          break;
        case 22:
          bytes = 94;
          break;
        case 23:
          bytes = 153;
          break;
        case 24:
          bytes = 164;
          break;
        case 25:
          bytes = 140;
          break;
        case 26:
          bytes = 59;
          break;
        case 27:
          bytes = 96;
          break;
        case 28:
          bytes = 233;
          break;
        case 29:
          bytes = 219;
          break;
        case 30:
          bytes = 249;
          break;
        case 31:
          bytes = 189;
          break;
        case 32:
          bytes = 13;
          break;
        case 33:
          bytes = 17;
          break;
        case 34:
          bytes = 238;
          break;
        case 35:
          bytes = 31;
          break;
        case 36:
          bytes = 12;
          break;
        case 37:
          bytes = 171;
          break;
        case 38:
          bytes = 166;
          break;
        case 39:
          bytes = 181;
          break;
        case 40:
          bytes = 69;
          break;
        case 41:
          bytes = 78;
          break;
        case 42:
          bytes = 157;
          break;
        case 43:
          bytes = 90;
          break;
        case 44:
          bytes = 101;
          break;
        case 45:
          bytes = 119;
          break;
        case 46:
          bytes = 222;
          break;
        case 47:
          bytes = 197;
          break;
        case 48:
          bytes = 178;
          break;
        case 49:
          bytes = 170;
          break;
        case 50:
          bytes = 70;
          break;
        case 51:
          bytes = 107;
          break;
        case 52:
          bytes = 130;
          break;
        case 53:
          bytes = 229;
          break;
        case 54:
          bytes = 185;
          break;
        case 55:
          bytes = 85;
          break;
        case 56:
          bytes = 97;
          break;
        case 57:
          bytes = 244;
          break;
        case 58:
          bytes = 202;
          break;
        case 59:
          bytes = 174;
          break;
        case 60:
          bytes = 38;
          break;
        case 61:
          bytes = 201;
          break;
        case 62:
          bytes = 100;
          break;
        case 63:
          bytes = 254;
          break;
        case 64:
          bytes = 4;
          break;
        case 65:
          bytes = 210;
          break;
        case 66:
          bytes = 177;
          break;
        case 67:
          bytes = 131;
          break;
        case 68:
          bytes = 243;
          break;
        case 69:
          bytes = 162;
          break;
        case 70:
          bytes = 20;
          break;
        case 71:
          bytes = 149;
          break;
        case 72:
          bytes = 237;
          break;
        case 73:
          bytes = 25;
          break;
        case 74:
          bytes = 167;
          break;
        case 75:
          bytes = 214;
          break;
        case 76:
          bytes = 245;
          break;
        case 77:
          bytes = 109;
          break;
        case 78:
          bytes = 180;
          break;
        case 79:
          bytes = 30;
          break;
        case 80:
          bytes = 223;
          break;
        case 81:
          bytes = 134;
          break;
        case 82:
          bytes = 159;
          break;
        case 83:
          bytes = 44;
          break;
        case 84:
          bytes = 176;
          break;
        case 85:
          bytes = 87;
          break;
        case 86:
          bytes = 5;
          break;
        case 87:
          bytes = 91;
          break;
        case 88:
          bytes = 27;
          break;
        case 89:
          bytes = 41;
          break;
        case 90:
          bytes = 132;
          break;
        case 91:
          bytes = 37;
          break;
        case 92:
          bytes = 241;
          break;
        case 93:
          bytes = 72;
          break;
        case 94:
          bytes = 39;
          break;
        case 95:
          bytes = 115;
          break;
        case 96:
          bytes = 186;
          break;
        case 97:
          bytes = 14;
          break;
        case 98:
          bytes = 127;
          break;
        case 99:
          bytes = 122;
          break;
        case 100:
          bytes = 129;
          break;
        case 101:
          bytes = 46;
          break;
        case 102:
          bytes = 209;
          break;
        case 103:
          bytes = 146;
          break;
        case 104:
          bytes = 111;
          break;
        case 105:
          bytes = 172;
          break;
        case 106:
          bytes = 193;
          break;
        case 107:
          bytes = 123;
          break;
        case 108:
          bytes = 98;
          break;
        case 109:
          bytes = 34;
          break;
        case 110:
          bytes = 19;
          break;
        case 111:
          bytes = 236;
          break;
        case 112:
          bytes = 106;
          break;
        case 113:
          bytes = 141;
          break;
        case 114:
          bytes = 150;
          break;
        case 115:
          bytes = 182;
          break;
        case 116:
          bytes = 220;
          break;
        case 117:
          bytes = 42;
          break;
        case 118:
          bytes = 163;
          break;
        case 119:
          bytes = 133;
          break;
        case 120:
          bytes = 45;
          break;
        case 121:
          bytes = 124;
          break;
        case 122:
          bytes = 198;
          break;
        case 123:
          bytes = 199;
          break;
        case 124:
          bytes = 142;
          break;
        case 125:
          bytes = 0;
          break;
        case 126:
          bytes = 195;
          break;
        case 127:
          bytes = 161;
          break;
        case 128:
          bytes = 75;
          break;
        case 129:
          bytes = 179;
          break;
        case 130:
          bytes = 147;
          break;
        case 131:
          bytes = 79;
          break;
        case 132:
          bytes = 251;
          break;
        case 133:
          bytes = 102;
          break;
        case 134:
          bytes = 160;
          break;
        case 135:
          bytes = 15;
          break;
        case 136:
          bytes = 230;
          break;
        case 137:
          bytes = 235;
          break;
        case 138:
          bytes = 143;
          break;
        case 139:
          bytes = 200;
          break;
        case 140:
          bytes = 48;
          break;
        case 141:
          bytes = 73;
          break;
        case 142:
          bytes = 23;
          break;
        case 143:
          bytes = 240;
          break;
        case 144:
          bytes = 16;
          break;
        case 145:
          bytes = 232;
          break;
        case 146:
          bytes = 204;
          break;
        case 147:
          bytes = 226;
          break;
        case 148:
          bytes = 83;
          break;
        case 149:
          bytes = 58;
          break;
        case 150:
          bytes = 80;
          break;
        case 151:
          bytes = 125;
          break;
        case 152:
          bytes = 56;
          break;
        case 153:
          bytes = 183;
          break;
        case 154:
          bytes = 21;
          break;
        case 155:
          bytes = 120;
          break;
        case 156:
          bytes = 71;
          break;
        case 157:
          bytes = 66;
          break;
        case 158:
          bytes = 247;
          break;
        case 159:
          bytes = 139;
          break;
        case 160:
          bytes = 173;
          break;
        case 161:
          bytes = 65;
          break;
        case 162:
          bytes = 95;
          break;
        case 163:
          bytes = 196;
          break;
        case 164:
          bytes = 156;
          break;
        case 165:
          bytes = 9;
          break;
        case 166:
          bytes = 113;
          break;
        case 167:
          bytes = 190;
          break;
        case 168:
          bytes = 104;
          break;
        case 169:
          bytes = 212;
          break;
        case 170:
          bytes = 10;
          break;
        case 171:
          bytes = 169;
          break;
        case 172:
          bytes = 55;
          break;
        case 173:
          bytes = 76;
          break;
        case 174:
          bytes = 116;
          break;
        case 175:
          bytes = 137;
          break;
        case 176:
          bytes = 60;
          break;
        case 177:
          bytes = 154;
          break;
        case 178:
          bytes = 110;
          break;
        case 179:
          bytes = 231;
          break;
        case 180:
          bytes = 250;
          break;
        case 181:
          bytes = 145;
          break;
        case 182:
          bytes = 152;
          break;
        case 183:
          bytes = 68;
          break;
        case 184:
          bytes = 108;
          break;
        case 185:
          bytes = 148;
          break;
        case 186:
          bytes = 84;
          break;
        case 187:
          bytes = 213;
          break;
        case 188:
          bytes = 215;
          break;
        case 189:
          bytes = 92;
          break;
        case 190:
          bytes = 24;
          break;
        case 191:
          bytes = 184;
          break;
        case 192:
          bytes = 138;
          break;
        case 193:
          bytes = 191;
          break;
        case 194:
          bytes = 51;
          break;
        case 195:
          bytes = 136;
          break;
        case 196:
          bytes = 3;
          break;
        case 197:
          bytes = 224;
          break;
        case 198:
          bytes = 2;
          break;
        case 199:
          bytes = 221;
          break;
        case 200:
          bytes = 188;
          break;
        case 201:
          bytes = 158;
          break;
        case 202:
          bytes = 47;
          break;
        case 203:
          bytes = 35;
          break;
        case 204:
          bytes = 165;
          break;
        case 205:
          bytes = 205;
          break;
        case 206:
          bytes = 114;
          break;
        case 207:
          bytes = 194;
          break;
        case 208:
          bytes = 217;
          break;
        case 209:
          bytes = 61;
          break;
        case 210:
          bytes = 218;
          break;
        case 211:
          bytes = 52;
          break;
        case 212:
          bytes = 128;
          break;
        case 213:
          bytes = 118;
          break;
        case 214:
          bytes = 252;
          break;
        case 215:
          bytes = 253;
          break;
        case 216:
          bytes = 228;
          break;
        case 217:
          bytes = 135;
          break;
        case 218:
          bytes = 126;
          break;
        case 219:
          bytes = 18;
          break;
        case 220:
          bytes = 28;
          break;
        case 221:
          bytes = 105;
          break;
        case 222:
          bytes = 192;
          break;
        case 223:
          bytes = 206;
          break;
        case 224:
          bytes = 227;
          break;
        case 225:
          bytes = 81;
          break;
        case 226:
          bytes = 203;
          break;
        case 227:
          bytes = 22;
          break;
        case 228:
          bytes = 168;
          break;
        case 229:
          bytes = 112;
          break;
        case 230:
          bytes = 64;
          break;
        case 231:
          bytes = 93;
          break;
        case 232:
          bytes = 40;
          break;
        case 233:
          bytes = 155;
          break;
        case 234:
          bytes = 49;
          break;
        case 235:
          bytes = 246;
          break;
        case 236:
          bytes = 187;
          break;
        case 237:
          bytes = 121;
          break;
        case 238:
          bytes = 53;
          break;
        case 239:
          bytes = 88;
          break;
        case 240:
          bytes = 207;
          break;
        case 241:
          bytes = 50;
          break;
        case 242:
          bytes = 74;
          break;
        case 243:
          bytes = 234;
          break;
        case 244:
          bytes = 255;
          break;
        case 245:
          bytes = 242;
          break;
        case 246:
          bytes = 89;
          break;
        case 247:
          bytes = 86;
          break;
        case 248:
          bytes = 8;
          break;
        case 249:
          bytes = 63;
          break;
        case 250:
          bytes = 54;
          break;
        case 251:
          bytes = 208;
          break;
        case 252:
          bytes = 82;
          break;
        case 253:
          bytes = 33;
          break;
        case 254:
          bytes = 216;
          break;
        default:
          bytes = 7;
          break;
      }
      int originalChar = bytes;
      int secondChar;
      int thirdChar = ((secondChar = bias ^ seed) & 0xff) - originalChar;

      if (thirdChar < 0) {
        thirdChar += 256;
      }
      int fourthChar = ((secondChar & 0xffff) >>> 8) - originalChar;

      if (fourthChar < 0) {
        fourthChar += 256;
      }

      for (int n = 0; n < chars.length; n++) {
        if (n % 2 == 0) {
          chars[n] = (char) (chars[n] ^ thirdChar);
          thirdChar = ((thirdChar >>> 3 | thirdChar << 5) ^ chars[n]) & 0xff;
        } else {
          chars[n] = (char) (chars[n] ^ fourthChar);
          fourthChar = ((fourthChar >>> 3 | fourthChar << 5) ^ chars[n]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Throws any exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
