package com.intellij.ide.remote.proxy;

import com.intellij.jba.assets.Asset;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.AssetException;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.async.SessionChannel;
import com.intellij.ide.remote.SessionItem;
import com.intellij.ide.remote.AssetCache;
import com.intellij.ide.remote.AssetKind;
import com.intellij.ide.remote.AssetRequest;
import com.intellij.ide.remote.assets.AssetSession;
import com.intellij.ide.remote.ConnectionFactory;
import com.intellij.ide.remote.LicensedAssetBase;
import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.consent.CardId;
import com.intellij.ide.consent.ClientSettings;
import com.intellij.ide.consent.RemoteSession;
import com.intellij.ide.remote.eventlog.EventLevel;
import com.intellij.ide.eventlog.FusEventLogger;
import com.intellij.ide.dialogs.AssetDescriptor;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Key2;
import com.jetbrains.codeWithMe.model.ArgumentPacker;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteWelcomeHandler {
    private static final Logger LOG;
    private final List<Consumer<String>> listeners;
    @NotNull
    private final ConnectionLock model;
    @NotNull
    private final ClientSettings peer;
    @NotNull
    private final FusEventLogger context;
    @NotNull
    private final Runnable onReady;
    @Nullable
    private Key2 panel;
    private static final String[] stringTable;
    private static final String[] decodedStrings;

    static {
        long loggerKey = 31351703226089L;
        String[] table = new String[20];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0018';
        int pos = -1;
        load: while (true) {
            int xorKey = 118;
            pos++;
            String chunk = packed.substring(pos, pos + chunkLength);
            int phase = -1;
            while (true) {
                int currentPhase = phase;
                int phaseCopy = phase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int activeKey = xorKey;
                int checking;
                if (charCount <= 1) {
                    checking = 0;
                } else {
                    checking = 1;
                }
                while (true) {
                    if (checking != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = activeKey;
                        limit = limitCopy;
                        if (limitCopy <= index) {
                            String decoded = new String(buffer).intern();
                            int limitSnapshot = limit;
                            switch (currentPhase) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((pos += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(pos);
                                        break;
                                    }
                                    stringTable = table;
                                    decodedStrings = new String[20];
                                    LOG = Logger.getInstance(decodeString(-1558029090 - 200, -1558029090 - 6527, (int) loggerKey));
                                    break load;
                                default:
                                    table[count++] = decoded;
                                    if ((pos += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(pos);
                                        continue load;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u000f';
                                    pos = -1;
                                    break;
                            }
                            xorKey = 30;
                            pos++;
                            chunk = packed.substring(pos, pos + chunkLength);
                            phase = 0;
                            break;
                        }
                        checking = 0;
                        continue;
                    }
                    int mask = activeKey;
                    char[] target = buffer;
                    int offset = index;
                    while (true) {
                        char[] dest = target;
                        int slot = offset;
                        int keyPart = mask;
                        char ch = target[offset];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 127;
                                break;
                            case 1:
                                salt = 25;
                                break;
                            case 2:
                                salt = 102;
                                break;
                            case 3:
                                salt = 113;
                                break;
                            case 4:
                                salt = 85;
                                break;
                            case 5:
                                salt = 44;
                                break;
                            default:
                                salt = 58;
                                break;
                        }
                        dest[slot] = (char) (ch ^ (keyPart ^ salt));
                        index++;
                        if (activeKey != 0) {
                            checking = 1;
                            break;
                        }
                        mask = activeKey;
                        target = buffer;
                        offset = activeKey;
                    }
                }
            }
        }
    }

    public RemoteWelcomeHandler(@NotNull ConnectionLock model, @NotNull FusEventLogger context, @NotNull long key,
            @NotNull Runnable onReady) {
        try {
            long contextKey = key ^ 0x6edb5a52fae6L;
            listeners = new ArrayList<>();
            this.model = model;
            Object[] contextArgs = ArgumentPacker.pack(contextKey);
            Method contextMethod = ArgumentPacker.resolveMethod(762312242315059538L, key);
            SessionContext sessionContext;
            try {
                sessionContext = (SessionContext) contextMethod.invoke(model, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            peer = new RemoteSession(sessionContext,
                    (ConnectionFactory) ArgumentPacker.resolveField(762967238345135358L, key).get(null));
            this.onReady = onReady;
            this.context = context;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nullable
    public Key2 getPanel(long key) {
        try {
            return (Key2) ArgumentPacker.resolveField(-5577877683428818603L, key).get(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @NlsSafe
    @NotNull
    public String getFullApplicationName2(long key) {
        return ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
    }

    @NotNull
    public String getVersionName2(long key) {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    public List createActions(short high, short middle, int low) {
        try {
            // The three parts together form the 64-bit lookup key.
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long messageKey = key ^ 0x49ef8c45911bL;
            long versionKey = key ^ 0x72c2f9f61199L;
            long infoKey = key ^ 0x72c8ed593a35L;
            long flagKey = key ^ 0x140566cd224cL;
            Object[] primaryArgs = ArgumentPacker.pack(messageKey,
                    decodeString(-1960151850 - -(char) -27866, -1960151850 - -(char) -9576, (int) key), new Object[0]);
            Method primaryMethod = ArgumentPacker.resolveMethod(2048702964359314129L, key);
            String primaryText;
            try {
                primaryText = (String) primaryMethod.invoke(null, primaryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction primaryAction = new PrimaryAction(this, primaryText);
            int state = Checks.state();
            Object[] secondaryArgs = ArgumentPacker.pack(messageKey,
                    decodeString(-1960151850 - -(char) -27865, 1960151850 - (char) -19058, (int) key), new Object[0]);
            Method secondaryMethod = ArgumentPacker.resolveMethod(2048702964359314129L, key);
            String secondaryText;
            try {
                secondaryText = (String) secondaryMethod.invoke(null, secondaryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SecondaryAction secondaryAction = new SecondaryAction(this, secondaryText);
            String tertiaryFormat = decodeString(-1960151850 - -(char) -27864, 1960020780 + (char) -1003, (int) key);
            Object[] tertiaryParams = new Object[1];
            Object[] versionArgs = ArgumentPacker.pack(versionKey);
            Method versionMethod = ArgumentPacker.resolveMethod(2204426064469952124L, key);
            String version;
            try {
                version = (String) versionMethod.invoke(this, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            tertiaryParams[0] = version;
            Object[] tertiaryArgs = ArgumentPacker.pack(messageKey, tertiaryFormat, tertiaryParams);
            Method tertiaryMethod = ArgumentPacker.resolveMethod(2048702964359314129L, key);
            String tertiaryText;
            try {
                tertiaryText = (String) tertiaryMethod.invoke(null, tertiaryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction tertiaryAction = new TertiaryAction(this, tertiaryText);
            Object infoSource = ArgumentPacker.resolveField(2204461338558953193L, key).get(this);
            Object[] infoArgs = ArgumentPacker.pack(infoKey);
            Method infoMethod = ArgumentPacker.resolveMethod(2239186314423190486L, key);
            ActionContext info;
            try {
                info = (ActionContext) infoMethod.invoke(infoSource, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int slots;
            sized: {
                defaults: {
                    markPrimary: {
                        IllegalArgumentException caught;
                        IllegalArgumentException failure;
                        rethrowOuter: {
                            IllegalArgumentException inner;
                            rethrowInner: {
                                try {
                                    if (state != 0) {
                                        break defaults;
                                    }
                                    if (info == null) {
                                        break markPrimary;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw unwrap(ex);
                                    } catch (IllegalArgumentException rethrown) {
                                        inner = rethrown;
                                        break rethrowInner;
                                    }
                                }
                                try {
                                    try {
                                        Object[] flagArgs = ArgumentPacker.pack(flagKey);
                                        Method flagMethod = ArgumentPacker.resolveMethod(2292999391503090788L, key);
                                        try {
                                            slots = ((Boolean) flagMethod.invoke(info, flagArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (state != 0) {
                                            break sized;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        inner = ex;
                                        break rethrowInner;
                                    }
                                    if (slots == 0) {
                                        break markPrimary;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    caught = ex;
                                    break rethrowOuter;
                                }
                                try {
                                    tertiaryAction.putValue(decodeString(-1960151850 - -(char) -27863, 1960151850 - (char) -12688,
                                            (int) key), true);
                                    Object[] emptyArgs = ArgumentPacker.pack(new Action[]{});
                                    Method emptyMethod = ArgumentPacker.resolveMethod(2235942672071670637L, key);
                                    try {
                                        return (List) emptyMethod.invoke(null, emptyArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (IllegalArgumentException ex) {
                                    failure = ex;
                                    throw unwrap(failure);
                                }
                            }
                            try {
                                throw unwrap(inner);
                            } catch (IllegalArgumentException rethrown) {
                                caught = rethrown;
                            }
                        }
                        try {
                            throw unwrap(caught);
                        } catch (IllegalArgumentException rethrown) {
                            failure = rethrown;
                        }
                        throw unwrap(failure);
                    }
                    primaryAction.putValue(decodeString(-1960151850 - -(char) -27870, 1960151850 - (char) -29788, (int) key), true);
                }
                slots = 2;
            }
            Action[] actions = new Action[slots];
            actions[0] = primaryAction;
            actions[1] = secondaryAction;
            Object[] listArgs = ArgumentPacker.pack(actions);
            Method listMethod = ArgumentPacker.resolveMethod(2235942672071670637L, key);
            try {
                return (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void openHelpUrl(short high, short middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long eventKey = key ^ 0x6356185ad439L;
            long serviceKey = key ^ 0x7ec2d338dbd7L;
            long channelKey = key ^ 0x51f0b8fc0adcL;
            long peerKey = key ^ 0x621b211b79fL;
            long urlKey = key ^ 0x3f3d152f0fd5L;
            Object eventLogger = ArgumentPacker.resolveField(-7853753143875826971L, key).get(this);
            Object[] eventArgs = ArgumentPacker.pack(eventKey,
                    ArgumentPacker.resolveField(-7853920673347190667L, key).get(null),
                    ArgumentPacker.resolveField(-7854136592799395740L, key).get(null));
            Method eventMethod = ArgumentPacker.resolveMethod(-7853977816146730918L, key);
            try {
                eventMethod.invoke(eventLogger, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] serviceArgs = ArgumentPacker.pack(serviceKey);
            Method serviceMethod = ArgumentPacker.resolveMethod(-7938299009326779392L, key);
            Object service;
            try {
                service = serviceMethod.invoke(null, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] channelArgs = ArgumentPacker.pack(channelKey);
            Method channelMethod = ArgumentPacker.resolveMethod(-7988237824769493444L, key);
            SessionChannel channel;
            try {
                channel = (SessionChannel) channelMethod.invoke(service, channelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object peerSource = ArgumentPacker.resolveField(-7836926352796419261L, key).get(this);
            Object[] peerArgs = ArgumentPacker.pack(peerKey);
            Method peerMethod = ArgumentPacker.resolveMethod(-7874186609219547524L, key);
            Object peerContext;
            try {
                peerContext = peerMethod.invoke(peerSource, peerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = ArgumentPacker.pack(urlKey, peerContext, false);
            Method urlMethod = ArgumentPacker.resolveMethod(-7987283647430401059L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(channel, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void submitRequest(long key, Runnable beforeStart, Runnable onFinish) {
        try {
            long clearKey = key ^ 0x7708db35b4f1L;
            int clearHigh = (int) (clearKey >>> 48);
            int clearMiddle = (int) (clearKey << 16 >>> 48);
            int clearLow = (int) (clearKey << 32 >>> 32);
            long asyncKey = key ^ 0x2d1fdd36785cL;
            Object lockHolder = ArgumentPacker.resolveField(-6849504602101073643L, key).get(this);
            Object[] clearArgs = ArgumentPacker.pack((short) clearHigh, (short) clearMiddle, clearLow);
            Method clearMethod = ArgumentPacker.resolveMethod(-6849166905023675398L, key);
            try {
                clearMethod.invoke(lockHolder, clearArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            beforeStart.run();
            Object[] asyncArgs = ArgumentPacker.pack((Callable<AssetPair>) () -> {
                try {
                    long sessionKey = 139117248297122L;
                    Object[] openArgs = ArgumentPacker.pack(sessionKey ^ 0x3941cf926606L);
                    Method openMethod = ArgumentPacker.resolveMethod(-4971545134012682629L, sessionKey);
                    try {
                        return (AssetPair) openMethod.invoke(this, openArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }, asyncKey, (Consumer<AssetPair>) pair -> {
                try {
                    long lambdaKey = 49390628930001L;
                    long failureKey = lambdaKey ^ 0x6121a18a0dc0L;
                    long levelKey = lambdaKey ^ 0x3c001535d742L;
                    long modelKey = lambdaKey ^ 0x5a06c096a6eeL;
                    long attachKey = lambdaKey ^ 0x6a081823b9b1L;
                    long refreshKey = lambdaKey ^ 0x3a5e7c06f2bcL;
                    long releaseKey = lambdaKey ^ 0x25288f641a47L;
                    int releaseHigh = (int) (releaseKey >>> 48);
                    int releaseMiddle = (int) (releaseKey << 16 >>> 48);
                    int releaseLow = (int) (releaseKey << 32 >>> 32);
                    int state = Checks.state();
                    checked: {
                        Exception failure;
                        try {
                            if (state != 0) {
                                return;
                            }
                            try {
                                if ((Asset) ArgumentPacker.resolveField(-9057028462823561531L, lambdaKey)
                                        .get(pair) == null) {
                                    ((Logger) ArgumentPacker.resolveField(-9057178951793667400L, lambdaKey).get(null))
                                            .error(decodeString(-1494984420 - -16900, 1494984420 - 20680, (int) lambdaKey));
                                    Object[] messageArgs = ArgumentPacker.pack(failureKey,
                                            decodeString(-1494984420 - -16915, 1494984420 - 14869, (int) lambdaKey), new Object[0]);
                                    Method messageMethod = ArgumentPacker.resolveMethod(-9172323138088557046L, lambdaKey);
                                    Object message;
                                    try {
                                        message = messageMethod.invoke(null, messageArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] notifyArgs = ArgumentPacker.pack(message,
                                            ArgumentPacker.resolveField(-9056739870462430659L, lambdaKey).get(null), levelKey);
                                    Method notifyMethod = ArgumentPacker.resolveMethod(-9057124505153956039L, lambdaKey);
                                    try {
                                        notifyMethod.invoke(this, notifyArgs);
                                        return;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                break checked;
                            } catch (Exception ex) {
                                failure = ex;
                            }
                        } catch (Exception ex) {
                            try {
                                throw unwrap(ex);
                            } catch (Exception rethrown) {
                                failure = rethrown;
                            }
                        }
                        throw unwrap(failure);
                    }
                    try {
                        Object attachTarget = ArgumentPacker.resolveField(-9057590807062844878L, lambdaKey).get(this);
                        Object modelSource = ArgumentPacker.resolveField(-9057590807062844878L, lambdaKey).get(this);
                        Object[] modelArgs = ArgumentPacker.pack(modelKey);
                        Method modelMethod = ArgumentPacker.resolveMethod(-8950876939299332339L, lambdaKey);
                        Object sessionModel;
                        try {
                            sessionModel = modelMethod.invoke(modelSource, modelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] attachArgs = ArgumentPacker.pack(attachKey, sessionModel,
                                ArgumentPacker.resolveField(-9047414367833048325L, lambdaKey).get(pair));
                        Method attachMethod = ArgumentPacker.resolveMethod(-9214555981922532750L, lambdaKey);
                        try {
                            attachMethod.invoke(attachTarget, attachArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        ((Runnable) ArgumentPacker.resolveField(-9047357146309466611L, lambdaKey).get(this)).run();
                        Object[] refreshArgs = ArgumentPacker.pack(refreshKey);
                        Method refreshMethod = ArgumentPacker.resolveMethod(-9047260721630897516L, lambdaKey);
                        try {
                            refreshMethod.invoke(this, refreshArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object releaseTarget = ArgumentPacker.resolveField(-9057590807062844878L, lambdaKey).get(this);
                        Object[] releaseArgs = ArgumentPacker.pack((short) releaseHigh, (short) releaseMiddle, releaseLow, false);
                        Method releaseMethod = ArgumentPacker.resolveMethod(-9057254568289950990L, lambdaKey);
                        try {
                            releaseMethod.invoke(releaseTarget, releaseArgs);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Exception ex) {
                        ((Logger) ArgumentPacker.resolveField(-9057178951793667400L, lambdaKey).get(null)).error(ex);
                        Object[] notifyArgs = ArgumentPacker.pack(ex.getMessage(),
                                ArgumentPacker.resolveField(-9056739870462430659L, lambdaKey).get(null), levelKey);
                        Method notifyMethod = ArgumentPacker.resolveMethod(-9057124505153956039L, lambdaKey);
                        try {
                            notifyMethod.invoke(this, notifyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } finally {
                        onFinish.run();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }, (Consumer<Exception>) error -> {
                try {
                    long lambdaKey = 79617908047605L;
                    long messageKey = lambdaKey ^ 0x76d42a5a46fbL;
                    int messageHigh = (int) (messageKey >>> 48);
                    int messageMiddle = (int) (messageKey << 16 >>> 48);
                    int messageLow = (int) (messageKey << 32 >>> 32);
                    long levelKey = lambdaKey ^ 0x5882cef12866L;
                    ((Logger) ArgumentPacker.resolveField(9037047938172677532L, lambdaKey).get(null)).error(error);
                    int state = Checks.state();
                    String message = error.getMessage();
                    boolean matches;
                    classified: {
                        plain: {
                            try {
                                matches = error instanceof AssetException;
                                if (state != 0) {
                                    break classified;
                                }
                                if (!matches) {
                                    break plain;
                                }
                            } catch (IllegalArgumentException ex) {
                                throw unwrap(ex);
                            }
                            AssetException assetError = (AssetException) error;
                            try {
                                Object[] detailArgs = ArgumentPacker.pack((short) messageHigh, (short) messageMiddle, messageLow);
                                Method detailMethod = ArgumentPacker.resolveMethod(9172948670865487813L, lambdaKey);
                                String detail;
                                try {
                                    detail = (String) detailMethod.invoke(assetError, detailArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                matches = StringUtil.isEmpty(detail);
                                if (state != 0) {
                                    break classified;
                                }
                                if (matches) {
                                    break plain;
                                }
                            } catch (IllegalArgumentException ex) {
                                throw unwrap(ex);
                            }
                            Object[] detailArgs = ArgumentPacker.pack((short) messageHigh, (short) messageMiddle, messageLow);
                            Method detailMethod = ArgumentPacker.resolveMethod(9172948670865487813L, lambdaKey);
                            try {
                                message = (String) detailMethod.invoke(assetError, detailArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        matches = error instanceof SessionException;
                    }
                    EventLevel level;
                    chosen: {
                        try {
                            if (matches) {
                                level = (EventLevel) ArgumentPacker.resolveField(9031026776715565050L,
                                        lambdaKey).get(null);
                                break chosen;
                            }
                        } catch (IllegalArgumentException ex) {
                            throw unwrap(ex);
                        }
                        level = (EventLevel) ArgumentPacker.resolveField(9037488121473453337L, lambdaKey)
                                .get(null);
                    }
                    Object[] notifyArgs = ArgumentPacker.pack(message, level, levelKey);
                    Method notifyMethod = ArgumentPacker.resolveMethod(9037253018148726813L, lambdaKey);
                    try {
                        notifyMethod.invoke(this, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    onFinish.run();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method asyncMethod = ArgumentPacker.resolveMethod(-6849088617035055938L, key);
            try {
                asyncMethod.invoke(null, asyncArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void browseProductPage(long key) {
        try {
            long contextKey = key ^ 0x18bbddb9381aL;
            long buildKey = key ^ 0x34e34cd0b5c7L;
            long numberKey = key ^ 0x30a9325e13ddL;
            long infoKey = key ^ 0x6058bc905452L;
            long nameKey = key ^ 0x68116e3652a9L;
            long peerKey = key ^ 0x47b6ed6563d2L;
            long idKey = key ^ 0x1c846964e5b3L;
            long linksKey = key ^ 0x3789b67de911L;
            long builderKey = key ^ 0x44f40faacbd7L;
            long urlKey = key ^ 0x4bfe2df7282aL;
            int mode = Checks.mode();
            Object[] contextArgs = ArgumentPacker.pack(contextKey);
            Method contextMethod = ArgumentPacker.resolveMethod(8221349042064201677L, key);
            RemoteContext remoteContext;
            try {
                remoteContext = (RemoteContext) contextMethod.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(8221823147385402267L, key);
            Object build;
            try {
                build = buildMethod.invoke(remoteContext, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] numberArgs = ArgumentPacker.pack(numberKey);
            Method numberMethod = ArgumentPacker.resolveMethod(8271404684963210218L, key);
            int buildNumber;
            try {
                buildNumber = (Integer) numberMethod.invoke(build, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String buildText = Integer.toString(buildNumber);
            Object infoSource = ArgumentPacker.resolveField(8138219447026063502L, key).get(this);
            Object[] infoArgs = ArgumentPacker.pack(infoKey);
            Method infoMethod = ArgumentPacker.resolveMethod(8175197184800927153L, key);
            ActionContext info;
            int branch;
            try {
                info = (ActionContext) infoMethod.invoke(infoSource, infoArgs);
                branch = mode;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String name;
            resolved: {
                Object current;
                InvocationTargetException failure;
                converted: {
                    lookup: {
                        present: {
                            IllegalArgumentException rejected;
                            try {
                                current = info;
                                if (key < 0L) {
                                    break converted;
                                }
                                if (branch == 0) {
                                    break lookup;
                                }
                                if (current != null) {
                                    break present;
                                }
                            } catch (IllegalArgumentException ex) {
                                try {
                                    throw unwrap(ex);
                                } catch (IllegalArgumentException rethrown) {
                                    rejected = rethrown;
                                    throw unwrap(rejected);
                                }
                            }
                            try {
                                name = null;
                                break resolved;
                            } catch (IllegalArgumentException ex) {
                                rejected = ex;
                            }
                            throw unwrap(rejected);
                        }
                        current = info;
                    }
                    Object[] nameArgs = ArgumentPacker.pack(nameKey);
                    Method nameMethod = ArgumentPacker.resolveMethod(8221789157858035384L, key);
                    Object owner = current;
                    try {
                        current = nameMethod.invoke(owner, nameArgs);
                    } catch (InvocationTargetException ex) {
                        failure = ex;
                        throw failure.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    name = (String) current;
                    break resolved;
                } catch (InvocationTargetException ex) {
                    failure = ex;
                }
                throw failure.getTargetException();
            }
            Object peerSource = ArgumentPacker.resolveField(8138867948030753136L, key).get(this);
            Object[] peerArgs = ArgumentPacker.pack(peerKey);
            Method peerMethod = ArgumentPacker.resolveMethod(8161311066357708756L, key);
            Object peerInfo;
            try {
                peerInfo = peerMethod.invoke(peerSource, peerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] idArgs = ArgumentPacker.pack(idKey);
            Method idMethod = ArgumentPacker.resolveMethod(8170375410007685538L, key);
            String id;
            try {
                id = (String) idMethod.invoke(peerInfo, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] linksArgs = ArgumentPacker.pack(linksKey);
            Method linksMethod = ArgumentPacker.resolveMethod(8280275269345318385L, key);
            Object links;
            try {
                links = linksMethod.invoke(remoteContext, linksArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] builderArgs = ArgumentPacker.pack(builderKey);
            Method builderMethod = ArgumentPacker.resolveMethod(8167168696452101700L, key);
            Object builder;
            try {
                builder = builderMethod.invoke(links, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = ArgumentPacker.pack(name, buildText, id, urlKey);
            Method urlMethod = ArgumentPacker.resolveMethod(8159925440189678007L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(builder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String target;
            try {
                target = url;
                if (branch != 0) {
                    if (target == null) {
                        return;
                    }
                    target = url;
                }
            } catch (IllegalArgumentException ex) {
                throw unwrap(ex);
            }
            BrowserUtil.browse(target);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void editProxySettings(long key, JComponent component) {
        try {
            long eventKey = key ^ 0x780d2ca4e3e4L;
            Object eventLogger = ArgumentPacker.resolveField(6766632037058692099L, key).get(this);
            Object[] eventArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(6766515634811342483L, key)
                    .get(null), eventKey);
            Method eventMethod = ArgumentPacker.resolveMethod(6765628195206106643L, key);
            try {
                eventMethod.invoke(eventLogger, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            HttpConfigurable.editConfigurable(component);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void addListener(Consumer consumer, long key) {
        try {
            Object target = ArgumentPacker.resolveField(6373477197603376755L, key).get(this);
            Object[] addArgs = ArgumentPacker.pack(consumer);
            Method addMethod = ArgumentPacker.resolveMethod(6503636954593690239L, key);
            try {
                addMethod.invoke(target, addArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private AssetPair openSession(long key) throws AssetException {
        try {
            long cardKey = key ^ 0x7442d7c8548eL;
            int cardHigh = (int) (cardKey >>> 48);
            int cardMiddle = (int) (cardKey << 16 >>> 48);
            int cardLow = (int) (cardKey << 32 >>> 32);
            long cacheKey = key ^ 0x767a9f8dcab2L;
            long messageKey = key ^ 0xa0d0ad652b5L;
            long errorKey = key ^ 0x2ac4b37d0642L;
            long descriptorKey = key ^ 0x16c43a3fce1bL;
            long requestKey = key ^ 0x14d342d10cfcL;
            long loadKey = key ^ 0x1930419d4b27L;
            long sourceKey = key ^ 0x1a4b3ee0e615L;
            int sourceHigh = (int) (sourceKey >>> 48);
            int sourceMiddle = (int) (sourceKey << 16 >>> 48);
            int sourceLow = (int) (sourceKey << 32 >>> 32);
            long sessionKey = key ^ 0x20af4ff60b60L;
            long currentKey = key ^ 0x79b409263a31L;
            long updateKey = key ^ 0x66cdbbb5f90eL;
            int updateHigh = (int) (updateKey >>> 48);
            int updateMiddle = (int) (updateKey << 16 >>> 48);
            int updateLow = (int) (updateKey << 32 >>> 32);
            int state = Checks.state();
            RemoteWelcomeHandler owner;
            sessionPath: {
                otherCard: {
                    try {
                        owner = this;
                        if (state != 0) {
                            break sessionPath;
                        }
                        Object lockHolder = ArgumentPacker.resolveField(-2505619650000857927L, key).get(owner);
                        Object[] cardArgs = ArgumentPacker.pack((short) cardHigh, (short) cardMiddle, cardLow);
                        Method cardMethod = ArgumentPacker.resolveMethod(-2527763523004202762L, key);
                        CardId card;
                        try {
                            card = (CardId) cardMethod.invoke(lockHolder, cardArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (card != (CardId) ArgumentPacker.resolveField(-2530649958361031550L, key)
                                .get(null)) {
                            break otherCard;
                        }
                    } catch (AssetException ex) {
                        throw unwrap(ex);
                    }
                    Object[] cacheArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-2505811142326045369L,
                            key).get(this), cacheKey);
                    Method cacheMethod = ArgumentPacker.resolveMethod(-2505628751417639895L, key);
                    AssetCache cache;
                    try {
                        cache = (AssetCache) cacheMethod.invoke(null, cacheArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        if (cache == null) {
                            Object[] messageArgs = ArgumentPacker.pack(messageKey,
                                    decodeString(230158920 + (char) -11761, -230158920 + -(char) -6136, (int) key), new Object[0]);
                            Method messageMethod = ArgumentPacker.resolveMethod(-2323796250098468481L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new SessionException(message, errorKey);
                        }
                    } catch (AssetException ex) {
                        throw unwrap(ex);
                    }
                    Object lockHolder = ArgumentPacker.resolveField(-2505619650000857927L, key).get(this);
                    Object[] descriptorArgs = ArgumentPacker.pack(descriptorKey);
                    Method descriptorMethod = ArgumentPacker.resolveMethod(-2554776434100037091L, key);
                    AssetDescriptor descriptor;
                    try {
                        descriptor = (AssetDescriptor) descriptorMethod.invoke(lockHolder, descriptorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    AssetKind kind = (AssetKind) ArgumentPacker.resolveField(-2363058987835673289L, key).get(null);
                    Object[] statisticsArgs = ArgumentPacker.pack();
                    Method statisticsMethod = ArgumentPacker.resolveMethod(-2375663668071562996L, key);
                    List statistics;
                    try {
                        statistics = (List) statisticsMethod.invoke(null, statisticsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] loadArgs = ArgumentPacker.pack(new AssetRequest(descriptor, requestKey, kind, statistics), loadKey);
                    Method loadMethod = ArgumentPacker.resolveMethod(-2362965974907033205L, key);
                    try {
                        loadMethod.invoke(cache, loadArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] sourceArgs = ArgumentPacker.pack((short) sourceHigh, (short) sourceMiddle, sourceLow);
                    Method sourceMethod = ArgumentPacker.resolveMethod(-2362742837719351211L, key);
                    LicensedAssetBase source;
                    try {
                        source = (LicensedAssetBase) sourceMethod.invoke(cache, sourceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new AssetPair(cache, source);
                }
                owner = this;
            }
            Object[] sessionArgs = ArgumentPacker.pack(sessionKey,
                    ArgumentPacker.resolveField(-2505811142326045369L, key).get(owner));
            Method sessionMethod = ArgumentPacker.resolveMethod(-2505456280999629021L, key);
            AssetSession assetSession;
            try {
                assetSession = (AssetSession) sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current;
            InvocationTargetException failure;
            converted: {
                fetched: {
                    present: {
                        AssetException rejected;
                        try {
                            if (false) {
                                throw (AssetException) null;
                            }
                            current = assetSession;
                            if (key < 0L) {
                                break converted;
                            }
                            if (state != 0) {
                                break fetched;
                            }
                            if (current != null) {
                                break present;
                            }
                        } catch (AssetException ex) {
                            try {
                                throw unwrap(ex);
                            } catch (AssetException rethrown) {
                                rejected = rethrown;
                                throw unwrap(rejected);
                            }
                        }
                        try {
                            Object[] messageArgs = ArgumentPacker.pack(messageKey,
                                    decodeString(230158920 + (char) -11764, -230158920 + -(char) -18811, (int) key), new Object[0]);
                            Method messageMethod = ArgumentPacker.resolveMethod(-2323796250098468481L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new SessionException(message, errorKey);
                        } catch (AssetException ex) {
                            rejected = ex;
                        }
                        throw unwrap(rejected);
                    }
                    Object[] currentArgs = ArgumentPacker.pack(currentKey);
                    Method currentMethod = ArgumentPacker.resolveMethod(-2366456565234192598L, key);
                    Object value;
                    try {
                        value = currentMethod.invoke(assetSession, currentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] updateArgs = ArgumentPacker.pack((short) updateHigh, (short) updateMiddle, updateLow, value);
                    Method updateMethod = ArgumentPacker.resolveMethod(-2366258742026390562L, key);
                    try {
                        updateMethod.invoke(assetSession, updateArgs);
                        current = assetSession;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] assetArgs = ArgumentPacker.pack();
                Method assetMethod = ArgumentPacker.resolveMethod(-2366406208447757706L, key);
                Object holder = current;
                try {
                    current = assetMethod.invoke(holder, assetArgs);
                } catch (InvocationTargetException ex) {
                    failure = ex;
                    throw failure.getTargetException();
                }
            }
            Asset asset;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                asset = (Asset) current;
            } catch (InvocationTargetException ex) {
                failure = ex;
                throw failure.getTargetException();
            }
            return new AssetPair(assetSession, asset);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void notifyListeners(String message, EventLevel level, long key) {
        try {
            long eventKey = key ^ 0x212f3961c5d1L;
            Object eventLogger = ArgumentPacker.resolveField(6139177080058694870L, key).get(this);
            Object[] eventArgs = ArgumentPacker.pack(eventKey, level);
            Method eventMethod = ArgumentPacker.resolveMethod(6138501767093068254L, key);
            try {
                eventMethod.invoke(eventLogger, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((List) ArgumentPacker.resolveField(6128856071893320462L, key).get(this))
                    .forEach((Consumer<Consumer>) listener -> {
                try {
                    long listenerKey = 119099510249906L;
                    Object[] acceptArgs = ArgumentPacker.pack(message);
                    Method acceptMethod = ArgumentPacker.resolveMethod(6396855755148043818L, listenerKey);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static AssetCache findFrame(ConnectionLock model, long key) {
        try {
            long itemsKey = key ^ 0x4750f4473329L;
            long selectKey = key ^ 0x1a19348f72b4L;
            int selectHigh = (int) (selectKey >>> 48);
            int selectMiddle = (int) (selectKey << 16 >>> 48);
            int selectLow = (int) (selectKey << 32 >>> 32);
            Object[] itemsArgs = ArgumentPacker.pack(itemsKey);
            Method itemsMethod = ArgumentPacker.resolveMethod(1589495304149945034L, key);
            Object items;
            try {
                items = itemsMethod.invoke(model, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] selectArgs = ArgumentPacker.pack(items, (short) selectHigh, (short) selectMiddle, selectLow);
            Method selectMethod = ArgumentPacker.resolveMethod(1603155131558927797L, key);
            Object selected;
            try {
                selected = selectMethod.invoke(model, selectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = ArgumentPacker.pack();
            Method streamMethod = ArgumentPacker.resolveMethod(1567414819000511453L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(selected, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = ArgumentPacker.pack((Predicate<SessionItem>) item -> item instanceof AssetCache);
            Method filterMethod = ArgumentPacker.resolveMethod(1567312333622180931L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = ArgumentPacker.pack((Function<SessionItem, AssetCache>) item -> (AssetCache) item);
            Method mapMethod = ArgumentPacker.resolveMethod(1572284873221224937L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ArgumentPacker.pack();
            Method firstMethod = ArgumentPacker.resolveMethod(1696549384105430993L, key);
            Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = ArgumentPacker.pack(null);
            Method fallbackMethod = ArgumentPacker.resolveMethod(1657946226471988355L, key);
            Object result;
            try {
                result = fallbackMethod.invoke(first, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AssetCache) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static AssetSession findSession(long key, ConnectionLock model) {
        try {
            long itemsKey = key ^ 0x1185243cf2fbL;
            long selectKey = key ^ 0x4ccce4f4b366L;
            int selectHigh = (int) (selectKey >>> 48);
            int selectMiddle = (int) (selectKey << 16 >>> 48);
            int selectLow = (int) (selectKey << 32 >>> 32);
            Object[] itemsArgs = ArgumentPacker.pack(itemsKey);
            Method itemsMethod = ArgumentPacker.resolveMethod(-2892063735118460136L, key);
            Object items;
            try {
                items = itemsMethod.invoke(model, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] selectArgs = ArgumentPacker.pack(items, (short) selectHigh, (short) selectMiddle, selectLow);
            Method selectMethod = ArgumentPacker.resolveMethod(-2887410112692888473L, key);
            Object selected;
            try {
                selected = selectMethod.invoke(model, selectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = ArgumentPacker.pack();
            Method streamMethod = ArgumentPacker.resolveMethod(-3165250241296422385L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(selected, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = ArgumentPacker.pack((Predicate<SessionItem>) item -> item instanceof AssetSession);
            Method filterMethod = ArgumentPacker.resolveMethod(-3165361388011340399L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = ArgumentPacker.pack((Function<SessionItem, AssetSession>) item -> (AssetSession) item);
            Method mapMethod = ArgumentPacker.resolveMethod(-3169489503468783557L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ArgumentPacker.pack();
            Method firstMethod = ArgumentPacker.resolveMethod(-3001353963775144445L, key);
            Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = ArgumentPacker.pack(null);
            Method fallbackMethod = ArgumentPacker.resolveMethod(-2967762637637276335L, key);
            Object result;
            try {
                result = fallbackMethod.invoke(first, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AssetSession) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void runAsync(Callable callable, long key, Consumer onSuccess, Consumer onFailure) {
        try {
            Application application = ApplicationManager.getApplication();
            // The callable runs off the UI thread; its outcome is delivered back on the Swing thread.
            Object[] taskArgs = ArgumentPacker.pack((Runnable) () -> {
                try {
                    long taskKey = 21514906337593L;
                    try {
                        Object[] callArgs = ArgumentPacker.pack();
                        Method callMethod = ArgumentPacker.resolveMethod(-9035706963516828626L, taskKey);
                        Object result;
                        try {
                            result = (Object) callMethod.invoke(callable, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long successKey = 27684973667883L;
                                Object[] acceptArgs = ArgumentPacker.pack(result);
                                Method acceptMethod = ArgumentPacker.resolveMethod(7448750465153898931L, successKey);
                                try {
                                    acceptMethod.invoke(onSuccess, acceptArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable undeclared) {
                                throw rethrow(undeclared);
                            }
                        });
                    } catch (Exception error) {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long failureKey = 39038329387379L;
                                Object[] acceptArgs = ArgumentPacker.pack(error);
                                Method acceptMethod = ArgumentPacker.resolveMethod(8649019845070948075L, failureKey);
                                try {
                                    acceptMethod.invoke(onFailure, acceptArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable undeclared) {
                                throw rethrow(undeclared);
                            }
                        });
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method poolMethod = ArgumentPacker.resolveMethod(-2760370973378421135L, key);
            try {
                poolMethod.invoke(application, taskArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Exception unwrap(Exception e) {
        return e;
    }

    private static String decodeString(int id, int mix, int key) {
        int slot = (id ^ key ^ 0x1af6) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = RemoteWelcomeHandler.stringTable[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 254;
                    break;
                case 1:
                    shift = 255;
                    break;
                case 2:
                    shift = 46;
                    break;
                case 3:
                    shift = 208;
                    break;
                case 4:
                    shift = 120;
                    break;
                case 5:
                    shift = 4;
                    break;
                case 6:
                    shift = 112;
                    break;
                case 7:
                    shift = 71;
                    break;
                case 8:
                    shift = 26;
                    break;
                case 9:
                    shift = 151;
                    break;
                case 10:
                    shift = 152;
                    break;
                case 11:
                    shift = 90;
                    break;
                case 12:
                    shift = 162;
                    break;
                case 13:
                    shift = 98;
                    break;
                case 14:
                    shift = 121;
                    break;
                case 15:
                    shift = 16;
                    break;
                case 16:
                    shift = 65;
                    break;
                case 17:
                    shift = 198;
                    break;
                case 18:
                    shift = 140;
                    break;
                case 19:
                    shift = 89;
                    break;
                case 20:
                    shift = 219;
                    break;
                case 21:
                    shift = 44;
                    break;
                case 22:
                    shift = 251;
                    break;
                case 23:
                    shift = 149;
                    break;
                case 24:
                    shift = 107;
                    break;
                case 25:
                    shift = 192;
                    break;
                case 26:
                    shift = 15;
                    break;
                case 27:
                    shift = 103;
                    break;
                case 28:
                    shift = 92;
                    break;
                case 29:
                    shift = 55;
                    break;
                case 30:
                    shift = 114;
                    break;
                case 31:
                    shift = 226;
                    break;
                case 32:
                    shift = 94;
                    break;
                case 33:
                    shift = 213;
                    break;
                case 34:
                    shift = 70;
                    break;
                case 35:
                    shift = 165;
                    break;
                case 36:
                    shift = 171;
                    break;
                case 37:
                    shift = 245;
                    break;
                case 38:
                    shift = 210;
                    break;
                case 39:
                    shift = 29;
                    break;
                case 40:
                    shift = 144;
                    break;
                case 41:
                    shift = 250;
                    break;
                case 42:
                    shift = 23;
                    break;
                case 43:
                    shift = 238;
                    break;
                case 44:
                    shift = 224;
                    break;
                case 45:
                    shift = 203;
                    break;
                case 46:
                    shift = 72;
                    break;
                case 47:
                    shift = 168;
                    break;
                case 48:
                    shift = 33;
                    break;
                case 49:
                    shift = 164;
                    break;
                case 50:
                    shift = 184;
                    break;
                case 51:
                    shift = 136;
                    break;
                case 52:
                    shift = 220;
                    break;
                case 53:
                    shift = 131;
                    break;
                case 54:
                    shift = 58;
                    break;
                case 55:
                    shift = 113;
                    break;
                case 56:
                    shift = 202;
                    break;
                case 57:
                    shift = 108;
                    break;
                case 58:
                    shift = 174;
                    break;
                case 59:
                    shift = 116;
                    break;
                case 60:
                    shift = 56;
                    break;
                case 61:
                    shift = 66;
                    break;
                case 62:
                    shift = 76;
                    break;
                case 63:
                    shift = 24;
                    break;
                case 64:
                    shift = 117;
                    break;
                case 65:
                    shift = 231;
                    break;
                case 66:
                    shift = 88;
                    break;
                case 67:
                    shift = 228;
                    break;
                case 68:
                    shift = 135;
                    break;
                case 69:
                    shift = 21;
                    break;
                case 70:
                    shift = 7;
                    break;
                case 71:
                    shift = 141;
                    break;
                case 72:
                    shift = 188;
                    break;
                case 73:
                    shift = 6;
                    break;
                case 74:
                    shift = 215;
                    break;
                case 75:
                    shift = 166;
                    break;
                case 76:
                    shift = 129;
                    break;
                case 77:
                    shift = 85;
                    break;
                case 78:
                    shift = 36;
                    break;
                case 79:
                    shift = 204;
                    break;
                case 80:
                    shift = 150;
                    break;
                case 81:
                    shift = 10;
                    break;
                case 82:
                    shift = 42;
                    break;
                case 83:
                    shift = 102;
                    break;
                case 84:
                    shift = 222;
                    break;
                case 85:
                    shift = 183;
                    break;
                case 86:
                    shift = 111;
                    break;
                case 87:
                    shift = 14;
                    break;
                case 88:
                    shift = 143;
                    break;
                case 89:
                    shift = 105;
                    break;
                case 90:
                    shift = 133;
                    break;
                case 91:
                    shift = 167;
                    break;
                case 92:
                    shift = 175;
                    break;
                case 93:
                    shift = 81;
                    break;
                case 94:
                    shift = 170;
                    break;
                case 95:
                    shift = 205;
                    break;
                case 96:
                    shift = 237;
                    break;
                case 97:
                    shift = 62;
                    break;
                case 98:
                    shift = 241;
                    break;
                case 99:
                    shift = 126;
                    break;
                case 100:
                    shift = 54;
                    break;
                case 101:
                    shift = 78;
                    break;
                case 102:
                    shift = 147;
                    break;
                case 103:
                    shift = 13;
                    break;
                case 104:
                    shift = 68;
                    break;
                case 105:
                    shift = 194;
                    break;
                case 106:
                    shift = 5;
                    break;
                case 107:
                    shift = 177;
                    break;
                case 108:
                    shift = 53;
                    break;
                case 109:
                    shift = 59;
                    break;
                case 110:
                    shift = 0;
                    break;
                case 111:
                    shift = 74;
                    break;
                case 112:
                    shift = 173;
                    break;
                case 113:
                    shift = 211;
                    break;
                case 114:
                    shift = 145;
                    break;
                case 115:
                    shift = 31;
                    break;
                case 116:
                    shift = 212;
                    break;
                case 117:
                    shift = 195;
                    break;
                case 118:
                    shift = 11;
                    break;
                case 119:
                    shift = 225;
                    break;
                case 120:
                    shift = 34;
                    break;
                case 121:
                    shift = 79;
                    break;
                case 122:
                    shift = 185;
                    break;
                case 123:
                    shift = 190;
                    break;
                case 124:
                    shift = 48;
                    break;
                case 125:
                    shift = 186;
                    break;
                case 126:
                    shift = 221;
                    break;
                case 127:
                    shift = 137;
                    break;
                case 128:
                    shift = 191;
                    break;
                case 129:
                    shift = 244;
                    break;
                case 130:
                    shift = 239;
                    break;
                case 131:
                    shift = 139;
                    break;
                case 132:
                    shift = 146;
                    break;
                case 133:
                    shift = 216;
                    break;
                case 134:
                    shift = 153;
                    break;
                case 135:
                    shift = 97;
                    break;
                case 136:
                    shift = 25;
                    break;
                case 137:
                    shift = 19;
                    break;
                case 138:
                    shift = 104;
                    break;
                case 139:
                    shift = 169;
                    break;
                case 140:
                    shift = 77;
                    break;
                case 141:
                    shift = 176;
                    break;
                case 142:
                    shift = 233;
                    break;
                case 143:
                    shift = 60;
                    break;
                case 144:
                    shift = 106;
                    break;
                case 145:
                    shift = 246;
                    break;
                case 146:
                    shift = 189;
                    break;
                case 147:
                    shift = 80;
                    break;
                case 148:
                    shift = 158;
                    break;
                case 149:
                    shift = 232;
                    break;
                case 150:
                    shift = 206;
                    break;
                case 151:
                    shift = 200;
                    break;
                case 152:
                    shift = 130;
                    break;
                case 153:
                    shift = 242;
                    break;
                case 154:
                    shift = 38;
                    break;
                case 155:
                    shift = 47;
                    break;
                case 156:
                    shift = 252;
                    break;
                case 157:
                    shift = 240;
                    break;
                case 158:
                    shift = 57;
                    break;
                case 159:
                    shift = 155;
                    break;
                case 160:
                    shift = 75;
                    break;
                case 161:
                    shift = 123;
                    break;
                case 162:
                    shift = 209;
                    break;
                case 163:
                    shift = 69;
                    break;
                case 164:
                    shift = 253;
                    break;
                case 165:
                    shift = 243;
                    break;
                case 166:
                    shift = 83;
                    break;
                case 167:
                    shift = 1;
                    break;
                case 168:
                    shift = 160;
                    break;
                case 169:
                    shift = 230;
                    break;
                case 170:
                    shift = 2;
                    break;
                case 171:
                    shift = 40;
                    break;
                case 172:
                    shift = 201;
                    break;
                case 173:
                    shift = 99;
                    break;
                case 174:
                    shift = 28;
                    break;
                case 175:
                    shift = 227;
                    break;
                case 176:
                    shift = 43;
                    break;
                case 177:
                    shift = 197;
                    break;
                case 178:
                    shift = 51;
                    break;
                case 179:
                    shift = 67;
                    break;
                case 180:
                    shift = 247;
                    break;
                case 181:
                    shift = 180;
                    break;
                case 182:
                    shift = 193;
                    break;
                case 183:
                    shift = 3;
                    break;
                case 184:
                    shift = 181;
                    break;
                case 185:
                    shift = 127;
                    break;
                case 186:
                    shift = 248;
                    break;
                case 187:
                    shift = 207;
                    break;
                case 188:
                    shift = 9;
                    break;
                case 189:
                    shift = 138;
                    break;
                case 190:
                    shift = 128;
                    break;
                case 191:
                    shift = 86;
                    break;
                case 192:
                    shift = 229;
                    break;
                case 193:
                    shift = 172;
                    break;
                case 194:
                    shift = 148;
                    break;
                case 195:
                    shift = 20;
                    break;
                case 196:
                    shift = 96;
                    break;
                case 197:
                    shift = 161;
                    break;
                case 198:
                    shift = 156;
                    break;
                case 199:
                    shift = 154;
                    break;
                case 200:
                    shift = 39;
                    break;
                case 201:
                    shift = 91;
                    break;
                case 202:
                    shift = 218;
                    break;
                case 203:
                    shift = 124;
                    break;
                case 204:
                    shift = 118;
                    break;
                case 205:
                    shift = 236;
                    break;
                case 206:
                    shift = 37;
                    break;
                case 207:
                    shift = 125;
                    break;
                case 208:
                    shift = 17;
                    break;
                case 209:
                    shift = 41;
                    break;
                case 210:
                    shift = 50;
                    break;
                case 211:
                    shift = 119;
                    break;
                case 212:
                    shift = 182;
                    break;
                case 213:
                    shift = 109;
                    break;
                case 214:
                    shift = 52;
                    break;
                case 215:
                    shift = 157;
                    break;
                case 216:
                    shift = 93;
                    break;
                case 217:
                    shift = 132;
                    break;
                case 218:
                    shift = 163;
                    break;
                case 219:
                    shift = 63;
                    break;
                case 220:
                    shift = 87;
                    break;
                case 221:
                    shift = 223;
                    break;
                case 222:
                    shift = 22;
                    break;
                case 223:
                    shift = 178;
                    break;
                case 224:
                    shift = 12;
                    break;
                case 225:
                    shift = 159;
                    break;
                case 226:
                    shift = 142;
                    break;
                case 227:
                    shift = 235;
                    break;
                case 228:
                    shift = 73;
                    break;
                case 229:
                    shift = 49;
                    break;
                case 230:
                    shift = 134;
                    break;
                case 231:
                    shift = 32;
                    break;
                case 232:
                    shift = 110;
                    break;
                case 233:
                    shift = 35;
                    break;
                case 234:
                    shift = 30;
                    break;
                case 235:
                    shift = 95;
                    break;
                case 236:
                    shift = 27;
                    break;
                case 237:
                    shift = 84;
                    break;
                case 238:
                    shift = 249;
                    break;
                case 239:
                    shift = 179;
                    break;
                case 240:
                    shift = 196;
                    break;
                case 241:
                    shift = 115;
                    break;
                case 242:
                    shift = 8;
                    break;
                case 243:
                    shift = 100;
                    break;
                case 244:
                    shift = 217;
                    break;
                case 245:
                    shift = 45;
                    break;
                case 246:
                    shift = 64;
                    break;
                case 247:
                    shift = 234;
                    break;
                case 248:
                    shift = 101;
                    break;
                case 249:
                    shift = 18;
                    break;
                case 250:
                    shift = 61;
                    break;
                case 251:
                    shift = 122;
                    break;
                case 252:
                    shift = 82;
                    break;
                case 253:
                    shift = 214;
                    break;
                case 254:
                    shift = 187;
                    break;
                default:
                    shift = 199;
                    break;
            }
            int base = shift;
            int combined;
            int evenKey = ((combined = mix ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                char c = chars[i];
                if (parity == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
