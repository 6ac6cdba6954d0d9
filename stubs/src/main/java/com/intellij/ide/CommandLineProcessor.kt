// Stand-in for the IDE host: processes a command line handed to the running application; the first
// argument names the application starter that processes it.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationStarter
import kotlinx.coroutines.CompletableDeferred

object CommandLineProcessor {
  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    val result = if (starter != null && starter.canProcessExternalCommandLine()) starter.processExternalCommandLine(args, currentDirectory)
                 else CliResult(1, "No application starter processes '${args.firstOrNull()}'")
    return CommandLineProcessorResult(null, CompletableDeferred(result))
  }
}
