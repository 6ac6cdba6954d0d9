/*
 * Checks the Lux inspector's models against a LuxFrontendPanel whose host panel answers repaint
 * requests by applying draw operations right away. It covers the text list built from drawn text,
 * the list of sent events, and the predicate that follows the dialog's selection.
 */
package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.thinclient.lux.actions.LuxEventModelListener
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialog
import com.jetbrains.thinclient.lux.actions.LuxSelectedComponentPredicate
import com.jetbrains.thinclient.lux.actions.LuxTextListModel
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import javax.swing.DefaultListModel
import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class LuxInspectorTest {
  @Test
  fun `text list keeps the non-blank text of the repaint it asks the host for`() {
    val host = LxPanel("inspected")
    val panel = LuxFrontendPanel(host)
    // The host answers a repaint request by drawing the component again.
    host.requestRepaint.set { _ ->
      panel.applyDrawOperations(listOf(LxDrawOperation(LxDrawTextCommand(" Host ")), LxDrawOperation(Any()),
                                       LxDrawOperation(LxDrawTextCommand("  "))))
    }
    // Creating the model asks the host to repaint. Of the answer, only the trimmed, non-blank text
    // "Host" is kept, and the non-text and blank operations are skipped.
    val model = LuxTextListModel(LuxFrontendComponentHolder(panel))
    // A later draw that is not an answer to that request adds nothing to the list.
    panel.applyDrawOperations(listOf(LxDrawOperation(LxDrawTextCommand("later"))))
    assertEquals(listOf("Host"), (0 until model.size).map { model.getElementAt(it) })
  }

  @Test
  fun `sent events are listed and the predicate follows the selection`() {
    val events = DefaultListModel<LxEvent>()
    // Each sent event is added to the given list model.
    LuxEventModelListener(events).eventSent(LxKeyEvent(1, 65, 'A', 0, 0L))
    assertEquals(1, events.size())

    val dialog = LuxInspectorDialog()
    val predicate = LuxSelectedComponentPredicate(dialog)
    val seen = mutableListOf<Boolean>()
    // The listener gets the predicate's new value on each change: true when a component is
    // selected, false when the selection is cleared.
    predicate.addListener { seen += it }
    // Before anything is selected, the predicate is false.
    assertFalse(predicate())
    dialog.selectedComponent.set(JPanel())
    dialog.selectedComponent.set(null)
    assertEquals(listOf(true, false), seen)
  }
}
