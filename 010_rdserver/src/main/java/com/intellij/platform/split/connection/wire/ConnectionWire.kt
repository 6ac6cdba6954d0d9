package com.intellij.platform.split.connection.wire

import com.intellij.platform.split.connection.common.settings.BaseConnectionSettings
import com.jetbrains.rd.util.reactive.IPropertyView

/** One wire offered by a client; [connectionInfo] is known once the client has described it. */
interface ConnectionWire {
  val id: String
  val connectionInfo: Info?
  val state: IPropertyView<WireState>

  /**
   * settings may be null even when Info is known.
   */
  class Info(val settings: BaseConnectionSettings?)
}
