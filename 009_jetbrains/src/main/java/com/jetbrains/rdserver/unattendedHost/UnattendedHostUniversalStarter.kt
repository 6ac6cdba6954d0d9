/*
 * Starts an unattended remote-dev host by handing IDE startup to another starter. premain and
 * start drop the first argument, strip remote-dev arguments, and pick a delegate by the first
 * remaining argument. start first runs host setup on defaultPort, then calls an overridable hook,
 * then runs the delegate: suspending if it is a modern starter, otherwise through main in a
 * context chosen by its modality. External command lines are cleaned the same way before the
 * command-line processor handles them.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.RemoteDefaults
import com.jetbrains.rdserver.ports.RemotePort
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This starter cleans the arguments received for both premain and start and delegates the whole
 * procedure to the true starter, i.e. [IdeStarter] or starter provided from CommandLineArgs.
 */
open class UnattendedHostUniversalStarter : ModernApplicationStarter() {

    /**
     * The first element is dropped before stripping, so an empty or one-element input gives an
     * empty list.
     */
    private fun getCleanedArguments(args: List<String>): List<String> = UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()

    private fun getDelegateStarter(args: List<String>): ApplicationStarter {
        // An empty list or an unregistered first argument falls through to a new IdeStarter.
        val arg1 = args.getOrNull(0)
        if (arg1 != null) {
            val justStarter = ApplicationStarter.findStarter(arg1)
            if (justStarter != null) {
                return justStarter
            }
        }
        return IdeStarter()
    }

    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        val arguments = getCleanedArguments(args)
        getDelegateStarter(arguments).premain(arguments)
    }

    open suspend fun beforeDelegatingInStart(args: List<String>) {
        // empty by default
    }

    override suspend fun start(args: List<String>) {
        // Host setup gets the arguments with remote-dev flags still present, unlike the delegate.
        UnattendedStarterUtil.start(defaultPort, args.drop(1))

        val arguments = getCleanedArguments(args)
        // Subclasses receive the cleaned arguments before the delegate is chosen.
        beforeDelegatingInStart(arguments)

        val delegateStarter = getDelegateStarter(arguments)
        if (delegateStarter is ModernApplicationStarter) {
            delegateStarter.start(arguments)
        } else {
            val modality = delegateStarter.requiredModality
            // 2: run on EDT in any modality, 3: run outside EDT, otherwise: run on EDT
            withContext(when (modality) {
              2 -> Dispatchers.EDT + ModalityState.any().asContextElement()
              3 -> EmptyCoroutineContext
              else -> Dispatchers.EDT
            }) {
              delegateStarter.main(arguments)
            }
        }
    }

    override val isHeadless = false
    /**
     * Open so subclasses can change the port that start passes to host setup.
     */
    open val defaultPort: RemotePort = RemoteDefaults.HOST_UNATTENDED

    override fun canProcessExternalCommandLine(): Boolean = true

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val cleanedArguments = getCleanedArguments(args)
        // Suspends until the processor's future completes and returns its result.
        return CommandLineProcessor.processExternalCommandLine(cleanedArguments, currentDirectory).future.await()
    }
}
