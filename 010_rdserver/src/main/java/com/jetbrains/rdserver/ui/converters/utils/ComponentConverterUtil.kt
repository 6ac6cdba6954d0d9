/*
 * Converts Swing component state into backend UI model controls: visibility, enabled, focus and
 * tooltip flags, margins taken from insets and borders, size constraints, and text with mnemonics.
 * It also dispatches synthetic clicks and checks whether a component sits in a modal-like window.
 * Most helpers are extension functions that return the same or a wrapped control, so callers can
 * chain them, for example withBorder and then withSizeConstraints. The border and size helpers use
 * a BeConversionContext to decide whether to convert at all. A private string table is filled in
 * the object initializer and decoded on demand, with a per-index cache, to supply literals used by
 * the text and window checks.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.getCenter
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.ArgumentPacker
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext

import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import java.lang.reflect.InvocationTargetException

import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource

internal object ComponentConverterUtil {

  /**
   * Copies the four common Swing flags onto the control's properties. A hidden component maps to
   * invisibleState, so callers can pick a ControlVisibility other than Hidden.
   */
  fun BeControl.initDefaultProperties(
    component: JComponent,
    invisibleState: ControlVisibility = ControlVisibility.Hidden
  ) {
    visible.set(component.getControlVisibility(invisibleState))
    enabled.set(component.isEnabled)
    focusable.set(component.isFocusable)
    tooltip.set(component.toolTipText)
  }

  fun Component.getControlVisibility(
    invisibleState: ControlVisibility = ControlVisibility.Hidden
  ): ControlVisibility {
    // Only the component's own isVisible flag is read; hidden parents are not considered.
    if (!isVisible) return invisibleState
    return ControlVisibility.Visible
  }

  fun Insets.isEmpty(): Boolean {
    return left == 0 && top == 0 && right == 0 && bottom == 0
  }

  /**
   * All-zero insets return the control unchanged, so no empty margin wrapper is added. JBInsets
   * values go through BeUtil.descale before the margin is built, while plain Insets are passed
   * through as they are.
   */
  fun BeControl.withMargin(insets: Insets): BeControl {
    if (insets.isEmpty()) return this
    val beMargin = if (insets is JBInsets) {
      BeMarginsBuilder.margin(
        BeUtil.descale(insets.left),
        BeUtil.descale(insets.top),
        BeUtil.descale(insets.right),
        BeUtil.descale(insets.bottom)
      )
    } else {
      BeMarginsBuilder.margin(insets.left, insets.top, insets.right, insets.bottom)
    }
    return withMargin(beMargin)
  }

  /**
   * Unlike withMargin, this does no descaling and no empty check, so zero insets still produce a
   * zero margin.
   */
  fun Insets.toBeMargin(): BeMargin {
    return BeMarginsBuilder.margin(left, top, right, bottom)
  }

  fun String.toBeLabel(): BeLabel {
    return BeLabel(false).also { it.text.set(this) }
  }

  /**
   * Action toolbars and editor components always keep their border unconverted. A JTree is skipped
   * only in the SCROLL_PANE context and returns before the visibility check. Any other hidden
   * component is skipped only in TREE_GRID.
   */
  private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean {
    if (this is ActionToolbar) return true
    if (this is EditorComponentImpl) return true
    if (this is JTree) {
      return conversionContext == BeConversionContext.SCROLL_PANE
    }

    if (!isVisible && conversionContext == BeConversionContext.TREE_GRID) return true

    return false
  }

  fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
    if (component.doNotConvertBorder(conversionContext)) return this
    val border = component.border ?: return this
    // A titled border becomes a BeTitledBorder built from its title, the left inside inset and the
    // outside insets; these values are not descaled.
    if (border is IdeaTitledBorder) {
      return withBorder(BeTitledBorder(
        border.title,
        border.insideInsets.left,
        border.outsideInsets.toBeMargin()
      ))
    }
    // Status bar widget borders, matched by name, are dropped entirely. Any other border falls
    // through and contributes its insets as a margin, so a border with empty insets changes
    // nothing.
    if (border is NamedBorder) {
      when (border.name) {
        JBUI.CurrentTheme.StatusBar.Widget.borderName() -> return this
        JBUI.CurrentTheme.StatusBar.Widget.iconBorderName() -> return this
      }
    }
    val insets = border.getBorderInsets(component)
    return withMargin(insets)
  }

  private fun BeConversionContext.shouldConvertSizeConstraints(): Boolean {
    return this == BeConversionContext.POPUP || this == BeConversionContext.TREE_GRID
  }

  /**
   * Only POPUP and TREE_GRID contexts copy sizes. Each size must be explicitly set and have both
   * sides positive; for example, an explicitly set preferred size of 300x0 is ignored. Values are
   * passed without descaling.
   */
  fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
    fun Dimension.isNotEmpty(): Boolean {
      return width > 0 && height > 0
    }

    if (!conversionContext.shouldConvertSizeConstraints()) return this
    var result = this
    if (component.isPreferredSizeSet && component.preferredSize.isNotEmpty()) {
      result = result.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
    }
    if (component.isMaximumSizeSet && component.maximumSize.isNotEmpty()) {
      result = result.withMaxSize(component.maximumSize.width, component.maximumSize.height)
    }
    if (component.isMinimumSizeSet && component.minimumSize.isNotEmpty()) {
      result = result.withMinSize(component.minimumSize.width, component.minimumSize.height)
    }
    return result
  }

  /**
   * The text first passes through processMnemonic, which may also store a shortcut index on the
   * control, even when the control is neither rich text nor a label. Rich text receives the
   * foreground only when it was set explicitly.
   */
  internal fun BeAbstractText.setTextFrom(text: String?, currentForeground: Color? = null, mnemonicIndex: Int = -1) {
    val processedText = processMnemonic(text, mnemonicIndex)
    when (this) {
      is BeRichText -> {
        this.text.set(processedText.toRichText(currentForeground.getCustomForeground()))
      }

      is BeLabel -> {
        this.text.set(processedText)
      }

      else -> return
    }
  }

  /**
   * Null text is treated as empty. Text that starts with a fixed prefix, compared ignoring case,
   * is returned as is and shortcutIndex is left untouched.
   */
  private fun BeAbstractText.processMnemonic(text: String?, mnemonicIndex: Int): String {
    val textVal = text ?: ""
    if (textVal.startsWith(decodeString(-530772643, -530770237, 75342847064602L.toInt()), ignoreCase = true)) {
      return textVal
    }
    // A non-negative caller index is used as given and the text is kept. Otherwise UIUtil finds
    // the display mnemonic position and strips the marker from the text.
    val actualMnemonicIndex = if (mnemonicIndex >= 0) mnemonicIndex else UIUtil.getDisplayMnemonicIndex(textVal)
    val actualText = if (mnemonicIndex >= 0) textVal else UIUtil.removeMnemonic(textVal)
    shortcutIndex.set(actualMnemonicIndex)
    return actualText
  }

  /**
   * UIResource colors come from look-and-feel defaults; mapping them to null forwards only
   * explicitly chosen foregrounds.
   */
  internal fun Color?.getCustomForeground(): Color? {
    return if (this is UIResource) null else this
  }

  /**
   * Prefers controlId. When controlId is empty it falls back to the string form of dataId, and
   * returns an empty string if dataId is also absent.
   */
  internal fun BeControl.getControlOrDataId(): String {
    val controlId = this.controlId.value
    if (controlId.isEmpty()) {
      val dataId = this.dataId.valueOrNull ?: return ""
      return dataId.toString()
    } else {
      return controlId
    }
  }

  /**
   * Dispatches a left-button SyntheticClickEvent through IdeEventQueue at the center of bounds, or
   * at (0,0) when bounds is null.
   */
  internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
    val center = bounds?.getCenter() ?: Point()
    // The event time is obtained through a reflectively resolved call
    val arguments = ArgumentPacker.pack()
    val method = ArgumentPacker.resolveMethod(8201678127476726077L, 58289924894814L)
    // Errors thrown inside the reflective call are unwrapped, so callers see the original
    // exception rather than InvocationTargetException.
    val time = try {
      method.invoke(null, *arguments) as Long
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    val event = ClickListener.SyntheticClickEvent(this, time, InputEvent.BUTTON1_DOWN_MASK, center.x, center.y, clickCount, false, MouseEvent.BUTTON1)
    IdeEventQueue.getInstance().dispatchEvent(event)
  }

  /**
   * Returns false for a null component or one with no window ancestor. Otherwise it returns true
   * when the window or any owner is a modal dialog, when the root pane's settings-host property
   * equals true, or when a second root pane property holds any non-null value.
   */
  internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
    if (component == null) return false
    val window = SwingUtilities.getWindowAncestor(component) ?: return false
    if (isWindowOrItsAncestorModal(window)) return true
    if ((window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) {
      return true
    }
    if ((window as? RootPaneContainer)?.rootPane?.getClientProperty(decodeString(72702084, 72686306, 76824007339969L.toInt())) != null) return true
    return false
  }

  /**
   * Recurses up the owner chain until it finds a modal Dialog or reaches a window with no owner.
   */
  internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
    if (window is Dialog && window.isModal) return true
    return isWindowOrItsAncestorModal(window.owner ?: return false)
  }

  /**
   * Holds the encoded entries produced by the initializer; stringCache keeps each decoded result
   * at the same index.
   */
  private val strings: Array<String?> = arrayOfNulls<String?>(20)
  private val stringCache = arrayOfNulls<String>(20)

  /**
   * Splits the data into fragments. The first fragment's length is fixed, and each later length is
   * read from the character right after the previous fragment. After the first data string is used
   * up, a second pass runs with its own key and starting length.
   */
  init {
    var count = 0
    // Decoding string data: two passes, each split into length-prefixed fragments
    var data = ""
    var bound = data.length
    var key = 29
    var fragmentLength = 6
    var position = -1
    var lastPass = false
    while (true) {
      position++
      val tempStr = data
        .substring(position, position + fragmentLength) // Get next string fragment
        .toCharArray()
      for (j in tempStr.indices) { // Decode each char
        val salt = when (j % 7) {
          0 -> 78
          1 -> 108
          2 -> 39
          3 -> 68
          4 -> 35
          5 -> 109
          else -> 100
        }
        // Each character is XORed with the pass key combined with a salt that cycles through seven
        // values by position within the fragment.
        tempStr[j] = (tempStr[j].code xor (key xor salt)).toChar()
      }
      strings[count++] = String(tempStr).intern()
      position += fragmentLength
      if (position < bound) {
        fragmentLength = data[position].code
        continue
      }
      if (lastPass) break
      data = ""
      bound = data.length
      key = 120
      fragmentLength = '!'.code
      position = -1
      lastPass = true
    }
  }

  /**
   * A 256-entry lookup indexed by the low byte of an entry's first encoded character; it gives the
   * offset subtracted from both starting keys.
   */
  private val decodeKeys = intArrayOf(
    255,
    203,
    243,
    49,
    188,
    152,
    242,
    127,
    83,
    245,
    87,
    115,
    240,
    103,
    191,
    110,
    139,
    212,
    124,
    214,
    179,
    97,
    16,
    221,
    146,
    193,
    50,
    106,
    220,
    246,
    77,
    3,
    6,
    148,
    47,
    75,
    172,
    29,
    228,
    233,
    18,
    1,
    91,
    216,
    72,
    189,
    43,
    195,
    229,
    250,
    108,
    104,
    73,
    30,
    8,
    142,
    48,
    14,
    36,
    37,
    129,
    225,
    69,
    200,
    138,
    217,
    102,
    118,
    177,
    79,
    26,
    5,
    121,
    247,
    234,
    120,
    117,
    204,
    160,
    38,
    60,
    164,
    96,
    135,
    0,
    78,
    95,
    211,
    101,
    93,
    161,
    7,
    143,
    238,
    171,
    25,
    206,
    248,
    219,
    201,
    65,
    128,
    113,
    126,
    71,
    99,
    222,
    173,
    84,
    35,
    134,
    149,
    51,
    174,
    227,
    190,
    196,
    56,
    61,
    85,
    114,
    70,
    94,
    122,
    197,
    98,
    62,
    9,
    223,
    125,
    64,
    254,
    132,
    80,
    116,
    237,
    40,
    154,
    59,
    205,
    141,
    112,
    202,
    15,
    45,
    213,
    17,
    207,
    176,
    235,
    187,
    147,
    144,
    42,
    153,
    111,
    241,
    199,
    183,
    41,
    198,
    158,
    54,
    39,
    13,
    67,
    21,
    130,
    89,
    88,
    208,
    63,
    192,
    53,
    19,
    92,
    31,
    58,
    76,
    156,
    2,
    180,
    194,
    185,
    24,
    157,
    163,
    4,
    10,
    178,
    162,
    184,
    244,
    215,
    155,
    55,
    119,
    150,
    167,
    100,
    249,
    252,
    210,
    82,
    90,
    57,
    251,
    123,
    168,
    105,
    109,
    46,
    170,
    186,
    27,
    159,
    20,
    81,
    33,
    28,
    136,
    182,
    52,
    165,
    34,
    169,
    230,
    181,
    133,
    209,
    239,
    12,
    236,
    44,
    23,
    86,
    74,
    218,
    32,
    22,
    11,
    224,
    68,
    232,
    226,
    253,
    66,
    140,
    145,
    107,
    137,
    231,
    151,
    131,
    166,
    175
  )

  /**
   * The table index is recovered by XOR-ing the two arguments with a constant and keeping the low
   * 16 bits. A cached value is returned straight away, so each entry is decoded at most once.
   */
  private fun decodeString(encodedIndex: Int, keySeed: Int, mask: Int): String {
    // Unmask the index of the string
    val index = (encodedIndex xor mask xor 0xffffb757.toInt()) and 0xFFFF

    if (stringCache[index] != null) //Retrieve string from cache (if already called)
      return stringCache[index].toString()

    // Decode given string
    val str = strings[index]!!.toCharArray()
    val cipherKey = decodeKeys[str[0].code and 0xFF]

    // Derive the two starting keys from the seed and mask
    val seed = keySeed xor mask
    // key1 is the seed's low byte and key2 its second byte, each minus cipherKey modulo 256; for
    // example, a low byte of 16 with a cipherKey of 48 gives 16 - 48 = -32, wrapped to 224.
    var key1 = seed and 0xFF
    key1 -= cipherKey
    if (key1 < 0) key1 += 0x100
    var key2 = (seed and 0xFFFF) ushr 8
    key2 -= cipherKey
    if (key2 < 0) key2 += 0x100

    // For each char, cipher value using alternating cipher keys
    for (i in str.indices) {
      // Even positions use key1 and odd positions use key2. After each character its key is
      // rotated left by five bits within a byte and mixed with the decoded character, so later
      // characters depend on earlier output.
      if (i % 2 == 0) {
        str[i] = (str[i].code xor key1).toChar()
        key1 = key1 shl 5 or (key1 ushr 3)
        key1 = key1 xor str[i].code
        key1 = key1 and 0xFF
      } else {
        str[i] = (str[i].code xor key2).toChar()
        key2 = key2 shl 5 or (key2 ushr 3)
        key2 = key2 xor str[i].code
        key2 = key2 and 0xFF
      }
    }
    stringCache[index] = String(str).intern() // Save in cache

    // return decoded string
    return stringCache[index].toString()
  }
}
