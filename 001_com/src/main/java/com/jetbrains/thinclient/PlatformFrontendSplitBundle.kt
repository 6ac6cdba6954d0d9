package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** Messages of the split front end; a key without a text answers itself. */
object PlatformFrontendSplitBundle {
  private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

  fun message(key: String, vararg params: Any?): String {
    // A missing key becomes the pattern itself, so its placeholders are still filled; single
    // quotes in texts must be doubled for MessageFormat.
    val pattern = try {
      ResourceBundle.getBundle(BUNDLE).getString(key)
    }
    catch (e: MissingResourceException) {
      key
    }
    return MessageFormat.format(pattern, *params)
  }
}
