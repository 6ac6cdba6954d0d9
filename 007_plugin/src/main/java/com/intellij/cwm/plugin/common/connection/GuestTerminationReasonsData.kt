/*
 * Carries why a guest was ended, with optional details.
 */
package com.intellij.cwm.plugin.common.connection

data class GuestTerminationReasonsData(val reason: String, val details: String? = null)
