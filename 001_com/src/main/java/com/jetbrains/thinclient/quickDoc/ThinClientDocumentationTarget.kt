/*
 * Supplies quick documentation for an editor offset by asking the host, over the protocol model,
 * to start a quick doc session and then reading HTML and location data from that session. A target
 * either starts its session lazily on first need or wraps a session and element info it was
 * handed, which is how resolveLink builds targets for followed links. A companion flag shared by
 * every instance decides whether only the handed-in values are used or the lazily started session
 * serves as a fallback. The presentation reads element info cached when the session starts, so
 * location appears only after documentation was requested or when info was passed in.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.ide.async.r
import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

import java.awt.Color

import javax.swing.Icon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Documentation target whose content is fetched from the host's quick doc session.
 */
internal class ThinClientDocumentationTarget(
    private val provider: ThinClientEditorDocumentationTargetProvider,
    private val editorId: TextControlId,
    private val offset: Int,
    private val initialLifetime: Lifetime? = null,
    private val initialSession: QuickDocSession? = null,
    private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  /**
   * Coroutine scope on the IO dispatcher in which the session request runs.
   */
  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Lazy, so provider.nextLifetime is read at most once per target and only when no handed-in
   * lifetime is used.
   */
  private val newLifetime by lazy {
    provider.nextLifetime
  }

  /**
   * LAZY start sends the host request only on the first await; later awaits reuse the same
   * session.
   */
  private val quickDocSessionAsync = scope.async(start = CoroutineStart.LAZY) {
    val request = SessionRequest(
        textControlId = editorId,
        offset = offset
    )

    val session = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
        .startQuickDocSession.startSuspending(lifetime, request)

    // Caches the initial info for the non-suspending presentation getters; it stays null while the
    // shared flag is set.
    computedQuickDocInfo = if (isNotSkipped) session?.initialInfo else null

    // The two later branches each write back the value the shared flag already holds.
    if (r.I()) {
      return@async session
    } else if (isNotSkipped) {
      setSkipFlag(false)
    } else {
      setSkipFlag(true)
    }
    return@async session
  }

  init {
    if (shouldSkipFlagBeSkipped) {
      r.v(!r.H())
    }
  }

  /**
   * Declared after the async block, but that block runs only once awaited, after construction, so
   * this null initializer cannot overwrite its write.
   */
  private var computedQuickDocInfo: QuickDocElementInfo? = null


  /**
   * The target is its own pointer, so dereference yields the same instance along with any session
   * it has started.
   */
  override fun createPointer(): Pointer<out DocumentationTarget> = this
  override fun dereference(): ThinClientDocumentationTarget = this

  /**
   * With the flag clear, a lifetime handed in by resolveLink wins over a fresh one from the
   * provider.
   */
  val lifetime: Lifetime
    get() = if (!shouldSkipFlagBeSkipped) initialLifetime ?: newLifetime else newLifetime

  /**
   * Returns null for a dead lifetime only while the flag is clear; with the flag set it returns
   * the handed-in session and never starts a request.
   */
  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    if (isNotSkipped) {
      if (lifetime.isNotAlive) {
        return null
      }
    }
    if (shouldSkipFlagBeSkipped) {
      return initialSession
    }
    return initialSession ?: quickDocSessionAsync.await()
  }

  /**
   * Handed-in info, such as info fetched for a link, takes precedence over the session's initial
   * info.
   */
  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    if (shouldSkipFlagBeSkipped) {
      return initialElementInfo
    }
    return initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo
  }

  override fun computePresentation(): TargetPresentation {
    return object : TargetPresentation {

      override val presentableText: String
        get() = PlatformFrontendSplitBundle.message("")
      override val locationText: String?
        get() {
          // Reads only cached values and never starts the session, so it returns null until info
          // is available.
          val elementInfo = (
            if (shouldSkipFlagBeSkipped) initialElementInfo ?: return null
            else initialElementInfo ?: computedQuickDocInfo ?: return null
          )
          return elementInfo.locationText ?: return null
        }
      override val locationIcon: Icon?
        get() {
          val elementInfo = (
            if (shouldSkipFlagBeSkipped) initialElementInfo ?: return null
            else initialElementInfo ?: computedQuickDocInfo ?: return null
          )
          val iconModel = elementInfo.locationIcon ?: return null
          return iconModel.fromModel()
        }
      override val icon: Icon?
        get() = null
      override val containerText: String?
        get() = null
      override val containerTextAttributes: TextAttributes?
        get() = null
      override val backgroundColor: Color?
        get() = null
      override val presentableTextAttributes: TextAttributes?
        get() = null
    }
  }

  /**
   * Produces null when there is no element info or description, or when highlightAttributedParts
   * yields null.
   */
  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      val session = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null

      val description = session.descriptionHtml ?: return@asyncDocumentation null

      return@asyncDocumentation RichTextHtmlUtils.highlightAttributedParts(description)
        ?.let { DocumentationResult.documentation(it) }
    }
  }

  /**
   * For links navigation. Link resolution.
   */
  suspend fun resolveLink(url: String): LinkResolveResult? {
    // Fetches the linked element's info through the same session and lifetime; the new target
    // reuses both, so links followed from it share that session.
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val elementInfo = session.fetchInfoByLink.startSuspending(lifetime, url)
    val target = ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, elementInfo)
    return LinkResolveResult.resolvedTarget(target)
  }

  companion object {
    /**
     * Shared by all instances, so setting it changes the behaviour of every existing target.
     */
    private var skipFlag = false

    @JvmStatic
    val shouldSkipFlagBeSkipped
      get() = skipFlag
    @JvmStatic
    val isNotSkipped
      get() = !shouldSkipFlagBeSkipped

    @JvmStatic
    fun setSkipFlag(value: Boolean) {
      skipFlag = value
    }
  }

}
