package com.intellij.cwm.licensing

import com.intellij.openapi.application.impl.ApplicationInfoImpl

// The products whose confirmation stamps may license a session: the running one.
internal object LicenseKeys {
  /**
   * Always a single entry: the running product's code.
   */
  fun tokens(): List<String> = listOf(ApplicationInfoImpl.getShadowInstance().productCode)
}
