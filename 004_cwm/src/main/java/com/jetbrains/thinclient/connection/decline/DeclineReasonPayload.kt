package com.jetbrains.thinclient.connection.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Why the host declined a guest, as the message of the terminated connection carries it.
@Serializable
class DeclineReasonPayload(val reason: ConnectionDeclineReason) {
  /**
   * Encodes to JSON with a single reason field, using the default Json settings.
   */
  fun toMessage(): String = Json.encodeToString(this)
}
