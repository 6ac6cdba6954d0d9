package com.intellij.ide.eventlog;

import com.intellij.ide.async.RemoteContext;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feature-usage event logging. Fields and methods are reached through ArgumentPacker lookups
 * that are keyed by the long key each caller passes in.
 */
public class FusEventLogger {

    private final long baseTime;

    private final int sessionIndex;

    private volatile EventSession listener;

    private static final AtomicInteger counter;

    private volatile EventTimer sink;

    private static RemoteContext[] validators;

    private static final String[] encodedStrings;

    private static final String[] decodedStrings;

    static {
        setValidators(null);
    }

    FusEventLogger() {
        try {
            long key = 14286776220299L;
            Object[] timeArgs = ArgumentPacker.pack();
            Method timeMethod = ArgumentPacker.resolveMethod(-4969986961756679192L, key);
            long time;
            try {
                time = (Long) timeMethod.invoke(null, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            baseTime = time;
            Object indexSource = ArgumentPacker.resolveField(-5160981189592576555L, key).get(null);
            Object[] indexArgs = ArgumentPacker.pack();
            Method indexMethod = ArgumentPacker.resolveMethod(-5160994782650351178L, key);
            int index;
            try {
                index = (Integer) indexMethod.invoke(indexSource, indexArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            sessionIndex = index;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void logVarargEvent(VarargEventId event, long key, List list) {
        try {
            long taskKey = key ^ 0xeca6ef14da1L;
            // the derived key is handed on split into short, short and int parts
            Object[] args = ArgumentPacker.pack((Runnable) () -> event.log(list), (short) (int) (taskKey >>> 48),
                    (short) (int) (taskKey << 16 >>> 48), (int) (taskKey << 32 >>> 32));
            Method method = ArgumentPacker.resolveMethod(1198287761627525820L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    private EventPayload createEvent(long key) {
        try {
            long addKey = key ^ 0x64a3deafd48cL;
            EventPayload payload = new EventPayload();
            Object[] indexArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(2890134406670763531L, key).get(null),
                    Integer.valueOf(ArgumentPacker.resolveField(2890277652486866917L, key).getInt(this)));
            Method indexMethod = ArgumentPacker.resolveMethod(2889360515800085212L, key);
            Object withIndex;
            try {
                withIndex = indexMethod.invoke(payload, indexArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            EventField durationField = (EventField) ArgumentPacker.resolveField(2890249475215667339L, key).get(null);
            Object[] timeArgs = ArgumentPacker.pack();
            Method timeMethod = ArgumentPacker.resolveMethod(3133437726994072467L, key);
            long now;
            try {
                now = (Long) timeMethod.invoke(null, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] durationArgs = ArgumentPacker.pack(addKey, durationField,
                    Long.valueOf(now - ArgumentPacker.resolveField(2890353859386296612L, key).getLong(this)));
            Method durationMethod = ArgumentPacker.resolveMethod(2889360515800085212L, key);
            EventPayload result;
            try {
                result = (EventPayload) durationMethod.invoke(withIndex, durationArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key >= 0L && result == null) {
                Object[] errorArgs = ArgumentPacker.pack(0);
                Method errorMethod = ArgumentPacker.resolveMethod(2890397545526326371L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void flush(long key) {
        try {
            long flushKey = key ^ 0x24b367ced825L;
            Object[] args = ArgumentPacker.pack((short) (int) (flushKey >>> 48), (short) (int) (flushKey << 16 >>> 48),
                    (int) (flushKey << 32 >>> 32));
            Method method = ArgumentPacker.resolveMethod(1014472260552830507L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addFlags(long key, boolean includeEvents, boolean includeContext, boolean skipFusData) {
        try {
            long createKey = key ^ 0x750d5dcd64d7L;
            long addKey = key ^ 0x11ae8362b05bL;
            long buildKey = key ^ 0x2cdb4c173b52L;
            long logKey = key ^ 0x470389f85c84L;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(5534370176291341706L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5533332593841836447L, key).get(null),
                    Boolean.valueOf(includeEvents));
            Method firstMethod = ArgumentPacker.resolveMethod(5534474353342731787L, key);
            Object withFirst;
            try {
                withFirst = firstMethod.invoke(payload, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5533288066008687009L, key).get(null),
                    Boolean.valueOf(includeContext));
            Method secondMethod = ArgumentPacker.resolveMethod(5534474353342731787L, key);
            Object withSecond;
            try {
                withSecond = secondMethod.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] thirdArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5533494989397057421L, key).get(null),
                    Boolean.valueOf(skipFusData));
            Method thirdMethod = ArgumentPacker.resolveMethod(5534474353342731787L, key);
            Object withThird;
            try {
                withThird = thirdMethod.invoke(withSecond, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(5534609054307230615L, key);
            List list;
            try {
                list = (List) buildMethod.invoke(withThird, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(5533382428647740106L, key).get(null), logKey, list);
            Method logMethod = ArgumentPacker.resolveMethod(5534514130942462150L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addFlagsWithList(boolean isIdle, boolean recent, long key) {
        try {
            long createKey = key ^ 0x4e4bd55afbc1L;
            long addKey = key ^ 0x2ae80bf52f4dL;
            long buildKey = key ^ 0x179dc480a444L;
            long logKey = key ^ 0x7c45016fc392L;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-3181736937798296932L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] idleArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-3188216784108616774L, key).get(null),
                    Boolean.valueOf(isIdle));
            Method idleMethod = ArgumentPacker.resolveMethod(-3181691571748255459L, key);
            Object withIdle;
            try {
                withIdle = idleMethod.invoke(payload, idleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recentArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-3188009560776882913L, key).get(null),
                    Boolean.valueOf(recent));
            Method recentMethod = ArgumentPacker.resolveMethod(-3181691571748255459L, key);
            Object withRecent;
            try {
                withRecent = recentMethod.invoke(withIdle, recentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-3181552502802531199L, key);
            List list;
            try {
                list = (List) buildMethod.invoke(withRecent, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-3188094295895770451L, key).get(null), logKey, list);
            Method logMethod = ArgumentPacker.resolveMethod(-3181599614576683056L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addField(long key) {
        try {
            long createKey = key ^ 0xa3b41f10173L;
            long buildKey = key ^ 0x53ed502b5ef6L;
            long logKey = key ^ 0x383595c43920L;
            Object group = ArgumentPacker.resolveField(2987934081356495548L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(2984329009923416110L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(2984372157688628787L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(2984466471251930466L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addDuration(long key) {
        try {
            long createKey = key ^ 0x33611bddc134L;
            long buildKey = key ^ 0x6ab70a079eb1L;
            long logKey = key ^ 0x16fcfe8f967L;
            Object group = ArgumentPacker.resolveField(-1643664540923288389L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-1644572294627188631L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-1644473638701496716L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-1644432703595729627L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addCount(long key) {
        try {
            long createKey = key ^ 0x7fd1d8ac2829L;
            long buildKey = key ^ 0x2607c97677acL;
            long logKey = key ^ 0x4ddf0c99107aL;
            Object group = ArgumentPacker.resolveField(12821050594770414L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(13513577058912628L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(13769463183044457L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(13653305600623672L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addValue(long key) {
        try {
            long createKey = key ^ 0x11e69739ddc7L;
            long buildKey = key ^ 0x483086e38242L;
            long logKey = key ^ 0x23e8430ce594L;
            Object group = ArgumentPacker.resolveField(-738008984766903523L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-730026579578045286L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-729999340381136249L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-729882564860300842L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setOptions(long key, boolean saveOriginalFile, boolean useActionStarts) {
        try {
            Object[] args = ArgumentPacker.pack(saveOriginalFile, useActionStarts, key ^ 0x710617e5802eL, null);
            Method method = ArgumentPacker.resolveMethod(-8675142253870328101L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logFiltered(boolean saveOriginalFile, boolean useActionStarts, @Nullable long key, @Nullable Set propertyNames) {
        try {
            long createKey = key ^ 0x695873212fb3L;
            long addKey = key ^ 0xdfbad8efb3fL;
            long buildKey = key ^ 0x308e62fb7036L;
            long logKey = key ^ 0x5b56a71417e0L;
            String tag = EventLogConfig.getTag();
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(552275960904339182L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] saveArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(550788810478636154L, key).get(null),
                    Boolean.valueOf(saveOriginalFile));
            Method saveMethod = ArgumentPacker.resolveMethod(552389474268257647L, key);
            Object withSave;
            try {
                withSave = saveMethod.invoke(payload, saveArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] startsArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(550759352705914078L, key).get(null),
                    Boolean.valueOf(useActionStarts));
            Method startsMethod = ArgumentPacker.resolveMethod(552389474268257647L, key);
            EventPayload filtered;
            try {
                filtered = (EventPayload) startsMethod.invoke(withSave, startsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (tag != null) {
                return;
            }
            Object group = propertyNames;
            if (key > 0L) {
                if (propertyNames != null) {
                    // one flag per known property: whether the given set contains it
                    Object firstField = ArgumentPacker.resolveField(552663977965925327L, key).get(null);
                    Object[] firstContainsArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(552108956771314323L, key).get(null));
                    Method firstContainsMethod = ArgumentPacker.resolveMethod(324378666509214105L, key);
                    boolean firstContained;
                    try {
                        firstContained = (Boolean) firstContainsMethod.invoke(propertyNames, firstContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] firstArgs = ArgumentPacker.pack(addKey, firstField, Boolean.valueOf(firstContained));
                    Method firstMethod = ArgumentPacker.resolveMethod(552389474268257647L, key);
                    try {
                        firstMethod.invoke(filtered, firstArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object secondField = ArgumentPacker.resolveField(552574003192979624L, key).get(null);
                    Object[] secondContainsArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(551973575280983636L, key).get(null));
                    Method secondContainsMethod = ArgumentPacker.resolveMethod(324378666509214105L, key);
                    boolean secondContained;
                    try {
                        secondContained = (Boolean) secondContainsMethod.invoke(propertyNames, secondContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondArgs = ArgumentPacker.pack(addKey, secondField, Boolean.valueOf(secondContained));
                    Method secondMethod = ArgumentPacker.resolveMethod(552389474268257647L, key);
                    try {
                        secondMethod.invoke(filtered, secondArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object thirdField = ArgumentPacker.resolveField(552747249291830755L, key).get(null);
                    Object[] thirdContainsArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(552207026572857984L, key).get(null));
                    Method thirdContainsMethod = ArgumentPacker.resolveMethod(324378666509214105L, key);
                    boolean thirdContained;
                    try {
                        thirdContained = (Boolean) thirdContainsMethod.invoke(propertyNames, thirdContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] thirdArgs = ArgumentPacker.pack(addKey, thirdField, Boolean.valueOf(thirdContained));
                    Method thirdMethod = ArgumentPacker.resolveMethod(552389474268257647L, key);
                    try {
                        thirdMethod.invoke(filtered, thirdArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object fourthField = ArgumentPacker.resolveField(552713522034106859L, key).get(null);
                    Object[] fourthContainsArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(552126121790772117L, key).get(null));
                    Method fourthContainsMethod = ArgumentPacker.resolveMethod(324378666509214105L, key);
                    boolean fourthContained;
                    try {
                        fourthContained = (Boolean) fourthContainsMethod.invoke(propertyNames, fourthContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] fourthArgs = ArgumentPacker.pack(addKey, fourthField, Boolean.valueOf(fourthContained));
                    Method fourthMethod = ArgumentPacker.resolveMethod(552389474268257647L, key);
                    try {
                        fourthMethod.invoke(filtered, fourthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                group = ArgumentPacker.resolveField(551782133484687693L, key).get(null);
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(552532945417070835L, key);
            Object built;
            try {
                built = buildMethod.invoke(filtered, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(552420009043346338L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addListField(boolean isFromEntry, long key) {
        try {
            long createKey = key ^ 0x341c784a7399L;
            long addKey = key ^ 0x50bfa6e5a715L;
            long buildKey = key ^ 0x6dca69902c1cL;
            long logKey = key ^ 0x612ac7f4bcaL;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(6593350442969436868L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] entryArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(6594424050788828881L, key).get(null),
                    Boolean.valueOf(isFromEntry));
            Method entryMethod = ArgumentPacker.resolveMethod(6593311673963495749L, key);
            Object withEntry;
            try {
                withEntry = entryMethod.invoke(payload, entryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(6593446383416751321L, key);
            List list;
            try {
                list = (List) buildMethod.invoke(withEntry, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(6595286336311225653L, key).get(null), logKey, list);
            Method logMethod = ArgumentPacker.resolveMethod(6593492326506798984L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logEntry(@NotNull long key, @NotNull @Nullable RemoteState remoteState, @Nullable RemoteItem remoteItem) {
        try {
            long createKey = key ^ 0x2556c7606e69L;
            long addKey = key ^ 0x41f519cfbae5L;
            long buildKey = key ^ 0x7c80d6ba31ecL;
            long logKey = key ^ 0x17581355563aL;
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(1);
                    Method errorMethod = ArgumentPacker.resolveMethod(5077214939003853322L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object group = ArgumentPacker.resolveField(5073340436607696764L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(5075653544719257396L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5077602738931550968L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(5075617538317868213L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(payload, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5077467529909482452L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(5075617538317868213L, key);
            Object withItem;
            try {
                withItem = itemMethod.invoke(withState, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(5075752252162550057L, key);
            Object built;
            try {
                built = buildMethod.invoke(withItem, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(5075797697405485688L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logHandler(@NotNull RemoteState remoteState, long key) {
        try {
            long createKey = key ^ 0x4d1149b9752L;
            long addKey = key ^ 0x6072ca3443deL;
            long buildKey = key ^ 0x5d070541c8d7L;
            long logKey = key ^ 0x36dfc0aeaf01L;
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(2);
                    Method errorMethod = ArgumentPacker.resolveMethod(-4661571333889825999L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object group = ArgumentPacker.resolveField(-4660266536926962919L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-4662499372443208177L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-4662240127489461309L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(-4662607950880823922L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(payload, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-4662474383754637294L, key);
            Object built;
            try {
                built = buildMethod.invoke(withState, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-4662357445008262333L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logDetailedEntry(@NotNull long key, @NotNull @Nullable RemoteState remoteState, @Nullable RemoteItem remoteItem) {
        try {
            long createKey = key ^ 0x2d67fac7d53cL;
            long addKey = key ^ 0x49c4246801b0L;
            long buildKey = key ^ 0x74b1eb1d8ab9L;
            long logKey = key ^ 0x1f692ef2ed6fL;
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(3);
                    Method errorMethod = ArgumentPacker.resolveMethod(-206905930442989217L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object group = ArgumentPacker.resolveField(-198801225220034165L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-205670036686883743L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-206518001359949395L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(-205688443235571744L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(payload, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-206107989517399935L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(-205688443235571744L, key);
            Object withItem;
            try {
                withItem = itemMethod.invoke(withState, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-205553738076777860L, key);
            Object built;
            try {
                built = buildMethod.invoke(withItem, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-205526014321870547L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logInputEvent(@Nullable FusInputEvent event, @Nullable RemoteItem remoteItem, @NotNull RemoteState remoteState, long key) {
        try {
            long createKey = key ^ 0x383b91c0b336L;
            long addKey = key ^ 0x5c984f6f67baL;
            long buildKey = key ^ 0x61ed801aecb3L;
            long logKey = key ^ 0xa3545f58b65L;
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(4);
                    Method errorMethod = ArgumentPacker.resolveMethod(-7265720740505106603L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object group = ArgumentPacker.resolveField(-7263125025774944769L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-7264511341328510357L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-7262058776427956339L, key).get(null), event);
            Method eventMethod = ArgumentPacker.resolveMethod(-7264541291675057686L, key);
            Object withEvent;
            try {
                withEvent = eventMethod.invoke(payload, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-7266042618650988917L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(-7264541291675057686L, key);
            Object withItem;
            try {
                withItem = itemMethod.invoke(withEvent, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-7266459434729072729L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(-7264541291675057686L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(withItem, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-7264397824817007498L, key);
            Object built;
            try {
                built = buildMethod.invoke(withState, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-7264369482486161625L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void finishEvent(long key) {
        try {
            long finishKey = key ^ 0x3585186a5a6eL;
            String tag = EventLogConfig.getTag();
            EventSession session = (EventSession) ArgumentPacker.resolveField(5380534999232479620L, key).get(this);
            if (tag == null) {
                if (session == null) {
                    return;
                }
                session = (EventSession) ArgumentPacker.resolveField(5380534999232479620L, key).get(this);
            }
            Object[] finishArgs = ArgumentPacker.pack(finishKey);
            Method finishMethod = ArgumentPacker.resolveMethod(5381759857576063671L, key);
            try {
                finishMethod.invoke(session, finishArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logFullEvent(@NotNull short keyHigh, @NotNull @Nullable RemoteState remoteState, @Nullable RemoteItem remoteItem,
            @Nullable String string, @Nullable FusInputEvent event, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long sessionKey = key ^ 0x59c60933fd19L;
            long createKey = key ^ 0x49a71300c0adL;
            long addKey = key ^ 0x2d04cdaf1421L;
            long buildKey = key ^ 0x107102da9f28L;
            long logKey = key ^ 0x7ba9c735f8feL;
            EventLogConfig.getTag();
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(5);
                    Method errorMethod = ArgumentPacker.resolveMethod(-1679410656492571442L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            EventSession session = new EventSession(this, remoteState, sessionKey, remoteItem, string, event);
            ArgumentPacker.resolveField(-1679905022786165888L, key).set(this, session);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-1678658555377278480L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-1679098150797370096L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(-1678615933669772687L, key);
            Object withItem;
            try {
                withItem = itemMethod.invoke(payload, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stringArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-1680088641012097883L, key).get(null), string);
            Method stringMethod = ArgumentPacker.resolveMethod(-1678615933669772687L, key);
            Object withString;
            try {
                withString = stringMethod.invoke(withItem, stringArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-1680812875469257706L, key).get(null), event);
            Method eventMethod = ArgumentPacker.resolveMethod(-1678615933669772687L, key);
            Object withEvent;
            try {
                withEvent = eventMethod.invoke(withString, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-1678954014140505028L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(-1678615933669772687L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(withEvent, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-1678473536258635795L, key);
            List list;
            try {
                list = (List) buildMethod.invoke(withState, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-1679913435962265256L, key).get(null), logKey, list);
            Method logMethod = ArgumentPacker.resolveMethod(-1678514531930133316L, key);
            try {
                logMethod.invoke(null, logArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (keyLow >= 0 && RemoteContext.isActive()) {
                EventLogConfig.setTag("");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clearSession(boolean isStartup, long key) {
        try {
            long closeKey = key ^ 0x4cb1eeefb89eL;
            String tag = EventLogConfig.getTag();
            if (tag == null) {
                if ((EventSession) ArgumentPacker.resolveField(-4068767402659967833L, key).get(this) != null) {
                    Object session = ArgumentPacker.resolveField(-4068767402659967833L, key).get(this);
                    Object[] closeArgs = ArgumentPacker.pack(closeKey, isStartup);
                    Method closeMethod = ArgumentPacker.resolveMethod(-4067477049334860801L, key);
                    try {
                        closeMethod.invoke(session, closeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            ArgumentPacker.resolveField(-4068767402659967833L, key).set(this, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setLevel(long key) {
        try {
            long levelKey = key ^ 0xf5e0e09342cL;
            int levelHigh = (int) (levelKey >>> 48);
            int levelMid = (int) (levelKey << 16 >>> 48);
            int levelLow = (int) (levelKey << 32 >>> 32);
            String tag = EventLogConfig.getTag();
            EventTimer timer = (EventTimer) ArgumentPacker.resolveField(8797626886982299128L, key).get(this);
            if (tag == null) {
                if (timer == null) {
                    return;
                }
                timer = (EventTimer) ArgumentPacker.resolveField(8797626886982299128L, key).get(this);
            }
            Object[] levelArgs = ArgumentPacker.pack((short) levelHigh, (short) levelMid, levelLow);
            Method levelMethod = ArgumentPacker.resolveMethod(8797655809660519622L, key);
            try {
                levelMethod.invoke(timer, levelArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setEnabled(long key, boolean flag) {
        try {
            long enableKey = key ^ 0x49a5e6e7971bL;
            String tag = EventLogConfig.getTag();
            EventTimer timer = (EventTimer) ArgumentPacker.resolveField(2204536907120380279L, key).get(this);
            if (tag == null) {
                if (timer == null) {
                    return;
                }
                timer = (EventTimer) ArgumentPacker.resolveField(2204536907120380279L, key).get(this);
            }
            Object[] enableArgs = ArgumentPacker.pack(enableKey, flag);
            Method enableMethod = ArgumentPacker.resolveMethod(2204673979838831794L, key);
            try {
                enableMethod.invoke(timer, enableArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void resetState(long key) {
        try {
            long resetKey = key ^ 0x609d231f630eL;
            String tag = EventLogConfig.getTag();
            EventTimer timer = (EventTimer) ArgumentPacker.resolveField(-8981478456190397260L, key).get(this);
            if (tag == null) {
                if (timer == null) {
                    return;
                }
                timer = (EventTimer) ArgumentPacker.resolveField(-8981478456190397260L, key).get(this);
            }
            Object[] resetArgs = ArgumentPacker.pack(resetKey);
            Method resetMethod = ArgumentPacker.resolveMethod(-8983494114528769381L, key);
            try {
                resetMethod.invoke(timer, resetArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void initTracker(long key) {
        try {
            EventTimer timer = new EventTimer(this, key ^ 0xe2c79f23a36L);
            ArgumentPacker.resolveField(-2563372187530507390L, key).set(this, timer);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void closeTracker(long key, boolean flag) {
        try {
            long closeKey = key ^ 0x1c889d153e1cL;
            String tag = EventLogConfig.getTag();
            if (tag == null) {
                if ((EventTimer) ArgumentPacker.resolveField(3197274956964248496L, key).get(this) != null) {
                    Object timer = ArgumentPacker.resolveField(3197274956964248496L, key).get(this);
                    Object[] closeArgs = ArgumentPacker.pack(closeKey, flag);
                    Method closeMethod = ArgumentPacker.resolveMethod(3193114510939974114L, key);
                    try {
                        closeMethod.invoke(timer, closeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            ArgumentPacker.resolveField(3197274956964248496L, key).set(this, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithContext(boolean includeEvents, @NotNull RemoteState remoteState, @NotNull ConsentValue consentValue,
            @Nullable long key, @Nullable ActionItem actionItem) {
        try {
            long createKey = key ^ 0x369c05c661fL;
            long addKey = key ^ 0x67ca1ef3b293L;
            long buildKey = key ^ 0x5abfd186399aL;
            long logKey = key ^ 0x316714695e4cL;
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(6);
                    Method errorMethod = ArgumentPacker.resolveMethod(5621550242053591676L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object group = consentValue;
            if (key >= 0L) {
                try {
                    if (group == null) {
                        Object[] errorArgs = ArgumentPacker.pack(7);
                        Method errorMethod = ArgumentPacker.resolveMethod(5621550242053591676L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalStateException e) {
                    throw passThrough(e);
                }
                group = ArgumentPacker.resolveField(5620530602999272035L, key).get(null);
            }
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(5622319992806410050L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventsArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5621106729989804887L, key).get(null),
                    Boolean.valueOf(includeEvents));
            Method eventsMethod = ArgumentPacker.resolveMethod(5622200415066117315L, key);
            Object withEvents;
            try {
                withEvents = eventsMethod.invoke(payload, eventsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5620882622590534286L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(5622200415066117315L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(withEvents, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consentArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5620974556507643295L, key).get(null), consentValue);
            Method consentMethod = ArgumentPacker.resolveMethod(5622200415066117315L, key);
            Object withConsent;
            try {
                withConsent = consentMethod.invoke(withState, consentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] actionArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(5620992095865678496L, key).get(null), actionItem);
            Method actionMethod = ArgumentPacker.resolveMethod(5622200415066117315L, key);
            Object withAction;
            try {
                withAction = actionMethod.invoke(withConsent, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(5622348280004714847L, key);
            Object built;
            try {
                built = buildMethod.invoke(withAction, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(5622459515722369550L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logShort(boolean includeEvents, @NotNull RemoteState remoteState, short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long createKey = key ^ 0x125ae21c4375L;
            long addKey = key ^ 0x76f93cb397f9L;
            long buildKey = key ^ 0x4b8cf3c61cf0L;
            long logKey = key ^ 0x205436297b26L;
            try {
                if (remoteState == null) {
                    Object[] errorArgs = ArgumentPacker.pack(8);
                    Method errorMethod = ArgumentPacker.resolveMethod(7739949543552038678L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object group = ArgumentPacker.resolveField(7740091127252520249L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(7740683964969230888L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventsArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(7739506306366158397L, key).get(null),
                    Boolean.valueOf(includeEvents));
            Method eventsMethod = ArgumentPacker.resolveMethod(7740562195730264489L, key);
            Object withEvents;
            try {
                withEvents = eventsMethod.invoke(payload, eventsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(7740407677899827172L, key).get(null), remoteState);
            Method stateMethod = ArgumentPacker.resolveMethod(7740562195730264489L, key);
            Object withState;
            try {
                withState = stateMethod.invoke(withEvents, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(7740710069258781749L, key);
            Object built;
            try {
                built = buildMethod.invoke(withState, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(7740821416578494308L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logRecord(long key, boolean flag, ConsentValue consentValue) {
        try {
            long createKey = key ^ 0x2f1da3f8b10bL;
            long addKey = key ^ 0x4bbe7d576587L;
            long buildKey = key ^ 0x76cbb222ee8eL;
            long logKey = key ^ 0x1d1377cd8958L;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-7416775155803140010L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-7415736722992053181L, key).get(null),
                    Boolean.valueOf(flag));
            Method flagMethod = ArgumentPacker.resolveMethod(-7416798527332482089L, key);
            Object withFlag;
            try {
                withFlag = flagMethod.invoke(payload, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consentArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-7415850891925697909L, key).get(null), consentValue);
            Method consentMethod = ArgumentPacker.resolveMethod(-7416798527332482089L, key);
            EventPayload withConsent;
            try {
                withConsent = (EventPayload) consentMethod.invoke(withFlag, consentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object group = ArgumentPacker.resolveField(-7416131644199381653L, key).get(null);
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-7416659424165398965L, key);
            Object built;
            try {
                built = buildMethod.invoke(withConsent, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-7416635462233531110L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logLinked(boolean includeEvents, ConsentValue consentValue, @Nullable long key, @Nullable RemoteItem remoteItem) {
        try {
            long createKey = key ^ 0x6b1cd43b44bdL;
            long addKey = key ^ 0xfbf0a949031L;
            long buildKey = key ^ 0x32cac5e11b38L;
            long logKey = key ^ 0x5912000e7ceeL;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(7828406567223076320L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventsArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(7827333929563501045L, key).get(null),
                    Boolean.valueOf(includeEvents));
            Method eventsMethod = ArgumentPacker.resolveMethod(7828515129430308449L, key);
            Object withEvents;
            try {
                withEvents = eventsMethod.invoke(payload, eventsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consentArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(7828345660486369085L, key).get(null), consentValue);
            Method consentMethod = ArgumentPacker.resolveMethod(7828515129430308449L, key);
            Object withConsent;
            try {
                withConsent = consentMethod.invoke(withEvents, consentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(7827968202340473088L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(7828515129430308449L, key);
            EventPayload withItem;
            try {
                withItem = (EventPayload) itemMethod.invoke(withConsent, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object group = ArgumentPacker.resolveField(7835522762316892830L, key).get(null);
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(7828663037448061949L, key);
            Object built;
            try {
                built = buildMethod.invoke(withItem, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(7828546252680898732L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addLabel(short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long createKey = key ^ 0x47f2a5ff3d51L;
            long buildKey = key ^ 0x1e24b42562d4L;
            long logKey = key ^ 0x75fc71ca0502L;
            Object group = ArgumentPacker.resolveField(1536904890488748848L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(1533540156239174668L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(1533708097499363857L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(1533679875511472448L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addTarget(@Nullable RemoteItem remoteItem, short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long createKey = key ^ 0x44f4816340faL;
            long addKey = key ^ 0x20575fcc9476L;
            long buildKey = key ^ 0x1d2290b91f7fL;
            long logKey = key ^ 0x76fa555678a9L;
            Object group = ArgumentPacker.resolveField(7564159105562965916L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(7557947974080438695L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(7558632762976410951L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(7557980120354320934L, key);
            Object withItem;
            try {
                withItem = itemMethod.invoke(payload, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(7558113734553143226L, key);
            Object built;
            try {
                built = buildMethod.invoke(withItem, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(7558089927944744171L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addMetric(long key) {
        try {
            long createKey = key ^ 0x56df84d30e88L;
            long buildKey = key ^ 0xf099509510dL;
            long logKey = key ^ 0x64d150e636dbL;
            Object group = ArgumentPacker.resolveField(2778100710103658851L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(2779050310398832597L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(2779216088108026312L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(2779187805957055129L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addPercent(long key) {
        try {
            long createKey = key ^ 0x4be20400db4bL;
            long buildKey = key ^ 0x123415da84ceL;
            long logKey = key ^ 0x79ecd035e318L;
            Object group = ArgumentPacker.resolveField(-914604187637617700L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-913607623309182442L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-913422088760910837L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-913468040388462758L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addSize(long key) {
        try {
            long createKey = key ^ 0x1c4b887ede30L;
            long buildKey = key ^ 0x459d99a481b5L;
            long logKey = key ^ 0x2e455c4be663L;
            Object group = ArgumentPacker.resolveField(-705315756914052153L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-708928691149783187L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-708884993613031056L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(-708786969214766559L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addEnabled(long key) {
        try {
            long createKey = key ^ 0x5723e83b1b5bL;
            long buildKey = key ^ 0xef5f9e144deL;
            long logKey = key ^ 0x652d3c0e2308L;
            Object group = ArgumentPacker.resolveField(3701134547025648025L, key).get(null);
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(3693561326005320198L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(3693729817046473755L, key);
            Object built;
            try {
                built = buildMethod.invoke(payload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(group, logKey, built);
            Method logMethod = ArgumentPacker.resolveMethod(3693700916571207498L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logItem(long key, EventCallback eventCallback) {
        try {
            long createKey = key ^ 0x70881e9b9b2L;
            long addKey = key ^ 0x63ab5f466d3eL;
            long buildKey = key ^ 0x5ede9033e637L;
            long logKey = key ^ 0x350655dc81e1L;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-7950126166579848977L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callbackArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-7948372628874168782L, key).get(null), eventCallback);
            Method callbackMethod = ArgumentPacker.resolveMethod(-7950237506557703314L, key);
            Object withCallback;
            try {
                withCallback = callbackMethod.invoke(payload, callbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-7950098429160423694L, key);
            List list;
            try {
                list = (List) buildMethod.invoke(withCallback, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-7948339096853783897L, key).get(null), logKey, list);
            Method logMethod = ArgumentPacker.resolveMethod(-7949986652258019933L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logTarget(@Nullable RemoteItem remoteItem, long key) {
        try {
            long createKey = key ^ 0x6e877ab0fa6aL;
            long addKey = key ^ 0xa24a41f2ee6L;
            long buildKey = key ^ 0x37516b6aa5efL;
            long logKey = key ^ 0x5c89ae85c239L;
            Object[] createArgs = ArgumentPacker.pack(createKey);
            Method createMethod = ArgumentPacker.resolveMethod(-3282257917299844297L, key);
            Object payload;
            try {
                payload = createMethod.invoke(this, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemArgs = ArgumentPacker.pack(addKey, ArgumentPacker.resolveField(-3281573814222903337L, key).get(null), remoteItem);
            Method itemMethod = ArgumentPacker.resolveMethod(-3282142728879781706L, key);
            Object withItem;
            try {
                withItem = itemMethod.invoke(payload, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ArgumentPacker.pack(buildKey);
            Method buildMethod = ArgumentPacker.resolveMethod(-3282004729485771478L, key);
            List list;
            try {
                list = (List) buildMethod.invoke(withItem, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ArgumentPacker.pack(ArgumentPacker.resolveField(-3285078775893086577L, key).get(null), logKey, list);
            Method logMethod = ArgumentPacker.resolveMethod(-3282120492000405893L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void throwFormatted(int errorCode) {
        long key = 46831792231886L;
        String tag = EventLogConfig.getTag();
        String format;
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                format = decodeString(531226710 - (char) -4360, -531095640 + -(char) -21850, (int) key);
                break;
            default:
                format = decodeString(531226710 - (char) -4361, -531095640 + -(char) -5221, (int) key);
                break;
        }
        int size;
        if (tag != null) {
            size = errorCode;
        } else {
            switch (errorCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    size = 3;
                    break;
                default:
                    size = 2;
                    break;
            }
        }
        Object[] formatArgs = new Object[size];
        if (tag == null) {
            switch (errorCode) {
                case 1:
                case 4:
                case 5:
                case 6:
                case 8:
                    formatArgs[0] = decodeString(531226710 - (char) -4358, 531095640 + (char) -11648, (int) key);
                    break;
                case 2:
                case 3:
                    formatArgs[0] = decodeString(531226710 - (char) -4357, 531095640 + (char) -13698, (int) key);
                    break;
                case 7:
                    formatArgs[0] = decodeString(531226710 - (char) -4356, 531095640 + (char) -16598, (int) key);
                    break;
                default:
                    formatArgs[0] = decodeString(531226710 - (char) -4359, 531095640 + (char) -16236, (int) key);
                    break;
            }
        }
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                formatArgs[1] = decodeString(531226710 - (char) -4354, -531226710 - -(char) -6431, (int) key);
                break;
            default:
                formatArgs[1] = decodeString(531226710 - (char) -4355, -531095640 + -(char) -13609, (int) key);
                if (tag != null) {
                    formatArgs[1] = decodeString(531226710 - (char) -4354, -531226710 - -(char) -6431, (int) key);
                }
                break;
        }
        // with a tag set, each case falls through into the following ones
        switch (errorCode) {
            default:
                if (tag == null) {
                    break;
                }
            case 1:
                formatArgs[2] = decodeString(531226710 - (char) -4353, -531226710 - -(char) -6575, (int) key);
                if (tag == null) {
                    break;
                }
            case 2:
                formatArgs[2] = decodeString(531226710 - (char) -4352, -531095640 + -(char) -21653, (int) key);
                if (tag == null) {
                    break;
                }
            case 3:
                formatArgs[2] = decodeString(531226710 - (char) -4351, -531095640 + -(char) -507, (int) key);
                if (tag == null) {
                    break;
                }
            case 4:
                formatArgs[2] = decodeString(531226710 - (char) -4350, 531095640 + (char) -15836, (int) key);
                if (tag == null) {
                    break;
                }
            case 5:
                formatArgs[2] = decodeString(531226710 - (char) -4349, -531226710 - -(char) -721, (int) key);
                if (tag == null) {
                    break;
                }
            case 6:
            case 7:
                formatArgs[2] = decodeString(531226710 - (char) -4348, 531095640 + (char) -9900, (int) key);
                if (tag == null) {
                    break;
                }
            case 8:
                formatArgs[2] = decodeString(531226710 - (char) -4347, -531095640 + -(char) -11144, (int) key);
                break;
        }
        String message = String.format(format, formatArgs);
        RuntimeException runtimeException;
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                runtimeException = new IllegalArgumentException(message);
                break;
            }
            default: {
                runtimeException = new IllegalStateException(message);
            }
        }
        throw runtimeException;
    }

    public static void setValidators(RemoteContext[] remoteContexts) {
        FusEventLogger.validators = remoteContexts;
    }

    public static RemoteContext[] getValidators() {
        return validators;
    }

    private static IllegalStateException passThrough(IllegalStateException ex) {
        return ex;
    }

    // decodes one of the packed strings on first use and caches it
    private static String decodeString(int index, int mask, int key) {
        int offset;
        int slot = (index ^ key ^ 0xffffe491) & 0xffff;
        String str = FusEventLogger.decodedStrings[slot];
        if (str != null) {
            return str;
        }
        char[] chars = encodedStrings[slot].toCharArray();
        switch (chars[0] & 0xff) {
            case 0: {
                offset = 173;
                break;
            }
            case 1: {
                offset = 194;
                break;
            }
            case 2: {
                offset = 92;
                break;
            }
            case 3: {
                offset = 197;
                break;
            }
            case 4: {
                offset = 129;
                break;
            }
            case 5: {
                offset = 176;
                break;
            }
            case 6: {
                offset = 64;
                break;
            }
            case 7: {
                offset = 43;
                break;
            }
            case 8: {
                offset = 45;
                break;
            }
            case 9: {
                offset = 79;
                break;
            }
            case 10: {
                offset = 185;
                break;
            }
            case 11: {
                offset = 221;
                break;
            }
            case 12: {
                offset = 47;
                break;
            }
            case 13: {
                offset = 192;
                break;
            }
            case 14: {
                offset = 112;
                break;
            }
            case 15: {
                offset = 227;
                break;
            }
            case 16: {
                offset = 39;
                break;
            }
            case 17: {
                offset = 53;
                break;
            }
            case 18: {
                offset = 140;
                break;
            }
            case 19: {
                offset = 159;
                break;
            }
            case 20: {
                offset = 238;
                break;
            }
            case 21: {
                offset = 196;
                break;
            }
            case 22: {
                offset = 20;
                break;
            }
            case 23: {
                offset = 250;
                break;
            }
            case 24: {
                offset = 253;
                break;
            }
            case 25: {
                offset = 38;
                break;
            }
            case 26: {
                offset = 130;
                break;
            }
            case 27: {
                offset = 63;
                break;
            }
            case 28: {
                offset = 76;
                break;
            }
            case 29: {
                offset = 182;
                break;
            }
            case 30: {
                offset = 42;
                break;
            }
            case 31: {
                offset = 68;
                break;
            }
            case 32: {
                offset = 139;
                break;
            }
            case 33: {
                offset = 209;
                break;
            }
            case 34: {
                offset = 18;
                break;
            }
            case 35: {
                offset = 98;
                break;
            }
            case 36: {
                offset = 198;
                break;
            }
            case 37: {
                offset = 205;
                break;
            }
            case 38: {
                offset = 215;
                break;
            }
            case 39: {
                offset = 202;
                break;
            }
            case 40: {
                offset = 213;
                break;
            }
            case 41: {
                offset = 178;
                break;
            }
            case 42: {
                offset = 142;
                break;
            }
            case 43: {
                offset = 160;
                break;
            }
            case 44: {
                offset = 228;
                break;
            }
            case 45: {
                offset = 96;
                break;
            }
            case 46: {
                offset = 0;
                break;
            }
            case 47: {
                offset = 162;
                break;
            }
            case 48: {
                offset = 94;
                break;
            }
            case 49: {
                offset = 31;
                break;
            }
            case 50: {
                offset = 220;
                break;
            }
            case 51: {
                offset = 5;
                break;
            }
            case 52: {
                offset = 105;
                break;
            }
            case 53: {
                offset = 135;
                break;
            }
            case 54: {
                offset = 107;
                break;
            }
            case 55: {
                offset = 195;
                break;
            }
            case 56: {
                offset = 248;
                break;
            }
            case 57: {
                offset = 85;
                break;
            }
            case 58: {
                offset = 33;
                break;
            }
            case 59: {
                offset = 188;
                break;
            }
            case 60: {
                offset = 217;
                break;
            }
            case 61: {
                offset = 25;
                break;
            }
            case 62: {
                offset = 109;
                break;
            }
            case 63: {
                offset = 204;
                break;
            }
            case 64: {
                offset = 245;
                break;
            }
            case 65: {
                offset = 73;
                break;
            }
            case 66: {
                offset = 48;
                break;
            }
            case 67: {
                offset = 200;
                break;
            }
            case 68: {
                offset = 161;
                break;
            }
            case 69: {
                offset = 58;
                break;
            }
            case 70: {
                offset = 199;
                break;
            }
            case 71: {
                offset = 254;
                break;
            }
            case 72: {
                offset = 239;
                break;
            }
            case 73: {
                offset = 157;
                break;
            }
            case 74: {
                offset = 37;
                break;
            }
            case 75: {
                offset = 86;
                break;
            }
            case 76: {
                offset = 95;
                break;
            }
            case 77: {
                offset = 164;
                break;
            }
            case 78: {
                offset = 4;
                break;
            }
            case 79: {
                offset = 212;
                break;
            }
            case 80: {
                offset = 193;
                break;
            }
            case 81: {
                offset = 78;
                break;
            }
            case 82: {
                offset = 28;
                break;
            }
            case 83: {
                offset = 11;
                break;
            }
            case 84: {
                offset = 60;
                break;
            }
            case 85: {
                offset = 174;
                break;
            }
            case 86: {
                offset = 234;
                break;
            }
            case 87: {
                offset = 40;
                break;
            }
            case 88: {
                offset = 71;
                break;
            }
            case 89: {
                offset = 56;
                break;
            }
            case 90: {
                offset = 153;
                break;
            }
            case 91: {
                offset = 59;
                break;
            }
            case 92: {
                offset = 165;
                break;
            }
            case 93: {
                offset = 19;
                break;
            }
            case 94: {
                offset = 120;
                break;
            }
            case 95: {
                offset = 190;
                break;
            }
            case 96: {
                offset = 181;
                break;
            }
            case 97: {
                offset = 168;
                break;
            }
            case 98: {
                offset = 114;
                break;
            }
            case 99: {
                offset = 146;
                break;
            }
            case 100: {
                offset = 50;
                break;
            }
            case 101: {
                offset = 103;
                break;
            }
            case 102: {
                offset = 97;
                break;
            }
            case 103: {
                offset = 138;
                break;
            }
            case 104: {
                offset = 189;
                break;
            }
            case 105: {
                offset = 240;
                break;
            }
            case 106: {
                offset = 119;
                break;
            }
            case 107: {
                offset = 62;
                break;
            }
            case 108: {
                offset = 124;
                break;
            }
            case 109: {
                offset = 74;
                break;
            }
            case 110: {
                offset = 210;
                break;
            }
            case 111: {
                offset = 32;
                break;
            }
            case 112: {
                offset = 104;
                break;
            }
            case 113: {
                offset = 34;
                break;
            }
            case 114: {
                offset = 171;
                break;
            }
            case 115: {
                offset = 235;
                break;
            }
            case 116: {
                offset = 151;
                break;
            }
            case 117: {
                offset = 27;
                break;
            }
            case 118: {
                offset = 155;
                break;
            }
            case 119: {
                offset = 244;
                break;
            }
            case 120: {
                offset = 123;
                break;
            }
            case 121: {
                offset = 252;
                break;
            }
            case 122: {
                offset = 169;
                break;
            }
            case 123: {
                offset = 232;
                break;
            }
            case 124: {
                offset = 69;
                break;
            }
            case 125: {
                offset = 231;
                break;
            }
            case 126: {
                offset = 207;
                break;
            }
            case 127: {
                offset = 14;
                break;
            }
            case 128: {
                offset = 216;
                break;
            }
            case 129: {
                offset = 170;
                break;
            }
            case 130: {
                offset = 136;
                break;
            }
            case 131: {
                offset = 70;
                break;
            }
            case 132: {
                offset = 229;
                break;
            }
            case 133: {
                offset = 246;
                break;
            }
            case 134: {
                offset = 137;
                break;
            }
            case 135: {
                offset = 116;
                break;
            }
            case 136: {
                offset = 13;
                break;
            }
            case 137: {
                offset = 91;
                break;
            }
            case 138: {
                offset = 249;
                break;
            }
            case 139: {
                offset = 16;
                break;
            }
            case 140: {
                offset = 29;
                break;
            }
            case 141: {
                offset = 255;
                break;
            }
            case 142: {
                offset = 214;
                break;
            }
            case 143: {
                offset = 90;
                break;
            }
            case 144: {
                offset = 9;
                break;
            }
            case 145: {
                offset = 121;
                break;
            }
            case 146: {
                offset = 17;
                break;
            }
            case 147: {
                offset = 152;
                break;
            }
            case 148: {
                offset = 172;
                break;
            }
            case 149: {
                offset = 156;
                break;
            }
            case 150: {
                offset = 187;
                break;
            }
            case 151: {
                offset = 233;
                break;
            }
            case 152: {
                offset = 113;
                break;
            }
            case 153: {
                offset = 1;
                break;
            }
            case 154: {
                offset = 7;
                break;
            }
            case 155: {
                offset = 54;
                break;
            }
            case 156: {
                offset = 222;
                break;
            }
            case 157: {
                offset = 183;
                break;
            }
            case 158: {
                offset = 108;
                break;
            }
            case 159: {
                offset = 24;
                break;
            }
            case 160: {
                offset = 80;
                break;
            }
            case 161: {
                offset = 35;
                break;
            }
            case 162: {
                offset = 163;
                break;
            }
            case 163: {
                offset = 10;
                break;
            }
            case 164: {
                offset = 154;
                break;
            }
            case 165: {
                offset = 21;
                break;
            }
            case 166: {
                offset = 179;
                break;
            }
            case 167: {
                offset = 166;
                break;
            }
            case 168: {
                offset = 118;
                break;
            }
            case 169: {
                offset = 143;
                break;
            }
            case 170: {
                offset = 225;
                break;
            }
            case 171: {
                offset = 88;
                break;
            }
            case 172: {
                offset = 83;
                break;
            }
            case 173: {
                offset = 3;
                break;
            }
            case 174: {
                offset = 57;
                break;
            }
            case 175: {
                offset = 201;
                break;
            }
            case 176: {
                offset = 148;
                break;
            }
            case 177: {
                offset = 2;
                break;
            }
            case 178: {
                offset = 219;
                break;
            }
            case 179: {
                offset = 117;
                break;
            }
            case 180: {
                offset = 55;
                break;
            }
            case 181: {
                offset = 122;
                break;
            }
            case 182: {
                offset = 243;
                break;
            }
            case 183: {
                offset = 36;
                break;
            }
            case 184: {
                offset = 237;
                break;
            }
            case 185: {
                offset = 106;
                break;
            }
            case 186: {
                offset = 51;
                break;
            }
            case 187: {
                offset = 67;
                break;
            }
            case 188: {
                offset = 41;
                break;
            }
            case 189: {
                offset = 82;
                break;
            }
            case 190: {
                offset = 99;
                break;
            }
            case 191: {
                offset = 134;
                break;
            }
            case 192: {
                offset = 218;
                break;
            }
            case 193: {
                offset = 203;
                break;
            }
            case 194: {
                offset = 89;
                break;
            }
            case 195: {
                offset = 101;
                break;
            }
            case 196: {
                offset = 126;
                break;
            }
            case 197: {
                offset = 44;
                break;
            }
            case 198: {
                offset = 177;
                break;
            }
            case 199: {
                offset = 208;
                break;
            }
            case 200: {
                offset = 66;
                break;
            }
            case 201: {
                offset = 242;
                break;
            }
            case 202: {
                offset = 141;
                break;
            }
            case 203: {
                offset = 77;
                break;
            }
            case 204: {
                offset = 158;
                break;
            }
            case 205: {
                offset = 149;
                break;
            }
            case 206: {
                offset = 133;
                break;
            }
            case 207: {
                offset = 251;
                break;
            }
            case 208: {
                offset = 145;
                break;
            }
            case 209: {
                offset = 167;
                break;
            }
            case 210: {
                offset = 186;
                break;
            }
            case 211: {
                offset = 93;
                break;
            }
            case 212: {
                offset = 26;
                break;
            }
            case 213: {
                offset = 184;
                break;
            }
            case 214: {
                offset = 150;
                break;
            }
            case 215: {
                offset = 15;
                break;
            }
            case 216: {
                offset = 72;
                break;
            }
            case 217: {
                offset = 65;
                break;
            }
            case 218: {
                offset = 61;
                break;
            }
            case 219: {
                offset = 236;
                break;
            }
            case 220: {
                offset = 46;
                break;
            }
            case 221: {
                offset = 12;
                break;
            }
            case 222: {
                offset = 132;
                break;
            }
            case 223: {
                offset = 247;
                break;
            }
            case 224: {
                offset = 6;
                break;
            }
            case 225: {
                offset = 147;
                break;
            }
            case 226: {
                offset = 241;
                break;
            }
            case 227: {
                offset = 111;
                break;
            }
            case 228: {
                offset = 131;
                break;
            }
            case 229: {
                offset = 230;
                break;
            }
            case 230: {
                offset = 49;
                break;
            }
            case 231: {
                offset = 191;
                break;
            }
            case 232: {
                offset = 144;
                break;
            }
            case 233: {
                offset = 23;
                break;
            }
            case 234: {
                offset = 22;
                break;
            }
            case 235: {
                offset = 224;
                break;
            }
            case 236: {
                offset = 211;
                break;
            }
            case 237: {
                offset = 128;
                break;
            }
            case 238: {
                offset = 110;
                break;
            }
            case 239: {
                offset = 115;
                break;
            }
            case 240: {
                offset = 52;
                break;
            }
            case 241: {
                offset = 226;
                break;
            }
            case 242: {
                offset = 84;
                break;
            }
            case 243: {
                offset = 206;
                break;
            }
            case 244: {
                offset = 100;
                break;
            }
            case 245: {
                offset = 223;
                break;
            }
            case 246: {
                offset = 127;
                break;
            }
            case 247: {
                offset = 180;
                break;
            }
            case 248: {
                offset = 175;
                break;
            }
            case 249: {
                offset = 102;
                break;
            }
            case 250: {
                offset = 30;
                break;
            }
            case 251: {
                offset = 8;
                break;
            }
            case 252: {
                offset = 125;
                break;
            }
            case 253: {
                offset = 81;
                break;
            }
            case 254: {
                offset = 87;
                break;
            }
            default: {
                offset = 75;
            }
        }
        int mixed = mask ^ key;
        int evenKey = (mixed & 0xff) - offset;
        if (evenKey < 0) {
            evenKey += 256;
        }
        int oddKey = ((mixed & 0xffff) >>> 8) - offset;
        if (oddKey < 0) {
            oddKey += 256;
        }
        for (int position = 0; position < chars.length; ++position) {
            if (position % 2 == 0) {
                chars[position] = (char) (chars[position] ^ evenKey);
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                continue;
            }
            chars[position] = (char) (chars[position] ^ oddKey);
            oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
        return FusEventLogger.decodedStrings[slot] = new String(chars).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // unpacks the length-prefixed string chunks: the first part with key 110, the second with key 63
    static {
        String[] strings = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '*';
        int offset = -1;
        int key = 110;
        boolean secondPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 68;
                        break;
                    case 1:
                        mask = 74;
                        break;
                    case 2:
                        mask = 109;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 100;
                        break;
                    case 5:
                        mask = 10;
                        break;
                    default:
                        mask = 123;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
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
            chunkLength = '\u000f';
            offset = -1;
            key = 63;
            secondPart = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[15];
        counter = new AtomicInteger(0);
    }

}
