package com.intellij.cwm.plugin.common

import com.intellij.cwm.licensing.LicenseChecker

// Sessions are offered only to a licensed product.
object CodeWithMeAvailabilityService {
  /**
   * Checks the licence on every call; nothing is cached here.
   */
  fun isAvailable(): Boolean = LicenseChecker.checkLicense()
}
