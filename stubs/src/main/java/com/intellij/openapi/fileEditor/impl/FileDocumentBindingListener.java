// Stand-in for the IDE host: told when a document gets bound to another file.
package com.intellij.openapi.fileEditor.impl;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;

public interface FileDocumentBindingListener {
  void fileDocumentBindingChanged(Document document, VirtualFile oldFile, VirtualFile file);
}
