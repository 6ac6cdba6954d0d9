/*
 * Exception with a required message and an optional cause, null by default.
 */
package com.jetbrains.thinclient.error

import com.intellij.platform.split.connection.v.b.v

internal class ThinClientException(override val message: String, override val cause: Throwable? = null) : v()
