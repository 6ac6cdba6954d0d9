/*
 * Runs the connect-and-retry loop for a client session and reports how long reconnecting took. It
 * logs the starting target and launches the owner's reconnection monitor as a concurrent job. It
 * then calls connectSession over and over, each time with the current value of the settings flow
 * and under a fresh nested lifetime, until one call returns. Failures of type H or
 * NonRecoverableConnectionException end the loop by rethrowing, unless the target URI changed in
 * the meantime. Other failures wait the configured delay and retry. Log text comes from a
 * companion table of packed strings that are decoded lazily by index and seed.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.v.b.H
import com.intellij.platform.split.connection.v.b.b
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.session.actions.ActionContext
import com.intellij.platform.split.connection.client.errors.UnrecoverableConnectionException as NonRecoverableConnectionException
import com.jetbrains.thinclient.session.settings.ClientSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource

/**
 * Reads target settings from connectionState on every attempt, and uses owner for lifetimes,
 * session statistics, logging and reporting.
 */
internal class ReconnectLoop(
  private val connectionState: StateFlow<ConnectionSettings>,
  private val owner: ConnectionManager
) {

  /**
   * Suspends until one connectSession call succeeds. It throws on cancellation of scope and on a
   * non-retryable failure whose target did not change.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    // toInt keeps only the low 32 bits of the Long, and every decodeString call in this method
    // passes the result as its seed.
    val stringSeed = 99783595962896L.toInt()
    val initialHost = connectionState.value
    owner.logWithClientId(ConnectionManager.logger, decodeString(1379213524, -1379227796, stringSeed) + initialHost.uri)
    // Runs on Dispatchers.Default alongside the attempts below, and is cancelled only after a
    // successful connect.
    val reconnectJob = scope.launch(Dispatchers.Default) {
      owner.monitorReconnection(initialHost, scope)
    }

    // Every attempt nests its own lifetime under this one, so clientLt outlives the failed
    // attempts.
    var clientLt = owner.lifetimes.next()
    var lastAttemptedHost = connectionState.value
    // A monotonic mark, so the measured reconnect time is unaffected by wall-clock changes.
    val reconnectStart = TimeSource.Monotonic.markNow()

    while (true) {
      // Throws CancellationException between attempts once scope is cancelled, so retries stop
      // there.
      scope.ensureActive()
      // Re-read on each pass, so a target set during a failed attempt is the one tried next.
      lastAttemptedHost = connectionState.value
      ActionContext.runner.setConnectionState(ConnectionStateKind.Connecting)
      // Terminating this nested definition releases what a failed attempt created, without ending
      // clientLt.
      val lifetimeDefinition = clientLt.createNested()
      try {
        owner.connectSession(lifetimeDefinition, lastAttemptedHost)
        break
      }
      catch (e: CancellationException) {
        lifetimeDefinition.terminate()
        throw e
      }
      catch (err: Throwable) {
        lifetimeDefinition.terminate()
        // Records the failure together with the connection type, link name and the two current
        // ping values.
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(owner.session.connectionIntentSource.connectionType(), true, owner.session.connectionIntentSource.linkName(), owner.session.pingTracker.pingDirect.value, owner.session.pingTracker.pingUiThread.value)
        if (err is H || err is NonRecoverableConnectionException) {
          // Such failures are only retried when the target host has changed meanwhile
          val currentUri = connectionState.value.uri
          // Only the URIs are compared, so changes to other settings do not trigger a retry. For
          // example, if the attempt used URI A and the flow now holds B, the loop retries B at
          // once.
          if (lastAttemptedHost.uri != currentUri) {
            owner.logWithClientId(ConnectionManager.logger, decodeString(1379213525, 1379229532, stringSeed) + currentUri + decodeString(1379213526, -1379207038, stringSeed) + lastAttemptedHost.uri + decodeString(1379213527, -1379221575, stringSeed))
            // continue skips the reconnect delay, so the new target is tried immediately.
            continue
          }
          // Both branches log the error's message along with the error itself before it is
          // rethrown.
          if (err is H) {
            owner.logWithClientId(ConnectionManager.logger, decodeString(1379213520, -1379215684, stringSeed) + err.message + decodeString(1379213521, 1379235436, stringSeed), err)
          }
          else {
            owner.logWithClientId(ConnectionManager.logger, decodeString(1379213522, -1379232456, stringSeed) + (err as b).message + decodeString(1379213523, -1379225302, stringSeed), err)
          }
          throw err
        }
        // Read again after every failure, so a changed setting applies to the next wait.
        val delay = ClientSettings.getInstance().reconnectDelay
        owner.logWithClientId(ConnectionManager.logger, decodeString(1379213532, -1379213898, stringSeed) + err.message + decodeString(1379213533, 1379214770, stringSeed) + delay.toString(), err)
        // delay suspends cancellably, so cancelling scope also ends a pending wait.
        delay(delay)
      }
    }
    // Covers every failed attempt and wait since reconnectStart, not just the last connect.
    val reconnectTime = reconnectStart.elapsedNow()
    reconnectJob.cancel()
    // Checked after the monitor is cancelled, so a scope cancelled during the final connect still
    // throws before anything is reported.
    scope.ensureActive()
    owner.reportReconnection(reconnectTime)
    owner.logWithClientId(ConnectionManager.logger, decodeString(1379213534, -1379208010, stringSeed) + lastAttemptedHost.uri + decodeString(1379213535, 1379211123, stringSeed) + reconnectTime.inWholeMilliseconds + decodeString(1379213528, -1379206520, stringSeed))
  }

  /**
   * Holds two parallel 14-slot arrays: encodedStrings is filled once at class initialization, and
   * decodedStrings is filled slot by slot on first use.
   */
  private companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(14)
      // The first call fills slots from 0 and returns the next free index, and the second call
      // appends its chunks from there.
      val count = unpackStrings("", '+'.code, 109, strings, 0)
      unpackStrings("", 3, 105, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(14)
    }

    // Splits length-prefixed chunks out of the packed data and unmasks each of them
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // position starts at -1 so that the increment below lands on the first chunk. After each
      // chunk, the character that follows it gives the next chunk's length. Each character is
      // XORed with mask combined with a seven-step key cycle, and the method returns the count of
      // slots written.
      var count = start
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor chunkKey(i % 7))).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
      }
    }

    /**
     * Indexes 0 to 5 are listed, and index 6 falls to else, which completes the seven-step cycle
     * used by unpackStrings.
     */
    private fun chunkKey(index: Int): Int = when (index) {
      0 -> 107; 1 -> 74; 2 -> 43; 3 -> 99; 4 -> 116; 5 -> 124
      else -> 17
    }

    // Lazily decodes and caches the packed string selected by index and seed
    fun decodeString(index: Int, salt: Int, seed: Int): String {
      // XORs index, seed and a constant and keeps the low 16 bits. The result must fall in 0..13,
      // or the array access throws.
      val slot = (index xor seed xor 0xffff92c4.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first character selects a substitution value that offsets both
        // running keys.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = salt xor seed
        // The low byte of salt xor seed seeds the even-position key and the next byte seeds the
        // odd one, each wrapped into 0..255. For example, a low byte of 10 with a shift of 20
        // gives -10 + 256 = 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and then XORs it with the character just produced,
            // so each output depends on all earlier characters of the same parity. For example, a
            // key of 1 becomes 32 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls for the same slot return at once.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

    /**
     * Maps a byte to a byte. Inputs 0 to 254 are listed, and else covers 255, the only other value
     * that the masked caller can pass.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 1; 1 -> 147; 2 -> 245; 3 -> 89; 4 -> 33; 5 -> 96; 6 -> 78; 7 -> 35
      8 -> 124; 9 -> 42; 10 -> 19; 11 -> 21; 12 -> 6; 13 -> 182; 14 -> 76; 15 -> 196
      16 -> 20; 17 -> 43; 18 -> 230; 19 -> 195; 20 -> 193; 21 -> 170; 22 -> 114; 23 -> 215
      24 -> 133; 25 -> 83; 26 -> 86; 27 -> 177; 28 -> 198; 29 -> 220; 30 -> 131; 31 -> 135
      32 -> 225; 33 -> 87; 34 -> 118; 35 -> 105; 36 -> 244; 37 -> 102; 38 -> 27; 39 -> 154
      40 -> 234; 41 -> 214; 42 -> 91; 43 -> 73; 44 -> 44; 45 -> 103; 46 -> 168; 47 -> 81
      48 -> 77; 49 -> 38; 50 -> 153; 51 -> 207; 52 -> 106; 53 -> 50; 54 -> 186; 55 -> 54
      56 -> 163; 57 -> 55; 58 -> 26; 59 -> 100; 60 -> 148; 61 -> 241; 62 -> 120; 63 -> 143
      64 -> 60; 65 -> 82; 66 -> 0; 67 -> 150; 68 -> 94; 69 -> 18; 70 -> 59; 71 -> 48
      72 -> 144; 73 -> 192; 74 -> 66; 75 -> 174; 76 -> 79; 77 -> 137; 78 -> 8; 79 -> 219
      80 -> 11; 81 -> 12; 82 -> 41; 83 -> 203; 84 -> 52; 85 -> 62; 86 -> 253; 87 -> 4
      88 -> 29; 89 -> 31; 90 -> 228; 91 -> 188; 92 -> 23; 93 -> 178; 94 -> 209; 95 -> 217
      96 -> 229; 97 -> 252; 98 -> 211; 99 -> 156; 100 -> 134; 101 -> 127; 102 -> 45; 103 -> 113
      104 -> 208; 105 -> 166; 106 -> 53; 107 -> 226; 108 -> 165; 109 -> 169; 110 -> 109; 111 -> 39
      112 -> 30; 113 -> 58; 114 -> 223; 115 -> 231; 116 -> 90; 117 -> 40; 118 -> 3; 119 -> 146
      120 -> 238; 121 -> 136; 122 -> 64; 123 -> 159; 124 -> 17; 125 -> 107; 126 -> 180; 127 -> 183
      128 -> 152; 129 -> 72; 130 -> 13; 131 -> 212; 132 -> 173; 133 -> 200; 134 -> 250; 135 -> 61
      136 -> 162; 137 -> 227; 138 -> 25; 139 -> 71; 140 -> 63; 141 -> 233; 142 -> 199; 143 -> 251
      144 -> 201; 145 -> 161; 146 -> 213; 147 -> 125; 148 -> 56; 149 -> 2; 150 -> 236; 151 -> 237
      152 -> 204; 153 -> 110; 154 -> 181; 155 -> 123; 156 -> 179; 157 -> 37; 158 -> 112; 159 -> 88
      160 -> 249; 161 -> 122; 162 -> 210; 163 -> 254; 164 -> 132; 165 -> 222; 166 -> 171; 167 -> 111
      168 -> 97; 169 -> 145; 170 -> 194; 171 -> 138; 172 -> 239; 173 -> 191; 174 -> 46; 175 -> 197
      176 -> 164; 177 -> 126; 178 -> 206; 179 -> 98; 180 -> 15; 181 -> 243; 182 -> 65; 183 -> 34
      184 -> 235; 185 -> 202; 186 -> 218; 187 -> 22; 188 -> 9; 189 -> 189; 190 -> 151; 191 -> 116
      192 -> 16; 193 -> 149; 194 -> 69; 195 -> 5; 196 -> 51; 197 -> 119; 198 -> 74; 199 -> 99
      200 -> 24; 201 -> 155; 202 -> 75; 203 -> 115; 204 -> 95; 205 -> 255; 206 -> 221; 207 -> 167
      208 -> 47; 209 -> 14; 210 -> 172; 211 -> 84; 212 -> 92; 213 -> 128; 214 -> 57; 215 -> 129
      216 -> 36; 217 -> 187; 218 -> 140; 219 -> 104; 220 -> 160; 221 -> 141; 222 -> 157; 223 -> 7
      224 -> 184; 225 -> 117; 226 -> 121; 227 -> 246; 228 -> 32; 229 -> 247; 230 -> 242; 231 -> 85
      232 -> 190; 233 -> 216; 234 -> 101; 235 -> 142; 236 -> 232; 237 -> 10; 238 -> 70; 239 -> 108
      240 -> 240; 241 -> 68; 242 -> 130; 243 -> 248; 244 -> 224; 245 -> 139; 246 -> 80; 247 -> 93
      248 -> 175; 249 -> 28; 250 -> 185; 251 -> 158; 252 -> 205; 253 -> 176; 254 -> 49
      else -> 67
    }
  }
}
