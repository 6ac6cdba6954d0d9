/*
 * Serves the backend side of a remote settings dialog for one client session. It keeps one
 * RemoteSettingsSession per project key in the protocol model and wires each configurable model
 * the client opens to a real Configurable. bind runs a first refresh on the EDT and then drops
 * cached Swing components whenever a plugin unloads. refreshRemoteSettingsModel replaces a session
 * only when none exists or the client says the old one can be disposed. Otherwise it marks the
 * session for disposal and refreshes again once canBeDisposed turns true. Configurable calls run
 * under the local client id, and log and message texts come from packed string tables that are
 * decoded lazily into caches.
 */
package com.jetbrains.rdserver.options

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.DataManager
import com.intellij.ide.plugins.DynamicPluginListener
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.options.ConfigurationException
import com.intellij.openapi.options.UnnamedConfigurable
import com.intellij.openapi.options.ex.ConfigurableCardPanel
import com.intellij.openapi.options.ex.Settings
import com.intellij.openapi.options.newEditor.SettingsTreeView
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.text.HtmlBuilder
import com.intellij.openapi.util.text.HtmlChunk
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsModel
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.RemoteSettingsSessionKey
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.lux.util.createDirectTransferComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.resolvedPromise
import java.awt.Component
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JPanel
import javax.swing.SwingUtilities

