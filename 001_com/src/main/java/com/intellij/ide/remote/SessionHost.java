package com.intellij.ide.remote;

import com.intellij.jba.assets.Asset;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.async.SessionChannel;
import com.intellij.ide.async.SessionView;
import com.intellij.ide.dialogs.ApplicationListener;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Key2;
import com.intellij.ide.dialogs.LicenseStatus;
import com.intellij.ide.dialogs.ProxyState;
import com.intellij.ide.pluginInfo.ReleaseInfo;
import com.intellij.ide.pluginInfo.SessionDescriptor;
import com.intellij.ide.pluginInfo.SessionPage;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;
import com.jetbrains.codeWithMe.model.ArgumentPacker;
import com.jetbrains.blake2b.CipherHandle;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SessionHost extends SessionHost2 {

    private static final String token;
    private final SessionChannel myState;
    private final BiConsumer<? super Project, Boolean> projectListener;
    private final BiConsumer<? super Project, ? super LicensingFacade> licenseListener;
    private final Future<? extends Project> pending;
    private final ActionContext parent;
    private final Date startTime;
    private final int index;
    private final String name;
    private final Collection<SessionPage> projects;
    private final String key;
    private final String title;
    private volatile boolean started;
    @NotNull
    private File file;
    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    // Unpacks the encrypted string table in two batches, then builds the token.
    static {
        try {
            long seed = 96368565072846L;
            long tokenKey = seed ^ 0x29013ac2920aL;
            String[] strings = new String[14];
            int count = 0;
            String packed = "";
            int packedLength = packed.length();
            char partLength = '\u001a';
            int position = -1;
            int xorKey = 8;
            boolean lastBatch = false;
            while (true) {
                position++;
                char[] chars = packed.substring(position, position + partLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 66;
                            break;
                        case 1:
                            mask = 11;
                            break;
                        case 2:
                            mask = 30;
                            break;
                        case 3:
                            mask = 27;
                            break;
                        case 4:
                            mask = 3;
                            break;
                        case 5:
                            mask = 29;
                            break;
                        default:
                            mask = 23;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                if ((position += partLength) < packedLength) {
                    partLength = packed.charAt(position);
                    continue;
                }
                if (lastBatch) {
                    break;
                }
                packed = "";
                packedLength = packed.length();
                partLength = '\u0019';
                position = -1;
                xorKey = 103;
                lastBatch = true;
            }
            encodedStrings = strings;
            decodedCache = new String[14];
            Object holder = ArgumentPacker.resolveField(-5608865573026423844L, seed).get(null);
            Object[] suffixArguments = ArgumentPacker.pack(tokenKey);
            Method suffixMethod = ArgumentPacker.resolveMethod(-5567882087475870181L, seed);
            String suffix;
            try {
                suffix = (String) suffixMethod.invoke(holder, suffixArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            token = decode(1911131670 - 14022, -1911131670 - -18524, (int) seed) + suffix + "";
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public SessionHost(short time5, ActionContext parent, short time4, Date startTime, int index, String title,
            String description, Collection<SessionPage> projects, String key, Future<? extends Project> pending,
            @NotNull BiConsumer<? super Project, Boolean> part1,
            BiConsumer<? super Project, ? super LicensingFacade> part2, int time6, @NotNull File file) {
        super(((long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32) ^ 0x680c0b38475eL,
                new SessionInfo(title, parent));
        // keys for the reflective member lookups are derived from this seed
        long seed = (long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32;
        long contextKey = seed ^ 0x24a9cfed68c4L;
        long descriptorKey = seed ^ 0xb7fe02c7cb7L;
        int descriptorHigh = (int) (descriptorKey >>> 48);
        int descriptorMid = (int) (descriptorKey << 16 >>> 48);
        int descriptorLow = (int) (descriptorKey << 32 >>> 32);
        long handlerKey = seed ^ 0x45db64ce4f3fL;
        boolean bypassed = RuntimeFlags.isBypassed();
        try {
            ArgumentPacker.resolveField(8576992719058044387L, seed).setBoolean(this, true);
            this.parent = parent;
            Date date = startTime;
            if (!bypassed) {
                date = date != null ? startTime : new Date();
            }
            this.startTime = date;
            this.index = index;
            this.name = title;
            this.title = description;
            this.key = key;
            Object[] copyArguments = ArgumentPacker.pack(projects);
            Method copyMethod = ArgumentPacker.resolveMethod(8596752166282480615L, seed);
            Collection copied;
            try {
                copied = (Collection) copyMethod.invoke(null, copyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.projects = copied;
            this.pending = pending;
            Object[] sessionIdArguments = ArgumentPacker.pack(contextKey);
            Method sessionIdMethod = ArgumentPacker.resolveMethod(8603415032695303494L, seed);
            String sessionId;
            try {
                sessionId = (String) sessionIdMethod.invoke(parent, sessionIdArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] handlerArguments = ArgumentPacker.pack(
                    new SessionDescriptor((short) descriptorHigh, sessionId, (short) descriptorMid, descriptorLow),
                    handlerKey);
            Method handlerMethod = ArgumentPacker.resolveMethod(8576597156485469221L, seed);
            SessionChannel channel;
            try {
                channel = (SessionChannel) handlerMethod.invoke(this, handlerArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.myState = channel;
            this.projectListener = part1;
            this.licenseListener = part2;
            ArgumentPacker.resolveField(8576810988913063971L, seed).set(this, file);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected boolean isActive(long seed) {
        try {
            return ArgumentPacker.resolveField(-5722510245805899151L, seed).getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public SessionChannel getState(long seed) {
        try {
            return (SessionChannel) ArgumentPacker.resolveField(-7235426687760280197L, seed).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private SessionChannel newHandler(ProxyState parent, long seed) {
        return new SessionChannelImpl(this, seed ^ 0x7456f77ea86fL, parent);
    }

    @Override
    @NotNull
    protected DelegateNode createPanel(long seed) {
        try {
            return new SessionNode(this,
                    (ActionContext) ArgumentPacker.resolveField(8646867418670834595L, seed).get(this),
                    ArgumentPacker.resolveField(8645804234865274408L, seed).getInt(this),
                    String.valueOf(ArgumentPacker.resolveField(8645804234865274408L, seed).getInt(this)),
                    (String) ArgumentPacker.resolveField(8645907879840142011L, seed).get(this), seed ^ 0x7dea5a22a6ceL,
                    this, (File) ArgumentPacker.resolveField(8642843043177461972L, seed).get(this));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    @NotNull
    protected ConnectionLock openSession(short time5, @NotNull ActionContext parent, @NotNull short time4,
            @NotNull Key2 key2, @Nullable LicenseStatus part1, SessionView sessionView, @Nullable String suffix,
            int time6) {
        try {
            long seed = (long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32;
            long lockKey = seed ^ 0x775db1344b9fL;
            return new ClientProxy(this, lockKey,
                    (String) ArgumentPacker.resolveField(-5332285476361699440L, seed).get(this), parent, key2, part1,
                    sessionView, suffix);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void bind(@NotNull long seed, @NotNull SessionView sessionView) {
        try {
            long panelKey = seed ^ 0x1304e4a48ec0L;
            long proxyKey = seed ^ 0x6149c7660020L;
            int proxyHigh = (int) (proxyKey >>> 48);
            int proxyMid = (int) (proxyKey << 16 >>> 48);
            int proxyLow = (int) (proxyKey << 32 >>> 32);
            long resultKey = seed ^ 0x4dca7bab584bL;
            int resultHigh = (int) (resultKey >>> 48);
            int resultMid = (int) (resultKey << 16 >>> 48);
            int resultLow = (int) (resultKey << 32 >>> 32);
            long pagesKey = seed ^ 0x2d08fe54af6aL;
            long assetKey = seed ^ 0x3c4f9abf22c6L;
            long recordKey = seed ^ 0x57de40c6bbc6L;
            long checkKey = seed ^ 0x602e6914ce1dL;
            long noticeKey = seed ^ 0x64904855e87dL;
            int noticeHigh = (int) (noticeKey >>> 48);
            int noticeMid = (int) (noticeKey << 16 >>> 48);
            int noticeLow = (int) (noticeKey << 32 >>> 32);
            long scheduleKey = seed ^ 0x6650fe4ac22aL;
            int scheduleHigh = (int) (scheduleKey >>> 48);
            int scheduleMid = (int) (scheduleKey << 16 >>> 48);
            int scheduleLow = (int) (scheduleKey << 32 >>> 32);
            long intervalKey = seed ^ 0x501e5c67b002L;
            long timerKey = seed ^ 0x79090aedcfeaL;
            boolean enforced = RuntimeFlags.isEnforced();
            if (enforced) {
                Object[] panelArguments = ArgumentPacker.pack(panelKey);
                Method panelMethod = ArgumentPacker.resolveMethod(5325344847829682333L, seed);
                DelegateNode panel;
                try {
                    panel = (DelegateNode) panelMethod.invoke(this, panelArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ModelProxy proxy = new ModelProxy(this, panel, (short) proxyHigh, (short) proxyMid, proxyLow);
                ArgumentPacker.resolveField(5324353887610823622L, seed).set(this, proxy);
            }
            try {
                Object[] viewArguments = ArgumentPacker.pack();
                Method viewMethod = ArgumentPacker.resolveMethod(5328883793519620423L, seed);
                try {
                    viewMethod.invoke(sessionView, viewArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                Object[] resultArguments = ArgumentPacker.pack((short) resultHigh, (short) resultMid, resultLow,
                        (Iterable<Object>) () -> {
                            try {
                                long iterableSeed = 13881141047671L;
                                Object[] sourceArguments = ArgumentPacker.pack(iterableSeed ^ 0x55f36ee0d0d6L,
                                        ArgumentPacker.resolveField(3503327367323811585L, iterableSeed).get(this));
                                Method sourceMethod = ArgumentPacker.resolveMethod(3503296180862914373L, iterableSeed);
                                Object source;
                                try {
                                    source = sourceMethod.invoke(null, sourceArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] mapArguments = ArgumentPacker.pack(source,
                                        (Function<SessionPage, PageIterator>) page -> {
                                            try {
                                                long pageSeed = 33709773433838L;
                                                return new PageIterator(this, page,
                                                        new ReleaseInfo(pageSeed ^ 0x7bcd62bfcf92L, page,
                                                                (String) ArgumentPacker.resolveField(3027660031797497667L,
                                                                        pageSeed).get(this),
                                                                (File) ArgumentPacker.resolveField(3029106559392359724L,
                                                                        pageSeed).get(this)),
                                                        pageSeed ^ 0xa5cb41c639cL);
                                            } catch (Throwable t) {
                                                throw sneakyThrow(t);
                                            }
                                        });
                                Method mapMethod = ArgumentPacker.resolveMethod(3518176541356604349L, iterableSeed);
                                try {
                                    return (Iterator) mapMethod.invoke(null, mapArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        });
                Method resultMethod = ArgumentPacker.resolveMethod(5329471311429415116L, seed);
                OperationResult resolved;
                try {
                    resolved = (OperationResult) resultMethod.invoke(this, resultArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                OperationResult result = resolved;
                Object[] pagesArguments = ArgumentPacker.pack(pagesKey, true, null);
                Method pagesMethod = ArgumentPacker.resolveMethod(5327779368047067330L, seed);
                Collection collected;
                try {
                    collected = (Collection) pagesMethod.invoke(this, pagesArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Collection pages = collected;
                ArgumentPacker.resolveField(5328801193414525740L, seed).setBoolean(this, true);
                Object proxyObject = ArgumentPacker.resolveField(5324353887610823622L, seed).get(this);
                Object[] assetArguments = ArgumentPacker.pack(assetKey);
                Method assetMethod = ArgumentPacker.resolveMethod(5323271331426895449L, seed);
                Asset asset;
                try {
                    asset = (Asset) assetMethod.invoke(proxyObject, assetArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object outcome = result;
                if (seed >= 0L) {
                    if (enforced
                            && result == (OperationResult) ArgumentPacker.resolveField(5329574238805356904L, seed).get(null)
                            && asset != null) {
                        Object tracker = ArgumentPacker.resolveField(5327863930421112895L, seed).get(this);
                        Object currentProxy = ArgumentPacker.resolveField(5324353887610823622L, seed).get(this);
                        Object[] stateArguments = ArgumentPacker.pack();
                        Method stateMethod = ArgumentPacker.resolveMethod(5323338288661505885L, seed);
                        Object state;
                        try {
                            state = stateMethod.invoke(currentProxy, stateArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] recordArguments = ArgumentPacker.pack(state, asset, new Date(), recordKey);
                        Method recordMethod = ArgumentPacker.resolveMethod(5266178851989935140L, seed);
                        try {
                            recordMethod.invoke(tracker, recordArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] checkArguments = ArgumentPacker.pack(checkKey);
                    Method checkMethod = ArgumentPacker.resolveMethod(5323456890526527381L, seed);
                    try {
                        outcome = checkMethod.invoke(result, checkArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                boolean valid = (Boolean) outcome;
                if (enforced && valid) {
                    Object[] availableArguments = ArgumentPacker.pack();
                    Method availableMethod = ArgumentPacker.resolveMethod(5324212114416896795L, seed);
                    try {
                        valid = (Boolean) availableMethod.invoke(pages, availableArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (valid) {
                    Object[] noticeArguments = ArgumentPacker.pack((short) noticeHigh, (short) noticeMid, noticeLow,
                            ArgumentPacker.resolveField(5331830280633376192L, seed).get(null));
                    Method noticeMethod = ArgumentPacker.resolveMethod(5331974109281397686L, seed);
                    try {
                        noticeMethod.invoke(this, noticeArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] feedbackArguments = ArgumentPacker.pack(
                            ArgumentPacker.resolveField(5300604241978105177L, seed).get(this),
                            (ApplicationListener) application -> {
                                try {
                                    long feedbackSeed = 122244030451614L;
                                    long activeKey = feedbackSeed ^ 0x271dd99a5e3cL;
                                    long settingsKey = feedbackSeed ^ 0x818bf81cdbaL;
                                    long allowKey = feedbackSeed ^ 0x1305132b1ac8L;
                                    long doneKey = feedbackSeed ^ 0x308d1ab9e4f6L;
                                    boolean bypassed = RuntimeFlags.isBypassed();
                                    try {
                                        if (!bypassed) {
                                            Object[] activeArguments = ArgumentPacker.pack(activeKey);
                                            Method activeMethod = ArgumentPacker.resolveMethod(-3596169932662158296L,
                                                    feedbackSeed);
                                            boolean active;
                                            try {
                                                active = (Boolean) activeMethod.invoke(this, activeArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (active && !bypassed) {
                                                Object[] settingsArguments = ArgumentPacker.pack(settingsKey);
                                                Method settingsMethod = ArgumentPacker.resolveMethod(-3597107880609033508L,
                                                        feedbackSeed);
                                                Object settings;
                                                try {
                                                    settings = settingsMethod.invoke(this, settingsArguments);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                Object[] allowArguments = ArgumentPacker.pack(allowKey);
                                                Method allowMethod = ArgumentPacker.resolveMethod(-3596861546771707006L,
                                                        feedbackSeed);
                                                boolean allowed;
                                                try {
                                                    allowed = (Boolean) allowMethod.invoke(settings, allowArguments);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (allowed && (Boolean) ConsentOptions.getInstance()
                                                        .getConsents(ConsentOptions.condEAPFeedbackConsent())
                                                        .getSecond()) {
                                                    Object[] laterArguments = ArgumentPacker.pack((Runnable) () -> {
                                                        try {
                                                            long runSeed = 63500317927468L;
                                                            Object[] runArguments = ArgumentPacker.pack(
                                                                    runSeed ^ 0x317ccfeecac1L, true);
                                                            Method runMethod = ArgumentPacker.resolveMethod(
                                                                    -6221811724998828720L, runSeed);
                                                            try {
                                                                runMethod.invoke(this, runArguments);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                        } catch (Throwable t) {
                                                            throw sneakyThrow(t);
                                                        }
                                                    }, ModalityState.nonModal());
                                                    Method laterMethod = ArgumentPacker.resolveMethod(-3602039507696468877L,
                                                            feedbackSeed);
                                                    try {
                                                        laterMethod.invoke(application, laterArguments);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                }
                                            }
                                        }
                                    } finally {
                                        Object[] doneArguments = ArgumentPacker.pack(doneKey);
                                        Method doneMethod = ArgumentPacker.resolveMethod(-3569081498941487294L,
                                                feedbackSeed);
                                        try {
                                            doneMethod.invoke(this, doneArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                            }, (short) scheduleHigh, (short) scheduleMid, scheduleLow);
                    Method feedbackMethod = ArgumentPacker.resolveMethod(5300511221911071997L, seed);
                    try {
                        feedbackMethod.invoke(null, feedbackArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!valid || !enforced) {
                    Object tracker = ArgumentPacker.resolveField(5327863930421112895L, seed).get(this);
                    Object[] intervalArguments = ArgumentPacker.pack(intervalKey);
                    Method intervalMethod = ArgumentPacker.resolveMethod(5327921036825769968L, seed);
                    long interval;
                    try {
                        interval = (Long) intervalMethod.invoke(null, intervalArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] timerArguments = ArgumentPacker.pack(Math.min(Math.max(5000L, interval), 900000L),
                            this, timerKey);
                    Method timerMethod = ArgumentPacker.resolveMethod(5326244098408352681L, seed);
                    try {
                        timerMethod.invoke(tracker, timerArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] refreshArguments = ArgumentPacker.pack(
                            ArgumentPacker.resolveField(5300604241978105177L, seed).get(this),
                            (ApplicationListener) application -> {
                                try {
                                    long refreshSeed = 51983894909658L;
                                    long activeCheckKey = refreshSeed ^ 0x6774800f8378L;
                                    long applyKey = refreshSeed ^ 0x4ba1bed016d1L;
                                    long pagesValidKey = refreshSeed ^ 0x6a85632a9ff5L;
                                    long warningKey = refreshSeed ^ 0x7a854b54b2cdL;
                                    int warningHigh = (int) (warningKey >>> 48);
                                    int warningMid = (int) (warningKey << 16 >>> 48);
                                    int warningLow = (int) (warningKey << 32 >>> 32);
                                    long validityKey = refreshSeed ^ 0x7e3b6a1594adL;
                                    long expiryKey = refreshSeed ^ 0x44d65bb4c51eL;
                                    int expiryHigh = (int) (expiryKey >>> 48);
                                    int expiryMid = (int) (expiryKey << 16 >>> 48);
                                    int expiryLow = (int) (expiryKey << 32 >>> 32);
                                    long pageAssetKey = refreshSeed ^ 0x225a99be7876L;
                                    long pageContextKey = refreshSeed ^ 0x559041ceef2fL;
                                    long messageKey = refreshSeed ^ 0x628d76f99ecbL;
                                    long updateKey = refreshSeed ^ 0x4ec3ffb6451dL;
                                    boolean checking = RuntimeFlags.isEnforced();
                                    if (result == (OperationResult) ArgumentPacker.resolveField(1389728883206059576L,
                                            refreshSeed).get(null)) {
                                        if (checking) {
                                            Object[] activeArguments = ArgumentPacker.pack(activeCheckKey);
                                            Method activeMethod = ArgumentPacker.resolveMethod(1392621734144676204L,
                                                    refreshSeed);
                                            boolean active;
                                            try {
                                                active = (Boolean) activeMethod.invoke(this, activeArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (!active) {
                                                return;
                                            }
                                        }
                                        Object[] applyArguments = ArgumentPacker.pack(applyKey, application);
                                        Method applyMethod = ArgumentPacker.resolveMethod(1391545734189663700L,
                                                refreshSeed);
                                        try {
                                            applyMethod.invoke(this, applyArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (checking) {
                                            return;
                                        }
                                    }
                                    boolean warn = true;
                                    if (checking) {
                                        Object[] pagesValidArguments = ArgumentPacker.pack(result, pages,
                                                pagesValidKey);
                                        Method pagesValidMethod = ArgumentPacker.resolveMethod(1390514453906687823L,
                                                refreshSeed);
                                        try {
                                            warn = (Boolean) pagesValidMethod.invoke(this, pagesValidArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    if (warn) {
                                        Object[] warningArguments = ArgumentPacker.pack((short) warningHigh,
                                                (short) warningMid, warningLow,
                                                ArgumentPacker.resolveField(1391165269305689968L, refreshSeed).get(null));
                                        Method warningMethod = ArgumentPacker.resolveMethod(1391300190191579398L,
                                                refreshSeed);
                                        try {
                                            warningMethod.invoke(this, warningArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (checking) {
                                            return;
                                        }
                                    }
                                    ActionContext context = null;
                                    lookup: {
                                        Object[] validityArguments = ArgumentPacker.pack(validityKey);
                                        Method validityMethod = ArgumentPacker.resolveMethod(1391798941115299109L,
                                                refreshSeed);
                                        boolean usable;
                                        try {
                                            usable = (Boolean) validityMethod.invoke(result, validityArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (checking) {
                                            if (!usable) {
                                                break lookup;
                                            }
                                            // a checked asset must also pass its own check before pages are searched
                                            if (asset instanceof CheckedAsset) {
                                                CheckedAsset checkedAsset = (CheckedAsset) asset;
                                                Object[] expiryArguments = ArgumentPacker.pack((short) expiryHigh,
                                                        (short) expiryMid, expiryLow);
                                                Method expiryMethod = ArgumentPacker.resolveMethod(1391105959107816631L,
                                                        refreshSeed);
                                                try {
                                                    usable = (Boolean) expiryMethod.invoke(checkedAsset,
                                                            expiryArguments);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (!usable) {
                                                    break lookup;
                                                }
                                            }
                                        } else if (!usable) {
                                            break lookup;
                                        }
                                        Object[] iteratorArguments = ArgumentPacker.pack();
                                        Method iteratorMethod = ArgumentPacker.resolveMethod(1406692948352162432L,
                                                refreshSeed);
                                        Iterator iterator;
                                        try {
                                            iterator = (Iterator) iteratorMethod.invoke(pages, iteratorArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        while (true) {
                                            Object[] hasNextArguments = ArgumentPacker.pack();
                                            Method hasNextMethod = ArgumentPacker.resolveMethod(1409602378859435447L,
                                                    refreshSeed);
                                            boolean hasNext;
                                            try {
                                                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (!hasNext) {
                                                break;
                                            }
                                            Object[] nextArguments = ArgumentPacker.pack();
                                            Method nextMethod = ArgumentPacker.resolveMethod(1408557081648674812L,
                                                    refreshSeed);
                                            Object next;
                                            try {
                                                next = nextMethod.invoke(iterator, nextArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            PageIterator pageEntry = (PageIterator) next;
                                            if (!checking) {
                                                return;
                                            }
                                            Object[] pageAssetArguments = ArgumentPacker.pack(pageAssetKey);
                                            Method pageAssetMethod = ArgumentPacker.resolveMethod(1391631008561487081L,
                                                    refreshSeed);
                                            Asset pageAsset;
                                            try {
                                                pageAsset = (Asset) pageAssetMethod.invoke(pageEntry,
                                                        pageAssetArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (pageAsset != null) {
                                                continue;
                                            }
                                            Object[] pageContextArguments = ArgumentPacker.pack(pageContextKey);
                                            Method pageContextMethod = ArgumentPacker.resolveMethod(1391240528040873866L,
                                                    refreshSeed);
                                            try {
                                                context = (ActionContext) pageContextMethod.invoke(pageEntry,
                                                        pageContextArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            break;
                                        }
                                    }
                                    LicenseStatus status;
                                    OperationResult expected = (OperationResult) ArgumentPacker.resolveField(
                                            1389432659029218548L, refreshSeed).get(null);
                                    if (checking && result == expected) {
                                        status = (LicenseStatus) ArgumentPacker.resolveField(1390621513934608257L,
                                                refreshSeed).get(null);
                                    } else {
                                        if (checking) {
                                            expected = (OperationResult) ArgumentPacker.resolveField(1391427649861017248L,
                                                    refreshSeed).get(null);
                                        }
                                        if (result == expected) {
                                            status = (LicenseStatus) ArgumentPacker.resolveField(1396098126128839510L,
                                                    refreshSeed).get(null);
                                        } else {
                                            status = (LicenseStatus) ArgumentPacker.resolveField(1395043533651630857L,
                                                    refreshSeed).get(null);
                                        }
                                    }
                                    ActionContext selected = context;
                                    Key2 key2 = (Key2) ArgumentPacker.resolveField(1395105219984678535L, refreshSeed)
                                            .get(null);
                                    Object[] messageCheckArguments = ArgumentPacker.pack(validityKey);
                                    Method messageCheckMethod = ArgumentPacker.resolveMethod(1391798941115299109L,
                                            refreshSeed);
                                    boolean showMessage;
                                    try {
                                        showMessage = (Boolean) messageCheckMethod.invoke(result,
                                                messageCheckArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (checking) {
                                        if (showMessage) {
                                            showMessage = false;
                                        } else {
                                            Object[] stillActiveArguments = ArgumentPacker.pack(activeCheckKey);
                                            Method stillActiveMethod = ArgumentPacker.resolveMethod(1392621734144676204L,
                                                    refreshSeed);
                                            try {
                                                showMessage = (Boolean) stillActiveMethod.invoke(this,
                                                        stillActiveArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                    }
                                    CipherHandle message = null;
                                    if (showMessage) {
                                        Object[] messageArguments = ArgumentPacker.pack(messageKey,
                                                decode(-1905757800 - -(char) -31571, -1905757800 - -10157,
                                                        (int) refreshSeed),
                                                new Object[]{});
                                        Method messageMethod = ArgumentPacker.resolveMethod(1422679119620027649L,
                                                refreshSeed);
                                        String text;
                                        try {
                                            text = (String) messageMethod.invoke(null, messageArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        message = new CipherHandle<>(null, text);
                                    }
                                    Object[] updateArguments = ArgumentPacker.pack(updateKey, application, selected,
                                            key2, status, message);
                                    Method updateMethod = ArgumentPacker.resolveMethod(1390717330674348354L, refreshSeed);
                                    try {
                                        updateMethod.invoke(this, updateArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                            }, (short) scheduleHigh, (short) scheduleMid, scheduleLow);
                    Method refreshMethod = ArgumentPacker.resolveMethod(5300511221911071997L, seed);
                    try {
                        refreshMethod.invoke(null, refreshArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    @Nullable
    protected OperationResult resolveProject(DelegateNode source, long seed, boolean waitIndeterminate) {
        try {
            long contextKey = seed ^ 0x5e6ab02928acL;
            long readyKey = seed ^ 0xd78838c46b5L;
            int readyHigh = (int) (readyKey >>> 48);
            int readyMid = (int) (readyKey << 16 >>> 48);
            int readyLow = (int) (readyKey << 32 >>> 32);
            long confirmKey = seed ^ 0x53b26457a161L;
            long laterKey = seed ^ 0x4c831913ba83L;
            int laterHigh = (int) (laterKey >>> 48);
            int laterMid = (int) (laterKey << 16 >>> 48);
            int laterLow = (int) (laterKey << 32 >>> 32);
            long superKey = seed ^ 0L;
            boolean bypassed = RuntimeFlags.isBypassed();
            Object[] contextArguments = ArgumentPacker.pack(contextKey);
            Method contextMethod = ArgumentPacker.resolveMethod(3582159810907027532L, seed);
            ActionContext ctx;
            try {
                ctx = (ActionContext) contextMethod.invoke(source, contextArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] readyArguments = ArgumentPacker.pack((short) readyHigh, (short) readyMid, readyLow);
            Method readyMethod = ArgumentPacker.resolveMethod(3541221550064825854L, seed);
            boolean ready;
            try {
                ready = (Boolean) readyMethod.invoke(ctx, readyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (bypassed || ready) {
                if (!bypassed) {
                    Object[] confirmArguments = ArgumentPacker.pack(confirmKey);
                    Method confirmMethod = ArgumentPacker.resolveMethod(3551830271956792181L, seed);
                    try {
                        ready = (Boolean) confirmMethod.invoke(this, confirmArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!ready) {
                    // not ready yet: defer the work until the application allows it
                    Object[] laterArguments = ArgumentPacker.pack(
                            ArgumentPacker.resolveField(3541709105000474096L, seed).get(this),
                            (ApplicationListener) application -> {
                                try {
                                    long laterSeed = 83564851823585L;
                                    Object[] runArguments = ArgumentPacker.pack((Runnable) () -> {
                                        try {
                                            long runSeed = 116689332321475L;
                                            long openerKey = runSeed ^ 0x4b1cb6ac26bfL;
                                            long openKey = runSeed ^ 0xdc08831fb4eL;
                                            int openHigh = (int) (openKey >>> 48);
                                            int openMid = (int) (openKey << 16 >>> 48);
                                            int openLow = (int) (openKey << 32 >>> 32);
                                            Object[] openerArguments = ArgumentPacker.pack(openerKey);
                                            Method openerMethod = ArgumentPacker.resolveMethod(-4815809137928337917L,
                                                    runSeed);
                                            Object opener;
                                            try {
                                                opener = openerMethod.invoke(this, openerArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] openArguments = ArgumentPacker.pack((short) openHigh,
                                                    (short) openMid, ctx, false, waitIndeterminate, openLow);
                                            Method openMethod = ArgumentPacker.resolveMethod(-4808449093847234099L,
                                                    runSeed);
                                            try {
                                                openMethod.invoke(opener, openArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } catch (Throwable t) {
                                            throw sneakyThrow(t);
                                        }
                                    });
                                    Method runMethod = ArgumentPacker.resolveMethod(145663808485982366L, laterSeed);
                                    try {
                                        runMethod.invoke(application, runArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                            }, (short) laterHigh, (short) laterMid, laterLow);
                    Method laterMethod = ArgumentPacker.resolveMethod(3541544599386477652L, seed);
                    try {
                        laterMethod.invoke(null, laterArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return (OperationResult) ArgumentPacker.resolveField(3553476207163003937L, seed).get(null);
                }
            }
            return super.resolveProject(source, superKey, waitIndeterminate);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected final void onDeactivate(short time5, short time4, int time6) {
        try {
            long seed = (long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32;
            long notifyKey = seed ^ 0x28bff5a55d8aL;
            Object[] arguments = ArgumentPacker.pack((short) (int) (notifyKey >>> 48),
                    (short) (int) (notifyKey << 16 >>> 48), (int) (notifyKey << 32 >>> 32), false);
            Method method = ArgumentPacker.resolveMethod(-3290536401102507291L, seed);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected final void onActivate(short time5, short time4, int time6) {
        try {
            long seed = (long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32;
            long notifyKey = seed ^ 0x53d29e02e6e1L;
            Object[] arguments = ArgumentPacker.pack((short) (int) (notifyKey >>> 48),
                    (short) (int) (notifyKey << 16 >>> 48), (int) (notifyKey << 32 >>> 32), true);
            Method method = ArgumentPacker.resolveMethod(7583729714216126862L, seed);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void closeProject(short time5, short time4, int time6, boolean editorRestored) {
        long seed = (long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32;
        boolean enforced = RuntimeFlags.isEnforced();
        try {
            Object future = ArgumentPacker.resolveField(-8083688928355984634L, seed).get(this);
            Object[] getArguments = ArgumentPacker.pack(10L, TimeUnit.MILLISECONDS);
            Method getMethod = ArgumentPacker.resolveMethod(-8083801679989405612L, seed);
            Object value;
            try {
                value = getMethod.invoke(future, getArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Project project = (Project) value;
            if (enforced && project == null) {
                return;
            }
            if (!project.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                if (time4 <= 0) {
                    return;
                }
                if (enforced && application == null) {
                    return;
                }
                Object[] laterArguments = ArgumentPacker.pack((Runnable) () -> {
                    try {
                        long listenerSeed = 122012433951161L;
                        if (!project.isDisposed()) {
                            Object listener = ArgumentPacker.resolveField(-6318217884615016934L, listenerSeed).get(this);
                            Object[] acceptArguments = ArgumentPacker.pack(project, Boolean.valueOf(editorRestored));
                            Method acceptMethod = ArgumentPacker.resolveMethod(-6278262979490382871L, listenerSeed);
                            try {
                                acceptMethod.invoke(listener, acceptArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }, ModalityState.nonModal());
                Method laterMethod = ArgumentPacker.resolveMethod(-8094707285837906472L, seed);
                try {
                    laterMethod.invoke(application, laterArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    @NotNull
    public Deferred loadAsync(long seed) {
        try {
            long superKey = seed ^ 0L;
            long mapKey = seed ^ 0x3202abf2b8f7L;
            boolean bypassed = RuntimeFlags.isBypassed();
            Deferred deferred = super.loadAsync(superKey);
            Object executor = ArgumentPacker.resolveField(3066363692341132891L, seed).get(this);
            Object[] firstArguments = ArgumentPacker.pack();
            Method firstMethod = ArgumentPacker.resolveMethod(3027608285285929897L, seed);
            boolean ready;
            try {
                ready = (Boolean) firstMethod.invoke(executor, firstArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (!bypassed) {
                if (!ready) {
                    return deferred;
                }
                Object executorAgain = ArgumentPacker.resolveField(3066363692341132891L, seed).get(this);
                Object[] secondArguments = ArgumentPacker.pack();
                Method secondMethod = ArgumentPacker.resolveMethod(3062684513009102953L, seed);
                try {
                    ready = (Boolean) secondMethod.invoke(executorAgain, secondArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!ready) {
                // forwards a loaded LicensingFacade to the license listener
                Object[] mapArguments = ArgumentPacker.pack(GlobalScope.INSTANCE, deferred,
                        (Function<Object, Object>) value -> {
                            long facadeSeed = 7904718497311L;
                            boolean enforced = RuntimeFlags.isEnforced();
                            if (!enforced) {
                                return value;
                            }
                            if (value instanceof LicensingFacade) {
                                try {
                                    Object holder = ArgumentPacker.resolveField(2880809643015074604L, facadeSeed)
                                            .get(this);
                                    Object[] projectArguments = ArgumentPacker.pack();
                                    Method projectMethod = ArgumentPacker.resolveMethod(2880390994830442085L, facadeSeed);
                                    Object found;
                                    try {
                                        found = projectMethod.invoke(holder, projectArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Project project = (Project) found;
                                    Application application = ApplicationManager.getApplication();
                                    Object[] laterArguments = ArgumentPacker.pack((Runnable) () -> {
                                        try {
                                            long licenseSeed = 25024514967782L;
                                            Object listener = ArgumentPacker.resolveField(5264157279951713508L,
                                                    licenseSeed).get(this);
                                            Object[] acceptArguments = ArgumentPacker.pack(project,
                                                    (LicensingFacade) value);
                                            Method acceptMethod = ArgumentPacker.resolveMethod(5296331221098732214L,
                                                    licenseSeed);
                                            try {
                                                acceptMethod.invoke(listener, acceptArguments);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } catch (Throwable t) {
                                            throw sneakyThrow(t);
                                        }
                                    }, ModalityState.any());
                                    Method laterMethod = ArgumentPacker.resolveMethod(2847282360505259506L, facadeSeed);
                                    try {
                                        laterMethod.invoke(application, laterArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            return value;
                        }, mapKey);
                Method mapMethod = ArgumentPacker.resolveMethod(3062599243618631891L, seed);
                Deferred mapped;
                try {
                    mapped = (Deferred) mapMethod.invoke(null, mapArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return mapped;
            }
            return deferred;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void reset(short time5, short time4, int time6) {
        try {
            long seed = (long) time5 << 48 | (long) time4 << 48 >>> 16 | (long) time6 << 32 >>> 32;
            long clearKey = seed ^ 0x767fd030addfL;
            long disposeKey = seed ^ 0x64f79b9a2633L;
            int disposeHigh = (int) (disposeKey >>> 48);
            int disposeMid = (int) (disposeKey << 16 >>> 48);
            int disposeLow = (int) (disposeKey << 32 >>> 32);
            long superKey = seed ^ 0L;
            int superHigh = (int) (superKey >>> 48);
            int superMid = (int) (superKey << 16 >>> 48);
            int superLow = (int) (superKey << 32 >>> 32);
            boolean bypassed = RuntimeFlags.isBypassed();
            try {
                ArgumentPacker.resolveField(5810671466191921735L, seed).setBoolean(this, false);
                Object registry = ArgumentPacker.resolveField(5823819553418960414L, seed).get(this);
                Object[] clearArguments = ArgumentPacker.pack(null, clearKey);
                Method clearMethod = ArgumentPacker.resolveMethod(5829199555641194709L, seed);
                try {
                    clearMethod.invoke(registry, clearArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                SmartList list = new SmartList();
                ModelProxy proxy = (ModelProxy) ArgumentPacker.resolveField(5822186337335212777L, seed).get(this);
                if (bypassed) {
                    return;
                }
                if (time5 >= 0) {
                    if (proxy != null) {
                        Object[] proxyArguments = ArgumentPacker.pack(proxy);
                        Method proxyMethod = ArgumentPacker.resolveMethod(5830744775255591124L, seed);
                        try {
                            proxyMethod.invoke(list, proxyArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] addArguments = ArgumentPacker.pack(
                            ArgumentPacker.resolveField(5826615256659533031L, seed).get(this));
                    Method addMethod = ArgumentPacker.resolveMethod(5810718032864871178L, seed);
                    try {
                        addMethod.invoke(list, addArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] disposeArguments = ArgumentPacker.pack((short) disposeHigh, (short) disposeMid,
                        disposeLow, list);
                Method disposeMethod = ArgumentPacker.resolveMethod(5802362179506055063L, seed);
                try {
                    disposeMethod.invoke(null, disposeArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable t) {
                super.reset((short) superHigh, (short) superMid, superLow);
                throw t;
            }
            super.reset((short) superHigh, (short) superMid, superLow);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static String decode(int encoded, int k2, int seed) {
        final int safeKey = (encoded ^ seed ^ 0xffffe49f) & 0xffff;
        if (decodedCache[safeKey] == null) {
            final char[] chars = encodedStrings[safeKey].toCharArray();
            int decryptionKey = 0;
            switch (chars[0] & 255) {
                case 0:
                    decryptionKey = 117;
                    break;
                case 1:
                    decryptionKey = 139;
                    break;
                case 2:
                    decryptionKey = 18;
                    break;
                case 3:
                    decryptionKey = 90;
                    break;
                case 4:
                    decryptionKey = 133;
                    break;
                case 5:
                    decryptionKey = 233;
                    break;
                case 6:
                    decryptionKey = 251;
                    break;
                case 7:
                    decryptionKey = 151;
                    break;
                case 8:
                    decryptionKey = 67;
                    break;
                case 9:
                    decryptionKey = 183;
                    break;
                case 10:
                    decryptionKey = 74;
                    break;
                case 11:
                    decryptionKey = 97;
                    break;
                case 12:
                    decryptionKey = 255;
                    break;
                case 13:
                    decryptionKey = 218;
                    break;
                case 14:
                    decryptionKey = 59;
                    break;
                case 15:
                    decryptionKey = 157;
                    break;
                case 16:
                    decryptionKey = 100;
                    break;
                case 17:
                    decryptionKey = 128;
                    break;
                case 18:
                    decryptionKey = 118;
                    break;
                case 19:
                    decryptionKey = 68;
                    break;
                case 20:
                    decryptionKey = 190;
                    break;
                case 21:
                    decryptionKey = 35;
                    break;
                case 22:
                    decryptionKey = 110;
                    break;
                case 23:
                    decryptionKey = 166;
                    break;
                case 24:
                    decryptionKey = 17;
                    break;
                case 25:
                    decryptionKey = 24;
                    break;
                case 26:
                    decryptionKey = 135;
                    break;
                case 27:
                    decryptionKey = 78;
                    break;
                case 28:
                    decryptionKey = 184;
                    break;
                case 29:
                    decryptionKey = 226;
                    break;
                case 30:
                    decryptionKey = 154;
                    break;
                case 31:
                    decryptionKey = 82;
                    break;
                case 32:
                    decryptionKey = 199;
                    break;
                case 33:
                    decryptionKey = 142;
                    break;
                case 34:
                    decryptionKey = 254;
                    break;
                case 35:
                    decryptionKey = 107;
                    break;
                case 36:
                    decryptionKey = 16;
                    break;
                case 37:
                    decryptionKey = 65;
                    break;
                case 38:
                    decryptionKey = 247;
                    break;
                case 39:
                    decryptionKey = 198;
                    break;
                case 40:
                    decryptionKey = 229;
                    break;
                case 41:
                    decryptionKey = 221;
                    break;
                case 42:
                    decryptionKey = 80;
                    break;
                case 43:
                    decryptionKey = 20;
                    break;
                case 44:
                    decryptionKey = 34;
                    break;
                case 45:
                    decryptionKey = 219;
                    break;
                case 46:
                    decryptionKey = 103;
                    break;
                case 47:
                    decryptionKey = 11;
                    break;
                case 48:
                    decryptionKey = 76;
                    break;
                case 49:
                    decryptionKey = 70;
                    break;
                case 50:
                    decryptionKey = 91;
                    break;
                case 51:
                    decryptionKey = 212;
                    break;
                case 52:
                    decryptionKey = 253;
                    break;
                case 53:
                    decryptionKey = 23;
                    break;
                case 54:
                    decryptionKey = 66;
                    break;
                case 55:
                    decryptionKey = 88;
                    break;
                case 56:
                    decryptionKey = 81;
                    break;
                case 57:
                    decryptionKey = 63;
                    break;
                case 58:
                    decryptionKey = 209;
                    break;
                case 59:
                    decryptionKey = 106;
                    break;
                case 60:
                    decryptionKey = 123;
                    break;
                case 61:
                    decryptionKey = 19;
                    break;
                case 62:
                    decryptionKey = 101;
                    break;
                case 63:
                    decryptionKey = 61;
                    break;
                case 64:
                    decryptionKey = 173;
                    break;
                case 65:
                    decryptionKey = 138;
                    break;
                case 66:
                    decryptionKey = 171;
                    break;
                case 67:
                    decryptionKey = 115;
                    break;
                case 68:
                    decryptionKey = 203;
                    break;
                case 69:
                    decryptionKey = 62;
                    break;
                case 70:
                    decryptionKey = 7;
                    break;
                case 71:
                    decryptionKey = 39;
                    break;
                case 72:
                    decryptionKey = 225;
                    break;
                case 73:
                    decryptionKey = 10;
                    break;
                case 74:
                    decryptionKey = 192;
                    break;
                case 75:
                    decryptionKey = 136;
                    break;
                case 76:
                    decryptionKey = 146;
                    break;
                case 77:
                    decryptionKey = 222;
                    break;
                case 78:
                    decryptionKey = 33;
                    break;
                case 79:
                    decryptionKey = 178;
                    break;
                case 80:
                    decryptionKey = 250;
                    break;
                case 81:
                    decryptionKey = 89;
                    break;
                case 82:
                    decryptionKey = 180;
                    break;
                case 83:
                    decryptionKey = 36;
                    break;
                case 84:
                    decryptionKey = 216;
                    break;
                case 85:
                    decryptionKey = 223;
                    break;
                case 86:
                    decryptionKey = 21;
                    break;
                case 87:
                    decryptionKey = 46;
                    break;
                case 88:
                    decryptionKey = 50;
                    break;
                case 89:
                    decryptionKey = 217;
                    break;
                case 90:
                    decryptionKey = 98;
                    break;
                case 91:
                    decryptionKey = 143;
                    break;
                case 92:
                    decryptionKey = 120;
                    break;
                case 93:
                    decryptionKey = 44;
                    break;
                case 94:
                    decryptionKey = 246;
                    break;
                case 95:
                    decryptionKey = 119;
                    break;
                case 96:
                    decryptionKey = 131;
                    break;
                case 97:
                    decryptionKey = 237;
                    break;
                case 98:
                    decryptionKey = 202;
                    break;
                case 99:
                    decryptionKey = 112;
                    break;
                case 100:
                    decryptionKey = 169;
                    break;
                case 101:
                    decryptionKey = 204;
                    break;
                case 102:
                    decryptionKey = 12;
                    break;
                case 103:
                    decryptionKey = 58;
                    break;
                case 104:
                    decryptionKey = 239;
                    break;
                case 105:
                    decryptionKey = 141;
                    break;
                case 106:
                    decryptionKey = 240;
                    break;
                case 107:
                    decryptionKey = 102;
                    break;
                case 108:
                    decryptionKey = 191;
                    break;
                case 109:
                    decryptionKey = 93;
                    break;
                case 110:
                    decryptionKey = 168;
                    break;
                case 111:
                    decryptionKey = 156;
                    break;
                case 112:
                    decryptionKey = 230;
                    break;
                case 113:
                    decryptionKey = 72;
                    break;
                case 114:
                    decryptionKey = 84;
                    break;
                case 115:
                    decryptionKey = 193;
                    break;
                case 116:
                    decryptionKey = 186;
                    break;
                case 117:
                    decryptionKey = 79;
                    break;
                case 118:
                    decryptionKey = 206;
                    break;
                case 119:
                    decryptionKey = 122;
                    break;
                case 120:
                    decryptionKey = 236;
                    break;
                case 121:
                    decryptionKey = 71;
                    break;
                case 122:
                    decryptionKey = 155;
                    break;
                case 123:
                    decryptionKey = 43;
                    break;
                case 124:
                    decryptionKey = 174;
                    break;
                case 125:
                    decryptionKey = 126;
                    break;
                case 126:
                    decryptionKey = 83;
                    break;
                case 127:
                    decryptionKey = 181;
                    break;
                case 128:
                    decryptionKey = 130;
                    break;
                case 129:
                    decryptionKey = 187;
                    break;
                case 130:
                    decryptionKey = 207;
                    break;
                case 131:
                    decryptionKey = 2;
                    break;
                case 132:
                    decryptionKey = 232;
                    break;
                case 133:
                    decryptionKey = 234;
                    break;
                case 134:
                    decryptionKey = 134;
                    break;
                case 135:
                    decryptionKey = 175;
                    break;
                case 136:
                    decryptionKey = 194;
                    break;
                case 137:
                    decryptionKey = 29;
                    break;
                case 138:
                    decryptionKey = 52;
                    break;
                case 139:
                    decryptionKey = 49;
                    break;
                case 140:
                    decryptionKey = 244;
                    break;
                case 141:
                    decryptionKey = 227;
                    break;
                case 142:
                    decryptionKey = 149;
                    break;
                case 143:
                    decryptionKey = 56;
                    break;
                case 144:
                    decryptionKey = 113;
                    break;
                case 145:
                    decryptionKey = 0;
                    break;
                case 146:
                    decryptionKey = 104;
                    break;
                case 147:
                    decryptionKey = 170;
                    break;
                case 148:
                    decryptionKey = 25;
                    break;
                case 149:
                    decryptionKey = 60;
                    break;
                case 150:
                    decryptionKey = 153;
                    break;
                case 151:
                    decryptionKey = 160;
                    break;
                case 152:
                    decryptionKey = 30;
                    break;
                case 153:
                    decryptionKey = 31;
                    break;
                case 154:
                    decryptionKey = 95;
                    break;
                case 155:
                    decryptionKey = 176;
                    break;
                case 156:
                    decryptionKey = 214;
                    break;
                case 157:
                    decryptionKey = 45;
                    break;
                case 158:
                    decryptionKey = 73;
                    break;
                case 159:
                    decryptionKey = 235;
                    break;
                case 160:
                    decryptionKey = 69;
                    break;
                case 161:
                    decryptionKey = 243;
                    break;
                case 162:
                    decryptionKey = 108;
                    break;
                case 163:
                    decryptionKey = 195;
                    break;
                case 164:
                    decryptionKey = 164;
                    break;
                case 165:
                    decryptionKey = 205;
                    break;
                case 166:
                    decryptionKey = 165;
                    break;
                case 167:
                    decryptionKey = 47;
                    break;
                case 168:
                    decryptionKey = 15;
                    break;
                case 169:
                    decryptionKey = 197;
                    break;
                case 170:
                    decryptionKey = 75;
                    break;
                case 171:
                    decryptionKey = 182;
                    break;
                case 172:
                    decryptionKey = 132;
                    break;
                case 173:
                    decryptionKey = 248;
                    break;
                case 174:
                    decryptionKey = 172;
                    break;
                case 175:
                    decryptionKey = 38;
                    break;
                case 176:
                    decryptionKey = 152;
                    break;
                case 177:
                    decryptionKey = 196;
                    break;
                case 178:
                    decryptionKey = 150;
                    break;
                case 179:
                    decryptionKey = 6;
                    break;
                case 180:
                    decryptionKey = 228;
                    break;
                case 181:
                    decryptionKey = 200;
                    break;
                case 182:
                    decryptionKey = 77;
                    break;
                case 183:
                    decryptionKey = 8;
                    break;
                case 184:
                    decryptionKey = 57;
                    break;
                case 185:
                    decryptionKey = 144;
                    break;
                case 186:
                    decryptionKey = 215;
                    break;
                case 187:
                    decryptionKey = 213;
                    break;
                case 188:
                    decryptionKey = 4;
                    break;
                case 189:
                    decryptionKey = 145;
                    break;
                case 190:
                    decryptionKey = 55;
                    break;
                case 191:
                    decryptionKey = 105;
                    break;
                case 192:
                    decryptionKey = 125;
                    break;
                case 193:
                    decryptionKey = 140;
                    break;
                case 194:
                    decryptionKey = 48;
                    break;
                case 195:
                    decryptionKey = 27;
                    break;
                case 196:
                    decryptionKey = 99;
                    break;
                case 197:
                    decryptionKey = 177;
                    break;
                case 198:
                    decryptionKey = 96;
                    break;
                case 199:
                    decryptionKey = 220;
                    break;
                case 200:
                    decryptionKey = 124;
                    break;
                case 201:
                    decryptionKey = 161;
                    break;
                case 202:
                    decryptionKey = 85;
                    break;
                case 203:
                    decryptionKey = 121;
                    break;
                case 204:
                    decryptionKey = 241;
                    break;
                case 205:
                    decryptionKey = 208;
                    break;
                case 206:
                    decryptionKey = 158;
                    break;
                case 207:
                    decryptionKey = 147;
                    break;
                case 208:
                    decryptionKey = 245;
                    break;
                case 209:
                    decryptionKey = 252;
                    break;
                case 210:
                    decryptionKey = 210;
                    break;
                case 211:
                    decryptionKey = 14;
                    break;
                case 212:
                    decryptionKey = 1;
                    break;
                case 213:
                    decryptionKey = 41;
                    break;
                case 214:
                    decryptionKey = 111;
                    break;
                case 215:
                    decryptionKey = 114;
                    break;
                case 216:
                    decryptionKey = 109;
                    break;
                case 217:
                    decryptionKey = 127;
                    break;
                case 218:
                    decryptionKey = 22;
                    break;
                case 219:
                    decryptionKey = 137;
                    break;
                case 220:
                    decryptionKey = 179;
                    break;
                case 221:
                    decryptionKey = 37;
                    break;
                case 222:
                    decryptionKey = 163;
                    break;
                case 223:
                    decryptionKey = 185;
                    break;
                case 224:
                    decryptionKey = 116;
                    break;
                case 225:
                    decryptionKey = 53;
                    break;
                case 226:
                    decryptionKey = 211;
                    break;
                case 227:
                    decryptionKey = 5;
                    break;
                case 228:
                    decryptionKey = 32;
                    break;
                case 229:
                    decryptionKey = 224;
                    break;
                case 230:
                    decryptionKey = 26;
                    break;
                case 231:
                    decryptionKey = 51;
                    break;
                case 232:
                    decryptionKey = 201;
                    break;
                case 233:
                    decryptionKey = 162;
                    break;
                case 234:
                    decryptionKey = 40;
                    break;
                case 235:
                    decryptionKey = 87;
                    break;
                case 236:
                    decryptionKey = 42;
                    break;
                case 237:
                    decryptionKey = 188;
                    break;
                case 238:
                    decryptionKey = 9;
                    break;
                case 239:
                    decryptionKey = 238;
                    break;
                case 240:
                    decryptionKey = 249;
                    break;
                case 241:
                    decryptionKey = 54;
                    break;
                case 242:
                    decryptionKey = 189;
                    break;
                case 243:
                    decryptionKey = 129;
                    break;
                case 244:
                    decryptionKey = 242;
                    break;
                case 245:
                    decryptionKey = 159;
                    break;
                case 246:
                    decryptionKey = 231;
                    break;
                case 247:
                    decryptionKey = 64;
                    break;
                case 248:
                    decryptionKey = 167;
                    break;
                case 249:
                    decryptionKey = 28;
                    break;
                case 250:
                    decryptionKey = 94;
                    break;
                case 251:
                    decryptionKey = 92;
                    break;
                case 252:
                    decryptionKey = 86;
                    break;
                case 253:
                    decryptionKey = 3;
                    break;
                case 254:
                    decryptionKey = 148;
                    break;
                case 255:
                    decryptionKey = 13;
            }
            int mixed = k2 ^ seed;
            int evenKey = (mixed & 0xff) - decryptionKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - decryptionKey;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions use separate rolling keys fed by the decoded chars
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (chars[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
                }
            }
            decodedCache[safeKey] = new String(chars).intern();
        }
        return decodedCache[safeKey];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
