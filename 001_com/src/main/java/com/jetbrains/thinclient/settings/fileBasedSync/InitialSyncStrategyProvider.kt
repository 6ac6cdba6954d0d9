/*
 * Picks the first-sync strategy from a file's local and remote content.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

interface InitialSyncStrategyProvider {
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy
}
