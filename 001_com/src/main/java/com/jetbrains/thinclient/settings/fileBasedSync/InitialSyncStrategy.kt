/*
 * Ways a settings file is first brought in line between client and back end.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

enum class InitialSyncStrategy {
  NOT_REQUIRED,
  COPY_TO_BACKEND,
  COPY_TO_FRONTEND,
  MANUAL_CONFLICT_RESOLUTION,
}
