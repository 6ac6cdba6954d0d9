// Stand-in for the IDE host: file helpers.
package com.intellij.openapi.util.io;

import java.io.File;

public final class FileUtil {
  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) for (File child : children) delete(child);
    return file.delete() || !file.exists();
  }
}
