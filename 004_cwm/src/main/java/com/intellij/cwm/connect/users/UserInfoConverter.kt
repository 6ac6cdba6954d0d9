/*
 * Copies a peer's user id and user name into the connection UI's user record.
 */
package com.intellij.cwm.connect.users

import com.jetbrains.codeWithMe.model.PeerInfo

data class ConnectionUserInfo(val id: String, val name: String)

object UserInfoConverter {
  fun convert(peer: PeerInfo): ConnectionUserInfo = ConnectionUserInfo(peer.userId, peer.userName)
}
