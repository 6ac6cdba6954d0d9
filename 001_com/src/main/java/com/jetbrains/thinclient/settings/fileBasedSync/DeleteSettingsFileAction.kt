/*
 * Deletes the file held by a settings snapshot through the file-based settings sync API, from a
 * coroutine, when run is called.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

internal class DeleteSettingsFileAction(
  private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
  private val snapshot: SettingsFileSnapshot) {
  suspend fun run() {
    fileBasedSettingsSyncApi.deleteSettingsFile(snapshot.file)
  }
}
