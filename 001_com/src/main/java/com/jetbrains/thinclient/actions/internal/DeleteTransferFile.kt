/*
 * Deletes the given file and ignores the Boolean saying whether deletion succeeded.
 */
package com.jetbrains.thinclient.actions.internal

import java.io.File

suspend fun deleteTransferFile(file: File) {
    file.delete()
}
