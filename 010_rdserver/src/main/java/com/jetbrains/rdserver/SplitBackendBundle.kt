/*
 * Looks up localized messages by key in messages.SplitBackendBundle, filling in the params.
 */
package com.jetbrains.rdserver

import com.intellij.DynamicBundle

object SplitBackendBundle : DynamicBundle("messages.SplitBackendBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
