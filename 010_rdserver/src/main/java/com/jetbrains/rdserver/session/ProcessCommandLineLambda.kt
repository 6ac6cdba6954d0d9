/*
 * Captures a pid so that a later suspend call fetches that process's command line through the
 * ProcessInfoUtil for the current OS.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil

private class ProcessCommandLineLambda(private val pid: Int) : suspend () -> String {
    override suspend operator fun invoke(): String = ProcessInfoUtil.getForCurrentOs().get(pid).commandLine
}
