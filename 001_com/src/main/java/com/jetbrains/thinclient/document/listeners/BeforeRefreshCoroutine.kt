/*
 * Asks the backend to refresh by submitting a FrontendRefreshRequest through the session's async
 * request executor, once the guard check passes.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal class BeforeRefreshCoroutine {
  suspend fun sendRefresh() {
    // nothing is sent while the listener reports no guard flags
    FrontendSaveAllDocumentsListener.guardFlags() ?: return
    // With no frontend app session there is no executor, so the refresh is dropped and the call
    // returns normally.
    val session = getFrontendAppSessionOrNull() ?: return
    FrontendAsyncRequestExecutor.getInstance(session).submitRequest(FrontendRefreshRequest())
  }
}
