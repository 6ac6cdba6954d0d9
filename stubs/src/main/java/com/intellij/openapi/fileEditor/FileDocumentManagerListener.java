// Stand-in for the IDE host: told before all documents are saved.
package com.intellij.openapi.fileEditor;

import com.intellij.util.messages.Topic;

public interface FileDocumentManagerListener {
  Topic<FileDocumentManagerListener> TOPIC = new Topic<>(FileDocumentManagerListener.class);

  default void beforeAllDocumentsSaving() { }
}
