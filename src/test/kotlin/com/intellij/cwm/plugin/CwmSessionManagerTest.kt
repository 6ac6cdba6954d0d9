package com.intellij.cwm.plugin

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.cwm.plugin.join.CwmSessionManager
import com.intellij.cwm.plugin.join.CwmSessionManagerImpl
import com.intellij.openapi.util.Disposer
import com.jetbrains.rdserver.ui.TestAppSession
import com.jetbrains.rdserver.ui.TestProject
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CwmSessionManagerTest {
  @Test
  fun `project service disconnects a client by disposing its session`() {
    val project = TestProject()
    project.extra[CwmSessionManager::class.java] = CwmSessionManagerImpl(project)
    val session = TestAppSession("guest")
    CwmSessionManager.getInstance(project).disconnectClient(session, GuestTerminationReasonsData("kicked"))
    assertTrue(Disposer.isDisposed(session))
    assertFalse(CwmSessionManager.getInstance(project).isAtConcurrentGuestLimit(project))
  }
}
