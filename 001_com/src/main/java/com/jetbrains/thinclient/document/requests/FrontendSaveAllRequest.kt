/*
 * Save-all request that builds a new RdSaveAllRequest model on each createModel call.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveAllRequest : FrontendSimpleRequest() {
  companion object {
    /**
     * Kept in the companion so every instance returns the same interned debug text.
     */
    private val debugText = "".intern()
  }

  override fun debugDescription(): String = debugText

  override fun createModel(): RdSaveAllRequest = RdSaveAllRequest()
}
