/*
 * Builds diagnostic log archives on the backend and hands them to a requesting client.
 * getLogsFromBackend asks the host user for consent when the requester is not the owner.
 * collectLogsBackend then optionally gathers logs from the connected remote clients concurrently
 * and zips them together with the host's own log directory into a temp file. getLogsFromBackend
 * sends that file through the session's transmission service and deletes it when sending ends.
 * Literal texts live in two encoded tables, decoded on demand by decryptString and
 * ConfirmationStrings.decrypt, each caching a decoded slot so it is decoded once.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Encoded entries read by decryptString; decryptedStrings below caches decoded results at the same
 * slots, so both arrays must keep the same size.
 */
private val encryptedStrings: Array<String?> = unpackStrings(
  24, "", '"', 64, "", ' ', 127, intArrayOf(47, 46, 100, 115, 46, 63, 88)
)
private val decryptedStrings = arrayOfNulls<String>(24)

/**
 * Logger named after BackendDiagnosticsHost; being internal, it is visible across the module.
 */
internal val logger = logger<BackendDiagnosticsHost>()

suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
    // Long.toInt keeps only the low 32 bits; the result is the key passed to every decryptString
    // call in this function.
    val stringKey = 83991072874078L.toInt()
    // Client logs are gathered only on request; each list entry holds a temp directory or null,
    // the client name, and an error message or null.
    val userLogs = if (collectClientLogs) {
        withProgress(project, IdeBundle.message(decryptString(-1307554320 - -5005, 1307554320 + 13381, stringKey)), true) {
            collectClientLogs()
        }
    } else emptyList()

    // The archive name prefix differs between a remote development host and other modes.
    val prefix = if (AppMode.isRemoteDevHost()) decryptString(-1307554320 - -5007, 1307554320 + 11244, stringKey)
    else decryptString(-1307554320 - -5006, 1307554320 - 6099, stringKey)
    val timeStamp = SimpleDateFormat(decryptString(-1307554320 - -5001, -1307554320 - -1099, stringKey)).format(Date())
    // The third argument makes FileUtil delete the file on JVM exit; until then the caller owns
    // the returned file and must remove it.
    val resultFile = FileUtil.createTempFile(
      prefix + decryptString(-1307554320 - -5000, 1307554320 + 16214, stringKey) + timeStamp,
      decryptString(-1307554320 - -5003, -1307554320 - -6915, stringKey),
      true
    )

    // Unlike client log collection this step is not cancellable, and it runs on the IO dispatcher
    // because zipping writes to disk.
    withProgress(project, IdeBundle.message(decryptString(-1307554320 - -4997, 1307554320 + 1614, stringKey)), false) {
        withContext(Dispatchers.IO) {
            Compressor.Zip(resultFile).use { compressor ->
                val prefixGenerator = UniqueNameGenerator()
                // Client logs go in first, each under its own unique folder, and the host's whole
                // log directory follows.
                archiveUserLogs(userLogs, prefixGenerator, compressor)
                compressor.addDirectory(File(PathManager.getLogPath()))
            }
        }
    }
    return resultFile
}

/**
 * Shows background progress only when there is a project to attach it to; with no project the
 * action runs in a plain coroutine scope with the same receiver.
 */
private suspend fun <T> withProgress(project: Project?,
                                     title: String,
                                     cancellable: Boolean,
                                     action: suspend CoroutineScope.() -> T): T =
  if (project == null) coroutineScope(action)
  else withBackgroundProgress(project, title, cancellable, action)

/**
 * Adds the collected client logs to the archive, deletes their temporary directories
 * and reports the errors of clients whose logs could not be collected.
 */
internal fun archiveUserLogs(
  userLogs: List<Triple<File?, String, String?>>,
  prefixGenerator: UniqueNameGenerator,
  compressor: Compressor.Zip
) {
  val stringKey = 113232822668497L.toInt()
  for ((tempDir, clientName, message) in userLogs) {
    // Sanitizing makes the client name usable as a path part, and the shared generator adds a
    // suffix when two clients sanitize to the same name, so their entries do not collide.
    val destName = prefixGenerator.generateUniqueName(
      FileUtil.sanitizeFileName(clientName)
    )
    // A null directory means nothing was collected for that client; otherwise its contents are
    // copied under destName and the temporary directory is removed right after.
    if (tempDir != null) {
      compressor.addAllFromZip(
        tempDir.toPath(),
        destName,
      )
      deleteTempDirectory(tempDir.toPath())
    }
    // An error message can come alongside collected logs; it is logged with the client name rather
    // than thrown, so one failing client does not stop the archive.
    if (message != null) {
      logger.error(decryptString(304868820 + (-31192).toChar().code, -304868820 + -(-29427).toChar().code, stringKey) +
                   clientName +
                   decryptString(304868820 + (-31191).toChar().code, 304868820 + 16934, stringKey) +
                   message)
    }
  }
}

