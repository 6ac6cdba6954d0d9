package com.intellij.platform.split.connection.client.protocol.frames

import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame

/** The other side's answer to a new transport: whether it accepted it. */
class ReadyFrame(val isAccepted: Boolean) : ControlFrame(ControlFrame.READY, if (isAccepted) 1 else 0)
