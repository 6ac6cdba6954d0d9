/*
 * Holds one logger named after SplitConnectionService, shared through this object.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.openapi.diagnostic.logger

internal object ConnectionLogHolder {
  val log = logger<SplitConnectionService>()
}
