package com.intellij.cwm.frontend.ui

import com.intellij.cwm.connect.users.ConnectionUserInfo
import kotlinx.coroutines.CoroutineScope

// Progress of a guest's connection; shows who is on either side once the peers are known.
class CWMConnectionProgressDialog(val cs: CoroutineScope) {
  /**
   * Volatile so readers on other threads see the latest users. Both stay null until
   * consumeUserInfos runs.
   */
  @Volatile var localUser: ConnectionUserInfo? = null
    private set
  @Volatile var remoteUser: ConnectionUserInfo? = null
    private set

  fun consumeUserInfos(local: ConnectionUserInfo?, remote: ConnectionUserInfo?) {
    localUser = local
    remoteUser = remote
  }
}