internal class BackendRemoteSettingsHost(
  private val lifetime: Lifetime,
  private val project: Project?,
  private val session: ClientAppSession,
) {
  /**
   * A null project id keys the application-level session, and each project's rdProjectId keys that
   * project's own entry in remoteSettingsSessions.
   */
  private val key = RemoteSettingsSessionKey(project?.let { it.rdProjectId })

  companion object {
    // Two unpackStrings calls fill one 30-slot array. The first writes from slot 0 and returns the
    // next free index, and the second continues from there.
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(30).also {
      val count = unpackStrings("", 8, 28, ::hostStringMask, it, 0)
      unpackStrings("", 11, 110, ::hostStringMask, it, count)
    }

    // Parallel cache to encodedStrings: a slot, once decoded, is returned unchanged on every later
    // call.
    private val decodedStrings = arrayOfNulls<String>(30)

    // Marks the root pane of a dialog that hosts a settings panel
    val SETTINGS_HOST_WINDOW_KEY: Key<Boolean> =
      Key.create(decodeString(-1756469070 - -28285, 1756469070 - 16464, 127996076832016L.toInt()))

    private val LOG = logger<BackendRemoteSettingsHost>()

    // The slot is index xor seed xor a fixed constant, masked to 16 bits. It must land in 0..29 on
    // a filled entry, or the array access or the !! throws. The first char's low byte picks the
    // offset through hostStringOffset, and salt xor seed gives unscramble its two key bytes.
    private fun decodeString(index: Int, salt: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffffe224.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      return unscramble(chars, hostStringOffset(chars[0].code and 0xff), salt xor seed)
        .also { decodedStrings[slot] = it }
    }
  }

  /**
   * Same scheme as the companion table, with its own mask, offset table and slot constant; its two
   * entries are used by createNewSession.
   */
  private object NewSessionStrings {
    private val encoded: Array<String?> = arrayOfNulls<String>(2).also {
      unpackStrings("", 29, 93, ::newSessionStringMask, it, 0)
    }

    private val decoded = arrayOfNulls<String>(2)

    fun decode(index: Int, salt: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffffe432.toInt()) and 0xffff
      decoded[slot]?.let { return it }
      val chars = encoded[slot]!!.toCharArray()
      return unscramble(chars, newSessionStringOffset(chars[0].code and 0xff), salt xor seed)
        .also { decoded[slot] = it }
    }
  }

  /**
   * Coalesces refresh requests. Only the caller that flips it from false to true schedules work,
   * and the coroutine clears it before refreshing, so a request that arrives mid-refresh schedules
   * one more.
   */
  private val isRefreshRequested = AtomicBoolean()

  /**
   * Read through the session's protocol on every access rather than stored.
   */
  private val model: RemoteSettingsModel
    get() =
      session.protocol.remoteSettingsModel

  /**
   * Identity keys give each configurable instance its own entry even if it overrides equals. A
   * null component counts as missing, so getComponent with createIfNeeded tries to create it again
   * on each call.
   */
  private val initializedConfigurables = IdentityHashMap<Configurable, JComponent?>()

  /**
   * Returns the cached component. When createIfNeeded is false and nothing is cached, it returns
   * null without creating anything.
   */
  fun getComponent(configurable: Configurable, createIfNeeded: Boolean): JComponent? {
    var component = initializedConfigurables[configurable]

    if (component == null && createIfNeeded) {
      component = ConfigurableCardPanel.createConfigurableComponent(configurable)
      initializedConfigurables[configurable] = component
    }

    return component
  }

  /**
   * Disposes the UI of every configurable that was asked for a component, then empties the cache
   * so the next getComponent builds fresh components.
   */
  private fun disposeComponents() {
    for (configurable in initializedConfigurables.keys) {
      configurable.disposeUIResources()
    }
    initializedConfigurables.clear()
  }

  /**
   * The first refresh finishes on the EDT before the plugin listener is subscribed. The bus
   * connection uses a disposable nested in lifetime, so it disconnects when the host's lifetime
   * ends.
   */
  fun bind(): Job = lifetime.coroutineScope.launch {
    withContext(Dispatchers.EDT) {
      refreshRemoteSettingsModel()
    }

    ApplicationManager.getApplication()
      .messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(DynamicPluginListener.TOPIC, object : DynamicPluginListener {
        override fun beforePluginUnload(pluginDescriptor: IdeaPluginDescriptor, isUpdate: Boolean) {
          // Drops every cached component, not only those belonging to the plugin being unloaded.
          disposeComponents()
        }
      })
  }

  /**
   * Example: two calls before the EDT coroutine starts. The second sees true and returns, so only
   * one refresh runs.
   */
  private fun requestRefresh() {
    if (!isRefreshRequested.compareAndSet(false, true)) return
    lifetime.coroutineScope.launch(Dispatchers.EDT) {
      isRefreshRequested.set(false)
      refreshRemoteSettingsModel()
    }
  }

  /**
   * Both callers run this on the EDT. There are four outcomes: no session means create one; a
   * disposable session is replaced; a session not yet planned is marked and watched; a session
   * already planned only produces a trace.
   */
  private suspend fun refreshRemoteSettingsModel() {
    val seed = 113317678752951L.toInt()
    val sessions = model.remoteSettingsSessions
    val currentSession = sessions[key]

    if (currentSession == null) {
      LOG.trace(decodeString(738317310 + (-3438).toChar().code, -738448380 - -(-554).toChar().code, seed))
      // createNewSession switches to Default internally, but this assignment runs after it
      // returns, back on the EDT; writing the map entry is what the client sees as the new
      // session.
      model.remoteSettingsSessions[key] = createNewSession()
      return
    }

    if (currentSession.canBeDisposed.value) {
      LOG.trace(decodeString(738317310 + (-3431).toChar().code, -738448380 - -(-9472).toChar().code, seed))
      model.remoteSettingsSessions[key] = createNewSession()
      return
    }

    // plannedToDispose guards this branch, so each session gets its canBeDisposed listener at most
    // once.
    if (!currentSession.plannedToDispose.value) {
      LOG.trace(decodeString(738317310 + (-3432).toChar().code, -738317310 + -(-10006).toChar().code, seed))
      currentSession.plannedToDispose.set(true)

      // The listener lives as long as the host lifetime, not the session. Once it sees true,
      // requestRefresh leads to the replacement branch above.
      currentSession.canBeDisposed.advise(lifetime) {
        LOG.trace(decodeString(379840860 - 11389, -379840860 - -18607, 93814590824175L.toInt()) + it)
        if (it) {
          LOG.trace(decodeString(379840860 - 11390, 379840860 - 12620, 93814590824175L.toInt()))
          requestRefresh()
        }
      }
      return
    }

    // The session is planned for disposal but the client has not yet allowed it, so nothing
    // changes until canBeDisposed fires.
    LOG.trace(decodeString(738317310 + (-3433).toChar().code, -738448380 - -(-1463).toChar().code, seed))
  }

  /**
   * A client that is not the controller gets an empty session with no configurables or groups, so
   * none of the wiring below happens for it.
   */
  suspend fun createNewSession(): RemoteSettingsSession =
    withContext(Dispatchers.Default) {
      if (!session.isController)
        return@withContext RemoteSettingsSession(emptyList(), emptyList())

      val configurablesStorage = BackendConfigurablesStorage(project)

      // From here on, `session` inside this block is the new RemoteSettingsSession and shadows the
      // class's ClientAppSession property. The helper methods below still use the class property.
      val session = RemoteSettingsSession(configurablesStorage.configurablesInfos, configurablesStorage.groupInfos)
      // Collects each configurable the client opened a model for; on apply only these are checked
      // and applied.
      val probablyChangedConfigurables = mutableSetOf<UnnamedConfigurable>()

      // Shared by the apply and cancel paths; it clears tracking and disposes all cached
      // components.
      fun cleanupOnDialogClose() {
        probablyChangedConfigurables.clear()
        disposeComponents()
      }

      // A single unnamed group over every configurable the storage resolves; ids for which
      // getConfigurable returns null are skipped.
      val group = object : ConfigurableGroup {
        override fun getDisplayName(): String = ""

        override fun getConfigurables(): Array<Configurable> =
          configurablesStorage.configurablesInfos.mapNotNull { configurablesStorage.getConfigurable(it.id) }.toTypedArray()
      }
      val groups: List<ConfigurableGroup> = listOf(group)

      val mySettings = object : Settings(groups) {
        // Selection resolves at once without navigating, so a hosted panel asking Settings to
        // select another configurable changes nothing.
        override fun selectImpl(configurable: Configurable?): Promise<in Any> = resolvedPromise()
      }

      // Never shown. It only anchors the data provider and is passed as auxComponent to each
      // transferred component.
      val dataContextPanel = JPanel()

      // Provides the settings instance to data context requests made from the hosted panels
      lifetime.bracketIfAlive(
        {
          // Registration happens only while the lifetime is alive, and the matching removal runs
          // when it ends.
          DataManager.registerDataProvider(dataContextPanel) {
            // Answers only Settings.KEY; every other data key gets null.
            if (Settings.KEY.`is`(it))
              mySettings
            else
              null
          }
        },
        {
          DataManager.removeDataProvider(dataContextPanel)
        })

      session.apply.advise(lifetime) {
        // Apply runs before cleanup because cleanup disposes the UI the configurables read their
        // edited values from.
        applyChangesIfNeed(probablyChangedConfigurables)
        cleanupOnDialogClose()
      }

      session.cancel.advise(lifetime) {
        // Cancel discards edits: components are disposed without calling apply.
        cleanupOnDialogClose()
      }

      // Lazy, so the spotlights manager is built only when the first non-null content component is
      // created.
      val spotlightsManager: Lazy<BackendSpotlightsManager> = lazy {
        BackendSpotlightsManager(
          project,
          listOf(group),
          session,
          lifetime,
          lifetime.coroutineScope,
        )
      }

      // Called once per configurable model entry; configurableModelLifetime ends when the entry is
      // removed.
      session.configurablesModels.view(lifetime) { configurableModelLifetime, configurableId, configurableModel ->
        val configurable = configurablesStorage.getConfigurable(configurableId)
        if (configurable == null) {
          // An unknown id gets an error label in place of content instead of failing the session.
          showConfigurableNotFoundError(configurableId, configurableModel, configurableModelLifetime)
        } else {
          probablyChangedConfigurables += configurable

          initConfigurableModel(configurableModel, configurable, configurableModelLifetime, spotlightsManager, dataContextPanel)
        }
      }
      // Traced only after all session handlers and the model view are wired.
      LOG.trace(NewSessionStrings.decode(-1871548530 + -(-29957).toChar().code, -1871548530 + -(-28069).toChar().code,
                                         55561568518305L.toInt()))
      session
    }

  /**
   * Binds one client-side configurable model to the backend configurable: apply, reset, modified
   * check, content and optional top component.
   */
  private fun initConfigurableModel(
    configurableModel: ConfigurableModel,
    configurable: Configurable,
    configurableModelLifetime: Lifetime,
    spotlightsManager: Lazy<BackendSpotlightsManager>,
    dataContextPanel: JComponent,
  ) {
    // Created eagerly when the model arrives, and possibly null; the null case is handled in
    // createComponent.
    val component = ClientId.withExplicitClientId(ClientId.localId) {
      getComponent(configurable, true)
    }

    with(configurableModel) {
      apply.advise(configurableModelLifetime) {
        // Only ConfigurationException is caught and shown. Other exceptions leave the handler,
        // unlike in applyChangesIfNeed.
        try {
          ClientId.withExplicitClientId(ClientId.localId) {
            configurable.apply()
          }
        } catch (exception: ConfigurationException) {
          LOG.warn(exception)
          showOnApplyExceptionMessage(exception, configurable)
        }
      }

      reset.advise(configurableModelLifetime) {
        ClientId.withExplicitClientId(ClientId.localId) {
          configurable.reset()
        }
      }

      // Works as request and reply: each checkIsModified signal writes the configurable's current
      // state into isModified.
      checkIsModified.advise(configurableModelLifetime) {
        isModified.set(
          ClientId.withExplicitClientId(ClientId.localId) {
            configurable.isModified
          }
        )
      }

      // Content is rebuilt each time a non-null content model appears, and the inner lifetime ends
      // when that model is replaced.
      contentComponent.viewNotNull(configurableModelLifetime) { lifetime, contentComponentModel ->
        contentComponentModel.createComponent(configurable, component, lifetime, spotlightsManager.value, dataContextPanel)
      }

      // Only configurables that provide a top component get the top component view.
      val topComponentProvider = configurable.asTopComponentProvider()
      if (topComponentProvider != null) {
        configurableModel.topComponentModel.viewNotNull(configurableModelLifetime) { lifetime, topComponentModel ->
          topComponentModel.createComponent(topComponentProvider, lifetime)
        }
      }
    }
  }

  private fun showConfigurableNotFoundError(
    configurableId: String,
    configurableModel: ConfigurableModel,
    lifetime: Lifetime,
  ) {
    // The bundle message is logged as an error and also set as the label of every content model
    // that appears for this id.
    val msg = SplitBackendBundle.message(
      decodeString(-567402030 - 10633, 567402030 + 13503, 94992359103077L.toInt()),
      configurableId)
    LOG.error(msg)

    configurableModel.contentComponent.advise(lifetime) { contentComponentModel ->
      contentComponentModel?.content?.set(BeControlConfigurableComponentContent(label(msg)))
    }
  }

  private fun ConfigurableComponent.createComponent(
    configurable: Configurable,
    configurableComponent: JComponent?,
    lifetime: Lifetime,
    spotlightsManager: BackendSpotlightsManager,
    dataContextPanel: JComponent,
  ) {
    // Without a Swing component, the client gets empty content and no spotlight or transfer is set
    // up.
    if (configurableComponent == null) {
      content.set(EmptyConfigurableComponentContent())
      return
    }

    spotlightsManager.installSpotlightPainter(configurableComponent, configurable, lifetime)

    // The transfer component is created before the window lookup below. If the panel sits inside a
    // JDialog, its root pane is tagged with SETTINGS_HOST_WINDOW_KEY; with no dialog ancestor,
    // nothing is tagged.
    val control = createDirectTransferComponent(
      lifetime,
      session,
      configurableComponent,
      auxComponent = dataContextPanel,
    )

    (SwingUtilities.getWindowAncestor(configurableComponent) as? JDialog)
      ?.rootPane?.putClientProperty(SETTINGS_HOST_WINDOW_KEY, true)

    content.set(BeControlConfigurableComponentContent(control))
  }

  private fun TopComponentModel.createComponent(
    topComponentProvider: Configurable.TopComponentProvider,
    lifetime: Lifetime,
  ) {
    val controllerModel = TopComponentControllerModel()
    // Set before getCenterComponent runs, so setLeftComponent or showProgress calls made during
    // that call already reach a model the client holds.
    topComponentControllerModel.set(controllerModel)

    val componentController = object : Configurable.TopComponentController {
      override fun setLeftComponent(component: Component?) {
        // A null component clears the left slot; otherwise the component is transferred under the
        // same lifetime.
        controllerModel.leftComponent.set(component?.let { createDirectTransferComponent(lifetime, session, it) })
      }

      override fun showProgress(start: Boolean) {
        controllerModel.showProgress.set(start)
      }
    }
    val centerComponent = topComponentProvider.getCenterComponent(componentController)

    topComponent.set(createDirectTransferComponent(lifetime, session, centerComponent))
  }

  /**
   * Checks each tracked configurable for modification, applies the changed ones, and logs timing
   * and error counts.
   */
  private fun applyChangesIfNeed(probablyChangedConfigurables: Set<UnnamedConfigurable>) {
    val seed = 9901067181951L.toInt()
    val startTime = System.currentTimeMillis()
    var isModifiedErrors = 0
    var applyErrors = 0

    // A configurable whose isModified throws is counted, logged and treated as unchanged, so it is
    // not applied.
    val changedConfigurables = probablyChangedConfigurables
      .filter {
        try {
          ClientId.withExplicitClientId(ClientId.localId) {
            it.isModified
          }
        } catch (e: Throwable) {
          isModifiedErrors++
          LOG.error(e)
          false
        }
      }
    val checkTime = System.currentTimeMillis() - startTime

    // A ConfigurationException is shown to the user and not counted in applyErrors; any other
    // Throwable is counted and logged.
    for (configurable in changedConfigurables) {
      try {
        ClientId.withExplicitClientId(ClientId.localId) {
          configurable.apply()
        }
      } catch (exception: ConfigurationException) {
        LOG.warn(exception)
        showOnApplyExceptionMessage(exception, configurable)
      } catch (e: Throwable) {
        applyErrors++
        LOG.error(e)
      }
    }
    // Apply time excludes the check phase. Example: start at 0, check done at 30, apply done at
    // 530 gives checkTime 30 and applyTime 500.
    val applyTime = System.currentTimeMillis() - startTime - checkTime

    // The decoded labels and the six numbers are joined into one line.
    val stats = decodeString(-1167571560 - -14265, -1167571560 - -8246, seed) + checkTime +
                decodeString(-1167571560 - -14264, -1167571560 - 14882, seed) + applyTime +
                decodeString(-1167571560 - -14271, 1167571560 + 2721, seed) + probablyChangedConfigurables.size +
                decodeString(-1167571560 - -14270, -1167571560 - 9656, seed) + changedConfigurables.size +
                decodeString(-1167571560 - -14269, 1167571560 + 1780, seed) + isModifiedErrors +
                decodeString(-1167571560 - -14268, 1167571560 + 5035, seed) + applyErrors

    // Example: checkTime 150 logs a warning; checkTime 50 with applyTime 900 only traces;
    // applyTime 1001 warns.
    if (checkTime > 100L || applyTime > 1000L) {
      LOG.warn(decodeString(-1167571560 - -14259, -1167571560 - -11896, seed) + stats)
    } else {
      LOG.trace(stats)
    }
  }

  /**
   * Builds an HTML error dialog whose first line names the failing configurable (or uses a generic
   * text), followed by the exception's message.
   */
  private fun showOnApplyExceptionMessage(
    exception: ConfigurationException,
    configurable: UnnamedConfigurable
  ) {
    val seed = 105792745484478L.toInt()
    val htmlBuilder = HtmlBuilder()
    val onApplyErrorProject: Project? = if (configurable is Configurable) {
      htmlBuilder
        .append(
          SplitBackendBundle.message(decodeString(888916740 + (-30841).toChar().code, -888916740 - 31753, seed),
                                     configurable.displayName))
        .br()

      // For a named Configurable, the dialog's project comes from SettingsTreeView.prepareProject.
      SettingsTreeView.prepareProject(null, configurable)
    } else {
      htmlBuilder
        .append(SplitBackendBundle.message(decodeString(888916740 + (-30843).toChar().code, 888916740 + 22082, seed)))
        .br()
      null
    }

    // Falls back to the project of the first project session, or null when there is none.
    val notificationProject: Project? = onApplyErrorProject ?: session.projectSessions.firstOrNull()?.project

    htmlBuilder.append(exception.messageHtml)

    Messages.showMessageDialog(
      notificationProject,
      htmlBuilder.wrapWith(HtmlChunk.html()).toString(),
      exception.title,
      Messages.getErrorIcon()
    )
  }
}

