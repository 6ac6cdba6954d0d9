/*
 * Chooses how the client places a popup anchored at a back-end point, trying three contexts in a
 * fixed order.
 */
package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.ide.model.uiautomation.UIElementId
import com.jetbrains.rd.ide.model.BeBalloonPosition
import com.jetbrains.rd.ide.model.BeComponentAnchor
import com.jetbrains.rd.ide.model.BePopupPositionComponentContext
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import com.jetbrains.rd.ide.model.BePopupRelativePoint
import com.jetbrains.rd.ui.bindable.ConverterStorage
import com.jetbrains.rdserver.editors.BackendEditorHost
import java.awt.Dimension

/** Where on the client a popup at a back-end point goes: at a converted component, in a shared editor, or at the screen point. */
object BeBackendContextProvider {
  fun getPointContext(session: ClientAppSession, point: RelativePoint, dimension: Dimension? = null,
                      position: BeBalloonPosition? = null): BePopupPositionContext? {
    val component = point.component
    val componentId = ConverterStorage.getComponentId(component, session)
    // First choice: a component already converted for this session is referenced by its UI element
    // id, with the popup's top-left anchored to the component's top-left.
    if (componentId != null) {
      return BePopupPositionComponentContext(BePopupRelativePoint(UIElementId(componentId.toString()), BeComponentAnchor.TOP_LEFT, BeComponentAnchor.TOP_LEFT))
    }
    // Second choice: an editor component whose editor has a text control id for this session; the
    // balloon position travels with it.
    if (component is EditorComponentImpl) {
      val id = BackendEditorHost.textControlIdForSession(component.editor, session)
      if (id != null) return BePopupPositionEditorContext(id, position)
    }
    // Last choice: raw screen coordinates, which only make sense while the component is on screen,
    // so a hidden component gives null.
    if (!component.isShowing) return null
    val screenPoint = point.screenPoint
    return BePopupPositionScreenPointContext(screenPoint.x, screenPoint.y, position)
  }
}
