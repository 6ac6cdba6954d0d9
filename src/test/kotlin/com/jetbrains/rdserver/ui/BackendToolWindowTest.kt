/*
 * Tests BackendServerToolWindowManager. It registers tool windows for one client's project session
 * from a BeToolWindow model and an rd lifetime. Queries made under ClientId.withClientId see only
 * that client's windows, so visibility, activation and lookup are per client. A window is disposed
 * by remove, by the end of its lifetime, or by a new registration under the same id; the replaced
 * window's lifetime must not affect its successor. Each test instance gets a fresh TestProject
 * whose ToolWindowManager service is the manager.
 */
package com.jetbrains.rdserver.ui

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.toolWindow.BackendServerToolWindowManager
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class BackendToolWindowTest {
  companion object {
    /**
     * Headless AWT lets the window classes be created without a display.
     */
    @BeforeAll @JvmStatic fun headless() { System.setProperty("java.awt.headless", "true") }
  }

  private val project = TestProject()
  /**
   * Storing the manager in extra makes project.getService(ToolWindowManager) return it.
   */
  private val manager = BackendServerToolWindowManager(project).also { project.extra[ToolWindowManager::class.java] = it }
  private val guest = TestProjectSession(project, TestAppSession("guest-1"))
  private val other = TestProjectSession(project, TestAppSession("guest-2"))

  /**
   * A fresh model for each registration; its label text "Stripe" becomes the stripe title.
   */
  private fun model() = BeToolWindow(BeLabel(false).apply { text.set("Stripe") }, BeToolWindowPosition.Bottom, true, false)

  @Test
  fun `per-client tool window shows, activates and hides for its client only`() {
    val lifetime = LifetimeDefinition()
    val toolWindow = manager.registerToolWindow("Terminal", guest, model(), lifetime)
    ClientId.withClientId(guest.clientId) {
      assertArrayEquals(arrayOf("Terminal"), manager.toolWindowIds)
      assertFalse(toolWindow.isVisible)
      assertEquals("Stripe", toolWindow.stripeTitle)
      // show makes the window visible but not active; activation is a separate step.
      toolWindow.show(null)
      assertTrue(toolWindow.isVisible)
      assertFalse(toolWindow.isActive)
      toolWindow.activate(null, true, true)
      assertTrue(toolWindow.isActive)
      // Hiding clears both visibility and activity.
      toolWindow.hide(null)
      assertFalse(toolWindow.isVisible)
      assertFalse(toolWindow.isActive)
    }
    // Another client of the same project sees neither the window nor its id.
    ClientId.withClientId(other.clientId) {
      assertNull(manager.getToolWindow("Terminal"))
      assertEquals(0, manager.toolWindowIds.size)
    }
  }

  @Test
  fun `content is created on first access and unavailability hides the window`() {
    val toolWindow = manager.registerToolWindow("Problems", guest, model(), LifetimeDefinition())
    ClientId.withClientId(guest.clientId) {
      // The content manager is created lazily: contentManagerIfCreated stays null until
      // contentManager is first read.
      assertNull(toolWindow.contentManagerIfCreated)
      assertNotNull(toolWindow.contentManager)
      assertNotNull(toolWindow.contentManagerIfCreated)
      toolWindow.show(null)
      // Making a shown window unavailable also hides it.
      toolWindow.setAvailable(false)
      assertFalse(toolWindow.isAvailable)
      assertFalse(toolWindow.isVisible)
    }
  }

  @Test
  fun `removing or ending the lifetime unregisters and disposes the window`() {
    val first = manager.registerToolWindow("A", guest, model(), LifetimeDefinition())
    val lifetime = LifetimeDefinition()
    val second = manager.registerToolWindow("B", guest, model(), lifetime)
    // remove runs under the owning client's id. Ending the lifetime disposes the second window
    // with no client context.
    ClientId.withClientId(guest.clientId) { first.remove() }
    lifetime.terminate()
    assertTrue(first.isDisposed)
    assertTrue(second.isDisposed)
    ClientId.withClientId(guest.clientId) { assertEquals(0, manager.toolWindowIds.size) }
  }

  @Test
  fun `registering an id again disposes the replaced window and its lifetime leaves the new one`() {
    val firstLifetime = LifetimeDefinition()
    val first = manager.registerToolWindow("A", guest, model(), firstLifetime)
    // Same id and same client: the new registration disposes the first window at once.
    val second = manager.registerToolWindow("A", guest, model(), LifetimeDefinition())
    assertTrue(first.isDisposed)
    // The old lifetime is still live at this point, and terminating it must not dispose the window
    // that replaced it.
    firstLifetime.terminate()
    assertFalse(second.isDisposed)
    ClientId.withClientId(guest.clientId) { assertSame(second, manager.getToolWindow("A")) }
  }
}
