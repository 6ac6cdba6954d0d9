/*
 * Turns protocol events from a remote client into AWT events for a host window and dispatches them
 * through the IDE event queue. convertAndDispatchLxEvent is the entry point: it has convertLxEvent
 * build the AWT event, then updates the host focus and mouse state the event implies, and
 * dispatches only after that. Window references inside window events are resolved to host windows
 * through IDE focus, Lux adapters or backend popups. Log texts and a registry key are kept as an
 * encoded table, unpacked once when the object initializes and decoded lazily per slot by decode,
 * which caches each result.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // the JDK-internal AWT accessors are used as the host uses them
package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent

import javax.swing.text.JTextComponent

import sun.awt.AWTAccessor

object UnattendedHostEventHelper {
  // Per-string offsets used when decoding the string table, selected by the first encoded character
  private val DECODE_OFFSETS = intArrayOf(
    183, 24, 111, 190, 13, 27, 9, 222, 80, 134,
    176, 32, 100, 125, 20, 107, 230, 137, 146, 55,
    22, 3, 242, 131, 130, 132, 25, 133, 188, 1,
    105, 51, 127, 151, 112, 139, 143, 88, 115, 14,
    12, 166, 241, 239, 64, 152, 118, 229, 187, 227,
    180, 214, 82, 79, 234, 233, 117, 200, 71, 174,
    255, 38, 155, 39, 96, 207, 196, 141, 97, 59,
    114, 149, 204, 142, 5, 252, 109, 116, 76, 42,
    150, 169, 160, 215, 216, 90, 201, 104, 16, 198,
    135, 31, 157, 243, 50, 236, 156, 121, 219, 168,
    83, 46, 91, 251, 120, 184, 7, 58, 203, 35,
    113, 129, 95, 145, 122, 246, 206, 70, 237, 81,
    162, 159, 172, 37, 78, 36, 210, 77, 73, 44,
    238, 69, 85, 164, 147, 63, 15, 128, 213, 163,
    165, 21, 248, 103, 178, 17, 23, 153, 154, 108,
    209, 167, 148, 87, 171, 202, 245, 119, 52, 144,
    29, 94, 181, 99, 92, 244, 68, 232, 10, 102,
    89, 0, 217, 235, 208, 86, 54, 30, 186, 136,
    191, 205, 173, 240, 56, 185, 226, 223, 41, 28,
    161, 220, 189, 48, 45, 26, 124, 84, 123, 197,
    61, 33, 74, 179, 177, 138, 140, 182, 40, 110,
    98, 253, 6, 170, 65, 53, 218, 2, 49, 67,
    8, 250, 72, 47, 221, 228, 195, 193, 11, 126,
    34, 43, 249, 158, 225, 199, 60, 18, 254, 211,
    194, 57, 247, 19, 66, 212, 175, 192, 75, 93,
    231, 62, 224, 101, 106, 4
  )

  /**
   * Filled by init with 14 entries. decode picks one by its computed slot.
   */
  private val encodedStrings: Array<String?>
  /**
   * Cache parallel to encodedStrings. A slot stays null until decode first resolves it.
   */
  private val decodedStrings: Array<String?>

  init {
    // Unpacks the length-prefixed chunks of both blobs into the encoded string table
    val strings = arrayOfNulls<String>(14)
    var count = 0
    var blob = ""
    var blobLength = blob.length
    // Only the first chunk has a fixed length. Each later length is read from the character just
    // before that chunk.
    var chunkLength = 7
    // Starting at -1 lets the pos++ at the top of the loop land on the first character. After
    // that, pos++ skips the length-prefix character.
    var pos = -1
    var blobKey = 121
    var secondBlob = false
    while (true) {
      pos++
      val chars = blob.substring(pos, pos + chunkLength).toCharArray()
      var j = 0
      do {
        // The mask cycles through seven constants by position within the chunk. Each mask is
        // combined with the blob's own key before the XOR.
        val mask = when (j % 7) {
          0 -> 1
          1 -> 65
          2 -> 6
          3 -> 93
          4 -> 29
          5 -> 103
          else -> 4
        }
        chars[j] = (chars[j].code xor (blobKey xor mask)).toChar()
        j++
      } while (j < chars.size)
      // Entries are stored in unpacking order. Slot numbers in decode therefore refer to the order
      // of chunks across both blobs.
      strings[count++] = String(chars).intern()
      pos += chunkLength
      if (pos < blobLength) {
        chunkLength = blob[pos].code
        continue
      }
      // When the first blob is used up, state is reset for the second blob, which has its own
      // first-chunk length and key. When the second blob ends, the loop stops.
      if (secondBlob) break
      blob = ""
      blobLength = blob.length
      chunkLength = 20
      pos = -1
      blobKey = 4
      secondBlob = true
    }
    encodedStrings = strings
    decodedStrings = arrayOfNulls(14)
  }

  private val logger = Logger.getInstance(UnattendedHostEventHelper::class.java)

  private val hostService get() = LuxHostService.getInstance()

  /**
   * Returns null without dispatching anything when conversion yields no event. refEvent is passed
   * only to mouse-event conversion.
   */
  fun convertAndDispatchLxEvent(session: ClientAppSession, lxEvent: LxEvent, target: Window, refEvent: MouseEvent? = null): AWTEvent? {
    val seed = -1120750796
    val event = convertLxEvent(session.clientId, lxEvent, target, refEvent) ?: return null
    if (logger.isTraceEnabled) {
      logger.trace(decode(1120750541, 1120757498, seed) + lxEvent + decode(1120750538, -1120741156, seed) + event)
    }

    if (event is WindowEvent) {
      val focusLog = FocusManagerImpl.FOCUS_REQUESTS_LOG
      if (focusLog.isDebugEnabled) {
        focusLog.debug(decode(1120750536, -1120735891, seed) + event, null as Throwable?)
      }
      // Unless the registry flag is on, the toolkit's focus peer is kept in step: gaining focus
      // records the event's window, and losing focus clears it.
      if (!Registry.`is`(decode(1120750537, -1120732561, seed))) {
        when (event.id) {
          WindowEvent.WINDOW_GAINED_FOCUS -> IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(event.window)
          WindowEvent.WINDOW_LOST_FOCUS -> IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(null)
        }
      }
    }
    if (event is MouseEvent) {
      // Mouse position tracking is updated before dispatch, so handlers that query the pointer
      // location see this event's coordinates.
      IdeMouseInfoPeer.processMouseEvent(event, target)
      if (event.id == MouseEvent.MOUSE_EXITED) {
        // The target's peer must be a LuxWindowPeer; any other peer type makes this cast throw
        // ClassCastException.
        val peer = AWTAccessor.getComponentAccessor().getPeer(target) as LuxWindowPeer
        peer.updateCursorImmediately()
      }
    }

    // The selection is set before dispatch so that the input-method event reaches a component
    // where the previous character is already selected.
    if (lxEvent is LxInputMethodEvent && lxEvent.selectPreviousCharacter) {
      selectPreviousCharacter(event.source)
    }

    // Dispatch comes last so that all the state set above is in place when listeners run.
    IdeEventQueue.getInstance().dispatchEvent(event)

    return event
  }

  /**
   * For caret offset 5 this selects 4..5; at offset 0 nothing changes. Sources that are neither
   * editors nor text components are ignored.
   */
  private fun selectPreviousCharacter(editorComponent: Any) {
    if (editorComponent is EditorComponentImpl) {
      val editor = editorComponent.editor
      val offset = editor.caretModel.offset
      if (offset > 0) {
        editor.selectionModel.setSelection(offset - 1, offset)
      }
    } else if (editorComponent is JTextComponent) {
      val dot = editorComponent.caret.dot
      if (dot > 0) {
        editorComponent.select(dot - 1, dot)
      }
    }
  }

  /**
   * Event types not matched below raise IllegalStateException through error.
   */
  private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? {
    val seed = 2146671823
    return when (e) {
      is LxKeyEvent        -> e.fromLx(clientId, target)
      is LxMouseEventBase  -> e.fromLx(clientId, target, false, refEvent)
      is LxInputMethodEvent -> e.fromLx(clientId, target)

      is LxWindowEvent     -> e.fromLx(clientId, target) { ref ->
        val refSeed = 1625089665
        // The resolver returns null when a referenced Lux adapter or popup cannot be found. IDE
        // frames and non-Lux windows both map to the last focused IDE window.
        when (ref) {
          null -> null
          is LxIdeFrameRef,
          is LxNonLuxWindowRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
          is LxLuxWindowRef -> hostService.getAdapter(ref.id)?.window
          is LxPopupWindowRef -> {
            // The result is null when there is no controller session or the popup id is unknown.
            // Only the second case is logged.
            val popupFrame = getControllerSessionOrNull(getApplication())?.let { session ->
              BackendBeAbstractPopup.getPopupWindow(ref.id, session)
            }
            if (popupFrame == null) {
              logger.warn(decode(-1625088399, 1625063824, refSeed) + ref.id + decode(-1625088400, 1625084877, refSeed))
            }
            popupFrame
          }
          else -> error(decode(-1625088393, 1625073394, refSeed) + ref)
        }
      }

      else -> error(decode(-2146671556, -2146675197, seed) + e)
    }
  }

  // Decodes the string table entry selected by id and seed, caching the result
  private fun decode(id: Int, key: Int, seed: Int): String {
    // Only the low 16 bits are kept. The result must fall within the 14 table slots, or the array
    // access throws.
    val slot = (id xor seed xor 0xfffff8fa.toInt()) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = encodedStrings[slot]!!.toCharArray()
      // The table is indexed by the low 8 bits of the entry's first encoded character, so any
      // value from 0 to 255 is a valid index.
      val offset = DECODE_OFFSETS[chars[0].code and 0xff]
      val mixed = key xor seed
      // The subtraction wraps into 0..255. For example, a low byte of 10 with offset 30 gives -20,
      // which becomes 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key comes from the second byte of key xor seed and uses the same offset
      // and wrap.
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions have separate running keys. After each character, its key is
      // rotated right by 3 within 8 bits (1 becomes 32) and XORed with the decoded character, so
      // each output depends on the earlier ones of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interning matches the encoded table, and later calls return this cached instance.
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }
}
