/*
 * Converts a new-item popup panel into a backend UI control that combines a text box with an
 * optional selectable list. It walks the panel's nested Swing components depth-first, converts
 * each one to a Be model, and searches the flattened results for the first text box and the first
 * tree grid. Pressing Enter in the text box or double-clicking the list runs the panel's
 * applyAction. Up and down keys in the text box move the single selection through the grid lines,
 * wrapping at both ends. The companion object unpacks a table of packed strings when the class
 * loads, decodes an entry the first time it is asked for, and caches the result by slot.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ide.ui.newItemPopup.NewItemSimplePopupPanel
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeScrollSettings
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.ui.bedsl.withCustomShortcut
import com.jetbrains.rd.ui.bedsl.withDoubleClick
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.extensions.descendants
import com.jetbrains.rd.ui.bedsl.extensions.descendantsOfType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import javax.swing.JComponent

class NewItemSimplePopupPanelConverter : RdConverter<NewItemSimplePopupPanel> {
    override fun convert(component: NewItemSimplePopupPanel, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
        // control is a lazy sequence, so each query below walks and converts the components again
        // from the start, and firstOrNull stops as soon as it finds a match.
        val control = TreeTraverse.descendantsDfs<JComponent>(component) { it.components.filterIsInstance<JComponent>().asSequence() }
            .map {
                // Each converted model contributes itself and all its descendants, so a text box
                // or grid nested inside a container model is still found.
                it.toBeModel(trackOptions, lifetime).descendants()
            }.flatten()

        val textBox = control.filterIsInstance(BeTextBox::class.java).firstOrNull()
        // When there is no text box, the safe calls make this a no-op and the null case is handled
        // by the branches below.
        textBox?.validationStyle?.set(ValidationStyle.InnerBorder)

        val uiDslListRenderer = control.filterIsInstance(BeTreeGrid::class.java).firstOrNull()

        // The handler calls the original Swing panel's applyAction with null, so Enter commits the
        // item from the text box without any list involved.
        val textBoxBehaviorWrapper = textBox?.withCustomShortcut(lifetime, CommonShortcuts.ENTER, true) {
            component.applyAction.consume(null)
        }

        // A grid with zero or one child has nothing to move between, so the arrow keys and
        // double-click are not wired. For example, a grid with exactly one child returns the text
        // box alone.
        if (uiDslListRenderer == null || uiDslListRenderer.fakeRoot.children.isEmpty() || uiDslListRenderer.fakeRoot.children.size == 1)
            // With neither a text box nor a usable list, a label with a bundle message is returned
            // so the caller still gets a control.
            return textBoxBehaviorWrapper
                ?: label(SplitBackendBundle.message(decryptString(880397190 + 30489, -880397190 - 16651, 94850938183585L.toInt())))

        // A grid with two or more children but no text box is returned unchanged, with no
        // double-click handler and no autoscroll setting.
        if (textBoxBehaviorWrapper == null) return uiDslListRenderer

        // This keeps the newly selected line in view when the arrow keys move the selection past
        // the visible rows.
        uiDslListRenderer.configuration.autoScroll.set(BeScrollSettings.AUTOSCROLL_TO_SELECTION)
        // The grid lines are copied into a list once here, so both key handlers index the same
        // fixed snapshot. Lines the grid gains later are not reachable with the arrow keys.
        val descendantsOfType = uiDslListRenderer.descendantsOfType(BeTreeGridLine::class.java).toList()

        // Move-up handler: it clears the current selection and selects the previous line, so at
        // most one line stays selected after each press.
        textBoxBehaviorWrapper.withCustomShortcut(lifetime, CommonShortcuts.getMoveUp(), true) {
            // Only the first selected line counts; any later selected lines are left as they are.
            val indexOfFirst = descendantsOfType.indexOfFirst { it.isSelected.value }
            // When nothing is selected, the key does nothing, so the arrow keys never start a
            // selection.
            if (indexOfFirst < 0) return@withCustomShortcut
            descendantsOfType[indexOfFirst].isSelected.value = false
            // Moving up from the top wraps to the bottom: with 4 lines, index 0 goes to 3 and
            // index 2 goes to 1.
            val next = if (indexOfFirst == 0) descendantsOfType.size - 1 else indexOfFirst - 1
            descendantsOfType[next].isSelected.value = true
        }.withCustomShortcut(lifetime, CommonShortcuts.getMoveDown(), true) {
            val indexOfFirst = descendantsOfType.indexOfFirst { it.isSelected.value }
            if (indexOfFirst < 0) return@withCustomShortcut
            descendantsOfType[indexOfFirst].isSelected.value = false
            // Moving down from the bottom wraps to the top: with 4 lines, index 3 goes to 0 and
            // index 1 goes to 2.
            val next = if (indexOfFirst == descendantsOfType.size - 1) 0 else indexOfFirst + 1
            descendantsOfType[next].isSelected.value = true
        }

        // A double-click on the list commits the item exactly as Enter does in the text box.
        val listBehaviorWrapper = uiDslListRenderer.withDoubleClick(lifetime) {
            component.applyAction.consume(null)
        }

        // The text box goes in the upper row and the list in the lower row, so the list appears
        // directly under the input.
        return verticalGrid {
            row { textBoxBehaviorWrapper }
            row { listBehaviorWrapper }
        }
    }

    companion object {
        /**
         * Assigned once in init; each slot holds one unpacked entry that decryptString reads by
         * index.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Cache parallel to encryptedStrings and of the same size. A slot stays null until its
         * entry is first decoded.
         */
        private val decryptedStrings = arrayOfNulls<String>(11)

        init {
            val strings = arrayOfNulls<String>(11)
            // The first call fills slots from index 0 using first-entry length 9 and mask 87, and
            // returns the next free slot. The second call continues from that slot with its own
            // length and mask.
            val count = unpackStrings("", 9, 87, strings, 0)
            unpackStrings("", 2, 69, strings, count)
            encryptedStrings = strings
        }

        // Splits a length-prefixed packed string into entries, each char xored with the mask and a rotating round value
        private fun unpackStrings(packed: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
            // count is the next slot to write; it starts at the caller's start index and is
            // returned as the first free slot.
            var count = start
            var length = firstLength
            var offset = 0
            while (true) {
                // The first entry's length comes from firstLength. Each later entry is preceded by
                // one char whose code is that entry's length.
                val chars = packed.substring(offset, offset + length).toCharArray()
                for (i in chars.indices) {
                    // The round value depends on the position modulo 7, so the same char at
                    // different positions is transformed differently.
                    val round = when (i % 7) {
                        0 -> 124
                        1 -> 115
                        2 -> 57
                        3 -> 8
                        4 -> 23
                        5 -> 40
                        else -> 8
                    }
                    chars[i] = (chars[i].code xor (mask xor round)).toChar()
                }
                target[count++] = String(chars).intern()
                offset += length
                // Stops once the offset reaches the end of the packed text; otherwise the next
                // char is read as the next length.
                if (offset >= packed.length) return count
                length = packed[offset].code
                offset++
            }
        }

        // Decodes an unpacked entry on first use and caches the result
        private fun decryptString(index: Int, key: Int, seed: Int): String {
            // The slot comes from index, seed and a constant masked to 16 bits, and it must fall
            // within the 11 table slots or the array access throws.
            val slot = (index xor seed xor 0x5d3a) and 0xffff
            decryptedStrings[slot]?.let { return it }
            // The non-null assertion throws if this slot was never filled during unpacking.
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The first char's low byte picks a shift value from this 256-way table; that shift
            // offsets both starting stream bytes.
            val shift = when (chars[0].code and 0xff) {
                0 -> 215
                1 -> 148
                2 -> 195
                3 -> 80
                4 -> 4
                5 -> 241
                6 -> 112
                7 -> 155
                8 -> 48
                9 -> 76
                10 -> 82
                11 -> 10
                12 -> 107
                13 -> 62
                14 -> 24
                15 -> 144
                16 -> 30
                17 -> 87
                18 -> 98
                19 -> 92
                20 -> 116
                21 -> 143
                22 -> 204
                23 -> 83
                24 -> 137
                25 -> 160
                26 -> 180
                27 -> 194
                28 -> 212
                29 -> 101
                30 -> 138
                31 -> 54
                32 -> 3
                33 -> 22
                34 -> 214
                35 -> 1
                36 -> 205
                37 -> 252
                38 -> 49
                39 -> 123
                40 -> 102
                41 -> 40
                42 -> 254
                43 -> 67
                44 -> 59
                45 -> 63
                46 -> 244
                47 -> 64
                48 -> 109
                49 -> 233
                50 -> 162
                51 -> 163
                52 -> 16
                53 -> 73
                54 -> 203
                55 -> 61
                56 -> 9
                57 -> 115
                58 -> 246
                59 -> 97
                60 -> 79
                61 -> 165
                62 -> 126
                63 -> 88
                64 -> 206
                65 -> 39
                66 -> 231
                67 -> 201
                68 -> 128
                69 -> 103
                70 -> 135
                71 -> 50
                72 -> 35
                73 -> 86
                74 -> 157
                75 -> 140
                76 -> 121
                77 -> 105
                78 -> 249
                79 -> 96
                80 -> 141
                81 -> 38
                82 -> 247
                83 -> 6
                84 -> 216
                85 -> 149
                86 -> 120
                87 -> 154
                88 -> 209
                89 -> 159
                90 -> 70
                91 -> 114
                92 -> 184
                93 -> 34
                94 -> 192
                95 -> 166
                96 -> 210
                97 -> 129
                98 -> 208
                99 -> 118
                100 -> 179
                101 -> 158
                102 -> 32
                103 -> 207
                104 -> 251
                105 -> 17
                106 -> 56
                107 -> 14
                108 -> 250
                109 -> 41
                110 -> 124
                111 -> 150
                112 -> 78
                113 -> 187
                114 -> 253
                115 -> 111
                116 -> 19
                117 -> 69
                118 -> 245
                119 -> 26
                120 -> 225
                121 -> 106
                122 -> 95
                123 -> 104
                124 -> 229
                125 -> 152
                126 -> 156
                127 -> 182
                128 -> 113
                129 -> 239
                130 -> 199
                131 -> 185
                132 -> 176
                133 -> 238
                134 -> 110
                135 -> 211
                136 -> 197
                137 -> 108
                138 -> 164
                139 -> 100
                140 -> 232
                141 -> 125
                142 -> 8
                143 -> 89
                144 -> 119
                145 -> 46
                146 -> 242
                147 -> 224
                148 -> 60
                149 -> 99
                150 -> 5
                151 -> 42
                152 -> 53
                153 -> 189
                154 -> 255
                155 -> 169
                156 -> 7
                157 -> 27
                158 -> 237
                159 -> 218
                160 -> 13
                161 -> 11
                162 -> 71
                163 -> 31
                164 -> 74
                165 -> 12
                166 -> 52
                167 -> 151
                168 -> 236
                169 -> 142
                170 -> 127
                171 -> 222
                172 -> 191
                173 -> 200
                174 -> 93
                175 -> 227
                176 -> 153
                177 -> 91
                178 -> 230
                179 -> 15
                180 -> 243
                181 -> 147
                182 -> 167
                183 -> 175
                184 -> 181
                185 -> 186
                186 -> 44
                187 -> 25
                188 -> 23
                189 -> 139
                190 -> 36
                191 -> 188
                192 -> 51
                193 -> 94
                194 -> 47
                195 -> 223
                196 -> 68
                197 -> 43
                198 -> 33
                199 -> 29
                200 -> 202
                201 -> 168
                202 -> 55
                203 -> 219
                204 -> 85
                205 -> 0
                206 -> 122
                207 -> 240
                208 -> 183
                209 -> 217
                210 -> 177
                211 -> 190
                212 -> 145
                213 -> 146
                214 -> 132
                215 -> 21
                216 -> 172
                217 -> 220
                218 -> 196
                219 -> 133
                220 -> 198
                221 -> 248
                222 -> 77
                223 -> 134
                224 -> 18
                225 -> 90
                226 -> 161
                227 -> 20
                228 -> 234
                229 -> 213
                230 -> 58
                231 -> 226
                232 -> 173
                233 -> 228
                234 -> 171
                235 -> 28
                236 -> 193
                237 -> 65
                238 -> 45
                239 -> 221
                240 -> 81
                241 -> 130
                242 -> 170
                243 -> 131
                244 -> 84
                245 -> 178
                246 -> 117
                247 -> 57
                248 -> 66
                249 -> 136
                250 -> 235
                251 -> 174
                252 -> 2
                253 -> 75
                254 -> 72
                else -> 37
            }
            // The low byte of key xor seed seeds the even-position stream and the next byte seeds
            // the odd-position stream. Each has the shift subtracted and wraps into 0..255; for
            // example, a low byte of 10 with shift 48 gives -38, which becomes 218.
            val mixed = key xor seed
            var even = (mixed and 0xff) - shift
            if (even < 0) {
                even += 256
            }
            var odd = ((mixed and 0xffff) ushr 8) - shift
            if (odd < 0) {
                odd += 256
            }
            // Even and odd positions use separate running bytes that change after every char, so
            // each output depends on all earlier chars at the same parity.
            for (i in chars.indices) {
                val c = chars[i]
                if (i % 2 == 0) {
                    chars[i] = (c.code xor even).toChar()
                    // The running byte is rotated right by 3 within 8 bits and then xored with the
                    // just-decoded char. For example, 1 rotates to 32 before the xor, and the
                    // final mask keeps the result a single byte.
                    even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (c.code xor odd).toChar()
                    odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
                }
            }
            val result = String(chars).intern()
            // Caching by slot means later calls return the same interned string without decoding
            // it again.
            decryptedStrings[slot] = result
            return result
        }
    }

}
