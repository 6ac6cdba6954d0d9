package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class UnattendedRegisterBackendLocationStarterProcessExternalCommandLine3(private val linkPath: Path,
                                                                                   private val ideHome: Path) {
  suspend operator fun invoke(scope: CoroutineScope): Path =
    Files.createSymbolicLink(linkPath, ideHome)
}
