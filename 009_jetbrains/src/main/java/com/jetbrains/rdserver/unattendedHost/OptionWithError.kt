package com.jetbrains.rdserver.unattendedHost

/** A value for a link option, and why it is a guess when it is one. */
class OptionWithError(val value: String, val error: String? = null)
