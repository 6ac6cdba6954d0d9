/*
 * Chooses how to first sync a settings file from its local and remote contents, with a manual
 * conflict when both differ and neither is empty.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

object FirstInitialSyncStrategyProvider : InitialSyncStrategyProvider {
  override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy = when {
    // Equality is checked first, so two empty contents give NOT_REQUIRED instead of a copy.
    snapshot.localContent.contentEquals(snapshot.remoteContent) -> InitialSyncStrategy.NOT_REQUIRED
    snapshot.remoteContent.isEmpty() -> InitialSyncStrategy.COPY_TO_BACKEND
    snapshot.localContent.isEmpty() -> InitialSyncStrategy.COPY_TO_FRONTEND
    else -> InitialSyncStrategy.MANUAL_CONFLICT_RESOLUTION
  }
}
