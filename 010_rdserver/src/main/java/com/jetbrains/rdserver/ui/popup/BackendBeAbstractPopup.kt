package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.ui.popup.PopupShowOptionsBuilder
import com.intellij.openapi.ui.popup.StackingPopupDispatcher
import com.intellij.openapi.wm.WindowManager
import com.intellij.ui.CaptionPanel
import com.intellij.ui.ComponentUtil
import com.intellij.ui.TitlePanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.AbstractPopup
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.BeControlSizeCustom
import com.jetbrains.ide.model.uiautomation.DialogResult
import com.jetbrains.ide.model.uiautomation.UIElementId
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BeComponentAnchor
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionActiveWindowContext
import com.jetbrains.rd.ide.model.BePopupPositionComponentContext
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionDataContextContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionFocusContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import com.jetbrains.rd.ide.model.BePopupRelativePoint
import com.jetbrains.rd.platform.getRdProjectId
import com.jetbrains.rd.protocol.PermittedModalityProtocolEntities
import com.jetbrains.rd.ui.bedsl.dsl.getText
import com.jetbrains.rd.ui.bedsl.dsl.util.BeControlSizes
import com.jetbrains.rd.ui.bindable.ConverterStorage
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.lux.util.isUnderDirectTransfer
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import com.jetbrains.rdserver.ui.feelLuckUi.BeControlsFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.popup.settings.BeLuxPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings

import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.Window
import java.awt.event.InputEvent
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JWindow
import javax.swing.SwingUtilities

/**
 * Popup whose state lives in settings and popupContentProvider. The Swing fields of the base class
 * are used only on the reflection path or as fallbacks.
 */
