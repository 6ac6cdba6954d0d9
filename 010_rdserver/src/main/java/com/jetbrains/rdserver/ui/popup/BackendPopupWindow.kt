package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.ui.popup.PopupShowOptions
import com.jetbrains.rd.ide.model.BeComponentAnchor
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.ViewableMap
import java.awt.Window
import javax.swing.JWindow

/** Back-end window standing for a popup shown on the client; closing the popup disposes it. */
class BackendPopupWindow(owner: Window?) : JWindow(owner)

/** Interface of popups whose original is kept and told when its client model is shown. */
interface BackendBePopupReflectionHandler {
  fun reflectedPopupWasShown(popup: BackendBeAbstractPopup, model: com.jetbrains.rd.ide.model.BeAbstractPopup)
}

/**
 * Both enums must have constants of the same names; valueOf throws IllegalArgumentException for
 * any that is missing.
 */
internal fun PopupShowOptions.Anchor.toBeComponentAnchor(): BeComponentAnchor = BeComponentAnchor.valueOf(name)

/** Runs [action] once [key] is removed from the map, while [lifetime] lasts. */
internal fun <K : Any, V : Any> ViewableMap<K, V>.adviseRemoveItem(lifetime: Lifetime, key: K, modalityState: ModalityState, action: () -> Unit) {
  // Runs on every removal of key while lifetime lasts, so a key added again and removed again
  // fires again.
  adviseAddRemove(lifetime) { op, k, _ -> if (op == AddRemove.Remove && k == key) action() }
}
