package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.property.ConnectionStateValue
import com.jetbrains.rd.util.reactive.IPropertyView

/** Publishes the state of the split connection. */
class SplitConnectionService(val connected: IPropertyView<ConnectionStateValue>)
