package com.jetbrains.codeWithMe.model;

// Overloads that pack their arguments into a new Object array, one overload per argument shape.
public class ArgumentPacker {
    private static Object[] slots;

    /**
     * Each primitive is autoboxed as it is stored, so slot 0 holds a Short, slot 2 a Boolean and
     * so on. Readers must cast to the wrapper type, not to the primitive's widened type: a Short
     * cannot be cast to Integer.
     */
    public static Object[] pack(short $id, short $p1, boolean $p2, int $p3) {
        // A new array is built on every call, so callers may change the result without affecting
        // any other caller. Element order always matches parameter order.
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Shares its parameter count with the (short, short, boolean, int) and (short, boolean, short,
     * int) overloads. A call with a boolean in slot 1 or 2 cannot reach this one, so the argument
     * types alone pick the overload.
     */
    public static Object[] pack(short $id, int $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * This overload is named packArgs rather than pack. Callers must name it explicitly, and a
     * pack call with these argument types resolves to some other pack overload.
     */
    public static Object[] packArgs(short $id, Object $p1, short $p2, int $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Object parameters take any reference, including null, which is stored unchanged. Primitive
     * arguments passed here as Object are boxed before the call.
     */
    public static Object[] pack(Object $id, Object $p1, int $p2, boolean $p3, long $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(short $id, long $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Calling pack with two int literals is ambiguous between this, pack(int, long) and pack(long,
     * int). Java sees no single most specific choice and rejects the call at compile time, so
     * callers with literals need a cast or suffix, as in pack(1, 2L).
     */
    public static Object[] pack(int $id, Object $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(short $id, Object $p1, short $p2, Object $p3, int $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Booleans are boxed to Boolean.TRUE or Boolean.FALSE, so equal flags share one instance.
     */
    public static Object[] pack(boolean $id, boolean $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(short $id, boolean $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Seven slots: index 5 holds a Short and index 6 an Integer. The mixed widths must be kept
     * apart when unpacking.
     */
    public static Object[] pack(Object $id, short $p1, Object $p2, Object $p3, Object $p4, short $p5, int $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(long $id, Object $p1, Object $p2, Object $p3, long $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(Object $id, short $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, Object $p1, Object $p2, Object $p3, Object $p4, short $p5, int $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(long $id, boolean $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(boolean $id, boolean $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(Object $id, long $p1, boolean $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Together with pack(int, long), any (int, int) call is ambiguous here as well. Narrower
     * arguments such as byte or short widen to either overload just the same.
     */
    public static Object[] pack(long $id, int $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(short $id, short $p1, Object $p2, boolean $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, short $p1, int $p2, Object $p3, Object $p4, Object $p5, boolean $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, Object $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(long $id, Object $p1, Object $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Nine slots, with booleans at indices 3, 6 and 8 and a Long at index 5.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, boolean $p3, Object $p4, long $p5, boolean $p6, Object $p7, boolean $p8) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7, $p8};
    }

    /**
     * Every slot is a Long. An int argument widens to long before boxing, so pack(1L, 2, 3) yields
     * three Long values, never an Integer.
     */
    public static Object[] pack(long $id, long $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(short $id, long $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(long $id, short $p1, short $p2, long $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, Object $p4, Object $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, short $p1, Object $p2, Object $p3, short $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, int $p4, long $p5, Object $p6, long $p7) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7};
    }

    public static Object[] pack(Object $id, long $p1, boolean $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, Object $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(Object $id, long $p1, Object $p2, boolean $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, boolean $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, Object $p1, boolean $p2, Object $p3, Object $p4, long $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(Object $id, boolean $p1, long $p2, Object $p3, boolean $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(long $id, Object $p1, boolean $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, boolean $p1, Object $p2, Object $p3, boolean $p4, long $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(boolean $id, boolean $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(long $id, boolean $p1, boolean $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(boolean $id, Object $p1, Object $p2, long $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(boolean $id, Object $p1, short $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, Object $p1, long $p2, Object $p3, Object $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3, int $p4, Object $p5, long $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, boolean $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(long $id, long $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * This is the widest shape, at eleven slots. Index 3 holds a Long, index 5 a Boolean, and the
     * rest are whatever references were passed.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, Object $p4, boolean $p5, Object $p6, Object $p7, Object $p8, Object $p9, Object $p10) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7, $p8, $p9, $p10};
    }

    public static Object[] pack(Object $id, Object $p1, short $p2, short $p3, Object $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(Object $id, short $p1, short $p2, int $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(short $id, Object $p1, short $p2, int $p3, boolean $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(long $id, Object $p1, Object $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, Object $p1, long $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(long $id, Object $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(Object $id, int $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Every parameter is Object, so any six-argument call whose types match no more specific
     * overload lands here. Each primitive is boxed to its own wrapper, such as Integer or Long.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(boolean $id, Object $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, Object $p1, long $p2, boolean $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, Object $p1, boolean $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, Object $p4, long $p5, Object $p6, boolean $p7) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7};
    }

    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, Object $p4, Object $p5, int $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, Object $p1, long $p2, Object $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(long $id, Object $p1, Object $p2, Object $p3, Object $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(long $id, Object $p1, Object $p2, int $p3, int $p4, boolean $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, int $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, int $p4, boolean $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * The char at index 3 is boxed to Character, not to a number. Code that expects an Integer
     * there throws ClassCastException on the cast.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, char $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, short $p1, Object $p2, Object $p3, Object $p4, int $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, short $p1, Object $p2, Object $p3, short $p4, int $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(Object $id, int $p1, long $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(long $id, Object $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * The char in slot 0 becomes a Character. Because a char argument can also widen to int or
     * long, adding a (long, long) or (int, long) overload could change which method such calls
     * bind to.
     */
    public static Object[] pack(char $id, long $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(Object $id, Object $p1, int $p2, int $p3, int $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(Object $id, int $p1, Object $p2, int $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The byte is boxed to Byte. Because a byte widens to short, int and long, adding overloads
     * with wider types could silently change which method existing byte calls reach.
     */
    public static Object[] pack(Object $id, byte $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(Object $id, int $p1, int $p2, byte $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(short $id, Object $p1, short $p2, int $p3, int $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(Object $id, long $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(long $id, int $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(int $id, short $p1, Object $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, int $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, short $p1, int $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, short $p1, Object $p2, int $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, short $p1, boolean $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, int $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(int $id, Object $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(int $id, long $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(Object $id, short $p1, int $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, int $p1, short $p2, int $p3, short $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(short $id, short $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(boolean $id, long $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(int $id, Object $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(short $id, int $p1, short $p2, int $p3, int $p4, int $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(int $id, Object $p1, Object $p2, Object $p3, int $p4, Object $p5, long $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    public static Object[] pack(long $id, int $p1, Object $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(int $id, int $p1, Object $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(int $id, int $p1, Object $p2, Object $p3, long $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(int $id, Object $p1, long $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(int $id, Object $p1, int $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(int $id, int $p1, int $p2, Object $p3, long $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(long $id, int $p1, Object $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(int $id, Object $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(long $id, int $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(int $id, short $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(int $id, int $p1, int $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * A char can widen to int, so callers meaning pack(long, int) must pass an int, or the value
     * is stored as a Character instead.
     */
    public static Object[] pack(long $id, char $p1) {
        return new Object[]{$id, $p1};
    }

    public static Object[] pack(long $id, boolean $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(boolean $id, long $p1, int $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(boolean $id, Object $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(long $id, int $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(int $id, Object $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(Object $id, Object $p1, int $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    public static Object[] pack(Object $id, short $p1, short $p2, boolean $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(short $id, short $p1, Object $p2, Object $p3, int $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    public static Object[] pack(int $id, long $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(short $id, Object $p1, byte $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    public static Object[] pack(Object $id, int $p1, int $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Nine slots, ending in a Byte at index 8. Indices 1 and 3 are Shorts, and indices 2, 4, 6 and
     * 7 are Integers.
     */
    public static Object[] pack(boolean $id, short $p1, int $p2, short $p3, int $p4, Object $p5, int $p6, int $p7, byte $p8) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7, $p8};
    }

    /**
     * Differs from pack(boolean, long, boolean) only in the last type. A literal like 0 or 1 in
     * the last position binds here as an int, never to the boolean overload.
     */
    public static Object[] pack(boolean $id, long $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }
}
