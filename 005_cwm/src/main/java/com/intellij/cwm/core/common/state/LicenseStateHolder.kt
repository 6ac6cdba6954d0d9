package com.intellij.cwm.core.common.state

// The licence state the checker reads before each product's stamp; it records nothing by itself.
class LicenseStateHolder
