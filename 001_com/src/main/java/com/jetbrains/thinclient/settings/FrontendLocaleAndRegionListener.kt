/*
 * Declares an empty listener class and a file-private logger tagged with it.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.logger

private val logger = logger<FrontendLocaleAndRegionListener>()

class FrontendLocaleAndRegionListener
