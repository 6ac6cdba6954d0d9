/*
 * Converts between XML text and Java objects by reflection. deserializeXml parses the text with a
 * DocumentBuilder borrowed from documentBuilderHolder, then deserializeElement walks the tree:
 * each element name picks a class, simple types are parsed from text, and other classes are
 * instantiated with their fields filled through setters from matching child elements, recursing
 * for collections and nested objects. serializeObject goes the other way, reading fields through
 * getters and appending class names, field names and encoded values to a StringBuilder. Each
 * public method XORs its long key with fixed constants to get the keys for the helpers it calls,
 * often split into short, short and int parts. Text constants come from decryptString, which
 * caches its results in decryptedStrings.
 */
package com.jetbrains.blake2b;

import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ResponseXmlMapper {
  /**
   * Holds the parser shared by all calls; deserializeXml must acquire an entry, get the builder
   * from it and release it, in that order.
   */
  private static final DocumentBuilderHolder<DocumentBuilder> documentBuilderHolder;

  // Map of simple class names to their Class objects
  private static final Map<String, Class<?>> simpleNameClasses;

  /**
   * The static initializer fills all 13 slots; decryptString reads a slot here and caches its
   * decoded form at the same index of decryptedStrings.
   */
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Per-string offset table used by decryptString, indexed by the first encrypted char
  private static final int[] DECRYPTION_OFFSETS = {
    107, 194, 190, 164, 59, 8, 63, 31, 162, 89,
    67, 215, 168, 235, 163, 147, 122, 121, 34, 73,
    244, 48, 158, 23, 205, 149, 120, 253, 197, 30,
    2, 56, 214, 101, 103, 74, 128, 24, 208, 22,
    52, 20, 129, 212, 102, 83, 199, 204, 232, 191,
    233, 180, 1, 148, 97, 18, 85, 254, 6, 213,
    130, 179, 220, 193, 146, 137, 255, 131, 229, 65,
    142, 159, 110, 182, 157, 106, 117, 77, 248, 150,
    227, 108, 210, 241, 76, 26, 140, 242, 246, 95,
    99, 79, 173, 55, 166, 71, 62, 10, 238, 60,
    123, 92, 11, 141, 198, 51, 25, 45, 249, 68,
    124, 132, 202, 50, 119, 245, 225, 136, 224, 218,
    151, 185, 247, 46, 109, 243, 98, 217, 226, 16,
    169, 177, 49, 221, 111, 21, 125, 139, 91, 209,
    75, 138, 211, 183, 87, 165, 82, 116, 27, 188,
    39, 84, 155, 114, 126, 12, 216, 144, 96, 93,
    13, 230, 178, 186, 160, 203, 240, 0, 86, 192,
    167, 237, 35, 58, 28, 113, 115, 43, 172, 78,
    143, 228, 176, 223, 19, 201, 29, 171, 145, 219,
    195, 153, 181, 42, 88, 69, 41, 44, 40, 154,
    36, 170, 239, 61, 37, 152, 4, 15, 72, 231,
    156, 112, 94, 47, 174, 54, 81, 184, 222, 32,
    187, 251, 133, 175, 206, 3, 207, 196, 105, 127,
    100, 236, 80, 9, 38, 7, 70, 161, 135, 118,
    250, 234, 33, 66, 90, 134, 64, 5, 104, 200,
    14, 189, 252, 53, 17, 57
  };

  static {
    // The long is split into its top 16 bits (key >>> 48), the next 16 bits (key << 16 >>> 48) and
    // the low 32 bits (key << 32 >>> 32); for 0x0001000200000003L that gives 1, 2 and 3. The same
    // split recurs throughout the class.
    long key = 0x1933aff3b4daL ^ 0x641b8548b5c5L;
    int keyHigh = (int) (key >>> 48);
    int keyMiddle = (int) (key << 16 >>> 48);
    int keyLow = (int) (key << 32 >>> 32);
    // Each character is XORed with mask ^ salts[index % 7], so the salts repeat every seven
    // characters.
    int[] salts = {33, 108, 90, 109, 109, 77, 3};
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u001a';
    int offset = -1;
    int mask = 66;
    // The loop unpacks two blocks; when the first runs out, the block, chunk length and mask are
    // reset for the second, and the loop stops once the second runs out.
    boolean lastBlock = false;
    // Unpacks the length-prefixed chunks of both packed blocks
    while (true) {
      // offset starts at -1, so the first chunk starts at 0. After a chunk, offset points at the
      // next length character and this increment steps past it: with a first chunk of 26, the
      // chunk is 0..25, its next length is read at 26 and the next chunk starts at 27.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (mask ^ salts[index % 7]));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      // A length character is read only while offset is still inside the block; otherwise the
      // block is finished.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '4';
      offset = -1;
      mask = 49;
      lastBlock = true;
    }
    encryptedStrings = strings;
    decryptedStrings = new String[13];
    // Built from the three key parts split above and a provider of factories.
    documentBuilderHolder = new DocumentBuilderHolder<>(
      (short) keyHigh,
      1,
      new DocumentBuilderFactoryProvider(),
      (short) keyMiddle,
      keyLow
    );
    // Keys are simple names, so "long" and "Long" are separate entries and primitives and wrappers
    // are both kept. Collectors.toMap throws on duplicate keys, but these 16 names are distinct.
    simpleNameClasses = Stream.<Class<?>>of(
      String.class, long.class, Long.class, int.class, Integer.class,
      short.class, Short.class, float.class, Float.class,
      double.class, Double.class, byte.class, Byte.class,
      boolean.class, Boolean.class, Date.class
    ).collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
  }

  /**
   * Derives the key for the three-argument overload and supplies the expected type text through
   * decryptString.
   */
  public static Object deserializeXml(long key, String xmlDocument) {
    return deserializeXml(
        key ^ 0xfc6dfe41204L,
        xmlDocument,
        decryptString(467133480 - 32669, 467133480 - (char) -23304, (int) key));
  }

  public static Object deserializeXml(long key, String xmlDocument, String expectedType) {
    // Each step gets its own derived key; changing a constant here changes what the callee
    // receives.
    long acquireKey = key ^ 0xc959a411888L;
    long getKey = key ^ 0x103f4f15825cL;
    long releaseKey = key ^ 0x4f7961b6bad4L;
    long elementKey = key ^ 0x1198d0c3a3bfL;
    try {
      // The entry is released in a finally block, so the builder goes back to the holder even when
      // parse throws. Only the parsed Document is used after release.
      PoolEntry entry = documentBuilderHolder.acquire(acquireKey);
      Document document;
      try {
        DocumentBuilder xmlParser = (DocumentBuilder) entry.get(getKey);
        document = xmlParser.parse(new InputSource(new StringReader(xmlDocument)));
      } finally {
        entry.release(releaseKey);
      }

      // Any exception from parsing or from the reflection in deserializeElement, including checked
      // ones, is wrapped in a RuntimeException.
      Element rootElement = document.getDocumentElement();
      return deserializeElement(rootElement, elementKey, expectedType);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Deserialize an Element to an object of the specified type.
   */
  private static Object deserializeElement(
      Element element,
      long key, String expectedType) throws ClassNotFoundException, InstantiationException,
                                    IllegalAccessException, InvocationTargetException {
    long simpleTypeKey = key ^ 0x2c831d434101L;
    long textKey = key ^ 0x770768ce5f29L;
    long parseKey = key ^ 0xed30f625ac5L;
    long fieldsKey = key ^ 0x6d0fb087751aL;
    long nameKey = key ^ 0x2273977dd2f1L;
    long collectionKey = key ^ 0x1672a8b35839L;
    long typeKey = key ^ 0x7dc84bd0311dL;
    long setterKey = key ^ 0x52d9163f3798L;

    // Get the class type
    String elementName = element.getNodeName();
    // A simple-class name maps directly. Any other name is joined with expectedType by joinWith
    // into a class name for Class.forName, which throws ClassNotFoundException when nothing
    // matches.
    Class<?> targetClass = simpleNameClasses.containsKey(elementName) ?
                           simpleNameClasses.get(elementName) :
                           Class.forName(joinWith(elementName, expectedType));

    // Check for primitive/simple types
    if (isSimpleType(simpleTypeKey, targetClass)) {
      // Simple types are returned as parsed values and no instance is created.
      String data = element.getTextContent();
      return parseValue(quoteString(textKey, data), parseKey, targetClass);
    }

    // Create instance of the target class
    Object instance = targetClass.newInstance();

    // Every descriptor is matched against the element's direct children; children that match no
    // field are ignored.
    List<FieldDescriptor> fields = FieldDescriptor.listOf(
        targetClass,
        (short) (fieldsKey >>> 48),
        (short) (fieldsKey << 16 >>> 48),
        (int) (fieldsKey << 32 >>> 32));

    // Match fields by element name
    for (FieldDescriptor field : fields) {
      // Only the first child whose node name equals the field name is used; later duplicates are
      // skipped.
      Node fieldNode = null;

      // Look for child node matching field name
      Node childNode = element.getFirstChild();
      while (childNode != null) {
        if (childNode.getNodeName().equals(field.getName(nameKey))) {
          fieldNode = childNode;
          break;
        }
        childNode = childNode.getNextSibling();
      }

      // A field with no matching child keeps whatever value the no-argument constructor gave it.
      if (fieldNode == null) {
        continue;
      }

      Object fieldValue;
      // For collection fields each Element child is deserialized recursively with the same key and
      // expectedType, and text nodes between them are skipped. The value is an ArrayList whatever
      // collection type the field declares, and an empty field element gives an empty list.
      if (isCollectionType(collectionKey, field)) {
        // Handle collection type
        List<Object> items = new ArrayList<>();
        Node itemNode = fieldNode.getFirstChild();
        while (itemNode != null) {
          if (itemNode instanceof Element) {
            Object item = deserializeElement((Element) itemNode, key, expectedType);
            items.add(item);
          }
          itemNode = itemNode.getNextSibling();
        }
        fieldValue = items;
      } else if (isSimpleType(simpleTypeKey, field.getType(
          (short) (typeKey >>> 48), (short) (typeKey << 16 >>> 48), (int) (typeKey << 32 >>> 32)))) {
        // Handle simple value
        fieldValue = parseValue(
            quoteString(textKey, fieldNode.getTextContent()),
            parseKey,
            field.getType((short) (typeKey >>> 48), (short) (typeKey << 16 >>> 48), (int) (typeKey << 32 >>> 32)));
      } else {
        // Handles case where there is a singular nested element.
        if (fieldNode.getChildNodes().item(0) == null) {
          // A non-collection, non-simple field needs a child node to deserialize; the message is
          // decoded text followed by the field node.
          throw new RuntimeException(
              decryptString(351267600 + (char) -5599, 351267600 + (char) -13149, (int) key) + fieldNode);
        }
        // Only the first child node is deserialized, cast to Element; any further children are
        // ignored.
        fieldValue = deserializeElement(
            (Element) fieldNode.getChildNodes().item(0),
            key, expectedType);
      }
      // The setter receives the parsed value, the ArrayList or the nested object built above.
      field.getSetter(setterKey).invoke(instance, fieldValue);
    }

    return instance;
  }

  /**
   * Splits its derived key into three parts and serializes with ValueContext.DEFAULT.
   */
  public static String describeObject(long key, Object object) {
    long contextKey = key ^ 0x4ab169ed6e8fL;
    return describeObjectWithContext(
        (short) (contextKey >>> 48),
        object,
        (short) (contextKey << 16 >>> 48),
        (int) (contextKey << 32 >>> 32),
        ValueContext.DEFAULT);
  }

  public static String describeObjectWithContext(
      short keyHigh, Object object, short keyMiddle, int keyLow, ValueContext valueContext) {
    // Rebuilds a long from its parts. keyMiddle << 48 >>> 16 places the middle bits at 32..47 with
    // no sign extension: for keyMiddle -1 it gives 0x0000FFFF00000000. keyLow << 32 >>> 32 clears
    // the sign-extended upper half of the int.
    long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
    return serializeObject(object, valueContext, key ^ 0x2905ae05e177L);
  }

  /**
   * The object must be non-null, since getClass is called first; the resulting
   * NullPointerException is wrapped like every other failure.
   */
  private static String serializeObject(Object object, ValueContext valueContext, long key) {
    long simpleTypeKey = key ^ 0x5eec5ede3c31L;
    long formatKey = key ^ 0x6d1080c54854L;
    long encodeKey = key ^ 0x55366579633fL;
    long fieldsKey = key ^ 0x1f60f31a082aL;
    long getterKey = key ^ 0x55812f3d2039L;
    long nameKey = key ^ 0x501cd4e0afc1L;
    long collectionKey = key ^ 0x641deb2e2509L;
    long typeKey = key ^ 0xfa7084d4c2dL;
    try {
      StringBuilder result = new StringBuilder();
      Class<?> clazz = object.getClass();
      String simpleClassName = simpleNameOf(clazz.getName());
      result.append("").append(simpleClassName).append("");

      // For a simple type the output is just the class-name part followed by the formatted and
      // encoded value, with no fields.
      if (isSimpleType(simpleTypeKey, object.getClass())) {
        result.append(encodeValue(encodeKey, formatValue(
            object,
            (short) (formatKey >>> 48),
            (short) (formatKey << 16 >>> 48),
            (int) (formatKey << 32 >>> 32))));
      } else {
        List<FieldDescriptor> fields = FieldDescriptor.listOf(
            clazz,
            (short) (fieldsKey >>> 48),
            (short) (fieldsKey << 16 >>> 48),
            (int) (fieldsKey << 32 >>> 32));

        for (FieldDescriptor field : fields) {
          // The context decides which fields are written, so two contexts can give different text
          // for the same object.
          if (!valueContext.accepts(field)) {
            continue;
          }
          Object value = field.getGetter(getterKey).invoke(object);
          // Null values and Class values are not written
          if (value == null || value instanceof Class) {
            continue;
          }
          result.append("").append(field.getName(nameKey)).append("");
          // Each collection item is serialized recursively with its own class-name wrapper, one
          // after another inside the field's part.
          if (isCollectionType(collectionKey, field)) {
            for (Object item : (Collection<?>) value) {
              result.append(serializeObject(item, valueContext, key));
            }
          } else if (isSimpleType(simpleTypeKey, field.getType(
              (short) (typeKey >>> 48), (short) (typeKey << 16 >>> 48), (int) (typeKey << 32 >>> 32)))) {
            result.append(encodeValue(encodeKey, formatValue(
                value,
                (short) (formatKey >>> 48),
                (short) (formatKey << 16 >>> 48),
                (int) (formatKey << 32 >>> 32))));
          } else {
            result.append(serializeObject(value, valueContext, key));
          }
          // Closes the field's part using its name, matching the opening part appended above.
          result.append(decryptString(1466804370 - 144, 1466804370 - 9064, (int) key))
              .append(field.getName(nameKey)).append("");
        }
      }

      // Closes the object's part with the same simple class name used at the start.
      result.append(decryptString(1466804370 - 143, 1466804370 + 16439, (int) key))
          .append(simpleClassName).append("");

      return result.toString();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * isAssignableFrom counts List, Set and their subtypes as collections; Map does not implement
   * Collection and is not one.
   */
  private static boolean isCollectionType(long key, FieldDescriptor field) {
    long typeKey = key ^ 0x6bbae3636924L;
    return Collection.class.isAssignableFrom(field.getType(
        (short) (typeKey >>> 48), (short) (typeKey << 16 >>> 48), (int) (typeKey << 32 >>> 32)));
  }

  private static String simpleNameOf(String fullClassName) {
    // Keeps the text after the last separator; when the separator is absent, lastIndexOf gives -1
    // and the whole name is kept.
    return fullClassName.substring(fullClassName.lastIndexOf("") + 1);
  }

  // String concatenation helper
  private static String joinWith(String suffix, String prefix) {
    // Argument order is reversed from the names: deserializeElement passes the element name as
    // suffix and expectedType as prefix, so expectedType comes first in the result.
    return prefix + "" + suffix;
  }

  // Enums and the classes in simpleNameClasses are written as text values
  private static boolean isSimpleType(long key, Class<?> clazz) {
    // Enums count as simple even though they are not in the map, so they are written and read as
    // constant names.
    if (clazz.isEnum()) {
      return true;
    }
    return simpleNameClasses.containsValue(clazz);
  }

  /**
   * Callers pass only non-null values: serializeObject skips null fields and reaches this only
   * after getClass succeeds. Dates go through the shared DateFormats format so that parseValue can
   * read them back.
   */
  private static String formatValue(@NotNull Object value, short keyHigh, short keyMiddle, int keyLow) {
    if (value instanceof Date) {
      return DateFormats.getDateFormat().format(value);
    }
    return value.toString();
  }

/**
 * Primitive and wrapper types give the same boxed result: "42" for int.class returns Integer 42.
 * Numeric parse errors escape as NumberFormatException. Enum.valueOf needs the exact constant name
 * or throws IllegalArgumentException. Boolean.parseBoolean never throws, so "yes" becomes false.
 */
public static Object parseValue(
    String valueStr, long key, Class<?> targetClass) {
  if (String.class.equals(targetClass)) {
    return valueStr;
  }
  if (targetClass.isEnum()) {
    @SuppressWarnings("rawtypes")
    Class enumClass = (Class) targetClass;
    @SuppressWarnings({"unchecked", "rawtypes"})
    Object result = Enum.valueOf(enumClass, valueStr);
    return result;
  }
  if (long.class.equals(targetClass)) {
    return Long.parseLong(valueStr);
  }
  if (Long.class.equals(targetClass)) {
    return Long.parseLong(valueStr);
  }
  if (int.class.equals(targetClass)) {
    return Integer.parseInt(valueStr);
  }
  if (Integer.class.equals(targetClass)) {
    return Integer.parseInt(valueStr);
  }
  if (short.class.equals(targetClass)) {
    return Short.parseShort(valueStr);
  }
  if (Short.class.equals(targetClass)) {
    return Short.parseShort(valueStr);
  }
  if (float.class.equals(targetClass)) {
    return Float.parseFloat(valueStr);
  }
  if (Float.class.equals(targetClass)) {
    return Float.parseFloat(valueStr);
  }
  if (double.class.equals(targetClass)) {
    return Double.parseDouble(valueStr);
  }
  if (Double.class.equals(targetClass)) {
    return Double.parseDouble(valueStr);
  }
  if (byte.class.equals(targetClass)) {
    return Byte.parseByte(valueStr);
  }
  if (Byte.class.equals(targetClass)) {
    return Byte.parseByte(valueStr);
  }
  if (boolean.class.equals(targetClass)) {
    return Boolean.parseBoolean(valueStr);
  }
  if (Boolean.class.equals(targetClass)) {
    return Boolean.parseBoolean(valueStr);
  }
  if (Date.class.equals(targetClass)) {
    try {
      // A ParseException is caught here so that the RuntimeException below can report the bad
      // text.
      return DateFormats.getDateFormat().parse(valueStr);
    } catch (ParseException e) {
      // reported by the exception below
    }
    throw new RuntimeException(
        decryptString(462546030 + (char) -21629, -462546030 + -(char) -10842, (int) key)
            + valueStr + "");
  }

  String name = targetClass.getName();
  // Reached for any type not handled above; the message holds the class name and the text value.
  throw new RuntimeException(
      decryptString(462546030 + (char) -21630, -462546030 + -(char) -22989, (int) key)
          + name
          + decryptString(462546030 + (char) -21627, -462546030 + -(char) -14787, (int) key)
          + valueStr);
}

  /**
   * Null passes through unchanged; otherwise ValueCodec encodes the text with the three parts of
   * the derived key.
   */
  private static String encodeValue(long key, String value) {
    long codecKey = key ^ 0x23da253d52f9L;
    if (value == null) {
      return null;
    }
    return ValueCodec.INSTANCE.encode(
        (short) (codecKey >>> 48),
        (short) (codecKey << 16 >>> 48),
        (int) (codecKey << 32 >>> 32),
        value);
  }

  /**
   * Applied to element text before parseValue; null passes through unchanged.
   */
  public static String quoteString(long key, String value) {
    long codecKey = key ^ 0x10ed84f72b1dL;
    if (value == null) {
      return null;
    }
    return ValueCodec.INSTANCE.quote(codecKey, value);
  }

  /**
   * Extracts the text between a fixed pair of tags. If that tag is absent, falls back
   * to the tag named after the only String field of AbstractResponse; returns null if
   * there is no such field or more than one.
   */
  public static String findStringFieldValue(String responseText, long key) {
    long extractKey = key ^ 0x512d14d8f2e0L;
    String value = extractBetween(
        responseText,
        extractKey,
        decryptString(-251654400 - -(char) -6158, 251654400 - (char) -31933, (int) key));
    if (value != null) {
      return value;
    }
    String fieldName = null;
    // getDeclaredFields covers only fields declared on AbstractResponse itself, not inherited
    // ones; the result does not depend on their order, because only a single match is used.
    for (Field field : AbstractResponse.class.getDeclaredFields()) {
      if (String.class.equals(field.getType())) {
        if (fieldName != null) {
          return null;
        }
        fieldName = field.getName();
      }
    }
    if (fieldName == null) {
      return null;
    }
    return extractBetween(responseText, extractKey, fieldName);
  }

  /**
   * Uses the first ResponseCode field found. It returns null when there is no such field, when its
   * tag is missing, or when valueOf rejects the text, since every Throwable is caught.
   */
  public static ResponseCode findResponseCode(String responseText, long key) {
    long extractKey = key ^ 0x4f3d7f254187L;
    try {
      for (Field field : AbstractResponse.class.getDeclaredFields()) {
        if (ResponseCode.class.equals(field.getType())) {
          String code = extractBetween(responseText, extractKey, field.getName());
          if (code == null) {
            return null;
          }
          return ResponseCode.valueOf(code);
        }
      }
      return null;
    } catch (Throwable e) {
      return null;
    }
  }

  static DocumentBuilder createDocumentBuilder(long key) {
    // newDefaultInstance uses the platform's built-in factory regardless of system properties.
    // These settings affect only builders created afterwards, so they must come before
    // newDocumentBuilder.
    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newDefaultInstance();
    documentBuilderFactory.setIgnoringComments(true);
    documentBuilderFactory.setIgnoringElementContentWhitespace(true);

    try {
      String feature = decryptString(-1139784720 + -(char) -26929, 1139784720 + (char) -19349, (int) key);
      // setFeature throws ParserConfigurationException for a feature the factory does not support;
      // that is rethrown as IllegalStateException.
      documentBuilderFactory.setFeature(feature, true);
      feature = decryptString(-1139784720 + -(char) -26928, -1139784720 + -(char) -31579, (int) key);
      documentBuilderFactory.setFeature(feature, false);
      feature = decryptString(-1139784720 + -(char) -26931, 1139784720 + 19890, (int) key);
      documentBuilderFactory.setFeature(feature, false);
      feature = decryptString(-1139784720 + -(char) -26930, 1139784720 + (char) -27582, (int) key);
      documentBuilderFactory.setFeature(feature, true);
      feature = decryptString(-1139784720 + -(char) -26933, -1139784720 + -(char) -26646, (int) key);
      documentBuilderFactory.setFeature(feature, false);
      documentBuilderFactory.setXIncludeAware(false);
      documentBuilderFactory.setExpandEntityReferences(false);

      return documentBuilderFactory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Only the first start tag counts. The end tag is searched from just after it, so any match lies
   * past startIndex: a start at 10 with a tag of length 6 and an end at 20 gives substring(16,
   * 20). Returns null when either tag is missing.
   */
  private static String extractBetween(String responseText, long key, String tagName) {
    String startTag = "" + tagName + "";
    int startIndex = responseText.indexOf(startTag);
    if (startIndex >= 0) {
      int endIndex = responseText.indexOf(
          decryptString(-438822360 - 5650, -438822360 - -10932, (int) key) + tagName + "",
          startIndex + startTag.length());
      if (endIndex > startIndex) {
        return responseText.substring(startIndex + startTag.length(), endIndex);
      }
    }
    return null;
  }

  private static String decryptString(int index, int seed, int key) {
    // The slot is the low 16 bits of index ^ key ^ constant and must fall in 0..12 to index the
    // arrays. Only the first call for a slot decodes it; later calls return the cached string
    // whatever seed they pass.
    int slot = (index ^ key ^ 0xffffc022) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      // The low byte of the first character picks an offset, which is subtracted from the low and
      // second bytes of seed ^ key. A negative result wraps by adding 256: 16 - 40 gives 232.
      int offset = DECRYPTION_OFFSETS[chars[0] & 0xff];
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - offset;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - offset;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          // Even and odd positions keep separate masks. After each character, its mask is rotated
          // right by 3 within 8 bits and XORed with the decoded character: mask 1 becomes 32
          // before the XOR.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }
}
