/*
 * Turns connection-state updates for a guest session into user-facing dialogs.
 * handleConnectionState passes Terminated states to handleTerminated. It converts Declined states
 * to Terminated ones through toTerminated and hands them to processConnectionState.
 * handleTerminated moves onto the EDT and picks a dialog by disconnect code, passing
 * onDialogClosed as the close callback. Literal texts such as bundle keys and error prefixes are
 * stored in an encoded table in the companion object. That table is decoded one entry at a time on
 * first use and then cached.
 */
package com.intellij.cwm.connection.ui

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.getApplication
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.DisconnectCode
import com.jetbrains.thinclient.connection.handlers.ConnectionStateHandler
import com.jetbrains.thinclient.connection.decline.DeclineReasonPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuestConnectionHandler(scope: CoroutineScope) : ConnectionStateHandler(scope) {
  /**
   * The tag is built once, at construction: a decoded prefix followed by the client id of the
   * current client session. That session must already exist when the handler is created.
   */
  private val sessionTag: String =
    decodeString(-893242050 - -18627, 893242050 - 14560, 81330393972448L.toInt()) +
    ClientSessionsUtil.getCurrentSession(getApplication()).clientId.value

  override fun getSessionTag(): String = sessionTag

  /**
   * Only Terminated and Declined states are acted on; every other state kind is ignored.
   */
  override suspend fun handleConnectionState(state: ConnectionStateKind) {
    when (state) {
      is ConnectionStateKind.Terminated -> handleTerminated(state.exitCode, state.message)
      is ConnectionStateKind.Declined -> processConnectionState(state.toTerminated())
      else -> Unit
    }
  }

  override suspend fun handleTerminated(exitCode: Int, message: String?) {
    // ModalityState.any() lets the dialog code run on the EDT even while a modal dialog is open,
    // instead of waiting for it to close.
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      showConnectionDialog(toDisconnectCode(exitCode), message) { onDialogClosed(exitCode) }
    }
  }

  private fun showConnectionDialog(connectionCode: DisconnectCode, message: String?, onClose: (() -> Unit)? = null) {
    // The dialogs and the callback touch Swing, so callers must already be on the EDT, as
    // handleTerminated arranges.
    ThreadingAssertions.assertEventDispatchThread()
    when (connectionCode) {
      // A successful or reconnecting state shows nothing and does not call onClose.
      DisconnectCode.SUCCESS, DisconnectCode.RECONNECTING -> {
      }
      // A disconnect the user started needs no dialog, so the close callback runs at once.
      DisconnectCode.CLOSED_BY_USER, DisconnectCode.CANCELLED -> {
        onClose?.invoke()
      }
      DisconnectCode.GUEST_LIMIT_REACHED -> {
        GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      }
      DisconnectCode.INCOMPATIBLE_VERSION -> {
        Messages.showErrorDialog(
          PlatformFrontendSplitBundle.message(decodeString(1384099200 - 5074, -1384099200 - 264, 9816911124813L.toInt())),
          PlatformFrontendSplitBundle.message(decodeString(1384099200 - 5079, -1384099200 - 13966, 9816911124813L.toInt()))
        )
      }
      DisconnectCode.NO_RETRIES_LEFT -> {
        GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      }
      DisconnectCode.SESSION_NOT_FOUND -> {
        // This code needs a message; a null message throws IllegalArgumentException instead of
        // showing the dialog.
        GuestNotifications.showSessionNotFoundDialog(
          requireNotNull(message) { decodeString(1384099200 - 5080, -1384099200 - -5956, 9816911124813L.toInt()) },
          onClose
        )
      }
      DisconnectCode.CONNECTION_DECLINED -> {
        GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
      }
      DisconnectCode.FREE_SESSION_ENDED -> {
        GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      }
      DisconnectCode.KICKED_BY_HOST -> {
        GuestNotifications.showKickedByHostDialog(onClose = onClose)
      }
      DisconnectCode.OTHER_CONTROLLER_LAUNCHED -> {
        GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
      }
      DisconnectCode.HOST_EXIT -> {
        GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
      }
      DisconnectCode.CONNECTION_LOST, DisconnectCode.INTERNAL_ERROR -> {
        // When no message came with the state, a bundle text is shown instead, so the dialog is
        // never empty.
        GuestNotifications.showCwmErrorDialog(
          message ?: CodeWithMeCommonBundle.message(decodeString(1384099200 - 5077, 1384099200 + 7849, 9816911124813L.toInt())),
          onClose = onClose
        )
      }
      else -> error(getSessionTag() + decodeString(1384099200 - 5078, -1384099200 - 19367, 9816911124813L.toInt()) + connectionCode)
    }
  }

  /**
   * Maps each of the four known decline reasons to its disconnect code, with a message built from
   * a DeclineReasonPayload for that reason. Any other reason throws IllegalStateException.
   */
  private fun ConnectionStateKind.Declined.toTerminated(): ConnectionStateKind.Terminated {
    val (code, message) = when (reason) {
      ConnectionDeclineReason.UserDeclined -> DisconnectCode.CONNECTION_DECLINED to DeclineReasonPayload(
        ConnectionDeclineReason.UserDeclined
      ).toMessage()
      ConnectionDeclineReason.GuestLimitReached -> DisconnectCode.GUEST_LIMIT_REACHED to DeclineReasonPayload(
        ConnectionDeclineReason.GuestLimitReached
      ).toMessage()
      ConnectionDeclineReason.OtherControllerLaunched -> DisconnectCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonPayload(
        ConnectionDeclineReason.OtherControllerLaunched
      ).toMessage()
      ConnectionDeclineReason.HostExit -> DisconnectCode.HOST_EXIT to DeclineReasonPayload(
        ConnectionDeclineReason.HostExit
      ).toMessage()

      else -> error(
        decodeString(1612423140 - (-19660).toChar().code, -1612423140 - -(-18937).toChar().code, 101037493283928L.toInt()) + reason
      )
    }
    // The disconnect code is turned into a numeric exit code so the result has the same shape as a
    // real termination.
    return ConnectionStateKind.Terminated(code.toExitCode(), message)
  }

  companion object {
    /**
     * Filled when the companion is initialized, which happens before any instance can call
     * decodeString. Entries stay masked until decodeString first asks for them.
     */
    private val encodedStrings: Array<String?> = readEncodedStrings()
    /**
     * Caches results by table index; a null slot means that entry has not been decoded yet.
     */
    private val decodedStrings = arrayOfNulls<String>(9)

    // Splits the two length-prefixed string tables and unmasks every entry.
    private fun readEncodedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(9)
      var count = 0
      var data = ""
      // The first entry of each table uses a preset length. Every later entry is preceded by one
      // char whose code is its length.
      var chunkLength = 2
      var key = 86
      var secondPart = false
      var pos = -1
      while (true) {
        // Steps past the length char, or from -1 to 0 at the start of a table, so the substring
        // begins at the entry's first char.
        pos++
        val chars = data.substring(pos, pos + chunkLength).toCharArray()
        var charIndex = 0
        do {
          // The mask repeats every seven chars. For example, charIndex 8 uses chunkMask(1).
          chars[charIndex] = (chars[charIndex].code xor (key xor chunkMask(charIndex % 7))).toChar()
          charIndex++
        } while (charIndex < chars.size)
        // count is not reset between tables, so entries from the second table follow those of the
        // first in the shared array.
        strings[count++] = String(chars).intern()
        pos += chunkLength
        // If another length char follows, it sets the size of the next entry. Otherwise the
        // current table is exhausted.
        if (pos < data.length) {
          chunkLength = data[pos].code
          continue
        }
        if (secondPart) {
          return strings
        }
        // After the first table ends, the loop restarts on the second with a new preset length and
        // base key. It returns once the second table ends.
        secondPart = true
        data = ""
        chunkLength = 30
        key = 100
        pos = -1
      }
    }

    /**
     * Gets index % 7, so inputs run from 0 to 6; 6 falls through to the default.
     */
    private fun chunkMask(index: Int): Int = when (index) {
      0 -> 115; 1 -> 98; 2 -> 74; 3 -> 5; 4 -> 12; 5 -> 27
      else -> 70
    }

    // Decodes the table entry chosen by the selector, using two rolling keys for even and odd characters.
    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // The upper 16 bits are dropped, so only the low half of the combined value picks the slot.
      val index = (selector xor key xor 0xffff80e0.toInt()) and 0xffff
      // Later calls with the same index skip decoding and return the cached string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first char chooses an offset, which is subtracted from both
        // starting keys.
        val offset = keyOffset(chars[0].code and 0xff)
        val mixed = seed xor key
        // The result is wrapped back into 0..255. For example, a low byte of 10 with an offset of
        // 30 gives -20, then 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key starts from the second byte of seed xor key, with the same offset
        // and wraparound.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (pos in chars.indices) {
          // Even and odd positions use separate keys. Each key is rotated right by three bits
          // within a byte, e.g. 1 becomes 32, and then mixed with the char just decoded. So every
          // char depends on the earlier chars of its own parity.
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        // The decoded string is interned and stored, so later calls return the same instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Lookup for the low byte 0..254 of the first char; 255 falls through to the default.
     */
    private fun keyOffset(index: Int): Int = when (index) {
      0 -> 164; 1 -> 192; 2 -> 210; 3 -> 69; 4 -> 42; 5 -> 113; 6 -> 199; 7 -> 41
      8 -> 245; 9 -> 220; 10 -> 34; 11 -> 37; 12 -> 154; 13 -> 190; 14 -> 79; 15 -> 182
      16 -> 2; 17 -> 131; 18 -> 31; 19 -> 75; 20 -> 205; 21 -> 252; 22 -> 204; 23 -> 180
      24 -> 92; 25 -> 16; 26 -> 178; 27 -> 14; 28 -> 25; 29 -> 135; 30 -> 73; 31 -> 167
      32 -> 211; 33 -> 80; 34 -> 186; 35 -> 65; 36 -> 137; 37 -> 33; 38 -> 185; 39 -> 55
      40 -> 6; 41 -> 136; 42 -> 101; 43 -> 36; 44 -> 183; 45 -> 124; 46 -> 138; 47 -> 4
      48 -> 26; 49 -> 248; 50 -> 57; 51 -> 237; 52 -> 168; 53 -> 127; 54 -> 97; 55 -> 144
      56 -> 108; 57 -> 13; 58 -> 223; 59 -> 235; 60 -> 27; 61 -> 240; 62 -> 202; 63 -> 5
      64 -> 94; 65 -> 29; 66 -> 111; 67 -> 159; 68 -> 244; 69 -> 128; 70 -> 158; 71 -> 149
      72 -> 15; 73 -> 119; 74 -> 219; 75 -> 28; 76 -> 215; 77 -> 162; 78 -> 233; 79 -> 109
      80 -> 134; 81 -> 236; 82 -> 224; 83 -> 64; 84 -> 227; 85 -> 196; 86 -> 38; 87 -> 184
      88 -> 226; 89 -> 214; 90 -> 71; 91 -> 197; 92 -> 30; 93 -> 3; 94 -> 35; 95 -> 120
      96 -> 107; 97 -> 18; 98 -> 86; 99 -> 22; 100 -> 17; 101 -> 208; 102 -> 74; 103 -> 100
      104 -> 152; 105 -> 48; 106 -> 85; 107 -> 44; 108 -> 176; 109 -> 52; 110 -> 141; 111 -> 32
      112 -> 0; 113 -> 72; 114 -> 213; 115 -> 194; 116 -> 61; 117 -> 126; 118 -> 105; 119 -> 125
      120 -> 95; 121 -> 242; 122 -> 232; 123 -> 103; 124 -> 189; 125 -> 132; 126 -> 140; 127 -> 191
      128 -> 84; 129 -> 62; 130 -> 8; 131 -> 21; 132 -> 87; 133 -> 49; 134 -> 174; 135 -> 139
      136 -> 231; 137 -> 181; 138 -> 102; 139 -> 90; 140 -> 206; 141 -> 169; 142 -> 47; 143 -> 68
      144 -> 230; 145 -> 160; 146 -> 241; 147 -> 60; 148 -> 173; 149 -> 209; 150 -> 249; 151 -> 12
      152 -> 19; 153 -> 207; 154 -> 148; 155 -> 78; 156 -> 156; 157 -> 221; 158 -> 247; 159 -> 147
      160 -> 77; 161 -> 179; 162 -> 116; 163 -> 234; 164 -> 175; 165 -> 118; 166 -> 39; 167 -> 253
      168 -> 91; 169 -> 1; 170 -> 88; 171 -> 67; 172 -> 151; 173 -> 51; 174 -> 216; 175 -> 76
      176 -> 133; 177 -> 142; 178 -> 193; 179 -> 59; 180 -> 255; 181 -> 251; 182 -> 121; 183 -> 145
      184 -> 106; 185 -> 9; 186 -> 114; 187 -> 45; 188 -> 172; 189 -> 170; 190 -> 53; 191 -> 243
      192 -> 238; 193 -> 203; 194 -> 146; 195 -> 250; 196 -> 10; 197 -> 155; 198 -> 217; 199 -> 54
      200 -> 23; 201 -> 83; 202 -> 81; 203 -> 123; 204 -> 187; 205 -> 24; 206 -> 129; 207 -> 225
      208 -> 195; 209 -> 96; 210 -> 122; 211 -> 212; 212 -> 104; 213 -> 228; 214 -> 98; 215 -> 153
      216 -> 40; 217 -> 166; 218 -> 150; 219 -> 201; 220 -> 163; 221 -> 89; 222 -> 218; 223 -> 112
      224 -> 99; 225 -> 117; 226 -> 115; 227 -> 11; 228 -> 7; 229 -> 161; 230 -> 143; 231 -> 254
      232 -> 222; 233 -> 171; 234 -> 198; 235 -> 58; 236 -> 110; 237 -> 93; 238 -> 130; 239 -> 43
      240 -> 177; 241 -> 63; 242 -> 165; 243 -> 70; 244 -> 239; 245 -> 188; 246 -> 246; 247 -> 56
      248 -> 66; 249 -> 50; 250 -> 229; 251 -> 46; 252 -> 200; 253 -> 82; 254 -> 157
      else -> 20
    }
  }
}
