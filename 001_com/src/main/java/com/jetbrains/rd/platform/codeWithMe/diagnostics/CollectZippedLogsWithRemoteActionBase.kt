/*
 * An IDE action whose subclasses supply the log collection. actionPerformed runs that collection
 * off the UI thread, then shows the zip's path in a dialog on the EDT. collectLogsFromClient is a
 * helper subclasses can call to zip the local log folder file by file.
 */
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.isRegularFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Collects the logs into one zip file: this side's own and, where it can, the other side's; shows where the zip is. */
abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project
    // Each click gets a new IO-dispatcher scope with no parent job, so nothing in this class
    // cancels the collection once it has started.
    CoroutineScope(Dispatchers.IO).launch {
      // canCollectRemoteLogs is asked first and its answer is passed on as collectClientLogs. A
      // null zip ends the job without any dialog.
      val zip = collectLogs(project, canCollectRemoteLogs(project)) ?: return@launch
      // Dialogs must be shown on the EDT, so only this step is switched there.
      withContext(Dispatchers.EDT) {
        Messages.showMessageDialog(project, zip.path, templatePresentation.text, null)
      }
    }
  }

  /** Zips this client's log folder when [collectClientLogs]; null when there is nothing to zip. */
  protected suspend fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
    // When collectClientLogs is false, or the log folder is missing, no temp file is created and
    // null is returned.
    if (!collectClientLogs) return null
    val logDir = PathManager.getLogDir()
    if (!Files.isDirectory(logDir)) return null
    // Each call creates a new temp file, which is not deleted here.
    val zip = File.createTempFile("logs", ".zip")
    // Only regular files become entries, named relative to the log folder with / as the separator,
    // so sub\idea.log on Windows is stored as sub/idea.log. use closes the zip stream even when
    // copying fails.
    ZipOutputStream(zip.outputStream().buffered()).use { out ->
      Files.walk(logDir).use { paths ->
        paths.filter { it.isRegularFile() }.forEach { path ->
          out.putNextEntry(ZipEntry(logDir.relativize(path).toString().replace(File.separatorChar, '/')))
          Files.copy(path, out)
          out.closeEntry()
        }
      }
    }
    return zip
  }
}
