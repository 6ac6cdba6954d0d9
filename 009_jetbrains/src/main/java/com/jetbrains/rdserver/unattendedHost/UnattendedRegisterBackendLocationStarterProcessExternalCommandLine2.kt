package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class UnattendedRegisterBackendLocationStarterProcessExternalCommandLine2(private val userProvidedDist: Path) {
  suspend operator fun invoke(scope: CoroutineScope): Path =
    Files.createDirectories(userProvidedDist)
}
