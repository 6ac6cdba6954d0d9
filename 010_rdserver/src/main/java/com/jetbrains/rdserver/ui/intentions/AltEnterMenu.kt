/*
 * Builds the client-side popup model for one editor's intention list in a client project session,
 * and answers the client's execute, preview and submenu requests against that model. createModel
 * turns the cached intentions into numbered items and records each number in itemsById and
 * actionsById. It then points the model's execute, preview and expand signals back at this
 * instance. Later requests resolve the client's number through those maps, so an item must be
 * converted before it can be run or previewed. Item numbers come from one counter shared by every
 * instance, and a shared static flag turns icons, preview and the submenu marker on or off.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.stringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.Icon

class AltEnterMenu(private val session: ClientProjectSession, private val editor: Editor) {

  /**
   * Only top-level entries from CachedIntentions go in here, so only they can be expanded or give
   * a fix offset; submenu children are registered in actionsById alone.
   */
  private val itemsById = mutableMapOf<Int, IntentionActionWithTextCaching>()
  private val actionsById = mutableMapOf<Int, IntentionAction>()

  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
    // The model starts empty. isPrepared is set only after the items and all handlers are
    // attached, so the client never sees a half-built model.
    val model = RdPopupMenuModel(emptyList(), RdDefaultPopupWindowContext(), null, true, true)
    model.items.set(RdPopupMenuModelItems(convertItems(cachedIntentions, session), 0, 0))
    model.executeItem.setSuspendPreserveClientId { l, id -> executeItem(l, id) }
    model.previewItem.setSuspendPreserveClientId{ l, id -> previewItem(l, id)}
    model.expandSubmenu.viewNotNull(lifetime) { _, expandedItem ->
      val item = itemsById[expandedItem.expandedItem] ?: run {
        LOG.debug(decodeString(-1969046502, -1969055654, 137672850738688L.toInt()) + expandedItem.expandedItem)
        return@viewNotNull
      }
      LOG.debug(decodeString(-1969046524, -1969049387, 137672850738688L.toInt()) + expandedItem.expandedItem)
      val itemSubmenu = RdPopupSubmenuModel(null, true, true)
      // Option actions are converted again with fresh ids. Only an execute handler is attached, so
      // submenu items cannot be previewed through this submenu.
      itemSubmenu.items.set(RdPopupMenuModelItems(convertItems(item.optionActions, session), 0, 0))
      itemSubmenu.executeItem.setSuspendPreserveClientId { l, id -> executeItem(l, id) }
      itemSubmenu.isPrepared.set(true)
      expandedItem.submenu.set(itemSubmenu)
    }
    model.isPrepared.set(true)
    return model
  }

  private suspend fun executeItem(lifetime: Lifetime, id: Int): Boolean {
    // An unknown id and every disposed or dead-lifetime case return true. Only an action that
    // cannot run in dumb mode, or a missing PSI file, returns false to the client.
    val action = actionsById[id] ?: return true
    // Hints are hidden before the liveness checks, so they disappear even when the request is then
    // dropped.
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive) return true
    if (session.project.isDisposed) return true
    if (editor.isDisposed) return true

    val dumbService = DumbService.getInstance(session.project)
    if (!dumbService.isUsableInCurrentContext(action)) return false

    // Documents are committed first, so the PSI file matches the editor text the client sees.
    val psiFile = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) { PsiUtilBase.getPsiFileInEditor(editor, session.project) } ?: return false

    // The invocation runs under a UI-interaction marker made from the action. It also runs in a
    // non-cancelable section, so once chosen it is not interrupted partway.
    return BackendFeelLuckyUiHelper.getInstance(session.appSession).executeWithUiInteractionMarker(IntentionActionFeelLuckyUiMarker.createToken(action)) {
      Cancellation.withNonCancelableSection().use {
        ShowIntentionActionsHandler.chooseActionAndInvoke(psiFile, editor, action, action.text)
      }
    }
  }

  private suspend fun previewItem(lifetime: Lifetime, id : Int): RdIntentionPreviewInfo? {
    // While the shared flag is cleared, every preview request yields null, before any lookup
    // happens.
    if (isFlagClear()) return null
    val action = actionsById[id] ?: return null
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive) return null
    if (session.project.isDisposed) return null
    if (editor.isDisposed) return null

    val dumbService = DumbService.getInstance(session.project)
    if (!dumbService.isUsableInCurrentContext(action)) return null

    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      // The flag is read again inside the read action because another thread may have cleared it
      // since the first check.
      if(!stateFlag) return@constrainedReadAction null
      val psiFile = PsiUtilBase.getPsiFileInEditor(editor, session.project) ?: return@constrainedReadAction null
      // Child actions are missing from itemsById, so their preview uses offset -1.
      val offset = itemsById[id]?.fixOffset ?: -1
      val result = IntentionPreviewComputable(session.project, action, psiFile, editor, offset).call()
      val rdResult = result.toRd()
      // A result that has no client form is sent as null and is only logged when trace logging is
      // on.
      if (rdResult == null && LOG.isTraceEnabled) {
        LOG.trace(decodeString(-316989074, -316979143, 91946976842614L.toInt()) + result::class.java.simpleName +
                  decodeString(-316989073, 316977057, 91946976842614L.toInt()) + result)
      }
      rdResult
    }
  }

  /**
   * Unsupported actions are dropped before conversion, so they never get an id. Each remaining
   * entry gets its icon and kind from the same CachedIntentions.
   */
  private fun convertItems(cachedIntentions: CachedIntentions, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return cachedIntentions.allActions
      .filter { it.action.isSupported(session) }
      .map { item ->
        convertItem(item, cachedIntentions.getIcon(item), getKind(cachedIntentions, item), session)
      }
  }

  /**
   * The first matching group wins: an entry listed both as an error fix and as an intention is
   * reported as ErrorFix.
   */
  private fun getKind(cachedIntentions: CachedIntentions, action: IntentionActionWithTextCaching) = when {
    cachedIntentions.errorFixes.contains(action) -> RdPopupMenuItemKind.ErrorFix
    cachedIntentions.inspectionFixes.contains(action) -> RdPopupMenuItemKind.InspectionFix
    cachedIntentions.intentions.contains(action) -> RdPopupMenuItemKind.Intention
    cachedIntentions.gutters.contains(action) -> RdPopupMenuItemKind.Gutter
    cachedIntentions.notifications.contains(action) -> RdPopupMenuItemKind.Notification
    else -> RdPopupMenuItemKind.Other
  }

  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    // Delegates are unwrapped so the wrapped action's priority is used. An action that is not a
    // PriorityAction gets no priority (null).
    val unwrapped = IntentionActionDelegate.unwrap(intention)
    val priority = (unwrapped as? PriorityAction)?.priority ?: return null
    return when (priority) {
      PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
      PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
      PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
      PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
      PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
    }
  }

  private fun convertItem(item: IntentionActionWithTextCaching, icon: Icon?, kind : RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    // Each call takes a new id and stores both the entry and its action under it, which is what
    // executeItem, previewItem and expansion later look up.
    val itemId = idCounter.incrementAndGet()
    itemsById[itemId] = item
    actionsById[itemId] = item.action
    return item.run { doConvertItem(item.action, itemId, icon, optionActions, kind, session) }
  }

  private fun tryGetActionId(intention: IntentionAction): String? {
    // Only actions that are also AnAction can carry a registered action id; the rest send null.
    return (intention as? AnAction)?.let { ActionManager.getInstance().getId(it) }
  }

  private fun IntentionAction.isSupported(projectSession: ClientProjectSession): Boolean {
    // A controller session sees every action; other sessions lose only RunInspectionIntention.
    if (projectSession.isController) {
      return true
    }
    // Non-controller sessions do not get RunInspectionIntention
    return this !is RunInspectionIntention
  }

  private fun convertItems(intentions: List<IntentionAction>, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    // Used for option actions. Each child is converted with an empty child list, so nesting stops
    // at one level.
    return intentions.filter { it.isSupported(session) }.map {
      convertItem(it, emptyList(), session)
    }
  }

  private fun convertItem(intention: IntentionAction, children: List<IntentionAction>, session: ClientProjectSession): RdPopupMenuModelItem {
    // The icon comes from Iconable with flags 0, or is null. The kind is always Other, and the id
    // goes into actionsById only.
    val icon = (intention as? Iconable)?.getIcon(0)
    val itemId = idCounter.incrementAndGet()
    actionsById[itemId] = intention
    return doConvertItem(intention, itemId, icon, children, RdPopupMenuItemKind.Other, session)
  }

  private fun doConvertItem(intention: IntentionAction, itemId : Int, icon: Icon?, children: List<IntentionAction>, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    // Icons are dropped while the flag is cleared, and only the first shortcut presentation is
    // sent. The children flag is inverted when the flag is cleared: an item with no children
    // reports true. Children get ids here, and they get new ones again when the submenu is built
    // on expansion.
    return RdPopupMenuModelItem(itemId,
                                icon?.takeIf { !isFlagClear() }?.toModel(),
                                null,
                                intention.text.toRichAttributedText(),
                                IntentionActionWithTextCaching.getShortcutSet(intention)?.stringPresentation?.firstOrNull()?.toRichAttributedText(),
                                tryGetActionId(intention),
                                null,
                                null,
                                false,
                                true,
                                if (isFlagClear()) children.isEmpty() else children.isNotEmpty(),
                                false,
                                convertItems(children, session),
                                kind, getPriority(intention), if (intention is CustomizableIntentionAction) RdCustomizableIntentionActionProperties(
        intention.isShowIcon(), intention.isSelectable(), intention.isShowSubmenu(), intention.tooltipText) else null)
  }

  companion object {
    private val LOG = logger<AltEnterMenu>()
    /**
     * Lives in the companion, so ids stay unique across all menus. The first id handed out is 1.
     */
    private val idCounter = AtomicInteger()
    /**
     * Shared by every instance and by the static accessors. Class initialization sets it to true.
     */
    private var stateFlag : Boolean = false
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * Fills a 20-slot table from two blocks, reading them in chunks. Each character is XORed with
     * the block key and with a mask that cycles over seven values by its position in the chunk.
     * After the first chunk, the next chunk's length is taken from the character at the current
     * position. When a block runs out, the second block starts with its own key and length, and
     * the loop ends after that block.
     */
    init {
      val strings = arrayOfNulls<String>(20)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 7
      // Turned on during class initialization, before any menu exists, so the default is the flag
      // set.
      setStateFlag(true)
      var position = -1
      var dataKey = 79
      var lastBlock = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          val mask = when (j % 7) { 0 -> 26; 1 -> 34; 2 -> 102; 3 -> 89; 4 -> 32; 5 -> 26; else -> 57 }
          chars[j] = (chars[j].code xor (dataKey xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // each further entry starts with its length
          chunkLength = data[position].code
          continue
        }
        if (lastBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 31
        position = -1
        dataKey = 25
        lastBlock = true
      }
      encodedStrings = strings
      // Decoded entries start empty and are filled on first use by decodeString.
      decodedStrings = arrayOfNulls(20)
    }

    @JvmStatic
    fun setStateFlag(value: Boolean) {
      stateFlag = value
    }

    @JvmStatic
    fun getStateFlag() = stateFlag

    @JvmStatic
    fun isFlagClear() = stateFlag.not()

    // Decodes an entry of the encoded string table once and caches it
    private fun decodeString(indexPart: Int, keyPart: Int, mask: Int): String {
      // The slot is the low 16 bits of the two arguments XORed together with a fixed constant, so
      // it must fall inside the 20-slot table.
      val index = (indexPart xor mask xor 0xffffb20a.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first stored character's low byte picks one of 256 table values. Any byte outside
        // the listed cases maps to 33.
        val tableKey = when (chars[0].code and 0xff) {
          0 -> 107; 1 -> 232; 2 -> 250; 3 -> 169; 4 -> 249; 5 -> 244; 6 -> 101; 7 -> 83
          8 -> 190; 9 -> 46; 10 -> 99; 11 -> 172; 12 -> 0; 13 -> 126; 14 -> 55; 15 -> 114
          16 -> 202; 17 -> 211; 18 -> 189; 19 -> 171; 20 -> 129; 21 -> 130; 22 -> 66; 23 -> 159
          24 -> 124; 25 -> 218; 26 -> 25; 27 -> 127; 28 -> 9; 29 -> 253; 30 -> 6; 31 -> 30
          32 -> 132; 33 -> 42; 34 -> 182; 35 -> 147; 36 -> 67; 37 -> 153; 38 -> 22; 39 -> 15
          40 -> 88; 41 -> 151; 42 -> 82; 43 -> 165; 44 -> 209; 45 -> 79; 46 -> 85; 47 -> 238
          48 -> 215; 49 -> 47; 50 -> 100; 51 -> 93; 52 -> 176; 53 -> 21; 54 -> 246; 55 -> 36
          56 -> 219; 57 -> 180; 58 -> 35; 59 -> 139; 60 -> 77; 61 -> 240; 62 -> 181; 63 -> 226
          64 -> 49; 65 -> 178; 66 -> 4; 67 -> 118; 68 -> 110; 69 -> 58; 70 -> 134; 71 -> 243
          72 -> 70; 73 -> 54; 74 -> 154; 75 -> 204; 76 -> 17; 77 -> 56; 78 -> 8; 79 -> 201
          80 -> 135; 81 -> 231; 82 -> 103; 83 -> 241; 84 -> 115; 85 -> 81; 86 -> 136; 87 -> 64
          88 -> 164; 89 -> 140; 90 -> 78; 91 -> 50; 92 -> 37; 93 -> 39; 94 -> 247; 95 -> 14
          96 -> 156; 97 -> 2; 98 -> 188; 99 -> 174; 100 -> 230; 101 -> 40; 102 -> 200; 103 -> 187
          104 -> 63; 105 -> 186; 106 -> 116; 107 -> 191; 108 -> 86; 109 -> 155; 110 -> 27; 111 -> 52
          112 -> 104; 113 -> 48; 114 -> 216; 115 -> 254; 116 -> 32; 117 -> 225; 118 -> 252; 119 -> 106
          120 -> 208; 121 -> 177; 122 -> 108; 123 -> 170; 124 -> 195; 125 -> 62; 126 -> 5; 127 -> 74
          128 -> 80; 129 -> 234; 130 -> 131; 131 -> 122; 132 -> 179; 133 -> 206; 134 -> 214; 135 -> 213
          136 -> 111; 137 -> 90; 138 -> 203; 139 -> 173; 140 -> 59; 141 -> 123; 142 -> 45; 143 -> 222
          144 -> 224; 145 -> 44; 146 -> 146; 147 -> 113; 148 -> 145; 149 -> 97; 150 -> 142; 151 -> 38
          152 -> 19; 153 -> 10; 154 -> 72; 155 -> 143; 156 -> 29; 157 -> 149; 158 -> 102; 159 -> 168
          160 -> 251; 161 -> 73; 162 -> 228; 163 -> 196; 164 -> 18; 165 -> 158; 166 -> 69; 167 -> 133
          168 -> 26; 169 -> 237; 170 -> 245; 171 -> 119; 172 -> 150; 173 -> 125; 174 -> 141; 175 -> 24
          176 -> 109; 177 -> 23; 178 -> 217; 179 -> 87; 180 -> 95; 181 -> 210; 182 -> 121; 183 -> 197
          184 -> 227; 185 -> 175; 186 -> 94; 187 -> 255; 188 -> 194; 189 -> 7; 190 -> 16; 191 -> 212
          192 -> 138; 193 -> 157; 194 -> 11; 195 -> 248; 196 -> 98; 197 -> 137; 198 -> 75; 199 -> 91
          200 -> 192; 201 -> 71; 202 -> 239; 203 -> 152; 204 -> 162; 205 -> 207; 206 -> 161; 207 -> 199
          208 -> 167; 209 -> 61; 210 -> 229; 211 -> 185; 212 -> 148; 213 -> 51; 214 -> 128; 215 -> 53
          216 -> 205; 217 -> 220; 218 -> 193; 219 -> 34; 220 -> 84; 221 -> 57; 222 -> 65; 223 -> 43
          224 -> 235; 225 -> 28; 226 -> 13; 227 -> 198; 228 -> 183; 229 -> 31; 230 -> 120; 231 -> 105
          232 -> 144; 233 -> 68; 234 -> 163; 235 -> 242; 236 -> 96; 237 -> 233; 238 -> 12; 239 -> 41
          240 -> 89; 241 -> 112; 242 -> 166; 243 -> 20; 244 -> 3; 245 -> 76; 246 -> 1; 247 -> 184
          248 -> 117; 249 -> 221; 250 -> 160; 251 -> 60; 252 -> 236; 253 -> 92; 254 -> 223
          else -> 33
        }
        val key = keyPart xor mask
        // Two running keys come from the low and second bytes of the call key, minus the table
        // value, and are wrapped into 0 to 255. For example, a low byte of 10 with a table value
        // of 30 gives -20 + 256 = 236.
        var evenKey = (key and 0xff) - tableKey
        if (evenKey < 0) evenKey += 256
        var oddKey = ((key and 0xffff) ushr 8) - tableKey
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each character the key is rotated right by 3 within 8 bits and mixed with the
            // decoded character. Each position therefore depends on all earlier ones in its
            // parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Cached per slot, so later calls with the same slot skip decoding and return the same
        // interned string.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
