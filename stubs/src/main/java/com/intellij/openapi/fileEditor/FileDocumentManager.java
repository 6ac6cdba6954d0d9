// Stand-in for the IDE host: the documents of files. The stand-in host opens no file as a document, so a save of
// all documents only tells the application's FileDocumentManagerListeners, and no document has a file.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;

public class FileDocumentManager {
  public static FileDocumentManager getInstance() {
    return ApplicationManager.getApplication().getService(FileDocumentManager.class);
  }

  public void saveAllDocuments() {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(FileDocumentManagerListener.TOPIC).beforeAllDocumentsSaving();
  }

  public VirtualFile getFile(Document document) {
    return null;
  }
}
