package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineScope

internal class UnattendedRegisterBackendLocationStarterStart2 {
  suspend operator fun invoke(scope: CoroutineScope) {
    ApplicationManager.getApplication().exit(false, true, false)
  }
}
