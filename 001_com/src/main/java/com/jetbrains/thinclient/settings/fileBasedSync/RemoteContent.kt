/*
 * Suspends to read one settings file, named by the file argument, through the sync API and returns
 * its bytes unchanged.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

suspend fun remoteContent(fileBasedSettingsSyncApi: FileBasedSettingsSyncApi, file: String): ByteArray {
    return fileBasedSettingsSyncApi.readSettingsFile(file)
}
