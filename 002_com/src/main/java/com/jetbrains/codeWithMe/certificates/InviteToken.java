package com.jetbrains.codeWithMe.certificates;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A signed token with a JSON payload.
 *
 * <p>The token consists of four segments. The payload segment is verified
 * against the signature segment using the certificate chain carried in the
 * token, and the verified JSON object is exposed via typed extractors; values
 * that are absent or of the wrong type decode to {@code null}.
 *
 * <p>Construction throws {@link CertChainException} on malformed structure or
 * a signature mismatch.
 */
public class InviteToken {
    private final String token;
    private final Map<String, JsonElement> payload;

    /**
     * Same as {@link #InviteToken(String, boolean)} with {@code dateTo = false}.
     *
     * @throws CertChainException if the token is malformed or its signature does not match
     */
    public InviteToken(String token) throws Exception {
        this(token, false);
    }

    /**
     * Verifies and parses a token.
     *
     * @param token  the token string
     * @param dateTo selects which of the two certificate chain builders
     *               validates the token's certificate chain
     * @throws CertChainException if the token is malformed or the signature
     *                            does not match
     */
    public InviteToken(String token, boolean dateTo) throws Exception {
        this.token = token;
        String[] parsed = token.split("");

        if (parsed.length != 4) {
            throw new CertChainException(decodeEntry(-454157550 - -9606, -454157550 - -20142, (int) 39445433808263L));
        }
        JsonElement payloadJson = Json.Default.parseToJsonElement(decodeToken(parsed[1], parsed[2], parsed[3], dateTo));

        if (!(payloadJson instanceof JsonObject)) {
            throw new CertChainException(decodeEntry(-454157550 - -9607, 454157550 - 3433, (int) 39445433808263L));
        }
        this.payload = ((JsonObject) payloadJson);
        if (!parsed[0].equals(getId())) {
            throw new CertChainException(decodeEntry(-454157550 - -9608, 454157550 - 325, (int) 39445433808263L));
        }
    }

