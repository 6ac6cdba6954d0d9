/*
 * Writes fileSize random bytes into a new temp file, refilling one 8192-byte buffer for each
 * write, and returns the file. The file is not deleted here.
 */
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import kotlin.random.Random

/** Makes the files that the file-transfer simulation sends. */
object FileTransferSimulation {
  fun generateTestFile(fileSize: Long): File {
    val file = File.createTempFile("transfer", ".bin")
    file.outputStream().buffered().use { out ->
      val chunk = ByteArray(8192)
      var left = fileSize
      // A zero or negative size skips the loop and leaves the file empty.
      while (left > 0) {
        Random.nextBytes(chunk)
        // The last write is cut short, so 20000 bytes are written as 8192, 8192 and 3616.
        val n = minOf(left, chunk.size.toLong()).toInt()
        out.write(chunk, 0, n)
        left -= n
      }
    }
    return file
  }
}
