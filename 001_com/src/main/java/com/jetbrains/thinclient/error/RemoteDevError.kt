package com.jetbrains.thinclient.error

import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.session.ClientInfo

/** A failure of the remote session that is shown to the user with its own title and text. */
abstract class RemoteDevError(val info: ClientInfo, cause: Throwable?) : Exception(cause) {
  /**
   * Subclasses give the text; errorTitle is final and the same for every subclass.
   */
  abstract fun getText(): String

  fun errorTitle(): String = PlatformFrontendSplitBundle.message("")
}
