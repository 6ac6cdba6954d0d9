/*
 * Holds one project view drag-and-drop request and, when invoked, hands it to the pane binding's
 * suspending handler and returns its result.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult

internal class DndSuspendAction(
  private val binding: BackendProjectViewPaneBinding,
  private val dndRequest: AbstractRdProjectViewDndAction,
) {
  suspend fun invoke(): AbstractRdProjectViewDndResult {
    return binding.dragAndDropSuspending(dndRequest)
  }
}
