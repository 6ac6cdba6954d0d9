/*
 * Tests the file-based settings sync helpers and the first-sync strategy choice. The helpers run
 * against a FileBasedSettingsSyncApi backed by an in-memory map of file names to bytes. They read
 * the back end's options path, file list and file contents, write a snapshot's local bytes, delete
 * a file and signal that the initial sync is done. FirstInitialSyncStrategyProvider picks a
 * strategy by comparing a snapshot's local and remote bytes.
 */
package com.jetbrains.thinclient

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import com.jetbrains.thinclient.settings.fileBasedSync.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FileBasedSyncTest {
  private class Backend : FileBasedSettingsSyncApi {
    /**
     * Starts with one remote file, ui.xml.
     */
    val files = mutableMapOf("ui.xml" to "remote".toByteArray())
    var completed = false
    override suspend fun getOptionsDirectoryPath() = "/options"
    override suspend fun getSettingsFileList() = files.keys.toList()
    /**
     * getValue throws for an unknown name, so only listed files can be read.
     */
    override suspend fun readSettingsFile(file: String) = files.getValue(file)
    override suspend fun writeSettingsFile(file: String, content: ByteArray) { files[file] = content }
    override suspend fun deleteSettingsFile(file: String) { files.remove(file) }
    override suspend fun onInitialSyncCompleted() { completed = true }
  }

  @Test
  fun `sync helpers read, write and delete the back end's settings files`() = runBlocking {
    val api = Backend()
    assertEquals("/options", remoteBasePath(api))
    assertEquals(listOf("ui.xml"), settingsFileList(api))
    assertArrayEquals("remote".toByteArray(), remoteContent(api, "ui.xml"))

    // Snapshot arguments are name, local bytes and remote bytes; writing sends the local bytes.
    val snapshot = SettingsFileSnapshot("keymap.xml", "local".toByteArray(), ByteArray(0))
    writeLocalSnapshot(api, snapshot)
    assertArrayEquals("local".toByteArray(), api.files["keymap.xml"])
    // Deletion goes by the snapshot's name and removes the entry from the map.
    DeleteSettingsFileAction(api, snapshot).run()
    assertTrue("keymap.xml" !in api.files)
    InitialSyncCompletedAction(api).run()
    assertTrue(api.completed)
  }

  @Test
  fun `first initial sync picks the side that has content`() {
    // Builds a snapshot from local and remote strings and returns the strategy chosen for it.
    fun strategy(local: String, remote: String) =
      FirstInitialSyncStrategyProvider.getStrategy(SettingsFileSnapshot("f", local.toByteArray(), remote.toByteArray()))
    // Equal bytes need no copy, an empty side receives the other side's content, and two different
    // non-empty contents need manual resolution.
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, strategy("same", "same"))
    assertEquals(InitialSyncStrategy.COPY_TO_BACKEND, strategy("local", ""))
    assertEquals(InitialSyncStrategy.COPY_TO_FRONTEND, strategy("", "remote"))
    assertEquals(InitialSyncStrategy.MANUAL_CONFLICT_RESOLUTION, strategy("a", "b"))
  }
}
