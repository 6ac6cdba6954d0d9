package com.intellij.ide.v.v;

import com.intellij.b.a.p;
import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.async.D;
import com.intellij.ide.eventlog.x;
import com.intellij.ide.v.g;
import com.intellij.ide.v.r;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class h {
    @NotNull
    public static final g b;
    private static final String[] a;
    private static final String[] c;

    // decodes the packed string table, then creates the shared instance
    static {
        try {
            long key = 3682937782976L;
            long instanceKey = key ^ 0x756ba742872dL;
            String[] table = new String[26];
            int count = 0;
            String packed = "";
            int packedLength = "".length();
            char chunkLength = '\u0004';
            int salt = 42;
            for (int pass = 0; pass < 2; pass++) {
                if (pass == 1) {
                    packed = "";
                    packedLength = "".length();
                    chunkLength = '\u0018';
                    salt = 110;
                }
                int position = -1;
                while (true) {
                    position++;
                    char[] chars = packed.substring(position, position + chunkLength).toCharArray();
                    int index = 0;
                    do {
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 54;
                                break;
                            case 1:
                                mask = 31;
                                break;
                            case 2:
                                mask = 17;
                                break;
                            case 3:
                                mask = 56;
                                break;
                            case 4:
                                mask = 112;
                                break;
                            case 5:
                                mask = 55;
                                break;
                            default:
                                mask = 16;
                                break;
                        }
                        chars[index] = (char) (chars[index] ^ (salt ^ mask));
                        index++;
                    } while (index < chars.length);
                    table[count++] = new String(chars).intern();
                    // each chunk is followed by the length of the next one
                    if ((position += chunkLength) >= packedLength) {
                        break;
                    }
                    chunkLength = packed.charAt(position);
                }
            }
            a = table;
            c = new String[26];
            Object[] arguments = ArgumentPacker.pack(a(-2144174130 - -18315, 2144174130 - 6407, (int) key),
                    a(-2144174130 - -18312, -2144174130 - -19490, (int) key), instanceKey);
            Method factory = ArgumentPacker.resolveMethod(-4604890901330471913L, key);
            g instance;
            try {
                instance = (g) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            b = instance;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static void b(short keyHigh, short keyMiddle, int keyLow, i container) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long holderKey = key ^ 0x4c4c31811594L;
            long handlerKey = key ^ 0x743cd50c183bL;
            long releaseKey = key ^ 0x6f15da8016c9L;
            Object[] holderArguments = ArgumentPacker.pack(holderKey);
            Method holderGetter = ArgumentPacker.resolveMethod(1986001664281764197L, key);
            try {
                holderGetter.invoke(null, holderArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                String expected = a(1807455300 - 29837, 1807455300 - 28170, (int) key);
                Object[] propertyArguments = ArgumentPacker.pack(a(1807455300 - 29838, -1807455300 - -18485, (int) key));
                Method propertyGetter = ArgumentPacker.resolveMethod(2008630584291847400L, key);
                String actual;
                try {
                    actual = (String) propertyGetter.invoke(null, propertyArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object handler = expected.equalsIgnoreCase(actual) ? new bD() : new bV();
                Object[] handlerArguments = ArgumentPacker.pack(container, handlerKey);
                Method handle = ArgumentPacker.resolveMethod(1800425400642898047L, key);
                try {
                    handle.invoke(handler, handlerArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                Object[] arguments = ArgumentPacker.pack(holderKey);
                Method getter = ArgumentPacker.resolveMethod(1986001664281764197L, key);
                Object holder;
                try {
                    holder = getter.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] releaseArguments = ArgumentPacker.pack(releaseKey);
                Method release = ArgumentPacker.resolveMethod(1985792439852068422L, key);
                try {
                    release.invoke(holder, releaseArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean b(long key) {
        String[] flags = bu.b();
        Window[] windows = Window.getWindows();
        int index = 0;
        while (index < windows.length) {
            Window window = windows[index];
            if (key > 0L && flags == null) {
                if (window instanceof Frame && window.isVisible()) {
                    return true;
                }
                index++;
            }
            if (flags != null) {
                break;
            }
        }
        return false;
    }

    public static boolean H(long key) {
        String[] flags = bu.b();
        CompletableDeferred initialStart = StartupUtil.isInitialStart;
        if (key > 0L && flags == null && initialStart == null) {
            return false;
        }
        boolean completed = initialStart.isCompleted();
        if (flags != null) {
            return completed;
        }
        return !completed;
    }

    public static boolean b(@NotNull g instance, long key) {
        try {
            String[] flags = bu.b();
            Object current = flags;
            if (key > 0L) {
                if (flags == null && instance == null) {
                    Object[] failArguments = ArgumentPacker.pack(0);
                    Method fail = ArgumentPacker.resolveMethod(-4577811013202980954L, key);
                    try {
                        fail.invoke(null, failArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                current = ArgumentPacker.resolveField(-4578485871595894312L, key).get(null);
            }
            return instance == (g) current;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean H(@NotNull g instance, @NotNull i container, long key) {
        try {
            long ownerKey = key ^ 0x201d13912a54L;
            String[] flags = bu.b();
            if (instance == null) {
                Object[] failArguments = ArgumentPacker.pack(1);
                Method fail = ArgumentPacker.resolveMethod(5238051384742496111L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (key >= 0L && container == null) {
                Object[] failArguments = ArgumentPacker.pack(2);
                Method fail = ArgumentPacker.resolveMethod(5238051384742496111L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String expected = a(950781780 - 30556, -950781780 - -(char) -32546, (int) key);
            Object[] propertyArguments = ArgumentPacker.pack(a(950781780 - 30555, -950781780 - -(char) -26821, (int) key));
            Method propertyGetter = ArgumentPacker.resolveMethod(5453097005165526181L, key);
            String actual;
            try {
                actual = (String) propertyGetter.invoke(null, propertyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean matches = expected.equalsIgnoreCase(actual);
            if (flags != null || matches) {
                return matches;
            }
            Object[] ownerArguments = ArgumentPacker.pack(instance, container, ownerKey);
            Method ownerCheck = ArgumentPacker.resolveMethod(5203266115269782537L, key);
            try {
                return (Boolean) ownerCheck.invoke(null, ownerArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean v(@NotNull g instance, @NotNull i container, long key) {
        try {
            long currentKey = key ^ 0x62994d48470fL;
            long ownerKey = key ^ 0x2befd0284835L;
            String[] flags = bu.b();
            if (instance == null) {
                Object[] failArguments = ArgumentPacker.pack(3);
                Method fail = ArgumentPacker.resolveMethod(7126220622937517371L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (key > 0L && container == null) {
                Object[] failArguments = ArgumentPacker.pack(4);
                Method fail = ArgumentPacker.resolveMethod(7126220622937517371L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] currentArguments = ArgumentPacker.pack(currentKey);
            Method currentGetter = ArgumentPacker.resolveMethod(7073220181107752684L, key);
            g current;
            try {
                current = (g) currentGetter.invoke(container, currentArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean result = instance.equals(current);
            if (key > 0L && flags == null) {
                if (result) {
                    return false;
                }
                Object[] ownerArguments = ArgumentPacker.pack(ownerKey, instance);
                Method ownerCheck = ArgumentPacker.resolveMethod(7127143403091772726L, key);
                try {
                    result = (Boolean) ownerCheck.invoke(container, ownerArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (flags != null) {
                return result;
            }
            return !result;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean b(@NotNull g instance, @NotNull long key, @NotNull i container) {
        try {
            long stateKey = key ^ 0x20991d9dfbbdL;
            long checkKey = key ^ 0x23969fe101bfL;
            String[] flags = bu.b();
            if (instance == null) {
                Object[] failArguments = ArgumentPacker.pack(5);
                Method fail = ArgumentPacker.resolveMethod(-4938916318275029845L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] stateArguments = flags;
            if (key > 0L) {
                if (flags == null && container == null) {
                    Object[] failArguments = ArgumentPacker.pack(6);
                    Method fail = ArgumentPacker.resolveMethod(-4938916318275029845L, key);
                    try {
                        fail.invoke(null, failArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                stateArguments = ArgumentPacker.pack(instance, stateKey);
            }
            Method stateGetter = ArgumentPacker.resolveMethod(-4919519773163845787L, key);
            D state;
            try {
                state = (D) stateGetter.invoke(container, stateArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] checkArguments = flags;
            if (key >= 0L) {
                if (flags == null && state == null) {
                    return false;
                }
                checkArguments = ArgumentPacker.pack(checkKey);
            }
            Method check = ArgumentPacker.resolveMethod(-5178553081307770226L, key);
            try {
                return (Boolean) check.invoke(state, checkArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @NotNull
    static x b_3(@NotNull short keyHigh, short keyMiddle, int keyLow, @NotNull i container) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long currentKey = key ^ 0x3d259b64f383L;
            long stateKey = key ^ 0x6505172796a1L;
            long firstCheckKey = key ^ 0x7a47e41f563cL;
            int firstCheckHigh = (int) (firstCheckKey >>> 48);
            int firstCheckMiddle = (int) (firstCheckKey << 16 >>> 48);
            int firstCheckLow = (int) (firstCheckKey << 32 >>> 32);
            long detailsKey = key ^ 0x261c8329a8bcL;
            long secondCheckKey = key ^ 0x48492f9d1cafL;
            long thirdCheckKey = key ^ 0x59ba1cc8cba9L;
            long fourthCheckKey = key ^ 0x1eb8ea8d46a6L;
            long fifthCheckKey = key ^ 0x186c465178b2L;
            long lastCheckKey = key ^ 0x1c6474c55284L;
            int lastCheckHigh = (int) (lastCheckKey >>> 48);
            int lastCheckMiddle = (int) (lastCheckKey << 16 >>> 48);
            int lastCheckLow = (int) (lastCheckKey << 32 >>> 32);
            String[] flags = bu.b();
            if (flags == null && container == null) {
                Object[] failArguments = ArgumentPacker.pack(7);
                Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] currentArguments = ArgumentPacker.pack(currentKey);
            Method currentGetter = ArgumentPacker.resolveMethod(-2979834859483985312L, key);
            g current;
            try {
                current = (g) currentGetter.invoke(container, currentArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object stateSource = current;
            if (keyMiddle > 0) {
                if (current == null) {
                    x outcome = (x) ArgumentPacker.resolveField(-2996703369917423781L, key).get(null);
                    if (outcome == null) {
                        Object[] failArguments = ArgumentPacker.pack(8);
                        Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return outcome;
                }
                Object[] stateArguments = ArgumentPacker.pack(current, stateKey);
                Method stateGetter = ArgumentPacker.resolveMethod(-2979659706312332679L, key);
                try {
                    stateSource = stateGetter.invoke(container, stateArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            D state = (D) stateSource;
            if (keyLow < 0 && flags == null && state == null) {
                x outcome = (x) ArgumentPacker.resolveField(-2996703369917423781L, key).get(null);
                if (outcome == null) {
                    Object[] failArguments = ArgumentPacker.pack(9);
                    Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                    try {
                        fail.invoke(null, failArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return outcome;
            }
            Object[] detailsArguments = flags;
            if (keyMiddle >= 0) {
                if (flags == null) {
                    Object[] firstArguments = ArgumentPacker.pack((short) firstCheckHigh, (short) firstCheckMiddle, firstCheckLow);
                    Method firstCheck = ArgumentPacker.resolveMethod(-3082314124705518784L, key);
                    boolean firstResult;
                    try {
                        firstResult = (Boolean) firstCheck.invoke(state, firstArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (firstResult) {
                        x outcome = (x) ArgumentPacker.resolveField(-2996456022150492979L, key).get(null);
                        if (outcome == null) {
                            Object[] failArguments = ArgumentPacker.pack(10);
                            Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                            try {
                                fail.invoke(null, failArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        return outcome;
                    }
                }
                detailsArguments = ArgumentPacker.pack(detailsKey);
            }
            Method detailsGetter = ArgumentPacker.resolveMethod(-3042616111705627459L, key);
            p details;
            try {
                details = (p) detailsGetter.invoke(state, detailsArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArguments = flags;
            if (keyHigh >= 0) {
                if (flags == null && details == null) {
                    x outcome = (x) ArgumentPacker.resolveField(-2996703369917423781L, key).get(null);
                    if (outcome == null) {
                        Object[] failArguments = ArgumentPacker.pack(11);
                        Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return outcome;
                }
                secondArguments = ArgumentPacker.pack(secondCheckKey);
            }
            Method secondCheck = ArgumentPacker.resolveMethod(-2977107221116713410L, key);
            boolean matched;
            try {
                matched = (Boolean) secondCheck.invoke(details, secondArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (keyMiddle >= 0 && flags == null) {
                if (matched) {
                    x outcome = (x) ArgumentPacker.resolveField(-2996581153699708690L, key).get(null);
                    if (outcome == null) {
                        Object[] failArguments = ArgumentPacker.pack(12);
                        Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return outcome;
                }
                Object[] thirdArguments = ArgumentPacker.pack(thirdCheckKey);
                Method thirdCheck = ArgumentPacker.resolveMethod(-2977278500159389443L, key);
                try {
                    matched = (Boolean) thirdCheck.invoke(details, thirdArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (keyLow < 0 && flags == null) {
                if (matched) {
                    x outcome = (x) ArgumentPacker.resolveField(-2996171546646362393L, key).get(null);
                    if (outcome == null) {
                        Object[] failArguments = ArgumentPacker.pack(13);
                        Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return outcome;
                }
                Object[] fourthArguments = ArgumentPacker.pack(fourthCheckKey);
                Method fourthCheck = ArgumentPacker.resolveMethod(-2977056018323091676L, key);
                try {
                    matched = (Boolean) fourthCheck.invoke(details, fourthArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (keyMiddle > 0 && flags == null) {
                if (matched) {
                    x outcome = (x) ArgumentPacker.resolveField(-2996378147220063591L, key).get(null);
                    if (outcome == null) {
                        Object[] failArguments = ArgumentPacker.pack(14);
                        Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return outcome;
                }
                Object[] fifthArguments = ArgumentPacker.pack(fifthCheckKey);
                Method fifthCheck = ArgumentPacker.resolveMethod(-2977641606713590254L, key);
                try {
                    matched = (Boolean) fifthCheck.invoke(details, fifthArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (flags == null) {
                if (matched) {
                    x outcome = (x) ArgumentPacker.resolveField(-2996294309051800197L, key).get(null);
                    if (outcome == null) {
                        Object[] failArguments = ArgumentPacker.pack(15);
                        Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return outcome;
                }
                Object[] lastArguments = ArgumentPacker.pack((short) lastCheckHigh, (short) lastCheckMiddle, lastCheckLow);
                Method lastCheck = ArgumentPacker.resolveMethod(-2976944742033204103L, key);
                try {
                    matched = (Boolean) lastCheck.invoke(details, lastArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (matched) {
                x outcome = (x) ArgumentPacker.resolveField(-2996064749602113157L, key).get(null);
                if (outcome == null) {
                    Object[] failArguments = ArgumentPacker.pack(16);
                    Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                    try {
                        fail.invoke(null, failArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return outcome;
            }
            x result = (x) ArgumentPacker.resolveField(-2996348134066350959L, key).get(null);
            if (keyMiddle >= 0 && result == null) {
                Object[] failArguments = ArgumentPacker.pack(17);
                Method fail = ArgumentPacker.resolveMethod(-2996806513144866377L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean v(long key) {
        try {
            long countKey = key ^ 0x2bb29a62a38fL;
            String[] flags = bu.b();
            Application application = ApplicationManager.getApplication();
            Object[] noArguments = ArgumentPacker.pack();
            Method applicationCheck = ArgumentPacker.resolveMethod(-35513321844908368L, key);
            boolean applicationResult;
            try {
                applicationResult = (Boolean) applicationCheck.invoke(application, noArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags != null) {
                return applicationResult;
            }
            if (!applicationResult) {
                return true;
            }
            Object[] countArguments = ArgumentPacker.pack(countKey);
            Method counter = ArgumentPacker.resolveMethod(-231025207571995883L, key);
            int count;
            try {
                count = (Integer) counter.invoke(null, countArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return count != 0;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean v(@NotNull g instance, long key) {
        try {
            long sourceKey = key ^ 0x41239ba30e8eL;
            long checkKey = key ^ 0x1765c6a1f2ebL;
            if (instance == null) {
                Object[] failArguments = ArgumentPacker.pack(18);
                Method fail = ArgumentPacker.resolveMethod(5128527675828390130L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] sourceArguments = ArgumentPacker.pack(sourceKey);
            Method sourceGetter = ArgumentPacker.resolveMethod(4939394348512321881L, key);
            Object source;
            try {
                source = sourceGetter.invoke(null, sourceArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] checkArguments = ArgumentPacker.pack(source, instance, checkKey);
            Method check = ArgumentPacker.resolveMethod(5149169376383583075L, key);
            try {
                return (Boolean) check.invoke(null, checkArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static boolean b(@Nullable r remote, @NotNull g instance, long key) {
        try {
            long instanceCheckKey = key ^ 0x4868b7bf8854L;
            long remoteCheckKey = key ^ 0x107babc126b0L;
            String[] flags = bu.b();
            if (flags == null && instance == null) {
                Object[] failArguments = ArgumentPacker.pack(19);
                Method fail = ArgumentPacker.resolveMethod(-5348262215153403367L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] instanceArguments = ArgumentPacker.pack(instanceCheckKey);
            Method instanceCheck = ArgumentPacker.resolveMethod(-5347458713113842052L, key);
            boolean allowed;
            try {
                allowed = (Boolean) instanceCheck.invoke(instance, instanceArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags != null) {
                return allowed;
            }
            if (!allowed) {
                return false;
            }
            Object[] remoteArguments = flags;
            if (key >= 0L) {
                if (flags == null && remote == null) {
                    return false;
                }
                remoteArguments = ArgumentPacker.pack(remoteCheckKey);
            }
            Method remoteCheck = ArgumentPacker.resolveMethod(-5288385837478693724L, key);
            boolean rejected;
            try {
                rejected = (Boolean) remoteCheck.invoke(remote, remoteArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags != null) {
                return rejected;
            }
            return !rejected;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @Nls
    @NotNull
    static String b(@NotNull long key, @NotNull i container) {
        try {
            long currentKey = key ^ 0x213573002ee4L;
            long messageKey = key ^ 0x1a12121c85caL;
            String[] flags = bu.b();
            Object versionSource = container;
            if (flags == null) {
                if (container == null) {
                    Object[] failArguments = ArgumentPacker.pack(20);
                    Method fail = ArgumentPacker.resolveMethod(796618483642696912L, key);
                    try {
                        fail.invoke(null, failArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] currentArguments = ArgumentPacker.pack(currentKey);
                Method currentGetter = ArgumentPacker.resolveMethod(847349542063265543L, key);
                Object current;
                try {
                    current = currentGetter.invoke(container, currentArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] wrapArguments = ArgumentPacker.pack(current);
                Method wrap = ArgumentPacker.resolveMethod(832105442881040248L, key);
                Object wrapped;
                try {
                    wrapped = wrap.invoke(null, wrapArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] mapArguments = ArgumentPacker.pack((Function<g, String>) instance -> {
                    try {
                        long lambdaKey = 88833010872822L;
                        Object[] nameArguments = ArgumentPacker.pack(instance);
                        Method nameGetter = ArgumentPacker.resolveMethod(-5493214749039660086L, lambdaKey);
                        try {
                            return (String) nameGetter.invoke(container, nameArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow$(t);
                    }
                });
                Method map = ArgumentPacker.resolveMethod(832286607480480332L, key);
                Object mapped;
                try {
                    mapped = map.invoke(wrapped, mapArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] fallbackArguments = ArgumentPacker.pack((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
                        .getVersionName());
                Method orElse = ArgumentPacker.resolveMethod(796834655437603833L, key);
                try {
                    versionSource = orElse.invoke(mapped, fallbackArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String version = (String) versionSource;
            // holds the emptiness flag first, then the length, then a table index
            int textLength = StringUtil.isEmptyOrSpaces(version) ? 1 : 0;
            if (flags == null) {
                if (textLength != 0) {
                    String fallback = a(359787150 + 8627, -359787150 - 15501, (int) key);
                    if (key <= 0L) {
                        return fallback;
                    }
                    Object[] messageArguments = ArgumentPacker.pack(messageKey, fallback, new Object[0]);
                    Method message = ArgumentPacker.resolveMethod(630265904750669312L, key);
                    try {
                        fallback = (String) message.invoke(null, messageArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (fallback == null) {
                        Object[] failArguments = ArgumentPacker.pack(21);
                        Method fail = ArgumentPacker.resolveMethod(796618483642696912L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return fallback;
                }
                if (key <= 0L) {
                    if (version == null) {
                        Object[] failArguments = ArgumentPacker.pack(22);
                        Method fail = ArgumentPacker.resolveMethod(796618483642696912L, key);
                        try {
                            fail.invoke(null, failArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return version;
                }
                textLength = version.length();
            }
            int limit = 25;
            if (key > 0L) {
                if (textLength > limit) {
                    version = version.substring(0, 24) + a(359787150 + 8626, -359787150 - 26394, (int) key);
                }
                textLength = 359787150 + 8629;
                limit = -359787150 - 28341;
            }
            String result = a(textLength, limit, (int) key);
            if (key <= 0L) {
                return result;
            }
            if (flags != null) {
                Object[] failArguments = ArgumentPacker.pack(1);
                Method fail = ArgumentPacker.resolveMethod(796618483642696912L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return result;
            }
            Object[] formatArguments = new Object[1];
            formatArguments[0] = version;
            Object[] messageArguments = ArgumentPacker.pack(messageKey, result, formatArguments);
            Method message = ArgumentPacker.resolveMethod(630265904750669312L, key);
            try {
                result = (String) message.invoke(null, messageArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (result == null) {
                Object[] failArguments = ArgumentPacker.pack(22);
                Method fail = ArgumentPacker.resolveMethod(796618483642696912L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @NotNull
    public static @Unmodifiable List b(short keyHigh, short keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            List plugins = ContainerUtil.filter(PluginManager.getPlugins(), (IdeaPluginDescriptor descriptor) -> {
                String[] flags = bu.b();
                if (flags == null && descriptor.isEnabled()) {
                    return false;
                }
                return descriptor.getProductCode() != null;
            });
            if (plugins == null) {
                Object[] failArguments = ArgumentPacker.pack(23);
                Method fail = ArgumentPacker.resolveMethod(6772047014121230885L, key);
                try {
                    fail.invoke(null, failArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return plugins;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public static void b_4(long key) {
        String[] flags = bu.b();
        TraceConsentManager manager = TraceConsentManager.getInstance();
        if (key > 0L && flags == null && manager == null) {
            return;
        }
        if (manager.canCollectTraceConsent()) {
            LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
        }
    }

    // throws the failure for a null check, selected by its code
    private static void b(int code) {
        long key = 71318483211994L;
        String[] flags = bu.b();
        String format;
        switch (code) {
            case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17: case 21: case 22: case 23:
                format = a(551280420 - 19414, 551280420 + 1724, (int) key);
                break;
            default:
                format = a(551280420 - 19415, 551280420 - 21442, (int) key);
                break;
        }
        int size = code;
        if (flags == null) {
            switch (code) {
                case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                case 15: case 16: case 17: case 21: case 22: case 23:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] arguments = new Object[size];
        if (flags == null) {
            switch (code) {
                case 2: case 4: case 6: case 7: case 20:
                    arguments[0] = a(551280420 - 19420, -551280420 - 1008, (int) key);
                    break;
                case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                case 15: case 16: case 17: case 21: case 22: case 23:
                    arguments[0] = a(551280420 - 19419, 551280420 - 12957, (int) key);
                    break;
                case 18: case 19:
                    arguments[0] = a(551280420 - 19418, -551280420 - -4678, (int) key);
                    break;
                default:
                    arguments[0] = a(551280420 - 19413, 551280420 + 2447, (int) key);
                    break;
            }
        }
        // with flags set, every branch also runs the ones after it
        switch (code) {
            default:
                arguments[1] = a(551280420 - 19417, 551280420 - 18552, (int) key);
                if (flags == null) {
                    break;
                }
            case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17:
                arguments[1] = a(551280420 - 19408, 551280420 + 3066, (int) key);
                if (flags == null) {
                    break;
                }
            case 21: case 22:
                arguments[1] = a(551280420 - 19407, 551280420 + 1679, (int) key);
                if (flags == null) {
                    break;
                }
            case 23:
                arguments[1] = a(551280420 - 19406, -551280420 - -17108, (int) key);
        }
        switch (code) {
            default:
                arguments[2] = a(551280420 - 19405, 551280420 + 539, (int) key);
                if (flags == null) {
                    break;
                }
            case 1: case 2:
                arguments[2] = a(551280420 - 19412, -551280420 - -20121, (int) key);
                if (flags == null) {
                    break;
                }
            case 3: case 4:
                arguments[2] = a(551280420 - 19411, -551280420 - 7708, (int) key);
                if (flags == null) {
                    break;
                }
            case 5: case 6:
                arguments[2] = a(551280420 - 19410, 551280420 - 23962, (int) key);
                if (flags == null) {
                    break;
                }
            case 7:
                arguments[2] = a(551280420 - 19409, 551280420 - 6, (int) key);
                if (flags == null) {
                    break;
                }
            case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17: case 21: case 22: case 23:
                if (flags == null) {
                    break;
                }
            case 18: case 19:
                arguments[2] = a(551280420 - 19400, 551280420 + 5148, (int) key);
                if (flags == null) {
                    break;
                }
            case 20:
                arguments[2] = a(551280420 - 19399, -551280420 - -12986, (int) key);
        }
        String message = String.format(format, arguments);
        RuntimeException failure;
        switch (code) {
            case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17: case 21: case 22: case 23:
                failure = new IllegalStateException(message);
                break;
            default:
                failure = new IllegalArgumentException(message);
                break;
        }
        throw failure;
    }

    // decodes and caches one entry of the string table
    private static String a(int selector, int mixKey, int key) {
        int index = (selector ^ key ^ 0x59e) & 0xffff;
        if (c[index] == null) {
            char[] chars = a[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0: seed = 42; break;
                case 1: seed = 49; break;
                case 2: seed = 192; break;
                case 3: seed = 50; break;
                case 4: seed = 208; break;
                case 5: seed = 20; break;
                case 6: seed = 71; break;
                case 7: seed = 23; break;
                case 8: seed = 243; break;
                case 9: seed = 62; break;
                case 10: seed = 76; break;
                case 11: seed = 10; break;
                case 12: seed = 40; break;
                case 13: seed = 207; break;
                case 14: seed = 51; break;
                case 15: seed = 151; break;
                case 16: seed = 5; break;
                case 17: seed = 25; break;
                case 18: seed = 221; break;
                case 19: seed = 19; break;
                case 20: seed = 202; break;
                case 21: seed = 150; break;
                case 22: seed = 195; break;
                case 23: seed = 57; break;
                case 24: seed = 166; break;
                case 25: seed = 129; break;
                case 26: seed = 211; break;
                case 27: seed = 127; break;
                case 28: seed = 246; break;
                case 29: seed = 68; break;
                case 30: seed = 157; break;
                case 31: seed = 233; break;
                case 32: seed = 85; break;
                case 33: seed = 36; break;
                case 34: seed = 153; break;
                case 35: seed = 132; break;
                case 36: seed = 103; break;
                case 37: seed = 159; break;
                case 38: seed = 188; break;
                case 39: seed = 229; break;
                case 40: seed = 104; break;
                case 41: seed = 90; break;
                case 42: seed = 234; break;
                case 43: seed = 46; break;
                case 44: seed = 148; break;
                case 45: seed = 177; break;
                case 46: seed = 96; break;
                case 47: seed = 139; break;
                case 48: seed = 253; break;
                case 49: seed = 232; break;
                case 50: seed = 209; break;
                case 51: seed = 56; break;
                case 52: seed = 82; break;
                case 53: seed = 149; break;
                case 54: seed = 70; break;
                case 55: seed = 47; break;
                case 56: seed = 217; break;
                case 57: seed = 126; break;
                case 58: seed = 238; break;
                case 59: seed = 186; break;
                case 60: seed = 105; break;
                case 61: seed = 165; break;
                case 62: seed = 26; break;
                case 63: seed = 88; break;
                case 64: seed = 147; break;
                case 65: seed = 199; break;
                case 66: seed = 196; break;
                case 67: seed = 227; break;
                case 68: seed = 48; break;
                case 69: seed = 74; break;
                case 70: seed = 176; break;
                case 71: seed = 213; break;
                case 72: seed = 8; break;
                case 73: seed = 55; break;
                case 74: seed = 31; break;
                case 75: seed = 215; break;
                case 76: seed = 118; break;
                case 77: seed = 216; break;
                case 78: seed = 34; break;
                case 79: seed = 44; break;
                case 80: seed = 128; break;
                case 81: seed = 65; break;
                case 82: seed = 241; break;
                case 83: seed = 235; break;
                case 84: seed = 222; break;
                case 85: seed = 252; break;
                case 86: seed = 58; break;
                case 87: seed = 162; break;
                case 88: seed = 6; break;
                case 89: seed = 77; break;
                case 90: seed = 225; break;
                case 91: seed = 140; break;
                case 92: seed = 160; break;
                case 93: seed = 117; break;
                case 94: seed = 0; break;
                case 95: seed = 138; break;
                case 96: seed = 43; break;
                case 97: seed = 3; break;
                case 98: seed = 122; break;
                case 99: seed = 212; break;
                case 100: seed = 201; break;
                case 101: seed = 219; break;
                case 102: seed = 22; break;
                case 103: seed = 73; break;
                case 104: seed = 102; break;
                case 105: seed = 86; break;
                case 106: seed = 91; break;
                case 107: seed = 1; break;
                case 108: seed = 193; break;
                case 109: seed = 79; break;
                case 110: seed = 84; break;
                case 111: seed = 133; break;
                case 112: seed = 204; break;
                case 113: seed = 123; break;
                case 114: seed = 178; break;
                case 115: seed = 113; break;
                case 116: seed = 124; break;
                case 117: seed = 12; break;
                case 118: seed = 38; break;
                case 119: seed = 231; break;
                case 120: seed = 187; break;
                case 121: seed = 63; break;
                case 122: seed = 15; break;
                case 123: seed = 191; break;
                case 124: seed = 163; break;
                case 125: seed = 61; break;
                case 126: seed = 224; break;
                case 127: seed = 114; break;
                case 128: seed = 64; break;
                case 129: seed = 245; break;
                case 130: seed = 164; break;
                case 131: seed = 206; break;
                case 132: seed = 175; break;
                case 133: seed = 60; break;
                case 134: seed = 9; break;
                case 135: seed = 81; break;
                case 136: seed = 167; break;
                case 137: seed = 223; break;
                case 138: seed = 141; break;
                case 139: seed = 228; break;
                case 140: seed = 248; break;
                case 141: seed = 226; break;
                case 142: seed = 41; break;
                case 143: seed = 255; break;
                case 144: seed = 45; break;
                case 145: seed = 194; break;
                case 146: seed = 249; break;
                case 147: seed = 172; break;
                case 148: seed = 183; break;
                case 149: seed = 107; break;
                case 150: seed = 95; break;
                case 151: seed = 251; break;
                case 152: seed = 99; break;
                case 153: seed = 198; break;
                case 154: seed = 108; break;
                case 155: seed = 200; break;
                case 156: seed = 236; break;
                case 157: seed = 197; break;
                case 158: seed = 37; break;
                case 159: seed = 67; break;
                case 160: seed = 143; break;
                case 161: seed = 120; break;
                case 162: seed = 11; break;
                case 163: seed = 4; break;
                case 164: seed = 78; break;
                case 165: seed = 181; break;
                case 166: seed = 182; break;
                case 167: seed = 240; break;
                case 168: seed = 111; break;
                case 169: seed = 146; break;
                case 170: seed = 205; break;
                case 171: seed = 237; break;
                case 172: seed = 214; break;
                case 173: seed = 89; break;
                case 174: seed = 239; break;
                case 175: seed = 210; break;
                case 176: seed = 145; break;
                case 177: seed = 21; break;
                case 178: seed = 121; break;
                case 179: seed = 158; break;
                case 180: seed = 92; break;
                case 181: seed = 75; break;
                case 182: seed = 24; break;
                case 183: seed = 109; break;
                case 184: seed = 230; break;
                case 185: seed = 110; break;
                case 186: seed = 170; break;
                case 187: seed = 250; break;
                case 188: seed = 168; break;
                case 189: seed = 115; break;
                case 190: seed = 185; break;
                case 191: seed = 80; break;
                case 192: seed = 169; break;
                case 193: seed = 18; break;
                case 194: seed = 174; break;
                case 195: seed = 116; break;
                case 196: seed = 7; break;
                case 197: seed = 93; break;
                case 198: seed = 98; break;
                case 199: seed = 83; break;
                case 200: seed = 87; break;
                case 201: seed = 59; break;
                case 202: seed = 203; break;
                case 203: seed = 17; break;
                case 204: seed = 242; break;
                case 205: seed = 173; break;
                case 206: seed = 13; break;
                case 207: seed = 254; break;
                case 208: seed = 66; break;
                case 209: seed = 180; break;
                case 210: seed = 247; break;
                case 211: seed = 135; break;
                case 212: seed = 35; break;
                case 213: seed = 16; break;
                case 214: seed = 244; break;
                case 215: seed = 72; break;
                case 216: seed = 125; break;
                case 217: seed = 39; break;
                case 218: seed = 156; break;
                case 219: seed = 33; break;
                case 220: seed = 100; break;
                case 221: seed = 32; break;
                case 222: seed = 155; break;
                case 223: seed = 53; break;
                case 224: seed = 28; break;
                case 225: seed = 14; break;
                case 226: seed = 184; break;
                case 227: seed = 144; break;
                case 228: seed = 142; break;
                case 229: seed = 94; break;
                case 230: seed = 171; break;
                case 231: seed = 54; break;
                case 232: seed = 69; break;
                case 233: seed = 52; break;
                case 234: seed = 190; break;
                case 235: seed = 137; break;
                case 236: seed = 101; break;
                case 237: seed = 30; break;
                case 238: seed = 27; break;
                case 239: seed = 112; break;
                case 240: seed = 131; break;
                case 241: seed = 119; break;
                case 242: seed = 97; break;
                case 243: seed = 130; break;
                case 244: seed = 136; break;
                case 245: seed = 2; break;
                case 246: seed = 134; break;
                case 247: seed = 220; break;
                case 248: seed = 106; break;
                case 249: seed = 152; break;
                case 250: seed = 189; break;
                case 251: seed = 29; break;
                case 252: seed = 161; break;
                case 253: seed = 154; break;
                case 254: seed = 179; break;
                default: seed = 218; break;
            }
            int mixed = mixKey ^ key;
            int evenMask = (mixed & 0xff) - seed;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((mixed & 0xffff) >>> 8) - seed;
            if (oddMask < 0) {
                oddMask += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
                }
            }
            c[index] = new String(chars).intern();
        }
        return c[index];
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
