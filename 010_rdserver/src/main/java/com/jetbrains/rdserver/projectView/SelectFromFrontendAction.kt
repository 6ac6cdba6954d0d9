/*
 * Forwards a frontend select request to the pane binding, passing the target as a file id or a
 * path together with the request's focus flag.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewSelectByFileId
import com.jetbrains.codeWithMe.model.RdProjectViewSelectByPath
import com.jetbrains.codeWithMe.model.RdProjectViewSelectFromFrontend

internal class SelectFromFrontendAction(
  private val binding: BackendProjectViewPaneBinding,
  private val request: RdProjectViewSelectFromFrontend,
) {
  // Only one of fileId and path is set, depending on the request kind
  suspend fun invoke() {
    // as? yields null on a type mismatch, so a request of neither subtype passes both as null.
    val fileId = (request as? RdProjectViewSelectByFileId)?.fileId
    val path = (request as? RdProjectViewSelectByPath)?.path
    binding.selectFromFrontend(fileId = fileId, path = path, requestFocus = request.requestFocus)
  }
}
