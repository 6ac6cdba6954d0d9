package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Files
import java.nio.file.Path

/** Deletes a temporary file or directory with everything in it. */
fun deleteTempDirectory(path: Path) {
  if (!Files.exists(path)) return
  // Reverse order puts children before parents, so each directory is empty when it is deleted.
  Files.walk(path).use { paths -> paths.sorted(Comparator.reverseOrder()).forEach { Files.deleteIfExists(it) } }
}
