package com.intellij.ide.consent

import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import javax.accessibility.AccessibleRole
import javax.swing.JLabel
import javax.swing.JPanel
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
    assertSame(context, box.accessibleContext)
    assertEquals(AccessibleRole.PANEL, context.accessibleRole)
    assertEquals("", context.accessibleName)
    assertEquals(2, context.accessibleChildrenCount)
    assertSame(a, context.getAccessibleChild(0))
  }

  @Test
  fun `tooltip handler listens to mouse and focus and shows nothing without text`() {
    val component = JPanel()
    ErrorTooltipHandler.install(component)
    val handler = component.mouseListeners.single { it is ErrorTooltipHandler } as ErrorTooltipHandler
    assertSame(handler, component.focusListeners.single { it is ErrorTooltipHandler })
    handler.mouseEntered(MouseEvent(component, MouseEvent.MOUSE_ENTERED, 0L, 0, 1, 1, 0, false))
    handler.focusLost(FocusEvent(component, FocusEvent.FOCUS_LOST))
    handler.mouseExited(MouseEvent(component, MouseEvent.MOUSE_EXITED, 0L, 0, 1, 1, 0, false))
  }
}
