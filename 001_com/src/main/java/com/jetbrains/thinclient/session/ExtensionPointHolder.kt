/*
 * Holds one shared extension point name whose extensions are typed as Extension.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.extensions.ExtensionPointName

/**
 * Extension point name for [com.jetbrains.thinclient.session.Extension]
 *
 */
object ExtensionPointHolder {
  /**
   * Silences the unstable-API inspection warning for this declaration.
   */
  @Suppress("UnstableApiUsage")
  val extensionPoint = ExtensionPointName<Extension>("")
}