open class BackendBeAbstractPopup(
  val settings: BePopupSettings,
  var popupContentProvider: BePopupContentProvider,
  private val reflectionHandler: BackendBePopupReflectionHandler? = null,
) : AbstractPopup() {
  /**
   * isShown and isVisible are set only at the end of show(owner) and cleared only in dispose.
   */
  private var isShown = false
  private var isVisible = false
  private var isDisposed = false
  /**
   * Null before the first show and again once the activePopups removal handler clears it, so every
   * later call must tolerate null.
   */
  private var popupModel: BeAbstractPopup? = null
  /**
   * Taken from the shared counter, so each instance in the process gets a distinct, increasing key
   * for activePopups; the first popup gets 1.
   */
  private val popupId = idCounter.incrementAndGet()

  init {
    // Runs before any setter override can write to settings, so values the provider puts in place
    // can still be overwritten by callers afterwards.
    popupContentProvider.modifySettings(settings)
  }

  /**
   * True only when a reflection handler was passed in. This switch picks between AbstractPopup
   * behaviour and the settings-driven path in nearly every override.
   */
  private val isOriginalWithReflection get() = reflectionHandler != null

  override fun addListener(listener: JBPopupListener) {
    super.addListener(listener)
    // The listener is kept in settings as well, because show(owner) calls beforeShown on
    // settings.popupListeners rather than on the base class's own list.
    settings.popupListeners.add(listener)
  }

  override fun setAdText(s: String, alignment: Int) {
    if (isOriginalWithReflection) {
      super.setAdText(s, alignment)
      return
    }

    settings.adText = s
  }

  override fun getTitle(): CaptionPanel {
    if (isOriginalWithReflection) return super.getTitle()
    val captionPanel = CaptionPanel()
    val titleActual = settings.title?.getText()
    // A null or empty title yields a bare CaptionPanel. Any other text gets a TitlePanel built
    // with the settings' active and inactive icons.
    return if (titleActual.isNullOrEmpty()) captionPanel
    else TitlePanel(settings.titleIcon.regular, settings.titleIcon.inactive).apply {
      this.setText(titleActual)
    }
  }

  override fun setCaption(title: String) {
    // This setter has no early return, so on the reflection path the title reaches both the Swing
    // popup and settings. setRequestFocus, setMinimumSize and the speed-search setters follow the
    // same pattern.
    if (isOriginalWithReflection) super.setCaption(title)
    settings.setTitle(title)
  }

  override fun isModalContext(): Boolean {
    if (isOriginalWithReflection) return super.isModalContext()
    return settings.isModal
  }

  override fun setFinalRunnable(finalRunnable: Runnable?) {
    if (isOriginalWithReflection) {
      super.setFinalRunnable(finalRunnable)
      return
    }

    popupContentProvider.setFinalRunnable(finalRunnable)
  }

  override fun setRequestFocus(requestFocus: Boolean) {
    if (isOriginalWithReflection) super.setRequestFocus(requestFocus)
    settings.requestFocus = requestFocus
  }

  override fun setMinimumSize(size: Dimension?) {
    if (isOriginalWithReflection) super.setMinimumSize(size)
    settings.minimumSize = size
  }

  override fun setSpeedSearchAlwaysShown() {
    if (isOriginalWithReflection) super.setSpeedSearchAlwaysShown()
    settings.speedSearchAlwaysShown = true
  }

  override fun setSpeedSearchEmptyText(text: String?) {
    if (isOriginalWithReflection) super.setSpeedSearchEmptyText(text)
    settings.speedSearchEmptyText = text
  }

  override fun isVisible(): Boolean {
    if (isOriginalWithReflection) return super.isVisible()
    if (popupModel == null) return false
    if (!isVisible) return false

    // Visible only if a model exists, show has run and the model is still bound. After the removal
    // handler nulls popupModel, this returns false.
    return popupModel!!.isBound
  }

  override fun isPersistent(): Boolean {
    if (isOriginalWithReflection) return super.isPersistent()
    // Persistent only when neither outside clicks nor other windows opening may cancel it.
    if (settings.cancelOnClickOutside) return false
    if (settings.cancelOnOtherWindowOpen) return false
    return true
  }

  override fun showInCenterOf(aComponent: Component) {
    if (isOriginalWithReflection) {
      super.showInCenterOf(aComponent)
      return
    }

    val componentId = ConverterStorage.getComponentId(aComponent, settings.session)
    // A component with no id registered for this session cannot be referenced by the model, so the
    // request falls back to the Swing implementation.
    if (componentId == null) {
      super.showInCenterOf(aComponent)
    } else {
      val point = BePopupRelativePoint(
        UIElementId(componentId.toString()),
        BeComponentAnchor.CENTER,
        BeComponentAnchor.TOP_LEFT,
      )

      trySetContext(BePopupPositionComponentContext(point))
    }
  }

  override fun showUnderneathOf(aComponent: Component, useAlignment: Boolean) {
    if (isOriginalWithReflection) {
      super.showUnderneathOf(aComponent)
      return
    }

    val componentId = ConverterStorage.getComponentId(aComponent, settings.session)
    if (componentId == null) {
      super.showUnderneathOf(aComponent, useAlignment)
      return
    }

    // The popup's top-left corner is placed at the component's bottom-left corner.
    val point = BePopupRelativePoint(
      UIElementId(componentId.toString()),
      BeComponentAnchor.BOTTOM_LEFT,
      BeComponentAnchor.TOP_LEFT,
    )
    trySetContext(BePopupPositionComponentContext(point))

    show(aComponent)
  }

  override fun show(point: RelativePoint) {
    if (isOriginalWithReflection) {
      super.show(point)
      return
    }

    // An explicitly set preferred size takes precedence over the content's current size when the
    // point context is computed. If no context comes back, none is recorded.
    val dimension = if (content.isPreferredSizeSet) content.preferredSize else content.size
    val context = BeBackendContextProvider.getPointContext(settings.session, point, dimension)
    if (context != null) trySetContext(context)
    show(point.component)
  }

  override fun showInBestPositionFor(dataContext: DataContext) {
    if (isOriginalWithReflection) {
      super.showInBestPositionFor(dataContext)
      return
    }

    val component = dataContext.getData(PlatformCoreDataKeys.CONTEXT_COMPONENT)
    // When the context component is under direct transfer and is not this popup's own content, a
    // concrete location is computed and routed through show(RelativePoint), which records a point
    // context. Otherwise only a data-context marker is recorded.
    if (component != null && component != content && isUnderDirectTransfer(component)) {
      show(JBPopupFactory.getInstance().guessBestPopupLocation(dataContext))
      return
    }

    trySetContext(BePopupPositionDataContextContext())
    show(component)
  }

  override fun showInBestPositionFor(editor: Editor) {
    if (isOriginalWithReflection) {
      super.showInBestPositionFor(editor)
      return
    }

    // An editor without a text control id for this session makes the call return without showing
    // anything.
    val id = BackendEditorHost.textControlIdForSession(editor, settings.session) ?: return
    val pos = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)
    if (pos == null) {
      trySetContext(BePopupPositionEditorContext(id))
    } else {
      val loc = editor.visualToLogicalPosition(pos)
      val anchor = BeEditorAnchor(loc.line, loc.column, loc.leansForward)
      trySetContext(BePopupPositionEditorAnchorContext(anchor, id))
    }

    show(editor.contentComponent)
  }

  override fun showInScreenCoordinates(owner: Component, point: Point) {
    if (isOriginalWithReflection) {
      super.showInScreenCoordinates(owner, point)
      return
    }

    trySetContext(BePopupPositionScreenPointContext(point.x, point.y))
    show(owner)
  }

  override fun showInFocusCenter() {
    if (isOriginalWithReflection) {
      super.showInFocusCenter()
      return
    }

    trySetContext(BePopupPositionFocusContext())
    // The owner is the project's currently focused component, which may be null; the nullable show
    // accepts that.
    show(WindowManager.getInstance().getFocusedComponent(project))
  }

  override fun showImpl(showOptions: PopupShowOptionsBuilder) {
    if (isOriginalWithReflection) super.showImpl(showOptions)

    val data = showOptions.build()
    val componentId = ConverterStorage.getComponentId(data.owner, settings.session)
    val anchor = data.ownerAnchor
    // Without a registered owner id or an owner anchor, only raw screen coordinates can be sent.
    // Otherwise both the owner anchor and the popup anchor are mapped to component anchors.
    if (componentId == null || anchor == null) {
      trySetContext(BePopupPositionScreenPointContext(data.screenX, data.screenY))
    } else {
      val point = BePopupRelativePoint(
        UIElementId(componentId.toString()),
        anchor.toBeComponentAnchor(),
        data.popupAnchor.toBeComponentAnchor(),
      )
      trySetContext(BePopupPositionComponentContext(point))
    }

    show(data.owner)
  }

  override fun show(owner: Component) {
    // The cast selects the internal nullable overload, so this does not call itself.
    show(owner as Component?)
  }

  internal fun show(owner: Component?) {
    // Listeners are notified before the model exists. Null entries in the list are skipped.
    for (listener in settings.popupListeners) listener?.beforeShown(LightweightWindowEvent(this))

    // The lifetime is nested in Eternal, so it ends only through the explicit terminate in the
    // removal handler. It scopes the stored window, the result subscription, modality pumping and
    // the removal advice.
    val popupLifetime = Lifetime.Eternal.createNested()
    // The owner must be in settings before getBeModel builds the model from them.
    settings.owner = owner
    popupModel = settings.getBeModel(popupLifetime, this, popupContentProvider)

    val stringSeed = 69861368415687L.toInt()
    // Marks the content with a client property whose key comes from the string table. Every
    // decodeString call in this method shares stringSeed.
    content.putClientProperty(decodeString(-569630220 - 5661, -569630220 - -21159, stringSeed), true)
    val modalityState = ModalityState.current()
    if (!settings.session.isLocal) {
      val session = settings.session
      val uiModel = BackendPopupModelHost.getInstance(session).uiModel

      // Only a focusable popup on a controller session gets a backing window entry. A CLOSE result
      // later disposes that window, looked up by the model's dataId, or by popupId when dataId is
      // unset.
      if (settings.focusable && session.isController) {
        ConverterStorage.getInstance(session).storeComponent(
          BackendPopupWindow(ComponentUtil.getWindow(owner)),
          popupModel!!,
          popupLifetime,
        )
        popupModel!!.result.advise(popupLifetime) { result ->
          if (result == DialogResult.CLOSE) {
            val popupId = popupModel!!.dataId.valueOrNull ?: popupId
            getPopupWindow(popupId, session)?.dispose()
          }
        }
      }

      logger<BackendBeAbstractPopup>().trace(
        decodeString(-569630220 - 5666, -569630220 - 8038, stringSeed) + popupId +
        decodeString(-569630220 - 5665, -569630220 - -14606, stringSeed) + session.clientId
      )

      // Lets the model be pumped under the modality that was current when show was called, for as
      // long as the popup lifetime lasts.
      PermittedModalityProtocolEntities.getInstance().setModalityForPumping(popupLifetime, popupModel!!, modalityState)
      uiModel.activePopups[popupId] = popupModel!!
      // The handler runs when popupId leaves activePopups, for example after dispose removes it.
      // popupModel is nulled before cancel runs, so cancel's CANCEL write is skipped and isVisible
      // turns false.
      uiModel.activePopups.adviseRemoveItem(popupLifetime, popupId, modalityState) {
        val removeSeed = 131194693922747L.toInt()
        logger<BackendBeAbstractPopup>().trace(
          decodeString(622911899, 622895903, removeSeed) + popupId +
          decodeString(622911900, 622895906, removeSeed) + session.clientId
        )
        setOk(settings.ok)
        popupModel = null
        BackendFeelLuckyUiHelper.getInstance(session).tryExecuteWithUiInteractionMarker(
          BeControlsFeelLuckyUiMarker()
        ) {
          val disposeSeed = 50193702315758L.toInt()
          logger<BackendBeAbstractPopup>().trace(decodeString(-1580488504, 1580480134, disposeSeed) + session.clientId)
          popupLifetime.terminate()
          cancel()
          popupContentProvider.getFinalRunnable()?.run()
        }
      }
    }

    // beforeShow runs only on a controller session. The model then receives the loaded signal and
    // the default size.
    if (settings.session.isController) beforeShow()
    if (isOriginalWithReflection) reflectionHandler?.reflectedPopupWasShown(this, popupModel!!)
    popupModel!!.loaded.fire()
    popupModel!!.resize.fire(BeControlSizes.defaultSize) // Fires nice size

    // The content is flagged as showing and given the owner as foster parent, although no real
    // window hosts it here.
    UIUtil.markAsShowing(content, true)
    UIUtil.setFosterParent(content, owner)

    // The back-reference is stored only if the component's window ancestor is a JWindow. Otherwise
    // nothing is set.
    val window = SwingUtilities.getWindowAncestor(component) as? JWindow
    window?.rootPane?.putClientProperty(decodeString(-569630220 - 5656, -569630220 - -15604, stringSeed), this)

    isShown = true
    isVisible = true
  }

  override fun canShow(): Boolean {
    if (isOriginalWithReflection) return super.canShow()
    // On the settings path a popup can always be shown again, since no Swing state blocks it.
    return true
  }

  override fun getContent(): JComponent {
    if (isOriginalWithReflection) return super.getContent()
    // Content comes from the provider each time rather than from the base class's stored
    // component.
    return popupContentProvider.getInitialContent()
  }

  override fun showCenteredInCurrentWindow(project: Project) {
    if (isOriginalWithReflection) {
      super.showCenteredInCurrentWindow(project)
      return
    }

    trySetContext(BePopupPositionActiveWindowContext(project.getRdProjectId()))
    show(AbstractPopup.getCurrentWindow(project) as Component?)
  }

  private fun trySetContext(popupContext: BePopupPositionContext) {
    // The first context wins. For example, if a caller already set settings.context, no show
    // variant replaces it, and nested show calls cannot override the outer one.
    if (settings.context != null) return
    settings.context = popupContext
  }

  override fun setSize(size: Dimension) {
    if (isOriginalWithReflection) super.setSize(size)
    // The size is always recorded. A live resize is pushed only for a Lux content provider with a
    // current model; Dimension(400, 300), for instance, becomes BeControlSizeCustom(400, 300).
    settings.size = size

    if (popupContentProvider !is BeLuxPopupContentProvider) return
    val resize = popupModel?.resize ?: return
    val beSize = settings.size?.toBeControlSize() ?: BeControlSizes.defaultSize
    resize.fire(beSize)
  }

  private fun Dimension.toBeControlSize(): BeControlSize {
    return BeControlSizeCustom(this.width, this.height)
  }

  override fun getSize(): Dimension {
    // Precedence: the size from settings, then the base class's size, then the provider content's
    // preferred size.
    return settings.size ?: super.getSize() ?: popupContentProvider.getInitialContent().preferredSize
  }

  override fun cancel(e: InputEvent?) {
    // When a model exists it records CANCEL as the result. The stacking dispatcher is notified
    // only while an application instance exists.
    popupModel?.result?.set(DialogResult.CANCEL)

    if (ApplicationManager.getApplication() != null) StackingPopupDispatcher.getInstance().onPopupHidden(this)
    super.cancel(e)
  }

  override fun pack(width: Boolean, height: Boolean) {
    if (isOriginalWithReflection) super.pack(width, height)
    // The width and height flags are ignored. Packing only asks a live model to return to the
    // default size.
    val resize = popupModel?.resize ?: return
    resize.fire(BeControlSizes.defaultSize)
  }

  override fun dispose() {
    // Repeated calls are no-ops. CLOSE is set before cancel, so the CLOSE subscription from show
    // can dispose the backing window first, and cancel then writes CANCEL.
    if (isDisposed) return
    popupModel?.result?.set(DialogResult.CLOSE)
    cancel(null)
    isDisposed = true

    UIUtil.markAsShowing(content, false)

    isShown = false
    isVisible = false
    val session = settings.session
    // On remote sessions, removing the entry triggers the teardown handler registered in
    // show(owner).
    if (session.isRemote) {
      BackendPopupModelHost.getInstance(session).uiModel.activePopups.remove(popupId)
    }
    super.dispose()
  }

  override fun isDisposed(): Boolean {
    if (isOriginalWithReflection) return super.isDisposed()
    return isDisposed
  }

  override fun getBestPositionFor(dataContext: DataContext): Point {
    // Without reflection, positioning is left to the context, so the origin (0, 0) is returned.
    if (!isOriginalWithReflection) return Point()
    return super.getBestPositionFor(dataContext)
  }

  override fun removeListener(listener: JBPopupListener) {
    super.removeListener(listener)
    settings.popupListeners.remove(listener)
  }

  override fun isFocused(): Boolean {
    if (isOriginalWithReflection) return super.isFocused()
    return false
  }

  override fun moveToFitScreen() {
    // Only the reflection path moves a real window. Otherwise this does nothing.
    if (!isOriginalWithReflection) return
    super.moveToFitScreen()
  }

  override fun isNativePopup(): Boolean {
    if (isOriginalWithReflection) return super.isNativePopup()
    return false
  }

  /**
   * Hint display has no effect on this popup.
   */
  override fun setShowHints(show: Boolean) {
  }

  companion object {
    /**
     * Masks cycled by character index modulo 7 while entries are unpacked.
     */
    private val UNPACK_MASKS = intArrayOf(70, 112, 60, 115, 73, 51, 119)

    /**
     * Lookup indexed by the low byte of an entry's first character. The value it gives is
     * subtracted from both starting keys in decodeString.
     */
    private val DECODE_OFFSETS = intArrayOf(
      126, 49, 175, 219, 27, 243, 195, 51, 180, 52, 67, 174, 83, 201, 250, 229,
      177, 142, 198, 114, 194, 15, 218, 181, 32, 9, 31, 37, 11, 78, 140, 238,
      248, 164, 82, 166, 1, 42, 203, 129, 113, 17, 231, 79, 151, 106, 60, 211,
      56, 36, 196, 69, 128, 3, 104, 161, 127, 90, 92, 193, 182, 224, 225, 132,
      64, 189, 172, 115, 233, 217, 156, 68, 107, 154, 160, 57, 207, 117, 188, 65,
      94, 74, 35, 87, 55, 23, 93, 223, 84, 253, 242, 33, 228, 30, 91, 13,
      108, 43, 25, 249, 149, 102, 236, 24, 130, 235, 45, 29, 237, 234, 245, 44,
      7, 41, 12, 135, 54, 71, 163, 197, 124, 199, 209, 121, 165, 208, 73, 85,
      155, 147, 247, 167, 254, 158, 251, 88, 150, 118, 2, 141, 146, 100, 81, 50,
      34, 216, 0, 16, 191, 205, 96, 101, 14, 186, 62, 39, 239, 222, 210, 152,
      19, 125, 143, 97, 202, 214, 185, 103, 169, 40, 109, 226, 204, 123, 28, 159,
      89, 134, 240, 131, 72, 48, 58, 212, 255, 105, 220, 153, 99, 47, 116, 246,
      139, 184, 61, 119, 230, 187, 213, 162, 112, 80, 63, 77, 179, 66, 170, 190,
      10, 206, 46, 136, 38, 70, 133, 26, 8, 144, 171, 98, 168, 215, 111, 227,
      22, 120, 95, 252, 75, 138, 241, 157, 148, 21, 18, 6, 20, 244, 53, 173,
      176, 200, 5, 192, 110, 4, 183, 76, 221, 178, 122, 59, 86, 145, 137, 232,
    )

    /**
     * Built once during companion initialization, before any decodeString call can index it.
     */
    private val encodedStrings: Array<String?> = unpackStrings()

    /**
     * Lazy cache with one slot per table entry. A slot is filled on first use and reused
     * afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(38)

    private val idCounter = AtomicInteger(0)

    // Splits the length-prefixed packed parts into masked entries of the string table
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(38)
      var count = 0
      val packedParts = arrayOf("", "")
      // Each part's first entry has a fixed length from firstLengths. Every later entry is
      // preceded by one character whose code gives its length.
      val firstLengths = intArrayOf(8, 13)
      val partKeys = intArrayOf(71, 69)
      for (part in packedParts.indices) {
        val packed = packedParts[part]
        var start = 0
        var length = firstLengths[part]
        while (true) {
          val chars = packed.substring(start, start + length).toCharArray()
          for (j in chars.indices) {
            // Each character is XORed with the part key combined with a cycling mask; for example,
            // character 9 of an entry uses mask index 2.
            chars[j] = (chars[j].code xor (partKeys[part] xor UNPACK_MASKS[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          start += length
          // Unpacking of a part stops once the cursor reaches its end, so a length character is
          // read only when more data follows.
          if (start >= packed.length) break
          length = packed[start].code
          start++
        }
      }
      return strings
    }

    // Decodes and caches one entry of the string table
    private fun decodeString(selector: Int, key: Int, seed: Int): String {
      // The index is the low 16 bits of selector xor seed xor 0x4e03, so each call site's selector
      // and seed together pick one entry.
      val index = (selector xor seed xor 0x4e03) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val offset = DECODE_OFFSETS[chars[0].code and 0xff]
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - offset
        // Both keys wrap into 0..255. For example, a mixed low byte of 10 with an offset of 30
        // gives -20, which becomes 236.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 bits within a byte and XORed with the decoded character, so every output depends on
        // all earlier characters at the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index return the same instance without
        // decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    fun getPopupWindow(popupId: Int, session: ClientAppSession): Window? {
      // Returns null when nothing is stored under that data id or the stored component is not a
      // Window.
      return ConverterStorage.getInstance(session).tryGetComponentByDataId(popupId) as? Window
    }
  }
}
