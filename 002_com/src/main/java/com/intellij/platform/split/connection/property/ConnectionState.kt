/*
 * Keeps one connection state value behind a reentrant lock and notifies subscribers through a
 * signal when it changes. Every write goes through commitValueImpl, which enforces the transition
 * rules: it rejects any move back to ConnectionStatus, raises errors for disallowed moves out of
 * ConnectionError, TerminatedValue and ClosedState, and ignores the allowed ones without changing
 * anything. The value setter and commitValue fire the signal only after a real change. advise
 * replays the current value before subscribing. Error texts come from the companion's lazily
 * filled string table.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds the connection state. Handlers subscribed with [advise] receive the current value and every later change.
 */
class ConnectionState : IProperty<ConnectionStateValue>, IPropertyViewWithFlow<ConnectionStateValue> {

  /**
   * Guards current. It must be reentrant because commitValue holds it while commitValueImpl takes
   * it again.
   */
  private val lock = ReentrantLock()

  /**
   * Starts as ConnectionStatus, and reset puts it back there.
   */
  private var current: ConnectionStateValue = ConnectionStatus

  /**
   * Goes through the value setter, so it follows the same transition rules and fires change only
   * when the state actually moves.
   */
  override fun set(newValue: ConnectionStateValue) {
    value = newValue
  }

  /**
   * Returns true only if the state was ConnectionStatus or DisconnectedState and commitValueImpl
   * accepted the move. Errors from disallowed transitions propagate to the caller.
   */
  fun commitValue(newValue: ConnectionStateValue): Boolean {
    val updated = lock.withLock {
      // This return leaves commitValue itself because withLock is inline. Holding the lock across
      // the check and the commit stops another writer from changing the state in between.
      if (value != ConnectionStatus && value != DisconnectedState) return false
      commitValueImpl(newValue)
    }

    if (!updated) return false

    // Fires after the lock is released, so handlers run without holding it.
    changeSignal.fire(newValue)
    return true
  }

  /**
   * block runs only when commitValue reports a real transition. When the call is ignored, block is
   * skipped; when it is rejected with an error, that error propagates.
   */
  fun assertValueThen(newValue: ConnectionStateValue, block: () -> Unit) {
    if (commitValue(newValue)) {
      block()
    }
  }

  fun asFlow(): Flow<ConnectionStateValue> {
    return PropertyFlow(this)
  }

  override var value: ConnectionStateValue
    get() = current
    set(value) {
      // Fires only when commitValueImpl returns true. Ignored or equal values produce no
      // notification.
      if (commitValueImpl(value)) {
        changeSignal.fire(value)
      }
    }

  private fun commitValueImpl(newValue: ConnectionStateValue): Boolean {
    // Converting to Int keeps only the low 32 bits of the literal. That value is then passed as
    // the salt to every decodeString call below.
    val salt = 88008358478009L.toInt()
    lock.withLock {
      // Setting the same value again is a no-op, and this check comes before the ConnectionStatus
      // ban. That is why re-setting ConnectionStatus while already in ConnectionStatus returns
      // false instead of raising an error.
      if (current == newValue) return false
      if (newValue == ConnectionStatus) {
        error(decodeString(183629070 - 13137, -183629070 - -9534, salt) + current +
              decodeString(183629070 - 13140, -183629070 - -28091, salt))
      }
      when {
        // From ConnectionError, a further ConnectionError or a ClosedState is silently ignored,
        // while TerminatedValue or DisconnectedState raises an error. The state never leaves
        // ConnectionError through this method.
        current is ConnectionError -> {
          when (newValue) {
            is ConnectionStatus -> error(decodeString(183629070 - 13139, -183629070 - -23370, salt))
            is ConnectionError, is ClosedState -> {}
            is TerminatedValue -> error(decodeString(183629070 - 13142, 183629070 - 1972, salt) + current +
                                        decodeString(183629070 - 13141, -183629070 - -915, salt) + newValue)
            is DisconnectedState -> error(decodeString(183629070 - 13144, 183629070 - 16959, salt) + current +
                                          decodeString(183629070 - 13143, 183629070 - 13547, salt) + newValue)
          }
          return false
        }
        // From TerminatedValue, ClosedState or another TerminatedValue is ignored; ConnectionError
        // or DisconnectedState raises an error.
        current is TerminatedValue -> {
          when (newValue) {
            is ConnectionStatus -> error(decodeString(183629070 - 13146, 183629070 - 26631, salt))
            is ConnectionError -> error(decodeString(183629070 - 13144, 183629070 - 16959, salt) + current +
                                        decodeString(183629070 - 13143, 183629070 - 13547, salt) + newValue)
            is ClosedState, is TerminatedValue -> {}
            is DisconnectedState -> error(decodeString(183629070 - 13144, 183629070 - 16959, salt) + current +
                                          decodeString(183629070 - 13143, 183629070 - 13547, salt) + newValue)
          }
          return false
        }
        // ClosedState accepts nothing. A repeated ClosedState is ignored and anything else raises
        // an error.
        current is ClosedState -> {
          when (newValue) {
            is ConnectionStatus -> error(decodeString(183629070 - 13146, 183629070 - 26631, salt))
            is ConnectionError, is DisconnectedState, is TerminatedValue ->
              error(decodeString(183629070 - 13144, 183629070 - 16959, salt) + current +
                    decodeString(183629070 - 13143, 183629070 - 13547, salt) + newValue)
            is ClosedState -> {}
          }
          return false
        }
      }
      // Reached only when current is ConnectionStatus or DisconnectedState, so those two states
      // accept any new value other than ConnectionStatus.
      current = newValue
      return true
    }
  }

