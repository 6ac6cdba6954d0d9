/*
 * Runs a self-rescheduling timer, tied to the adapter's disposable, that watches whether collected
 * draw operations stay unflushed longer than a set interval. When they do, it logs the window's
 * repaint, buffering, VSync and opacity state. It can then apply recovery steps through reflection
 * and Swing/AWT calls, and it can force a flush. Whoever flushes must call notifyFlush to reset
 * the clock. Settings come from system properties read once when the companion initializes, and
 * their names are decoded from a masked string table.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // the JDK-internal AWT accessors are used as the host uses them
package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.awt.Container
import java.time.Instant
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/** Alarm that checks internal state to determine if drawing issues have been encountered
 * which may require re-enabling or configuring of buffering or VSync settings
 */
class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {
  /**
   * The companion initializes once per class load, in textual order. The two string arrays must
   * stay above every decryptString call, or those calls would read uninitialized arrays and throw.
   */
  companion object {
    // Encrypted string table and cache of the strings already decrypted from it
    private val encryptedStrings: Array<String?> = unpackStringTable()
    /**
     * decryptString uses this cache and the table above with the same index, so every computed
     * index must fall in 0..39 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private val decryptedStrings = arrayOfNulls<String>(40)

    private val FLUSH_AWARE_ENABLED_KEY = decryptString(1780259086, 1780271946, 17984808327809L.toInt())
    private val FLUSH_AWARE_INFORM_KEY = decryptString(1780259087, -1780265799, 17984808327809L.toInt())
    private val FLUSH_AWARE_INTERVAL_KEY = decryptString(1780259080, -1780285207, 17984808327809L.toInt())
    private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decryptString(1780259081, 1780265499, 17984808327809L.toInt())
    private val FLUSH_AWARE_FORCE_FLUSH_KEY = decryptString(1780259082, -1780254805, 17984808327809L.toInt())
    private val FLUSH_AWARE_AUTO_RECOVERY = decryptString(1780259083, 1780253640, 17984808327809L.toInt())

    /**
     * Each setting is read once and never re-read. A missing property gives the default. Kotlin's
     * toBoolean is true only for "true" in any letter case, so any other text turns the feature
     * off.
     */
    private val flushAwareEnabled = System.getProperty(decryptString(1780259127, -1780257784, 17984808327809L.toInt()))?.toBoolean() ?: true
    private val flushAwareInformEnabled = System.getProperty(decryptString(1780259120, 1780258313, 17984808327809L.toInt()))?.toBoolean() ?: true
    /**
     * A missing or non-numeric value falls back to 100 ms between inspections, and 2000 ms before
     * the first one.
     */
    private val flushAwareIntervalMs = System.getProperty(decryptString(1780259121, -1780266295, 17984808327809L.toInt()))?.toIntOrNull() ?: 100
    private val flushAwareFirstFlushDelayMs = System.getProperty(decryptString(1780259122, -1780262276, 17984808327809L.toInt()))?.toIntOrNull() ?: 2000
    private val flushAwareForceFlush = System.getProperty(decryptString(1780259123, -1780260444, 17984808327809L.toInt()))?.toBoolean() ?: true
    private val flushAwareAutoRecovery = System.getProperty(decryptString(1780259084, -1780261341, 17984808327809L.toInt()))?.toBoolean() ?: true

    private val LOG = Logger.getInstance(LuxFlushAwareAlarm::class.java)

    // Splits the packed segments into length-prefixed chunks and unmasks each of them
    private fun unpackStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(40)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      var chunkLength = 7
      var position = -1
      var salt = 24
      var lastSegment = false
      // position starts at -1 and is incremented at the top of the loop. The first chunk therefore
      // starts at 0, and each later chunk skips the length character that precedes it.
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        for (index in chars.indices) {
          // Each character is XORed with the segment salt combined with a mask that cycles every 7
          // positions.
          chars[index] = (chars[index].code xor (salt xor chunkMask(index % 7))).toChar()
        }
        table[count++] = String(chars).intern()
        position += chunkLength
        // If characters remain, the one at position gives the next chunk's length; otherwise the
        // second segment starts with its own salt and initial length.
        if (position < packedLength) {
          chunkLength = packed[position].code
          continue
        }
        // The table is returned only after the second segment ends, so exactly two segments are
        // read.
        if (lastSegment)
          return table
        packed = ""
        packedLength = packed.length
        chunkLength = 25
        position = -1
        salt = 92
        lastSegment = true
      }
    }

    private fun chunkMask(index: Int): Int = when (index) {
      0 -> 75
      1 -> 60
      2 -> 69
      3 -> 56
      4 -> 101
      5 -> 95
      else -> 115
    }

    /**
     * Maps id and key to a table slot, decodes that entry once, and caches it, so repeated calls
     * with the same id return the same interned string.
     */
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x3ad) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first character's low byte selects an offset, which is subtracted from both starting
        // keys.
        val offset = cipherOffset(chars[0].code and 0xff)
        val mixed = seed xor key
        // Subtraction can go negative, so 256 is added to wrap into 0..255. For example, a low
        // byte of 10 with offset 20 gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0)
          evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0)
          oddKey += 256
        // Even and odd positions use separate rolling keys. After each character, its key is
        // rotated right by 3 within 8 bits and XORed with the decoded character. For example, key
        // 0x01 rotates to 0x20 before that XOR.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    /**
     * The input is masked with 0xff, so it is always 0..255. Cases 0..254 are listed, and 255
     * takes the else branch.
     */
    private fun cipherOffset(value: Int): Int = when (value) {
      0 -> 254
      1 -> 195
      2 -> 76
      3 -> 8
      4 -> 138
      5 -> 174
      6 -> 172
      7 -> 133
      8 -> 198
      9 -> 4
      10 -> 10
      11 -> 193
      12 -> 219
      13 -> 41
      14 -> 226
      15 -> 166
      16 -> 197
      17 -> 184
      18 -> 49
      19 -> 69
      20 -> 73
      21 -> 123
      22 -> 116
      23 -> 143
      24 -> 221
      25 -> 207
      26 -> 142
      27 -> 51
      28 -> 251
      29 -> 48
      30 -> 121
      31 -> 52
      32 -> 63
      33 -> 61
      34 -> 170
      35 -> 47
      36 -> 202
      37 -> 182
      38 -> 204
      39 -> 90
      40 -> 147
      41 -> 42
      42 -> 108
      43 -> 26
      44 -> 81
      45 -> 36
      46 -> 211
      47 -> 119
      48 -> 181
      49 -> 151
      50 -> 243
      51 -> 59
      52 -> 188
      53 -> 187
      54 -> 97
      55 -> 86
      56 -> 220
      57 -> 255
      58 -> 171
      59 -> 225
      60 -> 130
      61 -> 82
      62 -> 129
      63 -> 173
      64 -> 18
      65 -> 7
      66 -> 141
      67 -> 104
      68 -> 64
      69 -> 55
      70 -> 91
      71 -> 67
      72 -> 199
      73 -> 40
      74 -> 22
      75 -> 25
      76 -> 144
      77 -> 241
      78 -> 134
      79 -> 80
      80 -> 235
      81 -> 112
      82 -> 245
      83 -> 68
      84 -> 186
      85 -> 136
      86 -> 153
      87 -> 203
      88 -> 249
      89 -> 158
      90 -> 95
      91 -> 148
      92 -> 206
      93 -> 87
      94 -> 176
      95 -> 17
      96 -> 107
      97 -> 159
      98 -> 189
      99 -> 14
      100 -> 208
      101 -> 30
      102 -> 150
      103 -> 165
      104 -> 230
      105 -> 38
      106 -> 229
      107 -> 137
      108 -> 58
      109 -> 37
      110 -> 234
      111 -> 12
      112 -> 46
      113 -> 242
      114 -> 77
      115 -> 105
      116 -> 205
      117 -> 23
      118 -> 0
      119 -> 75
      120 -> 99
      121 -> 32
      122 -> 140
      123 -> 154
      124 -> 20
      125 -> 66
      126 -> 88
      127 -> 209
      128 -> 157
      129 -> 102
      130 -> 15
      131 -> 212
      132 -> 223
      133 -> 214
      134 -> 236
      135 -> 62
      136 -> 169
      137 -> 238
      138 -> 34
      139 -> 118
      140 -> 120
      141 -> 196
      142 -> 53
      143 -> 126
      144 -> 106
      145 -> 149
      146 -> 216
      147 -> 194
      148 -> 110
      149 -> 185
      150 -> 227
      151 -> 28
      152 -> 16
      153 -> 122
      154 -> 178
      155 -> 72
      156 -> 191
      157 -> 2
      158 -> 44
      159 -> 215
      160 -> 11
      161 -> 145
      162 -> 131
      163 -> 9
      164 -> 98
      165 -> 240
      166 -> 3
      167 -> 96
      168 -> 155
      169 -> 252
      170 -> 114
      171 -> 111
      172 -> 127
      173 -> 124
      174 -> 228
      175 -> 160
      176 -> 19
      177 -> 253
      178 -> 233
      179 -> 248
      180 -> 101
      181 -> 50
      182 -> 217
      183 -> 132
      184 -> 117
      185 -> 156
      186 -> 92
      187 -> 168
      188 -> 13
      189 -> 164
      190 -> 161
      191 -> 210
      192 -> 177
      193 -> 246
      194 -> 250
      195 -> 183
      196 -> 1
      197 -> 89
      198 -> 135
      199 -> 54
      200 -> 35
      201 -> 27
      202 -> 84
      203 -> 231
      204 -> 74
      205 -> 239
      206 -> 60
      207 -> 94
      208 -> 24
      209 -> 224
      210 -> 103
      211 -> 56
      212 -> 45
      213 -> 100
      214 -> 192
      215 -> 175
      216 -> 128
      217 -> 167
      218 -> 93
      219 -> 78
      220 -> 201
      221 -> 125
      222 -> 71
      223 -> 244
      224 -> 65
      225 -> 39
      226 -> 85
      227 -> 179
      228 -> 109
      229 -> 83
      230 -> 113
      231 -> 5
      232 -> 200
      233 -> 70
      234 -> 247
      235 -> 31
      236 -> 232
      237 -> 213
      238 -> 33
      239 -> 163
      240 -> 6
      241 -> 139
      242 -> 57
      243 -> 79
      244 -> 190
      245 -> 29
      246 -> 152
      247 -> 218
      248 -> 180
      249 -> 222
      250 -> 21
      251 -> 115
      252 -> 237
      253 -> 43
      254 -> 162
      else -> 146
    }
  }

  /**
   * Set when the instance is built, so the first inspection measures from construction if no flush
   * has been reported yet.
   */
  private var lastFlushTime = Instant.now()

  /** Should be called to inform the alarm that a flush has occurred */
  fun notifyFlush() {
    lastFlushTime = Instant.now()
  }

  /**
   * Runs on the alarm, inspects the adapter, and then queues itself again. It keeps repeating
   * until the alarm is disposed.
   */
  @Suppress("UNCHECKED_CAST")
  private fun inspect() {
    // Every decryptString call below passes key.toInt(). Their ids and seeds are written as
    // offsets from one base, and the resulting index still has to land in 0..39.
    val key = 51303633658152L
    val now = Instant.now()
    // For example, a last flush 250 ms ago exceeds the default 100 ms interval and triggers the
    // checks.
    val elapsedMs = now.toEpochMilli() - lastFlushTime.toEpochMilli()
    val queueSize = adapter.drawOperationsCollected()
    // Nothing is checked while the adapter is unbound or has no collected draw operations. The
    // elapsed time since notifyFlush only counts while work is waiting.
    if (adapter.isBound && queueSize > 0) {
      if(elapsedMs > flushAwareIntervalMs) {
        val window = adapter.window
        // The window must implement RootPaneContainer, otherwise this cast throws.
        val windowRootPane = (window as RootPaneContainer).rootPane
        val repaintManager = RepaintManager.currentManager(window)!!
        // Looks up a member property by its decoded name through Kotlin reflection and makes it
        // accessible. The result is null when the property is not found.
        val repaintGCHoldsDemand = (repaintManager::class.memberProperties.find { it.name == decryptString(249295140 + 12643, -249295140 - 32601, key.toInt()) } as? KProperty1<Any, *>) ?.also { it.isAccessible = true}
        val repaintGC = repaintGCHoldsDemand?.get(repaintManager)!!.javaClass.name.split("").last()
        val bufferStrategy = window.bufferStrategy
        val isVSync = SwingUtilities3.isVsyncRequested(window as Container)
        // Stays null when there is no root pane, when the property is not found, or when its value
        // is not a Boolean.
        val isOpaque = windowRootPane?.let { rootPane ->
          val isOpaqueProperty = rootPane::class.memberProperties.find { it.name == decryptString(249295140 + 12637, -249295140 - 9322, key.toInt()) } as? KProperty1<Any, *>
          isOpaqueProperty ?.apply { this.isAccessible = true }
          isOpaqueProperty ?.get(rootPane) as? Boolean
        }
        if (flushAwareInformEnabled) {
          // Builds one warning from decoded text fragments interleaved with the measured values.
          // The force-flush fragment appears only when forcing is on.
          LOG.warn((decryptString(249295140 + 12639, 249295140 + 8774, key.toInt()) + elapsedMs +
            decryptString(249295140 + 12638, -249295140 - 24254, key.toInt()) + queueSize +
            decryptString(249295140 + 12649, 249295140 + 8253, key.toInt()) +
            (if(flushAwareForceFlush) decryptString(249295140 + 12636, -249295140 - 13533, key.toInt()) else "") +
            decryptString(249295140 + 12648, -249295140 - 17523, key.toInt()) + repaintGC +
            decryptString(249295140 + 12651, 249295140 + 8527, key.toInt()) + bufferStrategy +
            decryptString(249295140 + 12650, 249295140 + 27773, key.toInt()) + isVSync +
            decryptString(249295140 + 12645, 249295140 + 10933, key.toInt()) + isOpaque +
            decryptString(249295140 + 12644, 249295140 + 10299, key.toInt())).trimIndent())
        }
        if(flushAwareAutoRecovery) {
          LOG.info(decryptString(249295140 + 12647, -249295140 - 9908, key.toInt()))
          LOG.info(decryptString(249295140 + 12646, 249295140 + 3891, key.toInt()))
          // When the name read from the repaint manager differs from the expected decoded name, a
          // class is loaded by name. It is built through its no-argument constructor, even a
          // private one, and the instance is written into a repaint manager field.
          if (repaintGC != decryptString(249295140 + 12657, 249295140 + 5183, key.toInt())) {
            LOG.info(decryptString(249295140 + 12656, 249295140 + 15076, key.toInt()))
            val clazz = Class.forName(decryptString(249295140 + 12659, 249295140 + 16734, key.toInt()))
            val constructor = clazz.getDeclaredConstructor()
            constructor.isAccessible = true
            val strategy = constructor.newInstance()
            setField(repaintManager, decryptString(249295140 + 12658, 249295140 + 9824, key.toInt()), strategy)
          }

          LOG.info(decryptString(249295140 + 12653, -249295140 - 4434, key.toInt()))
          if (bufferStrategy == null) {
            LOG.info(decryptString(249295140 + 12652, 249295140 + 27372, key.toInt()))
            // Asks AWT to create a strategy with two buffers, but only when the window has none
            // yet.
            window.createBufferStrategy(2)
          }

          LOG.info(decryptString(249295140 + 12655, -249295140 - 6651, key.toInt()))
          if (!isVSync) {
            LOG.info(decryptString(249295140 + 12654, 249295140 + 26928, key.toInt()))
            // Requests VSync only when it was reported as off.
            SwingUtilities3.setVsyncRequested(window as Container, true)
          }

          LOG.info(decryptString(249295140 + 12665, 249295140 + 12119, key.toInt()))
          // Compares with false so that an unknown (null) opacity leaves the root pane unchanged.
          if (isOpaque == false) {
            LOG.info(decryptString(249295140 + 12664, -249295140 - 13843, key.toInt()))
            setField(windowRootPane, decryptString(249295140 + 12667, 249295140 + 28337, key.toInt()), true)
          }
        }
        // Runs after any recovery steps, so the flush uses whatever settings were just applied.
        if(flushAwareForceFlush)
          adapter.flush()
      }
    }
    // Once disposed, the alarm stops queuing itself, which ends the loop.
    if (isDisposed)
      return
    schedule(flushAwareIntervalMs)
  }

  private fun schedule(timeMs: Int) {
    // ModalityState.any() lets the request run even while a modal dialog is showing.
    addRequest(::inspect, timeMs, ModalityState.any())
  }

  /**
   * Runs after lastFlushTime is initialized, because initializers run in declaration order. If the
   * feature is disabled, nothing is ever scheduled, and inspect never runs.
   */
  init {
    if(flushAwareEnabled)
      schedule(flushAwareFirstFlushDelayMs)
  }
}
