package com.intellij.cwm.plugin.common

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** Messages shared by host and guest; a key without a text answers itself. */
object CodeWithMeCommonBundle {
  fun message(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle("messages.CodeWithMeCommonBundle").getString(key)
    }
    catch (e: MissingResourceException) {
      // A missing key or bundle falls back to the key itself, so "a.b" formats as "a.b" instead of
      // throwing.
      key
    }
    return MessageFormat.format(pattern, *params)
  }
}
