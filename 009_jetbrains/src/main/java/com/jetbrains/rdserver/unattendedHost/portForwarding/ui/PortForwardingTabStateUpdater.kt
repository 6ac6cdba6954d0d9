/*
 * Mirrors per-client port forwarding events into a PortForwardingTabState, so that the tab's lists
 * and per-row properties follow the ports as they are added, removed or changed. Every handler
 * first drops ports that ForwardedPortUtil classes as non-user TCP ports, then finds the matching
 * row through one shared lookup. That lookup picks the reverse, exposed or direct list from the
 * port's configuration and matches rows by target port number. The log messages come from a string
 * table in the companion object, decoded on first use and then cached.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

/**
 * Receives the lifetime handed to every row it creates and the externally owned tab state it
 * mutates; it keeps no port bookkeeping of its own beyond that state.
 */
class PortForwardingTabStateUpdater(
  private val lifetime: Lifetime,
  private val state: PortForwardingTabState,
): PerClientPortListener {

  /**
   * Creates a row only when the state is not saving and no row with the same target port already
   * exists in the matching list, so a repeated add for port 8080 leaves a single 8080 row.
   */
  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    if (state.isSaving) return

    // the port is already shown
    if (findForwardedPortUiDataForPort(port) != null) return

    // The updater's own lifetime is passed on, so the created row is bound to it rather than to
    // the session.
    val forwardedPortUiData = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)

    state.addForwardedPort(forwardedPortUiData)
  }

  /**
   * When no row matches, the event is only logged and the state is left untouched.
   */
  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortUiData = findForwardedPortUiDataForPort(port)

    if (forwardedPortUiData == null) {
      logger.info(decodeString(-224504183, 224503694, 103551886014886L.toInt()))
      return
    }

    state.removeForwardedPort(forwardedPortUiData)
  }

  /**
   * A null new name is stored as an empty string; the old name is not consulted.
   */
  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortUiData = findForwardedPortUiDataForPort(port) ?: return
    forwardedPortUiData.nameProperty?.set(newName ?: "")
  }

  /**
   * Same pattern as the name handler: a null description becomes an empty string, and a row
   * without a description property is skipped.
   */
  override fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortUiData = findForwardedPortUiDataForPort(port) ?: return
    forwardedPortUiData.descriptionProperty?.set(newDescription ?: "")
  }

  /**
   * A null new icon leaves the current icon in place; the icon is written only if the row, its
   * status property and that status's icon property all exist.
   */
  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val icon = newIcon ?: return
    val forwardedPortUiData = findForwardedPortUiDataForPort(port) ?: return
    val forwardedPortStatus = forwardedPortUiData.statusProperty ?: return
    val myIcon = forwardedPortStatus.icon ?: return
    myIcon.set(icon)
  }

  /**
   * Unlike the name and description handlers, a null tooltip is stored as null rather than
   * replaced with an empty string.
   */
  override fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val myUiData = findForwardedPortUiDataForPort(port) ?: return
    val tooltip = myUiData.tooltipProperty ?: return
    tooltip.set(newTooltip)
  }

  /**
   * Marks the row read-only and overwrites its tooltip with the reason, which may be null; a
   * missing row is logged, as in portRemoved.
   */
  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val myUiData = findForwardedPortUiDataForPort(port)
    if (myUiData == null) {
      logger.info(decodeString(-729180733, 729168810, 27209347005165L.toInt()))
      return
    }
    myUiData.isReadOnlyProperty.set(true)
    myUiData.tooltipProperty.set(reason)
  }

  /**
   * The new URL goes into the local port value property, so for exposed ports that column shows
   * the URL instead of a number.
   */
  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val myUiData = findForwardedPortUiDataForPort(port) ?: return
    val localPortUi = myUiData.localPortValueProperty ?: return
    localPortUi.set(newUrl)
  }

  /**
   * A missing row makes this a silent no-op; the row itself derives every state-dependent field
   * from the new socket state.
   */
  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val myUiData = findForwardedPortUiDataForPort(port)
    myUiData?.updateStateDependentData(newState)
  }

  /**
   * The reverse-forward check runs before the exposed check, so a configuration that passes both
   * is looked up among reverse ports only.
   */
  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    val portListToSearchForPort =
      if (isPerClientReversedForwardedPort(port.configuration)) {
        state.reverseForwardPorts
      }
      else {
        if (isExposedPort(port.configuration)) {
          state.exposedPorts
        }
        else {
          state.directForwardPorts
        }
      }
    // Returns the first row whose forwarded port has the same target number or whose remote port
    // text parses to it; a row holding the text "8080" and no forwarded port still matches target
    // 8080, while non-numeric text fails only that half of the test.
    val forwardedPortUiData =
      portListToSearchForPort.find {
        (it.forwardedPortProperty.value?.targetPortNumber?.equals(port.targetPortNumber) ?: false) ||
        (it.remotePortValueProperty.value.toIntOrNull()?.equals(port.targetPortNumber) ?: false)
      }
    // Every lookup is logged, including misses, where the name and the forwarded port are null.
    val name = forwardedPortUiData?.name
    val forwardedPort = forwardedPortUiData?.forwardedPortProperty?.value
    logger.info(decodeString(557219862, -557234990, 1683069955893L.toInt()) + name +
                decodeString(557219863, -557221978, 1683069955893L.toInt()) + forwardedPort + "")
    return forwardedPortUiData
  }

  /**
   * Shared by all updater instances: the logger and the string table with its cache exist once per
   * class.
   */
  companion object {
    // encoded string table and the cache of already decoded entries
    private val encryptedStrings: Array<String?> = readEncryptedStrings()
    /**
     * One cache slot per table entry, 13 in each.
     */
    private val decodedStrings = arrayOfNulls<String>(13)
    private val logger = Logger.getInstance(Companion::class.java)

    // splits the encoded blocks into length-prefixed segments and unmasks each one
    private fun readEncryptedStrings(): Array<String?> {
      val table = arrayOfNulls<String>(13)
      var count = 0
      var blob = ""
      var segmentLength = 8
      var seed = 71
      var position = -1
      var lastBlob = false
      // Each pass decodes the segment that follows the current position, then reads the next
      // segment's length from the character code right after it; when a block runs out, the loop
      // switches once to the second block with its own length and seed, then returns.
      while (true) {
        position++
        table[count++] = decodeSegment(blob.substring(position, position + segmentLength), seed)
        position += segmentLength
        if (position < blob.length) {
          segmentLength = blob[position].code
          continue
        }
        if (lastBlob) return table
        // second block of the table
        blob = ""
        segmentLength = 13
        seed = 87
        position = -1
        lastBlob = true
      }
    }

    /**
     * Character i is XORed with the seed XORed with a mask chosen by i modulo 7, so index 8 uses
     * the same mask as index 1; the result is interned.
     */
    private fun decodeSegment(segment: String, seed: Int): String {
      val chars = segment.toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 63
          1 -> 29
          2 -> 126
          3 -> 104
          4 -> 92
          5 -> 96
          else -> 73
        }
        chars[index] = (chars[index].code xor (seed xor mask)).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // decodes a table entry lazily, using a rolling key for even and odd positions
    private fun decodeString(slotBits: Int, keyBits: Int, methodKey: Int): String {
      // The slot comes from the low 16 bits of the slot bits, the method key and a constant XORed
      // together, and it has to land in 0..12 to index both arrays.
      val slot = (slotBits xor methodKey xor 0xffffef29.toInt()) and 0xffff
      // Decoding happens once per slot; later calls with the same slot return the cached string.
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The substituted low byte of the first character is subtracted from both keys, with wrap
        // into 0..255: a key byte of 10 and a shift of 20 gives 246.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = keyBits xor methodKey
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        // Even and odd positions use separate keys, and after each character its key becomes an
        // 8-bit rotate right by 3 XORed with the decoded character, so each output depends on all
        // earlier characters of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

    /**
     * A fixed lookup over 0..254; since callers mask their input to one byte, 255 is the only
     * value that reaches the default 77.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 230; 1 -> 183; 2 -> 145; 3 -> 82; 4 -> 165; 5 -> 182; 6 -> 233; 7 -> 86
      8 -> 13; 9 -> 198; 10 -> 11; 11 -> 240; 12 -> 60; 13 -> 134; 14 -> 88; 15 -> 253
      16 -> 169; 17 -> 17; 18 -> 21; 19 -> 41; 20 -> 243; 21 -> 61; 22 -> 180; 23 -> 186
      24 -> 252; 25 -> 84; 26 -> 9; 27 -> 85; 28 -> 248; 29 -> 125; 30 -> 124; 31 -> 142
      32 -> 5; 33 -> 16; 34 -> 143; 35 -> 209; 36 -> 65; 37 -> 69; 38 -> 206; 39 -> 74
      40 -> 130; 41 -> 172; 42 -> 220; 43 -> 166; 44 -> 79; 45 -> 7; 46 -> 119; 47 -> 24
      48 -> 148; 49 -> 156; 50 -> 190; 51 -> 47; 52 -> 174; 53 -> 204; 54 -> 184; 55 -> 163
      56 -> 2; 57 -> 22; 58 -> 215; 59 -> 6; 60 -> 164; 61 -> 210; 62 -> 255; 63 -> 149
      64 -> 14; 65 -> 72; 66 -> 29; 67 -> 197; 68 -> 38; 69 -> 93; 70 -> 23; 71 -> 70
      72 -> 62; 73 -> 189; 74 -> 131; 75 -> 100; 76 -> 151; 77 -> 126; 78 -> 193; 79 -> 129
      80 -> 247; 81 -> 232; 82 -> 51; 83 -> 188; 84 -> 104; 85 -> 109; 86 -> 154; 87 -> 122
      88 -> 15; 89 -> 155; 90 -> 105; 91 -> 221; 92 -> 46; 93 -> 238; 94 -> 54; 95 -> 102
      96 -> 146; 97 -> 132; 98 -> 152; 99 -> 75; 100 -> 153; 101 -> 19; 102 -> 194; 103 -> 144
      104 -> 219; 105 -> 71; 106 -> 114; 107 -> 35; 108 -> 201; 109 -> 250; 110 -> 242; 111 -> 226
      112 -> 78; 113 -> 227; 114 -> 12; 115 -> 0; 116 -> 76; 117 -> 177; 118 -> 48; 119 -> 25
      120 -> 244; 121 -> 192; 122 -> 191; 123 -> 59; 124 -> 108; 125 -> 26; 126 -> 173; 127 -> 106
      128 -> 187; 129 -> 37; 130 -> 140; 131 -> 3; 132 -> 225; 133 -> 167; 134 -> 81; 135 -> 212
      136 -> 98; 137 -> 40; 138 -> 66; 139 -> 199; 140 -> 237; 141 -> 175; 142 -> 245; 143 -> 135
      144 -> 73; 145 -> 251; 146 -> 127; 147 -> 239; 148 -> 200; 149 -> 110; 150 -> 137; 151 -> 99
      152 -> 20; 153 -> 196; 154 -> 118; 155 -> 80; 156 -> 207; 157 -> 236; 158 -> 171; 159 -> 91
      160 -> 18; 161 -> 49; 162 -> 185; 163 -> 44; 164 -> 103; 165 -> 10; 166 -> 58; 167 -> 92
      168 -> 96; 169 -> 112; 170 -> 213; 171 -> 34; 172 -> 1; 173 -> 216; 174 -> 4; 175 -> 246
      176 -> 57; 177 -> 39; 178 -> 231; 179 -> 97; 180 -> 139; 181 -> 121; 182 -> 205; 183 -> 138
      184 -> 8; 185 -> 133; 186 -> 56; 187 -> 160; 188 -> 63; 189 -> 229; 190 -> 228; 191 -> 218
      192 -> 241; 193 -> 234; 194 -> 115; 195 -> 141; 196 -> 179; 197 -> 94; 198 -> 45; 199 -> 101
      200 -> 158; 201 -> 68; 202 -> 87; 203 -> 50; 204 -> 28; 205 -> 67; 206 -> 117; 207 -> 195
      208 -> 203; 209 -> 113; 210 -> 43; 211 -> 55; 212 -> 111; 213 -> 83; 214 -> 217; 215 -> 107
      216 -> 95; 217 -> 42; 218 -> 89; 219 -> 254; 220 -> 211; 221 -> 168; 222 -> 222; 223 -> 235
      224 -> 223; 225 -> 147; 226 -> 161; 227 -> 181; 228 -> 157; 229 -> 90; 230 -> 116; 231 -> 53
      232 -> 202; 233 -> 128; 234 -> 208; 235 -> 136; 236 -> 162; 237 -> 32; 238 -> 159; 239 -> 224
      240 -> 64; 241 -> 178; 242 -> 27; 243 -> 120; 244 -> 123; 245 -> 150; 246 -> 249; 247 -> 33
      248 -> 30; 249 -> 36; 250 -> 214; 251 -> 52; 252 -> 31; 253 -> 176; 254 -> 170
      else -> 77
    }
  }
}
