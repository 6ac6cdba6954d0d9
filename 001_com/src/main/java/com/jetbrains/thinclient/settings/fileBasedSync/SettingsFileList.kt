/*
 * Suspends on the sync API and returns its list of settings file names as given, with no
 * filtering.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

suspend fun settingsFileList(fileBasedSettingsSyncApi: FileBasedSettingsSyncApi): List<String> {
    return fileBasedSettingsSyncApi.getSettingsFileList()
}
