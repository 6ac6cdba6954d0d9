/*
 * A starter that needs a UI passes the second command-line argument to
 * ProcessExternalCommandLineAction. When started directly, it prints any resulting message to
 * stderr.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.ModernApplicationStarter

/** Shows the settings, plug-ins or another dialog that the argument after the command names. */
internal class ShowDialogStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean
    get() = false

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun start(args: List<String>) {
    processExternalCommandLine(args, null).message()?.let { System.err.println(it) }
  }

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    ProcessExternalCommandLineAction(args.getOrNull(1), this).execute()

  fun invokeAction(actionId: String) {
    val actionManager = ActionManager.getInstance()
    // An unknown id throws. Otherwise the action runs at once with no input event, component or
    // place.
    actionManager.tryToExecute(actionManager.getAction(actionId) ?: error("No action '$actionId'"), null, null, null, true)
  }
}