  override fun advise(lifetime: Lifetime, handler: (ConnectionStateValue) -> Unit) {
    // A dead lifetime gets no initial call and no subscription.
    if (!lifetime.isAlive) return

    // The replay and the subscription happen under the lock. A commit that would otherwise land
    // between them waits until the handler is subscribed, so the handler receives that commit's
    // change through the signal.
    lock.withLock {
      handler(value)

      change.advise(lifetime, handler)
    }
  }

  private val changeSignal: Signal<ConnectionStateValue> = Signal()

  override val change: ISource<ConnectionStateValue>
    get() = changeSignal

  /**
   * Bypasses commitValueImpl and fires nothing, so this is the only way back to ConnectionStatus
   * and subscribers are not told about it.
   */
  fun reset() {
    lock.withLock {
      current = ConnectionStatus
    }
  }

  companion object {
    /**
     * Filled once in init, indexed by slot.
     */
    private val encodedStrings: Array<String?>
    /**
     * Lazily filled cache of decodeString results, with the same size and indexing as
     * encodedStrings.
     */
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(13)
      var count = 0
      // Each pair's data is split into chunks. Every character is XORed with the pair's key
      // combined with a mask that cycles over seven values, and the chunks are interned in order
      // into strings.
      for ((data, key) in arrayOf("" to 15, "" to 82)) {
        // The first chunk is 8 characters long. Each later length is read from the character just
        // after the previous chunk.
        var length = 8
        var offset = -1
        while (true) {
          offset++
          val chars = data.substring(offset, offset + length).toCharArray()
          var index = 0
          do {
            val mask = when (index % 7) { 0 -> 8; 1 -> 93; 2 -> 81; 3 -> 83; 4 -> 62; 5 -> 13; else -> 76 }
            chars[index] = (chars[index].code xor (key xor mask)).toChar()
            index++
          } while (index < chars.size)
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= data.length) break
          length = data[offset].code
        }
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(13)
    }

