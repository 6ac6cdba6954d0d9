// Stand-in for the IDE host: writes archives.
package com.intellij.util.io;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class Compressor implements Closeable {
  public abstract void addFile(String entryName, byte[] content) throws IOException;

  /** Adds the files of [directory] under its own name. */
  public void addDirectory(File directory) throws IOException {
    Path root = directory.toPath();
    if (!Files.isDirectory(root)) return;
    List<Path> files;
    try (Stream<Path> walk = Files.walk(root)) {
      files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    for (Path file : files) {
      addFile(directory.getName() + "/" + root.relativize(file).toString().replace(File.separatorChar, '/'), Files.readAllBytes(file));
    }
  }

  public static class Zip extends Compressor {
    private final ZipOutputStream out;

    public Zip(File file) throws IOException {
      out = new ZipOutputStream(new FileOutputStream(file));
    }

    @Override
    public void addFile(String entryName, byte[] content) throws IOException {
      out.putNextEntry(new ZipEntry(entryName));
      out.write(content);
      out.closeEntry();
    }

    @Override
    public void close() throws IOException {
      out.close();
    }
  }
}
