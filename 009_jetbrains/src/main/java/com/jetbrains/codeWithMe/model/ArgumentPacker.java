/*
 * Keeps a table of encoded entries, decodes them on demand into strings, and turns decoded entries
 * into reflective Method and Field handles that are cached in place of the encoded data. The
 * static block cuts encodedNames out of the packed text and allocates the three parallel
 * 4517-entry arrays. Only then does it run fillSlots, which uses the int-keyed decoder to put
 * decoded strings into slots 2262 to 4516. resolveMethod and resolveField call the long-keyed
 * decoder: it picks a slot from the high bits of its mixed arguments, decodes that slot's string
 * into names once, and returns the index. The rest of the class is a set of pack overloads that
 * box their arguments, in order, into a new Object array.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Static helpers that box mixed primitive and object arguments into Object arrays, plus a lookup
 * that turns an index and key pair into a cached String.
 */
// Overloads that pack their arguments into a new Object array, one overload per argument shape.
public class ArgumentPacker {
    /**
     * Per-index cache shared by the static block and both resolvers. After initialization an entry
     * holds an encoded String, or null where nothing wrote it; resolveMethod and resolveField
     * later replace the entry with the Method or Field they looked up. The long-keyed decoder
     * decodes an entry only while it is still a String.
     */
    private static final Object[] slots;
    /**
     * Decoded text, parallel to slots by index. A non-null entry tells the long-keyed decoder that
     * the slot is already done. The resolvers split an entry on single spaces into a class name, a
     * member name and, for methods, parameter type names.
     */
    private static final String[] names;
    /**
     * Raw entries cut from the packed text, read by the int-keyed decoder. The low byte of an
     * entry's first char also selects that decoder's base value.
     */
    private static final String[] encodedNames;
    /**
     * Memo for the int-keyed decoder, indexed like encodedNames. A null entry means not yet
     * decoded, so one thread computes each index only once.
     */
    private static final String[] decodedStrings;

    // Splits the packed table into its length-prefixed entries, then fills the slots from them.
    static {
        String packed = "";
        int packedLength = "".length();
        // The capacity of 4517 matches the three arrays allocated below, so a packed text with
        // more than 4517 records would overflow this table with ArrayIndexOutOfBoundsException.
        String[] table = new String[4517];
        int count = 0;
        int position = 0;
        // Each record is one length char followed by that many chars. With a length char of 3 at
        // position 0, the entry is chars 1 to 3 and the next length char is read at position 4.
        // The loop reads a record before it tests the bound, and a length that runs past the end
        // makes substring throw StringIndexOutOfBoundsException.
        do {
            char chunkLength = packed.charAt(position++);
            table[count++] = packed.substring(position, position + chunkLength);
            position += chunkLength;
        } while (position < packedLength);
        // encodedNames and decodedStrings must be assigned before fillSlots runs, because the
        // int-keyed decoder it calls reads both of them; slots must exist too, because fillSlots
        // writes into it.
        encodedNames = table;
        decodedStrings = new String[4517];
        names = new String[4517];
        slots = new Object[4517];
        // Runs last in the static block. An exception thrown while decoding escapes as
        // ExceptionInInitializerError and leaves the class unusable, so later uses of it throw
        // NoClassDefFoundError.
        fillSlots();
    }

    // Resolves the method that the entry selected by id and key names, and keeps it in that slot.
    public static Method resolveMethod(long id, long key) {
        // Passing two longs selects the long-keyed decoder. It returns the slot index and fills
        // names[i] when the slot still held its encoded String.
        int i = decodeString(id, key);
        // Only a cached Method skips the lookup. Any other content, such as the encoded String or
        // a Field that resolveField stored for the same index, leads to a fresh lookup that
        // overwrites the slot.
        if (!(slots[i] instanceof Method)) {
            // The entry is expected to hold a class name, a method name and then zero or more
            // parameter type names, separated by single spaces. For example, "pkg.Holder run int
            // java.lang.String" yields the types int.class and String.class and looks up
            // Holder.run(int, String).
            String[] parts = names[i].split(" ");
            try {
                // The array has parts.length - 2 parameter types. Three parts give one type, and
                // two parts give an empty array, which means a method without arguments. A single
                // part gives a size of -1 and NegativeArraySizeException, which the catch below
                // does not handle.
                Class<?>[] types = new Class<?>[parts.length - 2];
                for (int j = 0; j < types.length; j++) {
                    // Type names start at the third part, so parameter j reads parts[j + 2];
                    // typeOf handles primitive keywords that Class.forName cannot load.
                    types[j] = typeOf(parts[j + 2]);
                }
                // Class.forName loads and initializes the named class with this class's loader.
                // getDeclaredMethod finds only methods declared directly on that class, including
                // private ones, not inherited ones.
                Method method = Class.forName(parts[0]).getDeclaredMethod(parts[1], types);
                // Lets later invoke calls reach non-public methods. Where module rules forbid
                // access, this throws an unchecked exception, which the
                // ReflectiveOperationException catch does not handle.
                method.setAccessible(true);
                // The slot is overwritten without locking, so two threads resolving the same index
                // at once may each look it up and store equivalent Method objects.
                slots[i] = method;
            } catch (ReflectiveOperationException e) {
                // ClassNotFoundException and NoSuchMethodException become NoSuchMethodError
                // carrying the decoded entry text, so callers see an unchecked linkage error
                // instead of a checked exception.
                throw new NoSuchMethodError(names[i]);
            }
        }
        // The cast holds because the branch above either found a Method already in the slot or
        // stored one.
        return (Method) slots[i];
    }

    // Resolves the field that the entry selected by id and key names, and keeps it in that slot.
    public static Field resolveField(long id, long key) {
        // Same indexing as in resolveMethod: the two long arguments select the slot and make sure
        // its text is decoded into names.
        int i = decodeString(id, key);
        // Only a cached Field is reused. A Method stored at this index by resolveMethod fails the
        // test and gets replaced by the Field lookup.
        if (!(slots[i] instanceof Field)) {
            // Only the first two parts, the class name and the field name, are read; any further
            // parts are ignored.
            String[] parts = names[i].split(" ");
            try {
                // getDeclaredField sees fields declared directly on the class, private ones
                // included, but not inherited fields. Class.forName initializes the class first,
                // so its static initializers run here on first use.
                Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                // Lets Field.get and Field.set reach non-public fields later. As with methods, a
                // module-restricted member raises an unchecked exception that the catch below does
                // not cover.
                field.setAccessible(true);
                slots[i] = field;
            } catch (ReflectiveOperationException e) {
                // A missing class or field surfaces as NoSuchFieldError, with the decoded entry as
                // its message.
                throw new NoSuchFieldError(names[i]);
            }
        }
        return (Field) slots[i];
    }

