// Stand-in for the IDE host: told before all documents are saved.
package com.intellij.openapi.fileEditor;

public interface FileDocumentManagerListener {
  default void beforeAllDocumentsSaving() { }
}
