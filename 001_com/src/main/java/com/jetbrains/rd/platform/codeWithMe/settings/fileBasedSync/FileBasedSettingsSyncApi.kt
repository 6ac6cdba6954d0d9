package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

/** The back end's side of the file-based settings sync: its options directory and the files in it. */
interface FileBasedSettingsSyncApi {
  suspend fun getOptionsDirectoryPath(): String
  suspend fun getSettingsFileList(): List<String>
  suspend fun readSettingsFile(file: String): ByteArray
  suspend fun writeSettingsFile(file: String, content: ByteArray)
  suspend fun deleteSettingsFile(file: String)
  suspend fun onInitialSyncCompleted()
}
