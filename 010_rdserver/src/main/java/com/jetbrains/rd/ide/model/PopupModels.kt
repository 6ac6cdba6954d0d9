/*
 * Models the popups and balloons the client shows. BePopupUiModel keeps the active popups and
 * balloons in maps keyed by Int. A popup carries its content, title and modality and reports back
 * through a result, a loaded signal and resize requests. Where a popup or balloon appears is given
 * by one of the BePopupPositionContext subclasses: relative to a component, the data context,
 * focus, the active window, a screen point, or an editor, editor anchor or gutter line.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.DialogResult
import com.jetbrains.ide.model.uiautomation.UIElementId
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** A popup shown on the client: its content, title, modality and where it is placed. */
class BeAbstractPopup(
  val content: BeControl?,
  val title: String?,
  val isModal: Boolean,
  val adText: String?,
  val context: BePopupPositionContext?,
) : BeControl() {
  /** Set while the popup is published in the client's model. */
  var isBound = false
  /**
   * Has no value until the popup closes with a result.
   */
  val result = OptProperty<DialogResult>()
  val loaded = Signal<Unit>()
  val resize = Signal<BeControlSize>()
}

class BeBalloonSettings(val title: String?)

/**
 * A balloon is not a control; its position context has no value until set.
 */
class BeBalloon(val content: BeControl, val settings: BeBalloonSettings) {
  val context = OptProperty<BePopupPositionContext>()
  /**
   * Carries a Boolean with the hide request.
   */
  val hideWithResult = Signal<Boolean>()
  val updateLayout = Signal<Unit>()
}

/** The popups and balloons a client shows, by id. */
class BePopupUiModel {
  /**
   * Keyed by Int ids; a popup's isBound flag is kept apart from this map.
   */
  val activePopups = ViewableMap<Int, BeAbstractPopup>()
  val beBalloons = ViewableMap<Int, BeBalloon>()
}

enum class BeComponentAnchor { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, CENTER }

enum class BeBalloonPosition { Below, Above, Left, Right }

/**
 * A line and column in an editor, and which side of that spot the anchor leans to.
 */
class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)

/**
 * Places the popup by pairing an anchor on the component with an anchor on the popup.
 */
class BePopupRelativePoint(val component: UIElementId, val componentAnchor: BeComponentAnchor, val popupAnchor: BeComponentAnchor)

/**
 * Each subclass names a different reference that a popup or balloon is placed against.
 */
abstract class BePopupPositionContext

class BePopupPositionComponentContext(val point: BePopupRelativePoint) : BePopupPositionContext()

class BePopupPositionDataContextContext : BePopupPositionContext()

class BePopupPositionFocusContext : BePopupPositionContext()

class BePopupPositionActiveWindowContext(val projectId: String) : BePopupPositionContext()

/**
 * A null placement leaves the side unspecified.
 */
class BePopupPositionScreenPointContext(val x: Int, val y: Int, val placement: BeBalloonPosition? = null) : BePopupPositionContext()

class BePopupPositionEditorContext(val sharedTextControlId: TextControlId, val placement: BeBalloonPosition? = null) : BePopupPositionContext()

class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val sharedTextControlId: TextControlId,
                                         val placement: BeBalloonPosition? = null) : BePopupPositionContext()

/**
 * placement comes before sharedTextControlId here, so a call that leaves placement out must name
 * sharedTextControlId.
 */
class BePopupPositionEditorGutterContext(val line: Int, val placement: BeBalloonPosition? = null,
                                         val sharedTextControlId: TextControlId) : BePopupPositionContext()
