package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import javax.swing.SwingUtilities

/** What the SSH request dialog edits. */
class AuthDialogState(val connectionParams: ConnectionParams, var accessType: ProvideAccessType) {
  class ConnectionParams(var forwardingType: ForwardingType, var keyPath: String, val autodetectedKeyPath: String?)

  /** Shows the detected key path while the key field is empty. */
  suspend fun observeKeyPath(keyField: Cell<TextFieldWithBrowseButton>) {
    /**
     * Without a detected path it returns at once.
     */
    val detected = connectionParams.autodetectedKeyPath ?: return
    /**
     * Returns without waiting; the emptiness check runs once, later, on the Swing event thread.
     */
    SwingUtilities.invokeLater {
      // Only the tooltip is set; the field's text stays empty.
      if (keyField.component.text.isEmpty()) keyField.component.textField.toolTipText = detected
    }
  }
}
