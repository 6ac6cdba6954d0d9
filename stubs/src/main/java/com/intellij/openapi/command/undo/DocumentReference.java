// Stand-in for the IDE host: a document an undoable action touches.
package com.intellij.openapi.command.undo;

import com.intellij.openapi.vfs.VirtualFile;

public interface DocumentReference {
  VirtualFile getFile();
}
