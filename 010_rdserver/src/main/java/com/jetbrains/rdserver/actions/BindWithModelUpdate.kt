/*
 * Holds a host and an update request until invoked to fetch an action's presentation.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel

internal class BindWithModelUpdate(
  private val host: BackendAsyncActionHost,
  private val request: AsyncActionUpdateRequest,
) {
  /**
   * No result is cached between calls.
   */
  suspend operator fun invoke(): PresentationModel {
    return host.updateAction(request)
  }
}
