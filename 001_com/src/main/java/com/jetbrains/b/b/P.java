/*
 * Builds an immutable record of four strings and a list of y objects from a DOM node list. The
 * static factory b(short, short, int, NodeList) walks the sibling elements and compares each tag
 * name, ignoring case, with strings decoded by a(int, int, int). For each matching tag it calls a
 * method that ArgumentPacker resolves by reflection, either to read the element's text or to turn
 * the element's children into the entry list. It then checks that the fields it needs are
 * non-null, throws an Exception with a decoded message when one is missing, and calls the private
 * constructor. The public accessors read fields back by reflection through a caller-supplied long
 * key, and a(int, int, int) only works after the static initializer has filled c and allocated
 * d_2.
 */
package com.jetbrains.b.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.ArgumentPacker;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class P {
    /**
     * These four strings are set once by the constructor from the values the factory collected,
     * and they are read back only through the reflective accessors below.
     */
    private final String a;
    private final String b;
    private final String v;
    private final String H;
    /**
     * Holds an unmodifiable view of the list that the factory passed in, so callers that read it
     * through an accessor cannot add or remove entries.
     */
    private final List<y> p;
    /**
     * Holds the encoded strings that the static initializer produces. a(int, int, int) indexes it
     * by the same slot numbers it uses for d_2.
     */
    private static final String[] c;
    /**
     * Caches decoded strings per slot and is created with the same length as c. A null slot means
     * that string has not been decoded yet, so each slot is decoded at most once in a single
     * thread.
     */
    private static final String[] d_2;

    // Builds the encoded string table
    static {
        // The table and the cache both have 15 slots, so a(int, int, int) must compute indices
        // from 0 to 14.
        String[] table = new String[15];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Each chunk in data is preceded by its own length. This first length is supplied
        // directly, and every later length is read from the character just after the previous
        // chunk.
        char chunkLength = '\b';
        int pos = -1;
        chunks: while (true) {
            // The first pass XORs its chunks with seed 93. The second pass, set up further down,
            // uses 62.
            int seed = 93;
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            // A stage of -1 marks the first data source and takes the default branch below. Stage
            // 0 marks the second source and ends by publishing the table.
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] buffer = chunk.toCharArray();
                int limit = buffer.length;
                int index = 0;
                int key = seed;
                // For a chunk longer than one character, the loop first checks whether it is
                // finished and then falls into the XOR step. Either way, each character from index
                // 0 up to limit - 1 is XORed exactly once before the finished buffer is turned
                // into a string.
                boolean check = limit > 1;
                while (true) {
                    if (check) {
                        if (limit <= index) {
                            // Interning makes equal decoded strings share one instance across the
                            // whole table.
                            String value = new String(buffer).intern();
                            switch (currentStage) {
                                case 0:
                                    table[count++] = value;
                                    // This moves pos past the finished chunk. If data remains, the
                                    // next character gives the length of the following chunk.
                                    if ((pos += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(pos);
                                        // Breaking out of the switch, rather than continuing the
                                        // chunks loop, keeps stage 0 and seed 62 in force for the
                                        // next chunk. Continuing the loop would reset the seed to
                                        // 93.
                                        break;
                                    }
                                    // The table is published only after the second source is used
                                    // up, so c is never seen half filled.
                                    c = table;
                                    d_2 = new String[15];
                                    break chunks;
                                default:
                                    table[count++] = value;
                                    // First-pass chunks restart the outer loop. That loop resets
                                    // the seed to 93 and leaves stage at -1.
                                    if ((pos += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(pos);
                                        continue chunks;
                                    }
                                    // When the first source runs out, decoding switches to the
                                    // second source with an initial chunk length of 37 ('%'). pos
                                    // is set to -1 so that the increment below starts reading at
                                    // position 0.
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '%';
                                    pos = -1;
                                    break;
                            }
                            // These steps start the second pass with seed 62 and stage 0 and cut
                            // its first chunk. Later stage-0 chunks come back through this same
                            // path after the break above.
                            seed = 62;
                            pos++;
                            chunk = data.substring(pos, pos + chunkLength);
                            stage = 0;
                            break;
                        }
                        check = false;
                        continue;
                    }
                    int at = index;
                    while (true) {
                        int mask;
                        // The mask repeats every 7 characters. For example, at index 9, 9 % 7 = 2
                        // selects mask 27, so in the first pass that character is XORed with 93 ^
                        // 27 = 70, and in the second pass with 62 ^ 27 = 37.
                        switch (index % 7) {
                            case 0:
                                mask = 114;
                                break;
                            case 1:
                                mask = 32;
                                break;
                            case 2:
                                mask = 27;
                                break;
                            case 3:
                                mask = 127;
                                break;
                            case 4:
                                mask = 48;
                                break;
                            case 5:
                                mask = 84;
                                break;
                            default:
                                mask = 109;
                                break;
                        }
                        buffer[at] = (char) (buffer[at] ^ (key ^ mask));
                        index++;
                        if (key != 0) {
                            check = true;
                            break;
                        }
                        at = key;
                    }
                }
            }
        }
    }

    /**
     * Only the factory calls this private constructor. Collections.unmodifiableList throws
     * NullPointerException when entries is null, and the factory's catch block passes that
     * exception on unchanged.
     */
    private P(String name, String title, String version, String homepage, List<y> entries) {
        a = name;
        this.b = title;
        this.v = version;
        H = homepage;
        p = Collections.unmodifiableList(entries);
    }

    /**
     * Builds the entry list from the child nodes of one element. The flag from d.v() and the sign
     * of key decide which nodes are looked at. Entries are added only when key is positive and the
     * flag is zero; any other combination leaves the loop on its first node, so an empty list is
     * returned.
     */
    private static List<y> b(NodeList entryNodes, long key) {
        int flag = d.v();
        List<y> entries = new ArrayList<>();
        for (int i = 0; i < entryNodes.getLength(); i++) {
            Node node = entryNodes.item(i);
            if (key > 0L && flag != 0) {
                break;
            }
            // When key is positive, nodes that are not elements are skipped. When key is not
            // positive, every node is skipped while the flag is zero.
            if (key > 0L ? !(node instanceof Element) : flag == 0) {
                continue;
            }
            Element element = (Element) node;
            // With a positive key, only elements whose tag matches the decoded name (ignoring
            // case) are turned into entries.
            if (key > 0L && !a(762958470 + (char) -21767, 762958470 + 18153, (int) key)
                    .equalsIgnoreCase(element.getTagName())) {
                continue;
            }
            String isTestOnly = element.getAttribute(a(762958470 + (char) -21768, -762958470 - 27328, (int) key));
            String moduleName = isTestOnly;
            // Boolean.parseBoolean is true only for "true" in any letter case. So when this
            // attribute is non-empty and holds anything else, such as "false" or "yes", the
            // element is skipped; an empty value lets the element through.
            if (flag == 0 && (isTestOnly == null || key >= 0L)) {
                if (isTestOnly != null && !isTestOnly.isEmpty() && !Boolean.parseBoolean(isTestOnly)) {
                    continue;
                }
                moduleName = element.getAttribute(a(762958470 + (char) -21769, 762958470 + 15590, (int) key));
            }
            String apiClassName = element.getAttribute(a(762958470 + (char) -21770, -762958470 - 26198,
                    (int) key));
            // This check comes after the attributes are read, so a non-positive key or a non-zero
            // flag stops the loop before the first entry would be added.
            if (key <= 0L || flag != 0) {
                break;
            }
            // Element.getAttribute returns an empty string for an attribute that is absent. An
            // element without these attributes therefore still produces an entry, with empty
            // values.
            if (moduleName != null && apiClassName != null) {
                // The y constructor receives four strings: the moduleName value, two further
                // attributes of the same element, and apiClassName.
                entries.add(new y(moduleName,
                        element.getAttribute(a(762958470 + (char) -21771, 762958470 + 29344, (int) key)),
                        element.getAttribute(a(762958470 + (char) -21772, 762958470 + 22537, (int) key)),
                        apiClassName));
            }
        }
        return entries;
    }

    /**
     * The three key parts together form a single 64-bit key. That key selects the decoded tag
     * names and messages, decides which branches run, and produces the derived keys for the
     * reflective calls.
     */
    public static P b(short keyHigh, short keyMiddle, int keyLow, NodeList nodes) throws Exception {
        try {
            // keyHigh fills bits 48 to 63. keyMiddle is shifted left and then right without sign
            // extension, so it lands in bits 32 to 47. keyLow is masked to its 32 unsigned bits.
            // For example, keyHigh = 1, keyMiddle = -1 and keyLow = -1 assemble into
            // 0x0001FFFFFFFFFFFF.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            // readKey is split back into three parts exactly as the key was assembled, so the
            // packed (short, short, int) arguments rebuild readKey on the receiving side.
            long readKey = key ^ 0x1c8d1a879430L;
            int readKeyHigh = (int) (readKey >>> 48);
            int readKeyMiddle = (int) (readKey << 16 >>> 48);
            int readKeyLow = (int) (readKey << 32 >>> 32);
            // A second derived key is handed, as one long, to the method that builds the entry
            // list.
            long entriesKey = key ^ 0x359b04fd2cedL;
            String name = null;
            String title = null;
            String version = null;
            int flag = d.H();
            String homepage = null;
            List<y> entries = null;
            boolean skipFirstCheck = false;
            int index = 0;
            while (index < nodes.getLength()) {
                Node node = nodes.item(index);
                // When d.H() returns zero, the loop stops at the first node and nothing is read.
                // Only skipFirstCheck records the sign of keyLow.
                if (flag == 0) {
                    skipFirstCheck = keyLow < 0;
                    break;
                }
                // a non-positive middle part never advances the index
                if (keyMiddle <= 0) {
                    continue;
                }
                if (!(node instanceof Element)) {
                    index++;
                    continue;
                }
                Element element = (Element) node;
                String tagName = element.getTagName();
                // The tag is tested against a sequence of decoded names. Each later else branch
                // re-tests only when no earlier test matched. A block skipped because of a key
                // sign leaves matched holding the previous result, so the next block sees that
                // result rather than a fresh comparison.
                boolean matched = a(696768120 - (char) -31516, 696768120 - (char) -31026, (int) key)
                        .equalsIgnoreCase(tagName);
                if (matched) {
                    Object[] args = ArgumentPacker.pack((short) readKeyHigh, (short) readKeyMiddle, readKeyLow, element);
                    // This resolves a method through ArgumentPacker from a fixed identifier and
                    // the key. Its call-site parameters match b(short, short, int, Element) below.
                    Method method = ArgumentPacker.resolveMethod(-4770163980343632311L, key);
                    try {
                        name = (String) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        // The target exception is thrown directly, so callers see the original
                        // failure and not the reflection wrapper; the outer catch block then
                        // passes it on.
                        throw e.getTargetException();
                    }
                    // With a positive keyLow, matched stays true and the same element is also read
                    // into later fields. For example, with keyLow = 5 and keyHigh = 0, an element
                    // matching the first name sets name, title and homepage from the same text
                    // before the index moves on.
                    if (keyLow <= 0) {
                        index++;
                        continue;
                    }
                } else {
                    matched = a(696768120 - (char) -31517, 696768120 - (char) -19272, (int) key)
                            .equalsIgnoreCase(tagName);
                }
                if (keyHigh >= 0) {
                    if (matched) {
                        Object[] args = ArgumentPacker.pack((short) readKeyHigh, (short) readKeyMiddle, readKeyLow, element);
                        Method method = ArgumentPacker.resolveMethod(-4770163980343632311L, key);
                        try {
                            title = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // A negative keyLow consumes the element as soon as title is set. A
                        // positive keyLow lets it fall through to the blocks below.
                        if (keyLow < 0) {
                            index++;
                            continue;
                        }
                    } else {
                        matched = a(696768120 - (char) -31522, 696768120 - (char) -21407, (int) key)
                                .equalsIgnoreCase(tagName);
                    }
                }
                // The version block runs only for a non-positive keyLow. A match there always
                // consumes the element.
                if (keyLow <= 0) {
                    if (matched) {
                        Object[] args = ArgumentPacker.pack((short) readKeyHigh, (short) readKeyMiddle, readKeyLow, element);
                        Method method = ArgumentPacker.resolveMethod(-4770163980343632311L, key);
                        try {
                            version = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        index++;
                        continue;
                    }
                    matched = a(696768120 - (char) -31523, -696768120 - -(char) -10717, (int) key)
                            .equalsIgnoreCase(tagName);
                }
                if (matched) {
                    Object[] args = ArgumentPacker.pack((short) readKeyHigh, (short) readKeyMiddle, readKeyLow, element);
                    Method method = ArgumentPacker.resolveMethod(-4770163980343632311L, key);
                    try {
                        homepage = (String) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A non-negative keyHigh consumes the element after homepage is set. A
                    // negative keyHigh lets the same element also be tested for the entry-list
                    // tag.
                    if (keyHigh >= 0) {
                        index++;
                        continue;
                    }
                } else {
                    matched = a(696768120 - (char) -31520, 696768120 - (char) -23098, (int) key)
                            .equalsIgnoreCase(tagName);
                }
                if (matched) {
                    // Unlike the text readers, the entry-list builder receives the child nodes
                    // together with the second derived key.
                    Object[] args = ArgumentPacker.pack(element.getChildNodes(), entriesKey);
                    Method method = ArgumentPacker.resolveMethod(-4770251515322426879L, key);
                    try {
                        entries = (List<y>) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // When a later element matches the same tag, its value overwrites the earlier one,
                // so the last match wins.
                index++;
            }
            // required names the field that the next check tests, and each missing value throws an
            // Exception with a decoded message. For example, with flag non-zero, keyHigh >= 0,
            // keyMiddle >= 0, keyLow <= 0 and skipFirstCheck false, the checks test name, title,
            // version and then homepage.
            String required;
            if (skipFirstCheck) {
                required = title;
            } else {
                required = name;
                // name is checked here only when keyLow is not positive, keyMiddle is not negative
                // and the flag is non-zero. Otherwise the check of required further down is where
                // name is tested.
                if (keyLow <= 0 && keyMiddle >= 0 && flag != 0) {
                    if (name == null) {
                        throw new Exception(a(696768120 - (char) -31521, -696768120 - -(char) -14534,
                                (int) key));
                    }
                    required = title;
                }
            }
            // When the flag is zero every field is still null, so whichever branch runs, the final
            // check throws. A factory call made while d.H() returns zero therefore always ends in
            // an Exception.
            if (keyHigh < 0) {
                if (flag != 0) {
                    if (required == null) {
                        throw new Exception(a(696768120 - (char) -31527, 696768120 - 24296, (int) key));
                    }
                    required = homepage;
                }
            } else if (flag == 0) {
                required = version;
            } else {
                if (required == null) {
                    throw new Exception(a(696768120 - (char) -31526, 696768120 - (char) -31674,
                            (int) key));
                }
                required = version;
                if (required == null) {
                    throw new Exception(a(696768120 - (char) -31527, 696768120 - 24296, (int) key));
                }
                required = homepage;
            }
            // Every path ends with this single check on whichever field required points to last.
            if (required == null) {
                throw new Exception(a(696768120 - (char) -31524, -696768120 - -25372, (int) key));
            }
            return new P(name, title, version, homepage, entries);
        } catch (Throwable thrown) {
            // rethrow$ never returns, and the throw keyword only satisfies the compiler. Checked
            // and unchecked throwables alike leave this method unwrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the text of the element's first child only. When that text is split over several
     * nodes, such as text followed by a comment, only the first part is returned. When the flag
     * from d.v() is zero, the value is trimmed and a missing child gives null; otherwise the raw
     * node value is returned.
     */
    private static String b(short keyHigh, short keyMiddle, int keyLow, Element element) {
        int flag = d.v();
        Node firstChild = element.getFirstChild();
        String text;
        if (flag == 0 && firstChild == null) {
            text = null;
        } else {
            // For an element child, getNodeValue returns null, and the trimming path below returns
            // that null unchanged.
            text = firstChild.getNodeValue();
        }
        if (flag != 0) {
            return text;
        }
        return text != null ? text.trim() : null;
    }

    public String b(short keyHigh, short keyMiddle, int keyLow) {
        try {
            // The three parts are assembled into one long exactly as the factory assembles them,
            // and that long selects the field through ArgumentPacker. The field value is then read
            // from this instance.
            return (String) ArgumentPacker.resolveField(4758190115700707260L,
                    (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String H(long key) {
        try {
            // These accessors take an already assembled key. Each one pairs its own fixed
            // identifier with that key to select a field, and any failure is thrown on unchanged.
            return (String) ArgumentPacker.resolveField(-4034316205162992355L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String a(long key) {
        try {
            return (String) ArgumentPacker.resolveField(-722093911040749182L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String v(long key) {
        try {
            return (String) ArgumentPacker.resolveField(5554563163800534937L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public List b(long key) {
        try {
            // The raw List type carries no element type, so callers must cast the elements
            // themselves. When the field holds the wrapped list from the constructor, the result
            // cannot be modified.
            return (List) ArgumentPacker.resolveField(-4300089670564994538L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decodes an entry of the string table once and caches it
    private static String a(int id, int salt, int seed) {
        // Only the low 16 bits of id ^ seed ^ 0xffffe933 are used, and the result must fall from 0
        // to 14 to fit both arrays. For example, if id ^ seed has low bits 0xE935, XOR with 0xE933
        // leaves slot 6.
        int index = (id ^ seed ^ 0xffffe933) & 0xffff;
        if (d_2[index] == null) {
            char[] chars = P.c[index].toCharArray();
            int shift;
            // The low 8 bits of the encoded string's first character select a shift from this
            // 256-entry table. Every value, 0 included, maps to a shift between 0 and 255.
            switch (chars[0] & 0xff) {
                case 0: shift = 174; break;
                case 1: shift = 92; break;
                case 2: shift = 159; break;
                case 3: shift = 50; break;
                case 4: shift = 71; break;
                case 5: shift = 172; break;
                case 6: shift = 145; break;
                case 7: shift = 126; break;
                case 8: shift = 140; break;
                case 9: shift = 188; break;
                case 10: shift = 192; break;
                case 11: shift = 88; break;
                case 12: shift = 39; break;
                case 13: shift = 64; break;
                case 14: shift = 176; break;
                case 15: shift = 115; break;
                case 16: shift = 5; break;
                case 17: shift = 4; break;
                case 18: shift = 180; break;
                case 19: shift = 110; break;
                case 20: shift = 153; break;
                case 21: shift = 164; break;
                case 22: shift = 41; break;
                case 23: shift = 73; break;
                case 24: shift = 178; break;
                case 25: shift = 51; break;
                case 26: shift = 83; break;
                case 27: shift = 249; break;
                case 28: shift = 242; break;
                case 29: shift = 147; break;
                case 30: shift = 82; break;
                case 31: shift = 142; break;
                case 32: shift = 74; break;
                case 33: shift = 149; break;
                case 34: shift = 62; break;
                case 35: shift = 17; break;
                case 36: shift = 112; break;
                case 37: shift = 229; break;
                case 38: shift = 255; break;
                case 39: shift = 40; break;
                case 40: shift = 128; break;
                case 41: shift = 36; break;
                case 42: shift = 220; break;
                case 43: shift = 118; break;
                case 44: shift = 219; break;
                case 45: shift = 90; break;
                case 46: shift = 9; break;
                case 47: shift = 209; break;
                case 48: shift = 227; break;
                case 49: shift = 191; break;
                case 50: shift = 117; break;
                case 51: shift = 248; break;
                case 52: shift = 205; break;
                case 53: shift = 131; break;
                case 54: shift = 38; break;
                case 55: shift = 198; break;
                case 56: shift = 199; break;
                case 57: shift = 103; break;
                case 58: shift = 238; break;
                case 59: shift = 183; break;
                case 60: shift = 244; break;
                case 61: shift = 58; break;
                case 62: shift = 56; break;
                case 63: shift = 196; break;
                case 64: shift = 95; break;
                case 65: shift = 32; break;
                case 66: shift = 102; break;
                case 67: shift = 228; break;
                case 68: shift = 138; break;
                case 69: shift = 19; break;
                case 70: shift = 173; break;
                case 71: shift = 231; break;
                case 72: shift = 97; break;
                case 73: shift = 135; break;
                case 74: shift = 157; break;
                case 75: shift = 84; break;
                case 76: shift = 141; break;
                case 77: shift = 169; break;
                case 78: shift = 22; break;
                case 79: shift = 3; break;
                case 80: shift = 35; break;
                case 81: shift = 121; break;
                case 82: shift = 241; break;
                case 83: shift = 105; break;
                case 84: shift = 170; break;
                case 85: shift = 201; break;
                case 86: shift = 235; break;
                case 87: shift = 179; break;
                case 88: shift = 120; break;
                case 89: shift = 16; break;
                case 90: shift = 253; break;
                case 91: shift = 154; break;
                case 92: shift = 130; break;
                case 93: shift = 156; break;
                case 94: shift = 68; break;
                case 95: shift = 91; break;
                case 96: shift = 122; break;
                case 97: shift = 181; break;
                case 98: shift = 65; break;
                case 99: shift = 46; break;
                case 100: shift = 94; break;
                case 101: shift = 197; break;
                case 102: shift = 57; break;
                case 103: shift = 151; break;
                case 104: shift = 6; break;
                case 105: shift = 104; break;
                case 106: shift = 208; break;
                case 107: shift = 106; break;
                case 108: shift = 124; break;
                case 109: shift = 107; break;
                case 110: shift = 182; break;
                case 111: shift = 89; break;
                case 112: shift = 175; break;
                case 113: shift = 49; break;
                case 114: shift = 20; break;
                case 115: shift = 34; break;
                case 116: shift = 10; break;
                case 117: shift = 66; break;
                case 118: shift = 11; break;
                case 119: shift = 80; break;
                case 120: shift = 250; break;
                case 121: shift = 61; break;
                case 122: shift = 15; break;
                case 123: shift = 33; break;
                case 124: shift = 48; break;
                case 125: shift = 113; break;
                case 126: shift = 14; break;
                case 127: shift = 207; break;
                case 128: shift = 184; break;
                case 129: shift = 55; break;
                case 130: shift = 193; break;
                case 131: shift = 186; break;
                case 132: shift = 232; break;
                case 133: shift = 98; break;
                case 134: shift = 224; break;
                case 135: shift = 31; break;
                case 136: shift = 163; break;
                case 137: shift = 146; break;
                case 138: shift = 165; break;
                case 139: shift = 26; break;
                case 140: shift = 45; break;
                case 141: shift = 37; break;
                case 142: shift = 221; break;
                case 143: shift = 67; break;
                case 144: shift = 100; break;
                case 145: shift = 195; break;
                case 146: shift = 246; break;
                case 147: shift = 185; break;
                case 148: shift = 215; break;
                case 149: shift = 222; break;
                case 150: shift = 190; break;
                case 151: shift = 0; break;
                case 152: shift = 234; break;
                case 153: shift = 47; break;
                case 154: shift = 23; break;
                case 155: shift = 18; break;
                case 156: shift = 99; break;
                case 157: shift = 247; break;
                case 158: shift = 79; break;
                case 159: shift = 213; break;
                case 160: shift = 70; break;
                case 161: shift = 200; break;
                case 162: shift = 101; break;
                case 163: shift = 223; break;
                case 164: shift = 158; break;
                case 165: shift = 161; break;
                case 166: shift = 24; break;
                case 167: shift = 150; break;
                case 168: shift = 44; break;
                case 169: shift = 132; break;
                case 170: shift = 2; break;
                case 171: shift = 13; break;
                case 172: shift = 136; break;
                case 173: shift = 166; break;
                case 174: shift = 28; break;
                case 175: shift = 125; break;
                case 176: shift = 133; break;
                case 177: shift = 211; break;
                case 178: shift = 139; break;
                case 179: shift = 218; break;
                case 180: shift = 119; break;
                case 181: shift = 212; break;
                case 182: shift = 63; break;
                case 183: shift = 86; break;
                case 184: shift = 152; break;
                case 185: shift = 254; break;
                case 186: shift = 93; break;
                case 187: shift = 230; break;
                case 188: shift = 214; break;
                case 189: shift = 59; break;
                case 190: shift = 171; break;
                case 191: shift = 251; break;
                case 192: shift = 137; break;
                case 193: shift = 187; break;
                case 194: shift = 226; break;
                case 195: shift = 160; break;
                case 196: shift = 60; break;
                case 197: shift = 30; break;
                case 198: shift = 210; break;
                case 199: shift = 42; break;
                case 200: shift = 78; break;
                case 201: shift = 127; break;
                case 202: shift = 203; break;
                case 203: shift = 21; break;
                case 204: shift = 194; break;
                case 205: shift = 206; break;
                case 206: shift = 85; break;
                case 207: shift = 114; break;
                case 208: shift = 252; break;
                case 209: shift = 52; break;
                case 210: shift = 72; break;
                case 211: shift = 168; break;
                case 212: shift = 76; break;
                case 213: shift = 236; break;
                case 214: shift = 25; break;
                case 215: shift = 134; break;
                case 216: shift = 81; break;
                case 217: shift = 202; break;
                case 218: shift = 75; break;
                case 219: shift = 96; break;
                case 220: shift = 167; break;
                case 221: shift = 189; break;
                case 222: shift = 108; break;
                case 223: shift = 8; break;
                case 224: shift = 53; break;
                case 225: shift = 143; break;
                case 226: shift = 111; break;
                case 227: shift = 243; break;
                case 228: shift = 123; break;
                case 229: shift = 217; break;
                case 230: shift = 144; break;
                case 231: shift = 54; break;
                case 232: shift = 155; break;
                case 233: shift = 27; break;
                case 234: shift = 12; break;
                case 235: shift = 233; break;
                case 236: shift = 87; break;
                case 237: shift = 77; break;
                case 238: shift = 204; break;
                case 239: shift = 239; break;
                case 240: shift = 162; break;
                case 241: shift = 116; break;
                case 242: shift = 237; break;
                case 243: shift = 109; break;
                case 244: shift = 69; break;
                case 245: shift = 240; break;
                case 246: shift = 216; break;
                case 247: shift = 245; break;
                case 248: shift = 1; break;
                case 249: shift = 148; break;
                case 250: shift = 7; break;
                case 251: shift = 43; break;
                case 252: shift = 225; break;
                case 253: shift = 177; break;
                case 254: shift = 129; break;
                default: shift = 29; break;
            }
            // The low byte of salt ^ seed keys the even positions, and the second byte keys the
            // odd positions. Each byte has the shift subtracted and wraps into 0 to 255. For
            // example, mixed = 0x1234 with shift 64 gives evenKey = 52 - 64 + 256 = 244 and oddKey
            // = 18 - 64 + 256 = 210.
            int mixed = salt ^ seed;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int n = 0; n < chars.length; n++) {
                if (n % 2 == 0) {
                    chars[n] = (char) (chars[n] ^ evenKey);
                    // After each character, its key is rotated right by 3 within 8 bits and XORed
                    // with the decoded character. Each output therefore depends on all earlier
                    // characters of the same parity, and decoding must start at position 0. For
                    // example, a key of 1 rotates to 32 before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
                } else {
                    chars[n] = (char) (chars[n] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
                }
            }
            // The decoded string is interned and stored, so later calls for the same slot return
            // that cached instance without decoding again.
            d_2[index] = new String(chars).intern();
        }
        return d_2[index];
    }

    /**
     * Java erases the unchecked cast to T, so the original throwable is thrown as it is, without
     * wrapping. The RuntimeException return type lets callers write throw rethrow$(...) so the
     * compiler sees every path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
