package com.jetbrains.rd.ide.model

/** An input event the front end sends to a LUX component on the host. */
class LxEvent(val componentId: Int, val kind: String)
