// Stand-in for the IDE host: the project opened by a processed command line and its pending result.
package com.intellij.ide

import com.intellij.openapi.project.Project
import kotlinx.coroutines.Deferred

class CommandLineProcessorResult(val project: Project?, val future: Deferred<CliResult>)
