package com.jetbrains.thinclient.error

import com.intellij.platform.split.connection.v.ProductInfo

/** No product descriptor matches the host product of a session. */
class ProductNotFoundException(val productInfo: ProductInfo) : Exception(productInfo.productCode())
