/*
 * Its message names the expected class and the frame that was received.
 */
package com.intellij.platform.split.connection.buffered.protocol.frames

class UnexpectedFrameTypeException(expected: Class<*>, frame: ConnectionSession) :
  Exception("expected ${expected.simpleName}, got $frame")