/**
 * Reads the entries of the project fingerprint file and keeps only their fingerprint values; the
 * boolean goes to FingerprintJsonManager unchanged.
 */
fun getFingerprints(): FingerprintsData {
  val fingerprintJsonManager = FingerprintJsonManager()
  val fingerprintsList = fingerprintJsonManager.getFingerprints(fingerprintJsonManager.projectFingerprintFilePath, true)
    .map { it.fingerprint }
  return FingerprintsData(fingerprintsList)
}

/**
 * Returns null when the host declines or any step throws; otherwise returns the request's name and
 * UUID once sending has started, without waiting for the transfer to finish.
 */
suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val stringKey = 122278116011465L.toInt()
  logger.info(decryptString(397142100 - (-27302).toChar().code, -397142100 - -(-26842).toChar().code, stringKey))
  val clientName = session.getName()

  if (!askForLogCollection(projectId, session, clientName)) {
    return null
  }

  return try {
    val project = projectId?.toProject()
    // Client logs are always included here, so one client's request also bundles the other remote
    // clients' logs.
    val file = collectLogsBackend(project, collectClientLogs = true)

    val fileTransmissionService: FileTransmissionService = withContext(Dispatchers.EDT) {
      session.transmissionHost()
    }

    // A fresh random UUID identifies this transfer, and the same name and UUID are what the caller
    // receives.
    val request = FileTransmissionRequest(
      decryptString(397142100 - (-27303).toChar().code, -397142100 - -(-12768).toChar().code, stringKey),
      UUID.randomUUID()
    )

    // handleAsync runs whether the send succeeds or fails, so the temp archive is deleted in both
    // cases; the returned future is not awaited.
    fileTransmissionService.sendFileAsync(file, request)
      .handleAsync { _, _ ->
        deleteTempDirectory(file.toPath())
      }

    LogFileData(request.name, request.uuid)

  }
  catch (t: Throwable) {
    // Any failure is logged as a warning together with the throwable and becomes a null result
    // instead of propagating.
    logger.warn(decryptString(397142100 - (-27301).toChar().code, -397142100 - -27132, stringKey), t)
    null
  }
}

private suspend fun askForLogCollection(
  projectId: RdProjectId?,
  session: ClientAppSession,
  clientDescription: String,
): Boolean {
  if (session.isOwner) {
    // the owner is not asked for confirmation
    return true
  }
  // The dialog runs on the EDT under the local client's id, so the host user sees it rather than
  // the requesting client, and inside a write-intent read action.
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    writeIntentReadAction {
      val stringKey = 138208957052188L.toInt()
      val project = projectId?.toProject()
      // The message names the requesting client and the log directory path; the project is null
      // when no id is given.
      val logCollectionConfirmed = Messages.showOkCancelDialog(
        project,
        SplitBackendBundle.message(
          ConfirmationStrings.decrypt(1204402230 + 18866, -1204402230 + -(-15605).toChar().code, stringKey),
          clientDescription,
          PathManager.getLogPath()
        ),
        PlatformSplitBundle.message(ConfirmationStrings.decrypt(1204402230 + 18868, -1204402230 - 26710, stringKey)),
        SplitBackendBundle.message(ConfirmationStrings.decrypt(1204402230 + 18871, -1204402230 - 20679, stringKey)),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon()
      )
      // Any result other than OK counts as refusal.
      logCollectionConfirmed == Messages.OK
    }
  }
}

/**
 * Collects logs from each distinct remote client app session reachable through the current
 * session's projects, leaving out the current session's own client.
 */
private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  val hostSession = ClientSessionsUtil.getCurrentSession(application)
  // Only a remote current session has a client id to exclude; with a local one the id is null, so
  // no session is filtered out.
  val hostSessionClientId = if (hostSession.isRemote) {
    hostSession.clientId
  } else null
  val sessions = hostSession.projectSessions.flatMapTo(ArrayList()) { projectSession ->
    ClientSessionsManager.getProjectSessions(projectSession.project, ClientKind.REMOTE)
  }.filterNot {
    it.clientId == hostSessionClientId
  }.map {
    // A client joined to several projects appears once per project, so app sessions are
    // deduplicated.
    it.appSession
  }.distinct()

  // Progress is sized by the session count, and each session gets one concurrent
  // collectSessionLogs call.
  return reportProgress(sessions.size) { progress ->
    sessions.mapConcurrent {
      collectSessionLogs(progress, it)
    }
  }.toList()
}

