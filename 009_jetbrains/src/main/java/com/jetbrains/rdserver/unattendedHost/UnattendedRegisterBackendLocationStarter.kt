/*
 * Resolves the folder argument against the current directory, creates that folder and puts a
 * symbolic link to the IDE home inside it, named like the home folder. processExternalCommandLine
 * returns the link path or an error. start prints the message, exits the application on the EDT,
 * then fails if the exit code was not 0.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.PathManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.file.FileAlreadyExistsException
import java.nio.file.Files
import java.nio.file.Path

/** Registers this back end under a folder that the user gives: makes the folder and links the IDE home into it. */
internal class UnattendedRegisterBackendLocationStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean
    get() = true

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // args[0] is the command, which the usage text names.
    val location = args.getOrNull(1) ?: return CliResult(1, "Usage: ${args.firstOrNull()} <folder>")
    // A null current directory resolves against the process working directory, and an absolute
    // location ignores the base; for example, "/home/u" and "hosts" give /home/u/hosts.
    val userProvidedDist = Path.of(currentDirectory ?: "").resolve(location).toAbsolutePath()
    val ideHome = Path.of(PathManager.getHomePath()).toAbsolutePath()
    // For example, home /opt/ide with folder /home/u/hosts gives the link /home/u/hosts/ide.
    val linkPath = userProvidedDist.resolve(ideHome.fileName)
    withContext(Dispatchers.IO) {
      Files.createDirectories(userProvidedDist)
    }
    val linked = withContext(Dispatchers.IO) {
      try {
        Files.createSymbolicLink(linkPath, ideHome)
        true
      }
      catch (e: FileAlreadyExistsException) {
        // An existing entry counts as success only if it is a link to exactly this home, so a
        // repeated run passes and any other file fails.
        Files.isSymbolicLink(linkPath) && Files.readSymbolicLink(linkPath) == ideHome
      }
    }
    if (!linked) return CliResult(1, "$linkPath already exists")
    return CliResult(0, linkPath.toString())
  }

  override suspend fun start(args: List<String>) {
    val result = processExternalCommandLine(args, null)
    result.message()?.let { println(it) }
    withContext(Dispatchers.EDT) {
      // Asks for a confirmed, non-forced exit without restart.
      ApplicationManager.getApplication().exit(false, true, false)
    }
    // Throws only after exit has been requested, so a failed run still ends the application.
    check(result.exitCode() == 0) { "${args.firstOrNull()} failed with exit code ${result.exitCode()}" }
  }
}
