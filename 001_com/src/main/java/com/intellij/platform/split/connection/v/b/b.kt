package com.intellij.platform.split.connection.v.b

/** A connection failure that retrying cannot mend. */
open class b(override val message: String?) : v()
