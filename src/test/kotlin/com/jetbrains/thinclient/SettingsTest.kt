/*
 * Checks how a front end asks for a restart and where it keeps settings items. The fake IProtocol
 * keeps one extension per class, so the restart signal the test subscribes to is the same object
 * that code reaching the protocol through the session gets. Every subscription hangs on one
 * LifetimeDefinition. cleanUp terminates it and also unregisters the session and clears the guest
 * flag.
 */
package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper
import com.jetbrains.thinclient.settings.FrontendRestartDialog
import com.jetbrains.thinclient.settings.FrontendSettingsController
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.lang.reflect.Proxy

class SettingsTest {
  private val protocol = object : IProtocol {
    private val extensions = HashMap<Class<*>, Any?>()
    // getOrPut runs create only on the first request for a class; later requests get the stored
    // instance.
    override fun <T : Any?> getOrCreateExtension(extensionClass: Class<T>, create: () -> T): T =
      extensionClass.cast(extensions.getOrPut(extensionClass) { create() })
  }
  private val lifetime = LifetimeDefinition()

  @AfterEach
  fun cleanUp() {
    lifetime.terminate()
    ClientSessionsManager.registerAppSession(ClientId.localId, null)
    FrontendProcessInfo.isGuest = false
  }

  /**
   * Subscribes a fresh list to the restart signal for the test's lifetime and returns it. Only
   * values fired after this call are recorded.
   */
  private fun restartRequests(): MutableList<Boolean> =
    mutableListOf<Boolean>().also { list -> ThinClientPluginSyncProtocolHelper.restartRequests(protocol).advise(lifetime) { list += it } }

  @Test
  fun `restart of a split front end is asked of the back end`() {
    // This dynamic proxy answers getService with the fake protocol, whatever class is asked for,
    // and answers every other method with null.
    val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientAppSession::class.java)) { _, method, _ ->
      protocol.takeIf { method.name == "getService" }
    } as ClientAppSession
    ClientSessionsManager.registerAppSession(ClientId.localId, session)
    val requests = restartRequests()
    FrontendRestartDialog().showRestartRequired()
    assertEquals(listOf(true), requests)
  }

  @Test
  fun `a guest or a front end without session restarts by itself`() {
    val requests = restartRequests()
    FrontendRestartDialog().showRestartRequired()
    FrontendProcessInfo.isGuest = true
    FrontendRestartDialog().showRestartRequired()
    // Neither the call without a session nor the later call as a guest may fire the signal, so the
    // list must stay empty.
    assertEquals(emptyList<Boolean>(), requests)
  }

  @Test
  fun `front-end settings controller keeps items in the front end's storage service`() {
    val controller = FrontendSettingsController()
    val changes = mutableListOf<Pair<String, String?>>()
    controller.storageService.changes.advise(lifetime) { changes += it }
    controller.setItem("editor.font", "13")
    // A second, separate controller reads the item, so the value must be stored outside the first
    // instance.
    assertEquals("13", FrontendSettingsController().getItem("editor.font"))
    assertEquals(listOf<Pair<String, String?>>("editor.font" to "13"), changes)
  }
}
