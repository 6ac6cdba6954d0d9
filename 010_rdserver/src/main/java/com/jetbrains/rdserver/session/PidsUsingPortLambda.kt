/*
 * Captures a port so that a later suspend call returns the process IDs that LsofInfoUtil reports
 * as using it.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rdserver.portForwarding.utils.LsofInfoUtil

private class PidsUsingPortLambda(private val port: Int) : suspend () -> List<Int> {
    override suspend operator fun invoke(): List<Int> = LsofInfoUtil.getPidsUsingPort(port)
}
