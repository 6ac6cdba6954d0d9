/*
 * Gives localized backend messages from the CodeWithMeBackendBundle resource bundle.
 */
package com.intellij.cwm.plugin

import com.intellij.DynamicBundle

object CodeWithMeBackendBundle : DynamicBundle("messages.CodeWithMeBackendBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
