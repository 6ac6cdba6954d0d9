package com.jetbrains.rd.platform.codeWithMe

import java.text.MessageFormat

/** Messages of the split connection UI; the keys stand for their texts. */
object PlatformSplitBundle {
  /**
   * The key is used as the MessageFormat pattern, so "{0}" in it takes the first param.
   */
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(key, *params)
}