// Splits length-prefixed segments of a packed string table, unmasking each segment
private fun unpackStrings(
  data: String,
  firstLength: Int,
  key: Int,
  mask: (Int) -> Int,
  target: Array<String?>,
  start: Int,
): Int {
  // position starts at -1, so the increment at the top of the loop makes the first segment begin
  // at index 0.
  var count = start
  var length = firstLength
  var position = -1
  while (true) {
    position++
    val chars = data.substring(position, position + length).toCharArray()
    for (index in chars.indices) {
      // Each char is xored with key xor mask(index % 7), so the mask repeats every seven chars;
      // for example, index 9 uses mask(2).
      chars[index] = (chars[index].code xor (key xor mask(index % 7))).toChar()
    }
    target[count++] = String(chars).intern()
    position += length
    // Stops once the next position reaches the end. Otherwise the char at position is the next
    // segment's length, and the increment at the loop top skips it.
    if (position >= data.length) return count
    length = data[position].code
  }
}

/**
 * Even and odd positions use separate one-byte keys taken from the low and high bytes of mixed,
 * each reduced by offset modulo 256. Example: mixed 0x1234 with offset 0x40 gives even
 * 0x34-0x40+256 = 244 and odd 0x12-0x40+256 = 210.
 */
private fun unscramble(chars: CharArray, offset: Int, mixed: Int): String {
  var even = (mixed and 0xff) - offset
  if (even < 0) even += 256
  var odd = ((mixed and 0xffff) ushr 8) - offset
  if (odd < 0) odd += 256
  for (index in chars.indices) {
    if (index % 2 == 0) {
      chars[index] = (chars[index].code xor even).toChar()
      // The key rotates right by 3 within 8 bits and is xored with the char just decoded, so every
      // later key depends on earlier output and decoding must run in order from index 0.
      even = (((even ushr 3) or (even shl 5)) xor chars[index].code) and 0xff
    } else {
      chars[index] = (chars[index].code xor odd).toChar()
      odd = (((odd ushr 3) or (odd shl 5)) xor chars[index].code) and 0xff
    }
  }
  return String(chars).intern()
}

