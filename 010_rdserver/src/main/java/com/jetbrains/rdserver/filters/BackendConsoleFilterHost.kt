/*
 * Runs the project's stack-trace and console filters on text the client sends over the protocol
 * model, answers with highlighter and hyperlink models, and later performs the navigation the
 * client asks for. When the service starts it binds two handlers on the UI thread. applyFilter
 * computes models in a non-blocking read action on the app executor and completes an RdTask.
 * navigate recomputes the same filter results and runs the matching hyperlink. Both paths pass the
 * text line by line through a composite filter over a temporary read-only document and map each
 * result through createModel, whose warning text comes from a string table the companion object
 * fills once and decodes on demand.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

/**
 * Runs console/stacktrace [Filter] implementations on the backend and creates highlighters/hyperlinks from the filter results
 */
internal class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {

  init {
    // Binding runs on the UI thread and is tied to the service lifetime, so the handlers
    // registered below go away when the service ends.
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  private fun bindWithModel() {
    val filterProviderModel = session.protocolModel.filterProviderModel

    // The result item is found again rather than stored: items are recomputed from the same text
    // and kind, and the first one whose model, built with the hyperlink's own id, equals the
    // received hyperlink is navigated on the UI thread. If none matches, nothing happens, so a
    // match depends on the filters yielding the same items for the same text.
    filterProviderModel.navigate.advise(serviceLifetime) { context ->
      ReadAction.nonBlocking<Filter.ResultItem?> {
        val resultItems = calculateItems(context.text, context.filterKind)
        return@nonBlocking resultItems.find { createModel(it, context.hyperlink.id) == context.hyperlink }
      }.expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .finishOnUiThread(ModalityState.any()) { resultItem: Filter.ResultItem? ->
          resultItem?.hyperlinkInfo?.navigate(session.project)
        }
        .submit(AppExecutorUtil.getAppExecutorService())
    }

    // The task is returned at once and completed later by the background read action. Any
    // exception from the filters is logged and answered with an empty list, and the work expires
    // once the service lifetime ends.
    filterProviderModel.applyFilter.set { _, context ->
      val task = RdTask<List<FilterHighlighterModelBase>>()
      ReadAction.nonBlocking {
        task.set(runCatching {
          val resultItems = calculateItems(context.text, context.filterKind)
          val list = mutableListOf<FilterHighlighterModelBase>()
          for (resultItem in resultItems) {
            // Items that createModel cannot represent are skipped. Each kept model takes the next
            // id, which navigate later uses to rebuild the model and compare it.
            val model = createModel(resultItem, idCounter++) ?: continue
            list.add(model)
          }
          return@runCatching list
        }.getOrLogException(LOG) ?: listOf())
      }
        .expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .submit(AppExecutorUtil.getAppExecutorService())

      return@set task
    }
  }

  /**
   * Source of ids for the models built by applyFilter; it only grows for the life of the service.
   */
  private var idCounter: Long = 0

  /**
   * Collects every filter result for the text: the per-line results come first, then the heavy
   * results for the whole document are appended after them.
   */
  private fun calculateItems(text: String, filterKind: FilterKind) : List<Filter.ResultItem> {
    // Filters need a temporary document because Filter works with document lines
    val document = DocumentImpl(text, true)
    document.setReadOnly(true)
    val consoleFilters = createFilter(filterKind)
    val result = mutableListOf<Filter.ResultItem>()
    for (i in 0 until document.lineCount) { // 0-indexed
      val lineText = EditorHyperlinkSupport.getLineText(document, i, true)
      val lineStartOffset = document.getLineStartOffset(i)
      // Filters get the offset just past the line within the whole text, so a line starting at
      // offset 3 whose returned text has 3 chars is passed 6, keeping result offsets relative to
      // the full text.
      val resultItem = consoleFilters.applyFilter(lineText, lineStartOffset + lineText.length)

      if (resultItem != null) {
        result.addAll(resultItem.resultItems)
      }
    }
    if (consoleFilters.shouldRunHeavy()) {
      consoleFilters.applyHeavyFilter(document, 0, 0) {
        result.addAll(it.resultItems)
      }
    }
    return result
  }

  private fun createFilter(filterKind: FilterKind): CompositeFilter {
    val project = session.project

    // All turns on both groups, while StackTrace or Console turns on only one; any other kind
    // turns on neither and yields an empty composite.
    val enableStackTracing = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val enableConsole = filterKind == FilterKind.Console || filterKind == FilterKind.All

    val stackTraceFilters  = if (enableStackTracing) AnalyzeStacktraceUtil.EP_NAME.getExtensions(project) else listOf()
    val consoleFilters = if (enableConsole) ConsoleFilterProvider.FILTER_PROVIDERS.extensionList.flatMap { it.getDefaultFilters(project).toList() } else listOf()

    return CompositeFilter(project, stackTraceFilters + consoleFilters)
  }

  private fun createModel(resultItem: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
    val scheme = EditorColorsManager.getInstance().globalScheme

    // A followed-hyperlink style wins over the plain highlight attributes; otherwise a key is
    // recovered from those attributes and may be null.
    val textAttributesKey = if (resultItem.followedHyperlinkAttributes != null)
                              CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
                            else
                              tryRecoverKey(scheme, resultItem.highlightAttributes)

    val hyperlinkInfo = resultItem.hyperlinkInfo

    // A plain highlight needs a key; without one the item is logged and null is returned, which
    // makes the caller skip it.
    if (hyperlinkInfo == null) {
      if (textAttributesKey == null) {
        LOG.warn(decodeString(-578805120 - 8897, 578805120 + 33313, 89735330543759L.toInt()) + resultItem.highlightAttributes)
        return null
      }
      return FilterHighlighterModel(textAttributesKey.toModel(), id, BackendHighlighterRegistrationsHost.createDefaultProperties(textAttributesKey), resultItem.highlightStartOffset, resultItem.highlightEndOffset)
    }
    // Hyperlinks fall back to the standard hyperlink key when no key was found, so a hyperlink
    // item always yields a model here.
    return FilterHyperlinkModel(hyperlinkInfo.includeInOccurenceNavigation(), (textAttributesKey ?: CodeInsightColors.HYPERLINK_ATTRIBUTES).toModel(), id, BackendHighlighterRegistrationsHost.createDefaultProperties(textAttributesKey ?: CodeInsightColors.HYPERLINK_ATTRIBUTES), resultItem.highlightStartOffset, resultItem.highlightEndOffset)
  }

  companion object {
    // Per-position keys used when unpacking the packed string table
    private val SEGMENT_KEYS = intArrayOf(34, 25, 39, 72, 26, 5, 84)

    // Start key for a string, chosen by the low byte of its first packed char
    private val STRING_KEYS = intArrayOf(
      87, 112, 106, 213, 104, 150, 253, 25, 105, 126, 61, 18, 204, 179, 225, 221,
      242, 166, 35, 81, 1, 200, 68, 205, 234, 171, 67, 203, 196, 151, 14, 15,
      120, 76, 20, 143, 28, 78, 191, 214, 89, 195, 0, 102, 254, 16, 161, 231,
      23, 10, 237, 132, 187, 207, 52, 170, 88, 190, 243, 248, 176, 206, 97, 98,
      184, 228, 202, 46, 49, 222, 210, 123, 226, 96, 107, 135, 34, 82, 83, 40,
      12, 154, 131, 119, 75, 156, 93, 189, 218, 250, 227, 5, 160, 153, 236, 63,
      144, 114, 136, 108, 181, 247, 11, 216, 199, 141, 130, 155, 39, 41, 62, 121,
      164, 127, 2, 38, 22, 208, 118, 74, 192, 186, 212, 24, 55, 252, 47, 175,
      138, 147, 173, 241, 59, 183, 163, 73, 157, 29, 4, 101, 115, 232, 9, 198,
      57, 209, 246, 27, 65, 103, 240, 19, 92, 211, 201, 6, 54, 197, 137, 84,
      146, 111, 174, 36, 77, 145, 125, 80, 31, 109, 71, 230, 86, 249, 50, 134,
      3, 169, 45, 177, 233, 32, 159, 110, 149, 220, 172, 194, 182, 193, 122, 238,
      33, 44, 245, 56, 167, 239, 129, 37, 95, 140, 48, 58, 162, 90, 42, 64,
      85, 251, 113, 148, 30, 229, 91, 69, 219, 217, 133, 21, 100, 165, 139, 8,
      168, 43, 215, 142, 188, 7, 79, 244, 124, 185, 223, 116, 117, 152, 235, 13,
      70, 180, 99, 17, 158, 53, 224, 94, 51, 66, 178, 72, 255, 128, 60, 26
    )

    /**
     * Both arrays hold eleven slots. encryptedStrings is filled once at class load by
     * unpackStrings, and decodedStrings caches each slot's decoded text so that slot is decoded at
     * most once.
     */
    private val encryptedStrings = arrayOfNulls<String>(11)
    private val decodedStrings = arrayOfNulls<String>(11)

    init {
      // The second call starts at the index the first one returned, so the two packed groups fill
      // consecutive slots.
      val next = unpackStrings("", 7, 56, 0)
      unpackStrings("", 19, 38, next)
    }

    private val LOG = Logger.getInstance(BackendConsoleFilterHost::class.java)

    // Splits packed data into length-prefixed segments and stores them from the given index on
    private fun unpackStrings(data: String, firstLength: Int, key: Int, start: Int): Int {
      var index = start
      var offset = 0
      var length = firstLength
      // Each segment is the next length chars. After it, one char gives the length of the
      // following segment, and the loop ends once the offset reaches the end of the data.
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // Each char is xored with the call's key mixed with a per-position key that repeats
          // every seven chars, so position 8 uses SEGMENT_KEYS[1].
          chars[j] = (chars[j].code xor (key xor SEGMENT_KEYS[j % 7])).toChar()
        }
        encryptedStrings[index++] = String(chars).intern()
        offset += length
        if (offset >= data.length) {
          // Returns the next free slot so that a following call can continue from it.
          return index
        }
        length = data[offset].code
        offset++
      }
    }

    private fun decodeString(selector: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits of the combined arguments select the slot, and a slot that was
      // decoded before is returned from the cache.
      val index = (selector xor seed xor 0xffffc735.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The start key is looked up by the low byte of the first stored char. It is subtracted from
      // the low and the second byte of salt xor seed, wrapping into 0..255; for example, a low
      // byte of 10 with start key 20 gives 246.
      val startKey = STRING_KEYS[chars[0].code and 0xff]
      val mixed = salt xor seed
      var evenKey = (mixed and 0xff) - startKey
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - startKey
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate rolling keys. After each char, its key is rotated
      // right by three within a byte and xored with the decoded char; for example, key 1 rotates
      // to 32 before the xor. Every output char therefore depends on the earlier chars of the same
      // parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
