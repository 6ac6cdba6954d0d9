/*
 * Declares a memberless object that exists as a single instance.
 */
package com.intellij.platform.split.connection.socket

internal object ConnectionSingleton
