package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.extensions.ExtensionPointName

/** Adds back-end data to the data context of an action that a client performs. */
interface BackendActionDataProvider {
  /**
   * Implementations put their values into sink and read what they need from snapshot.
   */
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

  companion object {
    // Providers are registered under this extension point name.
    val EP_NAME: ExtensionPointName<BackendActionDataProvider> = ExtensionPointName("com.jetbrains.rdserver.backendActionDataProvider")
  }
}
