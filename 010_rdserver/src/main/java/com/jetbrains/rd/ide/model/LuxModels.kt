/*
 * Models back-end windows that the client draws. Each LxPanel carries its place, size, visibility,
 * cursor and screen setup as optional properties, takes the client's input as LxEvent signals, and
 * lists the parts shown as separate control models. Events form a small hierarchy of key, mouse,
 * wheel, input-method and window events, and window events name the other window through
 * LxWindowRef.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** A back-end window shown on the client (LUX): its place, size, visibility, cursor and the client's input. */
class LxPanel(val location: String) {
  /**
   * Each of these optional properties holds no value until one is set.
   */
  val position = OptProperty<LxPoint>()
  val size = OptProperty<LxSize>()
  val preferredSize = OptProperty<LxSize>()
  val visible = OptProperty<Boolean>()
  val cursor = OptProperty<LxCursor>()
  val graphicsConfiguration = OptProperty<LxGraphicsConfig>()
  /**
   * Carries every input event kind the client sends for this window.
   */
  val events = Signal<LxEvent>()
  /**
   * Carries key events separately from events, typed as LxKeyEvent.
   */
  val unprocessedKeyEvents = Signal<LxKeyEvent>()
  /**
   * Takes no argument and answers with Unit once the call completes.
   */
  val requestRepaint = RdCall<Unit, Unit>()
  /**
   * Parts of the window that the client shows as their own models, keyed by id.
   */
  val localComponents = ViewableMap<LxLocalComponentId, LxLocalComponent>()

  /**
   * Prints the location given at construction, so logs show which window it is.
   */
  override fun toString(): String = location
}

data class LxPoint(val x: Int, val y: Int)

data class LxSize(val width: Int, val height: Int)

data class LxCursor(val type: Int)

/**
 * The position and size of the screen area, with its scale factor as a Double.
 */
data class LxGraphicsConfig(val x: Int, val y: Int, val width: Int, val height: Int, val scale: Double)

data class LxLocalComponentId(val id: Int)

abstract class LxLocalComponent

/** A component of a LUX window shown on the client as a UI model of its own. */
class LxLocalBeControl(val control: BeControl) : LxLocalComponent()

abstract class LxEvent

/**
 * Has raw id, key code, modifiers and time fields, like AWT key events.
 */
class LxKeyEvent(val id: Int, val keyCode: Int, val keyChar: Char, val modifiers: Int, val time: Long) : LxEvent()

/**
 * Shared fields of mouse and wheel events: position, modifiers and time.
 */
abstract class LxMouseEventBase(val x: Int, val y: Int, val modifiers: Int, val time: Long) : LxEvent()

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited }

class LxMouseEvent(val type: LxMouseEventType, x: Int, y: Int, modifiers: Int, time: Long,
                   val clickCount: Int, val button: Int) : LxMouseEventBase(x, y, modifiers, time)

class LxMouseWheelEvent(x: Int, y: Int, modifiers: Int, time: Long, val wheelRotation: Int) : LxMouseEventBase(x, y, modifiers, time)

/**
 * committedCount gives how many characters of text are committed.
 */
class LxInputMethodEvent(val text: String, val committedCount: Int, val selectPreviousCharacter: Boolean) : LxEvent()

/**
 * opposite is null when no other window is named.
 */
class LxWindowEvent(val id: Int, val opposite: LxWindowRef?) : LxEvent()

/**
 * Refers to the other window of a window event: the IDE frame, a window outside LUX, or a LUX or
 * popup window by id.
 */
abstract class LxWindowRef

class LxIdeFrameRef : LxWindowRef()

class LxNonLuxWindowRef : LxWindowRef()

class LxLuxWindowRef(val id: Int) : LxWindowRef()

class LxPopupWindowRef(val id: Int) : LxWindowRef()
