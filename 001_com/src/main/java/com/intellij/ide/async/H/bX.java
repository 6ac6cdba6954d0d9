/*
 * Implements the i interface by forwarding every call through reflection. Most methods first
 * invoke a method on this object, looked up by ArgumentPacker.resolveMethod from a constant id and
 * the caller's key, to pick a delegate. They then invoke a second looked-up method on that
 * delegate with the original arguments and return its result. A few methods skip the first step
 * and read the delegate from a field found by ArgumentPacker.resolveField, while b_3 walks a
 * registry of entries for one whose context equals the action and otherwise falls back to a
 * default field. The lookup step gets the key XORed with a per-method constant and the delegate
 * gets it unchanged; several String methods call a static method, resolved by id, with a small
 * code when an argument or result is null. The static initializer fills table a, which a(int, int,
 * int) decodes into cache b on demand for the messages built by b(int).
 */
package com.intellij.ide.async.H;

import com.jetbrains.codeWithMe.model.ArgumentPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class bX implements com.intellij.ide.v.i {
    /**
     * Captured at construction together with the owner. The methods below never name it directly;
     * they reach fields through resolveField ids, so which field an id selects is decided inside
     * ArgumentPacker.
     */
    final com.intellij.ide.v.v.bE val$defaultMessages;
    /**
     * Owner passed to the constructor; like val$defaultMessages it is final, so it is set once and
     * never reassigned.
     */
    final vW this$0;
    /**
     * Raw string table of 11 entries. It is assigned only when the static initializer reaches the
     * end of its second data pass, and a(int, int, int) reads an entry from it the first time that
     * slot is requested.
     */
    private static final String[] a;
    /**
     * Per-slot cache of decoded strings, created with the same length as a; a null slot means that
     * entry has not been decoded yet.
     */
    private static final String[] b;

    // Builds the encrypted string table; entries are decrypted lazily by a(int, int, int).
    static {
        // Eleven slots, the same size later given to b; each decoded chunk is stored at index
        // count, which grows by one per chunk across both passes.
        String[] table = new String[11];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // The first chunk length comes from this constant rather than from the data. Later lengths
        // are read from the char just after each chunk, which is why pos starts at -1 and is
        // incremented before each substring is taken.
        char chunkLength = '*';
        int pos = -1;
        chunks: while (true) {
            // Salt for the first pass; the second pass switches it to 86 once the first data
            // string runs out.
            int salt = 11;
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            // Stage -1 marks the first pass. It becomes 0 for the second pass and selects the
            // switch branch that publishes the finished table.
            int stage = -1;
            while (true) {
                int mode = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int saltCopy = salt;
                int decoding;
                // A chunk of one char or less decodes index 0 before any end check. Longer chunks
                // start with the end check, and from then on the two steps alternate one char at a
                // time.
                if (charCount <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int saltCopy2 = saltCopy;
                        limit = limitCopy;
                        // Once index reaches the chunk length, every char has been decoded, so the
                        // chunk is interned and stored in the next table slot.
                        if (limitCopy <= index) {
                            String decoded = new String(buffer).intern();
                            int limitCopy2 = limit;
                            // mode holds the stage in force when this chunk began. Case 0 finishes
                            // by publishing the table; any other value moves on to the second data
                            // string when the first is used up.
                            switch (mode) {
                                case 0:
                                    table[count++] = decoded;
                                    // Advance past this chunk. If data remains, the char found
                                    // there is the next chunk's length, and the outer loop
                                    // increments pos once more to read the chunk that follows it.
                                    if ((pos += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(pos);
                                        break;
                                    }
                                    // Only here, after the second pass runs out, are a and b
                                    // assigned. This gives b the same 11 slots as the table.
                                    a = table;
                                    b = new String[11];
                                    break chunks;
                                default:
                                    table[count++] = decoded;
                                    if ((pos += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(pos);
                                        continue chunks;
                                    }
                                    // First pass used up: switch to the second data string with a
                                    // fixed first chunk length of 20, and restart pos at -1 so the
                                    // next increment lands at 0.
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0014';
                                    pos = -1;
                                    break;
                            }
                            // The second pass uses salt 86 and stage 0, so the end of its last
                            // chunk is handled by the publishing branch.
                            salt = 86;
                            pos++;
                            chunk = data.substring(pos, pos + chunkLength);
                            stage = 0;
                            break;
                        }
                        // Not at the end yet, so the next turn of the loop decodes the char at
                        // index.
                        decoding = 0;
                        continue;
                    }
                    int saltValue = saltCopy;
                    char[] target = buffer;
                    int at = index;
                    while (true) {
                        char[] target2 = target;
                        int at2 = at;
                        int saltValue2 = saltValue;
                        char current = target[at];
                        int shift;
                        // The XOR key is the salt combined with one of seven values chosen by
                        // index % 7. For example, index 9 gives 9 % 7 = 2 and shift 16, and with
                        // salt 11 the key is 11 ^ 16 = 27.
                        switch (index % 7) {
                            case 0:
                                shift = 69;
                                break;
                            case 1:
                                shift = 32;
                                break;
                            case 2:
                                shift = 16;
                                break;
                            case 3:
                                shift = 91;
                                break;
                            case 4:
                                shift = 23;
                                break;
                            case 5:
                                shift = 29;
                                break;
                            default:
                                shift = 66;
                                break;
                        }
                        // Decodes in place. buffer and target are the same array as chars, so the
                        // chunk's char array ends up holding the decoded text.
                        target2[at2] = (char) (current ^ (saltValue2 ^ shift));
                        index++;
                        // Both passes use a nonzero salt (11 or 86), so this always returns to the
                        // end check after one char. The three assignments after it run only for a
                        // zero salt.
                        if (saltCopy != 0) {
                            decoding = 1;
                            break;
                        }
                        saltValue = saltCopy;
                        target = buffer;
                        at = saltCopy;
                    }
                }
            }
        }
    }

    /**
     * Stores the enclosing owner and the default messages object; neither is checked for null
     * here.
     */
    bX(vW owner, com.intellij.ide.v.v.bE defaultMessages) {
        this.this$0 = owner;
        this.val$defaultMessages = defaultMessages;
    }

    /**
     * Returns an x from a delegate chosen per call. The first reflective call runs on this with
     * (priorityBoost ^ constant, action, throwOnCancel), the same argument order as b_3's
     * parameters, and its result becomes the target of the second call. That second call receives
     * the original arguments, with the unmodified key in third place.
     */
    @Override
    public com.intellij.ide.v.x b(com.intellij.ide.v.g action, boolean throwOnCancel, long priorityBoost, boolean isMandatory) {
        try {
            // The lookup step gets the key mixed with a constant specific to this method, while
            // resolveMethod itself is always given the caller's own priorityBoost.
            long delegateKey = priorityBoost ^ 0x1b9d3ffbf882L;
            // XOR with zero leaves the key unchanged, so the delegate sees exactly the value the
            // caller passed.
            long forwardKey = priorityBoost ^ 0L;
            Object[] objArr = ArgumentPacker.pack(delegateKey, action, throwOnCancel);
            Method method = ArgumentPacker.resolveMethod(3936392542402821716L, priorityBoost);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // The delegate gets the caller's arguments in their original order, with the unmixed
            // key in the position the interface gives it.
            Object[] objArr2 = ArgumentPacker.pack(action, throwOnCancel, forwardKey, isMandatory);
            Method method2 = ArgumentPacker.resolveMethod(3953718325059654058L, priorityBoost);
            try {
                // Whatever the delegate returns, null included, is cast to x and handed back
                // without further checks.
                return (com.intellij.ide.v.x) method2.invoke(delegate, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same two-step forwarding as the first b overload, but here the key arrives split into
     * trackId, callerOnly and notAction. It is reassembled before the constant is applied and
     * split again for the forwarded call, and the delegate's answer is returned as a Boolean and
     * unboxed.
     */
    @Override
    public boolean b(com.intellij.ide.v.g action, short trackId, short callerOnly, int notAction, boolean throwOnCancel, boolean isMandatory) {
        try {
            // Reassembles the key that callers pass split into three parts.
            long key = (long) trackId << 48 | (long) callerOnly << 48 >>> 16 | (long) notAction << 32 >>> 32;
            // Layout: trackId fills bits 48-63, callerOnly bits 32-47 and notAction bits 0-31, so
            // 1, 2, 3 give 0x0001000200000003. A negative short such as -1 still fills only its
            // own 16 bits, because the shift by 48 drops the sign-extended upper bits.
            long delegateKey = key ^ 0x5bb42342ecb2L;
            long forwardKey = key ^ 0L;
            // Splitting reverses the packing: >>> 48 gives the top 16 bits, << 16 >>> 48 the next
            // 16, and the last shift pair keeps the low 32. For 0x0001000200000003 this yields 1,
            // 2 and 3, and the casts to short turn 0xFFFF back into -1.
            int forwardHigh = (int) (forwardKey >>> 48);
            int forwardMid = (int) (forwardKey << 16 >>> 48);
            int forwardLow = (int) (forwardKey << 32 >>> 32);
            // The lookup call receives the mixed key as one long, while the forwarded call below
            // gets the unmixed key in the caller's split form.
            Object[] objArr = ArgumentPacker.pack(delegateKey, action, throwOnCancel);
            Method method = ArgumentPacker.resolveMethod(2490666517118823012L, key);
            Object delegate;
            try {
                // Invoked on this, so the reflective target must be a method of this class or a
                // supertype for Method.invoke to accept it.
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // The delegate gets the key back as (short, short, int), so it sees the same three
            // parts the caller passed, in the order the interface declares.
            Object[] objArr2 = ArgumentPacker.pack(action, (short) forwardHigh, (short) forwardMid, forwardLow, throwOnCancel, isMandatory);
            Method method2 = ArgumentPacker.resolveMethod(2518800429402266629L, key);
            try {
                return (Boolean) method2.invoke(delegate, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Void variant of the split-key pattern. index and kindMask are the upper two 16-bit parts and
     * modifierOnly the low 32 bits, and the delegate receives them in that order, with action and
     * the two flags between the shorts and the int. Any return value is discarded.
     */
    @Override
    public void b(short index, short kindMask, com.intellij.ide.v.g action, boolean priorityBoost, boolean isMandatory, int modifierOnly) {
        try {
            long key = (long) index << 48 | (long) kindMask << 48 >>> 16 | (long) modifierOnly << 32 >>> 32;
            long delegateKey = key ^ 0x285c4ec884eL;
            long forwardKey = key ^ 0L;
            int forwardHigh = (int) (forwardKey >>> 48);
            int forwardMid = (int) (forwardKey << 16 >>> 48);
            int forwardLow = (int) (forwardKey << 32 >>> 32);
            // Delegate selection takes (mixed key, action, priorityBoost). The boolean named
            // priorityBoost here fills the same slot that throwOnCancel fills in the other
            // overloads.
            Object[] objArr = ArgumentPacker.pack(delegateKey, action, priorityBoost);
            Method method = ArgumentPacker.resolveMethod(5074704871832014488L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            Object[] objArr2 = ArgumentPacker.pack((short) forwardHigh, (short) forwardMid, action, priorityBoost, isMandatory, forwardLow);
            Method method2 = ArgumentPacker.resolveMethod(5047119861853860483L, key);
            try {
                // Completing without an exception is the only outcome reported to the caller.
                method2.invoke(delegate, objArr2);
                return;
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The lookup call here takes the mixed key split into (short, short, g, int), the parameter
     * shape of the private b(short, short, g, int), while the delegate gets action and the whole
     * unchanged key.
     */
    @Override
    public void b(com.intellij.ide.v.g action, long priorityBoost) {
        try {
            long delegateKey = priorityBoost ^ 0x7f902007be35L;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            // (int)(delegateKey << 32 >>> 32) keeps only the low 32 bits as a signed int, so a key
            // whose low part is 0x80000000 yields -2147483648 rather than a positive value.
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = priorityBoost ^ 0L;
            Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, action, delegateLow);
            Method method = ArgumentPacker.resolveMethod(-7695383281610725868L, priorityBoost);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // Only action and the whole key go to the delegate, in that order.
            Object[] objArr2 = ArgumentPacker.pack(action, forwardKey);
            Method method2 = ArgumentPacker.resolveMethod(-7688786714017921642L, priorityBoost);
            try {
                method2.invoke(delegate, objArr2);
                return;
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Despite its name, the long parameter action is the key here. The object io is what both
     * reflective steps receive, and indexMask is passed only to the delegate.
     */
    @Override
    public void b(long action, com.intellij.ide.v.g io, vS indexMask) {
        try {
            // Mixes the key with this method's own constant before splitting it for the lookup
            // step.
            long delegateKey = action ^ 0x270c19352d8eL;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = action ^ 0L;
            // The lookup step takes (short, short, g, int), the shape of the private b(short,
            // short, g, int), with io in the object slot.
            Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, io, delegateLow);
            Method method = ArgumentPacker.resolveMethod(472835291853256111L, action);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // The key comes first for the delegate, and indexMask is forwarded last without being
            // examined here.
            Object[] objArr2 = ArgumentPacker.pack(forwardKey, io, indexMask);
            Method method2 = ArgumentPacker.resolveMethod(483837422862772931L, action);
            try {
                method2.invoke(delegate, objArr2);
                return;
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the delegate's answer cast to the raw List type, so element types are not checked
     * here. options reaches only the delegate call and plays no part in choosing the delegate.
     */
    @Override
    public List b(short trackId, short callerOnly, com.intellij.ide.v.g asset, com.intellij.b.a.p options, int flagSet) {
        try {
            // Both the mixed and the unmixed key are split here, because the lookup step and the
            // delegate both take the key in parts, unlike b(g, long) where only the lookup does.
            long key = (long) trackId << 48 | (long) callerOnly << 48 >>> 16 | (long) flagSet << 32 >>> 32;
            long delegateKey = key ^ 0x6b46be48d759L;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = key ^ 0L;
            int forwardHigh = (int) (forwardKey >>> 48);
            int forwardMid = (int) (forwardKey << 16 >>> 48);
            int forwardLow = (int) (forwardKey << 32 >>> 32);
            Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, asset, delegateLow);
            Method method = ArgumentPacker.resolveMethod(-263296218403991688L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // The delegate gets the caller's two shorts, then asset and options, then the int
            // part.
            Object[] objArr2 = ArgumentPacker.pack((short) forwardHigh, (short) forwardMid, asset, options, forwardLow);
            Method method2 = ArgumentPacker.resolveMethod(-280735752642850730L, key);
            try {
                return (List) method2.invoke(delegate, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The lookup step receives the split mixed key and action only. isMandatory goes just to the
     * delegate, together with the whole unchanged key.
     */
    @Override
    public String v(long priorityBoost, com.intellij.ide.v.g action, boolean isMandatory) {
        try {
            long delegateKey = priorityBoost ^ 0x5b61c90d3cc8L;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = priorityBoost ^ 0L;
            Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, action, delegateLow);
            Method method = ArgumentPacker.resolveMethod(1714082950029927657L, priorityBoost);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            Object[] objArr2 = ArgumentPacker.pack(forwardKey, action, isMandatory);
            Method method2 = ArgumentPacker.resolveMethod(1708889008901097077L, priorityBoost);
            try {
                // A null delegate answer is returned as it is; unlike the two-argument v, this
                // method makes no null check.
                return (String) method2.invoke(delegate, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Unlike v with the same parameters, the lookup step here receives the mixed key as one long
     * together with isMandatory, matching b_3's argument order. The delegate then gets the same
     * three values with the unmixed key.
     */
    @Override
    public String b(long priorityBoost, com.intellij.ide.v.g action, boolean isMandatory) {
        try {
            long delegateKey = priorityBoost ^ 0x2a9457a250b6L;
            long forwardKey = priorityBoost ^ 0L;
            Object[] objArr = ArgumentPacker.pack(delegateKey, action, isMandatory);
            Method method = ArgumentPacker.resolveMethod(-7019755982818175392L, priorityBoost);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            Object[] objArr2 = ArgumentPacker.pack(forwardKey, action, isMandatory);
            Method method2 = ArgumentPacker.resolveMethod(-6993447100290634744L, priorityBoost);
            try {
                return (String) method2.invoke(delegate, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same flow as b(long, g, boolean) apart from argument order: the key comes last, both from
     * the caller and in the delegate call.
     */
    @Override
    public String p(com.intellij.ide.v.g action, boolean isMandatory, long priorityBoost) {
        try {
            long delegateKey = priorityBoost ^ 0x694e775675deL;
            long forwardKey = priorityBoost ^ 0L;
            Object[] objArr = ArgumentPacker.pack(delegateKey, action, isMandatory);
            Method method = ArgumentPacker.resolveMethod(-4900880691597200632L, priorityBoost);
            Object delegate;
            try {
                delegate = method.invoke(this, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // The delegate sees action, isMandatory and the key, in the same order the caller
            // passed them.
            Object[] objArr2 = ArgumentPacker.pack(action, isMandatory, forwardKey);
            Method method2 = ArgumentPacker.resolveMethod(-4900180223639424441L, priorityBoost);
            try {
                return (String) method2.invoke(delegate, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Skips the lookup step: the delegate is whatever field resolveField picks on this for the
     * key, and the call is forwarded to it with the arguments unchanged. The choice of delegate
     * therefore does not depend on action.
     */
    @Override
    public String H(com.intellij.ide.v.g action, boolean isMandatory, long priorityBoost) {
        try {
            long forwardKey = priorityBoost ^ 0L;
            // The field is read on each call, so a new value stored there between calls changes
            // the target of the next call.
            Object delegate = ArgumentPacker.resolveField(1933583858704801760L, priorityBoost).get(this);
            Object[] objArr = ArgumentPacker.pack(action, isMandatory, forwardKey);
            // resolveMethod is still given the raw key, while the delegate receives the key as its
            // last argument.
            Method method = ArgumentPacker.resolveMethod(1934266317727706509L, priorityBoost);
            try {
                return (String) method.invoke(delegate, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Field-based forwarding like H(g, boolean, long), with the key first. The value of the
     * resolved field on this receives (key, action, isMandatory), and its String answer is
     * returned directly.
     */
    @Override
    public String a(long priorityBoost, com.intellij.ide.v.g action, boolean isMandatory) {
        try {
            long forwardKey = priorityBoost ^ 0L;
            Object delegate = ArgumentPacker.resolveField(3633017564267378526L, priorityBoost).get(this);
            Object[] objArr = ArgumentPacker.pack(forwardKey, action, isMandatory);
            Method method = ArgumentPacker.resolveMethod(3632701495358189588L, priorityBoost);
            try {
                return (String) method.invoke(delegate, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Only the key is forwarded: the resolved field's value on this returns a G given nothing but
     * that key.
     */
    @Override
    public com.intellij.ide.dialogs.G b(long priorityBoost) {
        try {
            long forwardKey = priorityBoost ^ 0L;
            Object delegate = ArgumentPacker.resolveField(-5090343458146157458L, priorityBoost).get(this);
            // pack is given a single argument, the unchanged key.
            Object[] objArr = ArgumentPacker.pack(forwardKey);
            Method method = ArgumentPacker.resolveMethod(-5089522846113952083L, priorityBoost);
            try {
                return (com.intellij.ide.dialogs.G) method.invoke(delegate, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Split-key String lookup with a result check. After the usual lookup and delegate calls, a
     * null answer with a positive flagSet makes a static method, resolved by id, run with code 0
     * before the null is returned. If that static method throws, the exception reaches the caller
     * through the catch blocks below.
     */
    @Override
    @NotNull
    public String H(@Nullable com.intellij.ide.v.g action, short trackId, short callerOnly, int flagSet) {
        try {
            long key = (long) trackId << 48 | (long) callerOnly << 48 >>> 16 | (long) flagSet << 32 >>> 32;
            long delegateKey = key ^ 0x339bb633f298L;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = key ^ 0L;
            int forwardHigh = (int) (forwardKey >>> 48);
            int forwardMid = (int) (forwardKey << 16 >>> 48);
            int forwardLow = (int) (forwardKey << 32 >>> 32);
            try {
                Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, action, delegateLow);
                Method method = ArgumentPacker.resolveMethod(-2766954379047556423L, key);
                Object delegate;
                try {
                    delegate = method.invoke(this, objArr);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // The delegate receives action first, then the key parts in the caller's order.
                Object[] objArr2 = ArgumentPacker.pack(action, (short) forwardHigh, (short) forwardMid, forwardLow);
                Method method2 = ArgumentPacker.resolveMethod(-2766818299404374649L, key);
                String report;
                try {
                    report = (String) method2.invoke(delegate, objArr2);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // flagSet is the low 32 bits of the key, so the check depends only on that part. A
                // flagSet of 0 or below skips the call even when report is null; for example,
                // flagSet -5 returns null without it.
                if (flagSet > 0 && report == null) {
                    Object[] objArr3 = ArgumentPacker.pack(0);
                    Method method3 = ArgumentPacker.resolveMethod(-2766710536622493308L, key);
                    try {
                        // invoke with a null target means the resolved method is static; the code
                        // 0 is its only argument.
                        method3.invoke(null, objArr3);
                    } catch (InvocationTargetException badReflection) {
                        throw badReflection.getTargetException();
                    }
                }
                return report;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same result check as H(g, short, short, int), but keyed on the whole long. A null answer
     * with asset >= 0 triggers the static call with code 1, so zero counts here, while H requires
     * flagSet > 0.
     */
    @Override
    @NotNull
    public String v(@Nullable long asset, @Nullable com.intellij.ide.v.g messages) {
        try {
            long delegateKey = asset ^ 0x672ac58095abL;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = asset ^ 0L;
            try {
                Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, messages, delegateLow);
                Method method = ArgumentPacker.resolveMethod(-4707782134174331510L, asset);
                Object delegate;
                try {
                    delegate = method.invoke(this, objArr);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // The delegate gets only the unchanged key and messages; nothing else from the
                // caller is forwarded.
                Object[] objArr2 = ArgumentPacker.pack(forwardKey, messages);
                Method method2 = ArgumentPacker.resolveMethod(-4708089653811891952L, asset);
                String report;
                try {
                    report = (String) method2.invoke(delegate, objArr2);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // Example: asset = 0 with a null report does make the call, while asset = -1
                // returns null without it.
                if (asset >= 0L && report == null) {
                    Object[] objArr3 = ArgumentPacker.pack(1);
                    Method method3 = ArgumentPacker.resolveMethod(-4707950608504957257L, asset);
                    try {
                        method3.invoke(null, objArr3);
                    } catch (InvocationTargetException badReflection) {
                        throw badReflection.getTargetException();
                    }
                }
                return report;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same flow as v(long, g) apart from its constants and the code 2 passed to the static call;
     * both check asset >= 0.
     */
    @Override
    @NotNull
    public String p(@Nullable long asset, @Nullable com.intellij.ide.v.g messages) {
        try {
            long delegateKey = asset ^ 0x216d31d7ab11L;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = asset ^ 0L;
            try {
                Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, messages, delegateLow);
                Method method = ArgumentPacker.resolveMethod(-9218622900644547792L, asset);
                Object delegate;
                try {
                    delegate = method.invoke(this, objArr);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                Object[] objArr2 = ArgumentPacker.pack(forwardKey, messages);
                Method method2 = ArgumentPacker.resolveMethod(-9218250501506942886L, asset);
                String report;
                try {
                    report = (String) method2.invoke(delegate, objArr2);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // As in v(long, g), only a nonnegative key triggers the code-2 call; a negative
                // key returns the null answer directly.
                if (asset >= 0L && report == null) {
                    Object[] objArr3 = ArgumentPacker.pack(2);
                    Method method3 = ArgumentPacker.resolveMethod(-9217819939280426995L, asset);
                    try {
                        method3.invoke(null, objArr3);
                    } catch (InvocationTargetException badReflection) {
                        throw badReflection.getTargetException();
                    }
                }
                return report;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Checks text before forwarding. When vl.o() returns true the delegate is never consulted and
     * text itself becomes the result; otherwise a null text makes a static method run with code 3
     * before the lookup. After forwarding, a null result with summary > 0 makes the method with
     * the same id run with code 4.
     */
    @Override
    @NotNull
    public String b(@Nullable com.intellij.ide.v.g action, @NotNull long summary, @NotNull String text) {
        try {
            long delegateKey = summary ^ 0x38d8c6a859d1L;
            int delegateHigh = (int) (delegateKey >>> 48);
            int delegateMid = (int) (delegateKey << 16 >>> 48);
            int delegateLow = (int) (delegateKey << 32 >>> 32);
            long forwardKey = summary ^ 0L;
            // Read once per call; true selects the shortcut that returns text without any
            // reflective lookup.
            boolean flag = vl.o();
            String line;
            resolved: {
                checked: {
                    IllegalStateException failure;
                    try {
                        line = text;
                        // With the flag set, line already holds text, so jumping past the delegate
                        // calls makes text the return value, subject only to the null check at the
                        // end.
                        if (flag) {
                            break resolved;
                        }
                        // A non-null text goes straight to the lookup; only a null text falls
                        // through to the code-3 call.
                        if (line != null) {
                            break checked;
                        }
                    } catch (IllegalStateException e) {
                        try {
                            throw a(e);
                        } catch (IllegalStateException rethrown) {
                            failure = rethrown;
                            throw a(failure);
                        }
                    }
                    try {
                        // If the code-3 call returns normally instead of throwing, control still
                        // reaches the lookup, and the null text is then forwarded to the delegate.
                        Object[] objArr = ArgumentPacker.pack(3);
                        Method method = ArgumentPacker.resolveMethod(8274133066362034893L, summary);
                        try {
                            method.invoke(null, objArr);
                            break checked;
                        } catch (InvocationTargetException badReflection) {
                            throw badReflection.getTargetException();
                        }
                    } catch (IllegalStateException e) {
                        failure = e;
                    }
                    throw a(failure);
                }
                // The lookup uses the split mixed key with action, so text plays no part in
                // choosing the delegate.
                Object[] objArr = ArgumentPacker.pack((short) delegateHigh, (short) delegateMid, action, delegateLow);
                Method method = ArgumentPacker.resolveMethod(8273331204606067184L, summary);
                Object delegate;
                try {
                    delegate = method.invoke(this, objArr);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // The delegate receives action, the unchanged key and text, and its answer
                // replaces line.
                Object[] objArr2 = ArgumentPacker.pack(action, forwardKey, text);
                Method method2 = ArgumentPacker.resolveMethod(8273755733793869410L, summary);
                try {
                    line = (String) method2.invoke(delegate, objArr2);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
            }
            try {
                // Also runs on the shortcut path, so with the flag set, a null text and a positive
                // summary still trigger code 4.
                if (summary > 0L && line == null) {
                    Object[] objArr = ArgumentPacker.pack(4);
                    Method method = ArgumentPacker.resolveMethod(8274133066362034893L, summary);
                    try {
                        method.invoke(null, objArr);
                    } catch (InvocationTargetException badReflection) {
                        throw badReflection.getTargetException();
                    }
                }
                return line;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Field-based forwarding with a result check. The value of a resolved field on this gets (key,
     * text), and a null answer with priorityBoost > 0 triggers the static call with code 5. Unlike
     * b(g, long, String), text itself is not checked before forwarding.
     */
    @Override
    @NotNull
    public String b(long priorityBoost, String text) {
        try {
            long forwardKey = priorityBoost ^ 0L;
            try {
                // The target is read from the field on every call rather than chosen by a lookup
                // method.
                Object delegate = ArgumentPacker.resolveField(7984342851983715323L, priorityBoost).get(this);
                Object[] objArr = ArgumentPacker.pack(forwardKey, text);
                Method method = ArgumentPacker.resolveMethod(7983564497852378349L, priorityBoost);
                String report;
                try {
                    report = (String) method.invoke(delegate, objArr);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                // A zero key does not trigger the call here, unlike the asset >= 0 checks in v and
                // p.
                if (priorityBoost > 0L && report == null) {
                    Object[] objArr2 = ArgumentPacker.pack(5);
                    Method method2 = ArgumentPacker.resolveMethod(7984194773300512467L, priorityBoost);
                    try {
                        method2.invoke(null, objArr2);
                    } catch (InvocationTargetException badReflection) {
                        throw badReflection.getTargetException();
                    }
                }
                return report;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Chooses a delegate for split-key callers. It reassembles the key, then asks the (long, g,
     * boolean)-shaped method resolved by id for a delegate, passing false. It returns that answer
     * unless vl.q() is true and the answer is the very object held in a resolved field of this.
     */
    private com.intellij.ide.v.i b(short trackId, short callerOnly, com.intellij.ide.v.g action, int flagSet) {
        try {
            long key = (long) trackId << 48 | (long) callerOnly << 48 >>> 16 | (long) flagSet << 32 >>> 32;
            long delegateKey = key ^ 0x431678dae523L;
            // Captured once before the lookup; when it is false, the first answer is returned
            // whatever it is.
            boolean flag = vl.q();
            // The first lookup passes false in the slot that holds throwOnCancel or isMandatory in
            // the public overloads.
            Object[] objArr = ArgumentPacker.pack(delegateKey, action, false);
            Method method = ArgumentPacker.resolveMethod(3098961024889103349L, key);
            com.intellij.ide.v.i delegate;
            boolean enabled;
            try {
                // The answer is cast to i right here, so an object of another type fails with
                // ClassCastException before any comparison.
                delegate = (com.intellij.ide.v.i) method.invoke(this, objArr);
                enabled = flag;
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            com.intellij.ide.v.i result;
            retry: {
                IllegalStateException failure;
                try {
                    result = delegate;
                    if (!enabled) {
                        return result;
                    }
                    // Reference comparison, not equals: only the exact object held in the field
                    // triggers the second lookup, and an equal but distinct object is returned as
                    // it is.
                    if (result == (com.intellij.ide.v.v.bE) ArgumentPacker.resolveField(3098762047337950772L, key)
                            .get(this)) {
                        break retry;
                    }
                } catch (IllegalStateException e) {
                    try {
                        throw a(e);
                    } catch (IllegalStateException rethrown) {
                        failure = rethrown;
                        throw a(failure);
                    }
                }
                try {
                    // The answer is not the field object, so the first answer is kept.
                    return delegate;
                } catch (IllegalStateException e) {
                    failure = e;
                }
                throw a(failure);
            }
            // The default delegate was found, so look again with the mandatory flag set.
            Object[] objArr2 = ArgumentPacker.pack(delegateKey, action, true);
            // Same id and key as the first lookup, so only the boolean argument differs. The
            // second answer is returned even if it is the field object again.
            Method method2 = ArgumentPacker.resolveMethod(3098961024889103349L, key);
            try {
                result = (com.intellij.ide.v.i) method2.invoke(this, objArr2);
                return result;
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Finds a delegate for an action. A null action gets the default object from a resolved field;
     * otherwise it walks the entries of a registry reached through two resolved fields and returns
     * the i that the first matching entry yields for channelKey. With isMandatory an entry matches
     * if any context in its list equals action, and without it only its first context counts. If
     * no entry matches, the default object is returned; this describes a positive key with vl.o()
     * false.
     */
    private com.intellij.ide.v.i b_3(long priorityBoost, com.intellij.ide.v.g action, boolean isMandatory) {
        try {
            // Four keys are mixed from the caller's key with different constants. entriesKey,
            // contextKey and channelKey go to their calls as whole longs, while firstKey is split
            // into two shorts and an int.
            long entriesKey = priorityBoost ^ 0x5175d7d77f3bL;
            long contextKey = priorityBoost ^ 0x2515613d84d7L;
            long channelKey = priorityBoost ^ 0x4459fa7155bfL;
            long firstKey = priorityBoost ^ 0x5617e6bb946fL;
            int firstHigh = (int) (firstKey >>> 48);
            int firstMid = (int) (firstKey << 16 >>> 48);
            int firstLow = (int) (firstKey << 32 >>> 32);
            // The flag changes which branches run below; the matching rules in the method comment
            // hold when it is false.
            boolean flag = vl.o();
            try {
                // A null action is answered at once with the default object, so the equals calls
                // below always have a non-null receiver.
                if (action == null) {
                    return (com.intellij.ide.v.v.bE) ArgumentPacker.resolveField(-3593238374412940521L, priorityBoost)
                            .get(this);
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            // The registry is reached in two hops, a field of this and then a field of that
            // object, and both are read on every call.
            Object owner = ArgumentPacker.resolveField(-3593248702083010653L, priorityBoost).get(this);
            Object registry = ArgumentPacker.resolveField(-3594097742292493379L, priorityBoost).get(owner);
            // The entries collection comes from a no-argument call on the registry, and the
            // iterator from a no-argument call on the entries.
            Object[] objArr = ArgumentPacker.pack();
            Method method = ArgumentPacker.resolveMethod(-3593986124041186699L, priorityBoost);
            Object entries;
            try {
                entries = method.invoke(registry, objArr);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            Object[] objArr2 = ArgumentPacker.pack();
            Method method2 = ArgumentPacker.resolveMethod(-3558730004572797031L, priorityBoost);
            Iterator iterator;
            try {
                iterator = (Iterator) method2.invoke(entries, objArr2);
            } catch (InvocationTargetException badReflection) {
                throw badReflection.getTargetException();
            }
            // Each turn of scan asks the iterator, through a Boolean-returning call, whether
            // another entry exists; every continue scan re-enters here.
            scan: while (true) {
                Object[] objArr3 = ArgumentPacker.pack();
                Method method3 = ArgumentPacker.resolveMethod(-3560478376855631698L, priorityBoost);
                boolean booleanValue;
                try {
                    booleanValue = (Boolean) method3.invoke(iterator, objArr3);
                } catch (InvocationTargetException badReflection) {
                    throw badReflection.getTargetException();
                }
                advance: while (true) {
                    Object current = null;
                    int exhausted;
                    // exhausted 0 means current holds the next entry, and 1 means the registry has
                    // no more entries.
                    if (booleanValue) {
                        Object[] objArr4 = ArgumentPacker.pack();
                        Method method4 = ArgumentPacker.resolveMethod(-3560806816059331867L, priorityBoost);
                        try {
                            current = method4.invoke(iterator, objArr4);
                        } catch (InvocationTargetException badReflection) {
                            throw badReflection.getTargetException();
                        }
                        exhausted = 0;
                    } else {
                        exhausted = 1;
                    }
                    IllegalStateException failure;
                    dispatch: while (true) {
                        // Registry used up: fall back to the default object, which is returned
                        // directly for any key of zero or more.
                        if (exhausted != 0) {
                            current = (com.intellij.ide.v.v.bE) ArgumentPacker.resolveField(-3593238374412940521L, priorityBoost)
                                    .get(this);
                            if (priorityBoost >= 0L) {
                                return (com.intellij.ide.v.i) current;
                            }
                            exhausted = 0;
                            continue;
                        }
                        // Entries are cast to vl, so an element of another type ends the call with
                        // ClassCastException.
                        vl entry = (vl) current;
                        try {
                            // booleanValue first carries isMandatory to choose the branch, and is
                            // then reused to hold each comparison result.
                            booleanValue = isMandatory;
                        } catch (IllegalStateException e) {
                            failure = e;
                            break;
                        }
                        match: while (true) {
                            settle: {
                                resetFlag: {
                                    compare: {
                                        IllegalStateException compareFailure;
                                        single: {
                                            try {
                                                // A negative key or a true flag bypasses both
                                                // comparisons. With a positive key and the flag
                                                // false, isMandatory picks the list branch or the
                                                // first-context branch.
                                                if (priorityBoost < 0L || flag) {
                                                    break compare;
                                                }
                                                if (!booleanValue) {
                                                    break single;
                                                }
                                            } catch (IllegalStateException e) {
                                                failure = e;
                                                break;
                                            }
                                            // Mandatory lookup: check every context the entry lists.
                                            Object[] objArr5 = ArgumentPacker.pack(entriesKey);
                                            // The list comes from a call on the entry with
                                            // entriesKey. Its elements are cast to D, and each is
                                            // asked for its context with contextKey.
                                            Method method5 = ArgumentPacker.resolveMethod(-3584058381076318052L,
                                                    priorityBoost);
                                            Iterable iterable;
                                            try {
                                                iterable = (Iterable) method5.invoke(entry, objArr5);
                                            } catch (InvocationTargetException badReflection) {
                                                throw badReflection.getTargetException();
                                            }
                                            Iterator entryIterator = iterable.iterator();
                                            while (true) {
                                                Object[] objArr6 = ArgumentPacker.pack();
                                                // Same id and key as the outer loop's Boolean call,
                                                // and the element fetch below shares the outer
                                                // fetch's id, so the list is walked the same way as
                                                // the registry.
                                                Method method6 = ArgumentPacker.resolveMethod(-3560478376855631698L,
                                                        priorityBoost);
                                                boolean hasMore;
                                                try {
                                                    hasMore = (Boolean) method6.invoke(entryIterator, objArr6);
                                                } catch (InvocationTargetException badReflection) {
                                                    throw badReflection.getTargetException();
                                                }
                                                if (hasMore) {
                                                    Object[] objArr7 = ArgumentPacker.pack();
                                                    Method method7 = ArgumentPacker.resolveMethod(-3560806816059331867L,
                                                            priorityBoost);
                                                    Object element;
                                                    try {
                                                        element = method7.invoke(entryIterator, objArr7);
                                                    } catch (InvocationTargetException badReflection) {
                                                        throw badReflection.getTargetException();
                                                    }
                                                    com.intellij.ide.async.D descriptor = (com.intellij.ide.async.D) element;
                                                    Object[] objArr8 = ArgumentPacker.pack(contextKey);
                                                    Method method8 = ArgumentPacker.resolveMethod(-3550626071560222012L,
                                                            priorityBoost);
                                                    com.intellij.ide.v.g candidate;
                                                    try {
                                                        candidate = (com.intellij.ide.v.g) method8.invoke(descriptor, objArr8);
                                                    } catch (InvocationTargetException badReflection) {
                                                        throw badReflection.getTargetException();
                                                    }
                                                    // equals is called on action, which is non-null
                                                    // here, so a null candidate simply fails to match.
                                                    booleanValue = action.equals(candidate);
                                                    if (flag) {
                                                        continue advance;
                                                    }
                                                    try {
                                                        // Only a positive key can return a match from this
                                                        // loop; otherwise control goes back to the start of
                                                        // match.
                                                        if (priorityBoost <= 0L) {
                                                            continue match;
                                                        }
                                                        // First match wins: the entry's value for channelKey
                                                        // is returned, and the remaining contexts and
                                                        // entries are not examined.
                                                        if (booleanValue) {
                                                            Object[] objArr9 = ArgumentPacker.pack(channelKey);
                                                            Method method9 = ArgumentPacker.resolveMethod(-3582893136616412833L,
                                                                    priorityBoost);
                                                            try {
                                                                return (com.intellij.ide.v.i) method9.invoke(entry, objArr9);
                                                            } catch (InvocationTargetException badReflection) {
                                                                throw badReflection.getTargetException();
                                                            }
                                                        }
                                                    } catch (IllegalStateException e) {
                                                        throw a(e);
                                                    }
                                                    // No match with the flag false: go on to the next
                                                    // context in the same list.
                                                    if (!flag) {
                                                        continue;
                                                    }
                                                }
                                                // List used up without a match: with a positive key
                                                // and the flag false, control leaves through
                                                // resetFlag and then continue scan, moving to the
                                                // next registry entry.
                                                try {
                                                    booleanValue = flag;
                                                    if (priorityBoost >= 0L) {
                                                        if (priorityBoost > 0L) {
                                                            if (booleanValue) {
                                                                break;
                                                            }
                                                            break resetFlag;
                                                        }
                                                        break settle;
                                                    }
                                                    continue advance;
                                                } catch (IllegalStateException e) {
                                                    compareFailure = e;
                                                    throw a(compareFailure);
                                                }
                                            }
                                        }
                                        // Otherwise compare only the entry's first context.
                                        try {
                                            // The first context is fetched in two steps: a call on
                                            // the entry with firstKey split into (short, short,
                                            // int), then the contextKey call on what that returns.
                                            Object[] firstArgs = ArgumentPacker.pack((short) firstHigh, (short) firstMid,
                                                    firstLow);
                                            Method firstMethod = ArgumentPacker.resolveMethod(-3584010578032451272L,
                                                    priorityBoost);
                                            Object first;
                                            try {
                                                first = firstMethod.invoke(entry, firstArgs);
                                            } catch (InvocationTargetException badReflection) {
                                                throw badReflection.getTargetException();
                                            }
                                            Object[] contextArgs = ArgumentPacker.pack(contextKey);
                                            Method contextMethod = ArgumentPacker.resolveMethod(-3550626071560222012L,
                                                    priorityBoost);
                                            com.intellij.ide.v.g firstContext;
                                            try {
                                                firstContext = (com.intellij.ide.v.g) contextMethod.invoke(first, contextArgs);
                                            } catch (InvocationTargetException badReflection) {
                                                throw badReflection.getTargetException();
                                            }
                                            // Only this one comparison is made per entry in this
                                            // branch, so contexts after the first are ignored even
                                            // if one equals action.
                                            booleanValue = action.equals(firstContext);
                                            break compare;
                                        } catch (IllegalStateException e) {
                                            compareFailure = e;
                                        }
                                        throw a(compareFailure);
                                    }
                                    try {
                                        // For a positive key, a match returns the entry's
                                        // channelKey value. Without a match the block ends,
                                        // booleanValue is reset from the flag, and the scan moves
                                        // on.
                                        if (priorityBoost <= 0L) {
                                            break settle;
                                        }
                                        if (booleanValue) {
                                            Object[] channelArgs = ArgumentPacker.pack(channelKey);
                                            Method channelMethod = ArgumentPacker.resolveMethod(-3582893136616412833L,
                                                    priorityBoost);
                                            try {
                                                return (com.intellij.ide.v.i) channelMethod.invoke(entry, channelArgs);
                                            } catch (InvocationTargetException badReflection) {
                                                throw badReflection.getTargetException();
                                            }
                                        }
                                    } catch (IllegalStateException e) {
                                        throw a(e);
                                    }
                                }
                                // Reloads booleanValue from the flag, so the step below chooses
                                // between falling back to the default object (flag true) and
                                // scanning on (flag false).
                                booleanValue = flag;
                            }
                            // Setting exhausted to 1 re-enters dispatch as if the registry were
                            // empty, which returns the default object for a nonnegative key.
                            if (booleanValue) {
                                exhausted = 1;
                                continue dispatch;
                            }
                            continue scan;
                        }
                        break;
                    }
                    // Reached only through the failure paths above, which store a caught
                    // IllegalStateException before leaving the loops; a returns it unchanged, so
                    // that same exception is thrown.
                    throw a(failure);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Throws the exception for a failed argument or result check; the message comes from the string table.
    private static void b(int code) {
        // Every string lookup in this method passes this same key, so the table slot depends only
        // on each call's first argument, while the second argument feeds the decoding key.
        long key = 66349055048729L;
        // Read once. When it is true, several steps below take their alternative exits; for
        // example, the argument array is then sized by code itself instead of 2 or 3.
        boolean flag = vl.o();
        String format;
        chooseFormat: {
            try {
                // Code 3 gets its own format string, and every other code shares one.
                switch (code) {
                    case 3:
                        break;
                    default:
                        format = a(-400287780 - -(char) -24524, -400287780 - -28468, (int) key);
                        break chooseFormat;
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            format = a(-400287780 - -(char) -24523, -400287780 - -30950, (int) key);
        }
        int size;
        chooseSize: {
            IllegalStateException failure;
            try {
                size = code;
                if (flag) {
                    break chooseSize;
                }
                // With the flag false, code 3 needs three format arguments and every other code
                // two; for example, code 4 gives an array of length 2.
                switch (size) {
                    case 3:
                        size = 3;
                        break chooseSize;
                    default:
                        break;
                }
            } catch (IllegalStateException e) {
                try {
                    throw a(e);
                } catch (IllegalStateException rethrown) {
                    failure = rethrown;
                    throw a(failure);
                }
            }
            try {
                size = 2;
                break chooseSize;
            } catch (IllegalStateException e) {
                failure = e;
            }
            throw a(failure);
        }
        Object[] args;
        firstArg: {
            IllegalStateException failure;
            firstArgCaseThree: {
                IllegalStateException pending;
                firstArgFailed: {
                    try {
                        args = new Object[size];
                        if (flag) {
                            break firstArg;
                        }
                        // args[0] also depends only on whether code is 3: one table entry for code
                        // 3, another for all other codes.
                        switch (code) {
                            case 3:
                                break firstArgCaseThree;
                            default:
                                break;
                        }
                    } catch (IllegalStateException e) {
                        try {
                            throw a(e);
                        } catch (IllegalStateException rethrown) {
                            pending = rethrown;
                            break firstArgFailed;
                        }
                    }
                    try {
                        try {
                            args[0] = a(-400287780 - -(char) -24522, -400287780 - -31780, (int) key);
                            if (flag) {
                                break firstArgCaseThree;
                            }
                            break firstArg;
                        } catch (IllegalStateException e) {
                            pending = e;
                        }
                    } catch (IllegalStateException e) {
                        failure = e;
                        throw a(failure);
                    }
                }
                try {
                    throw a(pending);
                } catch (IllegalStateException e) {
                    failure = e;
                    throw a(failure);
                }
            }
            try {
                args[0] = a(-400287780 - -(char) -24521, 400287780 - (char) -22673, (int) key);
                break firstArg;
            } catch (IllegalStateException e) {
                failure = e;
            }
            throw a(failure);
        }
        secondArg: {
            IllegalStateException failure;
            caseFive: {
                IllegalStateException caseFourError;
                caseFourFailed: {
                    caseFour: {
                        IllegalStateException caseThreeError;
                        caseThreeFailed: {
                            caseThree: {
                                IllegalStateException caseTwoError;
                                caseTwoFailed: {
                                    caseTwo: {
                                        IllegalStateException caseOneError;
                                        caseOneFailed: {
                                            try {
                                                // The second argument varies most. Codes 1 to 5 each
                                                // read their own table entry, and any other code,
                                                // including 0, uses the default entry.
                                                switch (code) {
                                                    case 1:
                                                        break;
                                                    case 2:
                                                        break caseTwo;
                                                    case 3:
                                                        break caseThree;
                                                    case 4:
                                                        break caseFour;
                                                    case 5:
                                                        break caseFive;
                                                    default:
                                                        args[1] = a(-400287780 - -(char) -24520, 400287780 - (char) -9886,
                                                                (int) key);
                                                        if (flag) {
                                                            break;
                                                        }
                                                        break secondArg;
                                                }
                                            } catch (IllegalStateException e) {
                                                try {
                                                    throw a(e);
                                                } catch (IllegalStateException rethrown) {
                                                    caseOneError = rethrown;
                                                    break caseOneFailed;
                                                }
                                            }
                                            try {
                                                try {
                                                    args[1] = a(-400287780 - -(char) -24519, 400287780 - (char) -19756,
                                                            (int) key);
                                                    if (flag) {
                                                        break caseTwo;
                                                    }
                                                    break secondArg;
                                                } catch (IllegalStateException e) {
                                                    caseOneError = e;
                                                }
                                            } catch (IllegalStateException e) {
                                                caseTwoError = e;
                                                break caseTwoFailed;
                                            }
                                        }
                                        try {
                                            throw a(caseOneError);
                                        } catch (IllegalStateException e) {
                                            caseTwoError = e;
                                            break caseTwoFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            args[1] = a(-400287780 - -(char) -24518, 400287780 - (char) -21074, (int) key);
                                            if (flag) {
                                                break caseThree;
                                            }
                                            break secondArg;
                                        } catch (IllegalStateException e) {
                                            caseTwoError = e;
                                        }
                                    } catch (IllegalStateException e) {
                                        caseThreeError = e;
                                        break caseThreeFailed;
                                    }
                                }
                                try {
                                    throw a(caseTwoError);
                                } catch (IllegalStateException e) {
                                    caseThreeError = e;
                                    break caseThreeFailed;
                                }
                            }
                            try {
                                try {
                                    args[1] = a(-400287780 - -(char) -24517, 400287780 - (char) -28334, (int) key);
                                    if (flag) {
                                        break caseFour;
                                    }
                                    break secondArg;
                                } catch (IllegalStateException e) {
                                    caseThreeError = e;
                                }
                            } catch (IllegalStateException e) {
                                caseFourError = e;
                                break caseFourFailed;
                            }
                        }
                        try {
                            throw a(caseThreeError);
                        } catch (IllegalStateException e) {
                            caseFourError = e;
                            break caseFourFailed;
                        }
                    }
                    try {
                        try {
                            args[1] = a(-400287780 - -(char) -24516, 400287780 - (char) -13752, (int) key);
                            if (flag) {
                                break caseFive;
                            }
                            break secondArg;
                        } catch (IllegalStateException e) {
                            caseFourError = e;
                        }
                    } catch (IllegalStateException e) {
                        failure = e;
                        throw a(failure);
                    }
                }
                try {
                    throw a(caseFourError);
                } catch (IllegalStateException e) {
                    failure = e;
                    throw a(failure);
                }
            }
            try {
                args[1] = a(-400287780 - -(char) -24515, 400287780 - 30862, (int) key);
                break secondArg;
            } catch (IllegalStateException e) {
                failure = e;
            }
            throw a(failure);
        }
        thirdArg: {
            IllegalStateException failure;
            try {
                // Only code 3 fills a third argument, matching the three-slot array made for it.
                switch (code) {
                    case 3:
                        break;
                    default:
                        if (flag) {
                            break;
                        }
                        break thirdArg;
                }
            } catch (IllegalStateException e) {
                try {
                    throw a(e);
                } catch (IllegalStateException rethrown) {
                    failure = rethrown;
                    throw a(failure);
                }
            }
            try {
                args[2] = a(-400287780 - -(char) -24514, -400287780 - -(char) -28574, (int) key);
                break thirdArg;
            } catch (IllegalStateException e) {
                failure = e;
            }
            throw a(failure);
        }
        RuntimeException error;
        build: {
            String message;
            try {
                // String.format substitutes the chosen args into the chosen format before the
                // exception type is picked.
                message = String.format(format, args);
                // Code 3 becomes an IllegalArgumentException and every other code an
                // IllegalStateException. Either way the method ends by throwing and never returns
                // normally.
                switch (code) {
                    case 3:
                        break;
                    default:
                        error = new IllegalStateException(message);
                        break build;
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            error = new IllegalArgumentException(message);
        }
        throw error;
    }

    /**
     * Returns its argument as it is; callers write throw a(e), so the exception thrown is the very
     * one caught.
     */
    private static IllegalStateException a(IllegalStateException e) {
        return e;
    }

    // Decrypts and caches one entry of the string table.
    private static String a(int id, int seed, int key) {
        // Only the low 16 bits of id ^ key ^ 0xffffc409 choose the slot, so ids that differ only
        // in higher bits map to the same entry.
        int slot = (id ^ key ^ 0xffffc409) & 0xffff;
        // Each slot is decoded once. Later calls for the same slot return the cached string,
        // whatever seed they pass.
        if (b[slot] == null) {
            char[] chars = a[slot].toCharArray();
            int shift;
            // The low byte of the first raw char picks a base value from a fixed 256-way table:
            // values 0 to 254 have explicit cases, and 255 falls to the default of 64.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 21;
                    break;
                case 1:
                    shift = 32;
                    break;
                case 2:
                    shift = 94;
                    break;
                case 3:
                    shift = 38;
                    break;
                case 4:
                    shift = 212;
                    break;
                case 5:
                    shift = 69;
                    break;
                case 6:
                    shift = 127;
                    break;
                case 7:
                    shift = 116;
                    break;
                case 8:
                    shift = 222;
                    break;
                case 9:
                    shift = 215;
                    break;
                case 10:
                    shift = 90;
                    break;
                case 11:
                    shift = 56;
                    break;
                case 12:
                    shift = 42;
                    break;
                case 13:
                    shift = 49;
                    break;
                case 14:
                    shift = 154;
                    break;
                case 15:
                    shift = 31;
                    break;
                case 16:
                    shift = 183;
                    break;
                case 17:
                    shift = 252;
                    break;
                case 18:
                    shift = 40;
                    break;
                case 19:
                    shift = 173;
                    break;
                case 20:
                    shift = 221;
                    break;
                case 21:
                    shift = 192;
                    break;
                case 22:
                    shift = 161;
                    break;
                case 23:
                    shift = 60;
                    break;
                case 24:
                    shift = 231;
                    break;
                case 25:
                    shift = 179;
                    break;
                case 26:
                    shift = 135;
                    break;
                case 27:
                    shift = 57;
                    break;
                case 28:
                    shift = 144;
                    break;
                case 29:
                    shift = 165;
                    break;
                case 30:
                    shift = 134;
                    break;
                case 31:
                    shift = 70;
                    break;
                case 32:
                    shift = 59;
                    break;
                case 33:
                    shift = 75;
                    break;
                case 34:
                    shift = 181;
                    break;
                case 35:
                    shift = 132;
                    break;
                case 36:
                    shift = 125;
                    break;
                case 37:
                    shift = 194;
                    break;
                case 38:
                    shift = 50;
                    break;
                case 39:
                    shift = 107;
                    break;
                case 40:
                    shift = 19;
                    break;
                case 41:
                    shift = 121;
                    break;
                case 42:
                    shift = 240;
                    break;
                case 43:
                    shift = 171;
                    break;
                case 44:
                    shift = 131;
                    break;
                case 45:
                    shift = 199;
                    break;
                case 46:
                    shift = 10;
                    break;
                case 47:
                    shift = 100;
                    break;
                case 48:
                    shift = 83;
                    break;
                case 49:
                    shift = 77;
                    break;
                case 50:
                    shift = 175;
                    break;
                case 51:
                    shift = 206;
                    break;
                case 52:
                    shift = 4;
                    break;
                case 53:
                    shift = 155;
                    break;
                case 54:
                    shift = 136;
                    break;
                case 55:
                    shift = 126;
                    break;
                case 56:
                    shift = 7;
                    break;
                case 57:
                    shift = 43;
                    break;
                case 58:
                    shift = 129;
                    break;
                case 59:
                    shift = 103;
                    break;
                case 60:
                    shift = 96;
                    break;
                case 61:
                    shift = 97;
                    break;
                case 62:
                    shift = 89;
                    break;
                case 63:
                    shift = 29;
                    break;
                case 64:
                    shift = 159;
                    break;
                case 65:
                    shift = 30;
                    break;
                case 66:
                    shift = 105;
                    break;
                case 67:
                    shift = 26;
                    break;
                case 68:
                    shift = 61;
                    break;
                case 69:
                    shift = 246;
                    break;
                case 70:
                    shift = 235;
                    break;
                case 71:
                    shift = 62;
                    break;
                case 72:
                    shift = 58;
                    break;
                case 73:
                    shift = 92;
                    break;
                case 74:
                    shift = 168;
                    break;
                case 75:
                    shift = 162;
                    break;
                case 76:
                    shift = 95;
                    break;
                case 77:
                    shift = 115;
                    break;
                case 78:
                    shift = 6;
                    break;
                case 79:
                    shift = 196;
                    break;
                case 80:
                    shift = 108;
                    break;
                case 81:
                    shift = 98;
                    break;
                case 82:
                    shift = 190;
                    break;
                case 83:
                    shift = 145;
                    break;
                case 84:
                    shift = 226;
                    break;
                case 85:
                    shift = 88;
                    break;
                case 86:
                    shift = 111;
                    break;
                case 87:
                    shift = 138;
                    break;
                case 88:
                    shift = 251;
                    break;
                case 89:
                    shift = 122;
                    break;
                case 90:
                    shift = 146;
                    break;
                case 91:
                    shift = 106;
                    break;
                case 92:
                    shift = 53;
                    break;
                case 93:
                    shift = 114;
                    break;
                case 94:
                    shift = 239;
                    break;
                case 95:
                    shift = 237;
                    break;
                case 96:
                    shift = 214;
                    break;
                case 97:
                    shift = 157;
                    break;
                case 98:
                    shift = 13;
                    break;
                case 99:
                    shift = 225;
                    break;
                case 100:
                    shift = 236;
                    break;
                case 101:
                    shift = 55;
                    break;
                case 102:
                    shift = 11;
                    break;
                case 103:
                    shift = 210;
                    break;
                case 104:
                    shift = 255;
                    break;
                case 105:
                    shift = 118;
                    break;
                case 106:
                    shift = 189;
                    break;
                case 107:
                    shift = 191;
                    break;
                case 108:
                    shift = 188;
                    break;
                case 109:
                    shift = 182;
                    break;
                case 110:
                    shift = 67;
                    break;
                case 111:
                    shift = 36;
                    break;
                case 112:
                    shift = 1;
                    break;
                case 113:
                    shift = 82;
                    break;
                case 114:
                    shift = 201;
                    break;
                case 115:
                    shift = 17;
                    break;
                case 116:
                    shift = 14;
                    break;
                case 117:
                    shift = 202;
                    break;
                case 118:
                    shift = 23;
                    break;
                case 119:
                    shift = 200;
                    break;
                case 120:
                    shift = 79;
                    break;
                case 121:
                    shift = 184;
                    break;
                case 122:
                    shift = 250;
                    break;
                case 123:
                    shift = 152;
                    break;
                case 124:
                    shift = 158;
                    break;
                case 125:
                    shift = 110;
                    break;
                case 126:
                    shift = 254;
                    break;
                case 127:
                    shift = 164;
                    break;
                case 128:
                    shift = 27;
                    break;
                case 129:
                    shift = 99;
                    break;
                case 130:
                    shift = 140;
                    break;
                case 131:
                    shift = 130;
                    break;
                case 132:
                    shift = 180;
                    break;
                case 133:
                    shift = 178;
                    break;
                case 134:
                    shift = 128;
                    break;
                case 135:
                    shift = 28;
                    break;
                case 136:
                    shift = 66;
                    break;
                case 137:
                    shift = 241;
                    break;
                case 138:
                    shift = 172;
                    break;
                case 139:
                    shift = 81;
                    break;
                case 140:
                    shift = 213;
                    break;
                case 141:
                    shift = 74;
                    break;
                case 142:
                    shift = 80;
                    break;
                case 143:
                    shift = 205;
                    break;
                case 144:
                    shift = 153;
                    break;
                case 145:
                    shift = 78;
                    break;
                case 146:
                    shift = 91;
                    break;
                case 147:
                    shift = 193;
                    break;
                case 148:
                    shift = 232;
                    break;
                case 149:
                    shift = 219;
                    break;
                case 150:
                    shift = 54;
                    break;
                case 151:
                    shift = 174;
                    break;
                case 152:
                    shift = 3;
                    break;
                case 153:
                    shift = 0;
                    break;
                case 154:
                    shift = 176;
                    break;
                case 155:
                    shift = 223;
                    break;
                case 156:
                    shift = 148;
                    break;
                case 157:
                    shift = 204;
                    break;
                case 158:
                    shift = 123;
                    break;
                case 159:
                    shift = 160;
                    break;
                case 160:
                    shift = 93;
                    break;
                case 161:
                    shift = 198;
                    break;
                case 162:
                    shift = 243;
                    break;
                case 163:
                    shift = 169;
                    break;
                case 164:
                    shift = 20;
                    break;
                case 165:
                    shift = 211;
                    break;
                case 166:
                    shift = 203;
                    break;
                case 167:
                    shift = 197;
                    break;
                case 168:
                    shift = 120;
                    break;
                case 169:
                    shift = 247;
                    break;
                case 170:
                    shift = 25;
                    break;
                case 171:
                    shift = 163;
                    break;
                case 172:
                    shift = 48;
                    break;
                case 173:
                    shift = 228;
                    break;
                case 174:
                    shift = 195;
                    break;
                case 175:
                    shift = 233;
                    break;
                case 176:
                    shift = 137;
                    break;
                case 177:
                    shift = 218;
                    break;
                case 178:
                    shift = 112;
                    break;
                case 179:
                    shift = 142;
                    break;
                case 180:
                    shift = 234;
                    break;
                case 181:
                    shift = 166;
                    break;
                case 182:
                    shift = 71;
                    break;
                case 183:
                    shift = 207;
                    break;
                case 184:
                    shift = 238;
                    break;
                case 185:
                    shift = 209;
                    break;
                case 186:
                    shift = 84;
                    break;
                case 187:
                    shift = 186;
                    break;
                case 188:
                    shift = 44;
                    break;
                case 189:
                    shift = 143;
                    break;
                case 190:
                    shift = 124;
                    break;
                case 191:
                    shift = 16;
                    break;
                case 192:
                    shift = 37;
                    break;
                case 193:
                    shift = 119;
                    break;
                case 194:
                    shift = 76;
                    break;
                case 195:
                    shift = 34;
                    break;
                case 196:
                    shift = 139;
                    break;
                case 197:
                    shift = 249;
                    break;
                case 198:
                    shift = 151;
                    break;
                case 199:
                    shift = 245;
                    break;
                case 200:
                    shift = 87;
                    break;
                case 201:
                    shift = 220;
                    break;
                case 202:
                    shift = 149;
                    break;
                case 203:
                    shift = 18;
                    break;
                case 204:
                    shift = 46;
                    break;
                case 205:
                    shift = 104;
                    break;
                case 206:
                    shift = 8;
                    break;
                case 207:
                    shift = 242;
                    break;
                case 208:
                    shift = 253;
                    break;
                case 209:
                    shift = 170;
                    break;
                case 210:
                    shift = 227;
                    break;
                case 211:
                    shift = 141;
                    break;
                case 212:
                    shift = 117;
                    break;
                case 213:
                    shift = 133;
                    break;
                case 214:
                    shift = 102;
                    break;
                case 215:
                    shift = 35;
                    break;
                case 216:
                    shift = 248;
                    break;
                case 217:
                    shift = 229;
                    break;
                case 218:
                    shift = 73;
                    break;
                case 219:
                    shift = 2;
                    break;
                case 220:
                    shift = 68;
                    break;
                case 221:
                    shift = 33;
                    break;
                case 222:
                    shift = 12;
                    break;
                case 223:
                    shift = 244;
                    break;
                case 224:
                    shift = 51;
                    break;
                case 225:
                    shift = 65;
                    break;
                case 226:
                    shift = 9;
                    break;
                case 227:
                    shift = 109;
                    break;
                case 228:
                    shift = 177;
                    break;
                case 229:
                    shift = 39;
                    break;
                case 230:
                    shift = 22;
                    break;
                case 231:
                    shift = 63;
                    break;
                case 232:
                    shift = 15;
                    break;
                case 233:
                    shift = 187;
                    break;
                case 234:
                    shift = 216;
                    break;
                case 235:
                    shift = 230;
                    break;
                case 236:
                    shift = 85;
                    break;
                case 237:
                    shift = 47;
                    break;
                case 238:
                    shift = 45;
                    break;
                case 239:
                    shift = 150;
                    break;
                case 240:
                    shift = 224;
                    break;
                case 241:
                    shift = 208;
                    break;
                case 242:
                    shift = 101;
                    break;
                case 243:
                    shift = 147;
                    break;
                case 244:
                    shift = 5;
                    break;
                case 245:
                    shift = 113;
                    break;
                case 246:
                    shift = 167;
                    break;
                case 247:
                    shift = 41;
                    break;
                case 248:
                    shift = 185;
                    break;
                case 249:
                    shift = 156;
                    break;
                case 250:
                    shift = 52;
                    break;
                case 251:
                    shift = 217;
                    break;
                case 252:
                    shift = 72;
                    break;
                case 253:
                    shift = 86;
                    break;
                case 254:
                    shift = 24;
                    break;
                default:
                    shift = 64;
                    break;
            }
            int base = shift;
            int mixed;
            // The low byte of seed ^ key, minus base and wrapped into 0-255, starts the key for
            // even positions. For example, a low byte of 10 with base 21 gives 10 - 21 + 256 =
            // 245.
            int evenKey = ((mixed = seed ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Bits 8-15 of the same mix start the key for odd positions, wrapped the same way.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions are decoded with independent rolling keys. Position 0 is
            // included, even though its raw char already chose base.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    // The key rotates right by 3 within its byte and mixes in the char just
                    // decoded, so each char depends on all earlier chars of the same parity; for
                    // example, key 1 rotates to 32 before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    // Same rule for odd positions, each updating only the odd key.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interned before caching, so equal texts decoded from different slots share one
            // String instance.
            b[slot] = new String(chars).intern();
        }
        return b[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is erased and unchecked, so no check happens at run time
        // and checked exceptions pass through callers that do not declare them. The
        // RuntimeException return type exists only so callers can write throw in front of the
        // call.
        throw (T) thrown;
    }
}
