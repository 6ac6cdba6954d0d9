package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import java.nio.file.Files
import java.nio.file.Path

/** Checks the installation folder that the host runs from. */
object CustomInstallPathHelper {
  fun checkPath() {
    val home = Path.of(PathManager.getHomePath())
    // This only logs a warning; a home that is not a folder does not stop the start.
    if (!Files.isDirectory(home)) logger<CustomInstallPathHelper>().warn("IDE home is not a folder: $home")
  }
}
