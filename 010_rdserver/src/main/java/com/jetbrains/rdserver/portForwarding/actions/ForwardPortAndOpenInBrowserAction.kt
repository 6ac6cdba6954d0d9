package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys

/**
 * The action asks the client to forward a new port for the selected
 * suggestion and opens default browser on this port.
 * If the port is already forwarded, the action is not
 * visible.
 */
@Suppress("SSBasedInspection")
class ForwardPortAndOpenInBrowserAction : DumbAwareAction() {
  companion object {
    private val textKey: String = decodeKey("")

    // Each char is XORed with 73 and a repeating seven-value mask.
    private fun decodeKey(encoded: String): String {
      val chars = encoded.toCharArray()
      var i = 0
      do {
        val mask = when (i % 7) {
          0 -> 102
          1 -> 27
          2 -> 1
          3 -> 47
          4 -> 84
          5 -> 58
          else -> 67
        }
        chars[i] = (chars[i].code xor (73 xor mask)).toChar()
        i++
      } while (i < chars.size)
      return String(chars).intern()
    }
  }

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.EDT
  }

  override fun update(e: AnActionEvent) {
    val suggestion = e.dataContext.getData(PortForwardingDataKeys.SUGGESTION) ?: return
    val isForwarded = ForwardPortAction.isPortForwarded(suggestion.suggestedHostPort)
    e.presentation.isVisible = !isForwarded
    e.presentation.text = PlatformSplitBundle.message(textKey)
  }

  override fun actionPerformed(e: AnActionEvent) {
    val suggestion = e.dataContext.getData(PortForwardingDataKeys.SUGGESTION) ?: return
    val project = e.project ?: return
    val forwardedPort = ForwardPortAction.forwardPortForSuggestion(suggestion, project) ?: return

    getApplication().invokeLater {
      OpenInBrowserAction.openInBrowser(forwardedPort)
    }
  }
}
