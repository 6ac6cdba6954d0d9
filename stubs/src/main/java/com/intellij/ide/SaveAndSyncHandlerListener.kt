// Stand-in for the IDE host: told before a save and before a refresh.
package com.intellij.ide

interface SaveAndSyncHandlerListener {
  suspend fun beforeRefresh() {}

  suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}
}
