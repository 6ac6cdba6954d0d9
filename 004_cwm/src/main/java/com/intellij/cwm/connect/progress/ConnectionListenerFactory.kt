/*
 * Builds the listener that feeds a connection progress dialog, a new one per call.
 */
package com.intellij.cwm.connect.progress

import com.intellij.cwm.connection.ui.ConnectionListener
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.openapi.diagnostic.Logger

object ConnectionListenerFactory {
    val LOG: Logger = Logger.getInstance(ConnectionFlow::class.java)

    /**
     * Callers outside this module use this because the listener's constructor is internal.
     */
    fun newListener(connectionDialog: CWMConnectionProgressDialog): ConnectionListener {
        return ConnectionInfoListener(connectionDialog)
    }
}
