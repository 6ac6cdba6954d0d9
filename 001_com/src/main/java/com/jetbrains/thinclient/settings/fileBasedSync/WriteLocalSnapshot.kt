/*
 * Suspends to write a snapshot through the sync API, passing on only the snapshot's file name and
 * its localContent bytes.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

suspend fun writeLocalSnapshot(fileBasedSettingsSyncApi: FileBasedSettingsSyncApi, snapshot: SettingsFileSnapshot) {
    fileBasedSettingsSyncApi.writeSettingsFile(snapshot.file, snapshot.localContent)
}
