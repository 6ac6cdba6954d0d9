/*
 * Checks guest-connection glue without a running client: peer updates reaching the progress
 * dialog, the meeting URL read from the thin client config (null when unset), and the level and
 * code values of the URL provider.
 */
package com.intellij.cwm.connect

import com.intellij.cwm.connect.progress.ConnectionFlow
import com.intellij.cwm.connect.users.ConnectionUserInfo
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.jitsi.ThinClientJitsiUrlProvider
import com.jetbrains.codeWithMe.model.PeerInfo
import com.jetbrains.thinclient.config.ThinClientConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class GuestConnectionTest {
  @Test
  fun `peer changes reach the progress dialog as user infos`() {
    // Dispatchers.Unconfined starts any coroutine the dialog launches at once on the test thread.
    val dialog = CWMConnectionProgressDialog(CoroutineScope(Dispatchers.Unconfined))
    val listener = ConnectionFlow(dialog).listener
    listener.onPeersChanged(PeerInfo("1", "host"), PeerInfo("2", "guest"))
    assertEquals(ConnectionUserInfo("1", "host"), dialog.localUser)
    assertEquals(ConnectionUserInfo("2", "guest"), dialog.remoteUser)

    // A null local peer clears the dialog's local user instead of keeping the earlier one.
    listener.onPeersChanged(null, PeerInfo("3", "other"))
    assertNull(dialog.localUser)
    assertEquals(ConnectionUserInfo("3", "other"), dialog.remoteUser)
  }

  @Test
  fun `jitsi url comes unchanged from the thin client config`() {
    ThinClientConfig.install(ThinClientConfig("https://localhost/meet"))
    assertEquals("https://localhost/meet", ThinClientJitsiUrlProvider().getJitsiUrl())
    ThinClientConfig.install(ThinClientConfig(null))
    assertNull(ThinClientJitsiUrlProvider().getJitsiUrl())
  }

  @Test
  fun `jitsi level starts at 23 and only level 0 resolves to 14`() {
    assertEquals(23, ThinClientJitsiUrlProvider.getLevel())
    assertEquals(0, ThinClientJitsiUrlProvider.resolveCode())
    ThinClientJitsiUrlProvider.setLevel(0)
    try {
      assertEquals(14, ThinClientJitsiUrlProvider.resolveCode())
    } finally {
      ThinClientJitsiUrlProvider.setLevel(23)
    }
  }
}
