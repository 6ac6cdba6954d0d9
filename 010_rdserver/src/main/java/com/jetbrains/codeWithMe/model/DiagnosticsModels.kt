package com.jetbrains.codeWithMe.model

import java.util.UUID

/** A log archive sent to the client under [name]. */
data class LogFileData(val name: String, val uuid: UUID)

/** A console the client shows for a back-end run. */
data class ConsoleInfo(val title: String)

/**
 * A data class, so two models with the same suggestion id are equal.
 */
data class SuggestionTimestampModel(val suggestionId: UUID)
