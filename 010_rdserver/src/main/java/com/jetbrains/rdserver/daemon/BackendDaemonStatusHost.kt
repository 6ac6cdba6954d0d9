/*
 * Records, for each editor, the kind of heavy process running at the moment of the call, and
 * converts the latch's process type into the protocol's model enum.
 */
package com.jetbrains.rdserver.daemon

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.util.io.storage.HeavyProcessLatch
import com.jetbrains.rd.ide.model.HeavyProcessTypeModel

class BackendDaemonStatusHost(val session: IIdeaProtocolRpcSession) {
  /** The heavy process that each of the client's editors waits for, as last sent to the client. */
  val statuses = java.util.concurrent.ConcurrentHashMap<FileEditor, java.util.Optional<HeavyProcessTypeModel>>()

  fun updateModelForFileEditor(fileEditor: FileEditor) {
    // Optional stands for "no operation running" because ConcurrentHashMap rejects null values;
    // each later call overwrites this editor's entry.
    statuses[fileEditor] = java.util.Optional.ofNullable(HeavyProcessLatch.INSTANCE.runningOperation?.type?.toModel())
  }
}

internal fun HeavyProcessLatch.Type.toModel(): HeavyProcessTypeModel {
  return when (this) {
    HeavyProcessLatch.Type.Indexing -> HeavyProcessTypeModel.INDEXING
    HeavyProcessLatch.Type.Syncing -> HeavyProcessTypeModel.SYNCING
    HeavyProcessLatch.Type.Processing -> HeavyProcessTypeModel.PROCESSING
  }
}
