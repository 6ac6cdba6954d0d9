/*
 * Checks a proposed forwarded port against the ports already forwarded. It returns a
 * PortForwardingResult for the first failure, or null when the port passes. validatePort picks the
 * checks from the port's configuration kind: global and per-client direct ports get the backend
 * checks, per-client reversed ports get the frontend checks, and exposed ports get only the range
 * check. The direct and reversed paths test range, then duplicates, then cycles, and stop at the
 * first failure. Message text for require, error and debug output comes from a small string table
 * that init unpacks once and decryptString decodes lazily into a cache.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

object ForwardedPortValidator {
  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    return isBackendCyclicForwarding(ports, portNumber) || isFrontendCyclicForwarding(ports, portNumber)
  }

  /**
   * A null result means no error, the same convention the other validators use. The three private
   * validators call this first, so an out-of-range port is reported before any duplicate or cycle
   * check runs.
   */
  fun validatePortInRange(portNumber: Int): PortForwardingResult? =
    if (portNumber !in PortForwardingConfiguration.validPortsRange) PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
    else null

  /**
   * validatePort calls this only for global or per-client direct configurations. Any other caller
   * breaks the require and gets an IllegalArgumentException whose message ends with the
   * configuration's simple class name.
   */
  private fun validateDirectPort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
    require(isGlobalForwardedPort(forwardedPort.configuration) || isPerClientDirectForwardedPort(forwardedPort.configuration)) {
      decryptString(-1569432180 - -14718, -1569432180 - -10994, 46017849007758L.toInt()) + forwardedPort.configuration::class.java.simpleName
    }

    // The target number is the key for all three checks that follow.
    val portNumber = forwardedPort.targetPortNumber

    // Verify that port number is in valid range
    val validatePortInRange = validatePortInRange(portNumber)
    if (validatePortInRange != null) return validatePortInRange

    // Verify that port number is not already forwarded in backend
    val filteredPorts = with(ForwardedPortsFilter) { ports.filterBackendForwardedPorts(portNumber) }
    // Any backend-forwarded entry with the same number rejects the port as a duplicate. Because
    // this returns first, a duplicate is reported even when it would also form a cycle.
    if (filteredPorts.isNotEmpty()) return PortForwardingResult.PortAlreadyForwarded(portNumber)

    // Check there is no cycle in forwarded ports
    if (isBackendCyclicForwarding(ports, portNumber)) {
      return PortForwardingResult.CyclicForwardingError(portNumber)
    }

    return null
  }

  /**
   * Collects direct ports whose target is portNumber and reversed ports whose counterpart is
   * portNumber. If either group is empty, no pair can form a loop, so the method returns false at
   * once. For example, with portNumber 8080, a direct port with target 8080 and counterpart 9000
   * plus a reversed port with target 9000 and counterpart 8080 makes a cycle.
   */
  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directForwardedPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, portNumber) }
    if (directForwardedPorts.isEmpty()) {
      return false
    }

    val reversedForwardedPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.REVERSED, portNumber) }
    if (reversedForwardedPorts.isEmpty()) {
      return false
    }

    // Check all direct port pairs for cyclic forwarded
    for (directPort in directForwardedPorts) {
      for (reversePort in reversedForwardedPorts) {
        if (isPortsCauseCyclicForwarding(directPort, reversePort)) {
          return true
        }
      }
    }
    return false
  }

  /**
   * Mirrors the backend check with the filters swapped: direct ports are matched by counterpart
   * and reversed ports by target. For example, with portNumber 5000, a direct port with target
   * 6000 and counterpart 5000 plus a reversed port with target 5000 and counterpart 6000 makes a
   * cycle.
   */
  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directForwardedPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.DIRECT, portNumber) }
    if (directForwardedPorts.isEmpty()) {
      return false
    }

    val reversedForwardedPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.REVERSED, portNumber) }
    if (reversedForwardedPorts.isEmpty()) {
      return false
    }

    // Check all direct port pairs for cyclic forwarded
    for (directPort in directForwardedPorts) {
      for (reversePort in reversedForwardedPorts) {
        if (isPortsCauseCyclicForwarding(directPort, reversePort)) {
          return true
        }
      }
    }
    return false
  }

  /**
   * A pair loops only when each port's target equals the other's counterpart. The first comparison
   * is a cheap early exit before the second one.
   */
  private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean {
    if (directPort.targetPortNumber != reversePort.counterpartPortNumber) {
      return false
    }
    return directPort.counterpartPortNumber == reversePort.targetPortNumber
  }

  /**
   * This is the reversed counterpart of validateDirectPort. It accepts only per-client reversed
   * configurations, checks duplicates with the frontend filter, and checks cycles with
   * isFrontendCyclicForwarding.
   */
  private fun validateReversePort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
    require(isPerClientReversedForwardedPort(forwardedPort.configuration)) {
      decryptString(-42335610 - -50154, -42335610 - -37151, 44392824262645L.toInt()) + forwardedPort.configuration::class.java.simpleName
    }

    val portNumber = forwardedPort.targetPortNumber

    // Verify that port number is in valid range
    val validatePortInRange = validatePortInRange(portNumber)
    if (validatePortInRange != null) return validatePortInRange

    // Verify that port number is not already forwarded in frontend
    val filteredPorts = with(ForwardedPortsFilter) { ports.filterFrontendForwardedPorts(portNumber) }
    if (filteredPorts.isNotEmpty()) return PortForwardingResult.PortAlreadyForwarded(portNumber)

    // Check there is no cycle in forwarded ports
    if (isFrontendCyclicForwarding(ports, portNumber)) {
      return PortForwardingResult.CyclicForwardingError(portNumber)
    }

    return null
  }

  /**
   * Exposed ports get only the range check, so the list of existing ports is not needed and
   * duplicate or cycle conflicts are not examined here.
   */
  private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
   require(isExposedPort(forwardedPort.configuration)) {
      decryptString(-1236514380 - -1605, -1236514380 - 8020, 75300603151999L.toInt()) + forwardedPort.configuration::class.simpleName
   }

   val portNumber = forwardedPort.targetPortNumber

   // Verify that port number is in valid range
   val validatePortInRange = validatePortInRange(portNumber)
   if (validatePortInRange != null) return validatePortInRange

   return null
  }

  /**
   * For every forwarded ports we validate the following:
   * 1. The same port is not already forwarded in backend/frontend;
   * 2. Port number is in port forwarding valid range;
   * 3. The forwarded ports do not create a cycle
   */
  fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    val conf = port.configuration
    // The branches are tested top to bottom, so a configuration matching several predicates takes
    // the first one. Global and per-client direct ports share one validator. Any other kind throws
    // an IllegalStateException naming the class.
    val result = when {
      isGlobalForwardedPort(conf) -> validateDirectPort(ports, port)
      isPerClientDirectForwardedPort(conf) -> validateDirectPort(ports, port)
      isPerClientReversedForwardedPort(conf) -> validateReversePort(ports, port)
      isExposedPort(conf) -> validateExposedPort(port)
      else -> error(decryptString(-1183955310 - -62326, -1183824240 - 55574, 115140667159434L.toInt()) + conf::class.simpleName)
    }
    // The guard skips building the concatenated message when debug logging is off. A null result
    // is appended as the text null.
    if (logger.isDebugEnabled) {
      logger.debug(decryptString(-1183955310 - -62327, -1183824240 - 59714, 115140667159434L.toInt()) + result, null)
    }
    return result
  }

  private val logger: Logger = Logger.getInstance(ForwardedPortValidator::class.java)

  /**
   * Holds the eight raw table entries filled by init and read by decryptString.
   */
  private val encryptedStrings: Array<String?>
  /**
   * This is a per-index cache of the same size. A slot stays null until decryptString first
   * decodes that entry.
   */
  private val decryptedStrings: Array<String?>

  init {
    // Unpacks the string table: two blocks of length-prefixed chunks, each chunk xor-masked
    val strings = arrayOfNulls<String>(8)
    var count = 0
    var data = ""
    var dataLength = data.length
    // Only the first chunk of each block has a fixed length. After each chunk, the character at
    // offset gives the next chunk's length, and the offset++ at the top of the loop steps past
    // that length character.
    var chunkLength = 5
    var offset = -1
    var mask = 49
    var lastBlock = false
    while (true) {
      offset++
      val chars = data.substring(offset, offset + chunkLength).toCharArray()
      var position = 0
      do {
        // The per-position value cycles through seven constants and is combined with the block's
        // mask before the xor, so the same raw character decodes differently depending on its
        // position.
        val rotation = when (position % 7) {
          0 -> 88
          1 -> 47
          2 -> 124
          3 -> 74
          4 -> 58
          5 -> 51
          else -> 51
        }
        chars[position] = (chars[position].code xor (mask xor rotation)).toChar()
        position++
      } while (position < chars.size)
      // count must stay below 8 across both blocks, because strings has exactly eight slots.
      strings[count++] = String(chars).intern()
      offset += chunkLength
      if (offset < dataLength) {
        chunkLength = data[offset].code
        continue
      }
      if (lastBlock) {
        break
      }
      // When the first block runs out, the loop switches to the second block with its own first
      // chunk length and mask. lastBlock makes the next exhaustion end the loop.
      data = ""
      dataLength = data.length
      chunkLength = 'C'.code
      offset = -1
      mask = 28
      lastBlock = true
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(8)
  }

  // Decodes an entry of the string table on first use and caches it
  private fun decryptString(id: Int, seed: Int, key: Int): String {
    // Only the low 16 bits of id xor key xor the constant form the index. The result must fall
    // between 0 and 7, or the array access throws.
    val index = (id xor key xor 0xffff8980.toInt()) and 0xffff
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      // The shift comes from a fixed table keyed by the low byte of the entry's first character.
      // It is subtracted from both starting masks.
      val shift = when (chars[0].code and 0xff) {
        0 -> 23; 1 -> 54; 2 -> 130; 3 -> 242; 4 -> 11; 5 -> 241; 6 -> 71; 7 -> 213; 8 -> 163; 9 -> 47
        10 -> 204; 11 -> 186; 12 -> 148; 13 -> 187; 14 -> 110; 15 -> 31; 16 -> 78; 17 -> 85; 18 -> 22; 19 -> 217
        20 -> 10; 21 -> 132; 22 -> 214; 23 -> 208; 24 -> 113; 25 -> 69; 26 -> 228; 27 -> 44; 28 -> 119; 29 -> 138
        30 -> 222; 31 -> 102; 32 -> 24; 33 -> 62; 34 -> 226; 35 -> 245; 36 -> 123; 37 -> 129; 38 -> 194; 39 -> 64
        40 -> 254; 41 -> 89; 42 -> 164; 43 -> 125; 44 -> 80; 45 -> 190; 46 -> 154; 47 -> 72; 48 -> 1; 49 -> 197
        50 -> 45; 51 -> 87; 52 -> 200; 53 -> 202; 54 -> 52; 55 -> 144; 56 -> 101; 57 -> 167; 58 -> 205; 59 -> 153
        60 -> 96; 61 -> 29; 62 -> 97; 63 -> 134; 64 -> 236; 65 -> 121; 66 -> 14; 67 -> 142; 68 -> 120; 69 -> 8
        70 -> 165; 71 -> 215; 72 -> 43; 73 -> 36; 74 -> 27; 75 -> 99; 76 -> 133; 77 -> 30; 78 -> 229; 79 -> 98
        80 -> 191; 81 -> 112; 82 -> 46; 83 -> 88; 84 -> 239; 85 -> 250; 86 -> 235; 87 -> 145; 88 -> 67; 89 -> 49
        90 -> 86; 91 -> 42; 92 -> 90; 93 -> 219; 94 -> 61; 95 -> 34; 96 -> 143; 97 -> 84; 98 -> 147; 99 -> 159
        100 -> 75; 101 -> 5; 102 -> 26; 103 -> 4; 104 -> 220; 105 -> 196; 106 -> 111; 107 -> 244; 108 -> 155; 109 -> 247
        110 -> 240; 111 -> 230; 112 -> 216; 113 -> 207; 114 -> 193; 115 -> 206; 116 -> 3; 117 -> 176; 118 -> 6; 119 -> 50
        120 -> 127; 121 -> 83; 122 -> 118; 123 -> 149; 124 -> 211; 125 -> 179; 126 -> 107; 127 -> 181; 128 -> 19; 129 -> 173
        130 -> 16; 131 -> 172; 132 -> 203; 133 -> 13; 134 -> 246; 135 -> 146; 136 -> 105; 137 -> 152; 138 -> 58; 139 -> 79
        140 -> 28; 141 -> 238; 142 -> 150; 143 -> 180; 144 -> 135; 145 -> 139; 146 -> 174; 147 -> 74; 148 -> 51; 149 -> 195
        150 -> 249; 151 -> 136; 152 -> 171; 153 -> 157; 154 -> 137; 155 -> 32; 156 -> 122; 157 -> 73; 158 -> 237; 159 -> 82
        160 -> 66; 161 -> 212; 162 -> 17; 163 -> 100; 164 -> 2; 165 -> 94; 166 -> 162; 167 -> 0; 168 -> 234; 169 -> 65
        170 -> 128; 171 -> 252; 172 -> 106; 173 -> 15; 174 -> 93; 175 -> 225; 176 -> 20; 177 -> 182; 178 -> 170; 179 -> 232
        180 -> 210; 181 -> 243; 182 -> 95; 183 -> 103; 184 -> 161; 185 -> 59; 186 -> 231; 187 -> 92; 188 -> 175; 189 -> 151
        190 -> 189; 191 -> 63; 192 -> 117; 193 -> 221; 194 -> 178; 195 -> 141; 196 -> 21; 197 -> 68; 198 -> 18; 199 -> 33
        200 -> 188; 201 -> 91; 202 -> 158; 203 -> 55; 204 -> 48; 205 -> 255; 206 -> 108; 207 -> 183; 208 -> 227; 209 -> 185
        210 -> 70; 211 -> 114; 212 -> 199; 213 -> 25; 214 -> 140; 215 -> 41; 216 -> 198; 217 -> 7; 218 -> 109; 219 -> 76
        220 -> 251; 221 -> 12; 222 -> 77; 223 -> 223; 224 -> 166; 225 -> 124; 226 -> 38; 227 -> 160; 228 -> 60; 229 -> 224
        230 -> 9; 231 -> 156; 232 -> 56; 233 -> 81; 234 -> 126; 235 -> 184; 236 -> 168; 237 -> 57; 238 -> 177; 239 -> 35
        240 -> 201; 241 -> 218; 242 -> 192; 243 -> 233; 244 -> 115; 245 -> 209; 246 -> 169; 247 -> 116; 248 -> 253; 249 -> 104
        250 -> 40; 251 -> 248; 252 -> 53; 253 -> 131; 254 -> 37
        else -> 39
      }
      // The even mask starts from the low byte of seed xor key and the odd mask from its second
      // byte. Each is reduced by shift and wrapped into 0..255; for example, a byte of 10 with a
      // shift of 30 gives -20, which becomes 236.
      val mixed = seed xor key
      var evenMask = (mixed and 0xff) - shift
      if (evenMask < 0) {
        evenMask += 256
      }
      var oddMask = ((mixed and 0xffff) ushr 8) - shift
      if (oddMask < 0) {
        oddMask += 256
      }
      // Characters alternate between the two masks by position parity. After each xor, that mask
      // is rotated right by 3 within 8 bits and mixed with the decoded character; for example, 1
      // rotates to 32. Each output therefore depends on every earlier character of the same
      // parity, so decoding must run in order from position 0.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenMask).toChar()
          evenMask = ((evenMask ushr 3 or (evenMask shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddMask).toChar()
          oddMask = ((oddMask ushr 3 or (oddMask shl 5)) xor chars[position].code) and 0xff
        }
      }
      // Storing the result makes every later call for this index return the cached string without
      // decoding again.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }
}
