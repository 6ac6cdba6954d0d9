package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.Serializable

/** Marks a client session: the same host and client version give the same fingerprint. */
@Serializable
data class Fingerprint(val fingerprint: String)
