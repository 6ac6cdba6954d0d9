package com.intellij.ide.remote.proxy;

import com.intellij.feedback.model.SurveyResult;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.survey.LinkBuilder;
import com.intellij.ide.async.Marker;
import com.intellij.ide.eventlog.ActionItem;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.ClientProxy;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;
import com.intellij.ide.survey.flow.SurveyUpdate;
import com.intellij.ide.survey.stats.Outcome;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.jetbrains.codeWithMe.model.ArgumentPacker;
import org.jetbrains.annotations.NotNull;

// Collaborators are reached through fields and methods that ArgumentPacker resolves from encoded ids.
public class SurveyController extends AbstractForm implements SurveyTarget {
  private static final Logger LOG;

  private final List<Handler> handlers;
  private final ClientProxy surveyState;
  private final Executor executor;

  public SurveyController(@NotNull RemoteContext actionContext,
                          @NotNull ActionContext fgContext,
                          @NotNull ConnectionLock bgContext,
                          @NotNull ClientSettings frontendSettings,
                          @NotNull short currentVersion,
                          @NotNull ItemRef backendHandler,
                          @NotNull List migrationFlow,
                          short localId,
                          int nextId,
                          @NotNull Executor executor) throws IllegalAccessException {

    super(actionContext, fgContext, bgContext, frontendSettings,
        ((long) currentVersion << 48 | (long) localId << 48 >>> 16 | (long) nextId << 32 >>> 32) ^ 0x4287b784acbcL,
        (Context) ArgumentPacker.resolveField(4190724601016827205L,
            (long) currentVersion << 48 | (long) localId << 48 >>> 16 | (long) nextId << 32 >>> 32).get(null));

    // The three key parts are packed into one 64-bit key.
    long key = (long) currentVersion << 48 | (long) localId << 48 >>> 16 | (long) nextId << 32 >>> 32;
    long checkKey = key ^ 0x42df26b1083eL;
    int checkHigh = (int) (checkKey >>> 48);
    int checkMiddle = (int) (checkKey << 16 >>> 48);
    int checkLow = (int) (checkKey << 32 >>> 32);
    long bindKey = key ^ 0x480920c00e64L;
    long listenKey = key ^ 0x480920c00e64L;
    long proxyKey = key ^ 0x61ca04b7af00L;
    long registerKey = key ^ 0x15a91c5deca7L;
    int active = Checks.isUnobfuscated();
    try {
      this.executor = executor;
      Object[] checkArgs = ArgumentPacker.pack((short) checkHigh, (short) checkMiddle, checkLow, migrationFlow);
      Method check = ArgumentPacker.resolveMethod(4235237800530092696L, key);
      try {
        check.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.handlers = new ArrayList<>();

      Object[] eventArgs = ArgumentPacker.pack(bindKey,
          ArgumentPacker.resolveField(4190815169976482227L, key).get(null), (Consumer<SurveyEvent>) event -> {
            try {
              long lambdaKey = 97365918828181L;
              Object[] lambdaArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(4965958375616956273L, lambdaKey).get(null),
                  lambdaKey ^ 0x16d87114437bL, event);
              Method lambdaMethod = ArgumentPacker.resolveMethod(4971330519735051570L, lambdaKey);
              try {
                lambdaMethod.invoke(backendHandler, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method bindEvents = ArgumentPacker.resolveMethod(4188341089408155266L, key);
      try {
        bindEvents.invoke(this, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] backendArgs = ArgumentPacker.pack(listenKey,
          ArgumentPacker.resolveField(4190815169976482227L, key).get(null), (Consumer<SurveyEvent>) event -> {
            try {
              long lambdaKey = 115391588167011L;
              Object[] lambdaArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(8006433303879511175L, lambdaKey).get(null),
                  lambdaKey ^ 0x26a7068a688dL, event);
              Method lambdaMethod = ArgumentPacker.resolveMethod(8022027168610313671L, lambdaKey);
              try {
                lambdaMethod.invoke(this, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method listenBackend = ArgumentPacker.resolveMethod(4192924832988732601L, key);
      try {
        listenBackend.invoke(backendHandler, backendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object registry = ArgumentPacker.resolveField(4235312104049804045L, key).get(this);
      Object[] registryArgs = ArgumentPacker.pack(backendHandler);
      Method registerBackend = ArgumentPacker.resolveMethod(4177249491821945286L, key);
      try {
        registerBackend.invoke(registry, registryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object flowRegistry = ArgumentPacker.resolveField(4235312104049804045L, key).get(this);
      Object[] flowArgs = ArgumentPacker.pack(migrationFlow);
      Method registerFlow = ArgumentPacker.resolveMethod(4157302389901584920L, key);
      try {
        registerFlow.invoke(flowRegistry, flowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.surveyState = new ClientProxy(frontendSettings, proxyKey, bgContext, fgContext);
      Object[] dispatchArgs = ArgumentPacker.pack(registerKey, fgContext);
      Method dispatch = ArgumentPacker.resolveMethod(4234850060497993909L, key);
      try {
        dispatch.invoke(this, dispatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] iteratorArgs = ArgumentPacker.pack();
      Method iteratorMethod = ArgumentPacker.resolveMethod(4107766710600824822L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(migrationFlow, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ArgumentPacker.pack();
        Method hasNextMethod = ArgumentPacker.resolveMethod(4108121556128005946L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = ArgumentPacker.pack();
        Method nextMethod = ArgumentPacker.resolveMethod(4107599643071978865L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Handler handler = (Handler) next;

        Object[] stepArgs = ArgumentPacker.pack(listenKey,
            ArgumentPacker.resolveField(4195321791147970720L, key).get(null), (Consumer<StepResult>) step -> {
              try {
                long lambdaKey = 54675028313205L;
                Object[] lambdaArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(439887263576599682L, lambdaKey).get(null),
                    lambdaKey ^ 0x7fefb1b1019bL, step);
                Method lambdaMethod = ArgumentPacker.resolveMethod(451959192278240465L, lambdaKey);
                try {
                  lambdaMethod.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
        Method listenSteps = ArgumentPacker.resolveMethod(4192924832988732601L, key);
        try {
          listenSteps.invoke(handler, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] handlerEventArgs = ArgumentPacker.pack(listenKey,
            ArgumentPacker.resolveField(4190815169976482227L, key).get(null), (Consumer<SurveyEvent>) event -> {
              try {
                long lambdaKey = 72297712248344L;
                Object[] lambdaArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-1988416647195269124L, lambdaKey).get(null),
                    lambdaKey ^ 0xf94ab61e3f6L, event);
                Method lambdaMethod = ArgumentPacker.resolveMethod(-2006109513447936324L, lambdaKey);
                try {
                  lambdaMethod.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
        Method listenEvents = ArgumentPacker.resolveMethod(4192924832988732601L, key);
        try {
          listenEvents.invoke(handler, handlerEventArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] outcomeArgs = ArgumentPacker.pack(listenKey,
            ArgumentPacker.resolveField(4193577643624958809L, key).get(null), (Consumer<Outcome>) outcome -> {
              try {
                long lambdaKey = 101353634219416L;
                Object[] lambdaArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(5187571603840923286L, lambdaKey).get(null),
                    lambdaKey ^ 0x127b8f484076L, outcome);
                Method lambdaMethod = ArgumentPacker.resolveMethod(5163592380863925564L, lambdaKey);
                try {
                  lambdaMethod.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
        Method listenOutcomes = ArgumentPacker.resolveMethod(4192924832988732601L, key);
        try {
          listenOutcomes.invoke(handler, outcomeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (nextId > 0 && active == 0) {
          return;
        }
        if (active == 0) {
          break;
        }
      }

      Object[] updateArgs = ArgumentPacker.pack(bindKey,
          ArgumentPacker.resolveField(4193191304039852286L, key).get(null), (Consumer<SurveyUpdate>) update -> {
            try {
              long lambdaKey = 13811975106781L;
              long contextKey = lambdaKey ^ 0x4e179b3bdf2eL;
              long forwardKey = lambdaKey ^ 0x42da6dcbb533L;
              Object[] contextArgs = ArgumentPacker.pack(contextKey,
                  ArgumentPacker.resolveField(-5594722810826745733L, lambdaKey).get(null),
                  (Supplier<Context>) () -> {
                    try {
                      return (Context) ArgumentPacker.resolveField(5021872078623425244L, 12876682577870L).get(null);
                    } catch (Throwable t) {
                      throw sneakyThrow(t);
                    }
                  });
              Method contextMethod = ArgumentPacker.resolveMethod(-5567650523683393436L, lambdaKey);
              try {
                contextMethod.invoke(update, contextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] forwardArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-5567850321682571148L, lambdaKey).get(null),
                  forwardKey, update);
              Method forward = ArgumentPacker.resolveMethod(-5569296021373955206L, lambdaKey);
              try {
                forward.invoke(backendHandler, forwardArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              migrationFlow.forEach((Consumer<Handler>) handler -> {
                try {
                  long handlerKey = 47416366781831L;
                  Object[] handlerArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2890991887785884370L, handlerKey).get(null),
                      handlerKey ^ 0x654a4fa7d069L, update);
                  Method handlerMethod = ArgumentPacker.resolveMethod(-2886871860691192288L, handlerKey);
                  try {
                    handlerMethod.invoke(handler, handlerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw sneakyThrow(t);
                }
              });
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method bindUpdates = ArgumentPacker.resolveMethod(4188341089408155266L, key);
      try {
        bindUpdates.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void ensureHandlerPresent(short keyHigh, short keyMiddle, int keyLow, List handlers) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      int skip = Checks.mode();
      Object[] checkArgs = ArgumentPacker.pack();
      Method check = ArgumentPacker.resolveMethod(3599927216570439626L, key);
      boolean result;
      try {
        result = (Boolean) check.invoke(handlers, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (skip == 0) {
        if (result) {
          throw new IllegalArgumentException(decodeString(1651613070 + 28079, -1651613070 + -(char) -8066, (int) key));
        }
        result = ContainerUtil.exists(handlers, given -> given instanceof LicenseListModel);
      }
      if (!result) {
        throw new IllegalStateException(decodeString(1651613070 + 28078, 1651613070 + (char) -15526, (int) key));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void dispatchHandlers(long key, ActionContext context) {
    try {
      long registerKey = key ^ 0x27f79da7421bL;
      long bindKey = key ^ 0x6794ec8bd11eL;
      Object[] registerArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2993270145482119960L, key).get(null),
          registerKey, ArgumentPacker.resolveField(-2994240385461859081L, key).get(null),
          (Function<Handler, Runnable>) handler -> {
            if (handler instanceof ItemRef) {
              return null;
            }
            return () -> {
              try {
                long lambdaKey = 102438512222711L;
                Object[] lambdaArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2056694978824504848L, lambdaKey).get(null),
                    lambdaKey ^ 0x137f6734e419L,
                    (Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(-2060756739909756243L, lambdaKey).get(this),
                        given -> given instanceof ItemRef));
                Method lambdaMethod = ArgumentPacker.resolveMethod(-2033442381655545517L, lambdaKey);
                try {
                  lambdaMethod.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            };
          });
      Method register = ArgumentPacker.resolveMethod(-2998330820654707464L, key);
      try {
        register.invoke(this, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2987533549545749984L, key).get(null),
          bindKey, context);
      Method bindContext = ArgumentPacker.resolveMethod(-2972175612991677356L, key);
      try {
        bindContext.invoke(this, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] handlerArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2994240385461859081L, key).get(null),
          bindKey,
          (Handler) ContainerUtil.find((List) ArgumentPacker.resolveField(-2998891291425574998L, key).get(this),
              given -> given instanceof ItemRef));
      Method bindHandler = ArgumentPacker.resolveMethod(-2972175612991677356L, key);
      try {
        bindHandler.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  static List collectTargets(@NotNull SurveyTarget owner, List handlers, long key) {
    try {
      long messageKey = key ^ 0xc6de0f337L;
      long taskKey = key ^ 0x1c6137f0381aL;
      int skip = Checks.mode();
      ArrayList result = new ArrayList<>();
      Object[] iteratorArgs = ArgumentPacker.pack();
      Method iteratorMethod = ArgumentPacker.resolveMethod(9111003739963273351L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(handlers, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ArgumentPacker.pack();
        Method hasNextMethod = ArgumentPacker.resolveMethod(9111779733543008331L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object item = null;
        boolean exhausted;
        if (hasNext) {
          Object[] nextArgs = ArgumentPacker.pack();
          Method nextMethod = ArgumentPacker.resolveMethod(9110871875052820992L, key);
          try {
            item = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          exhausted = false;
        } else {
          exhausted = true;
        }
        while (true) {
          if (exhausted) {
            item = result;
            if (key >= 0L) {
              return result;
            }
            exhausted = false;
            continue;
          }
          Handler h = (Handler) item;
          boolean matches = h instanceof ItemHandler;
          int mode = skip;
          if (key >= 0L) {
            if (mode == 0) {
              if (matches) {
                Object[] messageArgs = ArgumentPacker.pack(messageKey,
                    decodeString(1787663730 + (char) -20738, -1787663730 - 30594, (int) key), new Object[0]);
                Method message = ArgumentPacker.resolveMethod(9097901947016993021L, key);
                Object text;
                try {
                  text = message.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] ownerArgs = ArgumentPacker.pack(owner);
                Method ownerCheck = ArgumentPacker.resolveMethod(9054078890951525875L, key);
                try {
                  ownerCheck.invoke(null, ownerArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] taskArgs = ArgumentPacker.pack(taskKey, text,
                    (Supplier<CompletionStage>) () -> owner.requestSurvey());
                Method task = ArgumentPacker.resolveMethod(9058092111131576142L, key);
                Object created;
                try {
                  created = task.invoke(null, taskArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] addArgs = ArgumentPacker.pack(created);
                Method add = ArgumentPacker.resolveMethod(9118069513885525687L, key);
                try {
                  add.invoke(result, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              matches = h instanceof LayoutHandler;
            }
            mode = skip;
            if (mode == 0) {
              if (matches) {
                Object[] messageArgs = ArgumentPacker.pack(messageKey,
                    decodeString(1787663730 + (char) -20737, 1787663730 + (char) -18500, (int) key), new Object[0]);
                Method message = ArgumentPacker.resolveMethod(9097901947016993021L, key);
                Object text;
                try {
                  text = message.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] templateArgs = ArgumentPacker.pack(messageKey,
                    decodeString(1787663730 + (char) -20732, 1787663730 + (char) -31189, (int) key), new Object[0]);
                Method template = ArgumentPacker.resolveMethod(9097901947016993021L, key);
                Object templateText;
                try {
                  templateText = template.invoke(null, templateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] ownerArgs = ArgumentPacker.pack(owner);
                Method ownerCheck = ArgumentPacker.resolveMethod(9054078890951525875L, key);
                try {
                  ownerCheck.invoke(null, ownerArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] taskArgs = ArgumentPacker.pack(text, templateText,
                    (Supplier<CompletionStage>) () -> owner.isEap());
                Method task = ArgumentPacker.resolveMethod(9058019772383034904L, key);
                Object created;
                try {
                  created = task.invoke(null, taskArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] addArgs = ArgumentPacker.pack(created);
                Method add = ArgumentPacker.resolveMethod(9118069513885525687L, key);
                try {
                  add.invoke(result, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              matches = h instanceof LicenseListModel;
            }
            mode = skip;
          }
          if (mode == 0 && matches) {
            Object[] messageArgs = ArgumentPacker.pack(messageKey,
                decodeString(1787663730 + (char) -20731, 1787663730 + (char) -16156, (int) key), new Object[0]);
            Method message = ArgumentPacker.resolveMethod(9097901947016993021L, key);
            Object text;
            try {
              text = message.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] ownerArgs = ArgumentPacker.pack(owner);
            Method ownerCheck = ArgumentPacker.resolveMethod(9054078890951525875L, key);
            try {
              ownerCheck.invoke(null, ownerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] taskArgs = ArgumentPacker.pack(taskKey, text,
                (Supplier<CompletionStage>) () -> owner.submitSurvey());
            Method task = ArgumentPacker.resolveMethod(9058092111131576142L, key);
            Object created;
            try {
              created = task.invoke(null, taskArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] addArgs = ArgumentPacker.pack(created);
            Method add = ArgumentPacker.resolveMethod(9118069513885525687L, key);
            try {
              ((Boolean) add.invoke(result, addArgs)).booleanValue();
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (skip != 0) {
            exhausted = true;
            continue;
          }
          break;
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> submitSurvey() {
    try {
      long key = 3806413601559L;
      long submitKey = key ^ 0x4d238bfb3ef9L;
      long stepKey = key ^ 0x67af52100d2dL;
      long statusKey = key ^ 0x196f4e00bf55L;
      long finishKey = key ^ 0x4e4ac7fa7743L;
      int skip = Checks.mode();
      LicenseListModel score = (LicenseListModel) ContainerUtil.find(
          (List) ArgumentPacker.resolveField(4145254447953477709L, key).get(this),
          given -> given instanceof LicenseListModel);
      Object[] submitArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(4149355177253151504L, key).get(null),
          submitKey, score);
      Method submit = ArgumentPacker.resolveMethod(4118432670944179123L, key);
      try {
        submit.invoke(this, submitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean finish = skip != 0;
      if (!finish) {
        Object[] stepArgs = ArgumentPacker.pack(stepKey, ArgumentPacker.resolveField(4136889087581341434L, key).get(null));
        Method stepMethod = ArgumentPacker.resolveMethod(4139872414299256650L, key);
        Object stepResult;
        try {
          stepResult = stepMethod.invoke(score, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        StepResult step = (StepResult) stepResult;
        Object[] statusArgs = ArgumentPacker.pack(statusKey);
        Method statusMethod = ArgumentPacker.resolveMethod(4136296083786243265L, key);
        Object status;
        try {
          status = statusMethod.invoke(step, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        finish = status == (Marker.Status) ArgumentPacker.resolveField(4130390146725869873L, key).get(null);
      }
      if (finish) {
        Object[] finishArgs = ArgumentPacker.pack(finishKey);
        Method finishMethod = ArgumentPacker.resolveMethod(4148912773916217511L, key);
        try {
          finishMethod.invoke(score, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] doneArgs = ArgumentPacker.pack(null);
      Method done = ArgumentPacker.resolveMethod(4108622956571069070L, key);
      try {
        return (CompletableFuture) done.invoke(null, doneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> requestSurvey() {
    try {
      long key = 28509491813305L;
      long messageKey = key ^ 0x5427e54f57a8L;
      long notifyKey = key ^ 0xba4ced2df25L;
      long bindKey = key ^ 0x57b85634de57L;
      int skip = Checks.mode();
      Handler itemHandler = (Handler) ContainerUtil.find(
          (List) ArgumentPacker.resolveField(-2798709615205818141L, key).get(this),
          given -> given instanceof ItemHandler);
      if (skip == 0) {
        if (itemHandler == null) {
          Object[] messageArgs = ArgumentPacker.pack(messageKey,
              decodeString(-501080610 - 15603, 501080610 + 9347, (int) key), new Object[0]);
          Method message = ArgumentPacker.resolveMethod(-2675866374493438878L, key);
          String text;
          try {
            text = (String) message.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] notifyArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2752240062192562892L, key).get(null),
              notifyKey, text, new MessageOption[0]);
          Method notifyMethod = ArgumentPacker.resolveMethod(-2751989582793391892L, key);
          try {
            notifyMethod.invoke(this, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failArgs = ArgumentPacker.pack(new IllegalArgumentException(text));
          Method fail = ArgumentPacker.resolveMethod(-2798375230068713738L, key);
          try {
            return (CompletableFuture) fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] bindArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2793531290935770178L, key).get(null),
            bindKey, itemHandler);
        Method bind = ArgumentPacker.resolveMethod(-2771536579595709667L, key);
        try {
          bind.invoke(this, bindArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] doneArgs = ArgumentPacker.pack(null);
      Method done = ArgumentPacker.resolveMethod(-2762157564545144288L, key);
      try {
        return (CompletableFuture) done.invoke(null, doneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> isEap() {
    try {
      long key = 26139807971166L;
      long contextKey = key ^ 0x6a61169624a9L;
      int contextHigh = (int) (contextKey >>> 48);
      int contextMiddle = (int) (contextKey << 16 >>> 48);
      int contextLow = (int) (contextKey << 32 >>> 32);
      long bindKey = key ^ 0x599391e2f2b0L;
      long stepKey = key ^ 0x731f4809c164L;
      long statusKey = key ^ 0xddf5419731cL;
      long acceptKey = key ^ 0x7ae06e646be0L;
      long requestKey = key ^ 0x1df8b956ed5bL;
      int skip = Checks.mode();
      Object state = null;
      boolean readStatus = true;
      if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
        Object[] contextArgs = ArgumentPacker.pack((short) contextHigh, (short) contextMiddle, contextLow);
        Method contextMethod = ArgumentPacker.resolveMethod(-730547893413998222L, key);
        try {
          state = (Context) contextMethod.invoke(this, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (skip != 0) {
          readStatus = false;
        } else if (state == (Context) ArgumentPacker.resolveField(-783245370050350516L, key).get(null)) {
          LayoutHandler handler = (LayoutHandler) ContainerUtil.find(
              (List) ArgumentPacker.resolveField(-734101835467863036L, key).get(this),
              given -> given instanceof LayoutHandler);
          Object[] bindArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-730590031617200295L, key).get(null),
              bindKey, handler);
          Method bind = ArgumentPacker.resolveMethod(-761521746873122822L, key);
          try {
            bind.invoke(this, bindArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] doneArgs = ArgumentPacker.pack(null);
          Method done = ArgumentPacker.resolveMethod(-770724117703375161L, key);
          try {
            return (CompletableFuture) done.invoke(null, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (readStatus) {
        Object[] stepArgs = ArgumentPacker.pack(stepKey, ArgumentPacker.resolveField(-783562542443132237L, key).get(null));
        Method stepMethod = ArgumentPacker.resolveMethod(-787765562591068000L, key);
        Object stepResult;
        try {
          stepResult = stepMethod.invoke(this, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        StepResult step = (StepResult) stepResult;
        Object[] statusArgs = ArgumentPacker.pack(statusKey);
        Method statusMethod = ArgumentPacker.resolveMethod(-779676959760002936L, key);
        try {
          state = statusMethod.invoke(step, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean matched = state == (Marker.Status) ArgumentPacker.resolveField(-785030117351508616L, key).get(null);

      CompletableFuture future = null;
      boolean accepted = false;
      if (skip == 0) {
        Object progress = ArgumentPacker.resolveField(-778580270044389463L, key).get(null);
        Object[] valueArgs = ArgumentPacker.pack();
        Method valueMethod = ArgumentPacker.resolveMethod(-781729423931440499L, key);
        Object value;
        try {
          value = valueMethod.invoke(null, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] progressArgs = ArgumentPacker.pack(progress, bindKey, value);
        Method bindProgress = ArgumentPacker.resolveMethod(-761521746873122822L, key);
        try {
          bindProgress.invoke(this, progressArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matched) {
          Object proxy = ArgumentPacker.resolveField(-734856234088527244L, key).get(this);
          Object[] optionArgs = ArgumentPacker.pack();
          Method optionMethod = ArgumentPacker.resolveMethod(-649184125755578122L, key);
          Object option;
          try {
            option = optionMethod.invoke(null, optionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] acceptArgs = ArgumentPacker.pack(acceptKey, option);
          Method accept = ArgumentPacker.resolveMethod(-730400806125303803L, key);
          try {
            future = (CompletableFuture) accept.invoke(proxy, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          accepted = true;
        }
      }
      if (!accepted) {
        Object proxy = ArgumentPacker.resolveField(-734856234088527244L, key).get(this);
        Object[] requestArgs = ArgumentPacker.pack(requestKey);
        Method request = ArgumentPacker.resolveMethod(-730324398967288637L, key);
        try {
          future = (CompletableFuture) request.invoke(proxy, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] handleArgs = ArgumentPacker.pack((BiFunction<SurveyResult, Throwable, Void>) (result, error) -> {
        try {
          long lambdaKey = 37559408426306L;
          long outcomeKey = lambdaKey ^ 0x3126084e9e47L;
          long reportKey = lambdaKey ^ 0x6c7d4f2778acL;
          long closeKey = lambdaKey ^ 0x39604f50fdb0L;
          long errorKey = lambdaKey ^ 0x35c6f60fe40dL;
          int errorHigh = (int) (errorKey >>> 48);
          int errorMiddle = (int) (errorKey << 16 >>> 48);
          int errorLow = (int) (errorKey << 32 >>> 32);
          int active = Checks.isUnobfuscated();
          if (active != 0) {
            if (error == null) {
              Outcome outcome;
              if (matched) {
                outcome = (Outcome) ArgumentPacker.resolveField(9168883650145349796L, lambdaKey).get(null);
              } else {
                outcome = (Outcome) ArgumentPacker.resolveField(9207368694846132737L, lambdaKey).get(null);
              }
              Object[] outcomeArgs = ArgumentPacker.pack(outcomeKey, outcome);
              Method outcomeMethod = ArgumentPacker.resolveMethod(9167250722703089845L, lambdaKey);
              try {
                outcomeMethod.invoke(this, outcomeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object resultTopic = ArgumentPacker.resolveField(9164219068405110197L, lambdaKey).get(null);
              Object[] describeArgs = ArgumentPacker.pack(result);
              Method describe = ArgumentPacker.resolveMethod(9165719114876327329L, lambdaKey);
              Object description;
              try {
                description = describe.invoke(null, describeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] reportArgs = ArgumentPacker.pack(resultTopic, reportKey, description);
              Method report = ArgumentPacker.resolveMethod(9183611425868871142L, lambdaKey);
              try {
                report.invoke(this, reportArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] closeArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(9166285375113161679L, lambdaKey).get(null),
                  null, closeKey);
              Method close = ArgumentPacker.resolveMethod(9167426666853889628L, lambdaKey);
              try {
                close.invoke(this, closeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (active != 0) {
                return null;
              }
            }
            Object emptyTopic = ArgumentPacker.resolveField(9164219068405110197L, lambdaKey).get(null);
            Object[] emptyArgs = ArgumentPacker.pack(null);
            Method describeEmpty = ArgumentPacker.resolveMethod(9165719114876327329L, lambdaKey);
            Object emptyDescription;
            try {
              emptyDescription = describeEmpty.invoke(null, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] emptyReportArgs = ArgumentPacker.pack(emptyTopic, reportKey, emptyDescription);
            Method reportEmpty = ArgumentPacker.resolveMethod(9183611425868871142L, lambdaKey);
            try {
              reportEmpty.invoke(this, emptyReportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object errorTopic = ArgumentPacker.resolveField(9166285375113161679L, lambdaKey).get(null);
          Object[] errorArgs = ArgumentPacker.pack((short) errorHigh, error, (short) errorMiddle, errorLow);
          Method describeError = ArgumentPacker.resolveMethod(9167288902366401853L, lambdaKey);
          Object errorDescription;
          try {
            errorDescription = describeError.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] errorReportArgs = ArgumentPacker.pack(errorTopic, reportKey, errorDescription);
          Method reportError = ArgumentPacker.resolveMethod(9183611425868871142L, lambdaKey);
          try {
            reportError.invoke(this, errorReportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return null;
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, ArgumentPacker.resolveField(-734725118844536690L, key).get(this));
      Method handle = ArgumentPacker.resolveMethod(-781806919569868859L, key);
      try {
        return (CompletableFuture) handle.invoke(future, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static ActionItem resolveValue(long applyId, String signatureLoaded, Supplier action) {
    try {
      Object[] taskArgs = ArgumentPacker.pack(signatureLoaded, signatureLoaded, action);
      Method create = ArgumentPacker.resolveMethod(5021109638056822274L, applyId);
      ActionItem t;
      try {
        t = (ActionItem) create.invoke(null, taskArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return t;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static ActionItem newTask(String id, String templateId, Supplier<CompletionStage<Void>> action) {
    return new NamedTask(action, id, templateId);
  }

  @Override
  public void surveyUrl(long accounts) {
    try {
      long builderKey = accounts ^ 0x151934a1c963L;
      long contextKey = accounts ^ 0x50fc35c06525L;
      long urlKey = accounts ^ 0x7bd49972cc6aL;
      Object source = ArgumentPacker.resolveField(5867783481318113707L, accounts).get(this);
      Object[] builderArgs = ArgumentPacker.pack(builderKey);
      Method builderMethod = ArgumentPacker.resolveMethod(5952440307396883843L, accounts);
      LinkBuilder builder;
      try {
        builder = (LinkBuilder) builderMethod.invoke(source, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = ArgumentPacker.pack(contextKey,
          ArgumentPacker.resolveField(5865160011971495375L, accounts).get(null));
      Method contextMethod = ArgumentPacker.resolveMethod(5859298042069443809L, accounts);
      Object context;
      try {
        context = contextMethod.invoke(this, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = ArgumentPacker.pack(urlKey, (ActionContext) context, false);
      Method urlMethod = ArgumentPacker.resolveMethod(5951563252688363618L, accounts);
      String url;
      try {
        url = (String) urlMethod.invoke(builder, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] decoded = new String[22];
    int index = 0;
    String stringData = "";
    int stringDataLen = "".length();
    char segmentLen = '\u001b';
    int key = 52;
    boolean lastBlock = false;
    int i = -1;
    while (true) {
      ++i;
      char[] charSegment = stringData.substring(i, i + segmentLen).toCharArray();
      int k = 0;
      do {
        int mask;
        switch (k % 7) {
          case 0:
            mask = 81;
            break;
          case 1:
            mask = 63;
            break;
          case 2:
            mask = 63;
            break;
          case 3:
            mask = 29;
            break;
          case 4:
            mask = 74;
            break;
          case 5:
            mask = 45;
            break;
          default:
            mask = 69;
            break;
        }
        charSegment[k] = (char) (charSegment[k] ^ (key ^ mask));
        k++;
      } while (k < charSegment.length);
      decoded[index++] = new String(charSegment).intern();
      if ((i += segmentLen) < stringDataLen) {
        segmentLen = stringData.charAt(i);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // The second block uses its own data, segment length and key.
      lastBlock = true;
      stringData = "";
      stringDataLen = "".length();
      segmentLen = '\u0006';
      i = -1;
      key = 31;
    }
    encodedStrings = decoded;
    decodedStrings = new String[22];
    LOG = Logger.getInstance(SurveyController.class);
  }

  private static String decodeString(int a, int b, int k) {
    int x = (a ^ k ^ 0x3b54) & 0xffff;
    if (decodedStrings[x] != null) {
      return decodedStrings[x];
    }
    char[] charArray = encodedStrings[x].toCharArray();
    int t;
    switch (charArray[0] & 511/2) {
      case 0:
        t = 133;
        break;
      case 1:
        t = 69;
        break;
      case 2:
        t = 167;
        break;
      case 3:
        t = 204;
        break;
      case 4:
        t = 215;
        break;
      case 5:
        t = 161;
        break;
      case 6:
        t = 90;
        break;
      case 7:
        t = 89;
        break;
      case 8:
        t = 157;
        break;
      case 9:
        t = 121;
        break;
      case 10:
        t = 218;
        break;
      case 11:
        t = 44;
        break;
      case 12:
        t = 7;
        break;
      case 13:
        t = 111;
        break;
      case 14:
        t = 160;
        break;
      case 15:
        t = 208;
        break;
      case 16:
        t = 51;
        break;
      case 17:
        t = 243;
        break;
      case 18:
        t = 162;
        break;
      case 19:
        t = 31;
        break;
      case 20:
        t = 165;
        break;
      case 21:
        t = 225;
        break;
      case 22:
        t = 128;
        break;
      case 23:
        t = 12;
        break;
      case 24:
        t = 125;
        break;
      case 25:
        t = 67;
        break;
      case 26:
        t = 212;
        break;
      case 27:
        t = 118;
        break;
      case 28:
        t = 139;
        break;
      case 29:
        t = 179;
        break;
      case 30:
        t = 207;
        break;
      case 31:
        t = 224;
        break;
      case 32:
        t = 94;
        break;
      case 33:
        t = 34;
        break;
      case 34:
        t = 18;
        break;
      case 35:
        t = 79;
        break;
      case 36:
        t = 83;
        break;
      case 37:
        t = 39;
        break;
      case 38:
        t = 97;
        break;
      case 39:
        t = 190;
        break;
      case 40:
        t = 152;
        break;
      case 41:
        t = 242;
        break;
      case 42:
        t = 76;
        break;
      case 43:
        t = 192;
        break;
      case 44:
        t = 246;
        break;
      case 45:
        t = 187;
        break;
      case 46:
        t = 96;
        break;
      case 47:
        t = 197;
        break;
      case 48:
        t = 35;
        break;
      case 49:
        t = 135;
        break;
      case 50:
        t = 24;
        break;
      case 51:
        t = 248;
        break;
      case 52:
        t = 70;
        break;
      case 53:
        t = 254;
        break;
      case 54:
        t = 146;
        break;
      case 55:
        t = 226;
        break;
      case 56:
        t = 62;
        break;
      case 57:
        t = 194;
        break;
      case 58:
        t = 61;
        break;
      case 59:
        t = 150;
        break;
      case 60:
        t = 42;
        break;
      case 61:
        t = 186;
        break;
      case 62:
        t = 202;
        break;
      case 63:
        t = 22;
        break;
      case 64:
        t = 25;
        break;
      case 65:
        t = 84;
        break;
      case 66:
        t = 137;
        break;
      case 67:
        t = 130;
        break;
      case 68:
        t = 249;
        break;
      case 69:
        t = 129;
        break;
      case 70:
        t = 183;
        break;
      case 71:
        t = 65;
        break;
      case 72:
        t = 180;
        break;
      case 73:
        t = 230;
        break;
      case 74:
        t = 222;
        break;
      case 75:
        t = 151;
        break;
      case 76:
        t = 17;
        break;
      case 77:
        t = 32;
        break;
      case 78:
        t = 124;
        break;
      case 79:
        t = 239;
        break;
      case 80:
        t = 10;
        break;
      case 81:
        t = 164;
        break;
      case 82:
        t = 209;
        break;
      case 83:
        t = 236;
        break;
      case 84:
        t = 119;
        break;
      case 85:
        t = 138;
        break;
      case 86:
        t = 36;
        break;
      case 87:
        t = 99;
        break;
      case 88:
        t = 235;
        break;
      case 89:
        t = 232;
        break;
      case 90:
        t = 223;
        break;
      case 91:
        t = 47;
        break;
      case 92:
        t = 158;
        break;
      case 93:
        t = 203;
        break;
      case 94:
        t = 57;
        break;
      case 95:
        t = 28;
        break;
      case 96:
        t = 143;
        break;
      case 97:
        t = 123;
        break;
      case 98:
        t = 9;
        break;
      case 99:
        t = 6;
        break;
      case 100:
        t = 229;
        break;
      case 101:
        t = 240;
        break;
      case 102:
        t = 21;
        break;
      case 103:
        t = 169;
        break;
      case 104:
        t = 15;
        break;
      case 105:
        t = 2;
        break;
      case 106:
        t = 233;
        break;
      case 107:
        t = 93;
        break;
      case 108:
        t = 163;
        break;
      case 109:
        t = 142;
        break;
      case 110:
        t = 29;
        break;
      case 111:
        t = 101;
        break;
      case 112:
        t = 178;
        break;
      case 113:
        t = 156;
        break;
      case 114:
        t = 103;
        break;
      case 115:
        t = 166;
        break;
      case 116:
        t = 46;
        break;
      case 117:
        t = 1;
        break;
      case 118:
        t = 238;
        break;
      case 119:
        t = 153;
        break;
      case 120:
        t = 80;
        break;
      case 121:
        t = 115;
        break;
      case 122:
        t = 19;
        break;
      case 123:
        t = 100;
        break;
      case 124:
        t = 37;
        break;
      case 125:
        t = 87;
        break;
      case 126:
        t = 86;
        break;
      case 127:
        t = 200;
        break;
      case 128:
        t = 211;
        break;
      case 129:
        t = 20;
        break;
      case 130:
        t = 216;
        break;
      case 131:
        t = 30;
        break;
      case 132:
        t = 250;
        break;
      case 133:
        t = 244;
        break;
      case 134:
        t = 214;
        break;
      case 135:
        t = 120;
        break;
      case 136:
        t = 50;
        break;
      case 137:
        t = 193;
        break;
      case 138:
        t = 227;
        break;
      case 139:
        t = 66;
        break;
      case 140:
        t = 234;
        break;
      case 141:
        t = 43;
        break;
      case 142:
        t = 201;
        break;
      case 143:
        t = 116;
        break;
      case 144:
        t = 199;
        break;
      case 145:
        t = 26;
        break;
      case 146:
        t = 136;
        break;
      case 147:
        t = 49;
        break;
      case 148:
        t = 14;
        break;
      case 149:
        t = 132;
        break;
      case 150:
        t = 185;
        break;
      case 151:
        t = 4;
        break;
      case 152:
        t = 114;
        break;
      case 153:
        t = 85;
        break;
      case 154:
        t = 181;
        break;
      case 155:
        t = 52;
        break;
      case 156:
        t = 95;
        break;
      case 157:
        t = 41;
        break;
      case 158:
        t = 59;
        break;
      case 159:
        t = 149;
        break;
      case 160:
        t = 168;
        break;
      case 161:
        t = 3;
        break;
      case 162:
        t = 78;
        break;
      case 163:
        t = 23;
        break;
      case 164:
        t = 75;
        break;
      case 165:
        t = 189;
        break;
      case 166:
        t = 48;
        break;
      case 167:
        t = 13;
        break;
      case 168:
        t = 60;
        break;
      case 169:
        t = 220;
        break;
      case 170:
        t = 8;
        break;
      case 171:
        t = 198;
        break;
      case 172:
        t = 175;
        break;
      case 173:
        t = 68;
        break;
      case 174:
        t = 191;
        break;
      case 175:
        t = 173;
        break;
      case 176:
        t = 16;
        break;
      case 177:
        t = 144;
        break;
      case 178:
        t = 155;
        break;
      case 179:
        t = 221;
        break;
      case 180:
        t = 64;
        break;
      case 181:
        t = 117;
        break;
      case 182:
        t = 141;
        break;
      case 183:
        t = 104;
        break;
      case 184:
        t = 177;
        break;
      case 185:
        t = 40;
        break;
      case 186:
        t = 74;
        break;
      case 187:
        t = 205;
        break;
      case 188:
        t = 134;
        break;
      case 189:
        t = 71;
        break;
      case 190:
        t = 91;
        break;
      case 191:
        t = 107;
        break;
      case 192:
        t = 253;
        break;
      case 193:
        t = 58;
        break;
      case 194:
        t = 110;
        break;
      case 195:
        t = 54;
        break;
      case 196:
        t = 55;
        break;
      case 197:
        t = 127;
        break;
      case 198:
        t = 174;
        break;
      case 199:
        t = 228;
        break;
      case 200:
        t = 213;
        break;
      case 201:
        t = 171;
        break;
      case 202:
        t = 140;
        break;
      case 203:
        t = 53;
        break;
      case 204:
        t = 108;
        break;
      case 205:
        t = 206;
        break;
      case 206:
        t = 122;
        break;
      case 207:
        t = 188;
        break;
      case 208:
        t = 82;
        break;
      case 209:
        t = 145;
        break;
      case 210:
        t = 73;
        break;
      case 211:
        t = 77;
        break;
      case 212:
        t = 109;
        break;
      case 213:
        t = 196;
        break;
      case 214:
        t = 63;
        break;
      case 215:
        t = 38;
        break;
      case 216:
        t = 241;
        break;
      case 217:
        t = 147;
        break;
      case 218:
        t = 0;
        break;
      case 219:
        t = 245;
        break;
      case 220:
        t = 27;
        break;
      case 221:
        t = 81;
        break;
      case 222:
        t = 247;
        break;
      case 223:
        t = 45;
        break;
      case 224:
        t = 217;
        break;
      case 225:
        t = 98;
        break;
      case 226:
        t = 102;
        break;
      case 227:
        t = 105;
        break;
      case 228:
        t = 172;
        break;
      case 229:
        t = 72;
        break;
      case 230:
        t = 88;
        break;
      case 231:
        t = 154;
        break;
      case 232:
        t = 5;
        break;
      case 233:
        t = 195;
        break;
      case 234:
        t = 131;
        break;
      case 235:
        t = 231;
        break;
      case 236:
        t = 92;
        break;
      case 237:
        t = 126;
        break;
      case 238:
        t = 176;
        break;
      case 239:
        t = 237;
        break;
      case 240:
        t = 56;
        break;
      case 241:
        t = 170;
        break;
      case 242:
        t = 148;
        break;
      case 243:
        t = 112;
        break;
      case 244:
        t = 182;
        break;
      case 245:
        t = 106;
        break;
      case 246:
        t = 159;
        break;
      case 247:
        t = 255;
        break;
      case 248:
        t = 33;
        break;
      case 249:
        t = 11;
        break;
      case 250:
        t = 210;
        break;
      case 251:
        t = 113;
        break;
      case 252:
        t = 251;
        break;
      case 253:
        t = 252;
        break;
      case 254:
        t = 219;
        break;
      default:
        t = 184;
        break;
    }
    int seed = (((b ^ k) & 0xffff) >>> 8) - t;
    if (seed < 0) {
      seed += 256;
    }
    int seed2 = ((b ^ k) & 0xff) - t;
    if (seed2 < 0) {
      seed2 += 256;
    }
    int i = 0;
    while (i < charArray.length) {
      if (i % 2 == 0) {
        charArray[i] = (char) (charArray[i] ^ seed2);
        seed2 = ((charArray[i] ^ (seed2 << 5 | seed2 >>> 3)) & 255);
      } else {
        charArray[i] = (char) (charArray[i] ^ seed);
        seed = ((charArray[i] ^ (seed << 5 | seed >>> 3)) & 255);
      }
      ++i;
    }
    decodedStrings[x] = new String(charArray).intern();
    return decodedStrings[x];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
