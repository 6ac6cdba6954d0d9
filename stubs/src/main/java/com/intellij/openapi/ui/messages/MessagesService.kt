// Stand-in for the IDE host: shows message dialogs; here it prints them and answers with the first option.
package com.intellij.openapi.ui.messages

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import javax.swing.Icon

open class MessagesService {
  companion object {
    fun getInstance(): MessagesService = ApplicationManager.getApplication().getService(MessagesService::class.java)
  }

  open fun showMessageDialog(project: Project?, message: String?, title: String?, options: Array<String>, icon: Icon?, doNotAskOption: Any?): Int {
    System.err.println("$title: $message")
    return 0
  }
}