    // Decodes an obfuscated string constant and caches it by its slot.
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // The slot comes from id XOR salt XOR 0x107, masked to 16 bits, and must land inside the
      // 13-entry arrays.
      val slot = (id xor salt xor 0x107) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character selects a shift from this 256-entry table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 15; 1 -> 40; 2 -> 66; 3 -> 64; 4 -> 248; 5 -> 131; 6 -> 35; 7 -> 52
          8 -> 8; 9 -> 72; 10 -> 118; 11 -> 114; 12 -> 164; 13 -> 218; 14 -> 38; 15 -> 128
          16 -> 223; 17 -> 216; 18 -> 126; 19 -> 108; 20 -> 213; 21 -> 3; 22 -> 124; 23 -> 188
          24 -> 49; 25 -> 173; 26 -> 148; 27 -> 2; 28 -> 130; 29 -> 151; 30 -> 120; 31 -> 19
          32 -> 76; 33 -> 240; 34 -> 85; 35 -> 254; 36 -> 147; 37 -> 219; 38 -> 209; 39 -> 51
          40 -> 59; 41 -> 141; 42 -> 225; 43 -> 71; 44 -> 27; 45 -> 6; 46 -> 224; 47 -> 22
          48 -> 157; 49 -> 159; 50 -> 239; 51 -> 140; 52 -> 198; 53 -> 143; 54 -> 166; 55 -> 44
          56 -> 158; 57 -> 234; 58 -> 160; 59 -> 107; 60 -> 121; 61 -> 31; 62 -> 100; 63 -> 24
          64 -> 37; 65 -> 91; 66 -> 75; 67 -> 29; 68 -> 168; 69 -> 113; 70 -> 185; 71 -> 23
          72 -> 127; 73 -> 205; 74 -> 112; 75 -> 119; 76 -> 156; 77 -> 33; 78 -> 26; 79 -> 0
          80 -> 206; 81 -> 183; 82 -> 226; 83 -> 161; 84 -> 83; 85 -> 77; 86 -> 178; 87 -> 4
          88 -> 82; 89 -> 43; 90 -> 14; 91 -> 228; 92 -> 138; 93 -> 149; 94 -> 92; 95 -> 106
          96 -> 123; 97 -> 42; 98 -> 94; 99 -> 145; 100 -> 207; 101 -> 58; 102 -> 32; 103 -> 117
          104 -> 214; 105 -> 244; 106 -> 36; 107 -> 190; 108 -> 78; 109 -> 253; 110 -> 247; 111 -> 180
          112 -> 88; 113 -> 172; 114 -> 132; 115 -> 150; 116 -> 250; 117 -> 246; 118 -> 84; 119 -> 90
          120 -> 47; 121 -> 65; 122 -> 133; 123 -> 61; 124 -> 163; 125 -> 136; 126 -> 135; 127 -> 115
          128 -> 221; 129 -> 102; 130 -> 13; 131 -> 63; 132 -> 116; 133 -> 162; 134 -> 134; 135 -> 105
          136 -> 17; 137 -> 189; 138 -> 152; 139 -> 39; 140 -> 212; 141 -> 95; 142 -> 93; 143 -> 235
          144 -> 7; 145 -> 230; 146 -> 177; 147 -> 48; 148 -> 155; 149 -> 192; 150 -> 233; 151 -> 175
          152 -> 210; 153 -> 181; 154 -> 229; 155 -> 68; 156 -> 86; 157 -> 174; 158 -> 217; 159 -> 30
          160 -> 238; 161 -> 60; 162 -> 195; 163 -> 87; 164 -> 245; 165 -> 182; 166 -> 57; 167 -> 208
          168 -> 176; 169 -> 45; 170 -> 16; 171 -> 251; 172 -> 184; 173 -> 18; 174 -> 62; 175 -> 96
          176 -> 67; 177 -> 54; 178 -> 202; 179 -> 242; 180 -> 139; 181 -> 191; 182 -> 196; 183 -> 171
          184 -> 146; 185 -> 215; 186 -> 70; 187 -> 56; 188 -> 69; 189 -> 255; 190 -> 243; 191 -> 187
          192 -> 110; 193 -> 1; 194 -> 231; 195 -> 10; 196 -> 5; 197 -> 79; 198 -> 220; 199 -> 55
          200 -> 193; 201 -> 211; 202 -> 101; 203 -> 41; 204 -> 80; 205 -> 249; 206 -> 11; 207 -> 169
          208 -> 194; 209 -> 199; 210 -> 142; 211 -> 186; 212 -> 252; 213 -> 53; 214 -> 50; 215 -> 237
          216 -> 28; 217 -> 81; 218 -> 89; 219 -> 204; 220 -> 20; 221 -> 200; 222 -> 203; 223 -> 104
          224 -> 137; 225 -> 232; 226 -> 34; 227 -> 165; 228 -> 74; 229 -> 122; 230 -> 154; 231 -> 98
          232 -> 21; 233 -> 99; 234 -> 97; 235 -> 73; 236 -> 227; 237 -> 144; 238 -> 109; 239 -> 129
          240 -> 46; 241 -> 170; 242 -> 241; 243 -> 111; 244 -> 167; 245 -> 9; 246 -> 197; 247 -> 153
          248 -> 236; 249 -> 103; 250 -> 25; 251 -> 125; 252 -> 201; 253 -> 12; 254 -> 179
          else -> 222
        }
        val mixed = seed xor salt
        // Subtracting the shift wraps modulo 256. For example, a low byte of 10 with a shift of 40
        // gives -30, which becomes 226.
        var lowKey = (mixed and 0xff) - shift
        if (lowKey < 0) lowKey += 256
        // The high key uses bits 8 to 15 of seed XOR salt, with the same shift and wraparound.
        var highKey = ((mixed and 0xffff) ushr 8) - shift
        if (highKey < 0) highKey += 256
        // Even positions use the low key and odd positions use the high key.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor lowKey).toChar()
            // The key is rotated right by 3 within a byte, then mixed with the just-decoded
            // character. For example, a key of 1 with a decoded code of 0 becomes 32.
            lowKey = (((lowKey ushr 3) or (lowKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor highKey).toChar()
            highKey = (((highKey ushr 3) or (highKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // After this store, later calls with the same slot skip decoding.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