/**
 * Asks the client's diagnostics host for a log request, throwing LogTransmissionException when it
 * returns null; otherwise receives the log through sendClientLog under an indeterminate progress
 * step.
 */
internal suspend fun getLogsFromClient(session: ClientAppSession): File {
  val stringKey = 117448373239221L.toInt()
  val transmissionHost = BackendDiagnosticsHost.getInstance(session)
  val clientName = session.getName()
  val request = transmissionHost.getLog()
                ?: throw LogTransmissionException(decryptString(-1802474640 - -5907, -1802474640 - -26355, stringKey))
  return indeterminateStep(IdeBundle.message(decryptString(-1802474640 - -5904, 1802474640 - 12614, stringKey))) {
    sendClientLog(request, clientName, session)
  }
}

/**
 * Unpacks a string table made of two length-prefixed chunks, each character masked with the chunk's mask and the key.
 */
private fun unpackStrings(
  size: Int,
  firstChunk: String,
  firstLength: Char,
  firstMask: Int,
  secondChunk: String,
  secondLength: Char,
  secondMask: Int,
  key: IntArray
): Array<String?> {
  // Each chunk is split into length-prefixed segments: the first segment's length is passed in,
  // and every later length is read from the character just before its segment.
  val table = arrayOfNulls<String>(size)
  var index = 0
  var data = firstChunk
  var segmentLength = firstLength.code
  var mask = firstMask
  var inSecondChunk = false
  // position starts at -1 because each pass first increments it; for the first segment that gives
  // index 0, and later it steps past the length character.
  var position = -1
  while (true) {
    position++
    val chars = data.substring(position, position + segmentLength).toCharArray()
    for (k in chars.indices) {
      // Each character is XORed with the chunk's mask and a key entry chosen cyclically by its
      // index modulo 7.
      chars[k] = (chars[k].code xor (mask xor key[k % 7])).toChar()
    }
    table[index++] = String(chars).intern()
    position += segmentLength
    // While characters remain, the one at position is the next length; e.g. with a length of 3 the
    // segment is indices 0 to 2, index 3 holds the next length, and that segment starts at 4.
    if (position < data.length) {
      segmentLength = data[position].code
      continue
    }
    // After the second chunk the table is returned; at the end of the first, the loop restarts on
    // the second chunk with its own length and mask.
    if (inSecondChunk) return table
    inSecondChunk = true
    data = secondChunk
    segmentLength = secondLength.code
    mask = secondMask
    position = -1
  }
}

/**
 * Decrypts an entry of a string table on first use and caches the result.
 */
private fun decodeString(
  encrypted: Array<String?>,
  decrypted: Array<String?>,
  slotMask: Int,
  shifts: IntArray,
  id: Int,
  seed: Int,
  key: Int
): String {
  // The slot is id XOR key XOR the table's mask, cut to 16 bits, and it picks the same index in
  // both arrays.
  val slot = (id xor key xor slotMask) and 0xffff
  // A slot is decoded only once; later calls return the cached, interned string.
  if (decrypted[slot] == null) {
    val chars = encrypted[slot]!!.toCharArray()
    // The shift comes from the substitution table, indexed by the low byte of the first encoded
    // character.
    val shift = shifts[chars[0].code and 0xff]
    val mixed = seed xor key
    // The low byte of seed XOR key seeds even positions and the next byte seeds odd ones, each
    // reduced by the shift and wrapped into 0..255; e.g. a byte of 10 with a shift of 20 gives
    // -10, then 246.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    for (k in chars.indices) {
      if (k % 2 == 0) {
        chars[k] = (chars[k].code xor evenKey).toChar()
        // After each character the key is rotated right by 3 bits within a byte and XORed with the
        // decoded character, so each key depends on the text decoded before it; e.g. a key of 1
        // rotates to 32.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xff
      }
      else {
        chars[k] = (chars[k].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xff
      }
    }
    decrypted[slot] = String(chars).intern()
  }
  return decrypted[slot]!!
}

/**
 * Decodes from the main tables of this file using mask 0x7f23 and STRING_SHIFTS.
 */
private fun decryptString(id: Int, seed: Int, key: Int): String =
  decodeString(encryptedStrings, decryptedStrings, 0x7f23, STRING_SHIFTS, id, seed, key)

/**
 * Strings of the log collection confirmation, unpacked on first use.
 */
