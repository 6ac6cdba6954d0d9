/*
 * Checks that front-end save and refresh events become requests queued for the back end. A fake
 * application session is registered for the local client id. It answers service lookups by casting
 * its one FrontendAsyncRequestExecutor to the requested class, so each test reads queued requests
 * straight from the executor's requests channel. Both the session registration and the guest flag
 * are global. cleanUp resets them after every test so one test cannot affect the next.
 */
package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rdserver.session.SaveAllDocumentsAction
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SaveForwardingTest {
  private val executor = FrontendAsyncRequestExecutor()
  private val session = object : ClientAppSession {
    // Looking up any class that the executor is not an instance of throws ClassCastException here.
    override fun <T : Any?> getService(serviceClass: Class<T>): T = serviceClass.cast(executor)
    override fun getClientId() = ClientId.localId
    override fun isController() = true
    override fun isGuest() = false
    override fun isLocal() = true
    override fun dispose() {}
  }

  @AfterEach
  fun cleanUp() {
    ClientSessionsManager.registerAppSession(ClientId.localId, null)
    FrontendProcessInfo.isGuest = false
  }

  @Test
  fun `save all, save and refresh go to the back end in order`() = runBlocking {
    ClientSessionsManager.registerAppSession(ClientId.localId, session)
    val listener = FrontendSaveAllDocumentsListener()
    listener.beforeAllDocumentsSaving()
    listener.beforeSave(SaveAndSyncHandler.SaveTask(true), true)
    listener.beforeRefresh()
    // tryReceive never suspends, and getOrThrow fails the test at once if nothing was queued.
    // Receiving one request after another therefore also checks the order in which the listener
    // sent them.
    val saveAll = executor.requests.tryReceive().getOrThrow()
    assertTrue(saveAll.createModel() is RdSaveAllRequest)
    // The save-all request is not marked to run immediately, unlike the settings save checked just
    // below.
    assertFalse(saveAll.executeImmediately)
    val save = executor.requests.tryReceive().getOrThrow()
    assertEquals(true, (save.createModel() as RdSaveSettingsRequest).forceSavingAllSettings)
    assertTrue(save.executeImmediately)
    assertTrue(executor.requests.tryReceive().getOrThrow().createModel() is RdRefreshRequest)
  }

  @Test
  fun `the registered listener forwards the host's save of all documents`() = runBlocking {
    ClientSessionsManager.registerAppSession(ClientId.localId, session)
    // The test creates no listener itself, so the request expected below has to come from a
    // listener already registered for this host action.
    SaveAllDocumentsAction().saveAllDocuments()
    assertTrue(executor.requests.tryReceive().getOrNull()?.createModel() is RdSaveAllRequest)
  }

  @Test
  fun `nothing is forwarded by a guest or without a session`() = runBlocking {
    val listener = FrontendSaveAllDocumentsListener()
    // This call happens before any session is registered. The later beforeRefresh has a session
    // but runs with the guest flag set.
    listener.beforeAllDocumentsSaving()
    ClientSessionsManager.registerAppSession(ClientId.localId, session)
    FrontendProcessInfo.isGuest = true
    listener.beforeRefresh()
    // getOrNull gives null on an empty channel, so this one check shows that neither call queued
    // anything.
    assertNull(executor.requests.tryReceive().getOrNull())
  }
}
