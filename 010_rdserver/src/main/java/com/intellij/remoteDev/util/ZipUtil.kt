package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

/** Copies every file of the zip archive [zip] into this archive, under the folder [prefix]. */
fun Compressor.Zip.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { source ->
    for (entry in source.entries()) {
      // Folders are skipped; files keep their full paths, but empty folders are lost.
      if (entry.isDirectory) continue
      // Each file is read whole into memory.
      source.getInputStream(entry).use { addFile("$prefix/${entry.name}", it.readBytes()) }
    }
  }
}
