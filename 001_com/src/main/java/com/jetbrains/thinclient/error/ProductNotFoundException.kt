package com.jetbrains.thinclient.error

import com.intellij.platform.split.connection.v.I

/** No product descriptor matches the host product of a session. */
class ProductNotFoundException(val productInfo: I) : Exception(productInfo.p())
