package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText

/** Keeps the fingerprints of the sessions of one run in its log folder. */
class FingerprintJsonManager {
  private val serializer = ListSerializer(Fingerprint.serializer())

  /** The fingerprints in [file]; an empty file gives none unless [notEmptyFile] says it must not be empty. */
  fun getFingerprints(file: Path, notEmptyFile: Boolean): List<Fingerprint> {
    // A missing file counts as no fingerprints, whatever notEmptyFile says.
    if (!file.exists()) return emptyList()
    val text = file.readText()
    if (text.isBlank() && !notEmptyFile) return emptyList()
    // Malformed JSON, or a blank file when notEmptyFile is set, makes decodeFromString throw.
    return Json.decodeFromString(serializer, text)
  }

  fun writeSessionFingerprint(fingerprint: Fingerprint) {
    val file = PathManager.getLogDir().resolve(SESSIONS_JSON)
    val known = getFingerprints(file, false)
    // Data class equality means the same fingerprint string is stored only once.
    if (fingerprint in known) return
    // The log folder may not exist yet on the first write.
    Files.createDirectories(file.parent)
    // Rewrites the whole file with the old list plus the new entry.
    file.writeText(Json.encodeToString(serializer, known + fingerprint))
  }

  /** The file in which this run keeps the fingerprints of its sessions. */
  val projectFingerprintFilePath: Path get() = PathManager.getLogDir().resolve(SESSIONS_JSON)

  companion object {
    const val SESSIONS_JSON = "sessions.json"
  }
}
