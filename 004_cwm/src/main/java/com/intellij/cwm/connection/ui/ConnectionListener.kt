/*
 * Callbacks for a connection attempt: the connect response, and changes of the local and remote
 * peers, either of which may be null.
 */
package com.intellij.cwm.connection.ui

import com.jetbrains.codeWithMe.model.ConnectResponse
import com.jetbrains.codeWithMe.model.PeerInfo

interface ConnectionListener {
  fun onResponse(response: ConnectResponse)

  fun onPeersChanged(local: PeerInfo?, remote: PeerInfo?)
}
