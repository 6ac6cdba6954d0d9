/*
 * Notifies the file-based settings sync API that the initial sync has completed, from a coroutine,
 * when run is called.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

internal class InitialSyncCompletedAction(
  private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi) {
  suspend fun run() {
    fileBasedSettingsSyncApi.onInitialSyncCompleted()
  }
}
