/*
 * Persisted state for remote file loading, holding the last chosen target directory as a string.
 */
package com.jetbrains.thinclient.copyPaste

import com.intellij.openapi.components.BaseState

class RemoteFileLoaderState : BaseState() {
  var lastSelectedTargetDirectory by string()
}
