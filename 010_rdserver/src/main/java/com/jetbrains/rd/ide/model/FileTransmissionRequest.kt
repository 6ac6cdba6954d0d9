package com.jetbrains.rd.ide.model

import java.util.UUID

/** A file that the back end sends to a client. */
data class FileTransmissionRequest(val name: String, val uuid: UUID)
