/*
 * Binds Swing components to locally controlled backend models for Lux. accept decides which
 * components qualify: consoles, editors, JCEF panels and components the transfer manager marks as
 * suitable. bind then converts the accepted component into a model and suppresses its painting,
 * both tied to the binding lifetime. It also picks the host component for the binding. Log
 * messages come from a string pool built when the file loads and decoded on first use by
 * decodeString.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import java.awt.Component
import java.awt.Dialog
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

@Suppress("UnstableApiUsage")
class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  companion object {
    private val logger = logger<LuxBackendLocalBeControlBinder>()
  }

  /**
   * Checks run in order and the first match wins. Every accepting branch returns
   * ACCEPT_SKIP_SUBTREE, and every other component gets DO_NOT_ACCEPT.
   */
  override fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior {
    return when {
      RemoteTransferUIManager.isWellBeControlizable(component) -> AcceptBehavior.ACCEPT_SKIP_SUBTREE
      component is ConsoleViewImpl && component.shouldAcceptComponent() -> AcceptBehavior.ACCEPT_SKIP_SUBTREE
      component is EditorComponentImpl && component.shouldAcceptEditor(adapter) -> AcceptBehavior.ACCEPT_SKIP_SUBTREE
      component is JBCefBrowser.MyPanel -> AcceptBehavior.ACCEPT_SKIP_SUBTREE
      else -> AcceptBehavior.DO_NOT_ACCEPT
    }
  }

  /**
   * With no session on the adapter there is nothing to convert against, so the method logs an
   * error and returns null instead of a binding.
   */
  override fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.BindingInfo? {
    val session = adapter.session ?: run {
      logger.error(decodeString(-7864200 - 12781, 7864200 + 30162, 108246068654398L.toInt()) + adapter)
      return null
    }

    // The conversion and the painting suppression share the binding lifetime, so both are undone
    // together when it ends.
    val luxComponent = toBeModel(component, TrackOptions(
      session,
      context = BeConversionContext.LUX
    ), lifetime)

    // Only editors and consoles have their painting turned off. JCEF panels keep painting, and any
    // other component is painted as is, with a warning unless the transfer manager reports it
    // paints quickly.
    suppressPainting(component, lifetime)

    return LuxBackendLocalBinder.BindingInfo(
      binding = LxLocalBeControl(luxComponent),
      hostComponent = getHostComponent(component)
    )
  }

  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    when (component) {
      is EditorComponentImpl -> component.editor.suppressEditorPainting(lifetime)

      is LanguageConsoleImpl -> {
        (component.editor as EditorImpl).suppressEditorPainting(lifetime)
        (component.consoleEditor as EditorImpl).suppressEditorPainting(lifetime)
      }

      is ConsoleViewImpl -> (component.editor as EditorImpl).suppressEditorPainting(lifetime)

      // JCEF panels keep painting
      is JBCefBrowser.MyPanel -> return

      else -> {
        if (!RemoteTransferUIManager.isPaintedQuickly(component)) {
          logger.warn(decodeString(1605476430 + 15666, 1605476430 + 23391, 108519333192249L.toInt()) + component)
        }
      }
    }
  }

  /**
   * bracketIfAlive runs the first block now and the second when the lifetime ends, so painting is
   * re-enabled exactly when the binding goes away. Neither block runs if the lifetime has already
   * ended.
   */
  private fun EditorImpl.suppressEditorPainting(lifetime: Lifetime) {
    lifetime.bracketIfAlive({
      suppressPainting(true)
    }, {
      suppressPainting(false)
    })
  }
  /**
   * An editor is hosted by its scroll pane rather than by the inner editor component. Every other
   * component hosts itself.
   */
  private fun getHostComponent(component: JComponent) = when (component) {
    is EditorComponentImpl -> component.editor.scrollPane
    else -> component
  }
  /**
   * Rejection checks run in order: forbidden editors, diff editors, settings host windows, then
   * windows that are modal or owned by a modal window. An editor that passes them all is still
   * rejected if any parent of its component is a JScrollPane.
   */
  private fun EditorComponentImpl.shouldAcceptEditor(adapter: LuxComponentAdapter): Boolean {
    val editor = editor

    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) {
      return false
    }
    if (editor.editorKind == EditorKind.DIFF) {
      return false
    }

    // Disable local control for windows with `SETTINGS_HOST_WINDOW_KEY`
    if ((adapter.window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) return false
    if (isWindowOrItsAncestorModal(adapter.window)) return false

    return !editor.component.isInsideScrollPane()
  }

  private fun JComponent.shouldAcceptComponent(): Boolean {
    return !RemoteTransferUIManager.isBeControlizationForbiddenInLux(this)
  }

  /**
   * Walks the parent chain upward via TreeTraverse and stops at the first JScrollPane found.
   */
  private fun Component.isInsideScrollPane() = TreeTraverse.pathToRoot(this) { it.parent }.firstOrNull { it is JScrollPane } != null

  /**
   * Follows the owner chain upward. For example, a non-modal window owned by a modal dialog
   * returns true, while a chain that reaches a null owner returns false.
   */
  private fun isWindowOrItsAncestorModal(window: Window?): Boolean {
    return when {
      window is Dialog && window.isModal -> true
      window == null -> false
      else -> isWindowOrItsAncestorModal(window.owner)
    }

  }

}

/**
 * Holds 256 entries, so indexing with a value masked by 0xFF always stays in range.
 */
