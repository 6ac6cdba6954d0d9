/*
 * Backend side of the lambda-test bridge: a request to sync protocol events is passed on to the
 * test host of every remote client session.
 */
package com.jetbrains.rdserver.lambdaTests

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.remoteDev.tests.LambdaTestBridge
import com.intellij.util.application
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class BackendLambdaTestBridge : LambdaTestBridge {
    override suspend fun syncProtocolEvents() {
        // Only sessions of kind REMOTE are visited, and the suspending loop lets each host's sync
        // suspend.
        ClientSessionsUtil.forEachSessionSuspending(application, ClientKind.REMOTE) { clientSession ->
            BackendLambdaTestHost.getInstance(clientSession).syncProtocolEvents()
        }
    }
}
