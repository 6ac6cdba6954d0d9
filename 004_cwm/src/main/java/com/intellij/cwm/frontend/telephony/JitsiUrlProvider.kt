/*
 * Supplies a Jitsi meeting URL, or null.
 */
package com.intellij.cwm.frontend.telephony

interface JitsiUrlProvider {
  fun getJitsiUrl(): String?
}
