/*
 * Collects the options a back-end popup is built with for one session. Only the title, modal flag,
 * adText, context and converted content reach the client model that getBeModel makes; callers read
 * the other fields directly.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import java.awt.Component
import java.awt.Dimension
import javax.swing.Icon
import javax.swing.JComponent

/** What a back-end popup is shown with on the client; builders and the popup fill it in. */
class BePopupSettings(val session: ClientAppSession) {
  /**
   * Icons for the active and inactive title states; either may be null, as both are by default.
   */
  class TitleIcon(val regular: Icon?, val inactive: Icon?)

  var title: String? = null

  /**
   * Renamed for the JVM so it does not clash with the setTitle setter generated for the title
   * property.
   */
  @JvmName("setTitleText")
  fun setTitle(title: String?) {
    this.title = title
  }

  var titleIcon = TitleIcon(null, null)
  var adText: String? = null
  var footer: JComponent? = null
  var leftToolbarComponent: Component? = null
  var rightToolbarComponent: ActiveComponent? = null
  var pinCallback: Processor<in JBPopup>? = null
  var cancelCallback: Computable<Boolean>? = null
  val popupListeners = ArrayList<JBPopupListener?>()
  var requestFocus = true
  var focusable = true
  var resizable = false
  var movable = false
  var modal = false
  val isModal: Boolean get() = modal
  var cancelKeyEnabled = true
  var cancelOnClickOutside = true
  var cancelOnWindowDeactivation = true
  var cancelOnOtherWindowOpen = false
  var speedSearchAlwaysShown = false
  var speedSearchEmptyText: String? = null
  var dimensionServiceKey: String? = null
  var useKeyForXYLocation = false
  var minimumSize: Dimension? = null
  var size: Dimension? = null
  var owner: Component? = null
  /**
   * Where the client places the popup; null is passed through to the model unchanged.
   */
  var context: BePopupPositionContext? = null
  var ok = false

  /** The client's model of [popup]: its content converted for this session while [lifetime] lasts. */
  fun getBeModel(lifetime: Lifetime, popup: BackendBeAbstractPopup, contentProvider: BePopupContentProvider): BeAbstractPopup {
    // The content is converted in POPUP context, with component and model change tracking both on
    // by default, and lives as long as the given lifetime.
    val content = contentProvider.getInitialContent().toBeModel(TrackOptions(session, context = BeConversionContext.POPUP), lifetime)
    return BeAbstractPopup(content, title, modal, adText, context)
  }
}
