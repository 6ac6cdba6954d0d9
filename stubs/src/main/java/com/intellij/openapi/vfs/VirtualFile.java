// Stand-in for the IDE host: a file of the virtual file system.
package com.intellij.openapi.vfs;

import java.io.IOException;

public abstract class VirtualFile {
  public abstract String getName();

  public abstract String getPath();

  public abstract boolean isDirectory();

  public abstract boolean isValid();

  public abstract void move(Object requestor, VirtualFile newParent) throws IOException;
}
