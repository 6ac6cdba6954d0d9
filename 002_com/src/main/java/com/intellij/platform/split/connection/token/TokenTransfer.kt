/*
 * Declares an internal, experimental contract for moving a named token between two frames and
 * reading its parts back.
 */
package com.intellij.platform.split.connection.token

import com.intellij.platform.split.connection.buffered.frame.Frame
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@ApiStatus.Experimental
interface TokenTransfer {
  fun transferToken(frame: Frame, otherFrame: Frame, name: String, allowExpiredTokens: Boolean)
  /**
   * The result is typed Any?, so callers must handle null and cast it themselves.
   */
  fun getToken(): Any?
  fun getCredential(): Any?
  fun getTokenName(): String
  fun getTokenBytes(): ByteArray
}