/**
 * Callers pass index % 7, so positions 0..5 hit the explicit branches and 6 takes the else value.
 */
private fun hostStringMask(position: Int): Int = when (position) {
  0 -> 126; 1 -> 27; 2 -> 104; 3 -> 102; 4 -> 74; 5 -> 13
  else -> 39
}

private fun newSessionStringMask(position: Int): Int = when (position) {
  0 -> 116; 1 -> 26; 2 -> 103; 3 -> 30; 4 -> 45; 5 -> 94
  else -> 116
}

/**
 * Callers pass the first char's code and 0xff, so input is 0..255: 0..254 are listed explicitly
 * and 255 takes the else branch.
 */
private fun hostStringOffset(code: Int): Int = when (code) {
  0 -> 133; 1 -> 96; 2 -> 184; 3 -> 135; 4 -> 205; 5 -> 207; 6 -> 200; 7 -> 182
  8 -> 58; 9 -> 41; 10 -> 62; 11 -> 172; 12 -> 252; 13 -> 33; 14 -> 227; 15 -> 6
  16 -> 97; 17 -> 30; 18 -> 194; 19 -> 180; 20 -> 176; 21 -> 164; 22 -> 39; 23 -> 236
  24 -> 201; 25 -> 115; 26 -> 106; 27 -> 5; 28 -> 74; 29 -> 64; 30 -> 139; 31 -> 240
  32 -> 28; 33 -> 99; 34 -> 179; 35 -> 149; 36 -> 171; 37 -> 147; 38 -> 122; 39 -> 155
  40 -> 253; 41 -> 231; 42 -> 60; 43 -> 247; 44 -> 158; 45 -> 27; 46 -> 193; 47 -> 26
  48 -> 140; 49 -> 9; 50 -> 111; 51 -> 15; 52 -> 92; 53 -> 79; 54 -> 95; 55 -> 243
  56 -> 117; 57 -> 22; 58 -> 191; 59 -> 235; 60 -> 37; 61 -> 3; 62 -> 228; 63 -> 202
  64 -> 132; 65 -> 53; 66 -> 77; 67 -> 215; 68 -> 211; 69 -> 199; 70 -> 160; 71 -> 110
  72 -> 80; 73 -> 118; 74 -> 250; 75 -> 98; 76 -> 181; 77 -> 154; 78 -> 152; 79 -> 245
  80 -> 85; 81 -> 241; 82 -> 91; 83 -> 197; 84 -> 63; 85 -> 220; 86 -> 4; 87 -> 101
  88 -> 221; 89 -> 216; 90 -> 86; 91 -> 94; 92 -> 70; 93 -> 161; 94 -> 112; 95 -> 206
  96 -> 229; 97 -> 93; 98 -> 16; 99 -> 150; 100 -> 248; 101 -> 130; 102 -> 218; 103 -> 116
  104 -> 24; 105 -> 198; 106 -> 145; 107 -> 129; 108 -> 11; 109 -> 223; 110 -> 61; 111 -> 185
  112 -> 52; 113 -> 169; 114 -> 187; 115 -> 125; 116 -> 166; 117 -> 196; 118 -> 151; 119 -> 65
  120 -> 81; 121 -> 219; 122 -> 50; 123 -> 156; 124 -> 174; 125 -> 114; 126 -> 170; 127 -> 20
  128 -> 214; 129 -> 48; 130 -> 222; 131 -> 68; 132 -> 224; 133 -> 203; 134 -> 13; 135 -> 204
  136 -> 36; 137 -> 162; 138 -> 100; 139 -> 7; 140 -> 123; 141 -> 38; 142 -> 120; 143 -> 189
  144 -> 244; 145 -> 14; 146 -> 153; 147 -> 108; 148 -> 163; 149 -> 66; 150 -> 178; 151 -> 31
  152 -> 167; 153 -> 146; 154 -> 173; 155 -> 82; 156 -> 148; 157 -> 51; 158 -> 75; 159 -> 121
  160 -> 72; 161 -> 59; 162 -> 212; 163 -> 42; 164 -> 67; 165 -> 208; 166 -> 251; 167 -> 1
  168 -> 44; 169 -> 233; 170 -> 21; 171 -> 143; 172 -> 34; 173 -> 210; 174 -> 102; 175 -> 73
  176 -> 209; 177 -> 32; 178 -> 55; 179 -> 25; 180 -> 137; 181 -> 49; 182 -> 78; 183 -> 144
  184 -> 109; 185 -> 157; 186 -> 113; 187 -> 168; 188 -> 84; 189 -> 217; 190 -> 124; 191 -> 237
  192 -> 10; 193 -> 186; 194 -> 127; 195 -> 45; 196 -> 0; 197 -> 35; 198 -> 12; 199 -> 141
  200 -> 17; 201 -> 103; 202 -> 76; 203 -> 54; 204 -> 29; 205 -> 234; 206 -> 107; 207 -> 105
  208 -> 183; 209 -> 138; 210 -> 131; 211 -> 56; 212 -> 195; 213 -> 46; 214 -> 57; 215 -> 47
  216 -> 2; 217 -> 230; 218 -> 18; 219 -> 239; 220 -> 89; 221 -> 8; 222 -> 175; 223 -> 40
  224 -> 104; 225 -> 238; 226 -> 255; 227 -> 136; 228 -> 142; 229 -> 119; 230 -> 128; 231 -> 254
  232 -> 225; 233 -> 23; 234 -> 246; 235 -> 165; 236 -> 226; 237 -> 134; 238 -> 242; 239 -> 188
  240 -> 83; 241 -> 87; 242 -> 159; 243 -> 249; 244 -> 90; 245 -> 126; 246 -> 213; 247 -> 88
  248 -> 232; 249 -> 43; 250 -> 192; 251 -> 69; 252 -> 71; 253 -> 177; 254 -> 190
  else -> 19
}

