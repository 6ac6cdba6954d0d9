/*
 * Works out where two kinds of marked controls sit inside a Swing hierarchy and paints them as
 * translucent overlays on a Graphics2D. handleComponent classifies each visited component against
 * its nearest marked ancestor. It adds or subtracts the component's visible rectangle, converted
 * into drawComponent coordinates, in one of two Area accumulators. Tree, list and table cells,
 * whose renderers are not real children, are handled through handleRenderersIfNeeded. Nothing
 * clears the accumulators, so every component must be handled before paint fills both shapes and
 * strokes the outline path.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Every rectangle collected here is converted into drawComponent's coordinate space, the space g
 * is expected to paint in.
 */
private class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D
) {
  /**
   * Union of the visible bounds of components matched by isBeControl, minus the rectangles of lux
   * controls nested inside them and of unmarked components inside lux controls.
   */
  private val beControlShape: Area = Area()
  /**
   * Union of lux control bounds, minus be controls nested in them and unmarked components inside
   * them.
   */
  private val luxControlShape: Area = Area()
  /**
   * Outlines of lux controls nested inside a be control; paint strokes this path opaquely rather
   * than filling it. Passing false to append keeps each rectangle a separate subpath.
   */
  private val beControlLine: GeneralPath = GeneralPath()

  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {

    // skip(1) drops the first element of parents, so only components further up are searched. The
    // result is null when no marked ancestor exists, and both predicates are false for null.
    val enclosingComponent = parents.skip(1).find {
      isLuxControl(it) || isBeControl(it)
    }
    // Branch order matters. For example, a be control inside a lux panel is added to the be shape
    // and cut out of the lux shape, so the two fills do not overlap. A control nested in an
    // ancestor of the same kind is already covered by that ancestor and adds nothing.
    val done = when {
      isBeControl(component) && isBeControl(enclosingComponent) -> true
      isLuxControl(component) && isLuxControl(enclosingComponent) -> true
      isBeControl(component) -> {
        val area = visibleBounds(component, drawComponent)
        beControlShape.add(Area(area))
        if (isLuxControl(enclosingComponent)) {
          luxControlShape.subtract(Area(area))
        }
        true
      }
      isLuxControl(component) -> {
        val area = visibleBounds(component, drawComponent)
        luxControlShape.add(Area(area))
        if (isBeControl(enclosingComponent)) {
          beControlLine.append(area, false)
          beControlShape.subtract(Area(area))
        }
        true
      }
      // An unmarked component inside a lux control is removed from both shapes, leaving an
      // unpainted hole where it sits.
      isLuxControl(enclosingComponent) -> {
        val area = visibleBounds(component, drawComponent)
        luxControlShape.subtract(Area(area))
        beControlShape.subtract(Area(area))
        true
      }
      // Unmarked components inside a be control stay covered by the be shape and are not inspected
      // further.
      isBeControl(enclosingComponent) -> {
        true
      }
      else ->
        false
    }
    // Only unmarked components with no marked ancestor reach the cell renderer scan.
    if (!done) {
      handleRenderersIfNeeded(component)
    }

  }

  //like handleComponent but for JTree/JList/JTable cell
  fun handleRenderersIfNeeded(component: JComponent) {
    // This boolean registry value chooses between scanning every cell and sampling only the first
    // row or item.
    val preciseHighlighting = Registry.get(decodeString(150075150 - 52259, -150075150 + 57611, 116758835966916L.toInt())).asBoolean()
    when (component) {
      is JTree -> {
        for (row in 0..<component.getRowCount()) {
          val treePath = component.getPathForRow(row)
          val object_ = treePath.lastPathComponent
          // The renderer is configured as an unselected, collapsed, focusless leaf. Its bounds are
          // set to the row rectangle so handleRenderer can offset nested rectangles by the row
          // position.
          val c = component.getCellRenderer().getTreeCellRendererComponent(component, object_, false, false, true, row, false)
          c.setBounds(component.getRowBounds(row))
          handleRenderer(component, c, object_, preciseHighlighting)
          if (!preciseHighlighting)
            break
        }
      }
      is JList<*> -> {
        for (i in 0..<component.getModel().getSize()) {
          val o = component.getModel().getElementAt(i)
          @Suppress("UNCHECKED_CAST")
          val c = (component.getCellRenderer() as ListCellRenderer<Any?>).getListCellRendererComponent(component, o, i, false, false)
          // getCellBounds(i, i) is the rectangle of the single item i, in list coordinates.
          c.setBounds(component.getCellBounds(i, i))
          handleRenderer(component, c, o, preciseHighlighting)
          if (!preciseHighlighting)
            break
        }
      }
      is JTable -> {
        for (r in 0..<component.getRowCount()) {
          // All columns of a row are visited before the break check, so the sampling mode still
          // handles the whole first row.
          for (col in 0..<component.getColumnCount()) {
            val o = component.getValueAt(r, col)
            val c = component.getCellRenderer(r, col).getTableCellRendererComponent(component, o, false, false, r, col)
            c.setBounds(component.getCellRect(r, col, false))
            handleRenderer(component, c, o, preciseHighlighting)
          }
          if (!preciseHighlighting) {
            break
          }
        }
      }
    }
  }

  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // Lazy pre-order walk over the renderer and its descendants that are visible and marked. It is
    // consumed once in either branch below.
    val areaOfInterestTraverser = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter { isLuxControl(it) || isBeControl(it) }

    // e is true when sampling, or when the node value itself is a BeControl; the whole component
    // area is then assigned to a single shape.
    val e = !preciseHighlighting || isBeControlData(nodeValue)
    if (!e) {
      // Renderer children have no meaningful bounds until laid out, because the renderer was never
      // added to a visible container.
      UIUtil.layoutRecursively(rendererComponent)
      // Renderer bounds are in component coordinates, so a cell scrolled outside the visible rect
      // contributes nothing.
      val visibleRect = rendererComponent.bounds.intersection(component.visibleRect)
      if (visibleRect.isEmpty) {
        return //excluded from highlighting
      }
      for (c in areaOfInterestTraverser) {
        val area = when {
          isBeControl(c) -> beControlShape
          isLuxControl(c) -> luxControlShape
          else -> continue
        }
        // Converts the child into renderer coordinates and clips it to the renderer size. Example:
        // a child at (5,2,200,16) in a 100×20 renderer placed at (0,40) clips to (5,2,95,16), then
        // shifts to (5,42,95,16) in component space.
        val rect = SwingUtilities.convertRectangle(c, c.bounds, rendererComponent).intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (rect.isEmpty) continue
        rect.x += rendererComponent.x
        rect.y += rendererComponent.y
        val r = SwingUtilities.convertRectangle(component, rect, drawComponent)
        area.add(Area(r))
      }
    }
    else {
      // The entire visible area of the tree, list or table gets one color.
      val rectangle = visibleBounds(component, drawComponent)
      // The first marked descendant in pre-order decides the color, and a BeControl node value
      // selects the be shape regardless of it.
      val c = areaOfInterestTraverser.first()
      if (isBeControl(c) || isBeControlData(nodeValue)) {
        beControlShape.add(Area(rectangle))
      }
      else if (isLuxControl(c)) {
        luxControlShape.add(Area(rectangle))
      }
    }
  }

  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
    // visibleRect is in the component's own coordinates; converting it makes it comparable with
    // every other accumulated rectangle.
    val area = SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
    return area
  }

  fun paint() {
    // Colors and alphas are read from the registry on each paint call, so changed registry values
    // take effect on the next repaint.
    val luxShapeColor = Registry.get(decodeString(-25951860 - 56896, 25951860 + 52347, 64274159581806L.toInt()))

    val luxShapeAlpha = Registry.get(decodeString(-25951860 - 56893, -25951860 - 65421, 64274159581806L.toInt()))

    val luxShapeColorVal = getColor(luxShapeColor, luxShapeAlpha)

    val beShapeColor = Registry.get(decodeString(-25951860 - 56894, -25951860 - 55472, 64274159581806L.toInt()))

    val beShapeAlpha = Registry.get(decodeString(-25951860 - 56899, 25951860 + 55174, 64274159581806L.toInt()))

    val beShapeColorVal = getColor(beShapeColor, beShapeAlpha)
    // The be fill is painted after the lux fill, so where the two overlap the be color lies on
    // top.
    if (!luxControlShape.isEmpty) {
      g.setColor(luxShapeColorVal)
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.setColor(beShapeColorVal)
      g.fill(beControlShape)
    }
    // The outline reuses the be color at full opacity so nested lux borders stay visible over the
    // translucent fills.
    g.setColor(UIUtil.toAlpha(beShapeColorVal, 255))
    g.draw(beControlLine)

  }

  /**
   * A component counts as a be control if it carries any non-null value under this client property
   * key, or if it is a BeControlsAccessibleJPanel.
   */
  private fun isBeControl(c: Component?) =
    (c is JComponent && c.getClientProperty(decodeString(-1405201470 - -3297, -1405201470 - -5665, 130681564723589L.toInt())) != null) || c is BeControlsAccessibleJPanel

  private fun isLuxControl(c: Component?) = c is LuxFrontendPanel

  private fun  isBeControlData(data: Any?) = data is BeControl

  /**
   * asColor falls back to MAGENTA when the registry value is not a usable color. toAlpha then
   * replaces the alpha channel with the integer registry value.
   */
  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    val color1 = color.asColor(JBColor.MAGENTA)!!
    return UIUtil.toAlpha(color1, alpha.asInteger())
  }

  companion object {
    // Strings are kept encoded and decoded on first use
    private val encodedStrings = arrayOfNulls<String>(15)
    /**
     * Cache parallel to encodedStrings: each slot is filled once by decodeString and reused
     * afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(15)

    init {
      // The second batch starts at the index returned by the first, so both batches fill one array
      // consecutively.
      val next = unpackStrings("", 13, 117, 0)
      unpackStrings("", 17, 47, next)
    }

    // Splits length-prefixed segments of data, unmasks them and stores them from start on
    private fun unpackStrings(data: String, firstLength: Int, seed: Int, start: Int): Int {
      var index = start
      var length = firstLength
      var position = 0
      // The first segment's length is given by the caller. After each segment, the code of the
      // next character is the length of the following one, and that character is skipped.
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each character is xored with the seed combined with a mask that cycles through seven
          // values by position.
          val mask = when (i % 7) {
            0 -> 29
            1 -> 22
            2 -> 125
            3 -> 82
            4 -> 3
            5 -> 14
            else -> 105
          }
          chars[i] = (chars[i].code xor (seed xor mask)).toChar()
        }
        encodedStrings[index++] = String(chars).intern()
        position += length
        if (position >= data.length) {
          return index
        }
        length = data[position].code
        position++
      }
    }

    private fun decodeString(selector: Int, keyBits: Int, salt: Int): String {
      // Only the low 16 bits of the three combined arguments form the index, which must fall
      // within the 15 slots.
      val index = (selector xor salt xor 0x192b) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first character selects an offset from keyOffset. Separate even and odd keys come
        // from the low and high bytes of keyBits xor salt minus that offset, wrapped into 0..255.
        // For example, a low byte of 16 with offset 78 gives -62, then 194.
        val offset = keyOffset(chars[0].code and 0xff)
        val mixed = keyBits xor salt
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character the key is rotated right by 3 within 8 bits and xored with the
            // output character, so each result depends on all earlier characters of the same
            // parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps each byte value 0..254 to a key offset; every other input, including 255, yields 9.
     */
    private fun keyOffset(value: Int): Int = when (value) {
      0 -> 78
      1 -> 29
      2 -> 247
      3 -> 137
      4 -> 55
      5 -> 136
      6 -> 205
      7 -> 150
      8 -> 86
      9 -> 105
      10 -> 193
      11 -> 200
      12 -> 12
      13 -> 98
      14 -> 191
      15 -> 110
      16 -> 206
      17 -> 161
      18 -> 177
      19 -> 189
      20 -> 135
      21 -> 84
      22 -> 149
      23 -> 41
      24 -> 141
      25 -> 198
      26 -> 156
      27 -> 240
      28 -> 15
      29 -> 123
      30 -> 228
      31 -> 124
      32 -> 158
      33 -> 3
      34 -> 49
      35 -> 142
      36 -> 57
      37 -> 65
      38 -> 207
      39 -> 76
      40 -> 187
      41 -> 190
      42 -> 176
      43 -> 13
      44 -> 237
      45 -> 35
      46 -> 26
      47 -> 111
      48 -> 222
      49 -> 130
      50 -> 94
      51 -> 233
      52 -> 225
      53 -> 138
      54 -> 64
      55 -> 252
      56 -> 179
      57 -> 61
      58 -> 68
      59 -> 242
      60 -> 152
      61 -> 108
      62 -> 167
      63 -> 223
      64 -> 4
      65 -> 23
      66 -> 89
      67 -> 0
      68 -> 230
      69 -> 71
      70 -> 244
      71 -> 102
      72 -> 169
      73 -> 59
      74 -> 87
      75 -> 31
      76 -> 164
      77 -> 69
      78 -> 11
      79 -> 91
      80 -> 39
      81 -> 51
      82 -> 90
      83 -> 17
      84 -> 58
      85 -> 122
      86 -> 77
      87 -> 79
      88 -> 209
      89 -> 239
      90 -> 251
      91 -> 47
      92 -> 119
      93 -> 188
      94 -> 92
      95 -> 195
      96 -> 162
      97 -> 85
      98 -> 1
      99 -> 99
      100 -> 212
      101 -> 67
      102 -> 160
      103 -> 93
      104 -> 62
      105 -> 220
      106 -> 30
      107 -> 48
      108 -> 197
      109 -> 217
      110 -> 97
      111 -> 248
      112 -> 148
      113 -> 250
      114 -> 234
      115 -> 82
      116 -> 8
      117 -> 33
      118 -> 224
      119 -> 100
      120 -> 203
      121 -> 155
      122 -> 182
      123 -> 32
      124 -> 14
      125 -> 140
      126 -> 38
      127 -> 70
      128 -> 236
      129 -> 201
      130 -> 166
      131 -> 254
      132 -> 129
      133 -> 163
      134 -> 255
      135 -> 125
      136 -> 210
      137 -> 44
      138 -> 80
      139 -> 54
      140 -> 226
      141 -> 104
      142 -> 232
      143 -> 157
      144 -> 159
      145 -> 28
      146 -> 175
      147 -> 42
      148 -> 83
      149 -> 25
      150 -> 229
      151 -> 10
      152 -> 126
      153 -> 56
      154 -> 19
      155 -> 46
      156 -> 75
      157 -> 143
      158 -> 40
      159 -> 215
      160 -> 153
      161 -> 36
      162 -> 214
      163 -> 145
      164 -> 185
      165 -> 66
      166 -> 107
      167 -> 186
      168 -> 165
      169 -> 96
      170 -> 103
      171 -> 132
      172 -> 121
      173 -> 192
      174 -> 213
      175 -> 131
      176 -> 63
      177 -> 184
      178 -> 178
      179 -> 20
      180 -> 7
      181 -> 139
      182 -> 173
      183 -> 181
      184 -> 199
      185 -> 134
      186 -> 60
      187 -> 74
      188 -> 128
      189 -> 2
      190 -> 171
      191 -> 106
      192 -> 127
      193 -> 109
      194 -> 34
      195 -> 72
      196 -> 24
      197 -> 88
      198 -> 218
      199 -> 21
      200 -> 146
      201 -> 235
      202 -> 147
      203 -> 22
      204 -> 170
      205 -> 27
      206 -> 219
      207 -> 5
      208 -> 101
      209 -> 202
      210 -> 196
      211 -> 154
      212 -> 115
      213 -> 120
      214 -> 241
      215 -> 227
      216 -> 37
      217 -> 114
      218 -> 95
      219 -> 45
      220 -> 231
      221 -> 133
      222 -> 204
      223 -> 183
      224 -> 43
      225 -> 18
      226 -> 151
      227 -> 245
      228 -> 118
      229 -> 144
      230 -> 194
      231 -> 249
      232 -> 73
      233 -> 208
      234 -> 50
      235 -> 113
      236 -> 246
      237 -> 180
      238 -> 238
      239 -> 81
      240 -> 53
      241 -> 216
      242 -> 253
      243 -> 116
      244 -> 52
      245 -> 16
      246 -> 211
      247 -> 168
      248 -> 221
      249 -> 117
      250 -> 174
      251 -> 6
      252 -> 172
      253 -> 112
      254 -> 243
      else -> 9
    }
  }
}
