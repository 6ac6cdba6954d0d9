/*
 * Starts the application by handing every argument except the first to the external command-line
 * processor.
 */
package com.jetbrains.rdserver.session

import com.intellij.ide.CommandLineProcessor
import com.intellij.openapi.application.ModernApplicationStarter

class RemoteAppStarter : ModernApplicationStarter() {
    override suspend fun start(args: List<String>) {
        CommandLineProcessor.processExternalCommandLine(args.drop(1), null)
    }
}
