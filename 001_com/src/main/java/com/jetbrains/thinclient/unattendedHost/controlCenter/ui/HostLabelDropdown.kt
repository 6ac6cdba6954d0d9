/*
 * Shows a toolbar widget with an icon, a status label and a host text side by side, and runs a
 * given action when it is clicked. The constructor copies text, icon and status from the
 * Presentation, then listens for its property changes to keep the three labels current. Mouse
 * events on the panel drive the rollover and pressed flags. In one toolbar place, events on the
 * child labels drive them too. getPopState turns these flags into a button state, which picks the
 * background colour and decides whether the new-UI rounded background is painted. A left-button
 * release inside the panel runs the action and then refreshes the enclosing toolbar, while a
 * private companion decodes the string constants that the code compares against.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import java.beans.PropertyChangeEvent
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel

/**
 * Implements ActionButtonComponent itself, so a toolbar look can query getPopState. The action,
 * place and presentation stay fixed for the component's lifetime and are reused on every click.
 */
class HostLabelDropdown(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {
  private val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()
  /**
   * Each label forwards its own mouse events through fixHoveringOnMainToolbar, so hovering over a
   * label can count as hovering over the panel.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  /**
   * Tracks whether hostLabel is attached. Repeated updateShowState calls with the same value do
   * nothing, and getBackgroundColor yields no hover colour while this is false.
   */
  private var _shouldShow = true
  // may still be null while the superclass constructor calls updateUI()
  private val look: ActionButtonLook? = ActionButtonLook.SYSTEM_LOOK
  /**
   * Set on MOUSE_ENTERED and cleared on MOUSE_EXITED. Together with myMouseDown it decides
   * getPopState and whether a release runs the action.
   */
  private var myRollover = false
  private var myMouseDown = false
  /**
   * Backed by hostLabel, so reads and writes go straight to the visible label.
   */
  private var text: String
    get() = hostLabel.text
    set(value) {
      hostLabel.text = value
    }
  /**
   * The setter goes through updateToolTipText, which installs the tooltip on the panel; the getter
   * reads hostLabel.
   */
  private var tooltipText: String?
    get() = hostLabel.toolTipText
    set(value) {
      updateToolTipText(value)
    }

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()

    // In the new UI, the zero border set just above is replaced by one with a 3-pixel top inset.
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    setBackground(JBColor.PanelBackground)
    // Keyboard focus is offered only while a screen reader is active, and focus is what yields the
    // SELECTED pop state.
    isFocusable = ScreenReader.isActive()
    // Enabling the mask makes processMouseEvent run even though no MouseListener is registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)
    if (presentation.text != null) text = presentation.text
    iconLabel.setIcon(presentation.icon)

    // A status stored before this component existed is applied at once; a missing one leaves
    // statusLabel untouched.
    val status = presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)
    status?.let { (statusType, message) -> statusLabel.updateStatus(statusType, message) }

    // Dispatches on the property name. A non-String text or non-Icon icon value is ignored, so the
    // labels keep their last value, but a null tooltip value is passed on and clears the tooltip.
    // Non-StatusLabelUpdate status values are ignored.
    presentation.addPropertyChangeListener { e: PropertyChangeEvent ->
      when (e.propertyName) {
        decryptString(493000640, 493004190, 493000355) -> text = e.newValue as? String ?: return@addPropertyChangeListener
        decryptString(493000641, 492995381, 493000355) -> tooltipText = e.newValue as? String
        decryptString(493000642, -492995162, 493000355) -> iconLabel.setIcon(e.newValue as? Icon ?: return@addPropertyChangeListener)
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> (e.newValue as? StatusLabelUpdate)?.let { (statusType, message) ->
          statusLabel.updateStatus(statusType, message)
        }
      }
    }
    // Neither mouse flag is set yet, so unless the panel owns focus this picks the NORMAL-state
    // branch of getBackgroundColor.
    setBackground(getBackgroundColor())
    // BoxLayout X_AXIS places children left to right in the order they are added: icon, status,
    // host text.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  /**
   * Passes the same event object to the panel's handler, so its source and coordinates remain
   * those of the label. This happens only when place equals one decoded constant.
   */
  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decryptString(297218195, 297234518, 297218554)) return
    processMouseEvent(e)
  }

  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow == _shouldShow) return
    // Re-adding appends hostLabel after statusLabel, which restores its place because it was the
    // last child.
    if (shouldShow) add(hostLabel) else remove(hostLabel)
    _shouldShow = shouldShow
  }

  /**
   * The new UI paints its own rounded background; otherwise painting is left to the look, which
   * may be null.
   */
  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
    }
    else look?.paintBackground(g, this)
  }

  /**
   * Nothing is painted in NORMAL state, or when a hover state has no colour because hostLabel is
   * hidden. The copy of the Graphics keeps hints and colour from leaking to later painting, and
   * finally disposes it even if fill throws.
   */
  private fun paintBackgroundNewUi(g: Graphics) {
    if (getPopState() == ActionButtonComponent.NORMAL) return
    val rect = Rectangle(size)
    val background = getBackgroundColor() ?: return
    val g2d = g.create() as Graphics2D
    try {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      val radius = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
      g2d.color = background
      g2d.fill(RoundRectangle2D.Float(rect.x.toFloat(), rect.y.toFloat(), rect.width.toFloat(), rect.height.toFloat(), radius, radius))
    }
    finally {
      g2d.dispose()
    }
  }

  /**
   * Only the new UI lets JPanel refresh its UI delegate; in the old UI, the look is refreshed
   * instead.
   */
  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
    }
    else if (look != null) {
      look?.updateUI()
    }
  }

  /**
   * With IDE help tooltips off, the description becomes a plain Swing tooltip, null included.
   * Otherwise the existing HelpTooltip is removed first, so two are never stacked. A new one is
   * installed only for a non-empty description.
   */
  private fun updateToolTipText(description: String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }

    HelpTooltip.dispose(this)

    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * True means ignore: Meta is held or the button is not BUTTON1. A right-button press, for
   * example, returns true.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean = if ((e.isMetaDown)) true else e.button != 1

  /**
   * The event carries this component's data context and place and is marked as a toolbar click. A
   * disabled panel stops after the event is built. Only a performed result records click
   * statistics for a mouse input event and asks the enclosing toolbar, if there is one, to update
   * its actions.
   */
  private fun performAction(e: MouseEvent) {
    val dataContext = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(dataContext, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!(isEnabled)) return
    val result = (event.actionManager as ActionManagerEx).performWithActionCallbacks(action, event) { actionPerformed(event) }
    if (!result.isPerformed) return
    val performed = (event.inputEvent is MouseEvent)
    if ((performed)) ToolbarClicksCollector.record(action, place, e, event.dataContext)
    val toolbar = ActionToolbar.findToolbarBy(this)
    toolbar?.updateActionsAsync()
  }

  /**
   * Any visible help tooltip is hidden before the action runs.
   */
  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  /**
   * Events that were already consumed are left alone. Press and release are ignored for skipped
   * buttons or a disabled panel, but enter and exit always update myRollover. Pressing, dragging
   * out and then releasing clears myRollover on exit, so the release runs nothing.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) return
    val skip = checkSkipPressForEvent(e)
    when (e.getID()) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skip || !isEnabled) return
        myMouseDown = true
        repaint()
      }
      MouseEvent.MOUSE_RELEASED -> {
        if (skip || !isEnabled) return
        myMouseDown = false
        if ((myRollover)) performAction(e)
        repaint()
      }
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }
      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  /**
   * Width follows the three labels' layout; height is pinned to the toolbar's default minimum
   * button height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * Checked from strongest to weakest. Rollover plus mouse down on an enabled panel gives PUSHED,
   * and rollover alone gives POPPED. A disabled panel falls through to SELECTED if it owns focus,
   * else NORMAL.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) return ActionButtonComponent.PUSHED
    if (myRollover && isEnabled) return ActionButtonComponent.POPPED
    if (isFocusOwner) return ActionButtonComponent.SELECTED
    return ActionButtonComponent.NORMAL
  }

  /**
   * PUSHED and POPPED use the header colour for that state, or null while hostLabel is hidden.
   * Other states look up a named theme colour and fall back to the default foreground.
   */
  private fun getBackgroundColor(): Color? {
    return when (getPopState()) {
      ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED -> {
        if (!_shouldShow) return null
        getHeaderBackgroundColor(this, getPopState())
      }
      else -> JBColor.namedColor(decryptString(978567130, -978567207, 978566846), JBColor.foreground())
    }
  }

  /**
   * Both arrays have 15 slots, and a slot of decryptedStrings stays null until decryptString first
   * fills it.
   */
  private companion object {
    // Strings are stored encrypted and decoded lazily on first use.
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(15)

    // Each packed literal holds length-prefixed chunks, xored with the literal's own key.
    private fun unpackStrings(): Array<String?> {
      // count is shared across both packed literals, so the second literal's chunks fill the slots
      // after the first's.
      val strings = arrayOfNulls<String>(15)
      var count = 0
      for ((packed, firstLength, key) in listOf(Triple("", 6, 114), Triple("", 11, 99))) {
        var chunkLength = firstLength
        var position = 0
        while (true) {
          val chars = packed.substring(position, position + chunkLength).toCharArray()
          for (index in chars.indices) {
            // The mask cycles every seven characters and restarts with each chunk.
            chars[index] = (chars[index].code xor (key xor chunkMask(index % 7))).toChar()
          }
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= packed.length) break
          // The character after a chunk is not data but the next chunk's length, read from its
          // char code.
          chunkLength = packed[position].code
          position++
        }
      }
      return strings
    }

    private fun chunkMask(slot: Int): Int = when (slot) {
      0 -> 17
      1 -> 8
      2 -> 26
      3 -> 80
      4 -> 18
      5 -> 25
      else -> 98
    }

    /**
     * Maps the low byte of an encoded string's first character to an offset subtracted from both
     * decoding keys; values outside 0..254 take the else branch.
     */
    private fun keyOffset(value: Int): Int = when (value) {
      0 -> 242; 1 -> 199; 2 -> 53; 3 -> 253; 4 -> 18; 5 -> 252; 6 -> 56; 7 -> 135
      8 -> 148; 9 -> 117; 10 -> 250; 11 -> 78; 12 -> 180; 13 -> 87; 14 -> 237; 15 -> 81
      16 -> 51; 17 -> 49; 18 -> 63; 19 -> 224; 20 -> 154; 21 -> 9; 22 -> 68; 23 -> 156
      24 -> 187; 25 -> 151; 26 -> 131; 27 -> 247; 28 -> 220; 29 -> 22; 30 -> 64; 31 -> 206
      32 -> 175; 33 -> 121; 34 -> 209; 35 -> 232; 36 -> 139; 37 -> 60; 38 -> 125; 39 -> 99
      40 -> 72; 41 -> 163; 42 -> 173; 43 -> 222; 44 -> 188; 45 -> 158; 46 -> 213; 47 -> 155
      48 -> 76; 49 -> 55; 50 -> 149; 51 -> 61; 52 -> 165; 53 -> 94; 54 -> 19; 55 -> 107
      56 -> 236; 57 -> 128; 58 -> 23; 59 -> 11; 60 -> 162; 61 -> 119; 62 -> 16; 63 -> 146
      64 -> 20; 65 -> 89; 66 -> 161; 67 -> 28; 68 -> 159; 69 -> 176; 70 -> 216; 71 -> 157
      72 -> 178; 73 -> 36; 74 -> 5; 75 -> 84; 76 -> 179; 77 -> 132; 78 -> 240; 79 -> 95
      80 -> 249; 81 -> 192; 82 -> 210; 83 -> 127; 84 -> 80; 85 -> 111; 86 -> 218; 87 -> 24
      88 -> 184; 89 -> 6; 90 -> 169; 91 -> 62; 92 -> 140; 93 -> 10; 94 -> 202; 95 -> 215
      96 -> 39; 97 -> 227; 98 -> 145; 99 -> 225; 100 -> 217; 101 -> 196; 102 -> 208; 103 -> 189
      104 -> 13; 105 -> 137; 106 -> 152; 107 -> 143; 108 -> 79; 109 -> 75; 110 -> 83; 111 -> 70
      112 -> 129; 113 -> 58; 114 -> 33; 115 -> 123; 116 -> 50; 117 -> 104; 118 -> 116; 119 -> 186
      120 -> 8; 121 -> 226; 122 -> 102; 123 -> 118; 124 -> 34; 125 -> 74; 126 -> 2; 127 -> 182
      128 -> 205; 129 -> 193; 130 -> 109; 131 -> 228; 132 -> 52; 133 -> 86; 134 -> 103; 135 -> 204
      136 -> 141; 137 -> 144; 138 -> 172; 139 -> 200; 140 -> 90; 141 -> 207; 142 -> 71; 143 -> 230
      144 -> 201; 145 -> 69; 146 -> 246; 147 -> 112; 148 -> 93; 149 -> 15; 150 -> 101; 151 -> 212
      152 -> 35; 153 -> 134; 154 -> 254; 155 -> 27; 156 -> 0; 157 -> 133; 158 -> 167; 159 -> 114
      160 -> 31; 161 -> 174; 162 -> 120; 163 -> 77; 164 -> 190; 165 -> 29; 166 -> 195; 167 -> 160
      168 -> 126; 169 -> 122; 170 -> 100; 171 -> 96; 172 -> 108; 173 -> 91; 174 -> 136; 175 -> 229
      176 -> 124; 177 -> 150; 178 -> 211; 179 -> 12; 180 -> 198; 181 -> 14; 182 -> 248; 183 -> 73
      184 -> 164; 185 -> 7; 186 -> 46; 187 -> 219; 188 -> 25; 189 -> 66; 190 -> 105; 191 -> 183
      192 -> 57; 193 -> 177; 194 -> 171; 195 -> 85; 196 -> 88; 197 -> 115; 198 -> 82; 199 -> 166
      200 -> 40; 201 -> 234; 202 -> 241; 203 -> 44; 204 -> 32; 205 -> 170; 206 -> 147; 207 -> 223
      208 -> 30; 209 -> 203; 210 -> 181; 211 -> 67; 212 -> 185; 213 -> 65; 214 -> 251; 215 -> 54
      216 -> 194; 217 -> 17; 218 -> 214; 219 -> 130; 220 -> 48; 221 -> 233; 222 -> 138; 223 -> 26
      224 -> 197; 225 -> 221; 226 -> 1; 227 -> 97; 228 -> 245; 229 -> 255; 230 -> 153; 231 -> 110
      232 -> 92; 233 -> 47; 234 -> 21; 235 -> 243; 236 -> 45; 237 -> 239; 238 -> 98; 239 -> 37
      240 -> 191; 241 -> 231; 242 -> 43; 243 -> 168; 244 -> 142; 245 -> 42; 246 -> 59; 247 -> 244
      248 -> 106; 249 -> 238; 250 -> 113; 251 -> 235; 252 -> 3; 253 -> 38; 254 -> 41
      else -> 4
    }

    /**
     * The slot index is selector xor salt xor 0x16f, kept to 16 bits. From seed xor salt, the low
     * byte keys even positions and the second byte keys odd positions, each reduced by keyOffset.
     */
    private fun decryptString(selector: Int, seed: Int, salt: Int): String {
      val index = (selector xor salt xor 0x16f) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = keyOffset(chars[0].code and 0xff)
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - offset
        // Wraps a negative difference into byte range: for example, 10 - 30 = -20 becomes 236.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by three bits within one byte, then xored with the
            // just-decoded character, so each key depends on all earlier output of the same
            // parity.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Cached, so later calls for the same slot return the stored String without decoding
        // again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