    /**
     * Maps the eight primitive keywords to their Class objects, because Class.forName cannot load
     * them. Every other name goes to Class.forName, so reference and array types must be binary
     * names such as java.lang.String or [I, and "void" ends in ClassNotFoundException.
     */
    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(name);
        }
    }

    /**
     * Zero-argument form: it builds a new empty array on each call, so callers may keep or fill
     * the result without affecting other callers.
     */
    public static Object[] pack() {
        return new Object[0];
    }

    // Fills the next range of the slots table with decoded strings.
    private static void fillSlots() {
        // Every call in this method passes int literals, so the int-keyed decoder is chosen. Its
        // index is the low 16 bits of the first argument XOR 0xffff9412. Here -25404 has 0x9CC4 in
        // its low half, and 0x9CC4 ^ 0x9412 = 0x08D6 = 2262, the same index as the slot written.
        slots[2262] = decodeString(-25404, 8618);
        // Only the low 16 bits of the second argument matter. 6457 is 0x1939, so the even-position
        // key starts from byte 57 and the odd-position key from byte 25, each reduced by the
        // entry's base modulo 256.
        slots[2263] = decodeString(-25403, 6457);
        // The string stored here is what the long-keyed decoder later reads back from the slot and
        // XORs a second time into names. Until a resolver replaces it, it is the slot's only
        // content.
        slots[2264] = decodeString(-25398, 4239);
        slots[2265] = decodeString(-25397, 30194);
        slots[2266] = decodeString(-25400, -8381);
        slots[2267] = decodeString(-25399, -2354);
        slots[2268] = decodeString(-25394, -23993);
        slots[2269] = decodeString(-25393, -24500);
        slots[2270] = decodeString(-25396, 19013);
        slots[2271] = decodeString(-25395, 20711);
        slots[2272] = decodeString(-25358, 19455);
        slots[2273] = decodeString(-25357, -2344);
        slots[2274] = decodeString(-25360, 7309);
        slots[2275] = decodeString(-25359, 1601);
        slots[2276] = decodeString(-25354, -13584);
        slots[2277] = decodeString(-25353, -32342);
        slots[2278] = decodeString(-25356, -18378);
        slots[2279] = decodeString(-25355, -22595);
        slots[2280] = decodeString(-25350, -29834);
        slots[2281] = decodeString(-25349, 22238);
        slots[2282] = decodeString(-25352, 13360);
        slots[2283] = decodeString(-25351, -4745);
        slots[2284] = decodeString(-25346, -22200);
        slots[2285] = decodeString(-25345, 27785);
        slots[2286] = decodeString(-25348, -1593);
        slots[2287] = decodeString(-25347, 22594);
        slots[2288] = decodeString(-25374, -8299);
        slots[2289] = decodeString(-25373, 1729);
        slots[2290] = decodeString(-25376, -17880);
        slots[2291] = decodeString(-25375, -15643);
        slots[2292] = decodeString(-25370, -12319);
        slots[2293] = decodeString(-25369, 17537);
        slots[2294] = decodeString(-25372, -29515);
        slots[2295] = decodeString(-25371, -19064);
        slots[2296] = decodeString(-25366, 13870);
        slots[2297] = decodeString(-25365, 1087);
        slots[2298] = decodeString(-25368, 26349);
        slots[2299] = decodeString(-25367, -5788);
        slots[2300] = decodeString(-25362, -5927);
        slots[2301] = decodeString(-25361, -8769);
        slots[2302] = decodeString(-25364, 782);
        slots[2303] = decodeString(-25363, 11592);
        slots[2304] = decodeString(-25326, -19034);
        slots[2305] = decodeString(-25325, 24991);
        slots[2306] = decodeString(-25328, 30622);
        slots[2307] = decodeString(-25327, 12224);
        slots[2308] = decodeString(-25322, 23064);
        slots[2309] = decodeString(-25321, 9892);
        slots[2310] = decodeString(-25324, 25278);
        // A small key such as 20 has a high byte of 0, so the odd-position key starts at 256 minus
        // the base, or at 0 when the base is 0.
        slots[2311] = decodeString(-25323, 20);
        slots[2312] = decodeString(-25318, 31565);
        slots[2313] = decodeString(-25317, -3683);
        slots[2314] = decodeString(-25320, 17538);
        slots[2315] = decodeString(-25319, -20477);
        slots[2316] = decodeString(-25314, -30607);
        slots[2317] = decodeString(-25313, 7421);
        slots[2318] = decodeString(-25316, 23802);
        slots[2319] = decodeString(-25315, -11506);
        slots[2320] = decodeString(-25342, 27887);
        slots[2321] = decodeString(-25341, -16488);
        slots[2322] = decodeString(-25344, 31325);
        slots[2323] = decodeString(-25343, -25049);
        slots[2324] = decodeString(-25338, 25259);
        slots[2325] = decodeString(-25337, -23374);
        slots[2326] = decodeString(-25340, -29131);
        slots[2327] = decodeString(-25339, 10584);
        slots[2328] = decodeString(-25334, 22740);
        slots[2329] = decodeString(-25333, 4169);
        slots[2330] = decodeString(-25336, 899);
        slots[2331] = decodeString(-25335, -15922);
        slots[2332] = decodeString(-25330, 28857);
        slots[2333] = decodeString(-25329, -8816);
        slots[2334] = decodeString(-25332, -29743);
        slots[2335] = decodeString(-25331, 4744);
        slots[2336] = decodeString(-25294, 4755);
        slots[2337] = decodeString(-25293, -24811);
        slots[2338] = decodeString(-25296, -1755);
        slots[2339] = decodeString(-25295, 12787);
        slots[2340] = decodeString(-25290, 24222);
        slots[2341] = decodeString(-25289, 9223);
        slots[2342] = decodeString(-25292, -31461);
        slots[2343] = decodeString(-25291, 30425);
        slots[2344] = decodeString(-25286, -23958);
        slots[2345] = decodeString(-25285, -26671);
        slots[2346] = decodeString(-25288, -31559);
        slots[2347] = decodeString(-25287, -27731);
        slots[2348] = decodeString(-25282, 17740);
        slots[2349] = decodeString(-25281, -14826);
        slots[2350] = decodeString(-25284, -21014);
        slots[2351] = decodeString(-25283, -27466);
        slots[2352] = decodeString(-25310, 28426);
        slots[2353] = decodeString(-25309, -2282);
        slots[2354] = decodeString(-25312, -22147);
        slots[2355] = decodeString(-25311, 31544);
        slots[2356] = decodeString(-25306, 9047);
        slots[2357] = decodeString(-25305, 15818);
        slots[2358] = decodeString(-25308, 4700);
        slots[2359] = decodeString(-25307, -30048);
        slots[2360] = decodeString(-25302, 1799);
        slots[2361] = decodeString(-25301, 12114);
        slots[2362] = decodeString(-25304, 15952);
        slots[2363] = decodeString(-25303, 25427);
        slots[2364] = decodeString(-25298, 18548);
        slots[2365] = decodeString(-25297, -12465);
        slots[2366] = decodeString(-25300, -10222);
        slots[2367] = decodeString(-25299, -9063);
        slots[2368] = decodeString(-25262, 27572);
        slots[2369] = decodeString(-25261, -5664);
        slots[2370] = decodeString(-25264, 25684);
        slots[2371] = decodeString(-25263, -21230);
        slots[2372] = decodeString(-25258, -22006);
        slots[2373] = decodeString(-25257, 5598);
        slots[2374] = decodeString(-25260, -6056);
        slots[2375] = decodeString(-25259, 23422);
        slots[2376] = decodeString(-25254, 31162);
        slots[2377] = decodeString(-25253, -4947);
        slots[2378] = decodeString(-25256, -29366);
        slots[2379] = decodeString(-25255, 19317);
        slots[2380] = decodeString(-25250, -1830);
        slots[2381] = decodeString(-25249, 12084);
        slots[2382] = decodeString(-25252, 18227);
        slots[2383] = decodeString(-25251, 28799);
        slots[2384] = decodeString(-25278, -4438);
        slots[2385] = decodeString(-25277, -19949);
        slots[2386] = decodeString(-25280, 27935);
        slots[2387] = decodeString(-25279, -30796);
        slots[2388] = decodeString(-25274, -24774);
        slots[2389] = decodeString(-25273, -27281);
        slots[2390] = decodeString(-25276, -9607);
        slots[2391] = decodeString(-25275, 15464);
        slots[2392] = decodeString(-25270, -927);
        slots[2393] = decodeString(-25269, -24182);
        slots[2394] = decodeString(-25272, 29258);
        slots[2395] = decodeString(-25271, -18200);
        slots[2396] = decodeString(-25266, -4992);
        slots[2397] = decodeString(-25265, 19175);
        slots[2398] = decodeString(-25268, 23849);
        slots[2399] = decodeString(-25267, -13070);
        slots[2400] = decodeString(-25230, 22188);
        slots[2401] = decodeString(-25229, -4751);
        slots[2402] = decodeString(-25232, -3563);
        slots[2403] = decodeString(-25231, 4028);
        slots[2404] = decodeString(-25226, -22815);
        slots[2405] = decodeString(-25225, -620);
        slots[2406] = decodeString(-25228, 31144);
        slots[2407] = decodeString(-25227, 15152);
        slots[2408] = decodeString(-25222, -17074);
        slots[2409] = decodeString(-25221, -6368);
        slots[2410] = decodeString(-25224, 8467);
        slots[2411] = decodeString(-25223, -31785);
        slots[2412] = decodeString(-25218, -18688);
        slots[2413] = decodeString(-25217, -19100);
        slots[2414] = decodeString(-25220, 14722);
        slots[2415] = decodeString(-25219, 15036);
        slots[2416] = decodeString(-25246, -19585);
        slots[2417] = decodeString(-25245, -26993);
        slots[2418] = decodeString(-25248, -27817);
        slots[2419] = decodeString(-25247, 8436);
        slots[2420] = decodeString(-25242, -23574);
        slots[2421] = decodeString(-25241, 29385);
        slots[2422] = decodeString(-25244, -15336);
        slots[2423] = decodeString(-25243, -3935);
        slots[2424] = decodeString(-25238, -23514);
        slots[2425] = decodeString(-25237, 22941);
        slots[2426] = decodeString(-25240, 21418);
        slots[2427] = decodeString(-25239, -6036);
        slots[2428] = decodeString(-25234, -5382);
        slots[2429] = decodeString(-25233, -7499);
        slots[2430] = decodeString(-25236, 26588);
        slots[2431] = decodeString(-25235, 7224);
        slots[2432] = decodeString(-25198, -15157);
        slots[2433] = decodeString(-25197, -6721);
        slots[2434] = decodeString(-25200, -14376);
        slots[2435] = decodeString(-25199, 31244);
        slots[2436] = decodeString(-25194, -13702);
        slots[2437] = decodeString(-25193, -904);
        slots[2438] = decodeString(-25196, -20131);
        slots[2439] = decodeString(-25195, 10642);
        slots[2440] = decodeString(-25190, -21239);
        slots[2441] = decodeString(-25189, 26962);
        slots[2442] = decodeString(-25192, 29243);
        slots[2443] = decodeString(-25191, -16335);
        slots[2444] = decodeString(-25186, -10896);
        slots[2445] = decodeString(-25185, 18266);
        slots[2446] = decodeString(-25188, 15665);
        slots[2447] = decodeString(-25187, -1901);
        slots[2448] = decodeString(-25214, -8350);
        slots[2449] = decodeString(-25213, 501);
        slots[2450] = decodeString(-25216, 4350);
        slots[2451] = decodeString(-25215, -4625);
        slots[2452] = decodeString(-25210, 28219);
        slots[2453] = decodeString(-25209, 27993);
        slots[2454] = decodeString(-25212, -16395);
        slots[2455] = decodeString(-25211, 25532);
        slots[2456] = decodeString(-25206, -20772);
        slots[2457] = decodeString(-25205, -10794);
        slots[2458] = decodeString(-25208, -8974);
        slots[2459] = decodeString(-25207, -4815);
        slots[2460] = decodeString(-25202, -16722);
        slots[2461] = decodeString(-25201, 22855);
        slots[2462] = decodeString(-25204, 25553);
        slots[2463] = decodeString(-25203, 29909);
        slots[2464] = decodeString(-25166, -26624);
        slots[2465] = decodeString(-25165, -7620);
        slots[2466] = decodeString(-25168, 21569);
        slots[2467] = decodeString(-25167, 19049);
        slots[2468] = decodeString(-25162, -32432);
        slots[2469] = decodeString(-25161, -17690);
        slots[2470] = decodeString(-25164, 31779);
        slots[2471] = decodeString(-25163, 7275);
        slots[2472] = decodeString(-25158, 6456);
        slots[2473] = decodeString(-25157, 7524);
        slots[2474] = decodeString(-25160, 30994);
        slots[2475] = decodeString(-25159, -27541);
        slots[2476] = decodeString(-25154, 21163);
        slots[2477] = decodeString(-25153, 23165);
        slots[2478] = decodeString(-25156, 17550);
        slots[2479] = decodeString(-25155, 27179);
        slots[2480] = decodeString(-25182, -21781);
        slots[2481] = decodeString(-25181, 24205);
        slots[2482] = decodeString(-25184, 12982);
        slots[2483] = decodeString(-25183, 6940);
        slots[2484] = decodeString(-25178, -12713);
        slots[2485] = decodeString(-25177, -1204);
        slots[2486] = decodeString(-25180, 12885);
        slots[2487] = decodeString(-25179, -16416);
        slots[2488] = decodeString(-25174, 821);
        slots[2489] = decodeString(-25173, 30197);
        slots[2490] = decodeString(-25176, -13203);
        slots[2491] = decodeString(-25175, 28628);
        slots[2492] = decodeString(-25170, 19879);
        slots[2493] = decodeString(-25169, -12783);
        slots[2494] = decodeString(-25172, 9220);
        slots[2495] = decodeString(-25171, -4852);
        slots[2496] = decodeString(-25134, 4205);
        slots[2497] = decodeString(-25133, 12258);
        slots[2498] = decodeString(-25136, 13141);
        slots[2499] = decodeString(-25135, -28893);
        slots[2500] = decodeString(-25130, -28735);
        slots[2501] = decodeString(-25129, 436);
        slots[2502] = decodeString(-25132, -31016);
        slots[2503] = decodeString(-25131, 12090);
        slots[2504] = decodeString(-25126, 20742);
        slots[2505] = decodeString(-25125, -19290);
        slots[2506] = decodeString(-25128, -2392);
        slots[2507] = decodeString(-25127, 27452);
        slots[2508] = decodeString(-25122, 12811);
        slots[2509] = decodeString(-25121, -16710);
        slots[2510] = decodeString(-25124, -10525);
        slots[2511] = decodeString(-25123, 29084);
        slots[2512] = decodeString(-25150, -10593);
        slots[2513] = decodeString(-25149, -11158);
        slots[2514] = decodeString(-25152, 10827);
        slots[2515] = decodeString(-25151, -9032);
        slots[2516] = decodeString(-25146, -2976);
        slots[2517] = decodeString(-25145, -22269);
        slots[2518] = decodeString(-25148, 20803);
        slots[2519] = decodeString(-25147, 21379);
        slots[2520] = decodeString(-25142, 8822);
        slots[2521] = decodeString(-25141, -4606);
        slots[2522] = decodeString(-25144, 15336);
        slots[2523] = decodeString(-25143, -11978);
        slots[2524] = decodeString(-25138, -19164);
        slots[2525] = decodeString(-25137, 32438);
        slots[2526] = decodeString(-25140, 14676);
        slots[2527] = decodeString(-25139, 10029);
        slots[2528] = decodeString(-25102, 243);
        slots[2529] = decodeString(-25101, 25071);
        slots[2530] = decodeString(-25104, 17904);
        slots[2531] = decodeString(-25103, 1719);
        slots[2532] = decodeString(-25098, -20212);
        slots[2533] = decodeString(-25097, 16250);
        slots[2534] = decodeString(-25100, -23214);
        slots[2535] = decodeString(-25099, 24668);
        slots[2536] = decodeString(-25094, 27705);
        slots[2537] = decodeString(-25093, -2687);
        slots[2538] = decodeString(-25096, 19763);
        slots[2539] = decodeString(-25095, 15960);
        slots[2540] = decodeString(-25090, 23601);
        slots[2541] = decodeString(-25089, -19289);
        slots[2542] = decodeString(-25092, 28816);
        slots[2543] = decodeString(-25091, 16581);
        slots[2544] = decodeString(-25118, -3863);
        slots[2545] = decodeString(-25117, 1852);
        slots[2546] = decodeString(-25120, -14281);
        slots[2547] = decodeString(-25119, 17753);
        slots[2548] = decodeString(-25114, 231);
        slots[2549] = decodeString(-25113, -23335);
        slots[2550] = decodeString(-25116, -10428);
        slots[2551] = decodeString(-25115, 28186);
        slots[2552] = decodeString(-25110, -28960);
        slots[2553] = decodeString(-25109, -3749);
        slots[2554] = decodeString(-25112, 14668);
        slots[2555] = decodeString(-25111, -17385);
        slots[2556] = decodeString(-25106, -26357);
        slots[2557] = decodeString(-25105, -32425);
        slots[2558] = decodeString(-25108, 14067);
        slots[2559] = decodeString(-25107, 29396);
        slots[2560] = decodeString(-25070, -15017);
        slots[2561] = decodeString(-25069, -2528);
        slots[2562] = decodeString(-25072, 31182);
        slots[2563] = decodeString(-25071, 2802);
        slots[2564] = decodeString(-25066, -25671);
        slots[2565] = decodeString(-25065, 466);
        slots[2566] = decodeString(-25068, -17473);
        slots[2567] = decodeString(-25067, 20499);
        slots[2568] = decodeString(-25062, 24535);
        slots[2569] = decodeString(-25061, 29470);
        slots[2570] = decodeString(-25064, -1767);
        slots[2571] = decodeString(-25063, 10625);
        slots[2572] = decodeString(-25058, 31635);
        slots[2573] = decodeString(-25057, 7612);
        slots[2574] = decodeString(-25060, -8947);
        slots[2575] = decodeString(-25059, 29943);
        slots[2576] = decodeString(-25086, -26572);
        slots[2577] = decodeString(-25085, -9398);
        slots[2578] = decodeString(-25088, 1281);
        slots[2579] = decodeString(-25087, 22189);
        slots[2580] = decodeString(-25082, 13303);
        slots[2581] = decodeString(-25081, 28464);
        slots[2582] = decodeString(-25084, -21528);
        slots[2583] = decodeString(-25083, -10905);
        slots[2584] = decodeString(-25078, 2288);
        slots[2585] = decodeString(-25077, 32631);
        slots[2586] = decodeString(-25080, -26999);
        slots[2587] = decodeString(-25079, -2355);
        slots[2588] = decodeString(-25074, -30875);
        slots[2589] = decodeString(-25073, -23578);
        slots[2590] = decodeString(-25076, -25725);
        slots[2591] = decodeString(-25075, 14446);
        slots[2592] = decodeString(-25038, -29992);
        slots[2593] = decodeString(-25037, -3060);
        slots[2594] = decodeString(-25040, -22066);
        slots[2595] = decodeString(-25039, 28932);
        slots[2596] = decodeString(-25034, 30579);
        slots[2597] = decodeString(-25033, 6990);
        slots[2598] = decodeString(-25036, 27074);
        slots[2599] = decodeString(-25035, -26552);
        slots[2600] = decodeString(-25030, 7096);
        slots[2601] = decodeString(-25029, -18576);
        slots[2602] = decodeString(-25032, 14386);
        slots[2603] = decodeString(-25031, -17333);
        slots[2604] = decodeString(-25026, 12364);
        slots[2605] = decodeString(-25025, 9990);
        slots[2606] = decodeString(-25028, -6839);
        slots[2607] = decodeString(-25027, 4237);
        slots[2608] = decodeString(-25054, -15909);
        slots[2609] = decodeString(-25053, 10063);
        slots[2610] = decodeString(-25056, -3587);
        slots[2611] = decodeString(-25055, -710);
        slots[2612] = decodeString(-25050, -27736);
        slots[2613] = decodeString(-25049, 12546);
        slots[2614] = decodeString(-25052, 7161);
        slots[2615] = decodeString(-25051, -1398);
        slots[2616] = decodeString(-25046, 18713);
        slots[2617] = decodeString(-25045, -19179);
        slots[2618] = decodeString(-25048, -29621);
        slots[2619] = decodeString(-25047, 18749);
        slots[2620] = decodeString(-25042, 16849);
        slots[2621] = decodeString(-25041, 18337);
        slots[2622] = decodeString(-25044, 21971);
        slots[2623] = decodeString(-25043, -30241);
        slots[2624] = decodeString(-25006, 1314);
        slots[2625] = decodeString(-25005, -32171);
        slots[2626] = decodeString(-25008, 14286);
        slots[2627] = decodeString(-25007, -6373);
        slots[2628] = decodeString(-25002, -30707);
        slots[2629] = decodeString(-25001, 666);
        slots[2630] = decodeString(-25004, 1761);
        slots[2631] = decodeString(-25003, -14131);
        slots[2632] = decodeString(-24998, -12973);
        slots[2633] = decodeString(-24997, -7471);
        slots[2634] = decodeString(-25000, 14457);
        slots[2635] = decodeString(-24999, 20206);
        slots[2636] = decodeString(-24994, 5565);
        slots[2637] = decodeString(-24993, -24959);
        slots[2638] = decodeString(-24996, 27264);
        slots[2639] = decodeString(-24995, 10545);
        slots[2640] = decodeString(-25022, -15864);
        slots[2641] = decodeString(-25021, -13909);
        slots[2642] = decodeString(-25024, -20197);
        slots[2643] = decodeString(-25023, -17478);
        slots[2644] = decodeString(-25018, -13621);
        slots[2645] = decodeString(-25017, -16078);
        slots[2646] = decodeString(-25020, -5260);
        slots[2647] = decodeString(-25019, 16154);
        slots[2648] = decodeString(-25014, 3017);
        slots[2649] = decodeString(-25013, 18470);
        slots[2650] = decodeString(-25016, -6866);
        slots[2651] = decodeString(-25015, 6993);
        slots[2652] = decodeString(-25010, -32408);
        slots[2653] = decodeString(-25009, 22912);
        slots[2654] = decodeString(-25012, 14190);
        slots[2655] = decodeString(-25011, -1421);
        slots[2656] = decodeString(-24974, 14675);
        slots[2657] = decodeString(-24973, -12478);
        slots[2658] = decodeString(-24976, 10011);
        slots[2659] = decodeString(-24975, 32553);
        slots[2660] = decodeString(-24970, 19716);
        slots[2661] = decodeString(-24969, 30963);
        slots[2662] = decodeString(-24972, 14987);
        slots[2663] = decodeString(-24971, -9668);
        slots[2664] = decodeString(-24966, 15762);
        slots[2665] = decodeString(-24965, 16746);
        slots[2666] = decodeString(-24968, 26357);
        slots[2667] = decodeString(-24967, 25379);
        slots[2668] = decodeString(-24962, -14530);
        slots[2669] = decodeString(-24961, 27304);
        slots[2670] = decodeString(-24964, -25056);
        slots[2671] = decodeString(-24963, 29975);
        slots[2672] = decodeString(-24990, -28107);
        slots[2673] = decodeString(-24989, 21221);
        slots[2674] = decodeString(-24992, -32134);
        slots[2675] = decodeString(-24991, -13629);
        slots[2676] = decodeString(-24986, -4930);
        slots[2677] = decodeString(-24985, -9718);
        slots[2678] = decodeString(-24988, -30768);
        slots[2679] = decodeString(-24987, 27318);
        slots[2680] = decodeString(-24982, 29199);
        slots[2681] = decodeString(-24981, 21233);
        slots[2682] = decodeString(-24984, 13029);
        slots[2683] = decodeString(-24983, 1611);
        slots[2684] = decodeString(-24978, 30239);
        slots[2685] = decodeString(-24977, -24450);
        slots[2686] = decodeString(-24980, 1629);
        slots[2687] = decodeString(-24979, -10052);
        slots[2688] = decodeString(-24942, -16357);
        slots[2689] = decodeString(-24941, -11862);
        slots[2690] = decodeString(-24944, -1874);
        slots[2691] = decodeString(-24943, 14127);
        slots[2692] = decodeString(-24938, 24613);
        slots[2693] = decodeString(-24937, -19036);
        slots[2694] = decodeString(-24940, 24317);
        slots[2695] = decodeString(-24939, -5033);
        slots[2696] = decodeString(-24934, 29402);
        slots[2697] = decodeString(-24933, 1374);
        slots[2698] = decodeString(-24936, -31125);
        slots[2699] = decodeString(-24935, -8299);
        slots[2700] = decodeString(-24930, 8068);
        slots[2701] = decodeString(-24929, -21469);
        slots[2702] = decodeString(-24932, 20383);
        slots[2703] = decodeString(-24931, 21095);
        slots[2704] = decodeString(-24958, -14784);
        slots[2705] = decodeString(-24957, -26913);
        slots[2706] = decodeString(-24960, 16681);
        slots[2707] = decodeString(-24959, -7694);
        slots[2708] = decodeString(-24954, 30756);
        slots[2709] = decodeString(-24953, -29911);
        slots[2710] = decodeString(-24956, 29790);
        slots[2711] = decodeString(-24955, -19160);
        slots[2712] = decodeString(-24950, 32525);
        slots[2713] = decodeString(-24949, 14764);
        slots[2714] = decodeString(-24952, -3755);
        slots[2715] = decodeString(-24951, 19702);
        slots[2716] = decodeString(-24946, -11390);
        slots[2717] = decodeString(-24945, -22750);
        slots[2718] = decodeString(-24948, 875);
        slots[2719] = decodeString(-24947, -22400);
        slots[2720] = decodeString(-24910, 22629);
        slots[2721] = decodeString(-24909, -18372);
        slots[2722] = decodeString(-24912, 10090);
        slots[2723] = decodeString(-24911, -10645);
        slots[2724] = decodeString(-24906, 8311);
        slots[2725] = decodeString(-24905, 13533);
        slots[2726] = decodeString(-24908, 16084);
        slots[2727] = decodeString(-24907, -16677);
        slots[2728] = decodeString(-24902, 644);
        slots[2729] = decodeString(-24901, -14097);
        slots[2730] = decodeString(-24904, -29360);
        slots[2731] = decodeString(-24903, 16369);
        slots[2732] = decodeString(-24898, -31126);
        slots[2733] = decodeString(-24897, 24612);
        slots[2734] = decodeString(-24900, 770);
        slots[2735] = decodeString(-24899, -15292);
        slots[2736] = decodeString(-24926, 26365);
        slots[2737] = decodeString(-24925, -28918);
        slots[2738] = decodeString(-24928, -18999);
        slots[2739] = decodeString(-24927, 10623);
        slots[2740] = decodeString(-24922, 32748);
        slots[2741] = decodeString(-24921, -28798);
        slots[2742] = decodeString(-24924, -26772);
        slots[2743] = decodeString(-24923, -10842);
        slots[2744] = decodeString(-24918, 7909);
        slots[2745] = decodeString(-24917, -6799);
        slots[2746] = decodeString(-24920, 11713);
        slots[2747] = decodeString(-24919, 31812);
        slots[2748] = decodeString(-24914, 14200);
        slots[2749] = decodeString(-24913, 16917);
        slots[2750] = decodeString(-24916, -19531);
        slots[2751] = decodeString(-24915, 20730);
        slots[2752] = decodeString(-24878, 21201);
        slots[2753] = decodeString(-24877, 16615);
        slots[2754] = decodeString(-24880, -29262);
        slots[2755] = decodeString(-24879, -13665);
        slots[2756] = decodeString(-24874, 18080);
        slots[2757] = decodeString(-24873, 32079);
        slots[2758] = decodeString(-24876, 11789);
        slots[2759] = decodeString(-24875, 13069);
        slots[2760] = decodeString(-24870, 7994);
        slots[2761] = decodeString(-24869, -15388);
        slots[2762] = decodeString(-24872, -21658);
        slots[2763] = decodeString(-24871, 4978);
        slots[2764] = decodeString(-24866, -12891);
        slots[2765] = decodeString(-24865, -9172);
        slots[2766] = decodeString(-24868, -15222);
        slots[2767] = decodeString(-24867, -9844);
        slots[2768] = decodeString(-24894, 24792);
        slots[2769] = decodeString(-24893, 30654);
        slots[2770] = decodeString(-24896, 32344);
        slots[2771] = decodeString(-24895, 11744);
        slots[2772] = decodeString(-24890, 23327);
        slots[2773] = decodeString(-24889, 27922);
        slots[2774] = decodeString(-24892, 8968);
        slots[2775] = decodeString(-24891, 16333);
        slots[2776] = decodeString(-24886, -14759);
        slots[2777] = decodeString(-24885, -31535);
        slots[2778] = decodeString(-24888, -21385);
        slots[2779] = decodeString(-24887, 7919);
        slots[2780] = decodeString(-24882, -23135);
        slots[2781] = decodeString(-24881, 10850);
        slots[2782] = decodeString(-24884, 31252);
        slots[2783] = decodeString(-24883, 20560);
        slots[2784] = decodeString(-24846, -10580);
        slots[2785] = decodeString(-24845, 15596);
        slots[2786] = decodeString(-24848, -1937);
        slots[2787] = decodeString(-24847, 5519);
        slots[2788] = decodeString(-24842, -9383);
        slots[2789] = decodeString(-24841, -1025);
        slots[2790] = decodeString(-24844, -14977);
        slots[2791] = decodeString(-24843, -27952);
        slots[2792] = decodeString(-24838, 16621);
        slots[2793] = decodeString(-24837, 16197);
        slots[2794] = decodeString(-24840, 9171);
        slots[2795] = decodeString(-24839, 10280);
        slots[2796] = decodeString(-24834, 2865);
        slots[2797] = decodeString(-24833, 20696);
        slots[2798] = decodeString(-24836, -17985);
        slots[2799] = decodeString(-24835, -27218);
        slots[2800] = decodeString(-24862, -26761);
        slots[2801] = decodeString(-24861, 26402);
        slots[2802] = decodeString(-24864, 1970);
        slots[2803] = decodeString(-24863, 15621);
        slots[2804] = decodeString(-24858, 15891);
        slots[2805] = decodeString(-24857, 2184);
        slots[2806] = decodeString(-24860, -1748);
        slots[2807] = decodeString(-24859, -7459);
        slots[2808] = decodeString(-24854, -7612);
        slots[2809] = decodeString(-24853, 3988);
        slots[2810] = decodeString(-24856, -21433);
        slots[2811] = decodeString(-24855, -1679);
        slots[2812] = decodeString(-24850, 4694);
        slots[2813] = decodeString(-24849, 6821);
        slots[2814] = decodeString(-24852, 5851);
        slots[2815] = decodeString(-24851, -21958);
        slots[2816] = decodeString(-24814, -6924);
        slots[2817] = decodeString(-24813, -7383);
        slots[2818] = decodeString(-24816, -27960);
        slots[2819] = decodeString(-24815, -16774);
        slots[2820] = decodeString(-24810, 10636);
        slots[2821] = decodeString(-24809, -23148);
        slots[2822] = decodeString(-24812, 26520);
        slots[2823] = decodeString(-24811, 6217);
        slots[2824] = decodeString(-24806, -11546);
        slots[2825] = decodeString(-24805, 27507);
        slots[2826] = decodeString(-24808, 2044);
        slots[2827] = decodeString(-24807, -1618);
        slots[2828] = decodeString(-24802, -30706);
        slots[2829] = decodeString(-24801, 16118);
        slots[2830] = decodeString(-24804, 24013);
        slots[2831] = decodeString(-24803, -20340);
        slots[2832] = decodeString(-24830, -29995);
        slots[2833] = decodeString(-24829, 28723);
        slots[2834] = decodeString(-24832, 21551);
        slots[2835] = decodeString(-24831, -16768);
        slots[2836] = decodeString(-24826, 23212);
        slots[2837] = decodeString(-24825, 5743);
        slots[2838] = decodeString(-24828, -30983);
        slots[2839] = decodeString(-24827, -29030);
        slots[2840] = decodeString(-24822, -24024);
        slots[2841] = decodeString(-24821, -9587);
        slots[2842] = decodeString(-24824, 31279);
        slots[2843] = decodeString(-24823, 22853);
        slots[2844] = decodeString(-24818, -16037);
        slots[2845] = decodeString(-24817, -5627);
        slots[2846] = decodeString(-24820, -29083);
        slots[2847] = decodeString(-24819, 29766);
        slots[2848] = decodeString(-24782, -3598);
        slots[2849] = decodeString(-24781, -18541);
        slots[2850] = decodeString(-24784, -11700);
        slots[2851] = decodeString(-24783, -16795);
        slots[2852] = decodeString(-24778, -24392);
        slots[2853] = decodeString(-24777, -25591);
        slots[2854] = decodeString(-24780, 31870);
        slots[2855] = decodeString(-24779, 18700);
        slots[2856] = decodeString(-24774, 4817);
        slots[2857] = decodeString(-24773, -23004);
        slots[2858] = decodeString(-24776, -6730);
        slots[2859] = decodeString(-24775, -4368);
        slots[2860] = decodeString(-24770, -24070);
        slots[2861] = decodeString(-24769, 2414);
        slots[2862] = decodeString(-24772, 32160);
        slots[2863] = decodeString(-24771, -1250);
        slots[2864] = decodeString(-24798, 13970);
        slots[2865] = decodeString(-24797, -17432);
        slots[2866] = decodeString(-24800, 6007);
        slots[2867] = decodeString(-24799, 12104);
        slots[2868] = decodeString(-24794, 3237);
        slots[2869] = decodeString(-24793, 31248);
        slots[2870] = decodeString(-24796, -21232);
        slots[2871] = decodeString(-24795, 13024);
        slots[2872] = decodeString(-24790, 2538);
        slots[2873] = decodeString(-24789, -28984);
        slots[2874] = decodeString(-24792, 17446);
        slots[2875] = decodeString(-24791, 8975);
        slots[2876] = decodeString(-24786, -24430);
        slots[2877] = decodeString(-24785, -11441);
        slots[2878] = decodeString(-24788, 24042);
        slots[2879] = decodeString(-24787, -1387);
        slots[2880] = decodeString(-24750, 32189);
        slots[2881] = decodeString(-24749, -9227);
        slots[2882] = decodeString(-24752, 21270);
        slots[2883] = decodeString(-24751, -29207);
        slots[2884] = decodeString(-24746, 31296);
        slots[2885] = decodeString(-24745, 10693);
        slots[2886] = decodeString(-24748, 30194);
        slots[2887] = decodeString(-24747, -2274);
        slots[2888] = decodeString(-24742, -28544);
        slots[2889] = decodeString(-24741, -10372);
        slots[2890] = decodeString(-24744, -4101);
        slots[2891] = decodeString(-24743, 22969);
        slots[2892] = decodeString(-24738, -20692);
        slots[2893] = decodeString(-24737, 24333);
        slots[2894] = decodeString(-24740, 15386);
        slots[2895] = decodeString(-24739, 8527);
        slots[2896] = decodeString(-24766, 28105);
        slots[2897] = decodeString(-24765, 1192);
        slots[2898] = decodeString(-24768, 12220);
        slots[2899] = decodeString(-24767, 7046);
        slots[2900] = decodeString(-24762, 17403);
        slots[2901] = decodeString(-24761, -30364);
        slots[2902] = decodeString(-24764, -5614);
        slots[2903] = decodeString(-24763, 17037);
        slots[2904] = decodeString(-24758, -5243);
        slots[2905] = decodeString(-24757, -3181);
        slots[2906] = decodeString(-24760, -30831);
        slots[2907] = decodeString(-24759, 18458);
        slots[2908] = decodeString(-24754, 2319);
        slots[2909] = decodeString(-24753, 24524);
        slots[2910] = decodeString(-24756, -2147);
        slots[2911] = decodeString(-24755, -3371);
        slots[2912] = decodeString(-24718, -15904);
        slots[2913] = decodeString(-24717, 28378);
        slots[2914] = decodeString(-24720, -15109);
        slots[2915] = decodeString(-24719, 26568);
        slots[2916] = decodeString(-24714, -29765);
        slots[2917] = decodeString(-24713, 16198);
        slots[2918] = decodeString(-24716, 30702);
        slots[2919] = decodeString(-24715, -21184);
        slots[2920] = decodeString(-24710, 19247);
        slots[2921] = decodeString(-24709, -4786);
        slots[2922] = decodeString(-24712, 15534);
        slots[2923] = decodeString(-24711, -32691);
        slots[2924] = decodeString(-24706, -24644);
        slots[2925] = decodeString(-24705, 680);
        slots[2926] = decodeString(-24708, 14414);
        slots[2927] = decodeString(-24707, -5771);
        slots[2928] = decodeString(-24734, 6849);
        slots[2929] = decodeString(-24733, -22697);
        slots[2930] = decodeString(-24736, -3873);
        slots[2931] = decodeString(-24735, 12397);
        slots[2932] = decodeString(-24730, 25077);
        slots[2933] = decodeString(-24729, 19684);
        slots[2934] = decodeString(-24732, -17038);
        slots[2935] = decodeString(-24731, -7151);
        slots[2936] = decodeString(-24726, 1240);
        slots[2937] = decodeString(-24725, -8789);
        slots[2938] = decodeString(-24728, -14333);
        slots[2939] = decodeString(-24727, 10439);
        slots[2940] = decodeString(-24722, 4804);
        slots[2941] = decodeString(-24721, 10709);
        slots[2942] = decodeString(-24724, -25545);
        slots[2943] = decodeString(-24723, 30935);
        slots[2944] = decodeString(-24686, 24323);
        slots[2945] = decodeString(-24685, -15306);
        slots[2946] = decodeString(-24688, 24910);
        slots[2947] = decodeString(-24687, 11294);
        slots[2948] = decodeString(-24682, 8828);
        slots[2949] = decodeString(-24681, -5731);
        slots[2950] = decodeString(-24684, 9279);
        slots[2951] = decodeString(-24683, 23189);
        slots[2952] = decodeString(-24678, -4870);
        slots[2953] = decodeString(-24677, 10263);
        slots[2954] = decodeString(-24680, 87);
        slots[2955] = decodeString(-24679, 17815);
        slots[2956] = decodeString(-24674, -28895);
        slots[2957] = decodeString(-24673, -25780);
        slots[2958] = decodeString(-24676, 3639);
        slots[2959] = decodeString(-24675, 7012);
        slots[2960] = decodeString(-24702, -9470);
        slots[2961] = decodeString(-24701, 171);
        slots[2962] = decodeString(-24704, 27752);
        slots[2963] = decodeString(-24703, -12640);
        slots[2964] = decodeString(-24698, -24944);
        slots[2965] = decodeString(-24697, 15604);
        slots[2966] = decodeString(-24700, -20000);
        slots[2967] = decodeString(-24699, 2029);
        slots[2968] = decodeString(-24694, 9865);
        slots[2969] = decodeString(-24693, 24755);
        slots[2970] = decodeString(-24696, 3515);
        slots[2971] = decodeString(-24695, 20053);
        slots[2972] = decodeString(-24690, 11108);
        slots[2973] = decodeString(-24689, -5693);
        slots[2974] = decodeString(-24692, -23334);
        slots[2975] = decodeString(-24691, 21386);
        slots[2976] = decodeString(-24654, 21964);
        slots[2977] = decodeString(-24653, 3220);
        slots[2978] = decodeString(-24656, -24368);
        slots[2979] = decodeString(-24655, -6351);
        slots[2980] = decodeString(-24650, -16172);
        slots[2981] = decodeString(-24649, 21152);
        slots[2982] = decodeString(-24652, 11534);
        slots[2983] = decodeString(-24651, -32333);
        slots[2984] = decodeString(-24646, 1880);
        slots[2985] = decodeString(-24645, 28707);
        slots[2986] = decodeString(-24648, 20587);
        slots[2987] = decodeString(-24647, 30218);
        slots[2988] = decodeString(-24642, 23686);
        slots[2989] = decodeString(-24641, -26758);
        slots[2990] = decodeString(-24644, -18129);
        slots[2991] = decodeString(-24643, 29575);
        slots[2992] = decodeString(-24670, 11246);
        slots[2993] = decodeString(-24669, 29242);
        slots[2994] = decodeString(-24672, 26694);
        slots[2995] = decodeString(-24671, -15177);
        slots[2996] = decodeString(-24666, 17365);
        slots[2997] = decodeString(-24665, 3126);
        slots[2998] = decodeString(-24668, -27411);
        slots[2999] = decodeString(-24667, -21391);
        slots[3000] = decodeString(-24662, 27627);
        slots[3001] = decodeString(-24661, 8367);
        slots[3002] = decodeString(-24664, 25645);
        slots[3003] = decodeString(-24663, -11433);
        slots[3004] = decodeString(-24658, -2399);
        slots[3005] = decodeString(-24657, 13965);
        slots[3006] = decodeString(-24660, -19216);
        slots[3007] = decodeString(-24659, 433);
        slots[3008] = decodeString(-24622, -6202);
        slots[3009] = decodeString(-24621, 5192);
        slots[3010] = decodeString(-24624, 25637);
        slots[3011] = decodeString(-24623, -4384);
        slots[3012] = decodeString(-24618, -6282);
        slots[3013] = decodeString(-24617, 27301);
        slots[3014] = decodeString(-24620, -23277);
        slots[3015] = decodeString(-24619, -5045);
        slots[3016] = decodeString(-24614, -13581);
        slots[3017] = decodeString(-24613, -28299);
        slots[3018] = decodeString(-24616, -26815);
        slots[3019] = decodeString(-24615, 12176);
        slots[3020] = decodeString(-24610, -27750);
        slots[3021] = decodeString(-24609, -26123);
        slots[3022] = decodeString(-24612, -20675);
        slots[3023] = decodeString(-24611, -13252);
        slots[3024] = decodeString(-24638, 23351);
        slots[3025] = decodeString(-24637, -18237);
        slots[3026] = decodeString(-24640, 2637);
        slots[3027] = decodeString(-24639, 187);
        slots[3028] = decodeString(-24634, -7392);
        slots[3029] = decodeString(-24633, -14251);
        slots[3030] = decodeString(-24636, 18486);
        slots[3031] = decodeString(-24635, -18695);
        slots[3032] = decodeString(-24630, -8356);
        slots[3033] = decodeString(-24629, -20307);
        slots[3034] = decodeString(-24632, -214);
        slots[3035] = decodeString(-24631, -21752);
        slots[3036] = decodeString(-24626, -14857);
        slots[3037] = decodeString(-24625, -27733);
        slots[3038] = decodeString(-24628, 4123);
        slots[3039] = decodeString(-24627, -14947);
        slots[3040] = decodeString(-24590, -17558);
        slots[3041] = decodeString(-24589, 20739);
        slots[3042] = decodeString(-24592, 26502);
        slots[3043] = decodeString(-24591, 2585);
        slots[3044] = decodeString(-24586, 4363);
        slots[3045] = decodeString(-24585, 21771);
        slots[3046] = decodeString(-24588, -32526);
        slots[3047] = decodeString(-24587, 3184);
        slots[3048] = decodeString(-24582, -8243);
        slots[3049] = decodeString(-24581, -30244);
        slots[3050] = decodeString(-24584, -12062);
        slots[3051] = decodeString(-24583, 23192);
        slots[3052] = decodeString(-24578, 4867);
        slots[3053] = decodeString(-24577, -26564);
        slots[3054] = decodeString(-24580, 17558);
        slots[3055] = decodeString(-24579, -25470);
        slots[3056] = decodeString(-24606, 19714);
        slots[3057] = decodeString(-24605, -28459);
        slots[3058] = decodeString(-24608, -8465);
        slots[3059] = decodeString(-24607, -7606);
        slots[3060] = decodeString(-24602, -4395);
        slots[3061] = decodeString(-24601, -825);
        slots[3062] = decodeString(-24604, -31854);
        slots[3063] = decodeString(-24603, -27650);
        slots[3064] = decodeString(-24598, 18375);
        slots[3065] = decodeString(-24597, 26072);
        slots[3066] = decodeString(-24600, 30751);
        slots[3067] = decodeString(-24599, 5576);
        slots[3068] = decodeString(-24594, 13980);
        slots[3069] = decodeString(-24593, -20418);
        slots[3070] = decodeString(-24596, 9071);
        slots[3071] = decodeString(-24595, -9449);
        // The first arguments jump here but still track the slot: -26606 has 0x9812 in its low
        // half, and 0x9812 ^ 0x9412 = 0x0C00 = 3072.
        slots[3072] = decodeString(-26606, 21652);
        slots[3073] = decodeString(-26605, -16598);
        slots[3074] = decodeString(-26608, 24879);
        slots[3075] = decodeString(-26607, 10961);
        slots[3076] = decodeString(-26602, 14656);
        slots[3077] = decodeString(-26601, 16445);
        slots[3078] = decodeString(-26604, 32534);
        slots[3079] = decodeString(-26603, 21731);
        slots[3080] = decodeString(-26598, 8221);
        slots[3081] = decodeString(-26597, 4658);
        slots[3082] = decodeString(-26600, -8751);
        slots[3083] = decodeString(-26599, -28288);
        slots[3084] = decodeString(-26594, -12557);
        slots[3085] = decodeString(-26593, 9515);
        slots[3086] = decodeString(-26596, -17200);
        slots[3087] = decodeString(-26595, -11525);
        slots[3088] = decodeString(-26622, 13102);
        slots[3089] = decodeString(-26621, -4350);
        slots[3090] = decodeString(-26624, -15629);
        slots[3091] = decodeString(-26623, -3820);
        slots[3092] = decodeString(-26618, 27939);
        slots[3093] = decodeString(-26617, 8401);
        slots[3094] = decodeString(-26620, 15841);
        slots[3095] = decodeString(-26619, 9838);
        slots[3096] = decodeString(-26614, -12548);
        slots[3097] = decodeString(-26613, -8908);
        slots[3098] = decodeString(-26616, -28447);
        slots[3099] = decodeString(-26615, 10688);
        slots[3100] = decodeString(-26610, 22525);
        slots[3101] = decodeString(-26609, 24027);
        slots[3102] = decodeString(-26612, 15565);
        slots[3103] = decodeString(-26611, 14008);
        slots[3104] = decodeString(-26574, 9610);
        slots[3105] = decodeString(-26573, 26838);
        slots[3106] = decodeString(-26576, 7348);
        slots[3107] = decodeString(-26575, -22621);
        slots[3108] = decodeString(-26570, 14802);
        slots[3109] = decodeString(-26569, 12930);
        slots[3110] = decodeString(-26572, -26898);
        slots[3111] = decodeString(-26571, -27299);
        slots[3112] = decodeString(-26566, -30084);
        slots[3113] = decodeString(-26565, -20939);
        slots[3114] = decodeString(-26568, 1050);
        slots[3115] = decodeString(-26567, 25711);
        slots[3116] = decodeString(-26562, 20615);
        slots[3117] = decodeString(-26561, -23397);
        slots[3118] = decodeString(-26564, 16650);
        slots[3119] = decodeString(-26563, -32312);
        slots[3120] = decodeString(-26590, 21369);
        slots[3121] = decodeString(-26589, 31830);
        slots[3122] = decodeString(-26592, -1445);
        slots[3123] = decodeString(-26591, -4156);
        slots[3124] = decodeString(-26586, -17964);
        slots[3125] = decodeString(-26585, 17871);
        slots[3126] = decodeString(-26588, 7645);
        slots[3127] = decodeString(-26587, -18415);
        slots[3128] = decodeString(-26582, 7813);
        slots[3129] = decodeString(-26581, -16487);
        slots[3130] = decodeString(-26584, -11693);
        slots[3131] = decodeString(-26583, -4620);
        slots[3132] = decodeString(-26578, -30736);
        slots[3133] = decodeString(-26577, -26252);
        slots[3134] = decodeString(-26580, 21573);
        slots[3135] = decodeString(-26579, -15893);
        slots[3136] = decodeString(-26542, 30166);
        slots[3137] = decodeString(-26541, 4359);
        slots[3138] = decodeString(-26544, -19838);
        slots[3139] = decodeString(-26543, -21639);
        slots[3140] = decodeString(-26538, 20107);
        slots[3141] = decodeString(-26537, -26422);
        slots[3142] = decodeString(-26540, -3605);
        slots[3143] = decodeString(-26539, 18368);
        slots[3144] = decodeString(-26534, -8255);
        slots[3145] = decodeString(-26533, 3991);
        slots[3146] = decodeString(-26536, -21623);
        slots[3147] = decodeString(-26535, 2189);
        slots[3148] = decodeString(-26530, -18284);
        slots[3149] = decodeString(-26529, -5294);
        slots[3150] = decodeString(-26532, -28239);
        slots[3151] = decodeString(-26531, -8263);
        slots[3152] = decodeString(-26558, -15684);
        slots[3153] = decodeString(-26557, -8284);
        slots[3154] = decodeString(-26560, -9021);
        slots[3155] = decodeString(-26559, 31330);
        slots[3156] = decodeString(-26554, -17238);
        slots[3157] = decodeString(-26553, -27561);
        slots[3158] = decodeString(-26556, -10528);
        slots[3159] = decodeString(-26555, 31079);
        slots[3160] = decodeString(-26550, -14140);
        slots[3161] = decodeString(-26549, 66);
        slots[3162] = decodeString(-26552, 212);
        slots[3163] = decodeString(-26551, -1019);
        slots[3164] = decodeString(-26546, 21741);
        slots[3165] = decodeString(-26545, 23816);
        slots[3166] = decodeString(-26548, 9446);
        slots[3167] = decodeString(-26547, -12032);
        slots[3168] = decodeString(-26510, -3127);
        slots[3169] = decodeString(-26509, -18536);
        slots[3170] = decodeString(-26512, 29717);
        slots[3171] = decodeString(-26511, 29982);
        slots[3172] = decodeString(-26506, 27711);
        slots[3173] = decodeString(-26505, 872);
        slots[3174] = decodeString(-26508, -23290);
        slots[3175] = decodeString(-26507, 27369);
        slots[3176] = decodeString(-26502, -31224);
        slots[3177] = decodeString(-26501, -11128);
        slots[3178] = decodeString(-26504, 3828);
        slots[3179] = decodeString(-26503, -21022);
        slots[3180] = decodeString(-26498, 6107);
        slots[3181] = decodeString(-26497, -31834);
        slots[3182] = decodeString(-26500, 9947);
        slots[3183] = decodeString(-26499, 21374);
        slots[3184] = decodeString(-26526, -23392);
        slots[3185] = decodeString(-26525, 15614);
        slots[3186] = decodeString(-26528, -3767);
        slots[3187] = decodeString(-26527, 25218);
        slots[3188] = decodeString(-26522, 2436);
        slots[3189] = decodeString(-26521, 12213);
        slots[3190] = decodeString(-26524, -18218);
        slots[3191] = decodeString(-26523, 24845);
        slots[3192] = decodeString(-26518, -31518);
        slots[3193] = decodeString(-26517, -32100);
        slots[3194] = decodeString(-26520, 1340);
        slots[3195] = decodeString(-26519, 20484);
        slots[3196] = decodeString(-26514, 25152);
        slots[3197] = decodeString(-26513, 18981);
        slots[3198] = decodeString(-26516, 1325);
        slots[3199] = decodeString(-26515, -7008);
        slots[3200] = decodeString(-26478, -16767);
        slots[3201] = decodeString(-26477, 2354);
        slots[3202] = decodeString(-26480, -9435);
        slots[3203] = decodeString(-26479, 31410);
        slots[3204] = decodeString(-26474, -6659);
        slots[3205] = decodeString(-26473, 21616);
        slots[3206] = decodeString(-26476, -16967);
        slots[3207] = decodeString(-26475, -19766);
        slots[3208] = decodeString(-26470, 32749);
        slots[3209] = decodeString(-26469, 3567);
        slots[3210] = decodeString(-26472, -24818);
        slots[3211] = decodeString(-26471, 28898);
        slots[3212] = decodeString(-26466, -1950);
        slots[3213] = decodeString(-26465, -29468);
        slots[3214] = decodeString(-26468, 937);
        slots[3215] = decodeString(-26467, 24630);
        slots[3216] = decodeString(-26494, -29057);
        slots[3217] = decodeString(-26493, 29463);
        slots[3218] = decodeString(-26496, -7489);
        slots[3219] = decodeString(-26495, -31537);
        slots[3220] = decodeString(-26490, -3519);
        slots[3221] = decodeString(-26489, -3130);
        slots[3222] = decodeString(-26492, 15953);
        slots[3223] = decodeString(-26491, 28364);
        slots[3224] = decodeString(-26486, 14989);
        slots[3225] = decodeString(-26485, 32249);
        slots[3226] = decodeString(-26488, 5132);
        slots[3227] = decodeString(-26487, 14637);
        slots[3228] = decodeString(-26482, 22296);
        slots[3229] = decodeString(-26481, 24426);
        slots[3230] = decodeString(-26484, -28487);
        slots[3231] = decodeString(-26483, -19049);
        slots[3232] = decodeString(-26446, -21841);
        slots[3233] = decodeString(-26445, -21621);
        slots[3234] = decodeString(-26448, -10852);
        slots[3235] = decodeString(-26447, -24300);
        slots[3236] = decodeString(-26442, 5060);
        slots[3237] = decodeString(-26441, -2710);
        slots[3238] = decodeString(-26444, 11077);
        slots[3239] = decodeString(-26443, 23241);
        slots[3240] = decodeString(-26438, 16754);
        slots[3241] = decodeString(-26437, -12081);
        slots[3242] = decodeString(-26440, 5244);
        slots[3243] = decodeString(-26439, 11927);
        slots[3244] = decodeString(-26434, 17095);
        slots[3245] = decodeString(-26433, 27489);
        slots[3246] = decodeString(-26436, -9602);
        slots[3247] = decodeString(-26435, 32463);
        slots[3248] = decodeString(-26462, -23605);
        slots[3249] = decodeString(-26461, -28617);
        slots[3250] = decodeString(-26464, -2295);
        slots[3251] = decodeString(-26463, -82);
        slots[3252] = decodeString(-26458, -1517);
        slots[3253] = decodeString(-26457, 7196);
        slots[3254] = decodeString(-26460, 31519);
        slots[3255] = decodeString(-26459, -23288);
        slots[3256] = decodeString(-26454, -25624);
        slots[3257] = decodeString(-26453, 10463);
        slots[3258] = decodeString(-26456, 29172);
        slots[3259] = decodeString(-26455, 30746);
        slots[3260] = decodeString(-26450, 19794);
        slots[3261] = decodeString(-26449, -1689);
        slots[3262] = decodeString(-26452, -1984);
        slots[3263] = decodeString(-26451, 20658);
        slots[3264] = decodeString(-26414, 32689);
        slots[3265] = decodeString(-26413, -30211);
        slots[3266] = decodeString(-26416, 17499);
        slots[3267] = decodeString(-26415, -5727);
        slots[3268] = decodeString(-26410, -27960);
        slots[3269] = decodeString(-26409, 20209);
        slots[3270] = decodeString(-26412, -32305);
        slots[3271] = decodeString(-26411, 9306);
        slots[3272] = decodeString(-26406, 6559);
        slots[3273] = decodeString(-26405, -10537);
        slots[3274] = decodeString(-26408, -15808);
        slots[3275] = decodeString(-26407, -6423);
        slots[3276] = decodeString(-26402, -30060);
        // A negative key works on its 16-bit form: -20 is 0xFFEC, giving a low byte of 236 and a
        // high byte of 255 before the base is subtracted.
        slots[3277] = decodeString(-26401, -20);
        slots[3278] = decodeString(-26404, 3523);
        slots[3279] = decodeString(-26403, -25383);
        slots[3280] = decodeString(-26430, 6785);
        slots[3281] = decodeString(-26429, -22301);
        slots[3282] = decodeString(-26432, 5408);
        slots[3283] = decodeString(-26431, -29813);
        slots[3284] = decodeString(-26426, 2337);
        slots[3285] = decodeString(-26425, 16370);
        slots[3286] = decodeString(-26428, 1361);
        slots[3287] = decodeString(-26427, -361);
        slots[3288] = decodeString(-26422, 16667);
        slots[3289] = decodeString(-26421, -11481);
        slots[3290] = decodeString(-26424, 9843);
        slots[3291] = decodeString(-26423, 24522);
        slots[3292] = decodeString(-26418, -31173);
        slots[3293] = decodeString(-26417, -7854);
        slots[3294] = decodeString(-26420, -29463);
        slots[3295] = decodeString(-26419, -14253);
        slots[3296] = decodeString(-26382, 8985);
        slots[3297] = decodeString(-26381, -11239);
        slots[3298] = decodeString(-26384, 5918);
        slots[3299] = decodeString(-26383, 25012);
        slots[3300] = decodeString(-26378, 28890);
        slots[3301] = decodeString(-26377, -18229);
        slots[3302] = decodeString(-26380, 17248);
        slots[3303] = decodeString(-26379, -23957);
        slots[3304] = decodeString(-26374, 17580);
        slots[3305] = decodeString(-26373, 7329);
        slots[3306] = decodeString(-26376, -11235);
        slots[3307] = decodeString(-26375, 24748);
        slots[3308] = decodeString(-26370, -647);
        slots[3309] = decodeString(-26369, 18128);
        slots[3310] = decodeString(-26372, 22102);
        slots[3311] = decodeString(-26371, -21850);
        slots[3312] = decodeString(-26398, -19014);
        slots[3313] = decodeString(-26397, 23178);
        slots[3314] = decodeString(-26400, 8660);
        slots[3315] = decodeString(-26399, 26699);
        slots[3316] = decodeString(-26394, 4275);
        slots[3317] = decodeString(-26393, -23298);
        slots[3318] = decodeString(-26396, -5012);
        slots[3319] = decodeString(-26395, -13560);
        slots[3320] = decodeString(-26390, -8488);
        slots[3321] = decodeString(-26389, -30075);
        slots[3322] = decodeString(-26392, -19651);
        slots[3323] = decodeString(-26391, -30281);
        slots[3324] = decodeString(-26386, 550);
        slots[3325] = decodeString(-26385, -15171);
        slots[3326] = decodeString(-26388, -20135);
        slots[3327] = decodeString(-26387, 12254);
        slots[3328] = decodeString(-26350, 18570);
        slots[3329] = decodeString(-26349, -2297);
        slots[3330] = decodeString(-26352, 1493);
        slots[3331] = decodeString(-26351, 25369);
        slots[3332] = decodeString(-26346, -7113);
        slots[3333] = decodeString(-26345, 23529);
        slots[3334] = decodeString(-26348, 26157);
        slots[3335] = decodeString(-26347, -26924);
        slots[3336] = decodeString(-26342, -3319);
        slots[3337] = decodeString(-26341, -32315);
        slots[3338] = decodeString(-26344, 30583);
        slots[3339] = decodeString(-26343, 12207);
        slots[3340] = decodeString(-26338, 9447);
        slots[3341] = decodeString(-26337, 2845);
        slots[3342] = decodeString(-26340, 25639);
        slots[3343] = decodeString(-26339, -21476);
        slots[3344] = decodeString(-26366, 11794);
        slots[3345] = decodeString(-26365, 15358);
        slots[3346] = decodeString(-26368, 15285);
        slots[3347] = decodeString(-26367, 19135);
        slots[3348] = decodeString(-26362, -4814);
        slots[3349] = decodeString(-26361, 11177);
        slots[3350] = decodeString(-26364, 3162);
        slots[3351] = decodeString(-26363, -22261);
        slots[3352] = decodeString(-26358, -377);
        slots[3353] = decodeString(-26357, 17121);
        slots[3354] = decodeString(-26360, 8844);
        slots[3355] = decodeString(-26359, 24393);
        slots[3356] = decodeString(-26354, 6866);
        slots[3357] = decodeString(-26353, -26820);
        slots[3358] = decodeString(-26356, 23781);
        slots[3359] = decodeString(-26355, 14116);
        slots[3360] = decodeString(-26318, 31690);
        slots[3361] = decodeString(-26317, -30243);
        slots[3362] = decodeString(-26320, -23343);
        slots[3363] = decodeString(-26319, 9415);
        slots[3364] = decodeString(-26314, 30564);
        slots[3365] = decodeString(-26313, -17525);
        slots[3366] = decodeString(-26316, -30766);
        slots[3367] = decodeString(-26315, -15441);
        slots[3368] = decodeString(-26310, -5780);
        slots[3369] = decodeString(-26309, 29748);
        slots[3370] = decodeString(-26312, -27772);
        slots[3371] = decodeString(-26311, 493);
        slots[3372] = decodeString(-26306, -19852);
        slots[3373] = decodeString(-26305, -13219);
        slots[3374] = decodeString(-26308, 32545);
        slots[3375] = decodeString(-26307, -27818);
        slots[3376] = decodeString(-26334, -5623);
        slots[3377] = decodeString(-26333, -15531);
        slots[3378] = decodeString(-26336, -21436);
        slots[3379] = decodeString(-26335, 7510);
        slots[3380] = decodeString(-26330, 24811);
        slots[3381] = decodeString(-26329, -18071);
        slots[3382] = decodeString(-26332, -21893);
        slots[3383] = decodeString(-26331, 14658);
        slots[3384] = decodeString(-26326, 17529);
        slots[3385] = decodeString(-26325, 4293);
        slots[3386] = decodeString(-26328, -6519);
        slots[3387] = decodeString(-26327, 26964);
        slots[3388] = decodeString(-26322, 17985);
        slots[3389] = decodeString(-26321, -30827);
        slots[3390] = decodeString(-26324, -8187);
        slots[3391] = decodeString(-26323, 28131);
        slots[3392] = decodeString(-26286, -25492);
        slots[3393] = decodeString(-26285, 22808);
        slots[3394] = decodeString(-26288, 10577);
        slots[3395] = decodeString(-26287, -32738);
        slots[3396] = decodeString(-26282, 1175);
        slots[3397] = decodeString(-26281, 7984);
        slots[3398] = decodeString(-26284, -28217);
        slots[3399] = decodeString(-26283, -30587);
        slots[3400] = decodeString(-26278, 18986);
        slots[3401] = decodeString(-26277, -32669);
        slots[3402] = decodeString(-26280, 22515);
        slots[3403] = decodeString(-26279, 421);
        slots[3404] = decodeString(-26274, -20833);
        slots[3405] = decodeString(-26273, 9128);
        slots[3406] = decodeString(-26276, -17034);
        slots[3407] = decodeString(-26275, -1735);
        slots[3408] = decodeString(-26302, -48);
        slots[3409] = decodeString(-26301, -24820);
        slots[3410] = decodeString(-26304, 11916);
        slots[3411] = decodeString(-26303, -27999);
        slots[3412] = decodeString(-26298, -24183);
        slots[3413] = decodeString(-26297, -9857);
        slots[3414] = decodeString(-26300, 7597);
        slots[3415] = decodeString(-26299, -16149);
        slots[3416] = decodeString(-26294, 14010);
        slots[3417] = decodeString(-26293, -16383);
        slots[3418] = decodeString(-26296, 30578);
        slots[3419] = decodeString(-26295, 6676);
        slots[3420] = decodeString(-26290, -19094);
        slots[3421] = decodeString(-26289, -7950);
        slots[3422] = decodeString(-26292, 11334);
        slots[3423] = decodeString(-26291, -32161);
        slots[3424] = decodeString(-26254, 19323);
        slots[3425] = decodeString(-26253, 4495);
        slots[3426] = decodeString(-26256, -31122);
        slots[3427] = decodeString(-26255, 4720);
        slots[3428] = decodeString(-26250, -4812);
        slots[3429] = decodeString(-26249, 7829);
        slots[3430] = decodeString(-26252, 5557);
        slots[3431] = decodeString(-26251, 2052);
        slots[3432] = decodeString(-26246, -8741);
        slots[3433] = decodeString(-26245, -10124);
        slots[3434] = decodeString(-26248, 27929);
        slots[3435] = decodeString(-26247, 10845);
        slots[3436] = decodeString(-26242, -7980);
        slots[3437] = decodeString(-26241, 1206);
        slots[3438] = decodeString(-26244, -9306);
        slots[3439] = decodeString(-26243, -29781);
        slots[3440] = decodeString(-26270, -25765);
        slots[3441] = decodeString(-26269, 23191);
        slots[3442] = decodeString(-26272, 21196);
        slots[3443] = decodeString(-26271, 25735);
        slots[3444] = decodeString(-26266, -18878);
        slots[3445] = decodeString(-26265, -13332);
        slots[3446] = decodeString(-26268, -281);
        slots[3447] = decodeString(-26267, 2511);
        slots[3448] = decodeString(-26262, 25370);
        slots[3449] = decodeString(-26261, -1533);
        slots[3450] = decodeString(-26264, 5610);
        slots[3451] = decodeString(-26263, -28382);
        slots[3452] = decodeString(-26258, 2326);
        slots[3453] = decodeString(-26257, 23395);
        slots[3454] = decodeString(-26260, 10565);
        slots[3455] = decodeString(-26259, -6048);
        slots[3456] = decodeString(-26222, 17161);
        slots[3457] = decodeString(-26221, -16018);
        slots[3458] = decodeString(-26224, -27897);
        slots[3459] = decodeString(-26223, -25380);
        slots[3460] = decodeString(-26218, 25);
        slots[3461] = decodeString(-26217, -20649);
        slots[3462] = decodeString(-26220, -757);
        slots[3463] = decodeString(-26219, -21481);
        slots[3464] = decodeString(-26214, -23686);
        slots[3465] = decodeString(-26213, 388);
        slots[3466] = decodeString(-26216, -3060);
        slots[3467] = decodeString(-26215, 7016);
        slots[3468] = decodeString(-26210, 24726);
        slots[3469] = decodeString(-26209, 14095);
        slots[3470] = decodeString(-26212, 20920);
        slots[3471] = decodeString(-26211, -32288);
        slots[3472] = decodeString(-26238, -736);
        slots[3473] = decodeString(-26237, 14881);
        slots[3474] = decodeString(-26240, -8161);
        slots[3475] = decodeString(-26239, 9729);
        slots[3476] = decodeString(-26234, -25134);
        slots[3477] = decodeString(-26233, 28785);
        slots[3478] = decodeString(-26236, 5782);
        slots[3479] = decodeString(-26235, 5910);
        slots[3480] = decodeString(-26230, -23934);
        slots[3481] = decodeString(-26229, 9158);
        slots[3482] = decodeString(-26232, 3768);
        slots[3483] = decodeString(-26231, 30591);
        slots[3484] = decodeString(-26226, -8843);
        slots[3485] = decodeString(-26225, -20036);
        slots[3486] = decodeString(-26228, -6005);
        slots[3487] = decodeString(-26227, -28627);
        slots[3488] = decodeString(-26190, -21574);
        slots[3489] = decodeString(-26189, -18584);
        slots[3490] = decodeString(-26192, 25056);
        slots[3491] = decodeString(-26191, 1462);
        slots[3492] = decodeString(-26186, 6279);
        slots[3493] = decodeString(-26185, -7910);
        slots[3494] = decodeString(-26188, -32290);
        slots[3495] = decodeString(-26187, -19458);
        slots[3496] = decodeString(-26182, 7971);
        slots[3497] = decodeString(-26181, -3214);
        slots[3498] = decodeString(-26184, 6950);
        slots[3499] = decodeString(-26183, -20175);
        slots[3500] = decodeString(-26178, -5528);
        slots[3501] = decodeString(-26177, -19923);
        slots[3502] = decodeString(-26180, -16162);
        slots[3503] = decodeString(-26179, -13747);
        slots[3504] = decodeString(-26206, -10457);
        slots[3505] = decodeString(-26205, 12119);
        slots[3506] = decodeString(-26208, -8239);
        slots[3507] = decodeString(-26207, 14596);
        slots[3508] = decodeString(-26202, 16721);
        slots[3509] = decodeString(-26201, 314);
        slots[3510] = decodeString(-26204, 23297);
        slots[3511] = decodeString(-26203, 10059);
        slots[3512] = decodeString(-26198, -835);
        slots[3513] = decodeString(-26197, -21675);
        slots[3514] = decodeString(-26200, 30492);
        slots[3515] = decodeString(-26199, 28476);
        slots[3516] = decodeString(-26194, -16586);
        slots[3517] = decodeString(-26193, 15732);
        slots[3518] = decodeString(-26196, 10176);
        slots[3519] = decodeString(-26195, 26466);
        slots[3520] = decodeString(-26158, 3322);
        slots[3521] = decodeString(-26157, -19379);
        slots[3522] = decodeString(-26160, -12032);
        slots[3523] = decodeString(-26159, -4717);
        slots[3524] = decodeString(-26154, -19930);
        slots[3525] = decodeString(-26153, -18958);
        slots[3526] = decodeString(-26156, 19699);
        slots[3527] = decodeString(-26155, 32311);
        slots[3528] = decodeString(-26150, -16913);
        slots[3529] = decodeString(-26149, 19370);
        slots[3530] = decodeString(-26152, 22114);
        slots[3531] = decodeString(-26151, 22070);
        slots[3532] = decodeString(-26146, -3713);
        slots[3533] = decodeString(-26145, 1182);
        slots[3534] = decodeString(-26148, -1391);
        slots[3535] = decodeString(-26147, 31736);
        slots[3536] = decodeString(-26174, -7841);
        slots[3537] = decodeString(-26173, 16568);
        slots[3538] = decodeString(-26176, -4098);
        slots[3539] = decodeString(-26175, 4282);
        slots[3540] = decodeString(-26170, 10428);
        slots[3541] = decodeString(-26169, 3305);
        slots[3542] = decodeString(-26172, -28856);
        slots[3543] = decodeString(-26171, -10344);
        slots[3544] = decodeString(-26166, 6115);
        slots[3545] = decodeString(-26165, 7659);
        slots[3546] = decodeString(-26168, -20268);
        slots[3547] = decodeString(-26167, 17616);
        slots[3548] = decodeString(-26162, 23757);
        slots[3549] = decodeString(-26161, 10509);
        slots[3550] = decodeString(-26164, -12087);
        slots[3551] = decodeString(-26163, 10009);
        slots[3552] = decodeString(-26126, -31394);
        slots[3553] = decodeString(-26125, 2444);
        slots[3554] = decodeString(-26128, 28505);
        slots[3555] = decodeString(-26127, -30057);
        slots[3556] = decodeString(-26122, -14809);
        slots[3557] = decodeString(-26121, -11111);
        slots[3558] = decodeString(-26124, 5700);
        slots[3559] = decodeString(-26123, -29432);
        slots[3560] = decodeString(-26118, -1126);
        slots[3561] = decodeString(-26117, 27371);
        slots[3562] = decodeString(-26120, -23659);
        slots[3563] = decodeString(-26119, 19725);
        slots[3564] = decodeString(-26114, -17038);
        slots[3565] = decodeString(-26113, -26344);
        slots[3566] = decodeString(-26116, -5448);
        slots[3567] = decodeString(-26115, 7047);
        slots[3568] = decodeString(-26142, 15534);
        slots[3569] = decodeString(-26141, -11322);
        slots[3570] = decodeString(-26144, -22211);
        slots[3571] = decodeString(-26143, -17682);
        slots[3572] = decodeString(-26138, -21506);
        slots[3573] = decodeString(-26137, -12828);
        slots[3574] = decodeString(-26140, -6016);
        slots[3575] = decodeString(-26139, -17043);
        slots[3576] = decodeString(-26134, -1246);
        slots[3577] = decodeString(-26133, -6687);
        slots[3578] = decodeString(-26136, -28465);
        slots[3579] = decodeString(-26135, 23746);
        slots[3580] = decodeString(-26130, -8475);
        slots[3581] = decodeString(-26129, 19521);
        slots[3582] = decodeString(-26132, 20689);
        slots[3583] = decodeString(-26131, -16490);
        slots[3584] = decodeString(-26094, 14418);
        slots[3585] = decodeString(-26093, 8471);
        slots[3586] = decodeString(-26096, 14934);
        slots[3587] = decodeString(-26095, -4567);
        slots[3588] = decodeString(-26090, -18032);
        slots[3589] = decodeString(-26089, -4024);
        slots[3590] = decodeString(-26092, 3155);
        slots[3591] = decodeString(-26091, -20685);
        slots[3592] = decodeString(-26086, -26838);
        slots[3593] = decodeString(-26085, -20195);
        slots[3594] = decodeString(-26088, -8747);
        slots[3595] = decodeString(-26087, 32221);
        slots[3596] = decodeString(-26082, -8627);
        slots[3597] = decodeString(-26081, 23761);
        slots[3598] = decodeString(-26084, 12895);
        slots[3599] = decodeString(-26083, -10678);
        slots[3600] = decodeString(-26110, 27317);
        slots[3601] = decodeString(-26109, 21629);
        slots[3602] = decodeString(-26112, 13955);
        slots[3603] = decodeString(-26111, 29601);
        slots[3604] = decodeString(-26106, 9984);
        slots[3605] = decodeString(-26105, -23860);
        slots[3606] = decodeString(-26108, -16694);
        slots[3607] = decodeString(-26107, 15210);
        slots[3608] = decodeString(-26102, -23233);
        slots[3609] = decodeString(-26101, 29686);
        slots[3610] = decodeString(-26104, 29382);
        slots[3611] = decodeString(-26103, -4591);
        slots[3612] = decodeString(-26098, 24304);
        slots[3613] = decodeString(-26097, -18749);
        slots[3614] = decodeString(-26100, -5056);
        slots[3615] = decodeString(-26099, 14987);
        slots[3616] = decodeString(-26062, -31090);
        slots[3617] = decodeString(-26061, 14725);
        slots[3618] = decodeString(-26064, 12591);
        slots[3619] = decodeString(-26063, -25097);
        slots[3620] = decodeString(-26058, 14198);
        slots[3621] = decodeString(-26057, 8862);
        slots[3622] = decodeString(-26060, -447);
        slots[3623] = decodeString(-26059, -30943);
        slots[3624] = decodeString(-26054, 29512);
        slots[3625] = decodeString(-26053, -22494);
        slots[3626] = decodeString(-26056, -8802);
        slots[3627] = decodeString(-26055, -30178);
        slots[3628] = decodeString(-26050, 18497);
        slots[3629] = decodeString(-26049, -13744);
        slots[3630] = decodeString(-26052, 21521);
        slots[3631] = decodeString(-26051, -5510);
        slots[3632] = decodeString(-26078, -12809);
        slots[3633] = decodeString(-26077, -21318);
        slots[3634] = decodeString(-26080, 9789);
        slots[3635] = decodeString(-26079, -12264);
        slots[3636] = decodeString(-26074, 26085);
        slots[3637] = decodeString(-26073, -5785);
        slots[3638] = decodeString(-26076, 10318);
        slots[3639] = decodeString(-26075, -31379);
        slots[3640] = decodeString(-26070, 23528);
        slots[3641] = decodeString(-26069, -14859);
        slots[3642] = decodeString(-26072, 19932);
        slots[3643] = decodeString(-26071, 862);
        slots[3644] = decodeString(-26066, 22193);
        slots[3645] = decodeString(-26065, 16406);
        slots[3646] = decodeString(-26068, 2226);
        slots[3647] = decodeString(-26067, -26825);
        slots[3648] = decodeString(-26030, -24353);
        slots[3649] = decodeString(-26029, -13869);
        slots[3650] = decodeString(-26032, 29396);
        slots[3651] = decodeString(-26031, -25732);
        slots[3652] = decodeString(-26026, 4915);
        slots[3653] = decodeString(-26025, -3550);
        slots[3654] = decodeString(-26028, -30500);
        slots[3655] = decodeString(-26027, 11011);
        slots[3656] = decodeString(-26022, -8699);
        slots[3657] = decodeString(-26021, 19905);
        slots[3658] = decodeString(-26024, 6524);
        slots[3659] = decodeString(-26023, 26610);
        slots[3660] = decodeString(-26018, 4092);
        slots[3661] = decodeString(-26017, -26141);
        slots[3662] = decodeString(-26020, -13803);
        slots[3663] = decodeString(-26019, 3690);
        slots[3664] = decodeString(-26046, 30307);
        slots[3665] = decodeString(-26045, -32424);
        slots[3666] = decodeString(-26048, 30881);
        slots[3667] = decodeString(-26047, -18475);
        slots[3668] = decodeString(-26042, -23052);
        slots[3669] = decodeString(-26041, -20156);
        slots[3670] = decodeString(-26044, 9428);
        slots[3671] = decodeString(-26043, 2327);
        slots[3672] = decodeString(-26038, -2578);
        slots[3673] = decodeString(-26037, 23755);
        slots[3674] = decodeString(-26040, 3455);
        slots[3675] = decodeString(-26039, 5835);
        slots[3676] = decodeString(-26034, 29221);
        slots[3677] = decodeString(-26033, 11628);
        slots[3678] = decodeString(-26036, -31239);
        slots[3679] = decodeString(-26035, -26992);
        slots[3680] = decodeString(-25998, -17519);
        slots[3681] = decodeString(-25997, -4552);
        slots[3682] = decodeString(-26000, 19659);
        slots[3683] = decodeString(-25999, 20051);
        slots[3684] = decodeString(-25994, -22241);
        slots[3685] = decodeString(-25993, 9373);
        slots[3686] = decodeString(-25996, 18110);
        slots[3687] = decodeString(-25995, 2897);
        slots[3688] = decodeString(-25990, 9185);
        slots[3689] = decodeString(-25989, -23339);
        slots[3690] = decodeString(-25992, -27642);
        slots[3691] = decodeString(-25991, 3446);
        slots[3692] = decodeString(-25986, -26256);
        slots[3693] = decodeString(-25985, -12443);
        slots[3694] = decodeString(-25988, -21439);
        slots[3695] = decodeString(-25987, -9010);
        slots[3696] = decodeString(-26014, 6414);
        slots[3697] = decodeString(-26013, -1328);
        slots[3698] = decodeString(-26016, 30429);
        slots[3699] = decodeString(-26015, 6705);
        slots[3700] = decodeString(-26010, 18712);
        slots[3701] = decodeString(-26009, 16712);
        slots[3702] = decodeString(-26012, -17576);
        slots[3703] = decodeString(-26011, -8125);
        slots[3704] = decodeString(-26006, 24268);
        slots[3705] = decodeString(-26005, -28422);
        slots[3706] = decodeString(-26008, 27082);
        slots[3707] = decodeString(-26007, 7973);
        slots[3708] = decodeString(-26002, 20311);
        slots[3709] = decodeString(-26001, 29742);
        slots[3710] = decodeString(-26004, 3086);
        slots[3711] = decodeString(-26003, 17680);
        slots[3712] = decodeString(-25966, -14496);
        slots[3713] = decodeString(-25965, -2552);
        slots[3714] = decodeString(-25968, 20740);
        slots[3715] = decodeString(-25967, 4914);
        slots[3716] = decodeString(-25962, -7958);
        slots[3717] = decodeString(-25961, 3551);
        slots[3718] = decodeString(-25964, 21175);
        slots[3719] = decodeString(-25963, 3701);
        slots[3720] = decodeString(-25958, -30906);
        slots[3721] = decodeString(-25957, -24613);
        slots[3722] = decodeString(-25960, 9254);
        slots[3723] = decodeString(-25959, 29305);
        slots[3724] = decodeString(-25954, -19578);
        slots[3725] = decodeString(-25953, -19450);
        slots[3726] = decodeString(-25956, 14246);
        slots[3727] = decodeString(-25955, -26552);
        slots[3728] = decodeString(-25982, 28218);
        slots[3729] = decodeString(-25981, -21494);
        slots[3730] = decodeString(-25984, 5816);
        slots[3731] = decodeString(-25983, -15327);
        slots[3732] = decodeString(-25978, -12363);
        slots[3733] = decodeString(-25977, 21488);
        slots[3734] = decodeString(-25980, -21751);
        slots[3735] = decodeString(-25979, 14728);
        slots[3736] = decodeString(-25974, -511);
        slots[3737] = decodeString(-25973, 30634);
        slots[3738] = decodeString(-25976, -475);
        slots[3739] = decodeString(-25975, -31461);
        slots[3740] = decodeString(-25970, 13116);
        slots[3741] = decodeString(-25969, 27125);
        slots[3742] = decodeString(-25972, -9840);
        slots[3743] = decodeString(-25971, 7216);
        slots[3744] = decodeString(-25934, -5324);
        slots[3745] = decodeString(-25933, -583);
        slots[3746] = decodeString(-25936, 22180);
        slots[3747] = decodeString(-25935, -18722);
        slots[3748] = decodeString(-25930, -21891);
        slots[3749] = decodeString(-25929, 12529);
        slots[3750] = decodeString(-25932, 6022);
        slots[3751] = decodeString(-25931, -11103);
        slots[3752] = decodeString(-25926, 9428);
        slots[3753] = decodeString(-25925, -14091);
        slots[3754] = decodeString(-25928, -2151);
        slots[3755] = decodeString(-25927, 8709);
        slots[3756] = decodeString(-25922, 23352);
        slots[3757] = decodeString(-25921, 4067);
        slots[3758] = decodeString(-25924, -2969);
        slots[3759] = decodeString(-25923, -25151);
        slots[3760] = decodeString(-25950, 8798);
        slots[3761] = decodeString(-25949, -12100);
        slots[3762] = decodeString(-25952, 7935);
        slots[3763] = decodeString(-25951, -29201);
        slots[3764] = decodeString(-25946, 529);
        slots[3765] = decodeString(-25945, -23217);
        slots[3766] = decodeString(-25948, -29007);
        slots[3767] = decodeString(-25947, 11894);
        slots[3768] = decodeString(-25942, 13528);
        slots[3769] = decodeString(-25941, -26481);
        slots[3770] = decodeString(-25944, -20670);
        slots[3771] = decodeString(-25943, -11761);
        slots[3772] = decodeString(-25938, 17374);
        slots[3773] = decodeString(-25937, 26229);
        slots[3774] = decodeString(-25940, 18854);
        slots[3775] = decodeString(-25939, 2039);
        slots[3776] = decodeString(-25902, -668);
        slots[3777] = decodeString(-25901, 3598);
        slots[3778] = decodeString(-25904, 8492);
        slots[3779] = decodeString(-25903, 461);
        slots[3780] = decodeString(-25898, 24039);
        slots[3781] = decodeString(-25897, -2564);
        slots[3782] = decodeString(-25900, -21840);
        slots[3783] = decodeString(-25899, -9847);
        slots[3784] = decodeString(-25894, -27366);
        slots[3785] = decodeString(-25893, -22748);
        slots[3786] = decodeString(-25896, 8283);
        slots[3787] = decodeString(-25895, 1293);
        slots[3788] = decodeString(-25890, 13664);
        slots[3789] = decodeString(-25889, -3753);
        slots[3790] = decodeString(-25892, -9117);
        slots[3791] = decodeString(-25891, 8295);
        slots[3792] = decodeString(-25918, 29892);
        slots[3793] = decodeString(-25917, 2392);
        slots[3794] = decodeString(-25920, 10500);
        slots[3795] = decodeString(-25919, 9975);
        slots[3796] = decodeString(-25914, 15482);
        slots[3797] = decodeString(-25913, 23990);
        slots[3798] = decodeString(-25916, 23588);
        slots[3799] = decodeString(-25915, -6620);
        slots[3800] = decodeString(-25910, -27943);
        slots[3801] = decodeString(-25909, 8883);
        slots[3802] = decodeString(-25912, -4448);
        slots[3803] = decodeString(-25911, 6076);
        slots[3804] = decodeString(-25906, -4663);
        slots[3805] = decodeString(-25905, -365);
        slots[3806] = decodeString(-25908, -30882);
        slots[3807] = decodeString(-25907, 35);
        slots[3808] = decodeString(-25870, -29598);
        slots[3809] = decodeString(-25869, -10581);
        slots[3810] = decodeString(-25872, -1224);
        slots[3811] = decodeString(-25871, 6516);
        slots[3812] = decodeString(-25866, -21726);
        slots[3813] = decodeString(-25865, 5358);
        slots[3814] = decodeString(-25868, -3652);
        slots[3815] = decodeString(-25867, -25130);
        slots[3816] = decodeString(-25862, -26532);
        slots[3817] = decodeString(-25861, -10343);
        slots[3818] = decodeString(-25864, 27701);
        slots[3819] = decodeString(-25863, 1790);
        slots[3820] = decodeString(-25858, 3725);
        slots[3821] = decodeString(-25857, 21382);
        slots[3822] = decodeString(-25860, 16370);
        slots[3823] = decodeString(-25859, -32541);
        slots[3824] = decodeString(-25886, 10651);
        slots[3825] = decodeString(-25885, -23084);
        slots[3826] = decodeString(-25888, 3941);
        slots[3827] = decodeString(-25887, -30807);
        slots[3828] = decodeString(-25882, 16728);
        slots[3829] = decodeString(-25881, 4282);
        slots[3830] = decodeString(-25884, 28316);
        slots[3831] = decodeString(-25883, -9471);
        slots[3832] = decodeString(-25878, 32276);
        slots[3833] = decodeString(-25877, 21024);
        slots[3834] = decodeString(-25880, 23992);
        slots[3835] = decodeString(-25879, -5296);
        slots[3836] = decodeString(-25874, -10723);
        slots[3837] = decodeString(-25873, 30060);
        slots[3838] = decodeString(-25876, -2705);
        slots[3839] = decodeString(-25875, 26871);
        slots[3840] = decodeString(-25838, 711);
        slots[3841] = decodeString(-25837, -7843);
        slots[3842] = decodeString(-25840, -1091);
        slots[3843] = decodeString(-25839, 28198);
        slots[3844] = decodeString(-25834, -10489);
        slots[3845] = decodeString(-25833, -31422);
        slots[3846] = decodeString(-25836, -3452);
        slots[3847] = decodeString(-25835, -2094);
        slots[3848] = decodeString(-25830, -924);
        slots[3849] = decodeString(-25829, -23046);
        slots[3850] = decodeString(-25832, 23678);
        slots[3851] = decodeString(-25831, 14257);
        slots[3852] = decodeString(-25826, 14292);
        slots[3853] = decodeString(-25825, -15188);
        slots[3854] = decodeString(-25828, -13847);
        slots[3855] = decodeString(-25827, 7892);
        slots[3856] = decodeString(-25854, -17911);
        slots[3857] = decodeString(-25853, 2453);
        slots[3858] = decodeString(-25856, -19387);
        slots[3859] = decodeString(-25855, -15852);
        slots[3860] = decodeString(-25850, 8863);
        slots[3861] = decodeString(-25849, 15369);
        slots[3862] = decodeString(-25852, 11557);
        slots[3863] = decodeString(-25851, 5337);
        slots[3864] = decodeString(-25846, 2746);
        slots[3865] = decodeString(-25845, 3889);
        slots[3866] = decodeString(-25848, 21896);
        slots[3867] = decodeString(-25847, -14326);
        slots[3868] = decodeString(-25842, -1367);
        slots[3869] = decodeString(-25841, -18365);
        slots[3870] = decodeString(-25844, 23585);
        slots[3871] = decodeString(-25843, 24043);
        slots[3872] = decodeString(-25806, 29963);
        slots[3873] = decodeString(-25805, -17571);
        slots[3874] = decodeString(-25808, 20226);
        slots[3875] = decodeString(-25807, -12022);
        slots[3876] = decodeString(-25802, -22468);
        slots[3877] = decodeString(-25801, -5066);
        slots[3878] = decodeString(-25804, -5997);
        slots[3879] = decodeString(-25803, -20995);
        slots[3880] = decodeString(-25798, -25262);
        slots[3881] = decodeString(-25797, 15122);
        slots[3882] = decodeString(-25800, 10785);
        slots[3883] = decodeString(-25799, 13472);
        slots[3884] = decodeString(-25794, 4588);
        slots[3885] = decodeString(-25793, -27243);
        slots[3886] = decodeString(-25796, -28144);
        slots[3887] = decodeString(-25795, -1090);
        slots[3888] = decodeString(-25822, -6540);
        slots[3889] = decodeString(-25821, -30420);
        slots[3890] = decodeString(-25824, -6155);
        slots[3891] = decodeString(-25823, 17731);
        slots[3892] = decodeString(-25818, 25704);
        slots[3893] = decodeString(-25817, 804);
        slots[3894] = decodeString(-25820, 12414);
        slots[3895] = decodeString(-25819, -31454);
        slots[3896] = decodeString(-25814, 13336);
        slots[3897] = decodeString(-25813, 21349);
        slots[3898] = decodeString(-25816, -1851);
        slots[3899] = decodeString(-25815, -15934);
        slots[3900] = decodeString(-25810, 23377);
        slots[3901] = decodeString(-25809, 28799);
        slots[3902] = decodeString(-25812, 30858);
        slots[3903] = decodeString(-25811, 6293);
        slots[3904] = decodeString(-25774, 7295);
        slots[3905] = decodeString(-25773, 20469);
        slots[3906] = decodeString(-25776, 8249);
        slots[3907] = decodeString(-25775, 10118);
        slots[3908] = decodeString(-25770, 28589);
        slots[3909] = decodeString(-25769, -22468);
        slots[3910] = decodeString(-25772, 32361);
        slots[3911] = decodeString(-25771, -7100);
        slots[3912] = decodeString(-25766, 12214);
        slots[3913] = decodeString(-25765, 13114);
        slots[3914] = decodeString(-25768, -2264);
        slots[3915] = decodeString(-25767, -11848);
        slots[3916] = decodeString(-25762, 26298);
        slots[3917] = decodeString(-25761, 9052);
        slots[3918] = decodeString(-25764, 6411);
        slots[3919] = decodeString(-25763, 14159);
        slots[3920] = decodeString(-25790, -30437);
        slots[3921] = decodeString(-25789, 4391);
        slots[3922] = decodeString(-25792, 24186);
        slots[3923] = decodeString(-25791, -819);
        slots[3924] = decodeString(-25786, -5830);
        slots[3925] = decodeString(-25785, -277);
        slots[3926] = decodeString(-25788, -22838);
        slots[3927] = decodeString(-25787, -4132);
        slots[3928] = decodeString(-25782, -13691);
        slots[3929] = decodeString(-25781, 5280);
        slots[3930] = decodeString(-25784, 18890);
        slots[3931] = decodeString(-25783, -12577);
        slots[3932] = decodeString(-25778, 26909);
        slots[3933] = decodeString(-25777, 2984);
        slots[3934] = decodeString(-25780, 3625);
        slots[3935] = decodeString(-25779, 22110);
        slots[3936] = decodeString(-25742, -1207);
        slots[3937] = decodeString(-25741, -27714);
        slots[3938] = decodeString(-25744, -23137);
        slots[3939] = decodeString(-25743, -2874);
        slots[3940] = decodeString(-25738, 10143);
        slots[3941] = decodeString(-25737, 18312);
        slots[3942] = decodeString(-25740, -29963);
        slots[3943] = decodeString(-25739, -21202);
        slots[3944] = decodeString(-25734, 2529);
        slots[3945] = decodeString(-25733, 9660);
        slots[3946] = decodeString(-25736, -7118);
        slots[3947] = decodeString(-25735, -30747);
        slots[3948] = decodeString(-25730, 21594);
        slots[3949] = decodeString(-25729, 4886);
        slots[3950] = decodeString(-25732, -19496);
        slots[3951] = decodeString(-25731, 13884);
        slots[3952] = decodeString(-25758, -10720);
        slots[3953] = decodeString(-25757, 32621);
        slots[3954] = decodeString(-25760, 28918);
        slots[3955] = decodeString(-25759, 7420);
        slots[3956] = decodeString(-25754, 3733);
        slots[3957] = decodeString(-25753, 6441);
        slots[3958] = decodeString(-25756, -25602);
        slots[3959] = decodeString(-25755, 5071);
        slots[3960] = decodeString(-25750, -25949);
        slots[3961] = decodeString(-25749, 29096);
        slots[3962] = decodeString(-25752, -25115);
        slots[3963] = decodeString(-25751, 32434);
        slots[3964] = decodeString(-25746, 14110);
        slots[3965] = decodeString(-25745, 16866);
        slots[3966] = decodeString(-25748, -17367);
        slots[3967] = decodeString(-25747, -30233);
        slots[3968] = decodeString(-25710, -29098);
        slots[3969] = decodeString(-25709, 16616);
        slots[3970] = decodeString(-25712, -29939);
        slots[3971] = decodeString(-25711, 24466);
        slots[3972] = decodeString(-25706, 19559);
        slots[3973] = decodeString(-25705, 32344);
        slots[3974] = decodeString(-25708, -21525);
        slots[3975] = decodeString(-25707, 7788);
        slots[3976] = decodeString(-25702, -29729);
        slots[3977] = decodeString(-25701, -28276);
        slots[3978] = decodeString(-25704, -26798);
        slots[3979] = decodeString(-25703, 2257);
        slots[3980] = decodeString(-25698, 3872);
        slots[3981] = decodeString(-25697, 1543);
        slots[3982] = decodeString(-25700, -18454);
        slots[3983] = decodeString(-25699, -14275);
        slots[3984] = decodeString(-25726, 4886);
        slots[3985] = decodeString(-25725, 9955);
        slots[3986] = decodeString(-25728, -13075);
        slots[3987] = decodeString(-25727, 1310);
        slots[3988] = decodeString(-25722, 21515);
        slots[3989] = decodeString(-25721, -19604);
        slots[3990] = decodeString(-25724, 323);
        slots[3991] = decodeString(-25723, 11270);
        slots[3992] = decodeString(-25718, 2040);
        slots[3993] = decodeString(-25717, -6476);
        slots[3994] = decodeString(-25720, 929);
        slots[3995] = decodeString(-25719, -26698);
        slots[3996] = decodeString(-25714, 12231);
        slots[3997] = decodeString(-25713, -21646);
        slots[3998] = decodeString(-25716, -20578);
        slots[3999] = decodeString(-25715, -6285);
        slots[4000] = decodeString(-25678, -3109);
        slots[4001] = decodeString(-25677, -19268);
        slots[4002] = decodeString(-25680, -22328);
        slots[4003] = decodeString(-25679, -16947);
        slots[4004] = decodeString(-25674, -4998);
        slots[4005] = decodeString(-25673, 6141);
        slots[4006] = decodeString(-25676, 19343);
        slots[4007] = decodeString(-25675, 19545);
        slots[4008] = decodeString(-25670, -31640);
        slots[4009] = decodeString(-25669, 3411);
        slots[4010] = decodeString(-25672, 4683);
        slots[4011] = decodeString(-25671, 15874);
        slots[4012] = decodeString(-25666, 12303);
        slots[4013] = decodeString(-25665, 880);
        slots[4014] = decodeString(-25668, -31442);
        slots[4015] = decodeString(-25667, 29723);
        slots[4016] = decodeString(-25694, -17434);
        slots[4017] = decodeString(-25693, 685);
        slots[4018] = decodeString(-25696, -7852);
        slots[4019] = decodeString(-25695, -23488);
        slots[4020] = decodeString(-25690, 28348);
        slots[4021] = decodeString(-25689, 23422);
        slots[4022] = decodeString(-25692, -11461);
        slots[4023] = decodeString(-25691, 30299);
        slots[4024] = decodeString(-25686, 17217);
        slots[4025] = decodeString(-25685, -2460);
        slots[4026] = decodeString(-25688, 26564);
        slots[4027] = decodeString(-25687, -4591);
        slots[4028] = decodeString(-25682, -30952);
        slots[4029] = decodeString(-25681, 22354);
        slots[4030] = decodeString(-25684, 19882);
        slots[4031] = decodeString(-25683, -31687);
        slots[4032] = decodeString(-25646, -9078);
        slots[4033] = decodeString(-25645, -24102);
        slots[4034] = decodeString(-25648, 13001);
        slots[4035] = decodeString(-25647, 8669);
        slots[4036] = decodeString(-25642, -7295);
        slots[4037] = decodeString(-25641, 19329);
        slots[4038] = decodeString(-25644, 30008);
        slots[4039] = decodeString(-25643, 7506);
        slots[4040] = decodeString(-25638, 5189);
        slots[4041] = decodeString(-25637, -7458);
        slots[4042] = decodeString(-25640, 22152);
        slots[4043] = decodeString(-25639, -2900);
        slots[4044] = decodeString(-25634, 14203);
        slots[4045] = decodeString(-25633, 14550);
        slots[4046] = decodeString(-25636, 1167);
        slots[4047] = decodeString(-25635, -30345);
        slots[4048] = decodeString(-25662, 26769);
        slots[4049] = decodeString(-25661, -634);
        slots[4050] = decodeString(-25664, -8142);
        slots[4051] = decodeString(-25663, 4927);
        slots[4052] = decodeString(-25658, 6296);
        slots[4053] = decodeString(-25657, 1347);
        slots[4054] = decodeString(-25660, 4166);
        slots[4055] = decodeString(-25659, 29379);
        slots[4056] = decodeString(-25654, 2868);
        slots[4057] = decodeString(-25653, 19266);
        slots[4058] = decodeString(-25656, 25078);
        slots[4059] = decodeString(-25655, 3547);
        slots[4060] = decodeString(-25650, -13358);
        slots[4061] = decodeString(-25649, -941);
        slots[4062] = decodeString(-25652, 1732);
        slots[4063] = decodeString(-25651, -428);
        slots[4064] = decodeString(-25614, -31785);
        slots[4065] = decodeString(-25613, 12012);
        slots[4066] = decodeString(-25616, 14181);
        slots[4067] = decodeString(-25615, -15617);
        slots[4068] = decodeString(-25610, -14009);
        slots[4069] = decodeString(-25609, 11062);
        slots[4070] = decodeString(-25612, 5208);
        slots[4071] = decodeString(-25611, -16713);
        slots[4072] = decodeString(-25606, 6749);
        slots[4073] = decodeString(-25605, -25216);
        slots[4074] = decodeString(-25608, -18226);
        slots[4075] = decodeString(-25607, 4630);
        slots[4076] = decodeString(-25602, -13947);
        slots[4077] = decodeString(-25601, 4738);
        slots[4078] = decodeString(-25604, 18576);
        slots[4079] = decodeString(-25603, 9384);
        slots[4080] = decodeString(-25630, 9031);
        slots[4081] = decodeString(-25629, 10784);
        slots[4082] = decodeString(-25632, -29697);
        slots[4083] = decodeString(-25631, -31987);
        slots[4084] = decodeString(-25626, -31433);
        slots[4085] = decodeString(-25625, -26622);
        slots[4086] = decodeString(-25628, 20057);
        slots[4087] = decodeString(-25627, 1394);
        slots[4088] = decodeString(-25622, -27786);
        slots[4089] = decodeString(-25621, -20482);
        slots[4090] = decodeString(-25624, -4512);
        slots[4091] = decodeString(-25623, -29155);
        slots[4092] = decodeString(-25618, 31682);
        slots[4093] = decodeString(-25617, 22124);
        slots[4094] = decodeString(-25620, 7176);
        slots[4095] = decodeString(-25619, 26360);
        // -31726 has 0x8412 in its low half, and XOR with 0x9412 gives 0x1000 = 4096, again the
        // slot's own index.
        slots[4096] = decodeString(-31726, 16862);
        slots[4097] = decodeString(-31725, 1104);
        slots[4098] = decodeString(-31728, -27568);
        slots[4099] = decodeString(-31727, 15469);
        slots[4100] = decodeString(-31722, -7801);
        slots[4101] = decodeString(-31721, -3001);
        slots[4102] = decodeString(-31724, 2639);
        slots[4103] = decodeString(-31723, -22165);
        slots[4104] = decodeString(-31718, -10536);
        slots[4105] = decodeString(-31717, -3632);
        slots[4106] = decodeString(-31720, -2636);
        slots[4107] = decodeString(-31719, -17454);
        slots[4108] = decodeString(-31714, 18135);
        slots[4109] = decodeString(-31713, 16640);
        slots[4110] = decodeString(-31716, 11238);
        slots[4111] = decodeString(-31715, 9323);
        slots[4112] = decodeString(-31742, 19222);
        slots[4113] = decodeString(-31741, -3501);
        slots[4114] = decodeString(-31744, 23409);
        slots[4115] = decodeString(-31743, 8195);
        slots[4116] = decodeString(-31738, 5640);
        slots[4117] = decodeString(-31737, 7751);
        slots[4118] = decodeString(-31740, 16303);
        slots[4119] = decodeString(-31739, -19179);
        slots[4120] = decodeString(-31734, -7153);
        slots[4121] = decodeString(-31733, -5968);
        slots[4122] = decodeString(-31736, 8756);
        slots[4123] = decodeString(-31735, -28430);
        slots[4124] = decodeString(-31730, 15772);
        slots[4125] = decodeString(-31729, -13984);
        slots[4126] = decodeString(-31732, 9254);
        slots[4127] = decodeString(-31731, -27899);
        slots[4128] = decodeString(-31694, -11529);
        slots[4129] = decodeString(-31693, 7279);
        slots[4130] = decodeString(-31696, 23333);
        slots[4131] = decodeString(-31695, -30673);
        slots[4132] = decodeString(-31690, -5706);
        slots[4133] = decodeString(-31689, 213);
        slots[4134] = decodeString(-31692, -3356);
        slots[4135] = decodeString(-31691, 25890);
        slots[4136] = decodeString(-31686, 24350);
        slots[4137] = decodeString(-31685, -32445);
        slots[4138] = decodeString(-31688, 26674);
        slots[4139] = decodeString(-31687, -28368);
        slots[4140] = decodeString(-31682, 16195);
        slots[4141] = decodeString(-31681, 11787);
        slots[4142] = decodeString(-31684, -23344);
        slots[4143] = decodeString(-31683, 18885);
        slots[4144] = decodeString(-31710, -27195);
        slots[4145] = decodeString(-31709, 9547);
        slots[4146] = decodeString(-31712, 17633);
        slots[4147] = decodeString(-31711, -13573);
        slots[4148] = decodeString(-31706, -24588);
        slots[4149] = decodeString(-31705, -31905);
        slots[4150] = decodeString(-31708, 4724);
        slots[4151] = decodeString(-31707, 31158);
        slots[4152] = decodeString(-31702, -21183);
        slots[4153] = decodeString(-31701, 12445);
        slots[4154] = decodeString(-31704, 25287);
        slots[4155] = decodeString(-31703, -28670);
        slots[4156] = decodeString(-31698, 3039);
        slots[4157] = decodeString(-31697, 4172);
        slots[4158] = decodeString(-31700, -17242);
        slots[4159] = decodeString(-31699, 28571);
        slots[4160] = decodeString(-31662, 14806);
        slots[4161] = decodeString(-31661, -1123);
        slots[4162] = decodeString(-31664, 20488);
        slots[4163] = decodeString(-31663, -18225);
        slots[4164] = decodeString(-31658, 14077);
        slots[4165] = decodeString(-31657, -657);
        slots[4166] = decodeString(-31660, -25731);
        slots[4167] = decodeString(-31659, 90);
        slots[4168] = decodeString(-31654, 12548);
        slots[4169] = decodeString(-31653, 29847);
        slots[4170] = decodeString(-31656, 27741);
        slots[4171] = decodeString(-31655, 14049);
        slots[4172] = decodeString(-31650, 7585);
        slots[4173] = decodeString(-31649, -4879);
        slots[4174] = decodeString(-31652, -10472);
        slots[4175] = decodeString(-31651, -27086);
        slots[4176] = decodeString(-31678, -16571);
        slots[4177] = decodeString(-31677, 32550);
        slots[4178] = decodeString(-31680, 1580);
        slots[4179] = decodeString(-31679, 22513);
        slots[4180] = decodeString(-31674, 366);
        slots[4181] = decodeString(-31673, 4997);
        slots[4182] = decodeString(-31676, 7844);
        slots[4183] = decodeString(-31675, 19009);
        slots[4184] = decodeString(-31670, 15244);
        slots[4185] = decodeString(-31669, -17135);
        slots[4186] = decodeString(-31672, -4618);
        slots[4187] = decodeString(-31671, -18577);
        slots[4188] = decodeString(-31666, -27943);
        slots[4189] = decodeString(-31665, -7597);
        slots[4190] = decodeString(-31668, 21538);
        slots[4191] = decodeString(-31667, -3494);
        slots[4192] = decodeString(-31630, -2009);
        slots[4193] = decodeString(-31629, 30311);
        slots[4194] = decodeString(-31632, -32175);
        slots[4195] = decodeString(-31631, 8023);
        slots[4196] = decodeString(-31626, -25059);
        slots[4197] = decodeString(-31625, -7884);
        slots[4198] = decodeString(-31628, 3562);
        slots[4199] = decodeString(-31627, 10754);
        slots[4200] = decodeString(-31622, 28294);
        slots[4201] = decodeString(-31621, 1851);
        slots[4202] = decodeString(-31624, -21737);
        slots[4203] = decodeString(-31623, 716);
        slots[4204] = decodeString(-31618, 21028);
        slots[4205] = decodeString(-31617, 22823);
        slots[4206] = decodeString(-31620, -6162);
        slots[4207] = decodeString(-31619, 15);
        slots[4208] = decodeString(-31646, -30332);
        slots[4209] = decodeString(-31645, 21675);
        slots[4210] = decodeString(-31648, -22059);
        slots[4211] = decodeString(-31647, -15194);
        slots[4212] = decodeString(-31642, 23572);
        slots[4213] = decodeString(-31641, -17455);
        slots[4214] = decodeString(-31644, -19672);
        slots[4215] = decodeString(-31643, 26329);
        slots[4216] = decodeString(-31638, -13802);
        slots[4217] = decodeString(-31637, -2316);
        slots[4218] = decodeString(-31640, -32088);
        slots[4219] = decodeString(-31639, 13790);
        slots[4220] = decodeString(-31634, 26506);
        slots[4221] = decodeString(-31633, -12437);
        slots[4222] = decodeString(-31636, 6581);
        slots[4223] = decodeString(-31635, 8614);
        slots[4224] = decodeString(-31598, -6232);
        slots[4225] = decodeString(-31597, -32005);
        slots[4226] = decodeString(-31600, 31970);
        slots[4227] = decodeString(-31599, 13089);
        slots[4228] = decodeString(-31594, -30618);
        slots[4229] = decodeString(-31593, 9794);
        slots[4230] = decodeString(-31596, -22214);
        slots[4231] = decodeString(-31595, -11884);
        slots[4232] = decodeString(-31590, 29424);
        slots[4233] = decodeString(-31589, 17622);
        slots[4234] = decodeString(-31592, -29221);
        slots[4235] = decodeString(-31591, -13301);
        slots[4236] = decodeString(-31586, -16917);
        slots[4237] = decodeString(-31585, -31705);
        slots[4238] = decodeString(-31588, -15958);
        slots[4239] = decodeString(-31587, -12088);
        slots[4240] = decodeString(-31614, 11430);
        slots[4241] = decodeString(-31613, -24709);
        slots[4242] = decodeString(-31616, 31909);
        slots[4243] = decodeString(-31615, 17413);
        slots[4244] = decodeString(-31610, 2576);
        slots[4245] = decodeString(-31609, 12069);
        slots[4246] = decodeString(-31612, 25927);
        slots[4247] = decodeString(-31611, -31220);
        slots[4248] = decodeString(-31606, -14611);
        slots[4249] = decodeString(-31605, -19375);
        slots[4250] = decodeString(-31608, -31274);
        slots[4251] = decodeString(-31607, -6468);
        slots[4252] = decodeString(-31602, 27834);
        slots[4253] = decodeString(-31601, 13372);
        slots[4254] = decodeString(-31604, 24797);
        slots[4255] = decodeString(-31603, -16491);
        slots[4256] = decodeString(-31566, -8424);
        slots[4257] = decodeString(-31565, -31219);
        slots[4258] = decodeString(-31568, -20826);
        slots[4259] = decodeString(-31567, -4848);
        slots[4260] = decodeString(-31562, 25886);
        slots[4261] = decodeString(-31561, 18029);
        slots[4262] = decodeString(-31564, 7021);
        slots[4263] = decodeString(-31563, -15295);
        slots[4264] = decodeString(-31558, 9410);
        slots[4265] = decodeString(-31557, -19758);
        slots[4266] = decodeString(-31560, -1320);
        slots[4267] = decodeString(-31559, 3873);
        slots[4268] = decodeString(-31554, -15534);
        slots[4269] = decodeString(-31553, 5712);
        slots[4270] = decodeString(-31556, 31018);
        slots[4271] = decodeString(-31555, 1019);
        slots[4272] = decodeString(-31582, 10404);
        slots[4273] = decodeString(-31581, -14117);
        slots[4274] = decodeString(-31584, 21622);
        slots[4275] = decodeString(-31583, -3259);
        slots[4276] = decodeString(-31578, -5677);
        slots[4277] = decodeString(-31577, -20847);
        slots[4278] = decodeString(-31580, 28764);
        slots[4279] = decodeString(-31579, 17219);
        slots[4280] = decodeString(-31574, 32201);
        slots[4281] = decodeString(-31573, -10930);
        slots[4282] = decodeString(-31576, -14555);
        slots[4283] = decodeString(-31575, -30438);
        slots[4284] = decodeString(-31570, -27409);
        slots[4285] = decodeString(-31569, -11429);
        slots[4286] = decodeString(-31572, 5187);
        slots[4287] = decodeString(-31571, -32763);
        slots[4288] = decodeString(-31534, -18146);
        slots[4289] = decodeString(-31533, 16498);
        slots[4290] = decodeString(-31536, 28373);
        slots[4291] = decodeString(-31535, 23075);
        slots[4292] = decodeString(-31530, -12371);
        slots[4293] = decodeString(-31529, -8113);
        slots[4294] = decodeString(-31532, -23674);
        slots[4295] = decodeString(-31531, -16052);
        slots[4296] = decodeString(-31526, -30055);
        slots[4297] = decodeString(-31525, -13331);
        slots[4298] = decodeString(-31528, 9850);
        slots[4299] = decodeString(-31527, -10144);
        slots[4300] = decodeString(-31522, -2392);
        slots[4301] = decodeString(-31521, -27962);
        slots[4302] = decodeString(-31524, 28966);
        slots[4303] = decodeString(-31523, -7355);
        slots[4304] = decodeString(-31550, -24265);
        slots[4305] = decodeString(-31549, 6335);
        slots[4306] = decodeString(-31552, 16024);
        slots[4307] = decodeString(-31551, 7964);
        slots[4308] = decodeString(-31546, 26352);
        slots[4309] = decodeString(-31545, 28617);
        slots[4310] = decodeString(-31548, -16128);
        slots[4311] = decodeString(-31547, -29802);
        slots[4312] = decodeString(-31542, -27778);
        slots[4313] = decodeString(-31541, 21518);
        slots[4314] = decodeString(-31544, 14069);
        slots[4315] = decodeString(-31543, -29377);
        slots[4316] = decodeString(-31538, -30581);
        slots[4317] = decodeString(-31537, -16298);
        slots[4318] = decodeString(-31540, 32441);
        slots[4319] = decodeString(-31539, 5186);
        slots[4320] = decodeString(-31502, 6506);
        slots[4321] = decodeString(-31501, -125);
        slots[4322] = decodeString(-31504, 6404);
        slots[4323] = decodeString(-31503, 9653);
        slots[4324] = decodeString(-31498, -1602);
        slots[4325] = decodeString(-31497, 21177);
        slots[4326] = decodeString(-31500, -30478);
        slots[4327] = decodeString(-31499, -2368);
        slots[4328] = decodeString(-31494, -28212);
        slots[4329] = decodeString(-31493, -24463);
        slots[4330] = decodeString(-31496, -14324);
        slots[4331] = decodeString(-31495, -19326);
        slots[4332] = decodeString(-31490, 1478);
        slots[4333] = decodeString(-31489, -2914);
        slots[4334] = decodeString(-31492, 18783);
        slots[4335] = decodeString(-31491, -12102);
        slots[4336] = decodeString(-31518, -21433);
        slots[4337] = decodeString(-31517, -32672);
        slots[4338] = decodeString(-31520, -15929);
        slots[4339] = decodeString(-31519, 24715);
        slots[4340] = decodeString(-31514, 9633);
        slots[4341] = decodeString(-31513, -6219);
        slots[4342] = decodeString(-31516, -959);
        slots[4343] = decodeString(-31515, -13530);
        slots[4344] = decodeString(-31510, -22061);
        slots[4345] = decodeString(-31509, -22235);
        slots[4346] = decodeString(-31512, -11601);
        slots[4347] = decodeString(-31511, 15693);
        slots[4348] = decodeString(-31506, 32490);
        slots[4349] = decodeString(-31505, 31704);
        slots[4350] = decodeString(-31508, -21626);
        slots[4351] = decodeString(-31507, -20246);
        slots[4352] = decodeString(-31470, 19061);
        slots[4353] = decodeString(-31469, -19134);
        slots[4354] = decodeString(-31472, 11563);
        slots[4355] = decodeString(-31471, -26783);
        slots[4356] = decodeString(-31466, 27379);
        slots[4357] = decodeString(-31465, 28125);
        slots[4358] = decodeString(-31468, 15188);
        slots[4359] = decodeString(-31467, 27306);
        slots[4360] = decodeString(-31462, 7755);
        slots[4361] = decodeString(-31461, -31784);
        slots[4362] = decodeString(-31464, -20164);
        slots[4363] = decodeString(-31463, -9157);
        slots[4364] = decodeString(-31458, 9985);
        slots[4365] = decodeString(-31457, -27589);
        slots[4366] = decodeString(-31460, -22973);
        slots[4367] = decodeString(-31459, -22437);
        slots[4368] = decodeString(-31486, -7642);
        slots[4369] = decodeString(-31485, 7036);
        slots[4370] = decodeString(-31488, -21081);
        slots[4371] = decodeString(-31487, 32206);
        slots[4372] = decodeString(-31482, -22813);
        slots[4373] = decodeString(-31481, -14280);
        slots[4374] = decodeString(-31484, -13844);
        slots[4375] = decodeString(-31483, 8956);
        slots[4376] = decodeString(-31478, 22700);
        slots[4377] = decodeString(-31477, 27614);
        slots[4378] = decodeString(-31480, -32300);
        slots[4379] = decodeString(-31479, 3276);
        slots[4380] = decodeString(-31474, -9933);
        slots[4381] = decodeString(-31473, 20064);
        slots[4382] = decodeString(-31476, -3494);
        slots[4383] = decodeString(-31475, -11857);
        slots[4384] = decodeString(-31438, -2090);
        slots[4385] = decodeString(-31437, -19676);
        slots[4386] = decodeString(-31440, 12074);
        slots[4387] = decodeString(-31439, 13182);
        slots[4388] = decodeString(-31434, -29634);
        slots[4389] = decodeString(-31433, -30518);
        slots[4390] = decodeString(-31436, -27415);
        slots[4391] = decodeString(-31435, 11827);
        slots[4392] = decodeString(-31430, -6196);
        slots[4393] = decodeString(-31429, -23780);
        slots[4394] = decodeString(-31432, -8015);
        slots[4395] = decodeString(-31431, -30582);
        slots[4396] = decodeString(-31426, -32421);
        slots[4397] = decodeString(-31425, -10578);
        slots[4398] = decodeString(-31428, -23702);
        slots[4399] = decodeString(-31427, -5136);
        slots[4400] = decodeString(-31454, 20124);
        slots[4401] = decodeString(-31453, -25086);
        slots[4402] = decodeString(-31456, 27622);
        slots[4403] = decodeString(-31455, 32118);
        slots[4404] = decodeString(-31450, 3611);
        slots[4405] = decodeString(-31449, -25631);
        slots[4406] = decodeString(-31452, -10478);
        slots[4407] = decodeString(-31451, 29445);
        slots[4408] = decodeString(-31446, -28670);
        slots[4409] = decodeString(-31445, 25603);
        slots[4410] = decodeString(-31448, 29156);
        slots[4411] = decodeString(-31447, -4459);
        slots[4412] = decodeString(-31442, 711);
        slots[4413] = decodeString(-31441, -22487);
        slots[4414] = decodeString(-31444, -7836);
        slots[4415] = decodeString(-31443, 30267);
        slots[4416] = decodeString(-31406, -25390);
        slots[4417] = decodeString(-31405, -13689);
        slots[4418] = decodeString(-31408, 17170);
        slots[4419] = decodeString(-31407, -20138);
        slots[4420] = decodeString(-31402, -29377);
        slots[4421] = decodeString(-31401, -28035);
        slots[4422] = decodeString(-31404, -32125);
        slots[4423] = decodeString(-31403, 13482);
        slots[4424] = decodeString(-31398, 4182);
        slots[4425] = decodeString(-31397, 25373);
        slots[4426] = decodeString(-31400, -2476);
        slots[4427] = decodeString(-31399, 14679);
        slots[4428] = decodeString(-31394, 230);
        slots[4429] = decodeString(-31393, -6430);
        slots[4430] = decodeString(-31396, -21220);
        slots[4431] = decodeString(-31395, -19696);
        slots[4432] = decodeString(-31422, 30826);
        slots[4433] = decodeString(-31421, -23604);
        slots[4434] = decodeString(-31424, 13622);
        slots[4435] = decodeString(-31423, 573);
        slots[4436] = decodeString(-31418, -24610);
        slots[4437] = decodeString(-31417, 12404);
        slots[4438] = decodeString(-31420, -21684);
        slots[4439] = decodeString(-31419, 12785);
        slots[4440] = decodeString(-31414, 25494);
        slots[4441] = decodeString(-31413, -7617);
        slots[4442] = decodeString(-31416, -17500);
        slots[4443] = decodeString(-31415, -20509);
        slots[4444] = decodeString(-31410, -21552);
        slots[4445] = decodeString(-31409, -4807);
        slots[4446] = decodeString(-31412, 25046);
        slots[4447] = decodeString(-31411, -26780);
        slots[4448] = decodeString(-31374, -4542);
        slots[4449] = decodeString(-31373, 17178);
        slots[4450] = decodeString(-31376, -30200);
        slots[4451] = decodeString(-31375, -29536);
        slots[4452] = decodeString(-31370, -24540);
        slots[4453] = decodeString(-31369, -16387);
        slots[4454] = decodeString(-31372, -17430);
        slots[4455] = decodeString(-31371, 23724);
        slots[4456] = decodeString(-31366, -8273);
        slots[4457] = decodeString(-31365, -12622);
        slots[4458] = decodeString(-31368, -27546);
        slots[4459] = decodeString(-31367, 30030);
        slots[4460] = decodeString(-31362, 2095);
        slots[4461] = decodeString(-31361, 21754);
        slots[4462] = decodeString(-31364, 10446);
        slots[4463] = decodeString(-31363, -8561);
        slots[4464] = decodeString(-31390, -29599);
        slots[4465] = decodeString(-31389, 11514);
        slots[4466] = decodeString(-31392, -12017);
        slots[4467] = decodeString(-31391, 13659);
        slots[4468] = decodeString(-31386, 855);
        slots[4469] = decodeString(-31385, 10087);
        slots[4470] = decodeString(-31388, -4809);
        slots[4471] = decodeString(-31387, 14991);
        slots[4472] = decodeString(-31382, 26744);
        slots[4473] = decodeString(-31381, 5281);
        slots[4474] = decodeString(-31384, -10537);
        slots[4475] = decodeString(-31383, -31849);
        slots[4476] = decodeString(-31378, 2264);
        slots[4477] = decodeString(-31377, -26689);
        slots[4478] = decodeString(-31380, -21189);
        slots[4479] = decodeString(-31379, -11087);
        slots[4480] = decodeString(-31342, -17449);
        slots[4481] = decodeString(-31341, -2496);
        slots[4482] = decodeString(-31344, 6593);
        slots[4483] = decodeString(-31343, 6772);
        slots[4484] = decodeString(-31338, 19330);
        slots[4485] = decodeString(-31337, 14482);
        slots[4486] = decodeString(-31340, -3670);
        slots[4487] = decodeString(-31339, 28170);
        slots[4488] = decodeString(-31334, -19979);
        slots[4489] = decodeString(-31333, -31445);
        slots[4490] = decodeString(-31336, -268);
        slots[4491] = decodeString(-31335, 13701);
        slots[4492] = decodeString(-31330, 20737);
        slots[4493] = decodeString(-31329, -13887);
        slots[4494] = decodeString(-31332, 11454);
        slots[4495] = decodeString(-31331, -23961);
        slots[4496] = decodeString(-31358, -268);
        slots[4497] = decodeString(-31357, -20785);
        slots[4498] = decodeString(-31360, -24390);
        slots[4499] = decodeString(-31359, -27453);
        slots[4500] = decodeString(-31354, -19780);
        slots[4501] = decodeString(-31353, 25694);
        slots[4502] = decodeString(-31356, 5941);
        slots[4503] = decodeString(-31355, -6550);
        slots[4504] = decodeString(-31350, 31484);
        slots[4505] = decodeString(-31349, -27345);
        slots[4506] = decodeString(-31352, 12825);
        slots[4507] = decodeString(-31351, -22397);
        slots[4508] = decodeString(-31346, -10210);
        slots[4509] = decodeString(-31345, -29803);
        slots[4510] = decodeString(-31348, 19926);
        slots[4511] = decodeString(-31347, 10701);
        slots[4512] = decodeString(-31310, -10627);
        slots[4513] = decodeString(-31309, 4144);
        slots[4514] = decodeString(-31312, -9253);
        slots[4515] = decodeString(-31311, -32204);
        // -31306 has 0x85B6 in its low half, which maps to 0x11A4 = 4516. That is the last valid
        // index of the 4517-entry arrays, so this call ends the range this method fills.
        slots[4516] = decodeString(-31306, 27623);
    }


    /**
     * Both short parameters need short-typed arguments or casts, because an int literal such as 5
     * is not narrowed to short in a method call. The boolean boxes to one of the two shared
     * Boolean constants.
     */
    public static Object[] pack(short $id, short $p1, boolean $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Indices 0 and 2 come out as Short and indices 1 and 3 as Integer. A reader must cast each
     * element to its own wrapper, since casting a boxed Short to Integer throws
     * ClassCastException.
     */
    public static Object[] pack(short $id, int $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Reference arguments go into the array as the same references, not copies, so later changes
     * to a mutable argument show through the array. A null argument becomes a null element.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, int $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The long at index 4 becomes a Long. Values from -128 to 127 come from the Long cache, so
     * comparing such elements with == can appear to work, while larger values need equals.
     */
    public static Object[] pack(Object $id, Object $p1, int $p2, boolean $p3, long $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * A call whose second argument is an int variable picks the (short, int, short, Object, int)
     * overload instead, because that match is more specific than widening to long. In that case
     * element 1 is an Integer, not a Long.
     */
    public static Object[] pack(short $id, long $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * A char first argument with an Object second one resolves here by widening to int, not to the
     * (long, Object) form, so pack('A', obj) stores the Integer 65, not a Character.
     */
    public static Object[] pack(int $id, Object $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Shares its first five parameter types with the five-argument (short, Object, short, Object,
     * int) overload; the trailing boolean is what selects this six-element form.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, Object $p3, int $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Both elements are Boolean constants after boxing, so elements from separate calls compare
     * equal with == as well as with equals.
     */
    public static Object[] pack(boolean $id, boolean $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Has the same parameter types as (short, short, boolean, int) with the first two swapped. The
     * argument order decides which overload applies, and the array keeps that order.
     */
    public static Object[] pack(short $id, boolean $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Any integral value of type byte, short, char or int passed at index 1 widens to long, so
     * element 1 is a Long no matter which of those types the caller held.
     */
    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * An int first argument cannot narrow to short, so with a short at index 1 and the same
     * remaining arguments it is boxed to Integer and lands here. A short first argument instead
     * picks (short, Object, Object, Object, Object, short, int), which needs no boxing.
     */
    public static Object[] pack(Object $id, short $p1, Object $p2, Object $p3, Object $p4, short $p5, int $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Both long positions accept int arguments by widening. Reading back needs Long casts: ((Long)
     * a[4]).longValue() works, while (Integer) a[4] throws ClassCastException.
     */
    public static Object[] pack(long $id, Object $p1, Object $p2, Object $p3, long $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * The shorts come out as Short at indices 1 and 2. A caller holding int values must cast them,
     * because method calls do not narrow int to short.
     */
    public static Object[] pack(Object $id, short $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Seven elements, with Short at indices 0 and 5 and Integer at index 6. Four consecutive
     * references sit between them at indices 1 to 4.
     */
    public static Object[] pack(short $id, Object $p1, Object $p2, Object $p3, Object $p4, short $p5, int $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * The long's position alone tells this overload apart from (boolean, boolean, long). The array
     * keeps the caller's order, so the Long is at index 0 here and at index 2 there.
     */
    public static Object[] pack(long $id, boolean $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    public static Object[] pack(boolean $id, boolean $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * The boolean at index 2 and the Long at index 1 are boxed; the references at indices 0 and 3
     * go in unchanged, nulls included.
     */
    public static Object[] pack(Object $id, long $p1, boolean $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * pack(1L, 2) comes here and stores a Long 1 and an Integer 2, whereas pack(1, 2) matches
     * (int, int) exactly. Long 1 and Integer 1 are not equal under equals, so the choice of
     * overload shows in any comparison.
     */
    public static Object[] pack(long $id, int $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * The int in last position follows a boolean here. Readers that share code with (short, short,
     * boolean, int) must note that the reference at index 2 shifts the boolean to index 3.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, boolean $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Seven elements: Short, Short, Integer, three references and a Boolean. The only primitive
     * after the references is the boolean at index 6.
     */
    public static Object[] pack(short $id, short $p1, int $p2, Object $p3, Object $p4, Object $p5, boolean $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * With an int first argument and two references, the call goes to (int, Object, Object),
     * because a match without boxing wins. This one applies when the first argument is already a
     * reference.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * The two shorts are split around a reference: Short at index 0 and index 3, and the Integer
     * at index 5 comes last.
     */
    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, Object $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * A long first argument followed by four references; an int first argument widens to long here
     * as long as no int-first form with four references fits, and is stored as a Long.
     */
    public static Object[] pack(long $id, Object $p1, Object $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Nine elements: indices 3, 6 and 8 are Boolean and index 5 is a Long. A reader that skips a
     * position puts every later cast onto the wrong wrapper.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, boolean $p3, Object $p4, long $p5, boolean $p6, Object $p7, boolean $p8) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7, $p8};
    }

    /**
     * Applies only when all three arguments are long-typed. pack(1, 2, 3) matches (int, int, int),
     * and pack(1L, 2, 3) matches (long, int, int), which stores Integers at indices 1 and 2.
     */
    public static Object[] pack(long $id, long $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Element 1 is a Long even when the caller passed an int, unless a (short, int, short, int)
     * form fits; element 3 stays an Integer.
     */
    public static Object[] pack(short $id, long $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Mixes Long at indices 0 and 3 with Short at indices 1 and 2 and an Integer at index 4. Three
     * different wrapper types in one array mean that three different casts are needed to read it
     * back.
     */
    public static Object[] pack(long $id, short $p1, short $p2, long $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The single primitive, a long at index 3, becomes a Long. Every other position keeps the
     * caller's reference as is.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, Object $p4, Object $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Same types as the seven-element (Object, short, Object, Object, short, int, Object) form
     * without its trailing reference, so leaving off the last argument selects this six-element
     * array.
     */
    public static Object[] pack(Object $id, short $p1, Object $p2, Object $p3, short $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Eight elements with an Integer at index 4 and Longs at indices 5 and 7. Swapping the two
     * numeric arguments at indices 4 and 5 would change which wrapper ends up where.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, int $p4, long $p5, Object $p6, long $p7) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7};
    }

    /**
     * The Long at index 1 is followed by two Boolean elements; the reference at index 0 is the
     * only element that can be null.
     */
    public static Object[] pack(Object $id, long $p1, boolean $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Three elements, where only the trailing boolean is boxed. Passing a Boolean object instead
     * of a boolean still matches, by unboxing, when no closer overload fits.
     */
    public static Object[] pack(Object $id, Object $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * A Long at index 1 and a Boolean at index 3 alternate with references at indices 0, 2 and 4.
     */
    public static Object[] pack(Object $id, long $p1, Object $p2, boolean $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The Long at index 3 and the Boolean at index 4 come after three references; (Object, Object,
     * Object, long) is the same shape without the boolean.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, boolean $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * One Boolean at index 2 and one Long at index 5. The numeric value comes last, so the array's
     * length, 6, is also one more than the Long's index.
     */
    public static Object[] pack(Object $id, Object $p1, boolean $p2, Object $p3, Object $p4, long $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * A Boolean at indices 1 and 4 and a Long at index 2. Equal boolean arguments give the very
     * same Boolean instance in both positions.
     */
    public static Object[] pack(Object $id, boolean $p1, long $p2, Object $p3, boolean $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * The long first position turns an int index argument into a Long; the boxed boolean at index
     * 2 sits between two references.
     */
    public static Object[] pack(long $id, Object $p1, boolean $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Seven elements with Booleans at indices 1 and 4 and a Long at index 5; the references at
     * indices 0, 2, 3 and 6 are stored unchanged.
     */
    public static Object[] pack(Object $id, boolean $p1, Object $p2, Object $p3, boolean $p4, long $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * A boolean pair followed by a long and a reference, so index 2 holds a Long and index 3 may
     * be null.
     */
    public static Object[] pack(boolean $id, boolean $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * One Long followed by three Booleans. The array holds at most two distinct Boolean objects,
     * because boxing reuses the two constants.
     */
    public static Object[] pack(long $id, boolean $p1, boolean $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Leading boolean, then references at indices 1, 2 and 4 around a Long at index 3.
     */
    public static Object[] pack(boolean $id, Object $p1, Object $p2, long $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The shorts at indices 2 and 3 become Short objects in the range -32768 to 32767. Boxing
     * caches only -128 to 127, so larger values may give distinct Short instances on each call.
     */
    public static Object[] pack(boolean $id, Object $p1, short $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The Long sits at index 2, between two pairs of references, and the Boolean closes the array
     * at index 5.
     */
    public static Object[] pack(Object $id, Object $p1, long $p2, Object $p3, Object $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Five elements: Short, two references, Short and Integer. An int passed at index 3 does not
     * fit, since it would have to narrow to short.
     */
    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Seven elements with Longs at indices 1 and 6 and an Integer at index 4; the remaining
     * positions are references.
     */
    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3, int $p4, Object $p5, long $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Three elements: a reference, a Boolean and a reference, so only the middle element cannot be
     * null.
     */
    public static Object[] pack(Object $id, boolean $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Two Longs and then a reference. Int arguments widen in the first two positions, unless a
     * more specific overload such as (long, int, Object) or (int, long, Object) fits first.
     */
    public static Object[] pack(long $id, long $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * With eleven elements, this builds the longest array among these overloads. The Long is at
     * index 3 and the Boolean at index 5, and every other position is a reference.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, Object $p4, boolean $p5, Object $p6, Object $p7, Object $p8, Object $p9, Object $p10) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7, $p8, $p9, $p10};
    }

    /**
     * A reference pair, then Short at indices 2 and 3, a reference at index 4 and an Integer at
     * index 5.
     */
    public static Object[] pack(Object $id, Object $p1, short $p2, short $p3, Object $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Short at indices 1 and 2 and an Integer at index 3 come before two trailing references. The
     * (Object, short, short, int, Object) form is the same without the last one.
     */
    public static Object[] pack(Object $id, short $p1, short $p2, int $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Short at index 0 and index 2 with a reference between them, then an Integer and a Boolean.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, int $p3, boolean $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * A Long first, two references and a Boolean last. An int first argument with the same tail
     * widens to long here.
     */
    public static Object[] pack(long $id, Object $p1, Object $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * The Long at index 2 comes before the Boolean at index 3; a reader using the (Object, Object,
     * boolean, long) form must swap these casts.
     */
    public static Object[] pack(Object $id, Object $p1, long $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * pack(1, obj, 2) resolves to (int, Object, int) instead, because int is more specific than
     * long. This form is chosen only when the first argument is long-typed.
     */
    public static Object[] pack(long $id, Object $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Two Integers follow a reference. An Integer object passed first is stored as the same
     * object, not re-boxed.
     */
    public static Object[] pack(Object $id, int $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Three references and a trailing Boolean; without the boolean the call would select (Object,
     * Object, Object).
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Six references and no boxing at all. Primitive arguments reach this form only by boxing,
     * after Java finds no overload that fits without it.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * A leading Boolean, a reference, a Long and another reference; index 1 and index 3 may be
     * null.
     */
    public static Object[] pack(boolean $id, Object $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Reference, reference, Long, Boolean, reference: the same as (Object, Object, long, boolean)
     * with one reference added at the end.
     */
    public static Object[] pack(Object $id, Object $p1, long $p2, boolean $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Boolean at index 2 and Long at index 3, in the reverse order of the (Object, Object, long,
     * boolean) overload.
     */
    public static Object[] pack(Object $id, Object $p1, boolean $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Eight elements with a Long at index 5 and a Boolean at index 7; indices 0 to 4 and 6 carry
     * references.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, Object $p4, long $p5, Object $p6, boolean $p7) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7};
    }

    /**
     * A single Long at index 1 among five references, so an int passed there is stored as a Long.
     */
    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Seven elements: Short, two references, Short, two references and an Integer; the shorts land
     * at indices 0 and 3.
     */
    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, Object $p4, Object $p5, int $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Long at index 2 with two references before it and three after.
     */
    public static Object[] pack(Object $id, Object $p1, long $p2, Object $p3, Object $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Long first, four references and a Boolean last; int first arguments widen to long.
     */
    public static Object[] pack(long $id, Object $p1, Object $p2, Object $p3, Object $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * A Long, two references, two Integers, a Boolean and a reference. The ints at indices 3 and 4
     * keep their order.
     */
    public static Object[] pack(long $id, Object $p1, Object $p2, int $p3, int $p4, boolean $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Integer at index 1 and Long at index 2. An Integer 7 and a Long 7 here are not equal under
     * equals.
     */
    public static Object[] pack(Object $id, int $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Seven elements with an Integer at index 4 and a Boolean at index 5 between references.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, int $p4, boolean $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * The char at index 3 boxes to Character, not to Integer, so a reader must cast that element
     * to Character. Code points 0 to 127 come from the Character cache.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, char $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Short, Short, four references with an Integer at index 5 among them; index 6 is a reference
     * again.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, Object $p3, Object $p4, int $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Short at indices 1 and 4 and an Integer at index 5, with references at indices 0, 2, 3 and
     * 6.
     */
    public static Object[] pack(Object $id, short $p1, Object $p2, Object $p3, short $p4, int $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * An Integer, a Long and another Integer after a reference. The middle argument must be
     * long-typed, unless no int-typed overload of this shape fits.
     */
    public static Object[] pack(Object $id, int $p1, long $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Long first, then a reference and two Integers; pack(1L, obj, 2, 3) stores Long 1, obj,
     * Integer 2 and Integer 3.
     */
    public static Object[] pack(long $id, Object $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * pack('A', 5L) matches exactly and stores the Character 'A' and the Long 5, keeping the
     * char's own wrapper type.
     */
    public static Object[] pack(char $id, long $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Four trailing Integers after two references. Consecutive small ints from -128 to 127 box to
     * cached Integer instances.
     */
    public static Object[] pack(Object $id, Object $p1, int $p2, int $p3, int $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Integers at indices 1, 3 and 4 with a reference at index 2.
     */
    public static Object[] pack(Object $id, int $p1, Object $p2, int $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * pack(obj, 1) does not come here, because an int literal is not narrowed to byte in a call;
     * it matches (Object, int) and stores an Integer. Casting the value to byte selects this
     * overload and stores a Byte, and Byte boxing is cached for all 256 values.
     */
    public static Object[] pack(Object $id, byte $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Two Integers followed by a Byte. A byte of -1 is stored as Byte -1; reading it with
     * Byte.toUnsignedInt gives 255.
     */
    public static Object[] pack(Object $id, int $p1, int $p2, byte $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Short at indices 0 and 2 and three Integers at indices 3 to 5.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, int $p3, int $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * A Long at index 1 and Integers at indices 2 and 3 after a leading reference.
     */
    public static Object[] pack(Object $id, long $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Long, Integer, reference; an int first argument with an int second goes to (int, int,
     * Object) when that fits, not here.
     */
    public static Object[] pack(long $id, int $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Integer first, then Short, a reference, Short and Integer. The int-first shape keeps the
     * shorts at indices 1 and 3.
     */
    public static Object[] pack(int $id, short $p1, Object $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The exact-type counterpart of (short, long, short, Object, int): an int at index 1 picks
     * this form, and element 1 stays an Integer.
     */
    public static Object[] pack(short $id, int $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Short, Short, Integer, reference, Integer; like (short, short, int, int) with a reference
     * added before the last int.
     */
    public static Object[] pack(short $id, short $p1, int $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * The reference comes third here, so the two trailing ints land at indices 3 and 4 as
     * Integers.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, int $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Short at index 1, Boolean at index 2, Short at index 3 and Integer at index 4, after a
     * leading reference.
     */
    public static Object[] pack(Object $id, short $p1, boolean $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Short, two references, Short, Integer, reference; the trailing reference makes this a
     * six-element array.
     */
    public static Object[] pack(short $id, Object $p1, Object $p2, short $p3, int $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Wins over (long, Object, Object) and (Object, Object, Object) when the first argument is an
     * int, because widening or boxing loses to an exact match.
     */
    public static Object[] pack(int $id, Object $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * pack(1, 2L) comes here, storing Integer 1 and Long 2; the reversed types select (long, int).
     */
    public static Object[] pack(int $id, long $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Short at indices 1 and 3 and Integers at indices 2 and 4, after a leading reference.
     */
    public static Object[] pack(Object $id, short $p1, int $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Six elements with a leading reference and alternating Integer and Short wrappers: indices 1,
     * 3 and 5 hold Integers, indices 2 and 4 hold Shorts.
     */
    public static Object[] pack(Object $id, int $p1, short $p2, int $p3, short $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Short, Short, Integer, Integer. Two short-typed values followed by two ints select this over
     * (short, short, int).
     */
    public static Object[] pack(short $id, short $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Boolean, Long, Boolean: equal boolean arguments give the same shared constant at indices 0
     * and 2.
     */
    public static Object[] pack(boolean $id, long $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Integer, reference, Long, reference; pack(1, obj, 2L, obj2) matches exactly.
     */
    public static Object[] pack(int $id, Object $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Seven elements: Short, Integer, Short, three Integers and a reference at index 6.
     */
    public static Object[] pack(short $id, int $p1, short $p2, int $p3, int $p4, int $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Seven elements starting with an Integer; an Integer at index 4 and a Long at index 6 are the
     * only other boxed values.
     */
    public static Object[] pack(int $id, Object $p1, Object $p2, Object $p3, int $p4, Object $p5, long $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }

    /**
     * Long, Integer, then three references; an int first argument would prefer an int-first
     * overload of the same shape if one fits.
     */
    public static Object[] pack(long $id, int $p1, Object $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Two Integers, a reference and a Long; the Long must come from a long-typed argument unless
     * no int-typed form fits.
     */
    public static Object[] pack(int $id, int $p1, Object $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Integers at indices 0 and 1, two references and a Long at index 4.
     */
    public static Object[] pack(int $id, int $p1, Object $p2, Object $p3, long $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Integer, reference, Long, Integer; (int, Object, int, long) has the same types with the last
     * two swapped.
     */
    public static Object[] pack(int $id, Object $p1, long $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Integer, reference, Integer, Long, the swap of (int, Object, long, int). Order matters to
     * readers casting by position.
     */
    public static Object[] pack(int $id, Object $p1, int $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Three Integers, a reference and a Long.
     */
    public static Object[] pack(int $id, int $p1, int $p2, Object $p3, long $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Long, Integer, then two references.
     */
    public static Object[] pack(long $id, int $p1, Object $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Integer, reference, Long; pack(1, obj, 2) prefers (int, Object, int), so the Long here
     * requires a long-typed third argument.
     */
    public static Object[] pack(int $id, Object $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * A Long followed by three Integers; pack(1L, 2, 3, 4) lands here.
     */
    public static Object[] pack(long $id, int $p1, int $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Integer, Short, Short, Integer: the shorts must be short-typed to match.
     */
    public static Object[] pack(int $id, short $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Three Integers and a trailing reference; the reference comes last, unlike in (int, Object,
     * Object, Object).
     */
    public static Object[] pack(int $id, int $p1, int $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * pack(1L, 'x') matches exactly and stores a Character. (long, int) would also accept a char
     * by widening, but the exact match is more specific.
     */
    public static Object[] pack(long $id, char $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Long, Boolean, Integer.
     */
    public static Object[] pack(long $id, boolean $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Boolean, Long, Integer, reference.
     */
    public static Object[] pack(boolean $id, long $p1, int $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Boolean, reference, Long; only index 1 may be null.
     */
    public static Object[] pack(boolean $id, Object $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * pack(1L, 2, 3) lands here rather than in (long, long, long), storing Integers at indices 1
     * and 2.
     */
    public static Object[] pack(long $id, int $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * pack(1, obj, 2) resolves here over (long, Object, int), storing Integer 1, obj and Integer
     * 2.
     */
    public static Object[] pack(int $id, Object $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Two references, an Integer and a Long.
     */
    public static Object[] pack(Object $id, Object $p1, int $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Short at indices 1 and 2, Boolean at index 3 and Integer at index 4.
     */
    public static Object[] pack(Object $id, short $p1, short $p2, boolean $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Short, Short, two references and two Integers.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, Object $p3, int $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Integer, Long, reference; pack(1, 2L, obj) matches exactly.
     */
    public static Object[] pack(int $id, long $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * A Byte at index 2 between a reference and a Short; the byte argument must be byte-typed to
     * select this overload.
     */
    public static Object[] pack(short $id, Object $p1, byte $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Two Integers and a Long after a reference, the int-first counterpart of (Object, long, int,
     * int).
     */
    public static Object[] pack(Object $id, int $p1, int $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Nine elements with a leading Boolean and a Byte at the end; the Integers at indices 2, 4, 6
     * and 7 surround Shorts at indices 1 and 3.
     */
    public static Object[] pack(boolean $id, short $p1, int $p2, short $p3, int $p4, Object $p5, int $p6, int $p7, byte $p8) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6, $p7, $p8};
    }

    /**
     * Boolean, Long, Integer.
     */
    public static Object[] pack(boolean $id, long $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Uses plain parameter names instead of the $ names. Names are not part of the signature, so
     * this makes no difference to how calls resolve.
     */
    public static Object[] pack(Object obj, short sh, short sh2, int i, int i2, int i3) {
        return new Object[]{obj, sh, sh2, i, i2, i3};
    }

    /**
     * Long and Byte. An int second argument cannot narrow to byte, so pack(1L, 5) goes to (long,
     * int) and stores an Integer instead.
     */
    public static Object[] pack(long j, byte b) {
        return new Object[]{j, b};
    }

    /**
     * Short, Short, Long, Integer: the Long sits at index 2, before the trailing Integer.
     */
    public static Object[] pack(short sh, short sh2, long j, int i) {
        return new Object[]{sh, sh2, j, i};
    }

    /**
     * Reference, Short, Short, Integer, Integer.
     */
    public static Object[] pack(Object obj, short sh, short sh2, int i, int i2) {
        return new Object[]{obj, sh, sh2, i, i2};
    }

    /**
     * pack(1, 2, 3) lands here as the most specific match, giving three Integers in call order.
     */
    public static Object[] pack(int i, int i2, int i3) {
        return new Object[]{i, i2, i3};
    }

    /**
     * Reference, Short, Short, two Integers and a trailing reference.
     */
    public static Object[] pack(Object obj, short sh, short sh2, int i, int i2, Object obj2) {
        return new Object[]{obj, sh, sh2, i, i2, obj2};
    }

    /**
     * Long, reference, Integer, Long; an int at index 3 would be widened and stored as a Long.
     */
    public static Object[] pack(long j, Object obj, int i, long j2) {
        return new Object[]{j, obj, i, j2};
    }

    /**
     * Reference, Short, Integer, Short, two Integers.
     */
    public static Object[] pack(Object obj, short sh, int i, short sh2, int i2, int i3) {
        return new Object[]{obj, sh, i, sh2, i2, i3};
    }

    /**
     * Seven elements: Short, Short, Integer, reference, two Integers and a reference at index 6.
     */
    public static Object[] pack(short sh, short sh2, int i, Object obj, int i2, int i3, Object obj2) {
        return new Object[]{sh, sh2, i, obj, i2, i3, obj2};
    }

    /**
     * Long, reference, two Integers, reference and a final Integer.
     */
    public static Object[] pack(long j, Object obj, int i, int i2, Object obj2, int i3) {
        return new Object[]{j, obj, i, i2, obj2, i3};
    }

    /**
     * A Character at index 3 after two Shorts; a char argument there keeps its own wrapper type
     * instead of becoming an Integer.
     */
    public static Object[] pack(Object obj, short sh, short sh2, char c, int i) {
        return new Object[]{obj, sh, sh2, c, i};
    }

    /**
     * An Integer followed by three references.
     */
    public static Object[] pack(int i, Object obj, Object obj2, Object obj3) {
        return new Object[]{i, obj, obj2, obj3};
    }

    // Decodes the encoded string selected by the index with the given key and caches the result.
    private static String decodeString(int v2, int v3) {
        // Only the low 16 bits survive the mask, so idx ranges from 0 to 65535. Arguments must map
        // below 4517, or the array reads below throw ArrayIndexOutOfBoundsException. The XOR
        // undoes itself: index n is reached with the first argument n ^ 0xffff9412, and 2262 gives
        // -25404.
        int idx = ((v2 ^ 0xffff9412) & 65535);
        // Memo check: an index decoded before is returned without touching encodedNames again.
        if (decodedStrings[idx] == null) {
            // toCharArray returns a copy, so the XOR below leaves encodedNames unchanged. An entry
            // of length 0 would fail at chars[0].
            char[] chars = encodedNames[idx].toCharArray();
            // Keeps 98 only when the low byte of the first char is 255, the one value the switch
            // below has no case for.
            int base = 98;
            // The selector is the low 8 bits of the still-encoded first char. That same char is
            // then decoded in the loop's first pass.
            switch (chars[0] & 255) {
                case 0:
                    base = 123;
                    break;
                case 1:
                    base = 136;
                    break;
                case 2:
                    base = 79;
                    break;
                case 3:
                    base = 177;
                    break;
                case 4:
                    base = 126;
                    break;
                case 5:
                    base = 225;
                    break;
                case 6:
                    base = 17;
                    break;
                case 7:
                    base = 156;
                    break;
                case 8:
                    base = 19;
                    break;
                case 9:
                    base = 140;
                    break;
                case 10:
                    base = 65;
                    break;
                case 11:
                    base = 253;
                    break;
                case 12:
                    base = 210;
                    break;
                case 13:
                    base = 161;
                    break;
                case 14:
                    base = 147;
                    break;
                case 15:
                    base = 31;
                    break;
                case 16:
                    base = 96;
                    break;
                case 17:
                    base = 64;
                    break;
                case 18:
                    base = 135;
                    break;
                case 19:
                    base = 199;
                    break;
                case 20:
                    base = 134;
                    break;
                case 21:
                    base = 152;
                    break;
                case 22:
                    base = 94;
                    break;
                case 23:
                    base = 150;
                    break;
                case 24:
                    base = 113;
                    break;
                case 25:
                    base = 167;
                    break;
                case 26:
                    base = 228;
                    break;
                case 27:
                    base = 196;
                    break;
                case 28:
                    base = 105;
                    break;
                case 29:
                    base = 168;
                    break;
                case 30:
                    base = 38;
                    break;
                case 31:
                    base = 219;
                    break;
                case 32:
                    base = 55;
                    break;
                case 33:
                    base = 234;
                    break;
                case 34:
                    base = 175;
                    break;
                case 35:
                    base = 7;
                    break;
                case 36:
                    base = 159;
                    break;
                case 37:
                    base = 230;
                    break;
                case 38:
                    base = 241;
                    break;
                case 39:
                    base = 49;
                    break;
                case 40:
                    base = 202;
                    break;
                case 41:
                    base = 53;
                    break;
                case 42:
                    base = 32;
                    break;
                case 43:
                    base = 4;
                    break;
                case 44:
                    base = 47;
                    break;
                case 45:
                    base = 13;
                    break;
                case 46:
                    base = 169;
                    break;
                case 47:
                    base = 6;
                    break;
                case 48:
                    base = 151;
                    break;
                case 49:
                    base = 128;
                    break;
                case 50:
                    base = 162;
                    break;
                case 51:
                    base = 201;
                    break;
                case 52:
                    base = 242;
                    break;
                case 53:
                    base = 88;
                    break;
                case 54:
                    base = 149;
                    break;
                case 55:
                    base = 63;
                    break;
                case 56:
                    base = 243;
                    break;
                case 57:
                    base = 191;
                    break;
                case 58:
                    base = 211;
                    break;
                case 59:
                    base = 207;
                    break;
                case 60:
                    base = 122;
                    break;
                case 61:
                    base = 106;
                    break;
                case 62:
                    base = 60;
                    break;
                case 63:
                    base = 104;
                    break;
                case 64:
                    base = 29;
                    break;
                case 65:
                    base = 116;
                    break;
                case 66:
                    base = 200;
                    break;
                case 67:
                    base = 74;
                    break;
                case 68:
                    base = 102;
                    break;
                case 69:
                    base = 21;
                    break;
                case 70:
                    base = 100;
                    break;
                case 71:
                    base = 73;
                    break;
                case 72:
                    base = 235;
                    break;
                case 73:
                    base = 194;
                    break;
                case 74:
                    base = 237;
                    break;
                case 75:
                    base = 11;
                    break;
                case 76:
                    base = 195;
                    break;
                case 77:
                    base = 160;
                    break;
                case 78:
                    base = 54;
                    break;
                case 79:
                    base = 205;
                    break;
                case 80:
                    base = 125;
                    break;
                case 81:
                    base = 16;
                    break;
                case 82:
                    base = 86;
                    break;
                case 83:
                    base = 221;
                    break;
                case 84:
                    base = 114;
                    break;
                case 85:
                    base = 10;
                    break;
                case 86:
                    base = 198;
                    break;
                case 87:
                    base = 249;
                    break;
                case 88:
                    base = 108;
                    break;
                case 89:
                    base = 154;
                    break;
                case 90:
                    base = 3;
                    break;
                case 91:
                    base = 220;
                    break;
                case 92:
                    base = 179;
                    break;
                case 93:
                    base = 69;
                    break;
                case 94:
                    base = 15;
                    break;
                case 95:
                    base = 48;
                    break;
                case 96:
                    base = 164;
                    break;
                case 97:
                    base = 203;
                    break;
                case 98:
                    base = 142;
                    break;
                case 99:
                    base = 193;
                    break;
                case 100:
                    base = 222;
                    break;
                case 101:
                    base = 36;
                    break;
                case 102:
                    base = 28;
                    break;
                case 103:
                    base = 61;
                    break;
                case 104:
                    base = 89;
                    break;
                case 105:
                    base = 163;
                    break;
                case 106:
                    base = 70;
                    break;
                case 107:
                    base = 132;
                    break;
                case 108:
                    base = 62;
                    break;
                case 109:
                    base = 214;
                    break;
                case 110:
                    base = 130;
                    break;
                case 111:
                    base = 56;
                    break;
                case 112:
                    base = 236;
                    break;
                case 113:
                    base = 229;
                    break;
                case 114:
                    base = 8;
                    break;
                case 115:
                    base = 244;
                    break;
                case 116:
                    base = 213;
                    break;
                case 117:
                    base = 248;
                    break;
                case 118:
                    base = 115;
                    break;
                case 119:
                    base = 240;
                    break;
                case 120:
                    base = 238;
                    break;
                case 121:
                    base = 252;
                    break;
                case 122:
                    base = 183;
                    break;
                case 123:
                    base = 45;
                    break;
                case 124:
                    base = 43;
                    break;
                case 125:
                    base = 91;
                    break;
                case 126:
                    base = 192;
                    break;
                case 127:
                    base = 129;
                    break;
                case 128:
                    base = 173;
                    break;
                case 129:
                    base = 182;
                    break;
                case 130:
                    base = 44;
                    break;
                case 131:
                    base = 157;
                    break;
                case 132:
                    base = 188;
                    break;
                case 133:
                    base = 223;
                    break;
                case 134:
                    base = 20;
                    break;
                case 135:
                    base = 57;
                    break;
                case 136:
                    base = 133;
                    break;
                case 137:
                    base = 112;
                    break;
                case 138:
                    base = 251;
                    break;
                case 139:
                    base = 42;
                    break;
                case 140:
                    base = 78;
                    break;
                case 141:
                    base = 58;
                    break;
                case 142:
                    base = 131;
                    break;
                case 143:
                    base = 51;
                    break;
                case 144:
                    base = 137;
                    break;
                case 145:
                    base = 2;
                    break;
                case 146:
                    base = 66;
                    break;
                case 147:
                    base = 204;
                    break;
                case 148:
                    base = 178;
                    break;
                case 149:
                    base = 27;
                    break;
                case 150:
                    base = 26;
                    break;
                case 151:
                    base = 1;
                    break;
                case 152:
                    base = 187;
                    break;
                case 153:
                    base = 227;
                    break;
                case 154:
                    base = 174;
                    break;
                case 155:
                    base = 139;
                    break;
                case 156:
                    base = 77;
                    break;
                case 157:
                    base = 50;
                    break;
                case 158:
                    base = 34;
                    break;
                case 159:
                    base = 22;
                    break;
                case 160:
                    base = 226;
                    break;
                case 161:
                    base = 82;
                    break;
                case 162:
                    base = 103;
                    break;
                case 163:
                    base = 111;
                    break;
                case 164:
                    base = 172;
                    break;
                case 165:
                    base = 30;
                    break;
                case 166:
                    base = 109;
                    break;
                case 167:
                    base = 144;
                    break;
                case 168:
                    base = 80;
                    break;
                case 169:
                    base = 101;
                    break;
                case 170:
                    base = 37;
                    break;
                case 171:
                    base = 39;
                    break;
                case 172:
                    base = 189;
                    break;
                case 173:
                    base = 176;
                    break;
                case 174:
                    base = 181;
                    break;
                case 175:
                    base = 0;
                    break;
                case 176:
                    base = 124;
                    break;
                case 177:
                    base = 41;
                    break;
                case 178:
                    base = 76;
                    break;
                case 179:
                    base = 197;
                    break;
                case 180:
                    base = 141;
                    break;
                case 181:
                    base = 138;
                    break;
                case 182:
                    base = 170;
                    break;
                case 183:
                    base = 119;
                    break;
                case 184:
                    base = 71;
                    break;
                case 185:
                    base = 110;
                    break;
                case 186:
                    base = 155;
                    break;
                case 187:
                    base = 93;
                    break;
                case 188:
                    base = 239;
                    break;
                case 189:
                    base = 171;
                    break;
                case 190:
                    base = 190;
                    break;
                case 191:
                    base = 185;
                    break;
                case 192:
                    base = 215;
                    break;
                case 193:
                    base = 232;
                    break;
                case 194:
                    base = 23;
                    break;
                case 195:
                    base = 224;
                    break;
                case 196:
                    base = 14;
                    break;
                case 197:
                    base = 118;
                    break;
                case 198:
                    base = 212;
                    break;
                case 199:
                    base = 85;
                    break;
                case 200:
                    base = 158;
                    break;
                case 201:
                    base = 145;
                    break;
                case 202:
                    base = 35;
                    break;
                case 203:
                    base = 9;
                    break;
                case 204:
                    base = 99;
                    break;
                case 205:
                    base = 146;
                    break;
                case 206:
                    base = 245;
                    break;
                case 207:
                    base = 121;
                    break;
                case 208:
                    base = 59;
                    break;
                case 209:
                    base = 216;
                    break;
                case 210:
                    base = 165;
                    break;
                case 211:
                    base = 83;
                    break;
                case 212:
                    base = 67;
                    break;
                case 213:
                    base = 231;
                    break;
                case 214:
                    base = 166;
                    break;
                case 215:
                    base = 209;
                    break;
                case 216:
                    base = 18;
                    break;
                case 217:
                    base = 52;
                    break;
                case 218:
                    base = 68;
                    break;
                case 219:
                    base = 107;
                    break;
                case 220:
                    base = 143;
                    break;
                case 221:
                    base = 90;
                    break;
                case 222:
                    base = 120;
                    break;
                case 223:
                    base = 184;
                    break;
                case 224:
                    base = 247;
                    break;
                case 225:
                    base = 246;
                    break;
                case 226:
                    base = 255;
                    break;
                case 227:
                    base = 250;
                    break;
                case 228:
                    base = 87;
                    break;
                case 229:
                    base = 25;
                    break;
                case 230:
                    base = 40;
                    break;
                case 231:
                    base = 84;
                    break;
                case 232:
                    base = 72;
                    break;
                case 233:
                    base = 46;
                    break;
                case 234:
                    base = 218;
                    break;
                case 235:
                    base = 5;
                    break;
                case 236:
                    base = 254;
                    break;
                case 237:
                    base = 81;
                    break;
                case 238:
                    base = 217;
                    break;
                case 239:
                    base = 12;
                    break;
                case 240:
                    base = 208;
                    break;
                case 241:
                    base = 233;
                    break;
                case 242:
                    base = 117;
                    break;
                case 243:
                    base = 75;
                    break;
                case 244:
                    base = 127;
                    break;
                case 245:
                    base = 148;
                    break;
                case 246:
                    base = 97;
                    break;
                case 247:
                    base = 92;
                    break;
                case 248:
                    base = 186;
                    break;
                case 249:
                    base = 33;
                    break;
                case 250:
                    base = 95;
                    break;
                case 251:
                    base = 24;
                    break;
                case 252:
                    base = 153;
                    break;
                case 253:
                    base = 180;
                    break;
                case 254:
                    base = 206;
                    break;
            }
            // k1 seeds the even positions from the key's low byte minus base, wrapped into the
            // range 0 to 255. With base 98 and key 8618, whose low byte is 170, it starts at 72.
            int k1 = (v3 & 255) - base;
            if (k1 < 0) {
                k1 += 256;
            }
            // k2 seeds the odd positions from bits 8 to 15 of the key. 8618 has 33 there, so base
            // 98 gives 33 - 98 = -65, which wraps to 191.
            int k2 = ((v3 & 65535) >>> 8) - base;
            if (k2 < 0) {
                k2 += 256;
            }
            // Characters alternate between two key chains: positions 0, 2 and 4 use k1, positions
            // 1, 3 and 5 use k2, and each chain advances only on its own positions.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    // k1 stays within 0 to 255, so the XOR changes only the low 8 bits and the
                    // high byte of each char passes through unchanged.
                    chars[i] = (char) (chars[i] ^ k1);
                    // The next key is the old key rotated right by 3 within 8 bits, XORed with the
                    // decoded char. k1 = 72 rotates to 9, and a decoded 'a' (97) gives 9 ^ 97 =
                    // 104. Because the key follows the decoded output, a wrong base or seed
                    // garbles every later char in this chain.
                    k1 = (((k1 >>> 3) | (k1 << 5)) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ k2);
                    // The odd chain is updated the same way. For example, k2 = 191 (0xBF) rotates
                    // right by 3 to 0xF7 = 247 before the XOR with the decoded char.
                    k2 = (((k2 >>> 3) | (k2 << 5)) ^ chars[i]) & 255;
                }
            }
            // intern() makes equal decoded texts share one String instance, so slots filled from
            // different indices with equal text hold the same object.
            decodedStrings[idx] = new String(chars).intern();
        }
        return decodedStrings[idx];
    }

    // Decodes the encoded string in the slot selected by the key, caches it in names and returns the slot index.
    private static int decodeString(long v1, final long v2) {
        // With a key from 0 to 65535, its 16 bits are XORed into bits 0 to 15 and into bits 48 to
        // 63 of the first argument. A negative key sign-extends and flips the upper bits as well.
        // The index is the top 18 bits of the result, from 0 to 262143, and must be below 4517: a
        // mixed value of 5L << 46 gives index 5.
        final int i = (int)((v1 ^= (v2 << 48 | v2)) >>> 46);
        // An index already decoded returns at once, so the slot's text is XORed only once even
        // though the slot keeps its encoded String.
        if (names[i] != null) { return i; }
        final Object o = slots[i];
        // Slots holding a Method, a Field or null are not decoded, and names[i] keeps its current
        // value.
        if (!(o instanceof String)) { return i; }
        // Bits 42 to 47 of the mixed value select one of 64 cases. Bits 46 and 47 are also the
        // lowest two bits of the index.
        final long key = (v1 >>> 42 & 63L);
        int[] magic = new int[6];
        int mst;

        // Cases 0 to 62 are listed explicitly, and a key of 63 falls to the default.
        switch (((int) key)) {
        case 0:
            mst = 14;
            break;
        case 1:
            mst = 33;
            break;
        case 2:
            mst = 58;
            break;
        case 3:
            mst = 22;
            break;
        case 4:
            mst = 10;
            break;
        case 5 :
            mst = 48;
            break;
        case 6 :
            mst = 24;
            break;
        case 7 :
            mst = 20;
            break;
        case 8 :
            mst = 54;
            break;
        case 9 :
            mst = 49;
            break;
        case 10:
            mst = 7;
            break;
        case 11:
            mst = 6;
            break;
        case 12:
            mst = 1;
            break;
        case 13:
            mst = 15;
            break;
        case 14:
            mst = 23;
            break;
        case 15:
            mst = 60;
            break;
        case 16:
            mst = 39;
            break;
        case 17:
            mst = 12;
            break;
        case 18:
            mst = 17;
            break;
        case 19:
            mst = 38;
            break;
        case 20:
            mst = 44;
            break;
        case 21:
            mst = 19;
            break;
        case 22:
            mst = 45;
            break;
        case 23:
            mst = 51;
            break;
        case 24:
            mst = 28;
            break;
        case 25:
            mst = 18;
            break;
        case 26:
            mst = 62;
            break;
        case 27:
            mst = 52;
            break;
        case 28:
            mst = 56;
            break;
        case 29:
            mst = 11;
            break;
        case 30:
            mst = 36;
            break;
        case 31:
            mst = 43;
            break;
        case 32:
            mst = 5;
            break;
        case 33:
            mst = 8;
            break;
        case 34:
            mst = 57;
            break;
        case 35:
            mst = 4;
            break;
        case 36:
            mst = 42;
            break;
        case 37:
            mst = 30;
            break;
        case 38:
            mst = 26;
            break;
        case 39:
            mst = 53;
            break;
        case 40:
            mst = 35;
            break;
        case 41:
            mst = 27;
            break;
        case 42:
            mst = 13;
            break;
        case 43:
            mst = 2;
            break;
        case 44:
            mst = 29;
            break;
        case 45:
            mst = 0;
            break;
        case 46:
            mst = 55;
            break;
        case 47:
            mst = 46;
            break;
        case 48:
            mst = 47;
            break;
        case 49:
            mst = 61;
            break;
        case 50:
            mst = 34;
            break;
        case 51:
            mst = 32;
            break;
        case 52:
            mst = 50;
            break;
        case 53:
            mst = 3;
            break;
        case 54:
            mst = 16;
            break;
        case 55:
            mst = 63;
            break;
        case 56:
            mst = 59;
            break;
        case 57:
            mst = 40;
            break;
        case 58:
            mst = 21;
            break;
        case 59:
            mst = 37;
            break;
        case 60:
            mst = 41;
            break;
        case 61:
            mst = 25;
            break;
        case 62:
            mst = 31;
            break;
        default:
            mst = 9;
        }

        final int m = mst;

        for (int j = 0; j < 6; ++j) {
            // magic[j] takes seven bits starting at bit 7*(5-j): j = 0 reads bits 35 to 41, and j
            // = 5 reads bits 0 to 6. Subtracting m and adding 128 when negative keeps each value
            // between 0 and 127. For example, bits 0000111 (7) with m = 10 give -3, which wraps to
            // 125.
            int m2 = (((int) (v1 >>> 7 * (5 - j) & 127L)) - m);
            if (m2 < 0) { m2 += 128; }
            magic[j] = (m2);
        }

        // The instanceof test above guarantees a String here. toCharArray copies it, so slots[i]
        // keeps the encoded text.
        char[] enc = ((String)o).toCharArray();

        for (int j = 0; j < enc.length; ++j) {
            // The six values repeat, so position 7 uses magic[1] and position 12 uses magic[0].
            final int key2 = magic[j % magic.length];
            // A zero value ends decoding at that position and leaves it and every later char as
            // stored. If magic[0] is 0, names[i] equals the encoded text.
            if ((key2) == 0) break;
            // XOR with a value below 128 changes only the low 7 bits of the char.
            enc[j] = (char)(enc[j] ^ key2);
        }
        // Written before the return, so the early check above skips this work next time; slots[i]
        // keeps the encoded String until a resolver replaces it.
        names[i] = new String(enc);
        return i;
    }

    /**
     * Reference and Long; pack(obj, 5) instead picks (Object, int) and stores an Integer.
     */
    public static Object[] pack(Object $id, long $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * pack(5) prefers (int) over this one and yields an Integer. A Long element appears only when
     * the argument is long-typed.
     */
    public static Object[] pack(long $id) {
        return new Object[]{$id};
    }

    /**
     * Long first and a reference; pack(1, obj) resolves to (int, Object), so the first element
     * here is a Long only for long-typed arguments.
     */
    public static Object[] pack(long $id, Object $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * The most specific match for pack(obj, n) with an int n, ahead of (Object, long) and (Object,
     * Object).
     */
    public static Object[] pack(Object $id, int $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Two references. A primitive argument comes here boxed only when no primitive-typed
     * two-argument overload fits first.
     */
    public static Object[] pack(Object $id, Object $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * An Object[] argument becomes a single element, giving a one-element array whose only element
     * is that array.
     */
    public static Object[] pack(Object $id) {
        return new Object[]{$id};
    }

    /**
     * A one-element array holding Boolean.TRUE or Boolean.FALSE.
     */
    public static Object[] pack(boolean $id) {
        return new Object[]{$id};
    }

    /**
     * Reference, Long, two references.
     */
    public static Object[] pack(Object $id, long $p1, Object $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * A short, byte or char argument widens to int and lands here, so it is stored as an Integer
     * rather than in its own wrapper.
     */
    public static Object[] pack(int $id) {
        return new Object[]{$id};
    }

    /**
     * Three references, a Long and another reference; without the last argument, the call picks
     * (Object, Object, Object, long).
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Long and two references; an int first argument picks (int, Object, Object) instead.
     */
    public static Object[] pack(long $id, Object $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Reference, Short, Short, Integer; the two-short pattern also appears with one or two
     * trailing references in other overloads.
     */
    public static Object[] pack(Object $id, short $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Long then Boolean.
     */
    public static Object[] pack(long $id, boolean $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Four references followed by a Long.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, long $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Three references and a Long; int arguments at index 3 widen and are stored as Long.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, long $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Short, Short, Integer and two references.
     */
    public static Object[] pack(short $id, short $p1, int $p2, Object $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Reference, Long, reference.
     */
    public static Object[] pack(Object $id, long $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Short, Short, Integer: the shortest of the forms that start with two shorts.
     */
    public static Object[] pack(short $id, short $p1, int $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Two references, two Shorts, an Integer and a trailing reference.
     */
    public static Object[] pack(Object $id, Object $p1, short $p2, short $p3, int $p4, Object $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Reference, Short, Short, Integer, reference.
     */
    public static Object[] pack(Object $id, short $p1, short $p2, int $p3, Object $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Short, reference, Short, two references and an Integer.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, Object $p3, Object $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Short, reference, Boolean, Short, Integer.
     */
    public static Object[] pack(short $id, Object $p1, boolean $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Long, Boolean, reference.
     */
    public static Object[] pack(long $id, boolean $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * pack(1, 2) resolves here rather than to (long, int) or (int, long), storing two Integers.
     */
    public static Object[] pack(int $id, int $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Short, reference, Short, Integer.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Boolean then Long; an int second argument widens to long here, unless a (boolean, int) form
     * fits.
     */
    public static Object[] pack(boolean $id, long $p1) {
        return new Object[]{$id, $p1};
    }

    /**
     * Long, reference, Boolean.
     */
    public static Object[] pack(long $id, Object $p1, boolean $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Long, reference, Long: both numeric positions give Long elements.
     */
    public static Object[] pack(long $id, Object $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Reference, Boolean, Long, Boolean.
     */
    public static Object[] pack(Object $id, boolean $p1, long $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Reference, two Shorts, an Integer and two Booleans.
     */
    public static Object[] pack(Object $id, short $p1, short $p2, int $p3, boolean $p4, boolean $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Short, Short, reference, two Booleans and an Integer.
     */
    public static Object[] pack(short $id, short $p1, Object $p2, boolean $p3, boolean $p4, int $p5) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5};
    }

    /**
     * Reference, Boolean, Long; the reversed order of (Object, long, boolean) needs the reversed
     * casts.
     */
    public static Object[] pack(Object $id, boolean $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Three Booleans and an Integer; the Booleans are the shared constants.
     */
    public static Object[] pack(boolean $id, boolean $p1, boolean $p2, int $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Reference and two Longs.
     */
    public static Object[] pack(Object $id, long $p1, long $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Boolean, Long, reference.
     */
    public static Object[] pack(boolean $id, long $p1, Object $p2) {
        return new Object[]{$id, $p1, $p2};
    }

    /**
     * Two references, a Long and a reference.
     */
    public static Object[] pack(Object $id, Object $p1, long $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Short, Short, Integer, Boolean.
     */
    public static Object[] pack(short $id, short $p1, int $p2, boolean $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Four references with no boxing. The result has the same length as the argument list, and the
     * element type Object accepts any value without ArrayStoreException.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3) {
        return new Object[]{$id, $p1, $p2, $p3};
    }

    /**
     * Short, reference, Short, reference, Integer.
     */
    public static Object[] pack(short $id, Object $p1, short $p2, Object $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Two references, two Shorts and an Integer.
     */
    public static Object[] pack(Object $id, Object $p1, short $p2, short $p3, int $p4) {
        return new Object[]{$id, $p1, $p2, $p3, $p4};
    }

    /**
     * Seven elements where only index 4 is boxed, to a Boolean, and the rest are stored
     * references.
     */
    public static Object[] pack(Object $id, Object $p1, Object $p2, Object $p3, boolean $p4, Object $p5, Object $p6) {
        return new Object[]{$id, $p1, $p2, $p3, $p4, $p5, $p6};
    }
}
