package com.jetbrains.thinclient.settings.fileBasedSync

/** One settings file as it is on this client and on the back end. */
class SettingsFileSnapshot(val file: String, val localContent: ByteArray, val remoteContent: ByteArray)
