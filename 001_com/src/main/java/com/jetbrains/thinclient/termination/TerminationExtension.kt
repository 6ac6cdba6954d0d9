/*
 * Holds the platform extension point through which TerminationCustomizer implementations are
 * looked up.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

object TerminationExtension {
  val extensionPoint: ExtensionPointName<TerminationCustomizer> = ExtensionPointName.create("")
}