private object ConfirmationStrings {
  // Built when the object is first accessed, which is its first decrypt call; the five entries
  // have their own mask, key, shift table and cache.
  private val encrypted: Array<String?> = unpackStrings(
    5, "", '/', 75, "", '\u0018', 99, intArrayOf(46, 66, 109, 29, 72, 103, 83)
  )
  private val decrypted = arrayOfNulls<String>(5)

  fun decrypt(id: Int, seed: Int, key: Int): String =
    decodeString(encrypted, decrypted, 0x34f5, CONFIRMATION_SHIFTS, id, seed, key)
}

// substitution table of the string cipher, indexed by the first character of an entry
private val STRING_SHIFTS = intArrayOf(
  165, 162, 14, 181, 56, 25, 157, 150, 180, 158, 125, 139, 235, 241, 172, 170,
  117, 147, 144, 239, 108, 242, 79, 201, 30, 136, 1, 246, 225, 208, 96, 137,
  5, 13, 35, 122, 21, 43, 34, 50, 130, 195, 245, 189, 6, 76, 87, 156,
  129, 29, 177, 153, 73, 91, 223, 95, 88, 48, 240, 255, 59, 142, 113, 123,
  131, 45, 31, 196, 186, 231, 213, 68, 80, 138, 252, 254, 65, 228, 77, 249,
  100, 219, 111, 106, 16, 85, 53, 229, 4, 236, 26, 232, 146, 46, 24, 243,
  82, 28, 115, 185, 238, 164, 217, 2, 193, 37, 7, 54, 163, 94, 84, 173,
  237, 200, 169, 81, 233, 222, 104, 216, 151, 182, 183, 159, 119, 23, 61, 102,
  205, 33, 97, 71, 116, 194, 148, 187, 190, 121, 93, 155, 184, 176, 251, 197,
  3, 145, 36, 209, 207, 149, 86, 126, 15, 154, 221, 44, 220, 72, 128, 210,
  9, 214, 133, 109, 166, 167, 103, 152, 62, 20, 75, 114, 0, 11, 218, 92,
  140, 244, 250, 41, 143, 90, 202, 227, 215, 168, 112, 253, 32, 107, 248, 49,
  18, 192, 60, 58, 64, 57, 204, 63, 118, 42, 135, 134, 101, 17, 55, 175,
  67, 19, 78, 234, 22, 247, 69, 124, 51, 199, 174, 230, 98, 52, 70, 211,
  188, 74, 132, 141, 38, 224, 47, 12, 212, 178, 40, 83, 120, 191, 161, 127,
  226, 203, 179, 110, 89, 8, 99, 39, 105, 206, 160, 171, 198, 10, 66, 27
)

// substitution table of the confirmation strings' cipher
private val CONFIRMATION_SHIFTS = intArrayOf(
  17, 51, 30, 3, 122, 239, 201, 222, 223, 194, 224, 245, 134, 111, 74, 33,
  176, 131, 219, 37, 63, 156, 77, 138, 117, 147, 52, 161, 0, 102, 154, 162,
  65, 12, 155, 31, 126, 196, 83, 205, 247, 1, 174, 168, 150, 106, 100, 49,
  59, 158, 242, 146, 252, 185, 188, 105, 57, 167, 48, 21, 36, 202, 2, 225,
  64, 129, 110, 95, 220, 13, 115, 46, 193, 208, 104, 11, 228, 67, 169, 251,
  235, 44, 248, 180, 109, 164, 166, 35, 78, 143, 113, 211, 254, 55, 56, 226,
  125, 18, 42, 40, 187, 75, 70, 92, 29, 218, 238, 108, 71, 43, 16, 198,
  227, 72, 62, 90, 86, 61, 76, 34, 178, 8, 206, 124, 165, 151, 172, 230,
  32, 120, 14, 87, 22, 149, 118, 79, 210, 250, 236, 136, 4, 152, 10, 130,
  41, 182, 96, 213, 7, 69, 189, 123, 84, 139, 153, 98, 221, 58, 141, 103,
  177, 68, 24, 133, 99, 217, 112, 179, 128, 66, 23, 54, 47, 85, 135, 170,
  132, 27, 203, 145, 19, 207, 229, 190, 243, 88, 192, 209, 6, 121, 73, 173,
  144, 20, 199, 137, 9, 232, 93, 94, 255, 233, 234, 45, 216, 148, 215, 81,
  241, 39, 50, 28, 80, 5, 240, 237, 160, 214, 97, 171, 181, 116, 38, 183,
  253, 127, 157, 163, 204, 212, 197, 195, 244, 159, 107, 114, 60, 25, 142, 82,
  91, 26, 140, 200, 249, 53, 246, 175, 184, 191, 15, 231, 119, 89, 101, 186
)
