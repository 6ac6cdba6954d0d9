/*
 * Checks two consent-dialog helpers. The first test covers AccessibleBox's accessible context: it
 * is built once, has the panel role, and lists the box's children. The second test covers
 * ErrorTooltipHandler's popups. It swaps the shared PopupFactory for one that records each
 * tooltip's text and position and counts hides.
 */
package com.intellij.ide.consent

import java.awt.Component
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import javax.accessibility.AccessibleRole
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JToolTip
import javax.swing.Popup
import javax.swing.PopupFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ConsentWidgetsTest {
  @Test
  fun `accessible box names itself once and reports its children`() {
    val box = AccessibleBox(0)
    val a = JLabel("a")
    box.add(a)
    box.add(JLabel("b"))
    val context = box.accessibleContext
    // The second call must return the very same context object, so the context is cached, not
    // rebuilt.
    assertSame(context, box.accessibleContext)
    assertEquals(AccessibleRole.PANEL, context.accessibleRole)
    // The name comes back as an empty string, not null.
    assertEquals("", context.accessibleName)
    assertEquals(2, context.accessibleChildrenCount)
    assertSame(a, context.getAccessibleChild(0))
  }

  @Test
  fun `tooltip handler shows the component's text while hovered and nothing without text`() {
    val shown = mutableListOf<String>()
    var hidden = 0
    val factory = PopupFactory.getSharedInstance()
    // The popup factory is shared process-wide, so the original is put back in the finally block
    // even when an assertion fails.
    PopupFactory.setSharedInstance(object : PopupFactory() {
      override fun getPopup(owner: Component?, contents: Component, x: Int, y: Int): Popup {
        shown += "${(contents as JToolTip).tipText} at $x,$y"
        return object : Popup() {
          override fun show() {}
          override fun hide() { hidden++ }
        }
      }
    })
    try {
      val component = JPanel()
      // A parent with a null layout leaves the bounds set below untouched, giving the component a
      // fixed position and size.
      JPanel(null).add(component)
      component.setBounds(30, 40, 100, 20)
      ErrorTooltipHandler.install(component)
      // install registers one handler object as both a mouse listener and a focus listener; the
      // next line checks that they are the same object.
      val handler = component.mouseListeners.single { it is ErrorTooltipHandler } as ErrorTooltipHandler
      assertSame(handler, component.focusListeners.single { it is ErrorTooltipHandler })
      val entered = MouseEvent(component, MouseEvent.MOUSE_ENTERED, 0L, 0, 1, 1, 0, false)
      handler.mouseEntered(entered)
      // With no text property set, hovering shows no popup.
      assertEquals(emptyList<String>(), shown)
      // The client-property key is the handler's hidden string, "" here.
      component.putClientProperty("", "Port is taken")
      // Once the text is set, a fresh entry shows it. The expected x of 130 is the component's
      // left edge 30 plus its width 100, and y is its top edge 40.
      handler.mouseEntered(entered)
      // Beside the component, in screen coordinates.
      assertEquals(listOf("Port is taken at 130,40"), shown)
      // Losing focus and then leaving with the mouse together hide the single popup exactly once.
      handler.focusLost(FocusEvent(component, FocusEvent.FOCUS_LOST))
      handler.mouseExited(MouseEvent(component, MouseEvent.MOUSE_EXITED, 0L, 0, 1, 1, 0, false))
      assertEquals(1, hidden)
    }
    finally {
      PopupFactory.setSharedInstance(factory)
    }
  }
}
