/*
 * Escapes &, < and > as XML entities, and quote turns them back.
 */
package com.jetbrains.blake2b;

final class ValueCodec {
  static final ValueCodec INSTANCE = new ValueCodec();

  String encode(short keyHigh, short keyMid, int keyLow, String value) {
    // & is replaced first so that the & of the new entities is not escaped again: "a<b" gives
    // "a&lt;b".
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  String quote(long key, String value) {
    // &amp; is undone last, so "&amp;lt;" becomes "&lt;", not "<".
    return value.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
  }
}