private val decodeTable: IntArray = intArrayOf(
  131,
  109,
  94,
  121,
  192,
  181,
  86,
  124,
  1,
  133,
  69,
  10,
  139,
  185,
  246,
  101,
  167,
  186,
  90,
  180,
  198,
  3,
  25,
  164,
  97,
  132,
  11,
  111,
  122,
  118,
  155,
  102,
  44,
  241,
  50,
  36,
  190,
  61,
  73,
  22,
  76,
  95,
  88,
  196,
  89,
  235,
  70,
  236,

  23,
  248,
  150,
  6,
  162,
  170,
  187,
  176,
  125,
  35,
  93,
  245,
  4,
  175,
  205,
  26,
  204,
  46,
  60,
  226,
  7,
  92,
  233,
  144,
  79,
  224,
  48,
  161,
  126,
  53,
  49,
  207,
  67,
  193,
  130,
  227,
  140,
  191,
  165,
  108,
  242,
  178,
  216,
  177,
  194,
  254,
  106,
  173,
  28,
  152,
  96,
  136,
  214,
  142,
  243,
  251,
  57,
  240,
  206,
  229,
  71,
  212,
  232,
  31,
  68,
  211,
  74,
  151,
  201,
  168,
  148,
  228,
  146,
  188,
  12,
  64,
  129,
  84,
  208,
  197,
  209,
  104,
  43,
  65,
  21,
  54,
  16,
  87,
  141,
  166,
  223,
  45,
  210,
  41,
  0,
  38,
  100,
  24,
  14,
  231,
  47,
  199,
  113,
  230,
  8,
  219,
  2,
  59,
  252,
  30,
  39,
  58,
  156,
  153,
  163,
  119,
  77,
  154,
  128,
  244,
  52,
  189,
  249,
  221,
  253,
  81,
  123,
  107,

  169,
  55,
  135,
  105,
  215,
  145,
  158,
  250,
  217,
  91,
  237,
  238,
  56,
  114,
  200,
  103,
  255,
  17,
  179,
  98,
  112,
  18,
  222,
  172,
  115,
  117,
  159,
  147,
  149,
  34,
  183,
  42,
  213,
  218,
  29,
  27,
  225,
  203,
  116,
  75,
  157,
  138,
  137,
  13,
  85,
  32,
  9,
  19,
  51,
  127,
  247,
  202,
  15,
  184,
  99,
  82,
  171,
  220,
  66,
  63,
  72,
  20,
  37,
  239,
  80,
  40,
  110,
  5,
  234,
  78,
  83,
  62,
  134,
  33,
  160,
  143,
  195,
  182,
  174,
  120,
)
private val decryptionKeys = intArrayOf(
  0x46,
  0x6D,
  0x7D,
  0x7D,
  0x37,
  0x46,
  0x6B,
)
/**
 * File-level properties initialize top to bottom, so decodeTable and decryptionKeys already exist
 * when decryptStringPool runs here.
 */
private val encryptedStrings: Array<String?> = decryptStringPool()
/**
 * Holds decoded results per pool index, so each string is decoded at most once.
 */
private val decodedStrings: Array<String?> = arrayOfNulls<String?>(15)

// Splits each packed literal into chunks (the char before a chunk gives its length) and unmasks every chunk
private fun decryptStringPool(): Array<String?> {
  val pool = arrayOfNulls<String?>(15)
  var count = 0
  for ((source, mask, firstLength) in listOf(Triple("", 69, 14), Triple("", 72, 2))) {
    var length = firstLength
    var start = 0
    while (true) {
      val cs = source.substring(start, start + length).toCharArray()
      for (j in cs.indices) {
        // The key index cycles j % 7 over the seven decryptionKeys, and each key is combined with
        // the literal's own mask.
        cs[j] = (cs[j].code xor (mask xor decryptionKeys[j % 7])).toChar()
      }
      pool[count++] = cs.concatToString().intern()
      val next = start + length
      if (next >= source.length) break
      length = source[next].code
      start = next + 1
    }
  }
  return pool
}

private fun decodeString(i: Int, i1: Int, i2: Int): String {
  // The low 16 bits of the mixed arguments select the pool slot, which is also the cache slot.
  val i3 = (i xor i2 xor 0xFFFFBFB2.toInt()).and(0xFFFF)
  if (decodedStrings[i3] == null) {
    val cs: CharArray = encryptedStrings[i3]!!.toCharArray()
    val i5 = decodeTable[cs[0].code and 0xFF]
    // Seeds come from the low and high bytes of i1 xor i2, each minus a table value and wrapped
    // into 0..255. For example, a byte of 10 minus a table value of 20 gives -10, then 246.
    var i7 = ((i1 xor i2) and 0XFF) - i5
    if (i7 < 0) {
      i7 += 256
    }
    var i8 = ((i1 xor i2).and(0XFFFF).ushr(8)) - i5
    if (i8 < 0) {
      i8 += 256
    }
    var i9 = 0
    while (i9 < cs.size) {
      // Even positions use seed i7 and odd positions use i8. After each char, the seed is rotated
      // right by 3 within 8 bits and xored with the decoded char. For example, a seed of 1 becomes
      // 32 before that xor.
      if (i9 % 2 == 0) {
        cs[i9] = (cs[i9].code xor i7).toChar()
        i7 = ((i7.ushr(3) or (i7 shl 5)) xor cs[i9].code).and(0XFF)
      } else {
        cs[i9] = (cs[i9].code xor i8).toChar()
        i8 = ((i8.ushr(3) or (i8 shl 5)) xor cs[i9].code).and(0XFF)
      }
      i9++
    }
    decodedStrings[i3] = cs.concatToString().intern()
  }

  return decodedStrings[i3]!!
}
