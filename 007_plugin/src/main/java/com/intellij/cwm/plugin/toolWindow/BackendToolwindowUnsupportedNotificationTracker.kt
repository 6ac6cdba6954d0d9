/*
 * Shows a warning banner on tool windows whose backend mode is unsupported while the project has
 * followers, and removes it when none are left. A message-bus listener checks each window as it is
 * shown. A followers subscription sweeps all registered windows when the follower set turns
 * non-empty or empty. A session subscription clears the closed-banner flag. The banner sits in the
 * decorator's header slot, and a client property keyed by KEY marks decorators where the user
 * closed it.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  companion object {
    // Per-position mask applied to the packed string table
    private val STRING_MASK = intArrayOf(85, 81, 6, 88, 30, 114, 79)

    // Substitution table selecting the initial key from the first character of an encoded string
    private val KEY_SUBSTITUTION = intArrayOf(
      74, 196, 89, 145, 155, 135, 98, 203, 67, 195,
      129, 131, 149, 143, 240, 239, 117, 109, 69, 71,
      10, 82, 7, 123, 60, 232, 41, 49, 173, 90,
      34, 54, 182, 77, 139, 56, 70, 216, 16, 78,
      247, 36, 162, 5, 229, 217, 165, 47, 121, 213,
      52, 167, 190, 198, 197, 133, 210, 51, 150, 181,
      228, 174, 233, 48, 115, 14, 138, 236, 101, 6,
      130, 127, 76, 126, 112, 237, 214, 186, 68, 226,
      154, 45, 128, 12, 2, 188, 21, 187, 122, 185,
      252, 180, 18, 201, 107, 209, 184, 120, 177, 161,
      169, 234, 141, 100, 225, 211, 151, 86, 231, 57,
      4, 114, 222, 244, 27, 193, 245, 96, 192, 199,
      156, 111, 224, 22, 25, 91, 212, 119, 118, 84,
      46, 227, 9, 243, 242, 106, 235, 148, 108, 194,
      63, 11, 221, 88, 97, 157, 105, 202, 31, 43,
      58, 153, 179, 80, 83, 72, 66, 170, 35, 19,
      92, 215, 183, 20, 110, 223, 134, 50, 171, 23,
      142, 42, 238, 33, 158, 230, 17, 246, 178, 24,
      163, 206, 189, 61, 28, 218, 137, 0, 39, 65,
      95, 175, 44, 140, 144, 147, 207, 176, 64, 159,
      113, 205, 172, 99, 146, 124, 3, 75, 15, 79,
      152, 220, 32, 208, 116, 38, 125, 59, 249, 53,
      37, 8, 219, 1, 104, 93, 55, 85, 160, 29,
      73, 166, 255, 164, 81, 62, 103, 136, 250, 168,
      102, 87, 26, 204, 251, 40, 254, 94, 253, 248,
      13, 30, 132, 191, 241, 200
    )

    /**
     * Built first, because KEY's initializer calls decodeString, which reads this table.
     */
    private val encodedStrings: Array<String?> = decodeStringTable()
    /**
     * Per-index cache, so each entry is decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(8)

    /**
     * Boolean flag kept on a tool window decorator; true means the user closed the banner there.
     */
    val KEY: Key<Boolean> = Key.create<Boolean>(decodeString(2001667069, -2001684029, 2001679548))

    // Unpacks the length-prefixed string table, unmasking each entry
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(8)
      var count = 0
      for ((blob, firstLength, salt) in listOf(Triple("", 7, 43), Triple("", 30, 42))) {
        var offset = 0
        var length = firstLength
        while (true) {
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (salt xor STRING_MASK[j % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          length = blob[offset].code
          offset++
        }
      }
      return table
    }

    // Decodes an entry of the string table with a rolling key and caches the result
    private fun decodeString(id: Int, key: Int, seed: Int): String {
      // Only the low 16 bits of the mixed arguments are kept; the result must fall in 0..7 or the
      // array access throws.
      val index = (id xor seed xor 0x3747) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The starting shift comes from the low byte of the first encoded character, looked up in
      // the substitution table.
      val shift = KEY_SUBSTITUTION[chars[0].code and 0xff]
      val mixed = key xor seed
      // Two starting keys come from the low byte and the next byte of key xor seed, each reduced
      // by shift and wrapped into 0..255; for example, a byte of 10 with a shift of 30 gives -20,
      // which becomes 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Rotates the 8-bit key right by three and mixes in the character just decoded, so each
          // key depends on earlier characters of the same parity; for example, 9 rotates to 33
          // before the xor.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }
  }

  init {
    val connection = project.messageBus.connect()
    // Init throws if the project has no session for the local client.
    val session = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        // Without followers, a newly shown window gets no banner.
        if (!hasFollowers()) return

        val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, session)
        if (mode.isUnsupported) {
          addNotification(toolWindow)
        }
      }
    })

    // Records whether the last sweep added banners, so a repeated follower event on the same side
    // of empty does nothing.
    var isShown = false
    // Runs on each follower change for the project's lifetime: empty to non-empty adds banners to
    // unsupported windows, and the reverse removes them.
    UserManager.getInstance(project).followers.advise(project.lifetime) {
      if (hasFollowers()) {
        if (isShown) return@advise
        isShown = true
        val toolWindowManager = ToolWindowManager.getInstance(project)
        for (id in toolWindowManager.toolWindowIds) {
          val window = toolWindowManager.getToolWindow(id) ?: continue
          val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(id, session)
          if (mode.isUnsupported) {
            addNotification(window)
          }
        }
      }
      else {
        if (!isShown) return@advise
        isShown = false
        val toolWindowManager = ToolWindowManager.getInstance(project)
        for (id in toolWindowManager.toolWindowIds) {
          val window = toolWindowManager.getToolWindow(id) ?: continue
          removeNotification(window)
        }
      }
    }

    // When sessions turn off, the closed flags are cleared so banners can appear again later;
    // banners already shown stay in place.
    UserManager.getInstance(project).sessionEnabled.whenFalse(project.lifetime) {
      val toolWindowManager = ToolWindowManager.getInstance(project)
      for (id in toolWindowManager.toolWindowIds) {
        val window = toolWindowManager.getToolWindow(id)
        if (window?.contentManagerIfCreated == null) continue
        val decorator = (window as? ToolWindowEx)?.decorator
        val impl = decorator as? InternalDecoratorImpl ?: continue
        ClientProperty.remove(impl, KEY)
      }
    }
  }

  private fun hasFollowers(): Boolean {
    return !UserManager.getInstance(project).followers.isEmpty()
  }

  private fun addNotification(window: ToolWindow) {
    // Windows whose content was never created are skipped; toolWindowShown handles them once they
    // open.
    if (window.contentManagerIfCreated == null) return
    val decorator = (window as? ToolWindowEx)?.decorator
    val impl = decorator as? InternalDecoratorImpl ?: return
    // A banner the user closed stays closed on this decorator until the flag is cleared.
    if (ClientProperty.get(impl, KEY) == true) return
    // Never replaces a header that is already set, whether it is this banner or something else.
    if (impl.headerComponent == null) {
      impl.headerComponent = MyNotification().apply {
        text = CodeWithMeBackendBundle.message(decodeString(884548625, -884560725, 884544340))
        toolTipText = CodeWithMeBackendBundle.message(decodeString(884548624, -884540248, 884544340))
        setCloseAction {
          // Acts only if the header is still a banner, so a header set since then is kept.
          if (impl.headerComponent !is MyNotification) return@setCloseAction
          ClientProperty.put(impl, KEY, true)
          impl.headerComponent = null
        }
      }
    }
  }

  private fun removeNotification(window: ToolWindow) {
    if (window.contentManagerIfCreated == null) return
    val decorator = (window as? ToolWindowEx)?.decorator
    val impl = decorator as? InternalDecoratorImpl ?: return
    // Removes only banner headers and leaves any other header; the closed flag is kept.
    if (impl.headerComponent !is MyNotification) return

    impl.headerComponent = null
  }

  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())
}
