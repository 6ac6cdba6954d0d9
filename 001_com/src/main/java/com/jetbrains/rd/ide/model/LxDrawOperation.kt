package com.jetbrains.rd.ide.model

/** One drawing step the host sends for a LUX component. */
class LxDrawOperation(val command: Any)

/** A drawing step that writes text. */
class LxDrawTextCommand(val text: String)
