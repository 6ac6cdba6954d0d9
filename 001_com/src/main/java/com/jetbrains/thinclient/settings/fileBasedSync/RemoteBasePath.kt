/*
 * Suspends on the settings sync API and returns the options directory path string it supplies,
 * unchanged.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

suspend fun remoteBasePath(fileBasedSettingsSyncApi: FileBasedSettingsSyncApi): String {
    return fileBasedSettingsSyncApi.getOptionsDirectoryPath()
}
