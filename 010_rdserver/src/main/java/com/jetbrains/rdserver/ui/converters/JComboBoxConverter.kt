/*
 * Converts a Swing JComboBox into a remote UI model control and keeps the two in step for the
 * given lifetime. convert picks an editor-backed model for editable boxes and a plain combo model
 * otherwise, then copies the enabled state and maps one client property onto the validation
 * result. Items are turned into model controls by running each through the box's own cell renderer
 * and converting that rendered component. Selection made on the model side is written back to the
 * Swing selectedIndex, with the caller's before and after hooks around it. The companion holds an
 * encoded string table that is unpacked once at class load and decoded lazily into a cache on
 * demand.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil

import java.util.ArrayList

import javax.swing.JComboBox
import javax.swing.JList

class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {
  override fun convert(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
    // Editability is read only once here, so the kind of model built does not change if the box
    // later toggles isEditable.
    val res: BeControlWithValidationOnProperty = if (!component.isEditable) {
      getNonEditable(component, lifetime, trackOptions)
    }
    else {
      getEditable(component, lifetime, trackOptions)
    }

    res.apply {
      // Initial snapshot of the enabled state, taken before the default property tracking is
      // attached.
      enabled.set(component.isEnabled)
      ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, this, lifetime)
      ComponentPropertiesTrackerUtil.trackComponentNamedProperty(component,
                                                                 decryptString(-2109178440 - 28221, 2109178440 + 9753,
                                                                               14592113084176L.toInt()),
                                                                 trackOptions, lifetime) {
        // A value matching neither string nor null hits no branch and leaves validationResult as
        // it was.
        when (it) {
          decryptString(-1276097520 + 42405, 1276097520 - 42581, 76215470750170L.toInt()) ->
            validationResult.set(ValidationResult(ValidationStates.validationError))
          decryptString(-1276097520 + 42410, 1276097520 - 30538, 76215470750170L.toInt()) ->
            validationResult.set(ValidationResult(ValidationStates.validationWarning))
          null -> validationResult.set(ValidationResult(ValidationStates.validationPassed))
        }
      }
    }

    // The comparison with true means only a Boolean true adds the empty border; null or any other
    // value keeps the bare model.
    return if (component.getClientProperty(decryptString(-2109178440 - 28220, 2109178440 + 71,
                                                         14592113084176L.toInt())) == true) {
      res.withBorder(BeEmptyBorder())
    }
    else {
      res
    }
  }

  private fun getEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeEditorComboBox {
    // Each item is rendered with a throwaway JList at its own index, unselected and unfocused. The
    // result is converted with a TrackOptions built from the session and false rather than with
    // the caller's options. A null renderer result throws at the !! check.
    fun convertEditableItems(): List<BeControl> = component.convertItems { item, i ->
      component.renderer.getListCellRendererComponent(JList<T>(), item, i, false, false)!!.toBeModel(
        TrackOptions(trackOptions.session, false), lifetime)
    }

    // The items are read once at conversion time; this branch registers no list data listener of
    // its own.
    val values = convertEditableItems()

    fun getEditor(): BeControl {
      // Unlike the items, the live editor component is converted with the caller's full
      // trackOptions.
      val editor = component.editor.editorComponent

      return editor.toBeModel(trackOptions, lifetime)
    }

    return BeEditorComboBox(getEditor()).apply {
      this.values.addAll(values)
      validationStyle.set(ValidationStyle.Border)

      // Unlike the non-editable path, this write is not gated on modelChangeTrack; the hooks run
      // around every index change coming from the model.
      selectedIndex.change.advise(lifetime) {
        trackOptions.beforeModelChange?.invoke()
        component.selectedIndex = it
        trackOptions.afterModelChange?.invoke()
      }
    }
  }

  private fun getNonEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeComboBox {
    fun convertNonEditableItems(): List<BeControl> = component.convertItems { item, i ->
      component.renderer.getListCellRendererComponent(JList<T>(), item, i, false, false)!!
        .toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }

    val values = convertNonEditableItems()
    // The fallback order is the selected item, then the first item, then a null item rendered at
    // index 0. With three items and selectedIndex -1, values[0] is used. With an empty model, a
    // rendered null cell is used.
    val default = values.getOrNull(component.selectedIndex)
                  ?: values.firstOrNull()
                  ?: component.renderer.getListCellRendererComponent(JList<T>(), null, 0, false, false)
                    .toBeModel(trackOptions, lifetime)

    return combobox(lifetime,
                    values,
                    default,
                    "",
                    {
                      if (trackOptions.modelChangeTrack) {
                        trackOptions.beforeModelChange?.invoke()
                        (trackOptions.modelChangeComponentProvider?.invoke() as? JComboBox<*> ?: component).selectedIndex = values.indexOf(it)
                        trackOptions.afterModelChange?.invoke()
                      }
                    }) {
      it
    }.apply {
      if (trackOptions.componentChangeTrack) {
        val listener = NonEditableDataListener(this, this@JComboBoxConverter, component, trackOptions, lifetime)
        // The listener is attached only while the lifetime is alive and is removed when it
        // terminates, so the model stops following list changes after that.
        lifetime.bracketIfAlive(
          { component.model.addListDataListener(listener) },
          { component.model.removeListDataListener(listener) })
      }
    }
  }

  /**
   * Walks the model from 0 to size-1 and passes each element with its index, so the result keeps
   * model order; an empty model gives an empty list.
   */
  private fun <R> JComboBox<T>.convertItems(itemConverter: (T, Int) -> R): List<R> {
    val size = model.size
    val result = ArrayList<R>()
    for (i in 0 until size) {
      result.add(itemConverter(model.getElementAt(i), i))
    }
    return result
  }

  private companion object {
    // Per-string key, selected by the low byte of the first encrypted character
    private val CHAR_KEYS = intArrayOf(
      231, 93, 75, 147, 249, 140, 248, 32, 192, 183,
      237, 19, 67, 96, 202, 72, 173, 43, 69, 55,
      145, 64, 233, 66, 221, 99, 51, 111, 137, 33,
      56, 61, 34, 199, 146, 22, 232, 246, 47, 50,
      161, 197, 254, 94, 251, 37, 162, 90, 16, 15,
      78, 82, 62, 68, 206, 253, 9, 13, 12, 224,
      101, 179, 176, 166, 65, 235, 27, 80, 243, 81,
      164, 40, 155, 109, 157, 112, 170, 154, 194, 220,
      14, 42, 58, 180, 89, 127, 219, 48, 39, 105,
      139, 252, 177, 7, 134, 244, 17, 141, 216, 125,
      245, 132, 136, 152, 6, 59, 201, 123, 95, 129,
      151, 2, 207, 130, 57, 60, 92, 53, 46, 205,
      250, 102, 193, 148, 26, 100, 210, 24, 150, 128,
      181, 222, 133, 211, 142, 223, 35, 171, 198, 83,
      247, 5, 213, 218, 84, 196, 255, 30, 108, 200,
      167, 217, 110, 104, 195, 190, 36, 121, 122, 0,
      135, 131, 120, 204, 113, 44, 184, 172, 143, 158,
      41, 126, 29, 156, 212, 8, 28, 239, 168, 182,
      85, 86, 214, 227, 226, 225, 114, 174, 178, 23,
      4, 149, 117, 138, 208, 229, 236, 242, 79, 97,
      240, 103, 52, 54, 187, 209, 49, 144, 21, 88,
      76, 71, 169, 31, 3, 238, 186, 119, 87, 38,
      116, 203, 20, 159, 228, 175, 98, 160, 63, 45,
      70, 10, 107, 91, 234, 185, 1, 106, 191, 11,
      241, 215, 188, 73, 230, 74, 115, 153, 165, 118,
      25, 163, 77, 18, 189, 124)

    // Rolling key used while unpacking the string table
    private val CHUNK_KEYS = intArrayOf(81, 21, 53, 34, 119, 89, 28)

    private val encryptedStrings: Array<String?>
    /**
     * Decoded cache, one slot per table entry, filled only on first request.
     */
    private val decryptedStrings = arrayOfNulls<String>(11)

    init {
      val strings = arrayOfNulls<String>(11)
      val count = unpackStrings("", 9, 76, strings, 0)
      // Starts at the count returned by the first call, so both blobs fill the one table back to
      // back.
      unpackStrings("", 2, 75, strings, count)
      encryptedStrings = strings
    }

    // Splits a blob of length-prefixed chunks and stores each unpacked chunk into target, starting at start
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = -1
      var length = firstLength
      while (true) {
        // position starts at -1, so the first chunk begins at 0. After that, the increment steps
        // past the length character. With firstLength 9, the chunk is 0..8, blob[9] gives the next
        // length L, and the next chunk is 10..9+L.
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // Each character is XORed with the call's key combined with a seven-entry rolling key
          // chosen by its position in the chunk.
          chars[i] = (chars[i].code xor (key xor CHUNK_KEYS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        target[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) {
          return count
        }
        length = blob[position].code
      }
    }

    // Decrypts (and caches) an entry of the string table
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The three arguments combine only into a slot number: the low 16 bits of id XOR key XOR a
      // fixed mask.
      val index = (id xor key xor 0xffff8868.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = CHAR_KEYS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Byte keys for even and odd positions come from the low and second bytes of seed XOR key,
        // minus shift, wrapped into 0..255; a low byte of 10 with a shift of 20 gives 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // An 8-bit rotate right by 3 followed by an XOR with the decoded character, so each
            // output depends on every earlier character at the same parity. For example, a key of
            // 1 rotates to 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached, so later calls that map to this slot skip the decoding.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
