/*
 * Holds an optional id and, when invoked, passes it to the binding's suspending select.
 */
package com.jetbrains.rdserver.projectView

internal class SelectSuspendAction(
  private val binding: BackendProjectViewPaneBinding,
  private val id: Int?
) {
  suspend fun invoke() {
    binding.selectSuspending(id = id)
  }
}
