/*
 * A peer's user id and user name, as UserInfoConverter copies them.
 */
package com.jetbrains.codeWithMe.model

data class PeerInfo(val userId: String, val userName: String)