    /**
     * Parses {@code certChain} and returns it if one of its tags is among
     * {@code candidates}. Returns {@code null} when {@code certChain} is
     * {@code null}, there are no candidates, no tag matches, or anything
     * fails along the way.
     */
    public static InviteToken matchingToken(String certChain, Iterable<String> candidates) {
        try {
            if (certChain == null) {
                return null;
            }
            HashSet<String> allowed = new HashSet<>();
            candidates.forEach(allowed::add);
            if (allowed.isEmpty()) {
                return null;
            }
            final InviteToken invite = new InviteToken(certChain);
            for (String candidateToken : invite.getTags()) {
                if (allowed.contains(candidateToken)) {
                    return invite;
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    /** Returns the raw token string passed to the constructor. */
    public String getToken() {
        return token;
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getId() {
        return tokenExtractor.apply(payload);
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getTitle() {
        return idExtractor.apply(payload);
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getUrl() {
        return nameExtractor.apply(payload);
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getOwner() {
        return emailExtractor.apply(payload);
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getHost() {
        return ownerExtractor.apply(payload);
    }

    /** {@code true} iff the corresponding payload flag is {@code true}. */
    public boolean isReadOnly() {
        return Boolean.TRUE.equals(flagExtractor.apply(payload));
    }

    /** {@code true} iff the corresponding payload flag is {@code true}. */
    public boolean isGuest() {
        return Boolean.TRUE.equals(readOnlyExtractor.apply(payload));
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getProject() {
        return titleExtractor.apply(payload);
    }

    /** String field of the payload, or {@code null} when absent or not a string. */
    @Nullable
    public String getRole() {
        return hostExtractor.apply(payload);
    }

    /** Integer field of the payload, or {@code 0} when absent or unparsable. */
    public int getCount() {
        Integer parsedCount = countExtractor.apply(payload);
        return parsedCount == null ? 0 : parsedCount;
    }

    /** Names of all entries in the payload, skipping entries without one. */
    @NotNull
    public Iterable<String> getTags() {
        return StreamSupport.stream(tagsExtractor.apply(payload).spliterator(), false)
          .map(pathExtractor)
          .filter(Objects::nonNull)
          .collect(Collectors.toList());
    }

    /** Returns a date of the entry named {@code fieldName}, or {@code null} when absent or unparsable. */
    @Nullable
    public LocalDate readDate(String fieldName) {
        return expiryExtractor.apply(findEntry(fieldName));
    }

    /** Returns a date of the entry named {@code fieldName}, or {@code null} when absent or unparsable. */
    @Nullable
    public LocalDate readExpiry(String fieldName) {
        return createdExtractor.apply(findEntry(fieldName));
    }

    /** {@code true} iff the entry named {@code key} has its flag set to {@code true}. */
    public boolean hasKey(String key) {
        return Boolean.TRUE.equals(guestExtractor.apply(findEntry(key)));
    }

    /**
     * Returns {@code true} if there is no entry named {@code fieldName}, or if
     * the entry's date plus one day plus {@link #getCount()} days lies before
     * today. An entry without a date is never outdated.
     */
    public boolean isOutdated(String fieldName) {
        final Map<String,JsonElement> entry = findEntry(fieldName);
        if (entry.isEmpty()) return true;
        final LocalDate expiryDate = expiryExtractor.apply(entry);
        if (expiryDate == null) return false;
        final LocalDate now = LocalDate.now();
        if (!expiryDate.isBefore(now)) return false;

        final LocalDate endDate = expiryDate.plusDays(1 + getCount());
        return endDate.isBefore(now);
    }

    /**
     * Returns the integer value stored in the entry named {@code fieldName},
     * or {@code -1} when the value is missing or not a parseable integer.
     */
    public int getIntValue(String fieldName) {
        try {
            String raw = getValueFor(fieldName, decodeEntry(1476110340 - (char) -21341, -1475979270 + -(char) -9117, (int) 67068733247101L));
            return raw == null ? -1 : Integer.parseInt(raw);
        } catch (NumberFormatException ignored) {
            return -1;
        }
    }

    /**
     * Returns the boolean value stored in the entry named {@code fieldName},
     * or {@code null} when the value is missing or not a string.
     * Any content other than {@code "true"} (case-insensitive) yields {@code false}.
     */
    @Nullable
    public Boolean getBooleanValue(String fieldName) {
        String raw = projectExtractor.apply(payloadExtractor.apply(findEntry(fieldName)));
        return raw == null ? null : Boolean.parseBoolean(raw);
    }

    /** Returns a string value of the entry named {@code fieldName}, or {@code null} when absent. */
    @Nullable
    public String getStringValue(String fieldName) {
        return userExtractor.apply(payloadExtractor.apply(findEntry(fieldName)));
    }

    /**
     * Reads the string stored under the key {@code unwrapValue} in the value
     * object of the entry named {@code fieldName}, or {@code null} when absent.
     */
    @Nullable
    public String getValueFor(String fieldName, String unwrapValue) {
        Function<Map<String, JsonElement>, String> inner =
          decodeEntry(-151779060 - 3443, 151779060 + 31993, (int) 129420401331842L).equals(unwrapValue) ? defaultValueExtractor : stringExtractor(unwrapValue);
        return inner.apply(payloadExtractor.apply(findEntry(fieldName)));
    }

    @NotNull
    private Map<String, JsonElement> findEntry(String fieldName) {
        for (Map<String, JsonElement> entry : tagsExtractor.apply(payload)) {
            if (fieldName.equals(pathExtractor.apply(entry)))
                return entry;
        }
        return Collections.emptyMap();
    }

    private static final String[] strings;
    private static final String[] cache;

    // Decrypts the string table read by decodeEntry.
    static {
        String[] decrypted = new String[24];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        char segmentLength = '\u0015';
        int segmentKey = 31;
        int pos = -1;
        boolean secondBlob = false;
        while (true) {
            pos++;
            char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0 -> mask = 57;
                    case 1 -> mask = 5;
                    case 2 -> mask = 116;
                    case 3 -> mask = 61;
                    case 4 -> mask = 99;
                    case 5 -> mask = 37;
                    default -> mask = 107;
                }
                chars[i] ^= segmentKey ^ mask;
                i++;
            } while (i < chars.length);
            decrypted[count++] = new String(chars).intern();
            pos += segmentLength;
            if (pos < blobLength) {
                segmentLength = blob.charAt(pos);
            } else if (!secondBlob) {
                secondBlob = true;
                blob = "";
                blobLength = blob.length();
                segmentLength = '\u000b';
                segmentKey = 18;
                pos = -1;
            } else {
                break;
            }
        }
        strings = decrypted;
        cache = new String[24];
    }

    private static final CertChainBuilder jsonCodec = CertChainBuilder.createDefault();
    private static final CertChainBuilder binaryCodec = CertChainBuilder.createAlternate();

    private static final Function<Map<String, JsonElement>, String> tokenExtractor = stringExtractor(decodeEntry(-311291250 - 18284, -311291250 + -(char) -32626, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> idExtractor = stringExtractor(decodeEntry(-311291250 - 18283, -311291250 - 23997, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> nameExtractor = stringExtractor(decodeEntry(-311291250 - 18274, -311291250 + -(char) -30429, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> emailExtractor = stringExtractor(decodeEntry(-311291250 - 18273, -311291250 - 5850, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> ownerExtractor = stringExtractor(decodeEntry(-311291250 - 18272, -311291250 - 28644, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, Boolean> flagExtractor = booleanExtractor(decodeEntry(-311291250 - 18271, -311291250 - 31952, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> titleExtractor = stringExtractor(decodeEntry(-311291250 - 18278, -311291250 - 24368, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> hostExtractor = stringExtractor(decodeEntry(-311291250 - 18277, 311291250 + 16411, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, Integer> countExtractor = intExtractor(decodeEntry(-311291250 - 18276, 311291250 + 7823, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, Boolean> readOnlyExtractor = booleanExtractor(decodeEntry(-311291250 - 18275, 311291250 + (char) -28236, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> tagsExtractor = iterableExtractor(decodeEntry(-311291250 - 18266, 311291250 + 8558, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> pathExtractor = stringExtractor(decodeEntry(-311291250 - 18265, -311291250 + -(char) -29029, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, java.time.LocalDate> expiryExtractor = dateExtractor(decodeEntry(-311291250 - 18264, -311291250 - 5081, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, java.time.LocalDate> createdExtractor = dateExtractor(decodeEntry(-311291250 - 18263, -311291250 - 6307, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, Boolean> guestExtractor = booleanExtractor(decodeEntry(-311291250 - 18270, 311291250 + (char) -31786, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, Map<String, JsonElement>> payloadExtractor = keyExtractor(decodeEntry(-311291250 - 18269, -311291250 - 9634, (int) 63200755088955L), element -> {
        if (element instanceof JsonObject) return (JsonObject) element;
        return Collections.emptyMap();
    });
    private static final Function<Map<String, JsonElement>, String> projectExtractor = stringExtractor(decodeEntry(-311291250 - 18286, 311291250 + 21986, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> userExtractor = stringExtractor(decodeEntry(-311291250 - 18268, -311291250 - 21582, (int) 63200755088955L));
    private static final Function<Map<String, JsonElement>, String> defaultValueExtractor = stringExtractor(decodeEntry(-311291250 - 18267, 311291250 + 25353, (int) 63200755088955L));

    private static String decodeEntry(int seed, int keySeed, int scope) {
        int i = 0;
        int j, k, key = (seed ^ scope ^ 0xffffb51f) & 0xFFFF;
        if (cache[key] == null) {
            char[] chars = strings[key].toCharArray();
            final int v = chars[0] & 0xFF;
            switch(v) {
                case   0 -> k=26;
                case   1 -> k=248;
                case   2 -> k=120;
                case   3 -> k=139;
                case   4 -> k=51;
                case   5 -> k=8;
                case   6 -> k=124;
                case   7 -> k=12;
                case   8 -> k=5;
                case   9 -> k=122;
                case  10 -> k=240;
                case  11 -> k=196;
                case  12 -> k=49;
                case  13 -> k=210;
                case  14 -> k=153;
                case  15 -> k=239;
                case  16 -> k=135;
                case  17 -> k=111;
                case  18 -> k=235;
                case  19 -> k=171;
                case  20 -> k=75;
                case  21 -> k=101;
                case  22 -> k=83;
                case  23 -> k=199;
                case  24 -> k=192;
                case  25 -> k=40;
                case  26 -> k=215;
                case  27 -> k=128;
                case  28 -> k=102;
                case  29 -> k=229;
                case  30 -> k=127;
                case  31 -> k=253;
                case  32 -> k=188;
                case  33 -> k=4;
                case  34 -> k=97;
                case  35 -> k=50;
                case  36 -> k=23;
                case  37 -> k=34;
                case  38 -> k=116;
                case  39 -> k=150;
                case  40 -> k=228;
                case  41 -> k=197;
                case  42 -> k=164;
                case  43 -> k=227;
                case  44 -> k=249;
                case  45 -> k=201;
                case  46 -> k=136;
                case  47 -> k=129;
                case  48 -> k=180;
                case  49 -> k=209;
                case  50 -> k=42;
                case  51 -> k=24;
                case  52 -> k=0;
                case  53 -> k=37;
                case  54 -> k=225;
                case  55 -> k=143;
                case  56 -> k=178;
                case  57 -> k=151;
                case  58 -> k=25;
                case  59 -> k=15;
                case  60 -> k=109;
                case  61 -> k=231;
                case  62 -> k=243;
                case  63 -> k=56;
                case  64 -> k=236;
                case  65 -> k=140;
                case  66 -> k=28;
                case  67 -> k=36;
                case  68 -> k=185;
                case  69 -> k=195;
                case  70 -> k=161;
                case  71 -> k=217;
                case  72 -> k=21;
                case  73 -> k=6;
                case  74 -> k=131;
                case  75 -> k=70;
                case  76 -> k=230;
                case  77 -> k=99;
                case  78 -> k=144;
                case  79 -> k=159;
                case  80 -> k=80;
                case  81 -> k=214;
                case  82 -> k=174;
                case  83 -> k=59;
                case  84 -> k=177;
                case  85 -> k=224;
                case  86 -> k=250;
                case  87 -> k=247;
                case  88 -> k=246;
                case  89 -> k=252;
                case  90 -> k=84;
                case  91 -> k=203;
                case  92 -> k=190;
                case  93 -> k=170;
                case  94 -> k=216;
                case  95 -> k=183;
                case  96 -> k=133;
                case  97 -> k=125;
                case  98 -> k=176;
                case  99 -> k=55;
                case 100 -> k=130;
                case 101 -> k=255;
                case 102 -> k=213;
                case 103 -> k=134;
                case 104 -> k=181;
                case 105 -> k=11;
                case 106 -> k=223;
                case 107 -> k=106;
                case 108 -> k=74;
                case 109 -> k=238;
                case 110 -> k=123;
                case 111 -> k=163;
                case 112 -> k=187;
                case 113 -> k=91;
                case 114 -> k=65;
                case 115 -> k=166;
                case 116 -> k=117;
                case 117 -> k=237;
                case 118 -> k=35;
                case 119 -> k=47;
                case 120 -> k=146;
                case 121 -> k=107;
                case 122 -> k=206;
                case 123 -> k=193;
                case 124 -> k=152;
                case 125 -> k=27;
                case 126 -> k=41;
                case 127 -> k=94;
                case 128 -> k=220;
                case 129 -> k=100;
                case 130 -> k=132;
                case 131 -> k=232;
                case 132 -> k=222;
                case 133 -> k=61;
                case 134 -> k=244;
                case 135 -> k=165;
                case 136 -> k=86;
                case 137 -> k=31;
                case 138 -> k=72;
                case 139 -> k=2;
                case 140 -> k=62;
                case 141 -> k=110;
                case 142 -> k=81;
                case 143 -> k=105;
                case 144 -> k=254;
                case 145 -> k=200;
                case 146 -> k=17;
                case 147 -> k=85;
                case 148 -> k=168;
                case 149 -> k=82;
                case 150 -> k=46;
                case 151 -> k=179;
                case 152 -> k=33;
                case 153 -> k=245;
                case 154 -> k=29;
                case 155 -> k=154;
                case 156 -> k=160;
                case 157 -> k=67;
                case 158 -> k=156;
                case 159 -> k=64;
                case 160 -> k=162;
                case 161 -> k=39;
                case 162 -> k=104;
                case 163 -> k=57;
                case 164 -> k=60;
                case 165 -> k=175;
                case 166 -> k=155;
                case 167 -> k=173;
                case 168 -> k=96;
                case 169 -> k=147;
                case 170 -> k=226;
                case 171 -> k=93;
                case 172 -> k=78;
                case 173 -> k=69;
                case 174 -> k=212;
                case 175 -> k=43;
                case 176 -> k=19;
                case 177 -> k=167;
                case 178 -> k=149;
                case 179 -> k=103;
                case 180 -> k=88;
                case 181 -> k=205;
                case 182 -> k=198;
                case 183 -> k=208;
                case 184 -> k=32;
                case 185 -> k=113;
                case 186 -> k=18;
                case 187 -> k=211;
                case 188 -> k=207;
                case 189 -> k=3;
                case 190 -> k=76;
                case 191 -> k=241;
                case 192 -> k=68;
                case 193 -> k=79;
                case 194 -> k=204;
                case 195 -> k=121;
                case 196 -> k=145;
                case 197 -> k=189;
                case 198 -> k=112;
                case 199 -> k=7;
                case 200 -> k=219;
                case 201 -> k=66;
                case 202 -> k=202;
                case 203 -> k=191;
                case 204 -> k=58;
                case 205 -> k=77;
                case 206 -> k=119;
                case 207 -> k=92;
                case 208 -> k=114;
                case 209 -> k=90;
                case 210 -> k=157;
                case 211 -> k=63;
                case 212 -> k=13;
                case 213 -> k=89;
                case 214 -> k=48;
                case 215 -> k=10;
                case 216 -> k=54;
                case 217 -> k=169;
                case 218 -> k=221;
                case 219 -> k=218;
                case 220 -> k=148;
                case 221 -> k=234;
                case 222 -> k=186;
                case 223 -> k=1;
                case 224 -> k=14;
                case 225 -> k=30;
                case 226 -> k=22;
                case 227 -> k=9;
                case 228 -> k=194;
                case 229 -> k=45;
                case 230 -> k=108;
                case 231 -> k=44;
                case 232 -> k=141;
                case 233 -> k=138;
                case 234 -> k=137;
                case 235 -> k=16;
                case 236 -> k=242;
                case 237 -> k=118;
                case 238 -> k=115;
                case 239 -> k=184;
                case 240 -> k=38;
                case 241 -> k=233;
                case 242 -> k=182;
                case 243 -> k=126;
                case 244 -> k=20;
                case 245 -> k=158;
                case 246 -> k=142;
                case 247 -> k=52;
                case 248 -> k=251;
                case 249 -> k=95;
                case 250 -> k=98;
                case 251 -> k=73;
                case 252 -> k=53;
                case 253 -> k=71;
                case 254 -> k=87;
                default -> k=172;
            }
            j = ((keySeed ^ scope) & 0xFF) - k;
            if (j < 0) j += 256;
            k = (((keySeed ^ scope) & 0xFFFF) >>> 8) - k;
            if (k < 0) k += 256;
            while(i < chars.length) {
                if ((i % 2) == 0) {
                    chars[i] ^= j;
                    j = (j << 5 | j >>> 3) ^ chars[i];
                    j &= 0xFF;
                } else {
                    chars[i] ^= k;
                    k = (k << 5 | k >>> 3) ^ chars[i];
                    k &= 0xFF;
                }
                i++;
            }
            cache[key] = new String(chars).intern();
        }
        return cache[key];
    }

    private static String decodeToken(String payload, String signature, String certificate, boolean dateTo) throws Exception {
        final SignatureVerifier v = new SignatureVerifier();
        CertChainBuilder codec = dateTo ? binaryCodec : jsonCodec;
        final ValidatedCertPath certPath = codec.buildPath(SignatureVerifier.decode(certificate), Collections.emptySet(), false);
        v.init(certPath.getLeafSubject().getPublicKey());
        byte[] bytes = SignatureVerifier.decode(payload);
        v.update(bytes, 0, bytes.length);
        if (v.verify(SignatureVerifier.decode(signature))) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        throw new CertChainException(decodeEntry(395307120 + (char) -13748, 395307120 + (char) -12550, (int) 35759502329766L));
    }

    private static Function<Map<String, JsonElement>, Integer> intExtractor(String fieldName) {
        return keyExtractor(fieldName, element -> {
            if(!(element instanceof JsonPrimitive)) return null;
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.isString()) return null;
            try {
                return Integer.parseInt(primitive.getContent());
            } catch (NumberFormatException ignored) {
                return null;
            }
        });
    }

    private static Function<Map<String, JsonElement>, String> stringExtractor(String fieldName) {
        return keyExtractor(fieldName, element -> {
            if (!(element instanceof JsonPrimitive)) return null;
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (!primitive.isString()) return null;
            return primitive.getContent();
        });
    }

    private static Function<Map<String, JsonElement>, Boolean> booleanExtractor(String fieldName) {
        return keyExtractor(fieldName, element -> {
            if (!(element instanceof JsonPrimitive)) return null;
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.isString()) return null;
            return Boolean.parseBoolean(primitive.getContent());
        });
    }

    private static Function<Map<String, JsonElement>, LocalDate> dateExtractor(String fieldName) {
        return keyExtractor(fieldName, element -> {
            if (!(element instanceof JsonPrimitive)) return null;
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (!primitive.isString()) return null;
            return parseDate(primitive.getContent());
        });
    }

    @Nullable
    public static LocalDate parseDate(@NotNull String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> iterableExtractor(String fieldName) {
        return keyExtractor(fieldName, element -> {
            if (!(element instanceof JsonArray))
                return Collections.emptyList();
            JsonArray array = (JsonArray) element;

            return array.stream()
              .<Map<String, JsonElement>>map(jsonElement -> {
                  if (!(jsonElement instanceof JsonObject))
                      return null;
                  return (JsonObject)jsonElement;
              })
              .filter(Objects::nonNull)
              .collect(Collectors.toList());
        });
    }

    private static <T> Function<Map<String, JsonElement>, T> keyExtractor(String key, Function<JsonElement, T> extractor) {
        return payload -> extractor.apply(payload.get(key));
    }
}
