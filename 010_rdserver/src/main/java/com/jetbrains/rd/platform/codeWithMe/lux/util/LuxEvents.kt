package com.jetbrains.rd.platform.codeWithMe.lux.util

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxMouseWheelEvent
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import java.awt.AWTEvent
import java.awt.Component
import java.awt.Window
import java.awt.event.InputMethodEvent
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.event.WindowEvent
import java.text.AttributedString

/** The client's key event as an AWT event of [target]'s focus owner (or [target]). */
fun LxKeyEvent.fromLx(clientId: ClientId, target: Window): AWTEvent =
  KeyEvent(target.focusOwner ?: target, id, time, modifiers, keyCode, keyChar)

/** The client's mouse event as an AWT event of the deepest component of [target] under it; a drag goes to the component of [refEvent]. */
fun LxMouseEventBase.fromLx(clientId: ClientId, target: Window, popupTrigger: Boolean, refEvent: MouseEvent?): AWTEvent {
  // When a reference event is given, its component takes the event even if the pointer has left
  // it; otherwise the deepest component under the point gets it, or the window itself if there is
  // none.
  val source: Component = refEvent?.component ?: javax.swing.SwingUtilities.getDeepestComponentAt(target, x, y) ?: target
  // The client sends window coordinates, and AWT wants them relative to the source. For example,
  // (120, 40) in a window over a component at (100, 30) becomes (20, 10).
  val point = javax.swing.SwingUtilities.convertPoint(target, x, y, source)
  // Wheel events are built as unit scrolls of one unit with the client's rotation and a click
  // count of zero.
  return when (this) {
    is LxMouseWheelEvent -> MouseWheelEvent(source, MouseEvent.MOUSE_WHEEL, time, modifiers, point.x, point.y, 0, popupTrigger,
                                            MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, wheelRotation)
    is LxMouseEvent -> MouseEvent(source, type.toAwtId(), time, modifiers, point.x, point.y, clickCount, popupTrigger, button)
    else -> error("Unknown mouse event: $this")
  }
}

/**
 * The when is an expression, so it must cover every client type; a new type will not compile until
 * it is mapped here.
 */
private fun LxMouseEventType.toAwtId(): Int = when (this) {
  LxMouseEventType.Pressed -> MouseEvent.MOUSE_PRESSED
  LxMouseEventType.Released -> MouseEvent.MOUSE_RELEASED
  LxMouseEventType.Clicked -> MouseEvent.MOUSE_CLICKED
  LxMouseEventType.Moved -> MouseEvent.MOUSE_MOVED
  LxMouseEventType.Dragged -> MouseEvent.MOUSE_DRAGGED
  LxMouseEventType.Entered -> MouseEvent.MOUSE_ENTERED
  LxMouseEventType.Exited -> MouseEvent.MOUSE_EXITED
}

/** The client's composed text as an input method event of [target]'s focus owner (or [target]). */
fun LxInputMethodEvent.fromLx(clientId: ClientId, target: Window): AWTEvent =
  InputMethodEvent(target.focusOwner ?: target, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED,
                   AttributedString(text).iterator, committedCount, null, null)

/** The client's window event for [target]; [resolveWindow] finds the back-end window of the opposite one. */
fun LxWindowEvent.fromLx(clientId: ClientId, target: Window, resolveWindow: (LxWindowRef?) -> Window?): AWTEvent =
  WindowEvent(target, id, resolveWindow(opposite))

/** Sets the field [name] of [obj] (declared in its class or a superclass), accessible or not. */
fun setField(obj: Any?, name: String, value: Any?) {
  // obj must not be null, or the call throws NullPointerException before any lookup.
  var cls: Class<*>? = obj!!.javaClass
  while (cls != null) {
    // The first class up the chain that declares the name wins, so a subclass field hides a
    // superclass field of the same name.
    val field = cls.declaredFields.firstOrNull { it.name == name }
    if (field != null) {
      // Needed for private and protected fields; the module system can still refuse access with an
      // exception.
      field.isAccessible = true
      field.set(obj, value)
      return
    }
    cls = cls.superclass
  }
  // Reached only when no class in the chain up to Object declares the field.
  throw NoSuchFieldException(name)
}
