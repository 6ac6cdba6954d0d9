/*
 * Shows a settings page that lives on a remote host inside the local settings dialog, and relays
 * its state back and forth through the rd session model. createComponent returns a loading panel
 * right away and registers a ConfigurableModel in the settings session. requestContent and
 * requestTopComponent then publish request models and wait for the remote side to send BeControl
 * views, which are turned into Swing components and placed in the loading panel or the top panel.
 * isModified, apply and reset only fire signals on that model. A nested lifetime owns every
 * subscription and view, and the dispose…IfPossible methods drop views that are neither cached nor
 * visible, so they can be requested again later.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import org.jetbrains.annotations.Contract
import java.awt.BorderLayout
import java.awt.Component
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

/**
 * Stands for one remote configurable described by configurableInfo. The marker interfaces let the
 * settings editor treat it as hierarchical, weighted, project-aware, searchable and able to
 * provide a top component, and tell the editor to add no scroll pane and no margin of its own.
 */
internal open class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
) : HierarchicalConfigurable,
    Weighted,
    Configurable.TopComponentProvider,
    Configurable.VariableProjectAppLevel,
    ConfigurableProjectProvider,
    ConfigurableMarkerProvider,
    Configurable.NoScroll,
    Configurable.NoMargin,
    Configurable.ClassCastChecker,
    SearchableConfigurable,
    RemoteConfigurableMarker {
  companion object {
    /**
     * Both arrays share one index space. unpackStrings fills encodedStrings once at class load,
     * and decodeString fills the matching decodedStrings slot the first time that index is asked
     * for.
     */
    private val encodedStrings = arrayOfNulls<String>(27)
    private val decodedStrings = arrayOfNulls<String>(27)

    init {
      // The second call starts writing at the index returned by the first, so entries from both
      // literals sit in consecutive slots.
      val count = unpackStrings("", 15, 28, 0)
      unpackStrings("", 8, 69, count)
    }

    private val LOG = logger<ThinClientRemoteConfigurable>()

    // Splits a packed literal into length-prefixed entries and unmasks each of them
    private fun unpackStrings(packed: String, firstLength: Int, seed: Int, startIndex: Int): Int {
      var index = startIndex
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) { 0 -> 28; 1 -> 16; 2 -> 106; 3 -> 61; 4 -> 114; 5 -> 85; else -> 89 }
          chars[i] = (chars[i].code xor (seed xor mask)).toChar()
        }
        encodedStrings[index++] = String(chars).intern()
        position += length
        // The loop ends only here, once the read position has reached or passed the end of the
        // packed literal.
        if (position >= packed.length) return index
        length = packed[position].code
        position++
      }
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(selector: Int, key: Int, seed: Int): String {
      val index = (selector xor seed xor 0xffffde21.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val offset = when (chars[0].code and 0xff) {
          0 -> 204; 1 -> 31; 2 -> 8; 3 -> 7; 4 -> 74; 5 -> 103; 6 -> 221; 7 -> 169
          8 -> 32; 9 -> 125; 10 -> 115; 11 -> 147; 12 -> 196; 13 -> 90; 14 -> 30; 15 -> 76
          16 -> 235; 17 -> 17; 18 -> 175; 19 -> 190; 20 -> 5; 21 -> 57; 22 -> 93; 23 -> 207
          24 -> 65; 25 -> 118; 26 -> 2; 27 -> 134; 28 -> 150; 29 -> 49; 30 -> 94; 31 -> 133
          32 -> 185; 33 -> 89; 34 -> 77; 35 -> 78; 36 -> 237; 37 -> 145; 38 -> 240; 39 -> 29
          40 -> 10; 41 -> 226; 42 -> 36; 43 -> 62; 44 -> 230; 45 -> 132; 46 -> 219; 47 -> 42
          48 -> 223; 49 -> 159; 50 -> 61; 51 -> 127; 52 -> 24; 53 -> 188; 54 -> 253; 55 -> 250
          56 -> 121; 57 -> 19; 58 -> 171; 59 -> 39; 60 -> 173; 61 -> 213; 62 -> 186; 63 -> 21
          64 -> 246; 65 -> 224; 66 -> 214; 67 -> 191; 68 -> 155; 69 -> 162; 70 -> 52; 71 -> 98
          72 -> 60; 73 -> 81; 74 -> 116; 75 -> 218; 76 -> 178; 77 -> 28; 78 -> 231; 79 -> 113
          80 -> 124; 81 -> 194; 82 -> 228; 83 -> 55; 84 -> 189; 85 -> 63; 86 -> 15; 87 -> 247
          88 -> 197; 89 -> 217; 90 -> 203; 91 -> 85; 92 -> 202; 93 -> 131; 94 -> 84; 95 -> 151
          96 -> 38; 97 -> 181; 98 -> 13; 99 -> 227; 100 -> 215; 101 -> 104; 102 -> 96; 103 -> 120
          104 -> 12; 105 -> 176; 106 -> 164; 107 -> 71; 108 -> 241; 109 -> 138; 110 -> 53; 111 -> 158
          112 -> 198; 113 -> 177; 114 -> 149; 115 -> 242; 116 -> 212; 117 -> 6; 118 -> 114; 119 -> 208
          120 -> 193; 121 -> 152; 122 -> 163; 123 -> 102; 124 -> 48; 125 -> 9; 126 -> 80; 127 -> 83
          128 -> 244; 129 -> 99; 130 -> 128; 131 -> 233; 132 -> 56; 133 -> 66; 134 -> 70; 135 -> 1
          136 -> 4; 137 -> 170; 138 -> 97; 139 -> 123; 140 -> 73; 141 -> 112; 142 -> 88; 143 -> 167
          144 -> 58; 145 -> 20; 146 -> 72; 147 -> 110; 148 -> 139; 149 -> 129; 150 -> 142; 151 -> 140
          152 -> 16; 153 -> 75; 154 -> 69; 155 -> 126; 156 -> 14; 157 -> 168; 158 -> 153; 159 -> 108
          160 -> 26; 161 -> 252; 162 -> 3; 163 -> 33; 164 -> 117; 165 -> 225; 166 -> 211; 167 -> 234
          168 -> 87; 169 -> 245; 170 -> 107; 171 -> 220; 172 -> 109; 173 -> 172; 174 -> 18; 175 -> 86
          176 -> 184; 177 -> 165; 178 -> 249; 179 -> 243; 180 -> 200; 181 -> 146; 182 -> 183; 183 -> 64
          184 -> 130; 185 -> 35; 186 -> 180; 187 -> 82; 188 -> 34; 189 -> 67; 190 -> 166; 191 -> 195
          192 -> 143; 193 -> 45; 194 -> 51; 195 -> 254; 196 -> 41; 197 -> 91; 198 -> 40; 199 -> 122
          200 -> 0; 201 -> 205; 202 -> 251; 203 -> 222; 204 -> 59; 205 -> 54; 206 -> 229; 207 -> 199
          208 -> 79; 209 -> 236; 210 -> 92; 211 -> 201; 212 -> 43; 213 -> 111; 214 -> 106; 215 -> 37
          216 -> 135; 217 -> 105; 218 -> 210; 219 -> 101; 220 -> 192; 221 -> 44; 222 -> 157; 223 -> 50
          224 -> 27; 225 -> 255; 226 -> 174; 227 -> 47; 228 -> 248; 229 -> 161; 230 -> 68; 231 -> 209
          232 -> 137; 233 -> 206; 234 -> 148; 235 -> 119; 236 -> 179; 237 -> 182; 238 -> 239; 239 -> 156
          240 -> 216; 241 -> 187; 242 -> 46; 243 -> 141; 244 -> 23; 245 -> 238; 246 -> 100; 247 -> 160
          248 -> 11; 249 -> 22; 250 -> 136; 251 -> 154; 252 -> 95; 253 -> 144; 254 -> 232
          else -> 25
        }
        val mixedKey = key xor seed
        var evenKey = (mixedKey and 0xff) - offset
        // Subtracting the offset can give a negative number, and adding 256 brings the key back
        // into the range 0..255. The same step is applied to oddKey below.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The expression rotates the 8-bit key right by 3 and then XORs it with the char just
            // decoded. Masking with 0xff keeps the key within one byte.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  /**
   * This lifetime is nested under the settings manager's lifetime. The loading panel's disposable,
   * the model entry in configurablesModels and every advise call in this class are bound to it,
   * and disposeUIResources terminates it.
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  private val mySwingComponentLifetime: Lifetime
    get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * createComponent sets this model. requestContent and requestTopComponent throw
   * IllegalStateException if they are called before that.
   */
  private var myConfigurableModel: ConfigurableModel? = null

  private var myLoadingPanel: JBLoadingPanel? = null

  /**
   * setLoadedContent sets this field, and removeLoadedContent and
   * disposeContentComponentIfPossible clear it. isLoadingPanelVisible is not written in this
   * class, but a true value stops disposeContentComponentIfPossible from removing the content.
   */
  var myLoadingPanelContent: JComponent? = null
  var isLoadingPanelVisible: Boolean = false

  // Top Component
  private var myTopComponent: JComponent? = null
  /**
   * The panel is lazy and exists only when isAvailable is true. When the value is null,
   * getCenterComponent throws and an incoming top component ends in error().
   */
  private val myTopComponentPanel = lazy { if (isAvailable) JPanel(BorderLayout()) else null }

  /**
   * The ancestor listener added in createComponent toggles this flag. While it is true,
   * disposeTopComponentIfPossible keeps the top component.
   */
  private var isTopComponentPanelVisible: Boolean = false

  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null

  /**
   * This flag keeps the remote controller signals from being advised twice. Lifetime termination
   * and disposeTopComponentIfPossible clear it, so a newer TopComponentControllerModel can be
   * linked again.
   */
  private var isRemoteTopComponentControllerLinked: Boolean = false

  /**
   * When set, these values take precedence over configurableInfo in getId and getParentId.
   */
  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * Components that are present in this per-project cache are never removed by
   * disposeContentComponentIfPossible or disposeTopComponentIfPossible.
   */
  internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  private var markerText: String? = null

  init {
    // Removes both views from the shared cache so it holds nothing from a finished lifetime. The
    // link flag is cleared as well.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decodeString(-1982695890 - 14427, -1982695890 - 1355, 17284931118077L.toInt()) + id)

      myLoadingPanelContent?.also { directTransferComponentsCache.remove(it) }
      myTopComponent?.also { directTransferComponentsCache.remove(it) }

      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String = overriddenId ?: configurableInfo.id

  /**
   * Returns a panel that is still loading. The real content arrives only after requestContent,
   * which needs the model created here. Each call replaces myLoadingPanel and registers a new
   * model.
   */
  override fun createComponent(): JComponent {
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable()).also {
      it.name = decodeString(-141424530 - 22136, -141424530 - 10443, 77988157616082L.toInt())
      myLoadingPanel = it
      it.startLoading()

      it.addAncestorListener(ComponentAncestorListener(this))

      if (isAvailable) {
        myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
          override fun ancestorAdded(event: AncestorEvent) {
            isTopComponentPanelVisible = true
          }

          override fun ancestorRemoved(event: AncestorEvent) {
            isTopComponentPanelVisible = false
          }
        })
      }
    }

    // Each change of isModified asks the open settings editor, through the message bus, to update
    // this configurable's state.
    myConfigurableModel = ConfigurableModel(configurableInfo.id).also {
      it.isModified.advise(mySwingComponentLifetime) {
            ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this@ThinClientRemoteConfigurable)
          }
    }

    // The entry is keyed by configurableInfo.id, not by the overridden id, and it is removed when
    // the lifetime ends.
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, myConfigurableModel!!)

    return loadingPanel
  }

  /**
   * Publishes a ConfigurableComponent and waits, once, for its content. A BeControl is rendered as
   * a Swing view, empty content becomes the default page of child links, and any other type fails.
   * The view is put at the front of the shared cache together with a removal action, then shown in
   * the loading panel.
   */
  internal fun requestContent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()
    // Returns early while a request is pending or content is already loaded.
    // disposeContentComponentIfPossible resets the value to null, so a later call requests the
    // content again.
    if (configurableModel.contentComponent.value != null) return

    val configurableComponent = ConfigurableComponent().also {
      it.content.adviseOnce(mySwingComponentLifetime) { contentModel: ConfigurableComponentContent ->
        val contentView: JComponent = when (contentModel) {
          is BeControlConfigurableComponentContent -> contentModel.beControl.getView(mySwingComponentLifetime)
          is EmptyConfigurableComponentContent -> createDefaultContent()
          else -> error(decodeString(401467410 + 4456, 401467410 - 17733, 44864826910537L.toInt()) + contentModel.javaClass)
        }
        LOG.trace(decodeString(401467410 + 4457, -401467410 + 1946, 44864826910537L.toInt()) + id)
        directTransferComponentsCache.putAsFirst(contentView,ContentComponentRemoval(this@ThinClientRemoteConfigurable))
        (myLoadingPanel ?: throw IllegalStateException()).setLoadedContent(contentView)
      }
    }

    // The handler is attached before the component is published, so content sent in reply is not
    // missed.
    configurableModel.contentComponent.set(configurableComponent)
  }

  /**
   * Works like requestContent, but with two one-shot subscriptions. One places the top component
   * view in the top panel and fails if that panel does not exist. The other stores the remote
   * controller model and tries to link it.
   */
  internal fun requestTopComponent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()
    if (configurableModel.topComponentModel.value != null) return

    val topComponentModel = TopComponentModel().also {
      it.topComponent.adviseOnce(mySwingComponentLifetime) { beControl: BeControl ->
            myTopComponent = beControl.getView(mySwingComponentLifetime)

            LOG.trace(decodeString(-1346131331, 1346138879, 96917283173449L.toInt()) + id)
            directTransferComponentsCache.putAsFirst(myTopComponent!!, TopComponentRemoval(this@ThinClientRemoteConfigurable))

            myTopComponentPanel.value?.also { panel ->
              panel.add(myTopComponent, decodeString(-1346131359, 1346136637, 96917283173449L.toInt()))
              panel.revalidate()
            } ?: error(decodeString(-1346131330, -1346132958, 96917283173449L.toInt()))
          }
      it.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { controllerModel: TopComponentControllerModel ->
        remoteTopComponentControllerModel = controllerModel
        // Linking needs both the local controller from getCenterComponent and this remote model.
        // Whichever of the two arrives second performs the link.
        tryToLinkRemoteTopComponentController()
      }
    }

    configurableModel.topComponentModel.set(topComponentModel)
  }

  /**
   * Stops the loading indicator, records the view so it can be disposed later, and adds it with a
   * layout constraint taken from the string table.
   */
  private fun JBLoadingPanel.setLoadedContent(componentToSet: JComponent) {
    stopLoading()

    myLoadingPanelContent = componentToSet
    add(componentToSet, decodeString(-1139583140, -1139597373, 23288452254075L.toInt()))

    componentToSet.revalidate()
  }

  /**
   * Removes the view from the panel's contentPanel and restarts the loading indicator, so the
   * panel shows loading until a new requestContent result arrives.
   */
  private fun JBLoadingPanel.removeLoadedContent() {
    myLoadingPanelContent?.also { myLoadingPanel?.contentPanel?.remove(it) }

    myLoadingPanelContent = null

    startLoading()
  }

  /**
   * With no children, this builds a centered message label with a preferred size of 800x600 scaled
   * by JBUI. Otherwise it shows the description, or the display name if there is none, above a
   * vertical list with one link per ConfigurableChild. Items of other types are skipped.
   */
  private fun createDefaultContent(): JComponent {
    val panel = BorderLayoutPanel().also {
      it.border = JBUI.Borders.empty(11, 16, 16, 16)
    }

    val children = configurableInfo.children

    if (children.isNullOrEmpty()) {
      val text = IdeBundle.message(decodeString(1089060630 + 24585, 1089060630 + 32079, 66485004648761L.toInt()))
      panel.add(decodeString(1089060630 + 24571, -1089060630 - 24989, 66485004648761L.toInt()), JLabel(text, SwingConstants.CENTER))
      panel.preferredSize = JBUI.size(800, 600)
      return panel
    }

    val description = configurableInfo.description ?: configurableInfo.displayName
    panel.addToTop(JLabel(description))

    val labelPlaceholder = JPanel().also {
      it.layout = BoxLayout(it, BoxLayout.Y_AXIS)
      it.add(Box.createVerticalStrut(10))
    }
    panel.add(labelPlaceholder, decodeString(1089060630 + 24571, -1089060630 - 24989, 66485004648761L.toInt()))

    for (item in children) {
      val child = item as? ConfigurableChild ?: continue
      val actionLink = ActionLink(child.displayName) {
        // The child id is resolved only at click time. If it cannot be resolved, a warning is
        // logged and the click does nothing.
        val relatedConfigurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, child.id)
        if (relatedConfigurable == null) {
          LOG.warn(decodeString(-335765720, 335768043, 81334131441937L.toInt()) + child.id +
                   decodeString(-335765719, -335771645, 81334131441937L.toInt()))
          return@ActionLink
        }

        // The editor is found by walking up from the panel. If the panel is not inside a
        // SettingsEditor, the result is null and nothing is selected.
        val settingsEditor = ComponentUtil.getParentOfType(SettingsEditor::class.java, panel)
        settingsEditor?.select(relatedConfigurable)
      }
      actionLink.border = JBUI.Borders.empty(1, 17, 3, 1)
      labelPlaceholder.add(actionLink)
    }

    ScrollPaneFactory.createScrollPane(panel, true).also {
      it.horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
    }

    return panel
  }

  /**
   * Asks the remote side to recompute the flag, then returns the value the model holds right now,
   * or false before createComponent. Later changes reach the editor through the isModified
   * subscription.
   */
  override fun isModified(): Boolean {
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    myConfigurableModel?.apply?.fire(Unit)
  }

  /**
   * Does nothing until the remote content has been received, because content.valueOrNull stays
   * null until then.
   */
  override fun reset() {
    val configurableModel = myConfigurableModel ?: return

    // Do not reset anything if this configurable doesn't display any content
    configurableModel.contentComponent.value?.content?.valueOrNull ?: return

    configurableModel.reset.fire(Unit)
  }

  /**
   * Termination runs the onTermination block, removes the model entry, disposes the loading
   * panel's nested disposable and ends every subscription.
   */
  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }

  @Contract(pure = true)
  override fun getDisplayName(): @NlsContexts.ConfigurableName String = configurableInfo.displayName

  override fun getParentId(): String? = overriddenParentId ?: configurableInfo.parentId

  /**
   * Wraps this configurable and the child in ThinClientCompositeConfigurableWrapper. A null child
   * returns this unchanged.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    return configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this
  }

  override fun getMarkerText(): String? = markerText

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  /**
   * The remote flag decides whether myTopComponentPanel is created at all.
   */
  override fun isAvailable(): Boolean = configurableInfo.isTopComponentProvider
  /**
   * Stores the editor's controller so it can be linked to the remote controller model, and returns
   * the panel that requestTopComponent later fills.
   */
  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Returns without linking until both sides are present. The remote left component is rendered
   * with this lifetime, and a null BeControl clears the left component. The progress and project
   * signals are forwarded directly to the local controller.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val localController = localTopComponentController ?: return
    val remoteController = remoteTopComponentControllerModel ?: return

    if (isRemoteTopComponentControllerLinked) return
    isRemoteTopComponentControllerLinked = true

    remoteController.also {
      it.leftComponent.advise(mySwingComponentLifetime) { beControl: BeControl? ->
        localController.setLeftComponent(beControl?.getView(mySwingComponentLifetime))
      }
      it.showProgress.advise(mySwingComponentLifetime, localController::showProgress)
      it.showProject.advise(mySwingComponentLifetime, localController::showProject)
    }
  }

  /**
   * Keeps the content while the cache still holds it or the loading panel is visible. Otherwise it
   * removes the view and sets contentComponent to null, which lets requestContent ask for the
   * content again. The field is also cleared here for the case where myLoadingPanel is null.
   */
  fun disposeContentComponentIfPossible() {
    val contentComponent = myLoadingPanelContent ?: return

    if (directTransferComponentsCache.contains(contentComponent)) return
    if (isLoadingPanelVisible) return

    LOG.trace(decodeString(-831377010 - 13358, -831377010 - 19270, 101117246448461L.toInt()) + id)

    myLoadingPanel?.removeLoadedContent()
    myLoadingPanelContent = null
    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * Follows the same rules for the top component. Clearing the link flag lets the next remote
   * controller model link to the local controller, which is kept.
   */
  fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return

    if (directTransferComponentsCache.contains(topComponent)) return
    if (isTopComponentPanelVisible) return

    LOG.trace(decodeString(1735235730 + 12725, 1735235730 - 2796, 119686118380651L.toInt()) + id)

    myTopComponent?.also { myTopComponentPanel.value?.remove(it) }
    myTopComponent = null

    myConfigurableModel?.topComponentModel?.set(null)

    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int = configurableInfo.weight
  /**
   * A configurable is project-level exactly when the remote info carries a projectId. getProject
   * resolves that id with toProject.
   */
  override fun isProjectLevel(): Boolean = configurableInfo.projectId != null
  override fun getProject(): Project? = configurableInfo.projectId?.toProject()
  /**
   * The check passes only when the class name reported by the remote side equals type.name
   * exactly. Supertypes and interfaces do not match.
   */
  override fun <T : Any?> tryToCast(type: Class<T>): Boolean {
    return configurableInfo.className == type.name
  }
}
