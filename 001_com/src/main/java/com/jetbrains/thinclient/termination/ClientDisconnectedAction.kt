/*
 * Termination action that TerminationCollector creates for each termination signal. Its message
 * comes from the bundle, and its run step reports the disconnection.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.session.ClientInfo
import com.jetbrains.thinclient.session.actions.ActionContext
import com.jetbrains.thinclient.session.actions.ActionRunner

/** Termination action that reports the client as disconnected. */
internal class ClientDisconnectedAction : TerminationAction {
  companion object {
    private val BUNDLE_KEY: String = ""
  }

  /**
   * Looked up from the bundle on every read, not cached.
   */
  override val message: String
    get() = PlatformFrontendSplitBundle.message(BUNDLE_KEY)

  /**
   * Converts CLIENT_DISCONNECTED into a reason and hands it to ActionRunner with the default
   * context.
   */
  override suspend fun runAfterTermination() {
    ActionRunner.execute(ActionContext.DEFAULT, ClientInfo.CLIENT_DISCONNECTED.toReason())
  }
}
