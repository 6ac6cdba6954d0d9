/*
 * Tracks one guest's connection to a shared project and reports when it connects and disconnects,
 * both to the lifecycle statistics logger and to a session event reporter taken from the join link
 * data. connectGuest captures the client connection, its transport, the current session id and the
 * reporter, then starts a background coroutine that logs the connect and sends it to the reporter.
 * reportConnectionDuration later reuses that captured state and the start time to work out how
 * long the guest stayed and why it left, and reports the disconnect the same way. Log messages
 * come from a string table that decrypt decodes on demand and caches in the companion.
 * connectGuest must run before reportConnectionDuration, which dereferences the captured
 * connection with a non-null assertion.
 */
package com.intellij.cwm.session.backend

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.cwm.session.backend.connection.BackendConnectionHost
import com.intellij.cwm.session.backend.link.ReportingJoinLinkData
import com.intellij.cwm.session.reporting.ClientMonikers
import com.intellij.cwm.session.reporting.SessionEventReporter
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.ClientConnection
import com.intellij.platform.split.connection.impl.ConnectedState
import com.intellij.platform.split.connection.impl.secure.SecureClientConnection
import com.intellij.platform.split.connection.impl.transport.common.ConnectionTransport
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.security.PeerIdentity
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.connection.ServerConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestSessionService(private val clientSession: ClientProjectSession, private val scope: CoroutineScope) :
  LifetimedService() {
  companion object {
    /**
     * Seven per-position masks that decodeSegment combines with the segment key; the character at
     * position pos uses element pos % 7.
     */
    private val SEGMENT_MASKS = intArrayOf(104, 110, 102, 93, 95, 50, 105)

    /**
     * A 256-entry lookup indexed by the low byte of an entry's first character; decrypt subtracts
     * the result from both of its key bytes.
     */
    private val KEY_TABLE = intArrayOf(
      154, 16, 206, 208, 120, 195, 114, 184, 162, 90,
      45, 97, 204, 253, 77, 227, 188, 113, 146, 233,
      199, 11, 48, 122, 152, 6, 20, 153, 56, 100,
      83, 215, 13, 106, 228, 22, 23, 39, 156, 252,
      5, 84, 221, 247, 205, 38, 231, 80, 51, 192,
      174, 72, 101, 160, 92, 186, 132, 68, 117, 3,
      169, 40, 148, 217, 198, 225, 108, 95, 220, 73,
      14, 239, 185, 98, 102, 57, 163, 245, 183, 207,
      76, 60, 65, 140, 93, 243, 187, 126, 7, 244,
      63, 135, 115, 41, 134, 35, 54, 151, 175, 144,
      141, 30, 110, 67, 159, 251, 133, 89, 121, 165,
      242, 104, 70, 171, 232, 87, 196, 131, 96, 138,
      236, 155, 59, 129, 178, 69, 94, 0, 216, 103,
      161, 36, 107, 52, 143, 47, 238, 33, 191, 137,
      32, 127, 240, 164, 149, 81, 250, 24, 170, 42,
      1, 202, 34, 219, 124, 241, 237, 44, 111, 173,
      25, 224, 203, 147, 255, 99, 78, 19, 201, 214,
      118, 218, 18, 246, 58, 4, 82, 128, 222, 88,
      130, 223, 2, 226, 168, 209, 109, 29, 28, 50,
      91, 66, 145, 74, 166, 26, 158, 194, 197, 27,
      190, 8, 180, 179, 46, 139, 181, 176, 21, 213,
      234, 53, 75, 119, 61, 177, 9, 150, 64, 230,
      55, 210, 116, 62, 31, 211, 105, 125, 182, 248,
      254, 10, 212, 112, 200, 136, 79, 37, 189, 235,
      12, 85, 86, 157, 17, 142, 249, 167, 43, 71,
      193, 15, 172, 229, 49, 123
    )

    /**
     * Companion initializers run in declaration order, so SEGMENT_MASKS must be declared above
     * this line; otherwise decodeSegment would read it before it is assigned.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    /**
     * Same size as encryptedStrings; decrypt fills a slot the first time its index is requested
     * and returns the cached value on later calls.
     */
    private val decryptedStrings = arrayOfNulls<String>(17)

    private val LOG: Logger = Logger.getInstance(GuestSessionService::class.java)

    /**
     * Sends the enum constant's name as the transport label in both reporter calls.
     */
    private fun reportedTransportType(type: TransportType): String = type.name

    // Splits the length-prefixed blobs into the encrypted string table.
    private fun loadEncryptedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var blob = ""
      var length = blob.length
      var segmentLength = 14
      // Starts at -1 because each pass increments before reading, so every later pass steps over
      // the length character that precedes its segment.
      var index = -1
      var segmentKey = 22
      var secondBlob = false
      // For example, the first pass reads characters 0 to 13 and leaves index at 14. The character
      // there gives the next segment's length, which then starts at 15. At the end of the first
      // blob, the loop switches once to the second blob with its own first length and key, and it
      // stops at the end of that blob.
      while (true) {
        index++
        strings[count++] = decodeSegment(blob.substring(index, index + segmentLength), segmentKey)
        index += segmentLength
        if (index < length) {
          segmentLength = blob[index].code
          continue
        }
        if (secondBlob) {
          break
        }
        secondBlob = true
        blob = ""
        length = blob.length
        segmentLength = 'G'.code
        index = -1
        segmentKey = 108
      }
      return strings
    }

    private fun decodeSegment(segment: String, segmentKey: Int): String {
      val chars = segment.toCharArray()
      var pos = 0
      do {
        // XOR is its own inverse, so applying the same key and mask sequence to the output again
        // would restore the input.
        chars[pos] = (chars[pos].code xor (segmentKey xor SEGMENT_MASKS[pos % 7])).toChar()
        pos++
      }
      while (pos < chars.size)
      // Interning returns the pooled instance, so equal decoded strings share one object.
      return String(chars).intern()
    }

    // Decrypts and caches the string table entry selected by id and key.
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // Masks to 16 bits to select a slot; callers must pass id and key values that land inside
      // the 17-entry table, or the array access throws.
      val index = (id xor key xor 0x74d4) and 0xffff
      // Once a slot is cached, later calls return it unchanged, whatever seed they pass.
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Both key bytes are taken from seed xor key, minus the table offset, and wrapped back
        // into 0..255. For example, a low byte of 10 with an offset of 30 gives -20, which wraps
        // to 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character is decoded, its key is
        // rotated right by 3 within eight bits and XORed with that decoded character. For example,
        // a key of 1 rotates to 32. Each character therefore depends on every earlier character in
        // its lane.
        for (pos in chars.indices) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

  /**
   * Set only by connectGuest; reportConnectionDuration asserts it is non-null, and
   * notifyDisconnected reads it to find the peer.
   */
  private var connection: ClientConnection? = null

  /**
   * Captured at connect time and read later by logGuestConnected and notifyDisconnected, after the
   * client may have gone.
   */
  var transport: ConnectionTransport? = null

  /**
   * Kept so the disconnect is reported under the session id that was current when the guest
   * joined.
   */
  private var sessionId: String? = null
  private var sessionEventSink: SessionEventReporter? = null
  /**
   * Holds the construction time until the connect coroutine resets it, so the duration is measured
   * from when that coroutine runs.
   */
  private var startTimeMillis: Long = System.currentTimeMillis()

  fun connectGuest() {
    val project = clientSession.project
    val connectionManager = BackendConnectionHost.getInstance(project).connectionManager
    // Throws if the connection manager is not a ServerConnectionManager or if the client cannot be
    // looked up.
    val clientConnection = (connectionManager as ServerConnectionManager).clients.getClient(clientSession.clientId)
    val joinLinkManager = BackendJoinLinkManager.getInstance(project)
    sessionId = joinLinkManager.currentSessionId

    connection = clientConnection.channel.connection
    transport = connection?.transport
    val joinLinkData = joinLinkManager.joinLinkData
    // A reporter is available only when the join link data is ReportingJoinLinkData; otherwise the
    // sink stays null and both send methods return without reporting.
    val reportingData = joinLinkData as? ReportingJoinLinkData
    sessionEventSink = reportingData?.reporterProvider?.reporter

    if (sessionEventSink == null) {
      // The missing reporter is logged as an error only outside source runs and integration tests.
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decrypt(1402119900, -1402130533, 117851009765898L.toInt()))
      }
    }

    // The statistics log runs before the reporter notification, and both run on the IO dispatcher
    // so that connectGuest returns without waiting.
    scope.launch(Dispatchers.IO) {
      startTimeMillis = System.currentTimeMillis()
      logGuestConnected()
      notifyConnected(connectionManager)
    }
  }

  fun reportConnectionDuration() {
    val connectionManager = BackendConnectionHost.getInstance(clientSession.project).connectionManager
    // The disconnect reason is chosen by whether the connection is still in ConnectedState at the
    // moment this method runs.
    val disconnectReason = if (connection!!.state.value is ConnectedState) {
      decrypt(2077991804, 2078008341, 31089051293611L.toInt())
    }
    else {
      decrypt(2077991803, -2077991376, 31089051293611L.toInt())
    }
    val durationInMillis = System.currentTimeMillis() - startTimeMillis
    val connectedGuestsNumber = clientSession.project.service<GuestTracker>().connectedGuestsCount()
    val user = FollowMeManager.getInstance(clientSession.project).getUser(clientSession.clientId)
    // A local copy lets the null check smart-cast the value for capture in the coroutine below.
    val sessionId = sessionId
    if (sessionId == null) {
      LOG.error(decrypt(2077991802, -2077984641, 31089051293611L.toInt()))
      // Returns before launching, so neither the statistics log nor the reporter hears of this
      // disconnect.
      return
    }
    scope.launchChildBackground {
      logGuestDisconnected(durationInMillis, connectedGuestsNumber, user, sessionId)
      notifyDisconnected(connectionManager as ServerConnectionManager, durationInMillis, disconnectReason)
    }
  }

  private suspend fun notifyConnected(connectionManager: ServerConnectionManager) {
    try {
      // Looks the client up again through the manager instead of using the fields captured in
      // connectGuest.
      val clientConnection = connectionManager.clients.getClient(clientSession.clientId)
      val connection = clientConnection.channel.connection
      val transport = connection.transport
      if (transport == null) {
        LOG.error(decrypt(728695496, -728719739, 33153581282837L.toInt()))
        return
      }
      // The moniker and user subject are filled only for a SecureClientConnection whose handshake
      // peer is a PeerIdentity; in every other case both are sent as null.
      val conn = connection as? SecureClientConnection
      val peer = conn?.handshake?.peer as? PeerIdentity
      val connectedClientMoniker = if (peer != null) ClientMonikers.moniker(peer) else null
      val connectedUserSubject = if (peer != null) peer.userSubject else null
      val installInfo = connectionManager.getClientInfo(transport)
      sendConnected(
        transport.type,
        installInfo.anonymizedInstallId,
        connectedClientMoniker,
        connectedUserSubject
      )
    }
    // mustn't propagate
    catch (t: Throwable) {
      LOG.warn(decrypt(728695499, 728715223, 33153581282837L.toInt()) + t.message, t)
    }
  }

  private suspend fun notifyDisconnected(
    connectionManager: ServerConnectionManager,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String
  ) {
    try {
      // Uses the transport and connection captured at connect time, not a fresh lookup.
      val transport = transport
      if (transport == null) {
        LOG.error(decrypt(648560254, -648552589, 27832036641452L.toInt()))
        return
      }
      val conn = connection as? SecureClientConnection
      val peer = conn?.handshake?.peer as? PeerIdentity
      val disconnectedClientMoniker = if (peer != null) ClientMonikers.moniker(peer) else null
      val disconnectedUserSubject = if (peer != null) peer.userSubject else null
      val installInfo = connectionManager.getClientInfo(transport)
      sendDisconnected(
        transport.type,
        installInfo.anonymizedInstallId,
        clientConnectionDurationInMillis,
        disconnectedClientMoniker,
        disconnectReason,
        disconnectedUserSubject
      )
    }
    // mustn't propagate
    catch (t: Throwable) {
      LOG.warn(decrypt(648560255, 648560057, 27832036641452L.toInt()) + t.message, t)
    }
  }

  private fun logGuestConnected() {
    try {
      val projectSessionsCount =
        ClientSessionsManager.getProjectSessions(clientSession.project, ClientKind.GUEST).size
      val currentPermissionsModel =
        CwmSharedPermissionManager.getInstance(clientSession.project).getClientPermissionModel(clientSession)
      // These non-null assertions throw inside the try, so a missing session id or transport ends
      // up as a warning rather than a crash.
      val joinLink = BackendJoinLinkManager.getInstance(clientSession.project).currentSessionId!!
      CodeWithMeLifecycleLogger.onCwmGuestConnected(
        joinLink,
        clientSession.clientId,
        projectSessionsCount,
        currentPermissionsModel.toStatisticsData(),
        transport!!.type,
        AppMode.isRemoteDevHost()
      )
    }
    // mustn't propagate
    catch (t: Throwable) {
      LOG.warn(decrypt(-1839170336, 1839190505, 22216026622008L.toInt()) + t.message, t)
    }
  }

  private fun logGuestDisconnected(
    clientConnectionDurationInMillis: Long,
    currentGuests: Int,
    user: RdUserModel,
    sessionId: String
  ) {
    try {
      // Integer division truncates to whole minutes, so 179999 ms becomes 179 s and then 2
      // minutes.
      val clientConnectionDurationInMinutes = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      CodeWithMeLifecycleLogger.onCwmGuestDisconnected(
        sessionId,
        ClientId(user.userId.clientIdValue),
        currentGuests,
        clientConnectionDurationInMinutes
      )
    }
    // mustn't propagate
    catch (t: Throwable) {
      LOG.warn(decrypt(-950192495, 950190477, 40638030365256L.toInt()) + t.message, t)
    }
  }


  private suspend fun sendConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  ) {
    if (sessionEventSink == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decrypt(1267216980, 1267234329, 25363049105038L.toInt()))
      }
      return
    }
    // The !! is needed because a mutable property cannot be smart-cast inside the lambda, even
    // after the null check above.
    withExponentialRetry(2.0, 3) {
      sessionEventSink!!.reportConnected(
        reportedTransportType(transportType),
        clientAnonymizedInstallId,
        connectedClientMoniker,
        connectedUserSubject
      )
    }
  }

  private suspend fun sendDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?
  ) {
    if (sessionEventSink == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decrypt(-100207057, 100236864, 78314333438708L.toInt()))
      }
      return
    }
    withExponentialRetry(2.0, 3) {
      // The arguments are passed in a different order from this method's parameters: the reason
      // comes before the install id.
      sessionEventSink!!.reportDisconnected(
        reportedTransportType(transportType),
        clientConnectionDurationInMillis,
        disconnectReason,
        clientAnonymizedInstallId,
        disconnectedClientMoniker,
        disconnectedUserSubject
      )
    }
  }

}
