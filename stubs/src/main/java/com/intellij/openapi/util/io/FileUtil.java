// Stand-in for the IDE host: file helpers.
package com.intellij.openapi.util.io;

import java.io.File;

public final class FileUtil {
  public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws java.io.IOException {
    File file = File.createTempFile(prefix, suffix);
    if (deleteOnExit) file.deleteOnExit();
    return file;
  }

  /** The name with the characters that are not safe in file names replaced by '_'. */
  public static String sanitizeFileName(String name) {
    return name.replaceAll("[^\\w.\\- ]", "_");
  }

  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) for (File child : children) delete(child);
    return file.delete() || !file.exists();
  }
}
