// Stand-in for the IDE host: a command-line application starter, registered in the descriptor as appStarter.
package com.intellij.openapi.application

import com.intellij.ide.CliResult
import com.intellij.idea.Main

interface ApplicationStarter {
  val isHeadless: Boolean
    get() = true

  /** 2: on the event thread in any modality, 3: off the event thread, otherwise: on the event thread. */
  val requiredModality: Int
    get() = 1

  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    CliResult(1, "'${args.firstOrNull()}' does not process command lines")

  companion object {
    fun findStarter(key: String): ApplicationStarter? {
      val name = Main.descriptor("appStarter").firstOrNull { it.getAttribute("id") == key }?.getAttribute("implementation") ?: return null
      val constructor = Class.forName(name).getDeclaredConstructor()
      constructor.isAccessible = true
      return constructor.newInstance() as ApplicationStarter
    }
  }
}