/**
 * Same contract as hostStringOffset: input is 0..255, with 255 going to the else branch.
 */
private fun newSessionStringOffset(code: Int): Int = when (code) {
  0 -> 247; 1 -> 62; 2 -> 197; 3 -> 254; 4 -> 56; 5 -> 52; 6 -> 1; 7 -> 29
  8 -> 140; 9 -> 178; 10 -> 79; 11 -> 110; 12 -> 167; 13 -> 30; 14 -> 198; 15 -> 199
  16 -> 94; 17 -> 161; 18 -> 111; 19 -> 173; 20 -> 236; 21 -> 160; 22 -> 243; 23 -> 249
  24 -> 119; 25 -> 21; 26 -> 135; 27 -> 251; 28 -> 142; 29 -> 157; 30 -> 149; 31 -> 192
  32 -> 253; 33 -> 129; 34 -> 51; 35 -> 224; 36 -> 186; 37 -> 106; 38 -> 67; 39 -> 220
  40 -> 69; 41 -> 121; 42 -> 41; 43 -> 88; 44 -> 242; 45 -> 152; 46 -> 10; 47 -> 211
  48 -> 134; 49 -> 169; 50 -> 74; 51 -> 131; 52 -> 75; 53 -> 2; 54 -> 122; 55 -> 22
  56 -> 204; 57 -> 183; 58 -> 87; 59 -> 231; 60 -> 13; 61 -> 35; 62 -> 24; 63 -> 46
  64 -> 179; 65 -> 221; 66 -> 61; 67 -> 218; 68 -> 240; 69 -> 124; 70 -> 250; 71 -> 130
  72 -> 27; 73 -> 5; 74 -> 143; 75 -> 63; 76 -> 44; 77 -> 72; 78 -> 37; 79 -> 163
  80 -> 223; 81 -> 158; 82 -> 101; 83 -> 58; 84 -> 90; 85 -> 116; 86 -> 207; 87 -> 49
  88 -> 115; 89 -> 99; 90 -> 113; 91 -> 205; 92 -> 107; 93 -> 132; 94 -> 215; 95 -> 128
  96 -> 28; 97 -> 54; 98 -> 40; 99 -> 33; 100 -> 166; 101 -> 151; 102 -> 109; 103 -> 194
  104 -> 39; 105 -> 118; 106 -> 189; 107 -> 230; 108 -> 82; 109 -> 228; 110 -> 200; 111 -> 42
  112 -> 77; 113 -> 3; 114 -> 155; 115 -> 11; 116 -> 65; 117 -> 85; 118 -> 138; 119 -> 20
  120 -> 98; 121 -> 55; 122 -> 83; 123 -> 164; 124 -> 159; 125 -> 217; 126 -> 57; 127 -> 196
  128 -> 16; 129 -> 171; 130 -> 66; 131 -> 212; 132 -> 64; 133 -> 71; 134 -> 210; 135 -> 78
  136 -> 104; 137 -> 255; 138 -> 141; 139 -> 241; 140 -> 172; 141 -> 0; 142 -> 147; 143 -> 190
  144 -> 208; 145 -> 176; 146 -> 248; 147 -> 86; 148 -> 23; 149 -> 168; 150 -> 125; 151 -> 81
  152 -> 139; 153 -> 96; 154 -> 184; 155 -> 73; 156 -> 93; 157 -> 32; 158 -> 36; 159 -> 97
  160 -> 175; 161 -> 202; 162 -> 235; 163 -> 193; 164 -> 70; 165 -> 195; 166 -> 123; 167 -> 177
  168 -> 191; 169 -> 14; 170 -> 31; 171 -> 8; 172 -> 84; 173 -> 15; 174 -> 18; 175 -> 232
  176 -> 45; 177 -> 60; 178 -> 209; 179 -> 182; 180 -> 227; 181 -> 9; 182 -> 237; 183 -> 165
  184 -> 25; 185 -> 222; 186 -> 38; 187 -> 26; 188 -> 188; 189 -> 53; 190 -> 19; 191 -> 225
  192 -> 214; 193 -> 80; 194 -> 238; 195 -> 103; 196 -> 154; 197 -> 239; 198 -> 76; 199 -> 150
  200 -> 233; 201 -> 252; 202 -> 216; 203 -> 148; 204 -> 17; 205 -> 185; 206 -> 43; 207 -> 144
  208 -> 153; 209 -> 105; 210 -> 180; 211 -> 92; 212 -> 219; 213 -> 206; 214 -> 95; 215 -> 108
  216 -> 133; 217 -> 126; 218 -> 34; 219 -> 114; 220 -> 102; 221 -> 4; 222 -> 50; 223 -> 201
  224 -> 117; 225 -> 229; 226 -> 7; 227 -> 91; 228 -> 112; 229 -> 48; 230 -> 162; 231 -> 136
  232 -> 213; 233 -> 89; 234 -> 244; 235 -> 234; 236 -> 203; 237 -> 181; 238 -> 246; 239 -> 12
  240 -> 156; 241 -> 127; 242 -> 187; 243 -> 137; 244 -> 146; 245 -> 100; 246 -> 120; 247 -> 226
  248 -> 59; 249 -> 145; 250 -> 174; 251 -> 47; 252 -> 68; 253 -> 170; 254 -> 245
  else -> 6
}
