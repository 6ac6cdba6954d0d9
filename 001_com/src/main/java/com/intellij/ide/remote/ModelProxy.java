package com.intellij.ide.remote;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.AssetProvider;
import com.intellij.ide.async.DelegateNode;
import com.intellij.ide.async.ProxyHandler;
import com.intellij.jba.assets.Asset;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModelProxy {
    @NotNull
    private final DelegateNode host;
    @NotNull
    private final Collection<ProxyHandler<?>> handlers;
    @Nullable
    private volatile ProxyHandler<?> currentHandler;
    final RuntimeFlags runtimeFlags;
    private static final String[] strings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; each chunk is prefixed by its length.
    static {
        String[] table = new String[15];
        int index = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0003';
        int offset = -1;
        outer: while (true) {
            int key = 94;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int end = charCount;
                char[] buffer = chars;
                int chunkKey = key;
                int decoding;
                if (charCount <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        if (end <= position) {
                            String value = new String(buffer).intern();
                            switch (currentStage) {
                                case 0:
                                    table[index++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    strings = table;
                                    decodedStrings = new String[15];
                                    break outer;
                                default:
                                    table[index++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\n';
                                    offset = -1;
                                    break;
                            }
                            key = 46;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        decoding = 0;
                        continue;
                    }
                    int charKey = chunkKey;
                    char[] target = buffer;
                    int charIndex = position;
                    while (true) {
                        char current = target[charIndex];
                        int mask;
                        switch (position % 7) {
                            case 0:
                                mask = 89;
                                break;
                            case 1:
                                mask = 36;
                                break;
                            case 2:
                                mask = 122;
                                break;
                            case 3:
                                mask = 83;
                                break;
                            case 4:
                                mask = 71;
                                break;
                            case 5:
                                mask = 105;
                                break;
                            default:
                                mask = 43;
                                break;
                        }
                        target[charIndex] = (char) (current ^ (charKey ^ mask));
                        position++;
                        if (chunkKey != 0) {
                            decoding = 1;
                            break;
                        }
                        charKey = chunkKey;
                        target = buffer;
                        charIndex = chunkKey;
                    }
                }
            }
        }
    }

    ModelProxy(@NotNull final RuntimeFlags runtimeFlags, final DelegateNode delegateNode, final short keyHigh, final short keyMiddle, final int keyLow) {
        this(runtimeFlags, keyOf(keyHigh, keyMiddle, keyLow), delegateNode, (Collection)handlersOf(runtimeFlags, delegateNode, keyHigh, keyMiddle, keyLow));
    }

    protected ModelProxy(@NotNull final RuntimeFlags runtimeFlags, @NotNull final long key, @NotNull final DelegateNode delegateNode, Collection list) {
        try {
            final long stateKey = key ^ 0xcb9ac77e8b3L;
            final long readyKey = key ^ 0x11f1b5f53d0eL;
            final long queryKey = key ^ 0xb1fea9bea94L;
            final long overrideKey = key ^ 0x6fe392c13271L;
            final boolean flag = RuntimeFlags.q();
            if (delegateNode == null) {
                validate(1);
            }
            if (list == null) {
                validate(2);
            }
            this.runtimeFlags = runtimeFlags;
            this.host = delegateNode;
            Object[] stateArguments = ArgumentPacker.pack(stateKey);
            Method stateMethod = ArgumentPacker.resolveMethod(-1033240156006123437L, key);
            Object state;
            try {
                state = stateMethod.invoke(delegateNode, stateArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] readyArguments = ArgumentPacker.pack(readyKey);
            Method readyMethod = ArgumentPacker.resolveMethod(-1078030691423234189L, key);
            boolean enabled;
            try {
                enabled = (Boolean) readyMethod.invoke(state, readyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flag) {
                if (!enabled) {
                    Collection source = list;
                    Object[] streamArguments = ArgumentPacker.pack();
                    Method streamMethod = ArgumentPacker.resolveMethod(-1077790130425458921L, key);
                    Object stream;
                    try {
                        stream = streamMethod.invoke(source, streamArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] filterArguments = ArgumentPacker.pack((Predicate<ProxyHandler>) ModelProxy::isEvent);
                    Method filterMethod = ArgumentPacker.resolveMethod(-1077962658381588343L, key);
                    Object filtered;
                    try {
                        filtered = filterMethod.invoke(stream, filterArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] listArguments = ArgumentPacker.pack();
                    Method listMethod = ArgumentPacker.resolveMethod(-1077877627970901813L, key);
                    try {
                        list = (List) listMethod.invoke(filtered, listArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] currentStateArguments = ArgumentPacker.pack(stateKey);
                Method currentStateMethod = ArgumentPacker.resolveMethod(-1033240156006123437L, key);
                Object currentState;
                try {
                    currentState = currentStateMethod.invoke(delegateNode, currentStateArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] queryArguments = ArgumentPacker.pack(queryKey);
                Method queryMethod = ArgumentPacker.resolveMethod(-1077638243748777505L, key);
                try {
                    enabled = (Boolean) queryMethod.invoke(currentState, queryArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!enabled) {
                Collection source = list;
                Object[] streamArguments = ArgumentPacker.pack();
                Method streamMethod = ArgumentPacker.resolveMethod(-1077790130425458921L, key);
                Object stream;
                try {
                    stream = streamMethod.invoke(source, streamArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] filterArguments = ArgumentPacker.pack((Predicate<ProxyHandler>) ModelProxy::isQuery);
                Method filterMethod = ArgumentPacker.resolveMethod(-1077962658381588343L, key);
                Object filtered;
                try {
                    filtered = filterMethod.invoke(stream, filterArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] listArguments = ArgumentPacker.pack();
                Method listMethod = ArgumentPacker.resolveMethod(-1077877627970901813L, key);
                try {
                    list = (List) listMethod.invoke(filtered, listArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Collection result;
            try {
                Object[] currentStateArguments = ArgumentPacker.pack(stateKey);
                Method currentStateMethod = ArgumentPacker.resolveMethod(-1033240156006123437L, key);
                Object currentState;
                try {
                    currentState = currentStateMethod.invoke(delegateNode, currentStateArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] overrideArguments = ArgumentPacker.pack(currentState, overrideKey);
                Method overrideMethod = ArgumentPacker.resolveMethod(-1077720453189964085L, key);
                boolean overridden;
                try {
                    overridden = (Boolean) overrideMethod.invoke(null, overrideArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (overridden) {
                    Object[] defaultArguments = ArgumentPacker.pack();
                    Method defaultMethod = ArgumentPacker.resolveMethod(-1044838487064170636L, key);
                    try {
                        result = (List) defaultMethod.invoke(null, defaultArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    result = list;
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            this.handlers = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static long keyOf(final short keyHigh, final short keyMiddle, final int keyLow) {
        return ((long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32) ^ 0x1949L << 32 ^ 0x3C61B896L;
    }

    private static Collection handlersOf(final RuntimeFlags runtimeFlags, final DelegateNode delegateNode, final short keyHigh, final short keyMiddle, final int keyLow) {
        final long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
        final long ticketKey = key ^ 0x234be79b6218L;
        final long queryKey = key ^ 0x5e654f0be9bbL;
        final long cacheKey = key ^ 0x6731932d30cdL;
        final long markerKey = key ^ 0x2c642d77e4fcL;
        final int markerKeyHigh = (int) (markerKey >>> 48);
        final int markerKeyMiddle = (int) (markerKey << 16 >>> 48);
        final int markerKeyLow = (int) (markerKey << 32 >>> 32);
        if (delegateNode == null) {
            validate(0);
        }
        return List.of(new TicketClient(delegateNode, runtimeFlags, ticketKey), new QueryHandler(queryKey, runtimeFlags, delegateNode), new AssetCache(delegateNode, cacheKey, runtimeFlags), new DependentPluginMarker((short) markerKeyHigh, (short) markerKeyMiddle, markerKeyLow, delegateNode));
    }

    @NotNull
    public ActionContext resolveResult(final long key) {
        try {
            final long resultKey = key ^ 0x3f3c15bfe59aL;
            try {
                Object source = ArgumentPacker.resolveField(-275834432617063364L, key).get(this);
                Object[] arguments = ArgumentPacker.pack(resultKey);
                Method method = ArgumentPacker.resolveMethod(-252199342186826374L, key);
                ActionContext context;
                try {
                    context = (ActionContext) method.invoke(source, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key >= 0L && context == null) {
                    Object[] reportArguments = ArgumentPacker.pack(3);
                    Method report = ArgumentPacker.resolveMethod(-278476493774441470L, key);
                    try {
                        report.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return context;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public String getLabel(final long key) {
        try {
            final long sourceKey = key ^ 0x6eb9684c789bL;
            final long labelKey = key ^ 0x5615dc5d9b4bL;
            try {
                Object[] sourceArguments = ArgumentPacker.pack(sourceKey);
                Method sourceMethod = ArgumentPacker.resolveMethod(-8864607119135844290L, key);
                Object source;
                try {
                    source = sourceMethod.invoke(this, sourceArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] labelArguments = ArgumentPacker.pack(labelKey);
                Method labelMethod = ArgumentPacker.resolveMethod(-8869264560092094775L, key);
                String label;
                try {
                    label = (String) labelMethod.invoke(source, labelArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key >= 0L && label == null) {
                    Object[] reportArguments = ArgumentPacker.pack(4);
                    Method report = ArgumentPacker.resolveMethod(-8882847084369458023L, key);
                    try {
                        report.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return label;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public String describe() {
        try {
            final long key = 129179769955921L;
            final long sourceKey = key ^ 0xfaa32151ba4L;
            final long descriptionKey = key ^ 0xbd9b698c795L;
            try {
                Object[] sourceArguments = ArgumentPacker.pack(sourceKey);
                Method sourceMethod = ArgumentPacker.resolveMethod(-1745716765182444799L, key);
                Object source;
                try {
                    source = sourceMethod.invoke(this, sourceArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] descriptionArguments = ArgumentPacker.pack(descriptionKey);
                Method descriptionMethod = ArgumentPacker.resolveMethod(-1790802740513352828L, key);
                String description;
                try {
                    description = (String) descriptionMethod.invoke(source, descriptionArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (description == null) {
                    Object[] reportArguments = ArgumentPacker.pack(5);
                    Method report = ArgumentPacker.resolveMethod(-1763536727981281370L, key);
                    try {
                        report.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return description;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public Date getTimestamp(final short keyHigh, final short keyMiddle, final int keyLow) {
        try {
            final long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
            final long sourceKey = key ^ 0x227222521fe0L;
            final int sourceKeyHigh = (int) (sourceKey >>> 48);
            final int sourceKeyMiddle = (int) (sourceKey << 16 >>> 48);
            final int sourceKeyLow = (int) (sourceKey << 32 >>> 32);
            final long dateKey = key ^ 0x1a679bcdaed0L;
            final int dateKeyHigh = (int) (dateKey >>> 48);
            final int dateKeyMiddle = (int) (dateKey << 16 >>> 48);
            final int dateKeyLow = (int) (dateKey << 32 >>> 32);
            try {
                Object[] sourceArguments = ArgumentPacker.pack((short) sourceKeyHigh, (short) sourceKeyMiddle, sourceKeyLow);
                Method sourceMethod = ArgumentPacker.resolveMethod(5370463528867007815L, key);
                Object source;
                try {
                    source = sourceMethod.invoke(this, sourceArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] dateArguments = ArgumentPacker.pack((short) dateKeyHigh, (short) dateKeyMiddle, dateKeyLow);
                Method dateMethod = ArgumentPacker.resolveMethod(5401438755623858243L, key);
                Date date;
                try {
                    date = (Date) dateMethod.invoke(source, dateArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (keyMiddle > 0 && date == null) {
                    Object[] reportArguments = ArgumentPacker.pack(6);
                    Method report = ArgumentPacker.resolveMethod(5401384768002884309L, key);
                    try {
                        report.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return date;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public DelegateNode getHost(final short keyHigh, final short keyMiddle, final int keyLow) {
        try {
            final long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
            try {
                DelegateNode value = (DelegateNode) ArgumentPacker.resolveField(6132527990469850379L, key).get(this);
                if (value == null) {
                    Object[] reportArguments = ArgumentPacker.pack(7);
                    Method report = ArgumentPacker.resolveMethod(6131000694919306549L, key);
                    try {
                        report.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return value;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public Asset findNode(final long key) {
        try {
            final long handlerKey = key ^ 0x4387f8f94a6eL;
            final int handlerKeyHigh = (int) (handlerKey >>> 48);
            final int handlerKeyMiddle = (int) (handlerKey << 16 >>> 48);
            final int handlerKeyLow = (int) (handlerKey << 32 >>> 32);
            final boolean flag = RuntimeFlags.q();
            Object[] handlerArguments = ArgumentPacker.pack((short) handlerKeyHigh, (short) handlerKeyMiddle, handlerKeyLow);
            Method handlerMethod = ArgumentPacker.resolveMethod(7714309260742220697L, key);
            ProxyHandler handler;
            boolean checkNull;
            try {
                handler = (ProxyHandler) handlerMethod.invoke(this, handlerArguments);
                checkNull = flag;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result;
            resolved: {
                try {
                    result = handler;
                    if (key < 0L) {
                        break resolved;
                    }
                    if (checkNull) {
                        if (result == null) {
                            return null;
                        }
                        result = handler;
                    }
                } catch (IllegalArgumentException e) {
                    throw unwrap(e);
                }
                Object[] assetArguments = ArgumentPacker.pack();
                Method assetMethod = ArgumentPacker.resolveMethod(7719244110162638029L, key);
                Object target = result;
                try {
                    result = assetMethod.invoke(target, assetArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (Asset) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public ProxyHandler getHandler(final short keyHigh, final short keyMiddle, final int keyLow) {
        try {
            return (ProxyHandler) ArgumentPacker.resolveField(2385320618033504446L, (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setHandler(@Nullable final short keyHigh, @Nullable final ProxyHandler handler, final boolean updateAsset, final short keyMiddle, final int keyLow) {
        try {
            final long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
            final long assetKey = key ^ 0x36aa0aedac44L;
            final long reporterKey = key ^ 0x7f49d4d23e54L;
            final long labelKey = key ^ 0x24a2881459ddL;
            final long reportKey = key ^ 0x5f0a4f4ca346L;
            final long serviceKey = key ^ 0x3cb71eaa947dL;
            final long cacheKey = key ^ 0x4122eb43790L;
            final int cacheKeyHigh = (int) (cacheKey >>> 48);
            final int cacheKeyMiddle = (int) (cacheKey << 16 >>> 48);
            final int cacheKeyLow = (int) (cacheKey << 32 >>> 32);
            final long resetKey = key ^ 0x4122eb43790L;
            final int resetKeyHigh = (int) (resetKey >>> 48);
            final int resetKeyMiddle = (int) (resetKey << 16 >>> 48);
            final int resetKeyLow = (int) (resetKey << 32 >>> 32);
            final boolean flag = RuntimeFlags.o();
            final ProxyHandler oldHandler = (ProxyHandler) ArgumentPacker.resolveField(-6489602840983444396L, key).get(this);
            ProxyHandler checked;
            selection: {
                boolean skipCheck;
                compare: {
                    afterUpdate: {
                        notifyDone: {
                            boolean notify;
                            notifyAsset: {
                                ArgumentPacker.resolveField(-6489602840983444396L, key).set(this, handler);
                                notify = updateAsset;
                                if (flag) {
                                    break notifyAsset;
                                }
                                if (!notify) {
                                    break notifyDone;
                                }
                                checked = handler;
                                skipCheck = flag;
                                if (keyHigh < 0) {
                                    break compare;
                                }
                                if (skipCheck) {
                                    break afterUpdate;
                                }
                                notify = checked instanceof AssetProvider;
                            }
                            if (notify) {
                                Object[] assetArguments = ArgumentPacker.pack();
                                Method assetMethod = ArgumentPacker.resolveMethod(-6511060508754183607L, key);
                                Asset asset;
                                try {
                                    asset = (Asset) assetMethod.invoke(handler, assetArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                try {
                                    AssetProvider provider = (AssetProvider) handler;
                                    Object[] provideArguments = ArgumentPacker.pack(assetKey, asset);
                                    Method provideMethod = ArgumentPacker.resolveMethod(-6489622220362454226L, key);
                                    try {
                                        provideMethod.invoke(provider, provideArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (HandlerException failure) {
                                    Logger logger;
                                    String message;
                                    messageReady: {
                                        missingMessage: {
                                            logger = (Logger) ArgumentPacker.resolveField(-6504468570642718853L, key).get(null);
                                            message = failure.getMessage();
                                            if (flag) {
                                                break messageReady;
                                            }
                                            if (message == null) {
                                                break missingMessage;
                                            }
                                            message = failure.getMessage();
                                            break messageReady;
                                        }
                                        message = decode(-1202829390 + -(char) -27548, -1202829390 + -(char) -17753, (int) key);
                                    }
                                    logger.error(decode(-1202829390 + -(char) -27549, 1202829390 + (char) -29863, (int) key) + message, failure);
                                    Object reporterSource = ArgumentPacker.resolveField(-6489458669681990583L, key).get(this);
                                    Object[] reporterArguments = ArgumentPacker.pack(reporterKey);
                                    Method reporterMethod = ArgumentPacker.resolveMethod(-6508762778211695948L, key);
                                    Object reporter;
                                    try {
                                        reporter = reporterMethod.invoke(reporterSource, reporterArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] labelArguments = ArgumentPacker.pack(labelKey);
                                    Method labelMethod = ArgumentPacker.resolveMethod(-6504080970166404744L, key);
                                    Object label;
                                    try {
                                        label = labelMethod.invoke(this, labelArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] reportArguments = ArgumentPacker.pack(reportKey, label, failure);
                                    Method reportMethod = ArgumentPacker.resolveMethod(-6489492892509664891L, key);
                                    try {
                                        reportMethod.invoke(reporter, reportArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                            }
                        }
                        checked = oldHandler;
                    }
                    if (keyMiddle <= 0) {
                        break selection;
                    }
                    skipCheck = flag;
                }
                if (skipCheck) {
                    break selection;
                }
                if (checked == handler) {
                    return;
                }
                checked = oldHandler;
            }
            boolean matches;
            boolean skip;
            serviceChecked: {
                serviceSkipped: {
                    serviceDone: {
                        matches = checked instanceof TicketServiceBase;
                        skip = flag;
                        if (keyLow >= 0) {
                            break serviceChecked;
                        }
                        if (skip) {
                            break serviceSkipped;
                        }
                        if (!matches) {
                            break serviceDone;
                        }
                        TicketServiceBase service = (TicketServiceBase) oldHandler;
                        Object[] serviceArguments = ArgumentPacker.pack(serviceKey);
                        Method serviceMethod = ArgumentPacker.resolveMethod(-6489311241010658041L, key);
                        try {
                            serviceMethod.invoke(service, serviceArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flag) {
                            break serviceDone;
                        }
                        return;
                    }
                    matches = oldHandler instanceof AssetCache;
                }
                skip = flag;
            }
            cacheChecked: {
                cacheSkipped: {
                    cacheDone: {
                        if (keyLow > 0) {
                            break cacheChecked;
                        }
                        if (skip) {
                            break cacheSkipped;
                        }
                        if (!matches) {
                            break cacheDone;
                        }
                        AssetCache cache = (AssetCache) oldHandler;
                        Object[] cacheArguments = ArgumentPacker.pack((short) cacheKeyHigh, null, (short) cacheKeyMiddle, cacheKeyLow);
                        Method cacheMethod = ArgumentPacker.resolveMethod(-6492175461444434803L, key);
                        try {
                            cacheMethod.invoke(cache, cacheArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!flag) {
                            return;
                        }
                    }
                    matches = oldHandler instanceof QueryHandler;
                }
                skip = flag;
            }
            ProxyHandler target;
            markerReady: {
                markerCheck: {
                    queryDone: {
                        if (skip) {
                            break markerCheck;
                        }
                        if (!matches) {
                            break queryDone;
                        }
                        QueryHandler query = (QueryHandler) oldHandler;
                        Object[] queryArguments = ArgumentPacker.pack((short) resetKeyHigh, null, (short) resetKeyMiddle, resetKeyLow);
                        Method queryMethod = ArgumentPacker.resolveMethod(-6517594057759944462L, key);
                        try {
                            queryMethod.invoke(query, queryArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!flag) {
                            return;
                        }
                    }
                    target = oldHandler;
                    if (keyLow > 0) {
                        return;
                    }
                    if (flag) {
                        break markerReady;
                    }
                    matches = target instanceof DependentPluginMarker;
                }
                if (!matches) {
                    return;
                }
                target = oldHandler;
            }
            DependentPluginMarker marker = (DependentPluginMarker) target;
            Object[] markerArguments = ArgumentPacker.pack((short) resetKeyHigh, null, (short) resetKeyMiddle, resetKeyLow);
            Method markerMethod = ArgumentPacker.resolveMethod(-6517594057759944462L, key);
            try {
                markerMethod.invoke(marker, markerArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public Collection getHandlers(final long key) {
        try {
            try {
                Collection collection = (Collection) ArgumentPacker.resolveField(6710351886198242750L, key).get(this);
                if (key > 0L && collection == null) {
                    Object[] reportArguments = ArgumentPacker.pack(8);
                    Method report = ArgumentPacker.resolveMethod(6706347752225871153L, key);
                    try {
                        report.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return collection;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ProxyHandler findHandler(final Class clazz, final long key) {
        try {
            final long handlersKey = key ^ 0x1626df1b55f6L;
            final boolean flag = RuntimeFlags.q();
            Object[] handlersArguments = ArgumentPacker.pack(handlersKey);
            Method handlersMethod = ArgumentPacker.resolveMethod(630106449366292175L, key);
            Object handlerCollection;
            try {
                handlerCollection = handlersMethod.invoke(this, handlersArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArguments = ArgumentPacker.pack();
            Method iteratorMethod = ArgumentPacker.resolveMethod(607929715850264938L, key);
            Iterator iterator;
            boolean checkType;
            try {
                iterator = (Iterator) iteratorMethod.invoke(handlerCollection, iteratorArguments);
                checkType = flag;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result;
            while (true) {
                Object[] hasNextArguments = ArgumentPacker.pack();
                Method hasNextMethod = ArgumentPacker.resolveMethod(605090895671152221L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    return null;
                }
                Object[] nextArguments = ArgumentPacker.pack();
                Method nextMethod = ArgumentPacker.resolveMethod(605290086480522262L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ProxyHandler proxyHandler = (ProxyHandler) next;
                ProxyHandler candidate;
                found: {
                    boolean assignable;
                    decided: {
                        mismatch: {
                            result = clazz;
                            if (key < 0L) {
                                break;
                            }
                            candidate = proxyHandler;
                            if (!checkType) {
                                break found;
                            }
                            assignable = ((Class) result).isAssignableFrom(candidate.getClass());
                            if (key <= 0L) {
                                break decided;
                            }
                            if (!assignable) {
                                break mismatch;
                            }
                            result = clazz;
                            candidate = proxyHandler;
                            break found;
                        }
                        assignable = checkType;
                    }
                    if (!assignable) {
                        return null;
                    }
                    continue;
                }
                result = ((Class) result).cast(candidate);
                break;
            }
            return (ProxyHandler) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean isQuery(final ProxyHandler proxyHandler) {
        try {
            final long key = 124333624100074L;
            final boolean flag = RuntimeFlags.q();
            try {
                boolean matches = proxyHandler instanceof QueryHandler;
                if (flag) {
                    matches = !matches;
                }
                return matches;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean isEvent(final ProxyHandler proxyHandler) {
        try {
            final long key = 92134795352816L;
            final boolean flag = RuntimeFlags.q();
            try {
                boolean matches = proxyHandler instanceof TicketClient;
                if (flag) {
                    matches = !matches;
                }
                return matches;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void validate(final int index) {
        final long key = 10740045534263L;
        final boolean flag = RuntimeFlags.o();
        String format;
        switch (index) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                format = decode(-1667734680 - -(char) -8214, -1667603610 + -(char) -422, (int) key);
                break;
            }
            default: {
                format = decode(-1667734680 - -(char) -8213, 1667734680 - (char) -13327, (int) key);
                break;
            }
        }
        int count = index;
        if (!flag) {
            switch (count) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    count = 2;
                    break;
                }
                default: {
                    count = 3;
                    break;
                }
            }
        }
        final Object[] arguments;
        firstArgument: {
            nullArgument: {
                returnArgument: {
                    arguments = new Object[count];
                    if (flag) {
                        break firstArgument;
                    }
                    switch (index) {
                        case 2:
                            break returnArgument;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            break nullArgument;
                        default:
                            break;
                    }
                    arguments[0] = decode(-1667734680 - -(char) -8211, 1667734680 - (char) -10202, (int) key);
                    if (flag) {
                        break returnArgument;
                    }
                    break firstArgument;
                }
                arguments[0] = decode(-1667734680 - -(char) -8212, 1667734680 - (char) -20234, (int) key);
                if (flag) {
                    break nullArgument;
                }
                break firstArgument;
            }
            arguments[0] = decode(-1667734680 - -(char) -8209, -1667734680 - -(char) -17576, (int) key);
        }
        secondArgument: {
            caseEight: {
                caseSeven: {
                    caseSix: {
                        caseFive: {
                            caseFour: {
                                switch (index) {
                                    case 3:
                                        break;
                                    case 4:
                                        break caseFour;
                                    case 5:
                                        break caseFive;
                                    case 6:
                                        break caseSix;
                                    case 7:
                                        break caseSeven;
                                    case 8:
                                        break caseEight;
                                    default:
                                        arguments[1] = decode(-1667734680 - -(char) -8210, 1667603610 + (char) -1021, (int) key);
                                        if (flag) {
                                            break;
                                        }
                                        break secondArgument;
                                }
                                arguments[1] = decode(-1667734680 - -(char) -8207, 1667603610 + (char) -4049, (int) key);
                                if (flag) {
                                    break caseFour;
                                }
                                break secondArgument;
                            }
                            arguments[1] = decode(-1667734680 - -(char) -8208, 1667603610 + (char) -906, (int) key);
                            if (flag) {
                                break caseFive;
                            }
                            break secondArgument;
                        }
                        arguments[1] = decode(-1667734680 - -(char) -8205, 1667734680 - (char) -16390, (int) key);
                        if (flag) {
                            break caseSix;
                        }
                        break secondArgument;
                    }
                    arguments[1] = decode(-1667734680 - -(char) -8206, 1667734680 - (char) -20420, (int) key);
                    if (flag) {
                        break caseSeven;
                    }
                    break secondArgument;
                }
                arguments[1] = decode(-1667734680 - -(char) -8203, -1667734680 - -(char) -3791, (int) key);
                if (flag) {
                    break caseEight;
                }
                break secondArgument;
            }
            arguments[1] = decode(-1667734680 - -(char) -8204, 1667734680 - (char) -22161, (int) key);
        }
        switch (index) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                break;
            }
            default: {
                arguments[2] = decode(-1667734680 - -(char) -8201, 1667734680 - (char) -23218, (int) key);
                break;
            }
        }
        final String message = String.format(format, arguments);
        switch (index) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                throw new IllegalStateException(message);
            }
            default: {
                throw new IllegalArgumentException(message);
            }
        }
    }

    private static Exception unwrap(final Exception ex) {
        return ex;
    }

    private static String decode(final int index, final int salt, final int key) {
        final int slot = (index ^ key ^ 0x1766) & 0xFFFF;
        if (ModelProxy.decodedStrings[slot] == null) {
            final char[] charArray = ModelProxy.strings[slot].toCharArray();
            int seed;
            switch (charArray[0] & 0xFF) {
                case 1: {
                    seed = 66;
                    break;
                }
                case 2: {
                    seed = 93;
                    break;
                }
                case 3: {
                    seed = 26;
                    break;
                }
                case 4: {
                    seed = 223;
                    break;
                }
                case 5: {
                    seed = 76;
                    break;
                }
                case 6: {
                    seed = 77;
                    break;
                }
                case 0: {
                    seed = 69;
                    break;
                }
                case 7: {
                    seed = 163;
                    break;
                }
                case 8: {
                    seed = 197;
                    break;
                }
                case 9: {
                    seed = 168;
                    break;
                }
                case 10: {
                    seed = 108;
                    break;
                }
                case 11: {
                    seed = 133;
                    break;
                }
                case 12: {
                    seed = 84;
                    break;
                }
                case 13: {
                    seed = 130;
                    break;
                }
                case 14: {
                    seed = 240;
                    break;
                }
                case 15: {
                    seed = 148;
                    break;
                }
                case 16: {
                    seed = 253;
                    break;
                }
                case 17: {
                    seed = 91;
                    break;
                }
                case 18: {
                    seed = 92;
                    break;
                }
                case 19: {
                    seed = 24;
                    break;
                }
                case 20: {
                    seed = 126;
                    break;
                }
                case 21: {
                    seed = 251;
                    break;
                }
                case 22: {
                    seed = 83;
                    break;
                }
                case 23: {
                    seed = 246;
                    break;
                }
                case 24: {
                    seed = 183;
                    break;
                }
                case 25: {
                    seed = 175;
                    break;
                }
                case 26: {
                    seed = 52;
                    break;
                }
                case 27: {
                    seed = 3;
                    break;
                }
                case 28: {
                    seed = 194;
                    break;
                }
                case 29: {
                    seed = 189;
                    break;
                }
                case 30: {
                    seed = 72;
                    break;
                }
                case 31: {
                    seed = 250;
                    break;
                }
                case 32: {
                    seed = 20;
                    break;
                }
                case 33: {
                    seed = 105;
                    break;
                }
                case 34: {
                    seed = 239;
                    break;
                }
                case 35: {
                    seed = 39;
                    break;
                }
                case 36: {
                    seed = 81;
                    break;
                }
                case 37: {
                    seed = 23;
                    break;
                }
                case 38: {
                    seed = 132;
                    break;
                }
                case 39: {
                    seed = 182;
                    break;
                }
                case 40: {
                    seed = 114;
                    break;
                }
                case 41: {
                    seed = 164;
                    break;
                }
                case 42: {
                    seed = 80;
                    break;
                }
                case 43: {
                    seed = 98;
                    break;
                }
                case 44: {
                    seed = 149;
                    break;
                }
                case 45: {
                    seed = 202;
                    break;
                }
                case 46: {
                    seed = 124;
                    break;
                }
                case 47: {
                    seed = 172;
                    break;
                }
                case 48: {
                    seed = 156;
                    break;
                }
                case 49: {
                    seed = 60;
                    break;
                }
                case 50: {
                    seed = 181;
                    break;
                }
                case 51: {
                    seed = 201;
                    break;
                }
                case 52: {
                    seed = 212;
                    break;
                }
                case 53: {
                    seed = 128;
                    break;
                }
                case 54: {
                    seed = 19;
                    break;
                }
                case 55: {
                    seed = 58;
                    break;
                }
                case 56: {
                    seed = 218;
                    break;
                }
                case 57: {
                    seed = 231;
                    break;
                }
                case 58: {
                    seed = 35;
                    break;
                }
                case 59: {
                    seed = 131;
                    break;
                }
                case 60: {
                    seed = 65;
                    break;
                }
                case 61: {
                    seed = 86;
                    break;
                }
                case 62: {
                    seed = 200;
                    break;
                }
                case 63: {
                    seed = 217;
                    break;
                }
                case 64: {
                    seed = 255;
                    break;
                }
                case 65: {
                    seed = 106;
                    break;
                }
                case 66: {
                    seed = 57;
                    break;
                }
                case 67: {
                    seed = 49;
                    break;
                }
                case 68: {
                    seed = 71;
                    break;
                }
                case 69: {
                    seed = 117;
                    break;
                }
                case 70: {
                    seed = 137;
                    break;
                }
                case 71: {
                    seed = 31;
                    break;
                }
                case 72: {
                    seed = 15;
                    break;
                }
                case 73: {
                    seed = 78;
                    break;
                }
                case 74: {
                    seed = 187;
                    break;
                }
                case 75: {
                    seed = 155;
                    break;
                }
                case 76: {
                    seed = 103;
                    break;
                }
                case 77: {
                    seed = 10;
                    break;
                }
                case 78: {
                    seed = 90;
                    break;
                }
                case 79: {
                    seed = 129;
                    break;
                }
                case 80: {
                    seed = 222;
                    break;
                }
                case 81: {
                    seed = 14;
                    break;
                }
                case 82: {
                    seed = 238;
                    break;
                }
                case 83: {
                    seed = 154;
                    break;
                }
                case 84: {
                    seed = 9;
                    break;
                }
                case 85: {
                    seed = 167;
                    break;
                }
                case 86: {
                    seed = 4;
                    break;
                }
                case 87: {
                    seed = 191;
                    break;
                }
                case 88: {
                    seed = 179;
                    break;
                }
                case 89: {
                    seed = 123;
                    break;
                }
                case 90: {
                    seed = 99;
                    break;
                }
                case 91: {
                    seed = 203;
                    break;
                }
                case 92: {
                    seed = 142;
                    break;
                }
                case 93: {
                    seed = 104;
                    break;
                }
                case 94: {
                    seed = 79;
                    break;
                }
                case 95: {
                    seed = 6;
                    break;
                }
                case 96: {
                    seed = 244;
                    break;
                }
                case 97: {
                    seed = 229;
                    break;
                }
                case 98: {
                    seed = 159;
                    break;
                }
                case 99: {
                    seed = 209;
                    break;
                }
                case 100: {
                    seed = 17;
                    break;
                }
                case 101: {
                    seed = 146;
                    break;
                }
                case 102: {
                    seed = 96;
                    break;
                }
                case 103: {
                    seed = 101;
                    break;
                }
                case 104: {
                    seed = 180;
                    break;
                }
                case 105: {
                    seed = 174;
                    break;
                }
                case 106: {
                    seed = 36;
                    break;
                }
                case 107: {
                    seed = 150;
                    break;
                }
                case 108: {
                    seed = 236;
                    break;
                }
                case 109: {
                    seed = 122;
                    break;
                }
                case 110: {
                    seed = 224;
                    break;
                }
                case 111: {
                    seed = 89;
                    break;
                }
                case 112: {
                    seed = 143;
                    break;
                }
                case 113: {
                    seed = 190;
                    break;
                }
                case 114: {
                    seed = 30;
                    break;
                }
                case 115: {
                    seed = 145;
                    break;
                }
                case 116: {
                    seed = 225;
                    break;
                }
                case 117: {
                    seed = 127;
                    break;
                }
                case 118: {
                    seed = 85;
                    break;
                }
                case 119: {
                    seed = 50;
                    break;
                }
                case 120: {
                    seed = 235;
                    break;
                }
                case 121: {
                    seed = 25;
                    break;
                }
                case 122: {
                    seed = 29;
                    break;
                }
                case 123: {
                    seed = 221;
                    break;
                }
                case 124: {
                    seed = 109;
                    break;
                }
                case 125: {
                    seed = 116;
                    break;
                }
                case 126: {
                    seed = 11;
                    break;
                }
                case 127: {
                    seed = 157;
                    break;
                }
                case 128: {
                    seed = 63;
                    break;
                }
                case 129: {
                    seed = 245;
                    break;
                }
                case 130: {
                    seed = 18;
                    break;
                }
                case 131: {
                    seed = 44;
                    break;
                }
                case 132: {
                    seed = 158;
                    break;
                }
                case 133: {
                    seed = 61;
                    break;
                }
                case 134: {
                    seed = 234;
                    break;
                }
                case 135: {
                    seed = 45;
                    break;
                }
                case 136: {
                    seed = 254;
                    break;
                }
                case 137: {
                    seed = 68;
                    break;
                }
                case 138: {
                    seed = 56;
                    break;
                }
                case 139: {
                    seed = 247;
                    break;
                }
                case 140: {
                    seed = 188;
                    break;
                }
                case 141: {
                    seed = 2;
                    break;
                }
                case 142: {
                    seed = 102;
                    break;
                }
                case 143: {
                    seed = 115;
                    break;
                }
                case 144: {
                    seed = 42;
                    break;
                }
                case 145: {
                    seed = 204;
                    break;
                }
                case 146: {
                    seed = 241;
                    break;
                }
                case 147: {
                    seed = 95;
                    break;
                }
                case 148: {
                    seed = 32;
                    break;
                }
                case 149: {
                    seed = 82;
                    break;
                }
                case 150: {
                    seed = 47;
                    break;
                }
                case 151: {
                    seed = 176;
                    break;
                }
                case 152: {
                    seed = 73;
                    break;
                }
                case 153: {
                    seed = 5;
                    break;
                }
                case 154: {
                    seed = 226;
                    break;
                }
                case 155: {
                    seed = 62;
                    break;
                }
                case 156: {
                    seed = 112;
                    break;
                }
                case 157: {
                    seed = 27;
                    break;
                }
                case 158: {
                    seed = 1;
                    break;
                }
                case 159: {
                    seed = 94;
                    break;
                }
                case 160: {
                    seed = 0;
                    break;
                }
                case 161: {
                    seed = 186;
                    break;
                }
                case 162: {
                    seed = 161;
                    break;
                }
                case 163: {
                    seed = 177;
                    break;
                }
                case 164: {
                    seed = 120;
                    break;
                }
                case 165: {
                    seed = 111;
                    break;
                }
                case 166: {
                    seed = 206;
                    break;
                }
                case 167: {
                    seed = 59;
                    break;
                }
                case 168: {
                    seed = 88;
                    break;
                }
                case 169: {
                    seed = 237;
                    break;
                }
                case 170: {
                    seed = 233;
                    break;
                }
                case 171: {
                    seed = 210;
                    break;
                }
                case 172: {
                    seed = 22;
                    break;
                }
                case 173: {
                    seed = 97;
                    break;
                }
                case 174: {
                    seed = 141;
                    break;
                }
                case 175: {
                    seed = 110;
                    break;
                }
                case 176: {
                    seed = 7;
                    break;
                }
                case 177: {
                    seed = 40;
                    break;
                }
                case 178: {
                    seed = 121;
                    break;
                }
                case 179: {
                    seed = 214;
                    break;
                }
                case 180: {
                    seed = 184;
                    break;
                }
                case 181: {
                    seed = 166;
                    break;
                }
                case 182: {
                    seed = 215;
                    break;
                }
                case 183: {
                    seed = 160;
                    break;
                }
                case 184: {
                    seed = 43;
                    break;
                }
                case 185: {
                    seed = 208;
                    break;
                }
                case 186: {
                    seed = 138;
                    break;
                }
                case 187: {
                    seed = 152;
                    break;
                }
                case 188: {
                    seed = 151;
                    break;
                }
                case 189: {
                    seed = 196;
                    break;
                }
                case 190: {
                    seed = 119;
                    break;
                }
                case 191: {
                    seed = 37;
                    break;
                }
                case 192: {
                    seed = 219;
                    break;
                }
                case 193: {
                    seed = 192;
                    break;
                }
                case 194: {
                    seed = 125;
                    break;
                }
                case 195: {
                    seed = 64;
                    break;
                }
                case 196: {
                    seed = 54;
                    break;
                }
                case 197: {
                    seed = 171;
                    break;
                }
                case 198: {
                    seed = 220;
                    break;
                }
                case 199: {
                    seed = 170;
                    break;
                }
                case 200: {
                    seed = 213;
                    break;
                }
                case 201: {
                    seed = 70;
                    break;
                }
                case 203: {
                    seed = 211;
                    break;
                }
                case 202: {
                    seed = 75;
                    break;
                }
                case 204: {
                    seed = 198;
                    break;
                }
                case 205: {
                    seed = 228;
                    break;
                }
                case 206: {
                    seed = 41;
                    break;
                }
                case 207: {
                    seed = 53;
                    break;
                }
                case 208: {
                    seed = 193;
                    break;
                }
                case 209: {
                    seed = 21;
                    break;
                }
                case 210: {
                    seed = 243;
                    break;
                }
                case 211: {
                    seed = 46;
                    break;
                }
                case 212: {
                    seed = 12;
                    break;
                }
                case 213: {
                    seed = 252;
                    break;
                }
                case 214: {
                    seed = 48;
                    break;
                }
                case 215: {
                    seed = 185;
                    break;
                }
                case 216: {
                    seed = 207;
                    break;
                }
                case 217: {
                    seed = 140;
                    break;
                }
                case 218: {
                    seed = 87;
                    break;
                }
                case 219: {
                    seed = 147;
                    break;
                }
                case 220: {
                    seed = 33;
                    break;
                }
                case 221: {
                    seed = 169;
                    break;
                }
                case 222: {
                    seed = 34;
                    break;
                }
                case 223: {
                    seed = 16;
                    break;
                }
                case 224: {
                    seed = 134;
                    break;
                }
                case 225: {
                    seed = 100;
                    break;
                }
                case 226: {
                    seed = 153;
                    break;
                }
                case 227: {
                    seed = 8;
                    break;
                }
                case 228: {
                    seed = 162;
                    break;
                }
                case 229: {
                    seed = 232;
                    break;
                }
                case 230: {
                    seed = 67;
                    break;
                }
                case 231: {
                    seed = 55;
                    break;
                }
                case 232: {
                    seed = 51;
                    break;
                }
                case 233: {
                    seed = 144;
                    break;
                }
                case 234: {
                    seed = 74;
                    break;
                }
                case 235: {
                    seed = 28;
                    break;
                }
                case 236: {
                    seed = 248;
                    break;
                }
                case 237: {
                    seed = 113;
                    break;
                }
                case 238: {
                    seed = 136;
                    break;
                }
                case 239: {
                    seed = 38;
                    break;
                }
                case 240: {
                    seed = 230;
                    break;
                }
                case 241: {
                    seed = 13;
                    break;
                }
                case 242: {
                    seed = 135;
                    break;
                }
                case 243: {
                    seed = 107;
                    break;
                }
                case 244: {
                    seed = 249;
                    break;
                }
                case 245: {
                    seed = 173;
                    break;
                }
                case 246: {
                    seed = 118;
                    break;
                }
                case 247: {
                    seed = 165;
                    break;
                }
                case 248: {
                    seed = 205;
                    break;
                }
                case 249: {
                    seed = 242;
                    break;
                }
                case 250: {
                    seed = 178;
                    break;
                }
                case 251: {
                    seed = 139;
                    break;
                }
                case 252: {
                    seed = 216;
                    break;
                }
                case 253: {
                    seed = 195;
                    break;
                }
                case 254: {
                    seed = 227;
                    break;
                }
                default: {
                    seed = 199;
                    break;
                }
            }
            final int base = seed;
            int mixed;
            int evenKey = ((mixed = salt ^ key) & 0xFF) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < charArray.length; position++) {
                final int parity = position % 2;
                final char current = charArray[position];
                if (parity == 0) {
                    charArray[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[position]) & 0xFF;
                } else {
                    charArray[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[position]) & 0xFF;
                }
            }
            ModelProxy.decodedStrings[slot] = new String(charArray).intern();
        }
        return ModelProxy.decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
