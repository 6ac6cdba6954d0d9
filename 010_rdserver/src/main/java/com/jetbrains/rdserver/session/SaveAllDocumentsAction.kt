/*
 * Saves all modified documents through FileDocumentManager inside an EDT write action, suspending
 * until it finishes.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.application.edtWriteAction
import com.intellij.openapi.fileEditor.FileDocumentManager

class SaveAllDocumentsAction {
    suspend fun saveAllDocuments() {
        edtWriteAction {
            FileDocumentManager.getInstance().saveAllDocuments()
        }
    }
}
