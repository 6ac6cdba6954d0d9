/*
 * Passes peer changes from a connection to a progress dialog, turning each present peer into user
 * info on the dialog's coroutine scope. Connect responses are ignored.
 */
package com.intellij.cwm.connect.progress

import com.intellij.cwm.connection.ui.ConnectionListener
import com.intellij.cwm.connect.users.UserInfoConverter
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.codeWithMe.model.ConnectResponse
import com.jetbrains.codeWithMe.model.PeerInfo
import kotlinx.coroutines.launch

class ConnectionInfoListener internal constructor(private val dialog: CWMConnectionProgressDialog) : ConnectionListener {

    /**
     * Responses are dropped, so this listener only reacts to peer changes.
     */
    override fun onResponse(response: ConnectResponse) = Unit

    override fun onPeersChanged(local: PeerInfo?, remote: PeerInfo?) {
        // Work runs in the dialog's scope under any modality, so it is not held back while a modal
        // dialog is shown.
        dialog.cs.launch(ModalityState.any().asContextElement()) {
            // A null peer stays null and reaches the dialog as null.
            val localUserInfo = local?.let { UserInfoConverter.convert(it) }
            val remoteUserInfo = remote?.let { UserInfoConverter.convert(it) }
            dialog.consumeUserInfos(localUserInfo, remoteUserInfo)
        }
    }
}
